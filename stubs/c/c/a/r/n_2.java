// Stand-in for the image library's transformation type (scrambled name c.c.a.r.n_2).
package c.c.a.r;

public interface n_2<T> {
}

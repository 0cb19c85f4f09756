// Stand-in for the image library's request listener type (scrambled name c.c.a.v.e_2).
package c.c.a.v;

public interface e_2<R> {
}

// Stand-in for the image library's request lifecycle type (scrambled name c.c.a.s.h_2).
package c.c.a.s;

public interface h_2 {
}

// Stand-in for the image library's cache key / signature type (scrambled name c.c.a.r.h_2).
package c.c.a.r;

public interface h_2 {
}

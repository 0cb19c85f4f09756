// Stand-in for the image library's disk cache strategy (scrambled name c.c.a.r.p.h_2).
package c.c.a.r.p;

/**
 * An enum in this stub; in the library this strategy is an abstract class with these as static
 * instances.
 */
public enum h_2 {
    ALL, NONE, DATA, RESOURCE, AUTOMATIC
}

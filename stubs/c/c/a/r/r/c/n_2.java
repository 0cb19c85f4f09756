// Stand-in for the image library's downsample strategy (scrambled name c.c.a.r.r.c.n_2).
package c.c.a.r.r.c;

/**
 * An enum in this stub; in the library this is an abstract class with static instances, including
 * a DEFAULT one.
 */
public enum n_2 {
    AT_LEAST, AT_MOST, FIT_CENTER, CENTER_INSIDE, CENTER_OUTSIDE, NONE
}

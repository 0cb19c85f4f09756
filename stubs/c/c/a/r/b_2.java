// Stand-in for the image library's decode format (scrambled name c.c.a.r.b_2).
package c.c.a.r;

public enum b_2 {
    PREFER_ARGB_8888, PREFER_RGB_565
}

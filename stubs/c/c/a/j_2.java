// Stand-in for the image library's request priority (scrambled name c.c.a.j_2).
package c.c.a;

public enum j_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}

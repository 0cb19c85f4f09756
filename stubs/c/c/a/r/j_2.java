// Stand-in for the image library's named request option (scrambled name c.c.a.r.j_2).
package c.c.a.r;

public final class j_2<T> {
    public final String key;

    /**
     * Keeps only the key; the library's option also carries a default value and is made through
     * static factories.
     */
    public j_2(String key) {
        this.key = key;
    }
}

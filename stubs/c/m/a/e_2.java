// Stand-in for the download library's enqueue action; a() is the value stored in its column.
package c.m.a;

public enum e_2 {
    REPLACE_EXISTING(0);

    private final int value;

    e_2(int value) {
        this.value = value;
    }

    public int a() {
        return value;
    }
}

package c.o.c;

/**
 * Called once when a snackbar shown by BaseActivity is dismissed.
 */
public interface e_2 {
    void a();
}

// Stand-in for the database runtime's insert-method annotation (onConflict 1 = replace).
package b.a.b.b;

public @interface n_2 {
    /**
     * There is no default here; Room's defaults to abort.
     */
    int onConflict();
}

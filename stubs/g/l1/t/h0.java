// Stand-in for the Kotlin runtime's null-check helper (Intrinsics).
package g.l1.t;

public class h0 {
    /** Throws when a parameter declared non-null is null. */
    public static void f(Object value, String paramName) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}

// Stand-in for the database runtime's query with bind arguments.
package b.a.b.b;

import java.util.Arrays;

public class z {
    final String sql;
    final Object[] args;

    private z(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static z b(String sql, int argCount) {
        // Makes a new query each time, whereas Room takes one from a shared pool.
        return new z(sql, argCount);
    }

    public void i(int index) {
        args[index - 1] = null;
    }

    public void a(int index, String value) {
        args[index - 1] = value;
    }

    /** Releases the bound values. */
    public void c() {
        Arrays.fill(args, null);
    }
}

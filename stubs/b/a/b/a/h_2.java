// Stand-in for the database runtime's compiled statement (SupportSQLiteStatement over the
// framework SQLiteStatement).
package b.a.b.a;

import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

public class h_2 implements Closeable {
    private final SQLiteStatement stmt;

    h_2(SQLiteStatement stmt) {
        this.stmt = stmt;
    }

    public void i(int index) {
        stmt.bindNull(index);
    }

    public void a(int index, long value) {
        stmt.bindLong(index, value);
    }

    public void a(int index, double value) {
        stmt.bindDouble(index, value);
    }

    public void a(int index, String value) {
        stmt.bindString(index, value);
    }

    /** Executes the insert; returns the new row id. */
    public long a() {
        return stmt.executeInsert();
    }

    @Override
    public void close() {
        stmt.close();
    }
}

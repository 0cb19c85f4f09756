// Stand-in for the database runtime's SQLite database wrapper (SupportSQLiteDatabase over the
// framework SQLiteDatabase).
package b.a.b.a;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public class c_2 {
    final SQLiteDatabase db;

    public c_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** Runs one statement that returns no rows. */
    public void c(String sql) {
        db.execSQL(sql);
    }

    /** Runs a query without arguments. */
    public Cursor e(String sql) {
        return db.rawQuery(sql, null);
    }

    /** Runs a query, binding args (String, number or null) to its ? in order. */
    public Cursor a(String sql, final Object[] args) {
        return db.rawQueryWithFactory((d, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    public boolean k0() {
        return db.inTransaction();
    }

    public void a() {
        db.beginTransaction();
    }

    public void b() {
        db.setTransactionSuccessful();
    }

    public void d() {
        db.endTransaction();
    }

    public h_2 f(String sql) {
        return new h_2(db.compileStatement(sql));
    }
}

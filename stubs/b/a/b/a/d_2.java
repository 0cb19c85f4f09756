// Stand-in for the database runtime's open helper (SupportSQLiteOpenHelper with its configuration,
// callback and factory), handing the work to the framework SQLiteOpenHelper.
package b.a.b.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class d_2 {
    private final SQLiteOpenHelper helper;
    private c_2 wrapper;

    public d_2(final b_2 config) {
        helper = new SQLiteOpenHelper(config.context, config.name, null, config.callback.a) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                config.callback.a(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                config.callback.a(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                config.callback.b(wrap(db));
            }
        };
    }

    private synchronized c_2 wrap(SQLiteDatabase db) {
        if (wrapper == null || wrapper.db != db) {
            wrapper = new c_2(db);
        }
        return wrapper;
    }

    /** The writable database, opened (and created or checked) on first use. */
    public c_2 b() {
        return wrap(helper.getWritableDatabase());
    }

    /** Open callback: a version, and onCreate / onUpgrade / onOpen. */
    public abstract static class a_2 {
        public final int a;

        public a_2(int version) {
            a = version;
        }

        public abstract void a(c_2 db);

        public abstract void a(c_2 db, int oldVersion, int newVersion);

        public abstract void b(c_2 db);
    }

    /** Configuration: context, file name and callback. */
    public static class b_2 {
        final Context context;
        final String name;
        final a_2 callback;

        b_2(Context context, String name, a_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static a_3 a(Context context) {
            return new a_3(context);
        }

        public static class a_3 {
            private final Context context;
            private String name;
            private a_2 callback;

            a_3(Context context) {
                this.context = context;
            }

            public a_3 a(String name) {
                this.name = name;
                return this;
            }

            public a_3 a(a_2 callback) {
                this.callback = callback;
                return this;
            }

            public b_2 a() {
                return new b_2(context, name, callback);
            }
        }
    }

    /** Factory that makes a helper from a configuration. */
    public interface c_3 {
        d_2 a(b_2 config);
    }
}

// Stand-in for the database runtime's database base class, with its builder and open callbacks.
// The generated subclass <class>_Impl supplies the open helper and the change tracker.
package b.a.b.b;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import java.util.List;

public abstract class w {
    /** The open database, set by the subclass when it opens. */
    protected volatile b.a.b.a.c_2 a;
    /** Callbacks run on create and open; none are added here. */
    protected List<b_2> f;
    private b.a.b.a.d_2 helper;
    private o tracker;

    protected abstract b.a.b.a.d_2 a(d_2 configuration);

    protected abstract o e();

    /** Empties every table. */
    public abstract void c();

    /** Refuses to run on the main thread. */
    public void a() {
        // Always refuses the main thread, whereas Room skips this check when the builder allowed
        // main-thread queries.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Sets up change tracking on the opened database. */
    protected void a(b.a.b.a.c_2 db) {
        tracker.a(db);
    }

    public Cursor a(z query) {
        // Unlike Room's query and beginTransaction, this and the transaction calls below make no
        // main-thread check.
        return i().b().a(query.sql, query.args);
    }

    public void b() {
        i().b().a();
    }

    public void l() {
        i().b().b();
    }

    /** Ends a transaction; when the outermost one ends, observers of changed tables are told. */
    public void f() {
        b.a.b.a.c_2 db = i().b();
        db.d();
        if (!db.k0()) {
            tracker.a();
        }
    }

    public o h() {
        return tracker;
    }

    public b.a.b.a.d_2 i() {
        return helper;
    }

    /** Builds an instance of <class>_Impl on the framework open helper. */
    public static class a_2<T extends w> {
        private final Context context;
        private final Class<T> cls;
        private final String name;

        a_2(Context context, Class<T> cls, String name) {
            this.context = context;
            this.cls = cls;
            this.name = name;
        }

        public T b() {
            T db;
            try {
                db = cls.cast(Class.forName(cls.getName() + "_Impl", true, cls.getClassLoader()).newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + cls.getCanonicalName(), e);
            }
            w base = db;
            // No migrations, callbacks or journal settings reach the configuration, although
            // Room's builder can take all of these.
            base.helper = base.a(new d_2(b.a.b.a.d_2::new, context, name));
            base.tracker = base.e();
            return db;
        }
    }

    /** A callback told when the database is created (a) and opened (b). */
    public abstract static class b_2 {
        public void a(b.a.b.a.c_2 db) {
        }

        public void b(b.a.b.a.c_2 db) {
        }
    }
}

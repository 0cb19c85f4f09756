// Stand-in for the database runtime's entity insertion adapter: compiles the adapter's SQL, lets it
// bind one entity and executes the insert.
package b.a.b.b;

import b.a.b.a.h_2;

public abstract class j_2<T> {
    private final w database;

    public j_2(w database) {
        this.database = database;
    }

    protected abstract String c();

    protected abstract void a(h_2 stmt, T value);

    public final void a(T entity) {
        // This compiles a new statement on each insert and has no main-thread check, unlike Room's
        // adapter, which acquires a shared statement and refuses the main thread.
        h_2 stmt = database.i().b().f(c());
        try {
            a(stmt, entity);
            stmt.a();
        } finally {
            stmt.close();
        }
    }
}

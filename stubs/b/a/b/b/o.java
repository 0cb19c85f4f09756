// Stand-in for the database runtime's change tracker. Temporary triggers mark each written table
// in a temporary log; when a transaction ends the log is read, cleared and the observers of the
// marked tables are told.
package b.a.b.b;

import android.database.Cursor;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class o {
    private final w database;
    private final String[] tables;
    private final CopyOnWriteArrayList<WeakReference<c_2>> observers = new CopyOnWriteArrayList<>();

    public o(w database, String... tableNames) {
        this.database = database;
        tables = new String[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) {
            tables[i] = tableNames[i].toLowerCase(Locale.US);
        }
    }

    /** Adds an observer, held weakly: it lives as long as whoever keeps it. */
    public void b(c_2 observer) {
        // Held weakly here; Room's addObserver holds an observer strongly and holds it weakly only
        // through addWeakObserver.
        observers.add(new WeakReference<>(observer));
    }

    void a(b.a.b.a.c_2 db) {
        db.c("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY)");
        for (int i = 0; i < tables.length; i++) {
            for (String op : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                db.c("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[i] + "_" + op
                        + "` AFTER " + op + " ON `" + tables[i] + "` BEGIN INSERT OR IGNORE INTO room_table_modification_log VALUES(" + i + "); END");
            }
        }
    }

    /**
     * Runs at once on the caller's thread, whereas Room refreshes on a background executor.
     */
    void a() {
        b.a.b.a.c_2 db = database.i().b();
        Set<String> changed = new HashSet<>();
        try (Cursor cursor = db.e("SELECT table_id FROM room_table_modification_log")) {
            while (cursor.moveToNext()) {
                changed.add(tables[cursor.getInt(0)]);
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        db.c("DELETE FROM room_table_modification_log");
        for (WeakReference<c_2> ref : observers) {
            c_2 observer = ref.get();
            if (observer == null) {
                observers.remove(ref);
            } else if (!java.util.Collections.disjoint(observer.tables, changed)) {
                // Passes every changed table, while Room tells an observer only about its own
                // tables.
                observer.a(changed);
            }
        }
    }

    /** An observer of some tables. */
    public abstract static class c_2 {
        final Set<String> tables = new HashSet<>();

        public c_2(String... tableNames) {
            for (String name : tableNames) {
                tables.add(name.toLowerCase(Locale.US));
            }
        }

        public abstract void a(Set<String> tables);
    }
}

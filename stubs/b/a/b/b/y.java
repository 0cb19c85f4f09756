// Stand-in for the database runtime's open callback: creates the schema on a new database, checks
// the stored identity hash (or, on a database without one, the schema) on open, and refuses an
// upgrade, since no migration is ever given.
package b.a.b.b;

import android.database.Cursor;

public class y extends b.a.b.a.d_2.a_2 {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public y(d_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        // The configuration is ignored here; Room keeps it to look up migrations and the
        // destructive fallback when it upgrades.
        super(delegate.a);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void a(b.a.b.a.c_2 db) {
        boolean empty;
        try (Cursor cursor = db.e("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'")) {
            empty = cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
        delegate.a(db);
        if (!empty) {
            delegate.e(db);
        }
        updateIdentity(db);
        delegate.c(db);
    }

    @Override
    public void a(b.a.b.a.c_2 db, int oldVersion, int newVersion) {
        // Always throws, whereas Room first runs any migration path the configuration holds, or
        // recreates the tables when destructive fallback is allowed, and throws only when it has
        // neither.
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " is necessary. Please provide a Migration in the builder or call fallbackToDestructiveMigration in the builder in which case Room will re-create all of the tables.");
    }

    @Override
    public void b(b.a.b.a.c_2 db) {
        boolean hasMaster;
        try (Cursor cursor = db.e("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            hasMaster = cursor.moveToFirst();
        }
        if (hasMaster) {
            String hash = "";
            try (Cursor cursor = db.e("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                if (cursor.moveToFirst()) {
                    hash = cursor.getString(0);
                }
            }
            if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number.");
            }
        } else {
            delegate.e(db);
            updateIdentity(db);
        }
        delegate.d(db);
    }

    private void updateIdentity(b.a.b.a.c_2 db) {
        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        try (b.a.b.a.h_2 stmt = db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)")) {
            stmt.a(1, identityHash);
            stmt.a();
        }
    }

    /** The schema: version, create (a), drop (b), created (c), opened (d), check (e). */
    public abstract static class a_2 {
        public final int a;

        public a_2(int version) {
            a = version;
        }

        public abstract void a(b.a.b.a.c_2 db);

        public abstract void b(b.a.b.a.c_2 db);

        protected abstract void c(b.a.b.a.c_2 db);

        public abstract void d(b.a.b.a.c_2 db);

        protected abstract void e(b.a.b.a.c_2 db);
    }
}

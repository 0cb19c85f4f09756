package com.tonyodev.fetch2.database.migration;

/**
 * Base for schema upgrades; each subclass fixes one start and end version pair.
 */
public abstract class Migration extends android.arch.persistence.room.migration.Migration {

    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}

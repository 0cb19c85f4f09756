/*
 * Moves the requests table from version 1 to 2 by adding the _tag text column. a checks its
 * argument and then hands one ALTER TABLE statement to database.c.
 */
package com.tonyodev.fetch2.database.migration;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MigrationOneToTwo extends Migration {

    public MigrationOneToTwo() {
        super(1, 2);
    }

    @Override
    public void a(@NotNull b.a.b.a.c_2 database) {
        // A null database fails here, before any SQL is issued.
        Intrinsics.checkParameterIsNotNull(database, "database");
        // Nullable with a NULL default, so rows from version 1 carry no tag.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_tag' TEXT NULL DEFAULT NULL");
    }

}

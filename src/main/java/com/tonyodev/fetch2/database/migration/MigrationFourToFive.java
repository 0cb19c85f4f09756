/*
 * Moves the requests table from version 4 to 5 by adding the _download_on_enqueue integer column.
 * a checks its argument and then hands one ALTER TABLE statement to database.c.
 */
package com.tonyodev.fetch2.database.migration;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MigrationFourToFive extends Migration {

    public MigrationFourToFive() {
        super(4, 5);
    }

    @Override
    public void a(@NotNull b.a.b.a.c_2 database) {
        // A null database fails here, before any SQL is issued.
        Intrinsics.checkParameterIsNotNull(database, "database");
        // NOT NULL requires a default here, so every existing row starts at 1.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_download_on_enqueue' INTEGER NOT NULL DEFAULT 1");
    }

}

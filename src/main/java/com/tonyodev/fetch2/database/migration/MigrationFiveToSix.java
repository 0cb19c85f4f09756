/*
 * Moves the requests table from version 5 to 6 by adding the _extras text column. a checks its
 * argument and then hands one ALTER TABLE statement to database.c.
 */
package com.tonyodev.fetch2.database.migration;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MigrationFiveToSix extends Migration {

    public MigrationFiveToSix() {
        super(5, 6);
    }

    @Override
    public void a(@NotNull b.a.b.a.c_2 database) {
        // A null database fails here, before any SQL is issued.
        Intrinsics.checkParameterIsNotNull(database, "database");
        // Existing rows receive '{}', which keeps the new NOT NULL column valid.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_extras' TEXT NOT NULL DEFAULT '{}'");
    }

}

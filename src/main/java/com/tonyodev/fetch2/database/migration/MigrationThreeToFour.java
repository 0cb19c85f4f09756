/*
 * Moves the requests table from version 3 to 4 by adding the _identifier integer column. a checks
 * its argument and then hands one ALTER TABLE statement to database.c.
 */
package com.tonyodev.fetch2.database.migration;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MigrationThreeToFour extends Migration {

    public MigrationThreeToFour() {
        super(3, 4);
    }

    @Override
    public void a(@NotNull b.a.b.a.c_2 database) {
        // A null database fails here, before any SQL is issued.
        Intrinsics.checkParameterIsNotNull(database, "database");
        // Every existing row receives identifier 0 to satisfy NOT NULL.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_identifier' INTEGER NOT NULL DEFAULT 0");
    }

}

/*
 * Moves the requests table from version 2 to 3 by adding the _enqueue_action integer column, whose
 * default comes from the EnqueueAction enum. a checks its argument and then hands one ALTER TABLE
 * statement to database.c.
 */
package com.tonyodev.fetch2.database.migration;

import com.tonyodev.fetch2.EnqueueAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MigrationTwoToThree extends Migration {

    public MigrationTwoToThree() {
        super(2, 3);
    }

    @Override
    public void a(@NotNull b.a.b.a.c_2 database) {
        // A null database fails here, before the statement text is built.
        Intrinsics.checkParameterIsNotNull(database, "database");
        // The default is concatenated from REPLACE_EXISTING.getValue(), fixed when this migration
        // runs.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_enqueue_action' INTEGER NOT NULL DEFAULT "
                + EnqueueAction.REPLACE_EXISTING.getValue());
    }

}

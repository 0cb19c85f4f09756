package com.tonyodev.fetch2.database.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;

import com.tonyodev.fetch2.EnqueueAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MigrationTwoToThree extends Migration {

    public MigrationTwoToThree() {
        super(2, 3);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        // The default is concatenated from REPLACE_EXISTING.getValue(), fixed when this migration
        // runs.
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_enqueue_action' INTEGER NOT NULL DEFAULT "
                + EnqueueAction.REPLACE_EXISTING.getValue());
    }

}

package com.tonyodev.fetch2.database.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MigrationOneToTwo extends Migration {

    public MigrationOneToTwo() {
        super(1, 2);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        // Nullable with a NULL default, so rows from version 1 carry no tag.
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_tag' TEXT NULL DEFAULT NULL");
    }

}

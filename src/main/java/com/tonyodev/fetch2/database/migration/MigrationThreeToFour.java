package com.tonyodev.fetch2.database.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MigrationThreeToFour extends Migration {

    public MigrationThreeToFour() {
        super(3, 4);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        // Every existing row receives identifier 0 to satisfy NOT NULL.
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_identifier' INTEGER NOT NULL DEFAULT 0");
    }

}

package com.tonyodev.fetch2.database.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MigrationFiveToSix extends Migration {

    public MigrationFiveToSix() {
        super(5, 6);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        Intrinsics.checkParameterIsNotNull(database, "database");
        // Existing rows receive '{}', which keeps the new NOT NULL column valid.
        database.execSQL("ALTER TABLE 'requests' ADD COLUMN '_extras' TEXT NOT NULL DEFAULT '{}'");
    }

}

package com.tonyodev.fetch2.database.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MigrationsTest {
    @Test
    public void migrationsInOrderAddColumnsWithDefaults() throws Exception {
        // An in-memory database (no name), opened through the framework helper the database runtime
        // uses.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        })
                        .build()).getWritableDatabase();
        db.execSQL("CREATE TABLE requests (_id INTEGER PRIMARY KEY)");
        db.execSQL("INSERT INTO requests (_id) VALUES (1)");
        int version = 1;
        for (Migration migration : new Migration[] {new MigrationOneToTwo(), new MigrationTwoToThree(), new MigrationThreeToFour(), new MigrationFourToFive(), new MigrationFiveToSix()}) {
            assertEquals(version, migration.startVersion);
            migration.migrate(db);
            version = migration.endVersion;
        }
        assertEquals(6, version);
        try (Cursor c = db.query("SELECT _tag, _enqueue_action, _identifier, _download_on_enqueue, _extras FROM requests")) {
            assertTrue(c.moveToFirst());
            assertTrue(c.isNull(0));
            assertEquals(0, c.getInt(1));
            assertEquals(0, c.getInt(2));
            assertEquals(1, c.getInt(3));
            assertEquals("{}", c.getString(4));
        }
        db.close();
    }
}

/*
 * Runs the fetch2 migrations one to six in order on an in-memory SQLite table holding one row. For
 * each migration it checks that its field a equals the version reached so far, then takes its
 * field b as the new version, which must end at 6. Reading the row back then shows the columns
 * that were added and their defaults: a null tag, 0 for enqueue action and identifier, 1 for
 * download on enqueue, and "{}" for extras.
 */
package com.tonyodev.fetch2.database.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MigrationsTest {
    @Test
    public void migrationsInOrderAddColumnsWithDefaults() {
        // create(null) gives an in-memory database, which is gone after close.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE requests (_id INTEGER PRIMARY KEY)");
        // One existing row is needed so that the defaults of the columns the migrations add can be
        // read back.
        db.execSQL("INSERT INTO requests (_id) VALUES (1)");
        b.a.b.a.c_2 wrapped = new b.a.b.a.c_2(db);
        int version = 1;
        for (Migration migration : new Migration[] {new MigrationOneToTwo(), new MigrationTwoToThree(),
                new MigrationThreeToFour(), new MigrationFourToFive(), new MigrationFiveToSix()}) {
            assertEquals(version, migration.a);
            migration.a(wrapped);
            version = migration.b;
        }
        assertEquals(6, version);
        try (Cursor c = db.rawQuery("SELECT _tag, _enqueue_action, _identifier, _download_on_enqueue, _extras FROM requests", null)) {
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

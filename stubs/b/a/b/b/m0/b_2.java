// Stand-in for the database runtime's table description (columns, foreign keys, indices), read
// from an open database with PRAGMA and compared with the expected one by equals.
package b.a.b.b.m0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class b_2 {
    public final String a;
    public final Map<String, a_2> b;
    public final Set<b_3> c;
    public final Set<d_2> d;

    public b_2(String name, Map<String, a_2> columns, Set<b_3> foreignKeys, Set<d_2> indices) {
        a = name;
        b = columns;
        c = foreignKeys;
        d = indices;
    }

    /** Reads the description of a table as it stands in the database. */
    public static b_2 a(b.a.b.a.c_2 db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = db.e("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                // The declared type is kept exactly as written, and the record's equals compares
                // it as text, so INT and INTEGER differ here. Room's column check compares type
                // affinity instead, so those two match there.
                columns.put(name, new a_2(name, cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0, cursor.getInt(cursor.getColumnIndexOrThrow("pk"))));
            }
        }
        Map<Integer, b_3> keys = new TreeMap<>();
        try (Cursor cursor = db.e("PRAGMA foreign_key_list(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                b_3 key = keys.computeIfAbsent(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        id -> new b_3(cursor.getString(cursor.getColumnIndexOrThrow("table")), cursor.getString(cursor.getColumnIndexOrThrow("on_delete")),
                                cursor.getString(cursor.getColumnIndexOrThrow("on_update")), new ArrayList<>(), new ArrayList<>()));
                key.columnNames().add(cursor.getString(cursor.getColumnIndexOrThrow("from")));
                key.referenceColumnNames().add(cursor.getString(cursor.getColumnIndexOrThrow("to")));
            }
        }
        Set<d_2> indices = new HashSet<>();
        try (Cursor cursor = db.e("PRAGMA index_list(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                // Only indices made by CREATE INDEX; those SQLite makes for keys are left out.
                if (!"c".equals(cursor.getString(cursor.getColumnIndexOrThrow("origin")))) {
                    continue;
                }
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                List<String> names = new ArrayList<>();
                try (Cursor info = db.e("PRAGMA index_info(`" + name + "`)")) {
                    while (info.moveToNext()) {
                        names.add(info.getString(info.getColumnIndexOrThrow("name")));
                    }
                }
                indices.add(new d_2(name, cursor.getInt(cursor.getColumnIndexOrThrow("unique")) == 1, names));
            }
        }
        return new b_2(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) {
            return false;
        }
        b_2 that = (b_2) o;
        return Objects.equals(a, that.a) && Objects.equals(b, that.b) && Objects.equals(c, that.c) && Objects.equals(d, that.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + a + "', columns=" + b + ", foreignKeys=" + c + ", indices=" + d + '}';
    }

    /** A column: name, declared type, NOT NULL, position in the primary key (0 if none). */
    public record a_2(String name, String type, boolean notNull, int primaryKeyPosition) {
    }

    /** A foreign key. */
    public record b_3(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
    }

    /** An index. */
    public record d_2(String name, boolean unique, List<String> columns) {
    }
}

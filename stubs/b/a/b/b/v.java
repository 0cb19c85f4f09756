// Stand-in for the database runtime's entry class: makes the builder of a database class.
package b.a.b.b;

import android.content.Context;

public class v {
    public static <T extends w> w.a_2<T> a(Context context, Class<T> cls, String name) {
        // Unlike Room, a null or blank name is not refused here.
        return new w.a_2<>(context, cls, name);
    }
}

// Stand-in for the database runtime's configuration: open-helper factory, context and file name.
package b.a.b.b;

import android.content.Context;

public class d_2 {
    public final b.a.b.a.d_2.c_3 a;
    public final Context b;
    public final String c;

    public d_2(b.a.b.a.d_2.c_3 factory, Context context, String name) {
        a = factory;
        b = context;
        c = name;
    }
}

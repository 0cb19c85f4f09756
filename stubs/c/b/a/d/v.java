// Stand-in for the utility library's logger (scrambled name c.b.a.d.v), on android.util.Log.
package c.b.a.d;

import android.util.Log;

public final class v {
    private static final String TAG = "App";

    private v() {
    }

    public static void c(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}

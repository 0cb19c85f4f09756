// Stand-in for the utility library's logger (com.blankj.utilcode.util.LogUtils), on
// android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    /**
     * The tag is fixed in this stub; the library's LogUtils takes the tag from the calling class
     * unless a global tag is set.
     */
    private static final String TAG = "App";

    private LogUtils() {
    }

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}

/*
 * String.valueOf turns a null message into the text "null" before it reaches Log.d.
 */
package com.logging.util.debug;

import android.util.Log;

/**
 * Debug-level log line under the tag "DebugLog".
 */
public class DebugLog {

    public static void print(String message) {
        Log.d("DebugLog", String.valueOf(message));
    }
}

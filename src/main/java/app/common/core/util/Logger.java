/*
 * Writes each message to the Android debug log, turning a null message into the text null.
 */
package app.common.core.util;

import android.util.Log;

/**
 * Debug-level log line under the tag "Logger".
 */
public class Logger {

    public static void log(String message) {
        Log.d("Logger", String.valueOf(message));
    }
}

/*
 * Passes the SDK's error and debug messages, with the caller's tag, straight to Android's Log.
 */
package com.elrenor.sdk.internal;

import android.util.Log;

/**
 * The SDK's log, written to android.util.Log.
 */
public class Logger {

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

package vn.soldavio.utils;

import android.util.Log;

/** The ad SDK's log calls. */
public final class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

package com.raldenex.utils;

import android.util.Log;

/**
 * Logcat with a tag per area.
 */
public class AppLog {

    public enum T {
        API
    }

    public static void d(T tag, String msg) {
        Log.d(tag.name(), msg);
    }

    public static void e(T tag, String msg) {
        Log.e(tag.name(), msg);
    }
}

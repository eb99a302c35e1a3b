/*
 * Keeps one main-thread Handler, built on first request; synchronized stops two first callers from
 * building two.
 */
package com.raldenex.utils;

import android.os.Handler;
import android.os.Looper;

public class SingleUtils {

    private static Handler handler;

    /**
     * The main thread's handler.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}

/*
 * Logs every uncaught exception with its thread's name under the tag CrashHandler, then passes the
 * same thread and throwable to the handler that was default before.
 */
package com.evriro.juzhenmeiti.utils;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常捕获: logs an uncaught exception, then hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Read when the object is constructed, so it holds the handler that was default before this
     * one is installed. When there was none, the exception is only logged.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(Context context) {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), e);
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}

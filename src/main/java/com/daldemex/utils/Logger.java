/*
 * Static logging front used by JsonAPI and others, with error, debug and info overloads. The error
 * overloads hand their tag, message and throwable to logException only when IsDebug is true, and
 * IsDebug is a constant false, so they return at once. The debug and info methods have empty
 * bodies. The printStackTrace overloads skip the IsDebug test and call logException directly,
 * whose body is empty, so no call in this class writes anything.
 */
package com.daldemex.utils;

import android.content.ActivityNotFoundException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.apache.http.HttpException;
import org.apache.http.client.ClientProtocolException;

/**
 * 日志工具类<br>
 * 调试模式开关由 IsDebug 控制<br>
 */
public class Logger {

    /**
     * Default tag for the error overloads that take no tag.
     */
    private static final String TAG = "[NCAP]";
    /**
     * Public and final, so the gate cannot be switched at run time; every e overload checks it.
     */
    public static final boolean IsDebug = false;

    //=========================================================================
    // ERROR
    //=========================================================================
    public static void e(String message) {
        if (IsDebug) {
            logException(TAG, message, null);
        }
    }

    public static void e(String tag, String message) {
        if (IsDebug) {
            logException(tag, message, null);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (IsDebug) {
            logException(tag, message, throwable);
        }
    }

    public static void e(String tag, Throwable throwable) {
        if (IsDebug) {
            logException(tag, null, throwable);
        }
    }

    public static void e(Throwable throwable) {
        if (IsDebug) {
            logException(TAG, null, throwable);
        }
    }

    /**
     * Shared sink for every e and printStackTrace call; message or throwable arrive as null from
     * the overloads that lack them, so any body added here must accept either being null.
     */
    private static void logException(String tag, String message, Throwable throwable) {
    }

    //=========================================================================
    // ERROR
    //=========================================================================

    //=========================================================================
    // DEBUG
    //=========================================================================
    public static void d(String message) {
    }

    /**
     * The debug and info overloads ignore IsDebug and do nothing with their arguments.
     */
    public static void d(String tag, String message) {
    }

    public static void d(String tag, String message, Throwable throwable) {
    }
    //=========================================================================
    // DEBUG
    //=========================================================================

    //=========================================================================
    // INFO
    //=========================================================================
    public static void i(String message) {
    }

    public static void i(String tag, String message) {
    }

    public static void i(String tag, String message, Throwable throwable) {
    }
    //=========================================================================
    // INFO
    //=========================================================================


    //=========================================================================
    // Deal with Exception while IsDebug is closed!
    //=========================================================================

    public static void printStackTrace(String tag, IOException e) {
        // These overloads run whatever IsDebug holds.
        logException(tag, null, e);
    }

    public static void printStackTrace(String tag, ClientProtocolException e) {
        logException(tag, null, e);
    }

    public static void printStackTrace(String tag, MalformedURLException e) {
        logException(tag, null, e);
    }

    /**
     * Java picks the most specific overload for the argument's static type: a caught
     * FileNotFoundException goes to its own overload, not the IOException one, and
     * SQLiteFullException to its own, not SQLiteException; all end in logException with a null
     * message.
     */
    public static void printStackTrace(String tag, Exception e) {
        logException(tag, null, e);
    }

    public static void printStackTrace(String tag, IllegalArgumentException e) {
        logException(tag, null, e);
    }

    public static void printStackTrace(String tag, HttpException e) {
        logException(tag, null, e);
    }

    public static void printStackTrace(String tag, ActivityNotFoundException e) {
        logException(tag, null, e);
    }

    public static void printStackTrace(String tag, IndexOutOfBoundsException e) {
        logException(tag, null, e);
    }

    public static void printStackTrace(String tag, FileNotFoundException e) {
        logException(tag, null, e);
    }

    public static void printStackTrace(String tag, SQLiteException e) {
        logException(tag, null, e);
    }

    public static void printStackTrace(String tag, SQLiteFullException e) {
        logException(tag, null, e);
    }

    /**
     * Takes any remaining Throwable, such as an Error.
     */
    public static void printStackTrace(String tag, Throwable e) {
        logException(tag, null, e);
    }
}

/*
 * Mirrors error-level log calls into a per-session text file and into Android's log, while the
 * verbose, debug, info and warn entry points only return -1 and output nothing. init must run
 * first to open the file; until it succeeds, the shared mPrint stays null and the e and wtf
 * methods skip the file and only call android.util.Log. Each file line holds the current date, a
 * tab, then TAG, the caller's canonical class name, the module and the message.
 */
package io.rong.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;

public class LLog {
    static final boolean DEBUG = false;
    static final String TAG = "##COMMON_";

    /**
     * Shared by every e and wtf overload, and set only by init; null means no file output.
     */
    static PrintWriter mPrint;

    public static void init(Context context) {
        // If the app has no external files directory, init returns at once and leaves mPrint
        // unset.
        File storeDir = context.getExternalFilesDir("log");
        if (storeDir != null) {
            // The method continues when the directory exists, is not writable, or mkdirs succeeds;
            // it returns only when the directory is missing, writable and cannot be created.
            if (storeDir.exists() || !storeDir.canWrite() || storeDir.mkdirs()) {
                // success
            } else {
                return;
            }
        } else {
            return;
        }

        Calendar t = Calendar.getInstance();
        // Calendar.MONTH counts from zero and nothing is zero-padded, so a call at 14:05 on 3
        // March names the file com_2_3-14_5.log.
        String name = "com" +"_"+ t.get(Calendar.MONTH)
                + "_" + t.get(Calendar.DAY_OF_MONTH)
                + "-" +  t.get(Calendar.HOUR_OF_DAY)
                + "_" + t.get(Calendar.MINUTE)
                + ".log";
        File file = new File(storeDir, name);
        try {
            // Auto-flush is on, and FileOutputStream replaces any file of the same name; if
            // opening fails the stack trace is printed and mPrint stays null.
            LLog.mPrint = new PrintWriter(new FileOutputStream(file), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload and the other v, d, i and w overloads return -1 without writing anything.
     */
    public static int v(Object thiz, String module, String msg) {
        return -1;
    }

    public static int v(Object thiz, String module, String msg, Throwable tr) {
        return -1;
    }

    public static int d(Object thiz, String module, String msg) {
        return -1;
    }

    public static int d(Object thiz, String module, String msg, Throwable tr) {
        return -1;
    }

    public static int i(Object thiz, String module, String msg) {
        return -1;
    }

    public static int i(Object thiz, String module, String msg, Throwable tr) {
        return -1;
    }

    public static int w(Object thiz, String module, String msg) {
        return -1;
    }

    public static int w(Object thiz, String module, String msg, Throwable tr) {
        return -1;
    }

    public static int w(Object thiz, String module, Throwable tr) {
        return -1;
    }

    /**
     * thiz must not be null because getClass is called on it; for classes with no canonical name,
     * the text "null" ends up in the tag.
     */
    public static int e(Object thiz, String module, String msg) {
        if (mPrint != null) {
            mPrint.print(new Date(System.currentTimeMillis()).toString());
            mPrint.print('\t');
            mPrint.print(TAG + thiz.getClass().getCanonicalName() + ":" + module + "########" + msg);
            mPrint.print('\n');
            mPrint.flush();
        }
        // The Android tag omits the "########" separator used in the file, and the return value is
        // the one android.util.Log.e gives.
        return android.util.Log.e(TAG + thiz.getClass().getCanonicalName() + ":" + module, msg);
    }

    public static int e(Object thiz, String module, String msg, Throwable tr) {
        if (mPrint != null) {
            mPrint.print(new Date(System.currentTimeMillis()).toString());
            mPrint.print('\t');
            mPrint.print(TAG + thiz.getClass().getCanonicalName() + ":" + module + "########" + msg);
            mPrint.print('\n');
            mPrint.flush();
        }
        return android.util.Log.e(TAG + thiz.getClass().getCanonicalName() + ":" + module, msg, tr);
    }

    public static int wtf(Object thiz, String module, String msg) {
        if (mPrint != null) {
            mPrint.print(new Date(System.currentTimeMillis()).toString());
            mPrint.print('\t');
            mPrint.print(TAG + thiz.getClass().getCanonicalName() + ":" + module + "########" + msg);
            mPrint.print('\n');
            mPrint.flush();
        }
        return android.util.Log.wtf(TAG + thiz.getClass().getCanonicalName() + ":" + module, msg);
    }


    public static int wtf(Object thiz, String module, Throwable tr) {
        if (mPrint != null) {
            mPrint.print(new Date(System.currentTimeMillis()).toString());
            mPrint.print('\t');
            // With no message string, the file line uses the throwable's own message, while the
            // Android call receives the whole throwable.
            mPrint.print(TAG + thiz.getClass().getCanonicalName() + ":" + module + "########" + tr.getMessage());
            mPrint.print('\n');
            mPrint.flush();
        }
        return android.util.Log.wtf(TAG + thiz.getClass().getCanonicalName() + ":" + module, tr);
    }


    public static int wtf(Object thiz, String module, String msg, Throwable tr) {
        if (mPrint != null) {
            mPrint.print(new Date(System.currentTimeMillis()).toString());
            mPrint.print('\t');
            mPrint.print(TAG + thiz.getClass().getCanonicalName() + ":" + module + "########" + msg);
            mPrint.print('\n');
            mPrint.flush();
        }
        return android.util.Log.wtf(TAG + thiz.getClass().getCanonicalName() + ":" + module, msg, tr);
    }

}

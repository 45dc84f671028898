/*
 * Logs errors to logcat and, when logWriter has been set, also appends them to that writer.
 */
package rong.im.common;

import android.os.SystemClock;
import android.util.Log;

import java.io.PrintWriter;
import java.util.Date;

public final class LogUtils {

    static PrintWriter logWriter;

    public static int logError(Object caller, String tag, String text) {
        // Each file entry is a timestamp, a tab, then the tag and text joined by eight '#'
        // characters, and a newline. The entry is flushed at once.
        if (logWriter != null) {
            logWriter.print(new Date(SystemClock.currentThreadTimeMillis()).toString());
            logWriter.print('\t');
            logWriter.print("##COMMON_" + caller.getClass().getCanonicalName() + ":" + tag + "########" + text);
            logWriter.print('\n');
            logWriter.flush();
        }
        // The logcat tag is "##COMMON_" plus the caller's canonical class name, a colon and the
        // tag. For example, caller class a.B with tag "t" gives "##COMMON_a.B:t". Log.e's result
        // is returned.
        return Log.e("##COMMON_" + caller.getClass().getCanonicalName() + ":" + tag, text);
    }
}

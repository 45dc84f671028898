/*
 * Two helpers for reading process facts on Android: the name of the calling process and the value
 * of a system property.
 */
package rong.im.util;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SystemUtils {

    /**
     * 获取当前进程名称
     */
    public static String getProcessName(Context context) {
        if (context == null) return "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid against the running processes; a null context or no match
        // gives an empty string.
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) return info.processName;
        }
        return "";
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Runs the getprop command and takes the first line of its output; an I/O failure
            // gives null, as does a property with no output line.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e("System", "Unable to read sysprop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e("System", "Exception while closing InputStream", e);
                }
            }
        }
        return line;
    }
}

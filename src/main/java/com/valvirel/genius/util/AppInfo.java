/*
 * Holds an application Context set at startup and reads the app's version name from the package
 * manager for that context's own package.
 */
package com.valvirel.genius.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Application Info data.
 */
public final class AppInfo {
    private static Context appContext;

    public static void setAppContext(Context appContext) {
        AppInfo.appContext = appContext;
    }


    public static String getVersionName() {
        // 0.0 is returned only when the package lookup throws NameNotFoundException; setAppContext
        // must run first, or the lookup fails on a null context.
        String version = "0.0";
        try {
            PackageInfo pkgInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}

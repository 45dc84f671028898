/*
 * Keeps a static application Context and reads the app's version name from the package manager,
 * using "0.0" when the package lookup fails.
 */
package com.valvirel.genius.hash;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public final class AppInfo {
  /**
   * Null until setAppContext is called, so getVersionName throws NullPointerException if it runs
   * first.
   */
  private static Context appContext;

  public static void setAppContext(Context context) {
    appContext = context;
  }

  /**
   * 获取应用版本名称
   *
   * @return string
   */
  public static String getVersionName() {
    String versionName;
    try {
      versionName = appContext.getPackageManager().
          getPackageInfo(appContext.getPackageName(), 16384).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      versionName = "0.0";
    }
    return versionName;
  }
}

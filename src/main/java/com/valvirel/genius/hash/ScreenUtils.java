/*
 * Converts between dp and pixels using display metrics cached in static fields, reads the screen
 * width, and shows or hides the soft keyboard for a view. The methods that take no Context rely on
 * setAppContext having been called first. Density is loaded lazily on the first conversion and
 * refreshed by every getScreenWidth call.
 */
package com.valvirel.genius.hash;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 主要用于适配屏幕大小
 */
public final class ScreenUtils {
  private static Context appContext;
  private static Handler handler = new Handler();

  /**
   * Zero until initDensity or getScreenWidth runs. The conversion methods treat a non-positive
   * value as not yet loaded.
   */
  private static float density, scaledDensity;

  public static void setAppContext(Context context) {
    appContext = context;
  }

  private static DisplayMetrics initMetrics(final Context mContext) {
    DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
    return metrics;
  }

  private static void initDensity(Context context) {
    final DisplayMetrics metrics = ScreenUtils.initMetrics(context);
    density = metrics.density;
    scaledDensity = metrics.scaledDensity;
  }

  public static int getScreenWidth() {
    final Context ctx = appContext;
    final DisplayMetrics metrics = initMetrics(ctx);
    density = metrics.density;
    scaledDensity = metrics.scaledDensity;
    return metrics.widthPixels;
  }

  public static int dip2px(final int dpValue) {
    if (density <= 0) {
      initDensity(appContext);
    }
    // Adds 0.5 away from zero and lets the cast truncate toward zero, which rounds half away from
    // zero. At density 2.75, 3dp gives 8.25+0.5=8.75, truncated to 8, and -3dp gives -8.
    return (int) ((float) dpValue * density + 0.5F * (float) (dpValue >= 0 ? 1 : -1));
  }

  public static int px2dp(final int dpValue) {
    if (density <= 0) {
      initDensity(appContext);
    }
    // Uses the same rounding but divides by density, so the input is taken as pixels despite the
    // parameter name.
    return (int) ((float) dpValue / density + 0.5F * (float) (dpValue >= 0 ? 1 : -1));
  }

  public static int getScreenWidth(final Context context) {
    final DisplayMetrics metrics = initMetrics(context);
    density = metrics.density;
    scaledDensity = metrics.scaledDensity;
    return metrics.widthPixels;
  }

  public static int dip2px(final Context mContext, final int dpValue) {
    if (scaledDensity <= 0 || density <= 0) {
      initDensity(mContext);
    }
    return (int) ((float) dpValue * density + 0.5F * (float) (dpValue >= 0 ? 1 : -1));
  }

  public static void showSoftInput(final View view) {
    if (view instanceof EditText) {
      // Focus is requested first because the input method shows the keyboard for the focused view.
      view.requestFocus();
      ((EditText) view).setCursorVisible(true);
    }
    // Any exception here, including a NullPointerException from a null view, is printed and
    // swallowed.
    try {
      InputMethodManager imm =
              (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void hideSoftInput(final View view) {
    if (view instanceof EditText) {
      ((EditText) view).setCursorVisible(false);
    }
    try {
      InputMethodManager imm =
              (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

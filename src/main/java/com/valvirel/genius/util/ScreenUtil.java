/*
 * Reads screen metrics and converts dip to pixels, caching density and scaledDensity in static
 * fields shared by all methods. The screen-width methods refresh the cache on every call. The
 * other methods fill it only while it is zero, so a later density change is seen only after a
 * screen-width call. The no-argument variants need setContext first. Also shows the soft keyboard
 * for a view.
 */
package com.valvirel.genius.util;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen Util.
 */
@SuppressWarnings("deprecation")
public final class ScreenUtil {
    private static Context context;

    public static void setContext(Context context) {
        ScreenUtil.context = context;
    }


    private static float scaledDensity;
    private static float density;
    private static Handler handler = new Handler();

    public static int getScreenWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        return dm.widthPixels;
    }

    public static int dipToPx(int dipValue) {
        // Only density is checked here; scaledDensity is reloaded along with it.
        if (density <= 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
            scaledDensity = dm.scaledDensity;
        }
        // Rounds half away from zero: at density 1.5, 3 dip gives 4.5 + 0.5 = 5 px and −3 dip
        // gives −5 px.
        return (int) (dipValue * density + 0.5f * (dipValue >= 0 ? 1 : -1));
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        return dm.widthPixels;
    }

    public static int dipToPx(Context context, int dipValue) {
        ensureDisplayMetrics(context);
        return (int) (dipValue * density + 0.5f * (dipValue >= 0 ? 1 : -1));
    }

    public static float getToolbarHeight(Context context) {
        ensureDisplayMetrics(context);
        // A 56 dip height in pixels, with 0.5 added but kept as a float: density 2 gives 112.5.
        return 56 * density + 0.5f;
    }

    private static void ensureDisplayMetrics(Context context) {
        // Either cached value at zero triggers a reload of both from the given context.
        if (scaledDensity <= 0 || density <= 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
            scaledDensity = dm.scaledDensity;
        }
    }


    /**
     * An EditText takes focus and shows its cursor before the input method is asked to show the
     * keyboard.
     */
    public static void showSoftInput(final View view) {
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setCursorVisible(true);
        }
        // Any failure from the service lookup or the show call is only printed, so the keyboard
        // may simply not appear.
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

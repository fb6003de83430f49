/*
 * Replacement for the maker's utility library (stubs/): a small working version of only the members
 * that this project calls.
 */
package com.cs.bd.commerce.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DrawUtils {
    private static float sDensity = 1f;
    private static float sScaledDensity = 1f;

    /** Reads the display density of the given context; later conversions use it. */
    public static void resetDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sDensity = metrics.density;
        sScaledDensity = metrics.scaledDensity;
    }

    public static int dip2px(float dip) {
        return (int) (dip * sDensity + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * sScaledDensity + 0.5f);
    }
}

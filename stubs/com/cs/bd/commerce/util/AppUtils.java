/*
 * Replacement for the maker's utility library (stubs/): a small working version of only the members
 * that this project calls.
 */
package com.cs.bd.commerce.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** @return this package's version code, or -1 when it can't be read */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}

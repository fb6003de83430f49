/*
 * Replacement for the maker's statistics client (stubs/): it builds each upload from what the caller
 * passes and records it on the device (the log, and a store that a caller can read back); it sends
 * nothing over the network.
 */
package com.cs.statistic.utiltool;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

public class Machine {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** @return the upper-case country of the device's locale */
    public static String getCountry(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getCountry().toUpperCase(Locale.US);
    }
}

/*
 * Stand-in for the ad service's class (stubs/): no network and no real ads. A load reports loaded
 * through the listener that the caller set; a show reports opened, the reward where the ad has
 * one, and closed, on the main thread.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk sInstance;

    private final Settings mSettings = new Settings();
    private String mMediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppLovinSdk();
        }
        return sInstance;
    }

    /**
     * Only creates the instance; AppLovin also starts its setup.
     */
    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public void setMediationProvider(String provider) {
        mMediationProvider = provider;
    }

    public Settings getSettings() {
        return mSettings;
    }

    public static class Settings {
        private boolean mTestAdsEnabled;

        public void setTestAdsEnabled(boolean enabled) {
            mTestAdsEnabled = enabled;
        }
    }
}

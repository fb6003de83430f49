/*
 * Stand-in for the ad service's class (stubs/): no network and no real ads. A load reports loaded
 * through the listener that the caller set; a show reports opened, the reward where the ad has
 * one, and closed, on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                if (mListener != null) {
                    mListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public String getMediationAdapterClassName() {
        return InterstitialAd.class.getName();
    }

    /**
     * Opens and closes even when no ad is loaded; the real class shows nothing then.
     */
    public void show() {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = false;
                if (mListener != null) {
                    mListener.onAdOpened();
                    mListener.onAdClosed();
                }
            }
        });
    }
}

/*
 * Stand-in for the ad service's class (stubs/): no network and no real ads. A load reports loaded
 * through the listener that the caller set; a show reports opened, the reward where the ad has
 * one, and closed, on the main thread.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd implements MaxAd {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final String mAdUnitId;
    private MaxAdListener mListener;
    private boolean mReady;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        mAdUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setListener(MaxAdListener listener) {
        mListener = listener;
    }

    /**
     * Always reports loaded, on the main thread; AppLovin loads over the network and can fail.
     */
    public void loadAd() {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mReady = true;
                if (mListener != null) {
                    mListener.onAdLoaded(MaxInterstitialAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mReady = false;
                if (mListener != null) {
                    mListener.onAdDisplayed(MaxInterstitialAd.this);
                    mListener.onAdHidden(MaxInterstitialAd.this);
                }
            }
        });
    }
}

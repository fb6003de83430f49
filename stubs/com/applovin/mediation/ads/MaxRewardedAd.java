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
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd implements MaxAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final String mAdUnitId;
    private MaxRewardedAdListener mListener;
    private boolean mReady;

    /** One rewarded ad per ad unit. */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    private MaxRewardedAd(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setListener(MaxRewardedAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mReady = true;
                if (mListener != null) {
                    mListener.onAdLoaded(MaxRewardedAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Unlike AppLovin MAX, where a real ad plays before these callbacks and the reward comes from
     * the ad unit's setup, this stub fires all of them in one main-thread post, with a fixed
     * reward of 1 labelled "reward".
     */
    public void showAd() {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                mReady = false;
                if (mListener != null) {
                    mListener.onAdDisplayed(MaxRewardedAd.this);
                    mListener.onRewardedVideoStarted(MaxRewardedAd.this);
                    mListener.onRewardedVideoCompleted(MaxRewardedAd.this);
                    mListener.onUserRewarded(MaxRewardedAd.this, new MaxReward() {
                        @Override
                        public String getLabel() {
                            return "reward";
                        }

                        @Override
                        public int getAmount() {
                            return 1;
                        }
                    });
                    mListener.onAdHidden(MaxRewardedAd.this);
                }
            }
        });
    }
}

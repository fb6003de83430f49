/*
 * Forwards AppLovin MAX rewarded-ad callbacks to the OutAdLinker base class, matching each MAX
 * event to a report method of the framework listener. ApplovinRewardOpt attaches the shared
 * INSTANCE to each load's listener and sets it as the ad's listener. Unlike the AdMob linker, the
 * finish event comes from video completion and the reward callback only logs.
 */
package com.cs.bd.luckydog.core.ad.reward;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.cs.bd.luckydog.core.ad.OutAdLinker;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.facebook.ads.AudienceNetworkActivity;

public class ApplovinRewardLinker extends OutAdLinker implements MaxRewardedAdListener {

    public final static String TAG = "ApplovinRewardLinker";

    public final static ApplovinRewardLinker INSTANCE = new ApplovinRewardLinker();

    public ApplovinRewardLinker() {
        super(TAG);
        try {
            // Any Throwable, such as a missing Audience Network class, is caught and printed so
            // the instance is still built.
            fixCloseCallback(TAG, AudienceNetworkActivity.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        LogUtils.d(mTag, "onAdLoaded: ");
        // False means the load was delivered by this callback rather than found already ready.
        invokeOutLoadSuccess(false);
    }

    @Override
    public void onAdLoadFailed(String adId, int errorCode) {
        LogUtils.d(mTag, "onAdLoadFailed: errorCode = " + errorCode);
        // Only the error code is forwarded; the ad unit id is dropped.
        invokeOutLoadFailed(errorCode);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        LogUtils.d(mTag, "onAdDisplayed: ");
        invokeOutLoaderOnAdShowed();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        LogUtils.d(mTag, "onAdHidden: ");
        // Hiding the ad counts as closing it.
        invokeOutLoaderOnAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        LogUtils.d(mTag, "onAdClicked: ");
        invokeOutLoaderOnAdClicked();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, int error) {
        // A display failure is reported as closed, with no reward, so the listener's flow ends.
        LogUtils.d(mTag, "onAdDisplayFailed: errorCode = " + error);
        invokeOutLoaderOnAdClosed();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        LogUtils.d(mTag, "onRewardedVideoStarted: ");
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        LogUtils.d(mTag, "onRewardedVideoCompleted: ");
        // Video completion, not the reward callback, is reported as playback finished.
        invokeOutLoaderOnAdVideoPlayFinish();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward is only logged; no report method is called for it.
        LogUtils.d(mTag, "onUserRewarded: ");
    }
}

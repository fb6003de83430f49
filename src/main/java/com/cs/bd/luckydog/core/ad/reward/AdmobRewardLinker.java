/*
 * Forwards each AdMob rewarded-video callback to a report method of the OutAdLinker base class, so
 * load, show, click, close and finish events reach the framework listener. AdmobRewardOpt sets
 * INSTANCE as the SDK listener and attaches it to the current load's listener before each loadAd
 * call.
 */
package com.cs.bd.luckydog.core.ad.reward;

import com.cs.bd.luckydog.core.ad.OutAdLinker;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobRewardLinker extends OutAdLinker implements RewardedVideoAdListener {

    public final static String TAG = "AdmobRewardLinker";

    public final static AdmobRewardLinker INSTANCE = new AdmobRewardLinker();

    public AdmobRewardLinker() {
        super(TAG);
        LogUtils.d(mTag, "AdmobRewardLinker: 创建实例");
        // Any Throwable from fixCloseCallback is caught and only printed, including a
        // NoClassDefFoundError if the Audience Network class is absent at run time, so
        // construction still finishes.
        try {
            fixCloseCallback(TAG, AudienceNetworkActivity.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        LogUtils.d(TAG, "onRewardedVideoAdFailedToLoad: ", i);
        // The SDK error code goes to the framework unchanged.
        invokeOutLoadFailed(i);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        LogUtils.d(TAG, "onRewardedVideoAdLoaded: ");
        // False marks a load that arrived through this callback; AdmobRewardOpt passes true when
        // an ad was already cached.
        invokeOutLoadSuccess(false);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        LogUtils.v(mTag, "onRewardedVideoAdOpened: ");
        invokeOutLoaderOnAdShowed();
    }

    @Override
    public void onRewardedVideoStarted() {
        // Start and completion only log; the framework's finish event comes from onRewarded
        // instead.
        LogUtils.v(mTag, "onRewardedVideoStarted: ");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        LogUtils.v(mTag, "onRewardedVideoAdClosed: ");
        invokeOutLoaderOnAdClosed();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        LogUtils.v(mTag, "onRewarded: ", rewardItem);
        // Getting the reward is what counts as the video finishing.
        invokeOutLoaderOnAdVideoPlayFinish();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        LogUtils.v(mTag, "onRewardedVideoAdLeftApplication: ");
        // Leaving the application is reported as a click.
        invokeOutLoaderOnAdClicked();
    }

    @Override
    public void onRewardedVideoCompleted() {
        LogUtils.v(mTag, "onRewardedVideoCompleted: ");
    }
}

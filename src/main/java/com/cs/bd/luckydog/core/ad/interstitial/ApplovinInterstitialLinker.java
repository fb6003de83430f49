/*
 * Acts as the MaxAdListener of one MaxInterstitialAd and forwards each AppLovin MAX event to the
 * matching OutAdLinker out-loader event, logging it under the tag. Load results go to the load
 * success or failure calls. Display maps to showed, hide to closed, and clicks to clicked.
 */
package com.cs.bd.luckydog.core.ad.interstitial;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.cs.bd.luckydog.core.ad.OutAdLinker;
import com.cs.bd.luckydog.core.util.LogUtils;

public class ApplovinInterstitialLinker extends OutAdLinker implements MaxAdListener {

    public ApplovinInterstitialLinker(String tag) {
        super(tag);
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        LogUtils.d(mTag, "onAdLoaded: ", maxAd);
        invokeOutLoadSuccess(false);
    }

    @Override
    public void onAdLoadFailed(String s, int i) {
        LogUtils.d(mTag, "onAdLoadFailed: ", s, "   errCode:", i);
        // Only the numeric error code is forwarded; the message string is only logged.
        invokeOutLoadFailed(i);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        LogUtils.d(mTag, "onAdDisplayed: ", maxAd);
        invokeOutLoaderOnAdShowed();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        LogUtils.d(mTag, "onAdHidden: ", maxAd);
        invokeOutLoaderOnAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        LogUtils.d(mTag, "onAdClicked: ", maxAd);
        invokeOutLoaderOnAdClicked();
    }

    /**
     * An ad that fails to display is reported as closed, so the out-loader's flow ends.
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd, int i) {
        LogUtils.d(mTag, "onAdDisplayFailed: ", maxAd, " code:", i);
        invokeOutLoaderOnAdClosed();
    }

}

/*
 * An interstitial requester that, when an ad closes, first reports playback finished through
 * onVideoPlayFinish and then runs the normal close handling.
 */
package com.cs.bd.luckydog.core.ad.interstitial;

import android.content.Context;

import com.cs.bd.luckydog.core.ad.SimpleAdOpt;
import com.cs.bd.luckydog.core.ad.SimpleAdRequester;

public class InterstitialAdRequester extends SimpleAdRequester {

    public InterstitialAdRequester(String tag, final Context resContext, int adId, SimpleAdOpt... adOpts) {
        super(tag, resContext, adId, adOpts);
    }

    @Override
    public void onAdClosed(Object adObj) {
        onVideoPlayFinish(adObj);
        super.onAdClosed(adObj);
    }
}

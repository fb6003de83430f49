/*
 * Base for interstitial handlers: a loaded ad counts as usable only within one hour of its load
 * timestamp.
 */
package com.cs.bd.luckydog.core.ad.interstitial;

import com.cs.bd.luckydog.core.ad.SimpleAdOpt;

import flow.frame.ad.AdType;
import flow.frame.ad.requester.LoadedAd;

/**
 * <br> 插屏广告处理器，负责加载、展示、销毁等具体操作
 *
 */
public abstract class AbsInterstitialAdOpt extends SimpleAdOpt {

    // 插屏广告最长可用时间(1小时)
    private static final long AVAILABLE_LENGTH = 1 * 60 * 60 * 1000L;

    public AbsInterstitialAdOpt(String tag, AdType... adTypes) {
        super(tag, adTypes);
    }

    @Override
    public boolean isAvailable(LoadedAd loadedAd) {
        final long curMillis = System.currentTimeMillis();
        // The comparison is strict, so an ad loaded 59 minutes ago passes and one exactly
        // 3,600,000 ms old fails.
        return curMillis - loadedAd.loadedTimestamp < AVAILABLE_LENGTH;
    }

}

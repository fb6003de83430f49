/*
 * Loads and shows AppLovin MAX interstitials for the legacy AppLovin full-screen type. onAttach
 * initialises the AppLovin SDK with the max mediation provider and sets test ads from the core's
 * test-server flag. prepare then registers an out-loader that, for each load, creates a
 * MaxInterstitialAd and an ApplovinInterstitialLinker, stores the linker on the requester and
 * starts loading. show displays an ad only when it reports ready.
 */
package com.cs.bd.luckydog.core.ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.ad.SimpleAdRequester;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.ad.AdConst;
import flow.frame.ad.AdStyle;
import flow.frame.ad.AdType;
import flow.frame.ad.requester.AdRequester;
import flow.frame.lib.IAdHelper;

public class ApplovinInterstitialOpt extends AbsInterstitialAdOpt {

    public static final String TAG = "ApplovinInterstitialOpt";

    public static volatile ApplovinInterstitialOpt INSTANCE = new ApplovinInterstitialOpt();

    private static final AdType TYPE = new AdType(AdConst.AD_DATA_SOURCE_APPLOVIN_LEGACY, AdStyle.FULL_SCREEN);

    private ApplovinInterstitialOpt() {
        super(TAG);
    }

    @Override
    public void show(Object o, Activity activity) {
        MaxInterstitialAd applovin = (MaxInterstitialAd) o;
        // If the ad is not ready, nothing is shown and no event is raised from here.
        if (applovin.isReady()) {
            applovin.showAd();
        }
    }

    @Override
    public boolean canHandle(Object o) {
        return o instanceof MaxInterstitialAd;
    }

    @Override
    public void onAttach(AdRequester requester) {
        super.onAttach(requester);
        Context context = requester.getContext().getApplicationContext();
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context);
        boolean isDebugServer = LuckyDogCore.getInstance().getParams().isTestServer();
        // Test ads are enabled exactly when the core runs against its test server.
        AppLovinSdk.getInstance(context).getSettings().setTestAdsEnabled(isDebugServer);
    }

    @Override
    public void prepare(AdRequester requester, IAdHelper.IAdLoader adLoader) throws Throwable {
        final SimpleAdRequester simpleAdRequester = (SimpleAdRequester) requester;

        adLoader.addFilterType(TYPE);

        adLoader.addOutAdLoader(TYPE, new IAdHelper.IAdOutLoader() {
            @Override
            public void loadOutAd(Context context, IAdHelper.IOutLoaderListener listener, IAdHelper.IAdSource adSource) {

                LogUtils.v(TAG, "loadOutAd: 通过outLoader开始加载Applovin");

                // The requester's context must be an Activity, because MaxInterstitialAd is built
                // with it; any other context makes this cast throw.
                final Activity act = (Activity) requester.getContext();

                final MaxInterstitialAd maxInterstitialAd =
                        new MaxInterstitialAd(adSource.getAdUnitId(), act);
                final ApplovinInterstitialLinker linker = new ApplovinInterstitialLinker(requester.mTag);
                // The linker is attached and registered before setListener and loadAd, so load
                // callbacks reach the out-loader listener.
                linker.attach(maxInterstitialAd, listener);
                simpleAdRequester.setLinker(linker);
                maxInterstitialAd.setListener(linker);
                maxInterstitialAd.loadAd();

                Statistics.uploadAdLoad(context, simpleAdRequester.getAdId());
            }
        });

    }
}

/*
 * Plugs AppLovin MAX rewarded video into the ad framework. onAttach sets the mediation provider,
 * initializes the SDK and turns test ads on or off from the core params. prepare registers an
 * out-loader for TYPE that gets a MaxRewardedAd for the source's unit id, wires the shared
 * ApplovinRewardLinker and starts loading; the result returns through the linker, or at once if
 * the ad is already ready.
 */
package com.cs.bd.luckydog.core.ad.reward;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.ad.SimpleAdOpt;
import com.cs.bd.luckydog.core.ad.SimpleAdRequester;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.ad.AdConst;
import flow.frame.ad.AdStyle;
import flow.frame.ad.AdType;
import flow.frame.ad.requester.AdRequester;
import flow.frame.ad.requester.LoadedAd;
import flow.frame.lib.IAdHelper;

public class ApplovinRewardOpt extends SimpleAdOpt {

    public final static String TAG = "ApplovinRewardOpt";

    public static volatile ApplovinRewardOpt INSTANCE = new ApplovinRewardOpt();

    private final static AdType TYPE = new AdType(AdConst.AD_DATA_SOURCE_APPLOVIN_REWARD, AdStyle.VIDEO);

    private ApplovinRewardOpt() {
        super(TAG);
    }

    @Override
    public boolean canHandle(Object adObj) {
        return adObj instanceof MaxRewardedAd;
    }

    @Override
    public boolean isAvailable(LoadedAd loaded) {
        // Unchecked cast: any other adObj type throws ClassCastException.
        MaxRewardedAd video = (MaxRewardedAd) loaded.adObj;
        return video.isReady();
    }

    @Override
    public void onAttach(AdRequester requester) {
        super.onAttach(requester);

        Context context = requester.getContext().getApplicationContext();
        // The mediation provider is set before initializeSdk so it applies when the SDK
        // initializes.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context);
        // Test ads follow the core test-server flag and are set again on every attach.
        boolean isTestServer = LuckyDogCore.getInstance().getParams().isTestServer();
        AppLovinSdk.getInstance(context).getSettings().setTestAdsEnabled(isTestServer);
    }

    @Override
    public void prepare(AdRequester requester, IAdHelper.IAdLoader loader) {

        // The requester must be a SimpleAdRequester, or this cast fails when prepare runs.
        SimpleAdRequester lottoAdRequester = (SimpleAdRequester) requester;
        loader.addFilterType(TYPE);

        loader.addOutAdLoader(TYPE, new IAdHelper.IAdOutLoader() {
            @Override
            public void loadOutAd(Context context,
                                  IAdHelper.IOutLoaderListener listener,
                                  IAdHelper.IAdSource source) {
                LogUtils.v(TAG, "loadOutAd: 通过outLoader开始加载Applovin");

                // The requester's context must be an Activity; an application context here throws
                // ClassCastException.
                Activity activity = (Activity) requester.getContext();
                MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(source.getAdUnitId(), activity);
                ApplovinRewardLinker linker = ApplovinRewardLinker.INSTANCE;
                // The linker is attached and set as listener before loadAd, so callbacks from this
                // load find the listener.
                linker.attach(rewardedAd, listener);
                rewardedAd.setListener(linker);
                rewardedAd.loadAd();

                // An ad already ready right after loadAd is reported as success at once with true;
                // otherwise the load statistic is uploaded and the linker callbacks decide.
                if (rewardedAd.isReady()) {
                    LogUtils.v(lottoAdRequester.mTag, "loadOutAd: 当前 Applovin 平台已存在缓存好的广告，直接判定加载成功");
                    linker.invokeOutLoadSuccess(true);
                } else {
                    Statistics.uploadAdLoad(context, lottoAdRequester.getAdId());
                }
            }
        });
    }

    @Override
    public void show(Object adObj, Activity activity) {
        MaxRewardedAd video = (MaxRewardedAd) adObj;
        // If the ad is not ready, show does nothing and no callback is fired.
        if (video.isReady()) {
            video.showAd();
        }
    }
}

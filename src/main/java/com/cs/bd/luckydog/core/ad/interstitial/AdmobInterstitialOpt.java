/*
 * Registers an out-loader that builds and loads an AdMob InterstitialAd for the AdMob full-screen
 * type, then checks and shows the resulting object. prepare must run first: it adds the type to
 * the loader's filter and installs the load callback. Each load creates a fresh InterstitialAd and
 * AdmobInterstitialLinker, attaches them to the out-loader listener and stores the linker on the
 * requester before loading starts. canUse records which mediation adapter served the ad, and show
 * displays it. One shared instance is exposed through INSTANCE.
 */
package com.cs.bd.luckydog.core.ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.cs.bd.luckydog.core.ad.SimpleAdRequester;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import flow.frame.ad.AdConst;
import flow.frame.ad.AdStyle;
import flow.frame.ad.AdType;
import flow.frame.ad.requester.AdRequester;
import flow.frame.lib.IAdHelper;

/**
 * Admob 插屏广告处理器
 *
 */
public class AdmobInterstitialOpt extends AbsInterstitialAdOpt {

    public static final String TAG = "AdmobInterstitialOpt";

    private static final AdType TYPE = new AdType(AdConst.AD_DATA_SOURCE_ADMOB, AdStyle.FULL_SCREEN);

    public static final AdmobInterstitialOpt INSTANCE = new AdmobInterstitialOpt();

    private AdmobInterstitialOpt() {
        super(TAG);
    }

    @Override
    public void prepare(AdRequester requester, IAdHelper.IAdLoader adLoader) throws Throwable {
        tellClass(InterstitialAd.class, AdActivity.class);

        // The requester must be a SimpleAdRequester; any other type throws ClassCastException out
        // of prepare.
        final SimpleAdRequester simpleAdRequester = (SimpleAdRequester) requester;

        adLoader.addFilterType(TYPE);

        adLoader.addOutAdLoader(TYPE, new IAdHelper.IAdOutLoader() {
            @Override
            public void loadOutAd(Context context, IAdHelper.IOutLoaderListener listener, IAdHelper.IAdSource adSource) {
                // 初始化获取 AdMob 的广告
                MobileAds.initialize(simpleAdRequester.getContext(), adSource.getSourceInitId());
                final AdmobInterstitialLinker linker = new AdmobInterstitialLinker(simpleAdRequester.mTag);
                // The ad is built on the application context rather than the requester's own
                // context.
                final InterstitialAd admob = new InterstitialAd(simpleAdRequester.getContext().getApplicationContext());

                admob.setAdUnitId(adSource.getAdUnitId());
                admob.setAdListener(linker.asAdmobListener());
                // Linking happens before loadAd, so callbacks from the load already find the
                // out-loader listener.
                linker.attach(admob, listener);
                simpleAdRequester.setLinker(linker);
                // 通过 Admob 直接加载广告
                admob.loadAd(new AdRequest.Builder().build());

                LogUtils.v(TAG, "loadOutAd: 通过 admob.loadAd 获取广告");

                Statistics.uploadAdLoad(simpleAdRequester.getContext(), simpleAdRequester.getAdId());
            }
        });
    }

    @Override
    public boolean canHandle(Object o) {
        return o instanceof InterstitialAd;
    }

    @Override
    public boolean canUse(Object o, AdRequester adRequester) {
        if (o instanceof InterstitialAd) {
            InterstitialAd admob = (InterstitialAd) o;
            try {
                // admob广告 mediation 量统计
                String name = admob.getMediationAdapterClassName();
                LogUtils.d(TAG, "canUse: Mediation Name:", name);
                Statistics.uploadAdRequestSuccess(adRequester.getContext(), name, adRequester.getAdId(), false);
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.d(TAG, "canUse: 获取 Mediation Name 发生异常：", e);
            }
        }
        return super.canUse(o, adRequester);
    }

    @Override
    public void show(Object o, Activity activity) {
        // The caller must pass an InterstitialAd, the type canHandle accepts.
        InterstitialAd admob = (InterstitialAd) o;
        admob.show();
    }
}

/*
 * Plugs AdMob rewarded video into the ad framework. prepare registers an out-loader for TYPE; on
 * each load it fetches the RewardedVideoAd for the context, initializes MobileAds with the
 * source's init id, wires the shared AdmobRewardLinker between the ad and the framework listener,
 * and calls loadAd. The result then returns through the linker callbacks, or at once when the SDK
 * already holds a loaded ad. canUse, isAvailable, show and destroy later act on that
 * RewardedVideoAd object.
 */
package com.cs.bd.luckydog.core.ad.reward;

import android.app.Activity;
import android.content.Context;

import com.cs.bd.luckydog.core.ad.SimpleAdOpt;
import com.cs.bd.luckydog.core.ad.SimpleAdRequester;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import flow.frame.ad.AdConst;
import flow.frame.ad.AdStyle;
import flow.frame.ad.AdType;
import flow.frame.ad.requester.AdRequester;
import flow.frame.ad.requester.LoadedAd;
import flow.frame.lib.IAdHelper;

public class AdmobRewardOpt extends SimpleAdOpt {

        public final static String TAG = "AdmobRewardOpt";

        /**
         * TYPE is the key for both the filter and the out-loader, so loads of the AdMob video type
         * go to the out-loader registered in prepare.
         */
        private final static AdType TYPE = new AdType(AdConst.AD_DATA_SOURCE_ADMOB, AdStyle.VIDEO);
        public static volatile AdmobRewardOpt INSTANCE = new AdmobRewardOpt();

        private AdmobRewardOpt() {
                super(TAG);
        }

        @Override
        public boolean canHandle(Object adObj) {
                return adObj instanceof RewardedVideoAd;
        }

        @Override
        public boolean canUse(Object adObj, AdRequester requester) {
                // Only RewardedVideoAd objects get the mediation check; for every object the
                // decision itself is left to super.
                if (adObj instanceof RewardedVideoAd) {
                        RewardedVideoAd video = (RewardedVideoAd) adObj;
                        try {
                                String mediationName = video.getMediationAdapterClassName();
                                LogUtils.d(TAG, "canUse: Mediation Name:", mediationName);
                                // Request success is reported, with the adapter class name, on
                                // every canUse call for a RewardedVideoAd.
                                Statistics.uploadAdRequestSuccess(requester.getContext(), mediationName, requester.getAdId(), false);

                                // When the adapter class name starts with this prefix, the
                                // requester is told the video has finished here, before show is
                                // called.
                                if (mediationName != null && mediationName.startsWith("mopub")) {
                                        requester.notifyVideoFinished();
                                }
                        } catch (Throwable e) {
                                e.printStackTrace();
                                LogUtils.d(TAG, "canUse: 获取 Mediation Name 发生异常：", e);
                        }
                }
                return super.canUse(adObj, requester);
        }

        @Override
        public void destroy(AdRequester requester, Object adObj) {
                super.destroy(requester, adObj);
                if (adObj instanceof RewardedVideoAd) {
                        RewardedVideoAd video = (RewardedVideoAd) adObj;
                        // The ad is destroyed with the requester's context after super has
                        // finished its own cleanup.
                        video.destroy(requester.getContext());
                }
        }

        @Override
        public boolean isAvailable(LoadedAd loaded) {
                // Unchecked cast: an adObj that is not a RewardedVideoAd throws ClassCastException
                // here.
                RewardedVideoAd video = (RewardedVideoAd) loaded.adObj;
                return video.isLoaded();
        }

        @Override
        public void onAttach(AdRequester requester) {
                super.onAttach(requester);
                // The shared linker is registered as soon as a requester attaches, before any
                // load; loadOutAd sets it again.
                RewardedVideoAd video =
                        MobileAds.getRewardedVideoAdInstance(requester.getContext());
                video.setRewardedVideoAdListener(AdmobRewardLinker.INSTANCE);
        }

        @Override
        public void prepare(AdRequester requester, IAdHelper.IAdLoader loader) {
                // The requester must be a SimpleAdRequester, or this cast throws
                // ClassCastException when prepare runs.
                SimpleAdRequester lottoAdRequester = (SimpleAdRequester) requester;
                loader.addFilterType(TYPE);

                loader.addOutAdLoader(TYPE, new IAdHelper.IAdOutLoader() {
                        @Override
                        public void loadOutAd(Context context,
                                              IAdHelper.IOutLoaderListener listener,
                                              IAdHelper.IAdSource source) {
                                RewardedVideoAd video =
                                        MobileAds.getRewardedVideoAdInstance(context);
                                // Initialization uses the requester's application context and the
                                // source's init id, while the video instance comes from the
                                // context passed to loadOutAd.
                                MobileAds.initialize(requester.getContext().getApplicationContext(),
                                        source.getSourceInitId());

                                AdmobRewardLinker linker = AdmobRewardLinker.INSTANCE;
                                video.setRewardedVideoAdListener(linker);
                                // The linker is attached to this load's listener before loadAd, so
                                // callbacks from this load reach it; setLinker also gives the
                                // requester the linker.
                                linker.attach(video, listener);
                                lottoAdRequester.setLinker(linker);

                                video.loadAd(source.getAdUnitId(),
                                        new AdRequest.Builder().build());

                                // If the SDK already holds a loaded ad right after loadAd, success
                                // is reported at once with true; otherwise only the load statistic
                                // is uploaded and the result waits for onRewardedVideoAdLoaded or
                                // onRewardedVideoAdFailedToLoad.
                                if (video.isLoaded()) {
                                        LogUtils.v(lottoAdRequester.mTag, "loadOutAd: 当前 Admob 平台已经存在缓存好的广告，直接判定加载成功");

                                        linker.invokeOutLoadSuccess(true);
                                } else {
                                        LogUtils.v(lottoAdRequester.mTag, "loadOutAd: 通过 admob.loadAd 获取广告");
                                        Statistics.uploadAdLoad(context,
                                                lottoAdRequester.getAdId());
                                }
                        }
                });
        }

        @Override
        public void show(Object adObj, Activity activity) {
                RewardedVideoAd video = (RewardedVideoAd) adObj;
                // The activity is ignored; the SDK shows the ad itself.
                video.show();
        }


}

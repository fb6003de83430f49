/*
 * Contract for ad loading. A caller gets an IAdLoader for a context and env, configures it, and
 * passes an IAdListener to load(). Each external loader receives an IAdSource with its ids and
 * reports back through IOutLoaderListener. The loader turns those results and show events into
 * IAdListener calls, wrapping each ad in an IAdItem.
 */
package flow.frame.lib;

import android.content.Context;

import flow.frame.ad.AdType;

/**
 * 广告加载的接口
 */
public interface IAdHelper {

    IAdLoader newAdLoader(Context context, Env env);

    /**
     * 一次广告加载：按 {@link #setAdTypes(AdType[])} 的顺序尝试注册过的外部加载器
     */
    interface IAdLoader {
        void setAdId(int adId);

        void setAdTypes(AdType[] adTypes);

        void addFilterType(AdType type);

        void addOutAdLoader(AdType type, IAdOutLoader outLoader);

        void load(IAdListener listener);
    }

    /**
     * 由外部广告 SDK 完成的加载
     */
    interface IAdOutLoader {
        /**
         * Reports back only through listener; the ids it needs come from adSource.
         */
        void loadOutAd(Context context, IOutLoaderListener listener, IAdSource adSource);
    }

    /**
     * 外部广告源的参数
     */
    interface IAdSource {
        String getSourceInitId();

        String getAdUnitId();
    }

    /**
     * 外部加载器的结果与展示回调
     */
    interface IOutLoaderListener {
        void onFinish(Object adObj);

        /**
         * Signals a failure with a code; AdHelper's loader responds by trying the next type.
         */
        void onException(int errCode);

        void onAdShowed(Object adObj);

        void onAdClicked(Object adObj);

        void onAdClosed(Object adObj);

        void onAdVideoPlayFinish(Object adObj);
    }

    /**
     * 加载到的广告
     */
    interface IAdItem {
        Object getAdObject();
    }

    interface IAdListener {
        void onAdInfoFinish(boolean isCache, IAdItem adItem);

        void onAdImageFinish(IAdItem adItem);

        void onAdFail(int errCode);

        void onAdShowed(Object adViewObject);

        void onAdClicked(Object adViewObject);

        void onAdClosed(Object adViewObject);

        void onVideoPlayFinish(Object adViewObj);
    }
}

/*
 * Hook consulted during ad loading: acceptAd decides for each opt, and onAdLoaded receives the
 * time a load took.
 */
package flow.frame.lib;

import android.content.Context;

import flow.frame.ad.opt.AbsAdOpt;

/**
 * 广告加载过程的钩子
 */
public interface IAdHook {
    /**
     * 接受所有 opt、不做任何事的钩子
     */
    IAdHook EMPTY = new IAdHook() {
        @Override
        public boolean acceptAd(AbsAdOpt opt) {
            return true;
        }

        @Override
        public void onAdLoaded(Context context, int adId, long usedMillis) {
        }
    };

    /**
     * @return 请求器是否使用这个 opt
     */
    boolean acceptAd(AbsAdOpt opt);

    /**
     * usedMillis is the elapsed time of the load for the given ad id, in milliseconds.
     */
    void onAdLoaded(Context context, int adId, long usedMillis);
}

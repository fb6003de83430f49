/*
 * Singleton hook that accepts every ad opt and logs each load's ad id and elapsed milliseconds;
 * unlike IAdHook.EMPTY, it leaves a log trace.
 */
package flow.frame.lib;

import android.content.Context;

import flow.frame.ad.opt.AbsAdOpt;
import flow.frame.util.FlowLog;

/**
 * 本运行环境的广告钩子：使用所有 opt，记录每次加载的耗时
 */
public class AdHook implements IAdHook {
    public static final String TAG = "AdHook";
    private static final AdHook INSTANCE = new AdHook();

    public static IAdHook getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean acceptAd(AbsAdOpt opt) {
        return true;
    }

    @Override
    public void onAdLoaded(Context context, int adId, long usedMillis) {
        FlowLog.d(TAG, "onAdLoaded: adId =", adId, "used", usedMillis, "ms");
    }
}

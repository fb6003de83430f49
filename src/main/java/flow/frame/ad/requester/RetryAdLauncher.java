/*
 * Wraps one ad loader so that failed loads are retried a fixed number of times, forwarding results
 * to a target listener; when built by newLauncher, that target is the requester. Each failure
 * records its status and calls launch again, and once the chances run out the last status is
 * passed on as the failure. After the first success, loaded is set and later display events are
 * forwarded, while any further failure is absorbed.
 */
package flow.frame.ad.requester;

import android.support.annotation.IntRange;

import flow.frame.lib.IAdHelper;
import flow.frame.util.FlowLog;

/**
 * 重试加载广告
 */
public class RetryAdLauncher extends AdListenerImpl {
    
    public static final String TAG = RetryAdLauncher.class.getSimpleName();
    /**
     * 默认最多尝试加载3次
     */
    private static final int MAX_TRY_COUNT = 3;
    
    /**
     * 获取一个广告发射器，广告加载失败时会重新发起加载，直到加载成功或次数用尽；
     * 加载成功后不再触发重试。
     *
     * @param tag         调试TAG
     * @param loadChanges 需要尝试的加载最大次数
     */
    public static AdRequester.IAdLauncher newLauncher(final String tag, @IntRange(from = 1) final int loadChanges) {
        // Each launch builds a new retrier, so chances are counted per request and never carried
        // over.
        return new AdRequester.IAdLauncher() {
            @Override
            public void launch(IAdHelper.IAdLoader loader, AdRequester target) {
                new RetryAdLauncher(tag, loader, target, loadChanges).launch();
            }
        };
    }
    
    private final String mTag;
    private final IAdHelper.IAdLoader mLoader;
    private final IAdHelper.IAdListener mTarget;
    /**
     * 剩余的尝试次数，当次数 <= 0 时放弃广告加载
     */
    private int mTryChances;
    /**
     * 已经加载的标志
     */
    private volatile boolean loaded;
    /**
     * 最后一次加载失败时的错误码
     */
    private Integer mLastFailedStatus;
    
    public RetryAdLauncher(String tag, IAdHelper.IAdLoader loader, IAdHelper.IAdListener target) {
        this(tag, loader, target, MAX_TRY_COUNT);
    }
    
    public RetryAdLauncher(String tag, IAdHelper.IAdLoader loader, IAdHelper.IAdListener target, @IntRange(from = 1) int loadChances) {
        mTag = tag;
        mLoader = loader;
        mTarget = target;
        mTryChances = loadChances;
    }
    
    /**
     * 发起广告加载
     */
    public void launch() {
        if (!loaded) {
            // The check uses the count before decrementing. With 3 chances, loads run at 3, 2 and
            // 1, and the fourth call sees 0 and reports failure, so loadChances is the total
            // number of loads.
            if (mTryChances-- > 0) {
                FlowLog.d(mTag, "launch: 发起广告加载，剩余加载次数：", mTryChances);
                mLoader.load(this);
            } else {
                FlowLog.d(mTag, "launch: 加载次数已用尽，判定为加载失败");
                // -1 is used only when no failure status was recorded, which happens when the
                // launcher starts with no chances.
                mTarget.onAdFail(mLastFailedStatus != null ? mLastFailedStatus : -1);
            }
        }
    }
    
    @Override
    public void onAdInfoFinish(boolean isCache, IAdHelper.IAdItem data) {
        super.onAdInfoFinish(isCache, data);
        // The flag is set before forwarding, so launch and later events already see the ad as
        // loaded if the target reacts synchronously.
        loaded = true;
        mTarget.onAdInfoFinish(isCache, data);
    }
    
    @Override
    public void onAdFail(int status) {
        super.onAdFail(status);
        FlowLog.d(mTag, "onAdFailed: 广告加载失败，错误码为", status);
        mLastFailedStatus = status;
        launch();
    }
    
    @Override
    public void onAdImageFinish(IAdHelper.IAdItem data) {
        super.onAdImageFinish(data);
        // Image, show, click, close and video events reach the target only after a success has
        // been forwarded.
        if (loaded) {
            mTarget.onAdImageFinish(data);
        }
    }
    
    @Override
    public void onAdShowed(Object adObj) {
        super.onAdShowed(adObj);
        if (loaded) {
            mTarget.onAdShowed(adObj);
        }
    }
    
    @Override
    public void onAdClicked(Object adObj) {
        super.onAdClicked(adObj);
        if (loaded) {
            mTarget.onAdClicked(adObj);
        }
    }
    
    @Override
    public void onAdClosed(Object adObj) {
        super.onAdClosed(adObj);
        if (loaded) {
            mTarget.onAdClosed(adObj);
        }
    }
    
    @Override
    public void onVideoPlayFinish(Object adObj) {
        super.onVideoPlayFinish(adObj);
        if (loaded) {
            mTarget.onVideoPlayFinish(adObj);
        }
    }
}

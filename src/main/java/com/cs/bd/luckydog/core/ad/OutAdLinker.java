/*
 * Forwards one ad request's platform events to an IOutLoaderListener, and uses one-shot flags so
 * that the load result and the close event are each delivered once per attached request. attach
 * binds the ad object and listener and clears both flags. The invoke methods then read the current
 * listener and ad object, so they act on whatever request was attached last. Show, click and
 * video-finish events are forwarded every time they arrive. fixCloseCallback adds an Activity
 * lifecycle fallback that raises close when the ad's activity finishes.
 */
package com.cs.bd.luckydog.core.ad;

import android.app.Activity;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.util.ActivityListenerImpl;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.lib.IAdHelper;

/**
 * 广告平台接口调用的适配层（该层能快速完成各平台回调结果适配，防止重复回调）
 */
public class OutAdLinker {
    /**
     * The fields are volatile so values written by attach or clear are visible to callbacks
     * arriving on other threads.
     */
    private volatile Object mOutAdObj;
    private volatile IAdHelper.IOutLoaderListener mOutLoaderCallback;
    private volatile boolean mOnceInvokeResult;
    private volatile boolean mOnceInvokeClosed;

    protected final String mTag;

    public OutAdLinker(String adTag) {
        mTag = adTag;
    }


    /**
     * Unlike attach, this also drops the listener, so later invoke calls do nothing until the next
     * attach.
     */
    public void clear() {
        mOutAdObj = null;
        mOutLoaderCallback = null;
        mOnceInvokeResult = false;
        mOnceInvokeClosed = false;
    }

    /**
     * Replaces only the ad object; the listener and the once-flags are left as they are.
     */
    public OutAdLinker setOutAdObj(Object obj) {
        mOutAdObj = obj;
        return this;
    }

    /**
     * 绑定某次具体的广告请求，并重置单次回调的状态
     */
    public final OutAdLinker attach(Object outAdObj, IAdHelper.IOutLoaderListener outLoaderCallback) {
        mOutAdObj = outAdObj;
        mOutLoaderCallback = outLoaderCallback;
        mOnceInvokeResult = false;
        mOnceInvokeClosed = false;
        return this;
    }


    public void invokeOutLoadSuccess(boolean isFromCache) {
        // Success and failure share mOnceInvokeResult, so whichever comes first is delivered; e.g.
        // a failure that arrives after a success is dropped.
        if (!mOnceInvokeResult) {
            mOnceInvokeResult = true;
            // Copied to a local so a concurrent clear cannot null it between the check and the
            // call.
            IAdHelper.IOutLoaderListener outCallback = mOutLoaderCallback;
            if (outCallback != null) {
                outCallback.onFinish(mOutAdObj);
            }
        }
    }

    public void invokeOutLoadFailed(int failedCode) {
        if (!mOnceInvokeResult) {
            mOnceInvokeResult = true;
            IAdHelper.IOutLoaderListener outCallback = mOutLoaderCallback;
            if (outCallback != null) {
                outCallback.onException(failedCode);
            }
        }
    }


    public void invokeOutLoaderOnAdShowed() {
        IAdHelper.IOutLoaderListener outCallback = mOutLoaderCallback;
        if (outCallback != null) {
            outCallback.onAdShowed(mOutAdObj);
        }
    }

    public void invokeOutLoaderOnAdClicked() {
        IAdHelper.IOutLoaderListener outCallback = mOutLoaderCallback;
        if (outCallback != null) {
            outCallback.onAdClicked(mOutAdObj);
        }
    }

    public void invokeOutLoaderOnAdClosed() {
        // Close has its own flag, so it can follow a result and is still delivered only once when
        // both a platform callback and the fallback fire.
        if (!mOnceInvokeClosed) {
            mOnceInvokeClosed = true;
            IAdHelper.IOutLoaderListener outCallback = mOutLoaderCallback;
            if (outCallback != null) {
                outCallback.onAdClosed(mOutAdObj);
            }
        }
    }

    public void invokeOutLoaderOnAdVideoPlayFinish() {
        IAdHelper.IOutLoaderListener outCallback = mOutLoaderCallback;
        if (outCallback != null) {
            outCallback.onAdVideoPlayFinish(mOutAdObj);
        }
    }


    /**
     * 兜底手段，当有一些广告没有对关闭做出回调，手动监听其 Activity 的生命周期，兜底触发关闭方法（内部还是会确保触发一次）
     */
    protected void fixCloseCallback(final String tag, final Class actClz) throws Throwable {
        LuckyDogCore.getInstance().getApp().registerActivityLifecycleCallbacks(new ActivityListenerImpl() {
            @Override
            public void onActivityPaused(final Activity activity) {
                super.onActivityPaused(activity);
                // A pause counts only when the activity is finishing, so an ad that stays open is
                // not closed. Classes are compared exactly, so a subclass of actClz does not
                // match. If both the pause and the destroy callbacks fire, the close flag
                // suppresses the second.
                if (activity.isFinishing()) {
                    if (activity.getClass() == actClz) {
                        LogUtils.d(tag, "onActivityPaused: 监听到 ", actClz, " 的界面关闭，主动触发 close 方法");
                        invokeOutLoaderOnAdClosed();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                if (activity.getClass() == actClz) {
                    LogUtils.d(tag, "onActivityDestroyed: 监听到 ", actClz, " 的界面关闭，主动触发 close 方法");
                    invokeOutLoaderOnAdClosed();
                }
            }
        });
    }

}

/*
 * Drives one ad slot through a state machine of AdState objects and fans events out to registered
 * listeners. The requester itself is the IAdListener handed to loaders: load results and failures
 * go to the current state, while show, click, close and video events go straight to the listeners.
 * Public prepare, reset and destroy calls are likewise delegated to the current state, which moves
 * on through StateCtrl. Loading runs through an IAdLauncher, which is direct by default and
 * retrying after setRetry.
 */
package flow.frame.ad.requester;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;

import flow.frame.activity.ILifeCycle;
import flow.frame.activity.LifeCycleImpl;
import flow.frame.ad.opt.AbsAdOpt;
import flow.frame.lib.AdHook;
import flow.frame.lib.Env;
import flow.frame.lib.IAdHelper;
import flow.frame.lib.IAdHook;
import flow.frame.util.DataUtil;
import flow.frame.util.FlowLog;
import flow.frame.util.StateCtrl;
import flow.frame.util.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequester extends AdListenerImpl {

    public final String mTag;
    final int mAdId;
    protected final Context mContext;
    protected final List<AbsAdOpt> mAdOpts;
    protected final Env mEnv;
    private final StateCtrl<AdState> mCtrl;
    private final MultiAdRequesterListener mListeners = new MultiAdRequesterListener();
    /**
     * Keyed labels, created on the first keyed setLabel; mLabel is a separate unkeyed label.
     */
    private Map<String, Object> mLabels;
    public Object mLabel;
    /**
     * Code of the most recent onAdFail, recorded whatever the state; null until the first failure.
     */
    private Integer mLastAdFailedCode;

    /**
     * Default launcher: hands the requester to the loader once, with no retry.
     */
    private static final IAdLauncher LAUNCHER = new IAdLauncher() {
        @Override
        public void launch(IAdHelper.IAdLoader loader, AdRequester requester) {
            loader.load(requester);
        }
    };

    private IAdLauncher mLauncher = LAUNCHER;

    public Context getContext() {
        return mContext;
    }

    public int getAdId() {
        return mAdId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"mAdId\":").append(mAdId);
        sb.append(",\"mTag\":\"").append(mTag).append('\"');
        sb.append(",\"mState\":").append(mCtrl.getCurrent().mTag);
        sb.append('}');
        return sb.toString();
    }

    public AdRequester(String tag, Context ctx, Env env, int adId, AbsAdOpt... opts) {
        // The hash code makes the tag unique per instance: tag "home" with adId 5 gives
        // "home_adId5_" followed by the hash, and states extend it with their class name.
        mTag = tag + "_adId" + adId + "_" + hashCode();
        mContext = ctx;
        mAdId = adId;
        mEnv = env;

        int len = DataUtil.getSize(opts);
        //校验
        if (len == 0) {
            throw new IllegalArgumentException();
        }

        // Without an AdHook in the running environment the empty hook is used, and each option
        // goes through acceptAd of whichever hook is in place.
        IAdHook adHook = IAdHook.EMPTY;
        try {
            //过滤
            adHook = AdHook.getInstance();
        } catch (Throwable e) {
            FlowLog.e(mTag, "onAdInfoFinish: 当前运行环境不存在 AdHook 实现类，使用空实现替代", e);
        }
        mAdOpts = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            AbsAdOpt opt = opts[i];
            if (adHook.acceptAd(opt)) {
                mAdOpts.add(opt);
            }
        }
        FlowLog.d(mTag, "AdRequester: 创建对象，使用 adId = " + adId);
        // The callback gives each state the controller hands it a link to this requester and its
        // tag; the controller starts in IdleState.
        mCtrl = new StateCtrl<>(new Callback<AdState>() {
            @Override
            public void onCall(AdState adState) {
                adState.setup(AdRequester.this);
            }
        });
        mCtrl.start(IdleState.class);

        // onAttach runs only for accepted options, and only after the state machine is ready.
        for (AbsAdOpt opt : mAdOpts) {
            opt.onAttach(this);
        }
    }

    /**
     * Returns the first option whose canHandle says true; an option that throws is logged and
     * skipped, and null means none matched.
     */
    AbsAdOpt findOpt(Object adObj) {

        AbsAdOpt lastUseAbleOpt = null;
        for (AbsAdOpt opt : mAdOpts) {
            try {
                if (!opt.canHandle(adObj)) {
                    continue;
                }
                lastUseAbleOpt = opt;
                break;
            } catch (Throwable e) {
                FlowLog.d(mTag, "findOpt: 检查可用的 opt 时发生异常，检查项为：" + opt, e);
            }
        }
        return lastUseAbleOpt;
    }

    public LoadedAd getLoadedAd() {
        AdState cur = mCtrl.getCurrent();
        return cur.getLoadedAd();
    }

    public boolean isIdle() {
        AdState current = mCtrl.getCurrent();
        return current instanceof IdleState;
    }

    public boolean isLoading() {
        AdState current = mCtrl.getCurrent();
        return current instanceof LoadingState;
    }

    public boolean isLoaded() {
        AdState current = mCtrl.getCurrent();
        return current instanceof LoadedState;
    }

    public boolean isDestroyed() {
        AdState current = mCtrl.getCurrent();
        return current instanceof DestroyedState;
    }

    @Override
    public final void onAdInfoFinish(boolean isCache, IAdHelper.IAdItem adItem) {
        super.onAdInfoFinish(isCache, adItem);
        AdState cur = mCtrl.getCurrent();
        cur.onAdInfoFinish(adItem);
    }

    public Integer getLastAdFailedCode() {
        return mLastAdFailedCode;
    }

    @Override
    public final void onAdFail(int errCode) {
        super.onAdFail(errCode);
        // Recorded before delegating, so getLastAdFailedCode reflects failures even in states that
        // ignore them.
        mLastAdFailedCode = errCode;
        AdState cur = mCtrl.getCurrent();
        cur.onAdFail(errCode);
    }

    /**
     * Called by AdState when an ad arrives outside LoadingState; the option that handles the ad
     * object destroys it, or an error is logged if none does.
     */
    void onAdLoadedInErrState(AdState cur, IAdHelper.IAdItem item) {
        FlowLog.d(cur.mTag, "onAdLoadedInErrState: 异常状态主动销毁广告");
        Object adObj = item.getAdObject();
        AbsAdOpt opt = findOpt(adObj);
        if (opt != null) {
            opt.destroy(this, adObj);
            FlowLog.d(cur.mTag, "onAdLoadedInErrState: 主动销毁结束");
        } else {
            FlowLog.e(cur.mTag, "onAdLoadedInErrState: 无找到能够处理", adObj, "的opt，销毁失败");
        }
    }


    void onAdFailedInErrState(AdState cur, int errCode) {

    }

    /**
     * prepare, destroy and reset act per state: IdleState starts loading when the network is up,
     * and the base AdState returns false.
     */
    public boolean prepare() {
        AdState cur = mCtrl.getCurrent();
        return cur.prepare();
    }

    public void destroy() {
        AdState cur = mCtrl.getCurrent();
        cur.destroy();
    }

    public boolean reset() {
        AdState cur = mCtrl.getCurrent();
        return cur.reset();
    }

    public AdRequester setRetry(@IntRange(from = 1) int retryTimes) {
        // The launcher receives one more than the retry count, so setRetry(2) passes 3.
        return setLauncher(RetryAdLauncher.newLauncher(mTag, retryTimes + 1));
    }

    public AdRequester setLauncher(IAdLauncher launcher) {
        mLauncher = launcher;
        return this;
    }

    protected void launchLoader(IAdHelper.IAdLoader loader) {
        mLauncher.launch(loader, this);
    }

    /**
     * 清空所有入参回调
     */
    public void clear() {
        FlowLog.d(mTag, "clear 清空回调");
        mListeners.clear();
    }

    public AdRequester add(Listener listener) {
        mListeners.add(listener);
        return this;
    }

    public boolean contains(Listener listener) {
        return mListeners.contains(listener);
    }

    public boolean remove(Listener listener) {
        return mListeners.remove(listener);
    }

    /**
     * DestroyedState calls performDestroyed; these three methods pass outcomes on to the listener
     * group.
     */
    public void performAdLoaded(LoadedAd loadedAd) {
        mListeners.onAdLoaded(this, loadedAd);
    }

    public void performAdFailed(int errCode) {
        mListeners.onAdFailed(this, errCode);
    }

    public void performDestroyed() {
        mListeners.onAdDestroyed(this);
    }

    @Override
    public void onAdShowed(Object adView) {
        super.onAdShowed(adView);
        FlowLog.d(mTag, "onAdShowed: ");
        mListeners.onAdShown(this);
    }

    @Override
    public void onAdClosed(Object adView) {
        super.onAdClosed(adView);
        FlowLog.d(mTag, "onAdClosed: ");
        mListeners.onAdClosed(this);
    }

    @Override
    public void onAdClicked(Object adView) {
        super.onAdClicked(adView);
        FlowLog.d(mTag, "onAdClicked: ");
        // The click statistic is uploaded before the listeners hear of the click; without a loaded
        // ad it is only logged.
        uploadAdClicked();
        mListeners.onAdClicked(this);
    }

    @Override
    public void onVideoPlayFinish(Object adObj) {
        super.onVideoPlayFinish(adObj);
        FlowLog.d(mTag, "onVideoPlayFinish: ");
        mListeners.onAdVideoFinished(this);
    }

    /**
     * With joinInDestroy the requester is destroyed when the lifecycle ends; either way the
     * returned listener is added and detaches itself on that same destroy event.
     */
    public AutoAdRequesterListener auto(ILifeCycle activity, boolean joinInDestroy) {
        if (joinInDestroy) {
            activity.register(new LifeCycleImpl() {

                @Override
                public void onDestroy() {
                    super.onDestroy();
                    AdRequester.this.destroy();
                }

            });
        }

        AutoAdRequesterListener listener = new AutoAdRequesterListener(activity, this);
        add(listener);
        return listener;
    }

    /**
     * Succeeds only while the current state reports a loaded ad; the base AdState reports none, so
     * an idle requester returns false.
     */
    public boolean uploadAdShow() {
        LoadedAd loadedAd = getLoadedAd();
        boolean result;
        if (loadedAd != null) {
            FlowLog.w(mTag, "uploadAdShow: 调用上传广告展示统计");
            loadedAd.uploadAdShow();
            result = true;
        } else {
            FlowLog.w(mTag, "uploadAdShow: 调用上传广告展示统计，但是广告还未加载好");
            result = false;
        }
        return result;
    }

    public boolean uploadAdClicked() {
        LoadedAd loadedAd = getLoadedAd();
        boolean result;
        if (loadedAd != null) {
            FlowLog.w(mTag, "uploadAdClicked: 调用上传广告点击统计");
            loadedAd.uploadAdClicked();
            result = true;
        } else {
            FlowLog.w(mTag, "uploadAdClicked: 调用上传广告点击统计，但是广告还未加载好");
            result = false;
        }
        return result;
    }

    public AdRequester setLabel(Object label) {
        mLabel = label;
        return this;
    }

    public Object getLabel() {
        return mLabel;
    }

    public AdRequester setLabel(String key, Object object) {
        // The map is created lazily, and a repeated key overwrites the earlier value.
        if (mLabels == null) {
            mLabels = new HashMap<>();
        }
        mLabels.put(key, object);
        return this;
    }

    @Nullable
    public Object getLabel(String key) {
        return DataUtil.get(mLabels, key);
    }

    public void notifyVideoFinished() {
        mListeners.notifyVideoFinished();
    }

    /**
     * Empty callbacks, so listeners override only the events they need.
     */
    public static abstract class Listener {

        public void onAdLoaded(AdRequester requester, LoadedAd loadedAd) {

        }

        public void onAdFailed(AdRequester requester, int errCode) {

        }

        public void onAdShown(AdRequester requester) {

        }

        public void onAdClicked(AdRequester requester) {

        }

        public void onAdClosed(AdRequester requester) {

        }

        public void onAdVideoFinished(AdRequester requester) {

        }

        public void onAdDestroyed(AdRequester requester) {

        }
    }

    /**
     * Strategy for starting a loader; replaced through setLauncher or setRetry.
     */
    public interface IAdLauncher {
        void launch(IAdHelper.IAdLoader loader, AdRequester requester);
    }
}

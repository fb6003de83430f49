/*
 * Base state for AdRequester's state machine, holding the requester and a per-state log tag set by
 * setup. By default it treats load results as unexpected outside LoadingState, refuses prepare and
 * reset, and moves to DestroyedState on destroy.
 */
package flow.frame.ad.requester;

import android.support.annotation.Nullable;

import flow.frame.lib.IAdHelper;
import flow.frame.util.FlowLog;
import flow.frame.util.StateCtrl;

public abstract class AdState extends StateCtrl.State {

    AdRequester mAdRequester;
    String mTag;

    @Override
    public void onStart(@Nullable Object params) {
        super.onStart(params);
        FlowLog.d(mTag, "onStart");
    }

    void setup(AdRequester requester) {
        mAdRequester = requester;
        // For example, requester tag "home_adId5_77" gives "home_adId5_77_IdleState".
        mTag = mAdRequester.mTag + "_" + this.getClass().getSimpleName();
        FlowLog.d(mTag, "AdState: 创建实例");
    }

    @Nullable
    public LoadedAd getLoadedAd() {
        return null;
    }

    void onAdInfoFinish(IAdHelper.IAdItem item) {
        // Only LoadingState expects a result; any other state hands the item to the requester,
        // which destroys the ad object through its option.
        if (!(this instanceof LoadingState)) {
            FlowLog.w(mTag, "onAdInfoFinish: 警告，广告在异常状态时返回:", item);
            mAdRequester.onAdLoadedInErrState(this, item);
        } else {
            FlowLog.d(mTag, "onAdInfoFinish: 加载到广告item:", item);
        }
    }

    void onAdFail(int errCode) {
        if (!(this instanceof LoadingState)) {
            FlowLog.d(mTag, "onAdFail: 警告，广告在异常状态时失败：", errCode);
            mAdRequester.onAdFailedInErrState(this, errCode);
        } else {
            FlowLog.d(mTag, "onAdFail: 广告加载异常：", errCode);
        }
    }

    boolean prepare() {
        FlowLog.d(mTag, "prepare: ");
        return false;
    }

    boolean reset() {
        FlowLog.d(mTag, "reset: ");
        return false;
    }

    void destroy() {
        FlowLog.d(mTag, "destroy: ");
        // Skipping the move when already destroyed keeps DestroyedState.onStart, and its listener
        // notification, from running twice.
        if (!(this instanceof DestroyedState)) {
            moveTo(DestroyedState.class);
        }
    }
}

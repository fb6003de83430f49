/*
 * Runs the spin-first slot flow: onStart shows the slot machine and spins it toward the given
 * raffle result, and the action button serves as the stop button. When the spin ends, an automatic
 * finish shows the reward dialog, for which this class is the listener, while a manual stop goes
 * straight to the ad-or-save decision. Ad and save callbacks then move through the reload state to
 * the ready state, and closing the dialog finishes the activity. The click handler and the
 * spin-completion callback share mIsManualComplete and mLastClickTime.
 */
package com.cs.bd.luckydog.core.activity.slot.state.spin_first;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.slot.dialog.SpinSlotRewardDialog;
import com.cs.bd.luckydog.core.activity.slot.state.AbsSlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReadySlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReloadSlotState;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;

/**
 * 老虎机转动优先的状态
 */
public class SpinSlotState extends AbsSlotState implements SpinSlotRewardDialog.Listener {
    public static final String TAG = "SpinSlotState";
    private RaffleResp mSlotResult;
    /**
     * Minimum gap in milliseconds between accepted action-button clicks.
     */
    private static final long INTERVAL_AD_CLICK = 2000;
    /**
     * Set by an accepted click and cleared in onStart; onSlotCompleted reads it to decide whether
     * the reward dialog is skipped.
     */
    private boolean mIsManualComplete;
    private long mLastClickTime;

    public SpinSlotState() {
        super(TAG);
    }

    @Override
    public void onStart(@Nullable Object params) {
        super.onStart(params);
        mStrategy.showSlot();
        mSlotResult = (RaffleResp) params;
        // Without a result there is nothing to spin toward, so the activity is closed instead.
        if (mSlotResult == null) {
            mDelegate.finish();
        } else {
            // Cleared for each new spin, so a stop from an earlier round cannot skip this round's
            // reward dialog.
            mIsManualComplete = false;
            setSpinState(true);
            mStrategy.getSlotMachineView().start(mSlotResult);
            Statistics.uploadShowPopupWindow(mResContext, "3");
        }
    }

    @Override
    public void onActionButtonClick() {
        super.onActionButtonClick();
        long cur = System.currentTimeMillis();
        // With an accepted click at 10000 ms, a click at 11500 ms is ignored and one at 12000 ms
        // is accepted; mLastClickTime starts at 0, so the first click passes.
        if (cur - mLastClickTime >= INTERVAL_AD_CLICK) {
            setSpinState(false);
            mIsManualComplete = true;
            LogUtils.i(mTag, "老虎机转动手动完成");
            //2s之内，不可再次点击触发stop
            Statistics.uploadClickPopupWindow(mResContext, mStrategy.getCurrentStyle());
            mLastClickTime = cur;
        }
    }

    //老虎机转动结束
    @Override
    public void onSlotCompleted(RaffleResp slotResult) {
        super.onSlotCompleted(slotResult);
        LogUtils.i(mTag, "老虎机转动完成,是否是自动完成:" + !mIsManualComplete);
        // An automatic finish lets the user claim or close through the dialog; a manual stop skips
        // the dialog and runs the ad-or-save decision on the stored result.
        if (!mIsManualComplete) {
            showRewardDialog(slotResult);
        } else {
            handleResult(mSlotResult);
        }

        // On both paths the button is made clickable again and given its normal spin background.
        TextView actionButton = mStrategy.getActionButton();
        actionButton.setClickable(true);
        if (LuckyDogCore.getInstance().getParams().isBubbleDragon()) {
            actionButton.setBackgroundResource(R.drawable.btn_spin_slot_bubble);
        } else {
            actionButton.setBackgroundResource(R.drawable.btn_spin_slot2);
        }
    }

    /**
     * Both branches show the stop label; true makes the button a clickable stop button, and false
     * leaves it unclickable with the normal background until onSlotCompleted re-enables it.
     */
    private void setSpinState(boolean canSpin) {
        TextView actionButton = mStrategy.getActionButton();
        actionButton.setText(BTN_STOP);
        if (canSpin) {
            actionButton.setEnabled(true);
            actionButton.setClickable(true);
            if (LuckyDogCore.getInstance().getParams().isBubbleDragon()) {
                actionButton.setBackgroundResource(R.drawable.btn_spin_slot_bubble_stop);
            } else {
                actionButton.setBackgroundResource(R.drawable.btn_spin_slot2_stop);
            }
        } else {
            actionButton.setClickable(false);
            if (LuckyDogCore.getInstance().getParams().isBubbleDragon()) {
                actionButton.setBackgroundResource(R.drawable.btn_spin_slot_bubble);
            } else {
                actionButton.setBackgroundResource(R.drawable.btn_spin_slot2);
            }
        }
    }

    private void showRewardDialog(RaffleResp slotResult) {
        SpinSlotRewardDialog slotRewardDialog = new SpinSlotRewardDialog(mDelegate, "3");
        slotRewardDialog.setRewardResult(slotResult);
        slotRewardDialog.setListener(this);
        slotRewardDialog.show();
    }

    @Override
    public void onDirectClose(String pushClose) {
        LogUtils.i(mTag, "奖励界面展示回调，点击关闭,未领取奖励");
        mDelegate.finish();
    }

    @Override
    public void onGetAward(RaffleResp slotResult) {
        LogUtils.i(mTag, "奖励界面展示回调，点击领奖");
        handleResult(slotResult);
        Statistics.uploadClickReward(mResContext, "3");
    }

    /**
     * Passes the first event's id to the strategy's ad check; if an ad is due, saving waits for
     * onAdRewarded, otherwise the reward is saved now.
     */
    private void handleResult(RaffleResp slotResult) {
        boolean needShow = mSlotStrategyFun.getSlotStrategy().needShowAd(mResContext, slotResult, slotResult.getFirstEvent().getId());
        LogUtils.i(mTag, "ab是否出广告:" + needShow);
        if (needShow) {
            mSlotDataFun.showAd();
        } else {
            mSlotDataFun.saveSlotReward(slotResult);
        }
    }


    @Override
    public void onAdRewarded() {
        super.onAdRewarded();
        LogUtils.i(mTag, "收到广告回调，已完整看完视频并关闭广告");
        mSlotDataFun.saveSlotReward(mSlotResult);
    }

    @Override
    public void onAdInterrupted() {
        super.onAdInterrupted();
        LogUtils.i(mTag, "未收到广告回调，没有看完视频并关闭广告");
        // An unfinished ad saves nothing and sends the flow back through reload to ready.
        moveTo(ReloadSlotState.class, ReadySlotState.class);
    }

    @Override
    public void onSlotRewardSaved(RaffleResp slotResult) {
        super.onSlotRewardSaved(slotResult);
        LogUtils.i(mTag, "记录用户的奖励，已执行完毕");
        moveTo(ReloadSlotState.class, ReadySlotState.class);
    }
}

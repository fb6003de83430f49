/*
 * Drives the reward-first step of the slot flow: it takes the raffle result passed to onStart,
 * shows a reward dialog for it, then reacts to the dialog and to ad callbacks. Claiming the award
 * either shows an ad or saves the reward at once, depending on the strategy's ad check. A
 * completed ad saves the reward, an interrupted ad returns to the ready state with the same
 * result, and a missing ad closes the activity. Once the reward is saved, the slot is shown again
 * and the flow moves through the reload state toward the ready state.
 */
package com.cs.bd.luckydog.core.activity.slot.state.reward_first;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.slot.dialog.SlotRewardDialog;
import com.cs.bd.luckydog.core.activity.slot.state.AbsSlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReadySlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReloadSlotState;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;

public class RewardStartState extends AbsSlotState {
    public static final String TAG = "RewardStartState";
    /**
     * Result passed to onStart; it is the reward that gets saved, whether or not an ad was shown.
     */
    private RaffleResp mSlotResult;

    public RewardStartState() {
        super(TAG);
    }

    @Override
    public void onStart(@Nullable Object params) {
        super.onStart(params);
        mSlotResult = (RaffleResp) params;
        // A missing result is a precondition failure here, so the state fails fast instead of
        // showing an empty dialog.
        if (mSlotResult == null) {
            throw new IllegalStateException();
        }
        showRewardDialog();
    }

    private void showRewardDialog() {
        SlotRewardDialog slotRewardDialog = new SlotRewardDialog(mDelegate,
                mStrategy.getCurrentStyle());
        slotRewardDialog.setRewardResult(mSlotResult);
        slotRewardDialog.setListener(new SlotRewardDialog.Listener() {
            @Override
            public void onDirectClose(String pushClose) {
                mDelegate.finish();
            }

            @Override
            public void onGetAward(RaffleResp slotResult) {
                boolean needShow = mSlotStrategyFun.getSlotStrategy().needShowAd(mResContext, slotResult, slotResult.getFirstEvent().getId());
                LogUtils.d(mTag, "ab是否需要广告:",needShow);

                if (needShow) {
                    mSlotDataFun.showAd();
                } else {
                    mSlotDataFun.saveSlotReward(mSlotResult);
                }
            }
        });
        slotRewardDialog.show();
        Statistics.uploadShowPopupWindow(mActivity, mStrategy.getCurrentStyle());
    }

    @Override
    public void onAdRewarded() {
        super.onAdRewarded();
        mSlotDataFun.saveSlotReward(mSlotResult);
    }

    @Override
    public void onAdInterrupted() {
        super.onAdInterrupted();
        moveTo(ReadySlotState.class, mSlotResult);
    }

    @Override
    public void onNoAd() {
        super.onNoAd();
        LogUtils.d(TAG, "不存在缓存广告， 直接关闭");
        mDelegate.finish();
    }

    @Override
    public void onSlotRewardSaved(RaffleResp slotResult) {
        super.onSlotRewardSaved(slotResult);
        mStrategy.showSlot();
        moveTo(ReloadSlotState.class, ReadySlotState.class);
    }
}

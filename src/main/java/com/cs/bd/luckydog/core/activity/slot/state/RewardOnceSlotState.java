/*
 * Handles a single won reward and always ends by finishing the host. On start it shows the reward
 * dialog for the passed RaffleResp. Closing the dialog finishes at once, while taking the award
 * saves the reward. When the reward is saved or a limit is reached, the strategy decides whether
 * an ad follows. Any ad outcome then finishes the host.
 */
package com.cs.bd.luckydog.core.activity.slot.state;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.slot.dialog.SlotRewardDialog;
import com.cs.bd.luckydog.core.activity.slot.strategy.SlotViewStrategies;
import com.cs.bd.luckydog.core.http.bean.ITimestampHolder;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;

public class RewardOnceSlotState extends AbsSlotState {
	public static final String TAG = "RewardOnceSlotState";
	private RaffleResp mSlotResult;

	public RewardOnceSlotState() {
		super(TAG);
	}

	@Override
	public void onStart(@Nullable Object params) {
		super.onStart(params);
		// The parameter must be the RaffleResp to reward; without one the state can't work, so it
		// throws.
		mSlotResult = (RaffleResp) params;
		if (mSlotResult == null) {
			throw new IllegalStateException();
		}
		showRewardDialog();
	}

	private void showRewardDialog() {
		SlotRewardDialog dialog = new SlotRewardDialog(mDelegate, mStrategy.getCurrentStyle());
		dialog.setRewardResult(mSlotResult);
		dialog.setListener(new SlotRewardDialog.Listener() {
			@Override
			public void onDirectClose(String closeType) {
				mDelegate.finish();
			}

			@Override
			public void onGetAward(RaffleResp resp) {
				// Saves the result stored at start, not the dialog's argument; onSlotRewardSaved
				// follows.
				mSlotDataFun.saveSlotReward(mSlotResult);
			}
		});
		dialog.show();
		Statistics.uploadShowPopupWindow(mActivity, mStrategy.getCurrentStyle());
	}


	@Override
	public void onReachLimitation(ITimestampHolder config, int eventId) {
		boolean needShowAd = mSlotStrategyFun.getSlotStrategy().needShowAd(mResContext, config, eventId);
		LogUtils.d(mTag, "ab是否需要广告:", needShowAd);
		// showAd runs only when an ad is needed; if it returns false, nothing will call back, so
		// the host finishes now.
		if (!needShowAd || !mSlotDataFun.showAd()) {
			mDelegate.finish();
		}
	}

	@Override
	public void onSlotRewardSaved(RaffleResp slotResult) {
		super.onSlotRewardSaved(slotResult);
		SlotViewStrategies strategy = mSlotStrategyFun.getSlotStrategy();
		boolean needShowAd = strategy.needShowAd(mResContext, slotResult, slotResult.getFirstEvent().getId());
		LogUtils.d(mTag, "ab是否需要广告:", needShowAd);
		if (!needShowAd || !mSlotDataFun.showAd()) {
			mDelegate.finish();
		}
	}

	@Override
	public void onAdRewarded() {
		super.onAdRewarded();
		mDelegate.finish();
	}

	@Override
	public void onAdInterrupted() {
		super.onAdInterrupted();
		mDelegate.finish();
	}

	@Override
	public void onNoAd() {
		super.onNoAd();
		mDelegate.finish();
	}

}

/*
 * Idle state that waits for the user to press the action button. On start it shows the slot,
 * enables the button with the free-spin count and uploads show statistics. On a click it spins
 * right away if no ad is needed; otherwise it shows an ad, at most once per 2000 ms. A rewarded ad
 * starts the spin. A completed spin saves the reward, then a reload picks a new result and returns
 * to this state.
 */
package com.cs.bd.luckydog.core.activity.slot.state.common;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.slot.state.AbsSlotState;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;

public class ReadySlotState extends AbsSlotState {
	public static final String TAG = "ReadySlotState";
	/**
	 * Starts at 0, so the first click that needs an ad always passes the throttle.
	 */
	private long mLastClickShowAd;
	private RaffleResp mSlotResult;
	private static final long INTERVAL_AD_CLICK = 2000;

	public ReadySlotState() {
		super(TAG);
	}

	@Override
	public void onStart(@Nullable Object params) {
		super.onStart(params);
		mStrategy.showSlot();
		mSlotResult = (RaffleResp) params;
		if (mSlotResult == null) {
			throw new IllegalStateException();
		}
		enableAction(mSlotResult);
		// Style "1" also counts as a popup show.
		if("1".equals(mStrategy.getCurrentStyle())) {
			Statistics.uploadShowPopupWindow(mResContext, "1");
		}
		Statistics.uploadShowSlot(mResContext, mStrategy.getCurrentStyle());
	}

	@Override
	public void onActionButtonClick() {
		super.onActionButtonClick();
		RaffleResp slotResult = mSlotResult;
		if (slotResult == null) {
			throw new IllegalStateException();
		}
		boolean needShowAd = mSlotStrategyFun.getSlotStrategy().needShowAd(
				mResContext,
				slotResult,
				slotResult.getFirstEvent().getId());
		if(!needShowAd) {
			startSlotAndDisableAction(slotResult);
		} else {
			long now = System.currentTimeMillis();
			// E.g. an ad shown at 10,000 ms makes a click at 11,500 ms do nothing, while one at
			// 12,000 ms shows again.
			if(now - mLastClickShowAd >= INTERVAL_AD_CLICK) {
				mSlotDataFun.showAd();
				mLastClickShowAd = now;
			}
		}
		// Uploaded for every click, whether it spun, showed an ad or was throttled.
		Statistics.uploadClickSlot(mResContext, mStrategy.getCurrentStyle(), "1");
	}


	@Override
	public void onAdRewarded() {
		super.onAdRewarded();
		if (mSlotResult != null) {
			startSlotAndDisableAction(mSlotResult);
		}
	}

	@Override
	public void onSlotCompleted(RaffleResp result) {
		super.onSlotCompleted(result);
		LogUtils.i(mTag, "老虎机转动完毕，执行数据库插入");
		mSlotDataFun.saveSlotReward(result);
	}

	@Override
	public void onSlotRewardSaved(RaffleResp slotResult) {
		super.onSlotRewardSaved(slotResult);
		moveTo(ReloadSlotState.class, ReadySlotState.class);
	}
}

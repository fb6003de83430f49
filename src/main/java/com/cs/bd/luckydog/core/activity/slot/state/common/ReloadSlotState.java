/*
 * Asks the data side for a new raffle result with pickSlot, then waits for onSlotPicked. Its
 * parameter is the class of the state to enter next, and the picked result goes to that state. On
 * the first entry after the activity opens, a strategy that rewards after ads can instead finish
 * the host.
 */
package com.cs.bd.luckydog.core.activity.slot.state.common;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.slot.ISloStrategyEvent;
import com.cs.bd.luckydog.core.activity.slot.state.AbsSlotState;
import com.cs.bd.luckydog.core.activity.slot.strategy.SlotViewStrategies;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.util.LogUtils;

/**
 * 此状态专门用于进行老虎机的抽取
 */
public class ReloadSlotState extends AbsSlotState {
	public static final String TAG = "ReloadSlotState";
	private Class<? extends AbsSlotState> mNextState;

	public ReloadSlotState() {
		super(TAG);
	}

	@Override
	public Class<? extends AbsSlotState> getNextState() {
		// Reports the class stored from the start parameter.
		return mNextState;
	}

	@Override
	public void onStart(@Nullable Object params) {
		super.onStart(params);
		// The parameter must be a state class, such as the ReadySlotState.class passed by
		// OneShotState and ReadySlotState.
		mNextState = (Class<? extends AbsSlotState>) params;
		mSlotDataFun.pickSlot();
	}

	@Override
	public void onSlotPicked(RaffleResp slotResult) {
		super.onSlotPicked(slotResult);
		// If the strategy needs an ad but none is loaded on this first entry, the host finishes
		// and no state change follows.
		if (getStartStamp() == 1) { //刚打开Activity
			SlotViewStrategies slotStrategy = mStrategy.getEvent(ISloStrategyEvent.class).getSlotStrategy();
			boolean rewardAfterAd = slotStrategy.isRewardAfterAd();
			if (rewardAfterAd) {
				boolean needShowAd = slotStrategy.needShowAd(mResContext, slotResult, slotResult.getFirstEvent().getId());
				boolean hasLoadedAd = mSlotDataFun.getAd().hasAnyLoaded();
				if(needShowAd && !hasLoadedAd) {
					LogUtils.e(TAG, "onSlotPicked: Ab要求广告但首次进入本界面时不存在广告，立即关闭");
					mDelegate.finish();
					return;
				}
			}
		}
		moveTo(mNextState, slotResult);
	}
}

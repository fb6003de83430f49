/*
 * Spins once at once with the passed result. When the spin completes it saves the reward. After
 * the save it reloads a new raffle and then enters ReadySlotState.
 */
package com.cs.bd.luckydog.core.activity.slot.state.common;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.slot.state.AbsSlotState;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.util.LogUtils;

public class OneShotState extends AbsSlotState {
	public static final String TAG = "OneShotState";

	public OneShotState() {
		super(TAG);
	}

	@Override
	public void onStart(@Nullable Object params) {
		super.onStart(params);
		mStrategy.showSlot();
		// The parameter must be the RaffleResp to spin; null throws.
		RaffleResp slotResult = (RaffleResp) params;
		if (slotResult == null) {
			throw new IllegalStateException();
		}
		enableAction(slotResult);
		startSlotAndDisableAction(slotResult);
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
		// ReloadSlotState takes the class of its next state as its parameter.
		moveTo(ReloadSlotState.class, ReadySlotState.class);
	}
}

/*
 * Waits until the next day after a limit was reached, then moves to the state given in Params. The
 * slot is shown with the button disabled while the button itself runs the countdown. When the
 * countdown ends, the stored next state and its parameter are applied.
 */
package com.cs.bd.luckydog.core.activity.slot.state.common;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.slot.state.AbsSlotState;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.util.TimeUtils;

public class CountDownState extends AbsSlotState {
	public static final String TAG = "CountDownState";
	private Params mParams;

	public CountDownState() {
		super(TAG);
	}

	@Override
	public void onStart(@Nullable Object params) {
		super.onStart(params);
		// Params is required; onCountDownFinished relies on it being stored here.
		mParams = (Params) params;
		if (mParams == null) {
			throw new IllegalStateException();
		}
		mStrategy.showSlot();
		disableAction();
		long stamp = mParams.mCurRealTimestamp;
		long now = stamp;
		// Wait until just past the start of the next day
		long tomorrow = TimeUtils.getDayStart(now) + 86400000L;
		// At 23:00:00 the day start plus a day is 3,600,000 ms ahead, so the wait is 3,600,100 ms.
		long wait = tomorrow - now + 100;
		LogUtils.d(mTag, "onStart: 开始倒计时", wait);
		mStrategy.getActionButton().startCountDownByLength(wait);
	}

	@Override
	public void onCountDownFinished() {
		super.onCountDownFinished();
		// The parameter can be null when Params was built with the two-argument constructor.
		moveTo(mParams.mNextState, mParams.mNextStateParams);
	}

	/**
	 * Holds the time to count from, taken from the server-mapped clock, plus the state to enter
	 * afterwards and its optional parameter.
	 */
	public static class Params {
		final long mCurRealTimestamp;
		final Class<? extends AbsSlotState> mNextState;
		final Object mNextStateParams;

		public Params(long curRealTimestamp, Class<? extends AbsSlotState> nextState) {
			this(curRealTimestamp, nextState, null);
		}

		public Params(long curRealTimestamp, Class<? extends AbsSlotState> nextState, @Nullable Object nextStateParams) {
			mCurRealTimestamp = curRealTimestamp;
			mNextState = nextState;
			mNextStateParams = nextStateParams;
		}
	}
}

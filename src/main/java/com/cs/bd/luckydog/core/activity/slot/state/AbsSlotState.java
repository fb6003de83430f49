/*
 * Base class for the slot-machine screen's states, each run by a StateCtrl counting state. The
 * screen forwards events to the current state: raffle picked, ad rewarded or interrupted, no ad,
 * button click, spin started or completed, countdown finished, reward saved, limit reached and
 * activity finished. Here most of these only log. Activity finish moves to DestroyedSlotState, and
 * a reached limit moves to CountDownState. setup binds the strategy, activity, resource context,
 * host and both event interfaces, and subclasses use these in onStart, so setup has to run first.
 * The helpers spin the machine and switch the action button between disabled and free-spin modes.
 */
package com.cs.bd.luckydog.core.activity.slot.state;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.slot.ISloStrategyEvent;
import com.cs.bd.luckydog.core.activity.slot.ISlotDataEvent;
import com.cs.bd.luckydog.core.activity.slot.state.common.CountDownState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReadySlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReloadSlotState;
import com.cs.bd.luckydog.core.activity.slot.strategy.AbsSlotStateStrategy;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.ITimestampHolder;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.activity.ActivityProxy;
import flow.frame.util.StateCtrl;

public abstract class AbsSlotState extends StateCtrl.CountState {
	public static final int BTN_LUCKY = R.string.luckydog_dialog_btn_lucky;
	public static final int BTN_STOP = R.string.luckydog_slot2_btn_stop;
	protected ISloStrategyEvent mSlotStrategyFun;
	protected ISlotDataEvent mSlotDataFun;

	protected AbsSlotStateStrategy mStrategy;
	protected Activity mActivity;
	protected Context mResContext;
	protected ActivityProxy mDelegate;

	protected String mTag;

	public AbsSlotState(String tag) {
		mTag = tag;
	}

	@Override
	public void onStart(@Nullable Object params) {
		super.onStart(params);
		LogUtils.d(mTag, "onStart: ");
	}

	public void setup(AbsSlotStateStrategy strategy) {
		// Prefixes the state tag with the strategy tag, e.g. "S" and "ReadySlotState" give
		// "S_ReadySlotState"; a second call would prefix again.
		mTag = strategy.mTag + "_" + mTag;
		mStrategy = strategy;
		mActivity = mStrategy.getActivity();
		mResContext = mStrategy.getResContext();
		mDelegate = mStrategy.getHost();
		mSlotStrategyFun = mStrategy.getEvent(ISloStrategyEvent.class);
		mSlotDataFun = mStrategy.getEvent(ISlotDataEvent.class);
	}

	public void onSlotPicked(RaffleResp slotResult) {
		LogUtils.d(mTag, "onSlotPicked: ");
	}

	public void onAdRewarded() {
		LogUtils.d(mTag, "onAdRewarded: ");
	}

	public void onAdInterrupted() {
		LogUtils.d(mTag, "onAdInterrupted: ");
	}

	public void onActionButtonClick() {
		LogUtils.d(mTag, "onActionButtonClick: ");
	}

	public void onSlotStartRunning() {
		LogUtils.d(mTag, "onSlotStartRunning: ");
	}

	public void onSlotCompleted(RaffleResp result) {
		LogUtils.d(mTag, "onSlotCompleted: ", result);
	}

	public void onCountDownFinished() {
		LogUtils.d(mTag, "onCountDownFinished: ");
	}

	public void onActivityFinished() {
		LogUtils.d(mTag, "onActivityFinished: ");
		// Every state ends here when the activity finishes, unless a subclass overrides this.
		moveTo(DestroyedSlotState.class);
	}

	public void onReachLimitation(ITimestampHolder config, int eventId) {
		long curTimestamp = config.mapNowTimestamp();
		// The countdown's next state is ReloadSlotState, and ReadySlotState.class is passed as its
		// parameter, so a fresh raffle is picked after midnight and then the ready state is shown.
		CountDownState.Params params = new CountDownState.Params(curTimestamp, ReloadSlotState.class, ReadySlotState.class);
		moveTo(CountDownState.class, params);
	}

	public void onSlotRewardSaved(RaffleResp slotResult) {
		LogUtils.d(mTag, "onSlotRewardSaved: ");
	}

	/**
	 * Does nothing by default; only states that wait on an ad override it.
	 */
	public void onNoAd() {

	}

	/**
	 * The spin shows an already picked result, and the button is disabled so a second click can't
	 * start another spin.
	 */
	protected void startSlotAndDisableAction(RaffleResp slotResult) {
		mStrategy.getSlotMachineView().start(slotResult);
		disableAction();
	}

	protected void disableAction() {
		TextView textView = mStrategy.getActionButton();
		textView.setEnabled(false);
		textView.setText(BTN_LUCKY);
	}


	/**
	 * Shows the remaining free spins for the first event, e.g. a limit of 5 with a recorded count
	 * of 2 gives "(3/5)". A null record means nothing was counted yet, so the full limit remains.
	 */
	protected void enableAction(RaffleResp raffleResp) {
		Event event = raffleResp.getFirstEvent();
		Pair<Long, Integer> record = Configs.getInstance(mResContext).getEarnConfig().getEventRecord(event.mapNowTimestamp(), event.getId());
		int count = event.getCountLimitation();
		int remain;
		if (record == null) {
			remain = count;
		} else {
			remain = count - record.second;
		}

		String freeSpin = mResContext.getText(R.string.luckydog_dialog_btn_free_spin).toString();
		freeSpin += "(" + remain + "/" + count + ")";
		TextView btn = mStrategy.getActionButton();
		btn.setEnabled(true);
		// Clickable is set as well as enabled, so a button made unclickable elsewhere works again.
		btn.setClickable(true);
		btn.setText(freeSpin);
		LogUtils.d(mTag, "enableAction: 启用了按钮:" + btn.isEnabled());
	}
}

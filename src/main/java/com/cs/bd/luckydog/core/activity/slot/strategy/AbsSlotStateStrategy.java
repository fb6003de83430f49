/*
 * Hosts a slot-machine screen as a state machine: the StateCtrl holds the current AbsSlotState,
 * and view, ad, countdown and reward callbacks are forwarded to that current state. A subclass
 * fixes the first state class and its start params, which onCreate passes to the controller after
 * registering itself as the slot machine listener. While the screen is resumed, it also listens
 * for the system close-dialogs broadcast to count home-key presses, tagging each by whether the
 * slot machine is on screen.
 */
package com.cs.bd.luckydog.core.activity.slot.strategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cs.bd.luckydog.core.activity.slot.ISlotDataEvent;
import com.cs.bd.luckydog.core.activity.slot.SimpleSlotView;
import com.cs.bd.luckydog.core.activity.slot.SlotMachineView;
import com.cs.bd.luckydog.core.activity.slot.state.AbsSlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.OneShotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReadySlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReloadSlotState;
import com.cs.bd.luckydog.core.http.bean.ITimestampHolder;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.statistic.Statistics;

import flow.frame.util.StateCtrl;
import flow.frame.util.callback.Callback;

public abstract class AbsSlotStateStrategy extends SimpleSlotView implements
        SlotMachineView.Listener {

    /**
     * Each state the controller hands to this callback is bound to this strategy through setup.
     */
    public final StateCtrl<AbsSlotState> mStateCtrl = new StateCtrl<>(
            new Callback<AbsSlotState>() {
                @Override
                public void onCall(AbsSlotState state) {
                    state.setup(AbsSlotStateStrategy.this);
                }
            });

    /**
     * Passed unchanged as the first state's onStart params; may be null.
     */
    private final Object mStartParams;
    public final Class<? extends AbsSlotState> mStartClz;
    public final String mTag;


    public AbsSlotStateStrategy(String tag, Class<? extends AbsSlotState> startClz) {
        this(tag, startClz, null);
    }

    public AbsSlotStateStrategy(String tag, Class<? extends AbsSlotState> startClz,
            @Nullable Object startParams) {
        super(tag);
        mTag = tag;
        mStartClz = startClz;
        mStartParams = startParams;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set before the first state starts, so slot machine events that state
        // triggers already reach getCurrent().
        getSlotMachineView().setListener(this);
        mStateCtrl.start(mStartClz, mStartParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, and the two calls must stay paired;
        // home presses are counted only while the screen is resumed.
        getActivity().registerReceiver(mHomeKeyReceiver,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(mHomeKeyReceiver);
    }

    private final BroadcastReceiver mHomeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                // Close-dialog broadcasts with any other reason, or none, are ignored.
                if (reason != null && reason.equals("homekey")) {
                    String popupType = "2";
                    if (!isSlotShowState()) {
                        //当前未展示老虎机时，类型为 1
                        popupType = "1";
                    }
                    Statistics.uploadClickHome(getActivity(), getCurrentStyle(), popupType);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getCurrent().onActivityFinished();
    }

    public AbsSlotState getCurrent() {
        return mStateCtrl.getCurrent();
    }

    @Override
    public void onAdRewarded() {
        super.onAdRewarded();
        ISlotDataEvent event = getEvent(ISlotDataEvent.class);
        // Delivery goes through the event's doOnResume callback instead of calling the current
        // state directly.
        event.doOnResume(new Callback<Void>() {
            @Override
            public void onCall(Void data) {
                getCurrent().onAdRewarded();
            }
        });
    }

    @Override
    public void onAdInterrupted() {
        getCurrent().onAdInterrupted();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == getActionButton()) {
            getCurrent().onActionButtonClick();
        }
    }

    @Override
    public void onSlotPicked(RaffleResp slotResult) {
        getCurrent().onSlotPicked(slotResult);
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onStartRunning() {
        getCurrent().onSlotStartRunning();
    }

    @Override
    public void onCompleted(Object data) {
        // The slot machine reports completion data as Object; here it is treated as a RaffleResp.
        RaffleResp slotResult = (RaffleResp) data;
        getCurrent().onSlotCompleted(slotResult);
    }

    @Override
    public void onCountDownFinished() {
        super.onCountDownFinished();
        getCurrent().onCountDownFinished();
    }

    @Override
    public void onReachLimitation(ITimestampHolder timestampHolder, int eventId) {
        getCurrent().onReachLimitation(timestampHolder, eventId);
    }

    @Override
    public void onSlotRewardSaved(RaffleResp slotResult) {
        super.onSlotRewardSaved(slotResult);
        getCurrent().onSlotRewardSaved(slotResult);
    }

    @Override
    public void onNoAd() {
        super.onNoAd();
        // The failed ad show is reported before the current state decides what to do, for example
        // close the screen.
        Statistics.uploadPopupAdShowFail(getResContext(), getCurrentStyle());
        getCurrent().onNoAd();
    }

    /**
     * DefaultSlotStrategy always counts as showing the slot. Other strategies count it when the
     * current state is a OneShotState or a ReadySlotState, came from ReadySlotState, or is a
     * ReloadSlotState headed to ReadySlotState. For example, a ReloadSlotState whose next state is
     * ReadySlotState gives true, so a home press then is tagged "2".
     */
    private boolean isSlotShowState() {
        boolean isCurrentDialogSlotDialog = true;
        if (!(this instanceof DefaultSlotStrategy)) {
            AbsSlotState current = getCurrent();

            Class previousState = current.getPrevState();
            Class nextState = null;
            if (current instanceof ReloadSlotState) {
                nextState = ((ReloadSlotState) current).getNextState();
            }

            boolean previousIsDefaultStatus = isDefaultStatus(previousState);
            boolean nextIsDefaultStatus = isDefaultStatus(nextState);
            boolean current_isDefaultStatus = isDefaultStatus(current.getClass());
            boolean currentIsOneShotState = (current instanceof OneShotState);

            isCurrentDialogSlotDialog = previousIsDefaultStatus || nextIsDefaultStatus
                    || current_isDefaultStatus || currentIsOneShotState;
        }
        return isCurrentDialogSlotDialog;

    }

    private boolean isDefaultStatus(@Nullable Class clz) {
        // Null never matches, so a missing previous or next state does not count.
        return clz == ReadySlotState.class;
    }
}

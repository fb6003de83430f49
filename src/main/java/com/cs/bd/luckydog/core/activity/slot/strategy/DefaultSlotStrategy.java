/*
 * Default slot screen: it starts in ReloadSlotState with ReadySlotState as the state to reach
 * afterward. On top of the base forwarding, it records statistics for closing the popup and for
 * action-button clicks.
 */
package com.cs.bd.luckydog.core.activity.slot.strategy;

import android.view.View;

import com.cs.bd.luckydog.core.activity.slot.state.common.ReadySlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReloadSlotState;
import com.cs.bd.luckydog.core.statistic.Statistics;

public class DefaultSlotStrategy extends AbsSlotStateStrategy {
    public static final String TAG = "DefaultSlotStrategy";

    public DefaultSlotStrategy() {
        super(TAG, ReloadSlotState.class, ReadySlotState.class);
    }

    @Override
    protected void onClose(String pushClose) {
        super.onClose(pushClose);
        Statistics.uploadClosePopupWindow(getActivity(), getCurrentStyle(), pushClose);
    }

    @Override
    public void onClick(View v) {
        // The base class forwards the click to the current state first; the statistic is recorded
        // after that.
        super.onClick(v);
        if (v == getActionButton()) {
            Statistics.uploadClickPopupWindow(getActivity(), getCurrentStyle());
        }
    }
}

/*
 * Binds its tag and the state classes ReloadSlotState and then SpinSlotState to the shared base
 * strategy.
 */
package com.cs.bd.luckydog.core.activity.slot.strategy;

import com.cs.bd.luckydog.core.activity.slot.state.spin_first.SpinSlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReloadSlotState;

/**
 * 先抽取老虎机结果，再进入 {@link SpinSlotState}
 */
public class SpinSlotStrategy extends AbsSlotStateStrategy {
    public static final String TAG = "SpinSlotStrategy";

    public SpinSlotStrategy() {
        // Classes are passed, not instances; only the second state differs from the sibling
        // strategies.
        super(TAG, ReloadSlotState.class, SpinSlotState.class);
    }
}

/*
 * Binds this strategy's tag and two state classes, ReloadSlotState followed by AdStartState, to
 * the shared base strategy.
 */
package com.cs.bd.luckydog.core.activity.slot.strategy;

import com.cs.bd.luckydog.core.activity.slot.state.ad_first.AdStartState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReloadSlotState;

/**
 * 先抽取老虎机结果，再进入 {@link AdStartState}
 */
public class AdFirstSlotStrategy extends AbsSlotStateStrategy {
    public static final String TAG = "AdFirstSlotStrategy";

    public AdFirstSlotStrategy() {
        // The base receives the state classes themselves, not instances of them.
        super(TAG, ReloadSlotState.class, AdStartState.class);
    }
}

/*
 * Binds its tag and the state classes ReloadSlotState and then RewardOnceSlotState to the shared
 * base strategy.
 */
package com.cs.bd.luckydog.core.activity.slot.strategy;

import com.cs.bd.luckydog.core.activity.slot.state.RewardOnceSlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReloadSlotState;

/**
 * 先抽取老虎机结果，再进入 {@link RewardOnceSlotState}
 */
public class RewardOnceStrategy extends AbsSlotStateStrategy {
    public static final String TAG = "RewardOnceStrategy";

    public RewardOnceStrategy() {
        // Classes are passed, not instances; only the second state differs from the sibling
        // strategies.
        super(TAG, ReloadSlotState.class, RewardOnceSlotState.class);
    }
}

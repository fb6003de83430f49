/*
 * Binds its tag and the state classes ReloadSlotState and then RewardStartState to the shared base
 * strategy.
 */
package com.cs.bd.luckydog.core.activity.slot.strategy;

import com.cs.bd.luckydog.core.activity.slot.state.reward_first.RewardStartState;
import com.cs.bd.luckydog.core.activity.slot.state.common.ReloadSlotState;

/**
 * 先抽取老虎机结果，再进入 {@link RewardStartState}
 */
public class RewardFirstSlotStrategy extends AbsSlotStateStrategy {
    public static final String TAG = "RewardFirstSlotStrategy";

    public RewardFirstSlotStrategy() {
        // Classes are passed, not instances; the order matches the other strategies.
        super(TAG, ReloadSlotState.class, RewardStartState.class);
    }
}

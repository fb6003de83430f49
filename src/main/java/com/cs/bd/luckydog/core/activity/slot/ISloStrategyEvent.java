package com.cs.bd.luckydog.core.activity.slot;

import android.content.Intent;

import com.cs.bd.luckydog.core.SlotPossibility;
import com.cs.bd.luckydog.core.activity.slot.strategy.SlotViewStrategies;

/**
 * 老虎机页的场景与策略
 */
public interface ISloStrategyEvent {
    /**
     * 启动 intent 中 {@link SlotPossibility} 的 key
     */
    String SLOT_POSSIBILITY = "slot_possibility";

    /**
     * 从启动 intent 读出 {@link SlotPossibility}
     */
    void setupSlotPossibility(Intent intent);

    /**
     * Value read by setupSlotPossibility, so call that one first.
     */
    SlotPossibility getSlotPossibility();

    /**
     * View strategy this slot page runs with.
     */
    SlotViewStrategies getSlotStrategy();
}

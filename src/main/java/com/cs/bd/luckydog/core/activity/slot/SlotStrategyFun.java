/*
 * Parses the slot possibility from the launching Intent's JSON extra and maps its strategy index
 * to a slot view strategy.
 */
package com.cs.bd.luckydog.core.activity.slot;

import android.content.Intent;

import com.cs.bd.luckydog.core.SlotPossibility;
import com.cs.bd.luckydog.core.activity.slot.strategy.SlotViewStrategies;

import flow.frame.activity.Fun;

/**
 * 处理策略
 *
 */

public class SlotStrategyFun extends Fun implements ISloStrategyEvent {

    private SlotPossibility mPossibility;

    @Override
    public void setupSlotPossibility(Intent intent) {
        String jsonStr = intent.getStringExtra(SLOT_POSSIBILITY);
        mPossibility = SlotPossibility.from(jsonStr);
        // A null result from SlotPossibility.from fails at once with IllegalStateException.
        if (mPossibility == null) {
            throw new IllegalStateException();
        }
    }

    @Override
    public SlotPossibility getSlotPossibility() {
        // Null until setupSlotPossibility has run.
        return mPossibility;
    }

    @Override
    public SlotViewStrategies getSlotStrategy() {
        // 请注意！！！ 必须先获取 {@link SlotPossibility} ,后获取策略 {@link SlotViewStrategies}
        int style = getSlotPossibility().getStrategyIdx();
        return SlotViewStrategies.getSlotStrategy(style);
    }
}

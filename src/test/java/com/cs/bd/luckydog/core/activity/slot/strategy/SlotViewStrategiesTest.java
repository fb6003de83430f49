/*
 * Checks the mapping from style number to slot strategy factory, including the disabled fallback
 * for styles outside the table.
 */
package com.cs.bd.luckydog.core.activity.slot.strategy;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class SlotViewStrategiesTest {

    @Test
    public void eachAbStyleGivesItsStrategyAndOthersTheDisabledOne() {
        // The array index is the style: style 0 yields no strategy instance, and styles 1 to 5
        // each yield their own class.
        Class<?>[] expected = {null, DefaultSlotStrategy.class, RewardFirstSlotStrategy.class,
                SpinSlotStrategy.class, AdFirstSlotStrategy.class, RewardOnceStrategy.class};
        for (int style = 0; style < expected.length; style++) {
            AbsSlotStateStrategy strategy = SlotViewStrategies.getSlotStrategy(style).newInstance();
            assertEquals(expected[style], strategy == null ? null : strategy.getClass());
        }
        // An unknown style such as 99 returns the DISABLE constant itself, and a negative style is
        // reported as unavailable.
        assertEquals(SlotViewStrategies.DISABLE, SlotViewStrategies.getSlotStrategy(99));
        assertFalse(SlotViewStrategies.getSlotStrategy(-1).isAvailable());
        assertNull(SlotViewStrategies.DISABLE.newInstance());
    }
}

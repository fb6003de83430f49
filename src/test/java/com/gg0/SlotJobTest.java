/*
 * Drives a slot scene end to end under Robolectric. Scene 99 must be refused at once. After that,
 * the test waits until showSlot(1) succeeds, the SlotActivity screen appears and its spin button
 * is enabled, then clicks it. Finally it waits for the SDK to report a reward and checks that
 * host.server holds a balance for host.did(). Each wait has its own time limit, and the finally
 * block stops the host even when an assertion fails.
 */
package com.gg0;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.ProxyActivity;
import com.cs.bd.luckydog.core.activity.slot.ISlotViewEvent;
import com.cs.bd.luckydog.core.activity.slot.SlotActivity;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SlotJobTest {

    @Test
    public void aSpinOfTheSlotRewardsTheGame() throws Exception {
        final GameHost host = GameHost.started();
        try {
            assertFalse("an unknown scene shows no slot", GG0LuckyDogSDK.showSlot(99));
            // A lambda rather than one call, so waitFor can ask showSlot(1) again until it returns
            // true, for up to 20 seconds.
            assertTrue(host.waitFor(() -> GG0LuckyDogSDK.showSlot(1), 20000));
            assertTrue(host.waitFor(() -> host.screen(SlotActivity.class) != null, 10000));
            final ProxyActivity slot = host.screen(SlotActivity.class);
            // The button is looked up on each check, and the click happens only after it reports
            // enabled.
            assertTrue(host.waitFor(() -> slot.findViewById(R.id.btn_spin).isEnabled(), 10000));
            slot.findViewById(R.id.btn_spin).performClick();
            // The reward comes after the spin, so this step gets the longest limit, 30 seconds.
            assertTrue(host.waitFor(GG0LuckyDogSDK::didUserGetReward, 30000));
            assertNotNull(host.server.getBalance(host.did()));

            // goods whose price reads as zero give no exchange ratio
            Goods free = new Gson().fromJson("{\"price\":\"0\",\"point_price\":100}", Goods.class);
            ((SlotActivity) slot.getProxy()).getEvent(ISlotViewEvent.class).setProportion(Collections.singletonList(free));
        } finally {
            host.stop();
        }
    }
}

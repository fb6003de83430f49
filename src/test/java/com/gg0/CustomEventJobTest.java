/*
 * Launches custom events through the SDK and reads the game's messages and the server balance. A
 * known event id reaches the game with its award; an unknown one sends a bare failure. Then, with
 * the server stopped, the helper's own asynchronous launch must still call back, with the network
 * error.
 */
package com.gg0;

import com.cs.bd.luckydog.core.helper.event.CustomEventHelper;
import com.cs.bd.luckydog.core.helper.event.CustomEventResult;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomEventJobTest {

    @Test
    public void anEventAwardReachesTheGameAndAnUnknownOneFails() throws Exception {
        final GameHost host = GameHost.started();
        try {
            GG0LuckyDogSDK.launchEvent(1, "Game", "OnEvent");
            assertTrue(host.waitFor(() -> GameHost.messages().size() == 1, 10000));
            GG0LuckyDogSDK.launchEvent(99, "Game", "OnEvent");
            assertTrue(host.waitFor(() -> GameHost.messages().size() == 2, 10000));
            // Messages read Object.Method(arguments): the known event sends 1 followed by its
            // figures, and the unknown one sends 0.
            assertEquals(Arrays.asList("Game.OnEvent(1,5,100)", "Game.OnEvent(0)"), GameHost.messages());
            // Only tokens changed: 100, the last figure in the first message.
            assertEquals("0.00,100", host.server.getBalance(host.did()));

            // an asynchronous launch answers even when the events can't be had
            host.server.stop();
            // Cleared after the server stops, so the helper has no events to answer with.
            CustomEventHelper.getInstance(host.app).clear();
            final CustomEventResult[] result = new CustomEventResult[1];
            CustomEventHelper.getInstance(host.app).launch(1, r -> result[0] = r);
            // A longer wait than elsewhere, because the launch first has to fail on the network.
            assertTrue(host.waitFor(() -> result[0] != null, 15000));
            assertEquals(CustomEventResult.Msg.BAD_NETWORK_OR_NO_DATA, result[0].getMsg());
        } finally {
            host.stop();
        }
    }
}

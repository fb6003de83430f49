/*
 * Checks start-up order. A GameHost that is built but not yet set up holds a GG0App, the SDK is
 * not ready, and its slot and launch calls answer with the not-set-up message. After host.initSdk
 * the SDK is ready. The server's AB config is then polled until scene 3's slot style reads 3. The
 * from-info-flow flag set through the game's SDK object is polled until LuckyDogCore reports it.
 */
package com.gg0;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.LuckyDogSdk;
import com.cs.bd.luckydog.core.SlotPossibility;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.gg0.companysdk.GG0App;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void theAppStartsAndTheSdkGetsReadyWithItsConfig() throws Exception {
        final GameHost host = new GameHost();
        try {
            assertTrue(host.app instanceof GG0App);
            assertFalse(GG0LuckyDogSDK.isSDKReady());
            // with no service bound the SDK answers as not set up
            LuckyDogSdk sdk = LuckyDogSdk.getInstance(host.app);
            assertEquals(SlotPossibility.Msg.NOT_SETUP, sdk.getSlotPossibilitySync(1).getMsg());
            assertEquals("LuckyDogSdk has not been setup", sdk.launchEventSync(1).getMsg());

            // Both not-set-up checks must come before this call, because it readies the SDK.
            host.initSdk();
            assertTrue(GG0LuckyDogSDK.isSDKReady());
            // the AB config of the server sets each scene's slot style
            assertTrue(host.waitFor(() -> Configs.getInstance(host.app).getAbConfig().getProperties().getSlotStyle(3) == 3, 10000));
            GG0LuckyDogSDK.luckyDogSdk.setFromInfoFlow(true);
            assertTrue(host.waitFor(() -> LuckyDogCore.getInstance().getFromInfoFlow(), 10000));
        } finally {
            host.stop();
        }
    }
}

/*
 * Seeds local cash and coins, then checks that the cash and scale getters answer "-1" until the
 * info updates run. Each update reports back to the game as a message of the form
 * object.method(1). The getters are read only after both messages have arrived, and by then they
 * hold the seeded values.
 */
package com.gg0;

import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserInfoAndCurrencyJobTest {

    @Test
    public void theGettersAnswerAfterTheirUpdates() throws Exception {
        final GameHost host = new GameHost();
        try {
            host.seedLocalCredits("1.50", 700);
            host.initSdk();
            assertEquals("-1", GG0LuckyDogSDK.GetCash());
            assertEquals("-1", GG0LuckyDogSDK.getScale());

            GG0LuckyDogSDK.UpdateUserInfo("Game", "OnUserInfo");
            GG0LuckyDogSDK.updateCurrencyInfo("Game", "OnCurrency");
            // The two callbacks may come in either order, so each message is checked with contains
            // rather than by position.
            assertTrue(host.waitFor(() -> GameHost.messages().size() == 2, 10000));
            assertTrue(GameHost.messages().contains("Game.OnUserInfo(1)"));
            assertTrue(GameHost.messages().contains("Game.OnCurrency(1)"));
            assertEquals("1.50", GG0LuckyDogSDK.GetCash());
            assertEquals(700, GG0LuckyDogSDK.GetCoin());
            assertEquals("$", GG0LuckyDogSDK.GetCurrencyFlag());
            assertEquals("US", GG0LuckyDogSDK.getCountry());
            assertEquals("1.0", GG0LuckyDogSDK.getDollarCurrencyRate());
            assertEquals("1.0", GG0LuckyDogSDK.getLocalCurrency());
        } finally {
            host.stop();
        }
    }
}

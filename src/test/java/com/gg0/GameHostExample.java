/*
 * Walks the SDK's public calls in the order a game would make them, printing each result. It
 * prints without asserting, so every step runs even when one fails. Messages to the game's scripts
 * pile up in UnityPlayer. Each step waits for one more message, or for a screen, before going on.
 * At the end all messages are printed in the order they arrived.
 */
package com.gg0;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.cashout.CashOutActivity;
import com.cs.bd.luckydog.core.activity.detail.DetailActivity;
import com.cs.bd.luckydog.core.activity.giftcard.GiftCardActivity;
import com.cs.bd.luckydog.core.activity.slot.SlotActivity;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;
import com.gg0.companysdk.statistic.GG0StatisticsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the game against the SDK as the game's scripts would, and prints what the game
 * receives. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {

    @Test
    public void playTheGame() throws Exception {
        final GameHost host = new GameHost();
        try {
            // Statistics are set up before the SDK is initialised.
            GG0StatisticsManager.init();
            // The same arguments initSdk uses, written out so the example shows the game's call.
            GG0LuckyDogSDK.init("game-cid", "game-channel", 105, 1, GameHost.API_KEY, GameHost.API_SECRET,
                    false, false, GameHost.UPLOAD_KEY, GameHost.UPLOAD_SECRET);
            print("isSDKReady", host.waitFor(GG0LuckyDogSDK::isSDKReady, 20000));

            GG0LuckyDogSDK.UpdateUserInfo("Game", "OnUserInfo");
            // The user-info reply is the first message; the getters below print what it cached.
            // The wait's result is not checked.
            host.waitFor(() -> GameHost.messages().size() >= 1, 20000);
            print("GetCash", GG0LuckyDogSDK.GetCash());
            print("GetCoin", GG0LuckyDogSDK.GetCoin());
            print("GetCurrencyFlag", GG0LuckyDogSDK.GetCurrencyFlag());
            print("getCountry", GG0LuckyDogSDK.getCountry());

            GG0LuckyDogSDK.updateCurrencyInfo("Game", "OnCurrency");
            // The currency reply is the second message, and the third comes from the event below.
            host.waitFor(() -> GameHost.messages().size() >= 2, 20000);
            print("getDollarCurrencyRate", GG0LuckyDogSDK.getDollarCurrencyRate());
            print("getScale", GG0LuckyDogSDK.getScale());
            print("getLocalCurrency", GG0LuckyDogSDK.getLocalCurrency());

            GG0LuckyDogSDK.launchEvent(1, "Game", "OnEvent");
            host.waitFor(() -> GameHost.messages().size() >= 3, 20000);

            boolean shown = false;
            // Up to 50 tries, each followed by a 200 ms pump (a condition that never holds just
            // waits), so at most about 10 seconds.
            for (int i = 0; i < 50 && !shown; i++) {
                shown = GG0LuckyDogSDK.showSlot(1);
                // Pumps, so the slot screen can be built from its started intent.
                host.waitFor(() -> false, 200);
            }
            print("showSlot(1)", shown);
            // the player taps the slot's spin button once it is enabled
            host.waitFor(() -> host.screen(SlotActivity.class) != null
                    && host.screen(SlotActivity.class).findViewById(R.id.btn_spin).isEnabled(), 10000);
            host.screen(SlotActivity.class).findViewById(R.id.btn_spin).performClick();
            // Up to 30 seconds for the spin's reward to arrive.
            host.waitFor(GG0LuckyDogSDK::didUserGetReward, 30000);
            print("didUserGetReward", GG0LuckyDogSDK.didUserGetReward());

            GG0LuckyDogSDK.openDetail();
            print("detail screen", host.waitFor(() -> host.screen(DetailActivity.class) != null, 10000));
            GG0LuckyDogSDK.openGiftCard();
            print("gift card screen", host.waitFor(() -> host.screen(GiftCardActivity.class) != null, 10000));
            GG0LuckyDogSDK.openCashOut();
            print("cash out screen", host.waitFor(() -> host.screen(CashOutActivity.class) != null, 10000));

            for (String message : GameHost.messages()) {
                print("UnitySendMessage", message);
            }
        } finally {
            host.stop();
        }
    }

    /**
     * Each line is tagged "[game]", so the output can be told apart from the SDK's own logging.
     */
    private static void print(String what, Object value) {
        System.out.println("[game] " + what + ": " + value);
    }
}

/*
 * Redeems a gift card with tokens synced from the device and checks the server balance. The form
 * is first sent with an empty email, which must only show a toast. Sent again with an address, it
 * must take the card's tokens and leave the cash alone.
 */
package com.gg0;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.ProxyActivity;
import com.cs.bd.luckydog.core.activity.giftcard.GiftCardActivity;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GiftCardJobTest {

    @Test
    public void aGiftCardIsRedeemedWithTheSyncedTokens() throws Exception {
        final GameHost host = new GameHost();
        try {
            // 3.00 cash and 6000 tokens, synced by the SDK on init.
            host.seedLocalCredits("3.00", 6000);
            host.initSdk();
            GG0LuckyDogSDK.openGiftCard();
            assertTrue(host.waitFor(() -> host.screen(GiftCardActivity.class) != null, 10000));
            final ProxyActivity screen = host.screen(GiftCardActivity.class);
            final RecyclerView list = screen.findViewById(R.id.recyclerView_gift_card);
            // Waits for laid-out rows, because the first row is clicked next.
            assertTrue(host.waitFor(() -> list.getChildCount() > 0, 10000));

            list.getChildAt(0).performClick();
            // Each pump lets the last click's dialog show before the next lookup reads the latest
            // dialog.
            host.pump();
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_redeem).performClick();
            host.pump();
            GameHost.redeem("");
            host.pump();
            // An empty email is refused locally with a toast.
            assertEquals(screen.getString(R.string.luckydog_information_empty), ShadowToast.getTextOfLatestToast());

            GameHost.redeem("ada@example.com");
            // 6000 tokens become 1000, so this card costs 5000, and the 3.00 cash is untouched.
            assertTrue(host.waitFor(() -> "3.00,1000".equals(host.server.getBalance(host.did())), 10000));
        } finally {
            host.stop();
        }
    }
}

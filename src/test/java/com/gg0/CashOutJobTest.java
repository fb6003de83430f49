/*
 * Cashes out part of a seeded balance through the cash-out screen and checks the result on the
 * server. The credits are seeded before init so the SDK syncs them, and the screen's button is
 * awaited before it is clicked.
 */
package com.gg0;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.ProxyActivity;
import com.cs.bd.luckydog.core.activity.cashout.CashOutActivity;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CashOutJobTest {

    @Test
    public void cashIsCashedOutToTheGivenAccount() throws Exception {
        final GameHost host = new GameHost();
        try {
            // 3.00 cash and no tokens, stored before initSdk, so the sync sends them.
            host.seedLocalCredits("3.00", 0);
            host.initSdk();
            GG0LuckyDogSDK.openCashOut();
            assertTrue(host.waitFor(() -> host.screen(CashOutActivity.class) != null, 10000));
            final ProxyActivity screen = host.screen(CashOutActivity.class);
            assertTrue(host.waitFor(() -> screen.findViewById(R.id.iv_btn).isEnabled(), 10000));
            screen.findViewById(R.id.iv_btn).performClick();
            // Lets the click open its redeem dialog, which redeem fills as the latest dialog.
            host.pump();
            GameHost.redeem("ada@example.com");
            // The balance reads cash, then tokens: the seeded 3.00 and 0 become 2.00 and 0 after
            // one cash-out.
            assertTrue(host.waitFor(() -> "2.00,0".equals(host.server.getBalance(host.did())), 10000));
        } finally {
            host.stop();
        }
    }
}

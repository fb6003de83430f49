/*
 * Opens the detail screen over seeded credits and checks what it shows. It then taps the credit
 * bar and the top bar, which open the gift card, cash-out and feedback screens. Each new screen is
 * found by its proxy class, since pump builds every started ProxyActivity.
 */
package com.gg0;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.ProxyActivity;
import com.cs.bd.luckydog.core.activity.cashout.CashOutActivity;
import com.cs.bd.luckydog.core.activity.detail.DetailActivity;
import com.cs.bd.luckydog.core.activity.feedback.FeedbackActivity;
import com.cs.bd.luckydog.core.activity.giftcard.GiftCardActivity;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DetailJobTest {

    @Test
    public void theDetailScreenShowsCreditsAndCardsAndOpensTheOthers() throws Exception {
        final GameHost host = new GameHost();
        try {
            // 0.40 cash and 1200 tokens, kept before initSdk so that the SDK syncs them first.
            host.seedLocalCredits("0.40", 1200);
            host.initSdk();
            GG0LuckyDogSDK.openDetail();
            assertTrue(host.waitFor(() -> host.screen(DetailActivity.class) != null, 10000));
            final ProxyActivity detail = host.screen(DetailActivity.class);
            final TextView tokens = detail.findViewById(R.id.textView_layout_credit_bar_token);
            // 1200 tokens are shown with a thousands separator.
            assertTrue(host.waitFor(() -> "1,200".equals(tokens.getText().toString()), 10000));
            // the winner news, a scratch card, the slot and the other card
            final RecyclerView list = detail.findViewById(R.id.recyclerView_detail);
            // The count is of the adapter's items, not of laid-out rows, so rows off screen still
            // count.
            assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == 4, 10000));

            // The detail screen is still held in this variable, so its views can be clicked after
            // other screens open.
            detail.findViewById(R.id.viewGroup_layout_credit_bar_tokenContainer).performClick();
            assertTrue(host.waitFor(() -> host.screen(GiftCardActivity.class) != null, 10000));
            detail.findViewById(R.id.viewGroup_layout_credit_bar_button).performClick();
            assertTrue(host.waitFor(() -> host.screen(CashOutActivity.class) != null, 10000));
            detail.findViewById(R.id.btn_layout_bar_right).performClick();
            // The bar's right button opens the feedback screen.
            assertTrue(host.waitFor(() -> host.screen(FeedbackActivity.class) != null, 10000));
        } finally {
            host.stop();
        }
    }
}

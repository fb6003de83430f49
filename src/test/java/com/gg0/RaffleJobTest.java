/*
 * Opens the detail screen, whose first visit starts a scratch card screen, and scratches both of
 * its cards. Their awards must reach the server. Continuing, with an interstitial loaded, must
 * close the screen and record the card's cool down. scratch draws each card at its laid-out size
 * before touching it.
 */
package com.gg0;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.ProxyActivity;
import com.cs.bd.luckydog.core.activity.raffle.RaffleActivity;
import com.cs.bd.luckydog.core.ad.AdPool;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RaffleJobTest {

    @Test
    public void bothCardsScratchedClaimTheirAwards() throws Exception {
        final GameHost host = GameHost.started();
        try {
            GG0LuckyDogSDK.openDetail();
            // the first visit to the detail screen opens its first scratch card
            assertTrue(host.waitFor(() -> host.screen(RaffleActivity.class) != null, 10000));
            ProxyActivity raffle = host.screen(RaffleActivity.class);
            // Lays the raffle screen out, so the cards have a size for scratch.
            host.pump();
            scratch(raffle.findViewById(R.id.sv_top));
            scratch(raffle.findViewById(R.id.scratchView_raffle_bonus));
            // The balance leaves zero once the awards are claimed.
            assertTrue(host.waitFor(() -> !"0.00,0".equals(host.server.getBalance(host.did())), 10000));
            assertEquals(View.INVISIBLE, raffle.findViewById(R.id.sv_top).getVisibility());

            // the player continues while an interstitial is loaded: the ad shows, and the card's
            // cool down starts all the same
            assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue) != null
                    && AdPool.getInstance().getLoadedInterstitialAd() != null, 10000));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
            assertTrue(host.waitFor(raffle::isFinishing, 10000));
            // A positive last-lottery time under 11 shows the cool down was recorded.
            assertTrue(Configs.getInstance(host.app).getCtrlConfig().getLastLotteryTime(11) > 0);
        } finally {
            host.stop();
        }
    }

    /** Draws the card once, as the screen would, and runs a finger across it. */
    private static void scratch(View card) {
        // Uses the card's own size, so it must be laid out first; a zero size would make the
        // bitmap fail.
        card.draw(new Canvas(Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // One diagonal stroke from (1, 1) to the opposite corner, one pixel inside each edge, all
        // at one timestamp.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, card.getWidth() - 1, card.getHeight() - 1, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, card.getWidth() - 1, card.getHeight() - 1, 0));
    }
}

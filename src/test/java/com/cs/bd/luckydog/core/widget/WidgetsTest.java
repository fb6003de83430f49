/*
 * Checks the SDK's own views under Robolectric, outside their screens. A ScratchView is scratched
 * by one touch and must report completion through its listener. A CountDownTextView, a TopBar
 * built in code and the feedback layout's ImgFlowLayout are each used in an order their screens
 * might not follow: attached or inflated before their setup calls.
 */
package com.cs.bd.luckydog.core.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.feedback.ImgFlowLayout;
import com.gg0.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The screens' own views, as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void aCardScratchedWhollyCompletesWhenEveryOtherPixelIsSampled() throws Exception {
        final GameHost host = new GameHost();
        try {
            // A radius of 200 on the 40×40 card laid out below covers every pixel from one touch
            // at (20, 20), since the farthest corner is only about 28 pixels away.
            final ScratchView card = new ScratchView(host.game).setSampleCount(2).setScratchRadius(200);
            // A one-element array, because the anonymous listener can only capture effectively
            // final locals.
            final boolean[] completed = new boolean[1];
            card.setListener(new ScratchView.Listener() {
                @Override
                public void onStartScratch(ScratchView view) {
                }

                @Override
                public void onComplete(ScratchView view) {
                    completed[0] = true;
                }
            });
            host.game.setContentView(card);
            // Gives the card its 40×40 size before the first draw, which the bitmap sizes match.
            card.layout(0, 0, 40, 40);
            card.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
            long now = SystemClock.uptimeMillis();
            // A press and release at the same point, with no move between them.
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 20, 0));
            card.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
            // waitFor pumps the main looper between checks, so a completion posted to it still
            // arrives within the 5 seconds.
            assertTrue(host.waitFor(() -> completed[0], 5000));
        } finally {
            host.stop();
        }
    }

    @Test
    public void viewsBuiltOrAttachedBeforeTheirSetupStillWork() throws Exception {
        GameHost host = new GameHost();
        try {
            // a count down on screen before it is told to count by boot time
            CountDownTextView countDown = new CountDownTextView(host.game);
            host.game.setContentView(countDown);
            // Attaching needs the main looper to run, which waitFor does through pump.
            assertTrue(host.waitFor(countDown::isAttachedToWindow, 5000));
            countDown.setUsingBootElapseTime();
            countDown.startCountDownByLength(5000);
            // A length of 5000 ms shows as five seconds in hours:minutes:seconds.
            assertEquals("00:00:05", countDown.getText().toString());

            // a bar built in code
            TopBar bar = new TopBar(host.game);
            bar.setReturnBtnClickListener(null);
            assertFalse(bar.isRightButtonVisible());
            assertNotNull(((ImageView) bar.findViewById(R.id.imageView_layout_bar_title)).getDrawable());

            // a picture added before the add button is laid out
            View feedback = LayoutInflater.from(host.game).inflate(R.layout.activity_feedback, null);
            ImgFlowLayout pictures = (ImgFlowLayout) feedback.findViewById(R.id.pictureFlowLayout_Opinion);
            // The file is not created here; only the added child is checked.
            pictures.addPicture(new File(host.app.getCacheDir(), "1.jpg"));
            assertEquals(1, pictures.getChildCount());
        } finally {
            host.stop();
        }
    }
}

/*
 * Shows a rotating pair of winner-information text lines and flips to the next one every four
 * seconds while attached to a window. Two TextViews are inflated up front. setItemFactory fills
 * both, then refills whichever child is sliding in each time the in-animation starts, so the text
 * keeps advancing through the factory. Attaching starts a self-reposting runnable and detaching
 * stops it through the shared canScroll flag.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cs.bd.luckydog.core.R;

/**
 * 获奖信息
 */
public class AutoViewFlipper extends ViewFlipper {

    public interface ItemFactory {
        String getNextItem();
    }

    private static final long SHOW_TIME = 4000; // 单条显示时长
    private boolean canScroll = false;
    /**
     * Starts at 1 because child 0 is on screen first. The first flip brings in child 1 (1 % 2),
     * the next brings in child 0 (2 % 2), and so on.
     */
    private int index = 1;

    public AutoViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 2; i++) {
            TextView txt = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.item_winner_inform_text, this, false);
            addView(txt);
        }
    }

    public AutoViewFlipper(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    public void stopAutoScroll() {
        canScroll = false;
        removeCallbacks(scrollRunnable);
    }

    public void startAutoScroll() {
        // The guard stops a second start from posting a second runnable and doubling the flip
        // rate.
        if (!canScroll) {
            canScroll = true;
            postDelayed(scrollRunnable, SHOW_TIME);
        }
    }


    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked here too, because a run that is already queued may fire after
            // stopAutoScroll.
            if (canScroll) {
                showNext();
                postDelayed(scrollRunnable, SHOW_TIME);
            }
        }
    };

    public void setItemFactory(ItemFactory itemFactory) {
        for (int i = 0; i < 2; i++) {
            TextView txt = (TextView) getChildAt(i);
            txt.setText(itemFactory.getNextItem());
        }

        // Expects an in-animation to be set on the flipper, since the refill hook is attached to
        // it.
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                TextView txt = (TextView) getChildAt(index++ % 2);
                String inform = itemFactory.getNextItem();
                txt.setText(inform);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}

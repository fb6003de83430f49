package com.cs.bd.luckydog.core.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that swallows all touch events.
 */
public class NoTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as handled, so the view's own onTouchEvent and click
        // handling never run.
        return true;
    }
}

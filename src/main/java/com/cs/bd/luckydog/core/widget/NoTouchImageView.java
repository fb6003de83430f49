/*
 * An ImageView whose own touch listener returns true, so while enabled its touches are consumed
 * there and never reach its click handling or the views beneath it.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that consumes every touch event.
 */
public class NoTouchImageView extends ImageView {

    public NoTouchImageView(Context context) {
        this(context, null);
    }

    public NoTouchImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoTouchImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor funnels here, so each instance gets the listener.
        this.setOnTouchListener(new NoTouchListener());
    }
}

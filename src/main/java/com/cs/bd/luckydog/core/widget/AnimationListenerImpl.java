/*
 * Empty bodies for the start, end and repeat callbacks, so an anonymous subclass can handle
 * onAnimationEnd alone.
 */
package com.cs.bd.luckydog.core.widget;

import android.view.animation.Animation;

/**
 * 空实现，子类只覆写需要的回调
 */
public class AnimationListenerImpl implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Wraps another Indicator and forwards isShowing, show and hide to it unchanged.
 */
package com.cs.bd.luckydog.core.widget;

import flow.frame.async.Indicator;

/**
 * 池中可重复取用的任务指示器，显示与隐藏都转交给所包装的指示器
 */
public class RecyclableTaskIndicator implements Indicator {
    private final Indicator mIndicator;

    /**
     * The indicator must be non-null, or every forwarded call throws NullPointerException.
     */
    public RecyclableTaskIndicator(Indicator indicator) {
        mIndicator = indicator;
    }

    @Override
    public boolean isShowing() {
        return mIndicator.isShowing();
    }

    @Override
    public void show() {
        mIndicator.show();
    }

    @Override
    public void hide() {
        mIndicator.hide();
    }
}

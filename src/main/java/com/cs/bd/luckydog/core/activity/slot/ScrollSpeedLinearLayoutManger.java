/*
 * LinearLayoutManager whose smooth scrolls run at a configurable pace, stored as milliseconds per
 * pixel at 160 dpi and rescaled to the real screen density on each scroll.
 */
package com.cs.bd.luckydog.core.activity.slot;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 平滑滚动速度可调的 LinearLayoutManager
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * 每个像素的滚动毫秒数
     */
    private float mMillisPerPixel = 0.3f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    /**
     * 慢速：每英寸约 150 毫秒
     */
    public void setSpeedSlow() {
        // 150 / 160 is about 0.94 ms per pixel at 160 dpi, which the scroller turns back into 150
        // ms per inch. The default of 0.3 gives 48 ms per inch.
        mMillisPerPixel = 150f / 160f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Converts the 160 dpi figure to this screen. At 480 dpi the default gives 0.3 ×
                // 160 / 480 = 0.1 ms per pixel, so an inch takes the same time on any density.
                return mMillisPerPixel * 160f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}

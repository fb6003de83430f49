/*
 * Draws a thick white round-capped stroke along points fed in by lineTo, gathering them into one
 * Path until reset clears it. Each change invalidates the view, so onDraw repaints the whole path.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cs.bd.commerce.util.DrawUtils;

/**
 * 刮奖引导：画出手指划过的轨迹
 */
public class GuideLineView extends View {
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * False until the first point after construction or reset. That point starts the path with
     * moveTo instead of drawing a line from the origin.
     */
    private boolean mStarted;

    public GuideLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A 12 dp stroke, converted to pixels for the screen density.
        mPaint.setStrokeWidth(DrawUtils.dip2px(12));
    }

    /**
     * 轨迹延伸到 (x, y)；重置后的第一个点是起点
     */
    public void lineTo(float x, float y) {
        if (mStarted) {
            mPath.lineTo(x, y);
        } else {
            mPath.moveTo(x, y);
            mStarted = true;
        }
        invalidate();
    }

    public void reset() {
        mPath.reset();
        mStarted = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }
}

/*
 * Reads layoutRatio from the RatioLayout styleable. When it is positive, the height spec is
 * replaced by an exact height derived from the width before normal FrameLayout measuring.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cs.bd.luckydog.core.R;

/**
 * 高度为宽度乘以 layoutRatio 的 FrameLayout；layoutRatio 不大于 0 时按普通布局测量
 */
public class RatioFrameLayout extends FrameLayout {
    private final float mRatio;

    public RatioFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        // An absent attribute defaults to 0, which turns ratio measuring off.
        mRatio = ta.getFloat(R.styleable.RatioLayout_layoutRatio, 0f);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // A width of 1080 with a ratio of 0.5 gives an exact height of 540, with the product
            // truncated toward zero. The parent's height constraint is ignored.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * mRatio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Reserves space after each item equal to a drawable's intrinsic size and paints that drawable
 * into the gap: below items for VERTICAL, to their right otherwise.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表元素之间的分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * 横向排列的元素之间画竖线
     */
    public static final int HORIZONTAL = 0;
    /**
     * 纵向排列的元素之间画横线
     */
    public static final int VERTICAL = 1;

    private final int mOrientation;
    private final Drawable mDivider;

    /**
     * Any orientation other than VERTICAL behaves as HORIZONTAL. The drawable is loaded once,
     * here.
     */
    public RecycleViewDivider(Context context, int orientation, @DrawableRes int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            // Every item gets the gap, including the last one.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn for the visible items only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // Starts below the bottom margin, so the line fills the gap added by
                // getItemOffsets. A child bottom of 300, a margin of 8 and a height of 2 draw from
                // 308 to 310.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(child.getLeft(), top, child.getRight(), top + mDivider.getIntrinsicHeight());
            } else {
                // The vertical line runs from the child's top to its bottom, just right of its
                // right margin.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop(), left + mDivider.getIntrinsicWidth(), child.getBottom());
            }
            mDivider.draw(c);
        }
    }
}

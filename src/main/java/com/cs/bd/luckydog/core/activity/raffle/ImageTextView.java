/*
 * Groups a leading text, an icon and a trailing text, all found by id after inflation. Each setter
 * makes its part visible before filling it, and the size helpers set pixel text sizes and icon
 * dimensions.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;

/**
 * <br> Tips: 图文组合控件
 */
public class ImageTextView extends LinearLayout {

    private TextView mPreTv;
    private ImageView mIconView;
    private TextView mAfterTv;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // The three child references are only set here, so every setter needs the view to have
        // been inflated from XML with these ids.
        super.onFinishInflate();
        mPreTv = (TextView) findViewById(R.id.tv_pre);
        mIconView = (ImageView) findViewById(R.id.iv_icon);
        mAfterTv = (TextView) findViewById(R.id.tv_after);
    }

    public void setPreText(String text) {
        mPreTv.setVisibility(VISIBLE);
        mPreTv.setText(text);
    }

    public void setIcon(@DrawableRes int res) {
        mIconView.setVisibility(VISIBLE);
        mIconView.setImageResource(res);
    }

    public void setIconDrawable(Drawable drawable) {
        mIconView.setVisibility(VISIBLE);
        mIconView.setImageDrawable(drawable);
    }

    public void setAfterText(String text) {
        mAfterTv.setVisibility(VISIBLE);
        mAfterTv.setText(text);
    }

    /**
     * Sizes are in pixels and apply to both texts; BonusRaffleLayout passes a width-scaled value
     * here.
     */
    public void changeTxtSize(int size) {
        mPreTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mAfterTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void changeIconSize(int w, int h) {
        ViewGroup.LayoutParams params = mIconView.getLayoutParams();
        params.width = w;
        params.height = h;
        // setLayoutParams re-applies the params so the new size takes effect on the next layout.
        mIconView.setLayoutParams(params);
    }

    public void setIconMargin(int l, int t, int r, int b) {
        // The cast needs the icon's params to be MarginLayoutParams. Margins are changed in place
        // without setLayoutParams; BonusRaffleLayout calls changeIconSize right after, which
        // re-applies the same params object.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIconView.getLayoutParams();
        params.leftMargin = l;
        params.topMargin = t;
        params.rightMargin = r;
        params.bottomMargin = b;
    }
}

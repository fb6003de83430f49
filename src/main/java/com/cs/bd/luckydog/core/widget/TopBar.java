/*
 * Builds a title bar from layout_bar with a return button, an optional right button and a title
 * image chosen from four banner drawables. The constructor reads the right icon and a banner
 * index. onFinishInflate then looks up the child views and applies both. After that the setters
 * change the views directly. setTitleDrawable can be called before the views exist, but the button
 * setters read fields that onFinishInflate fills.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cs.bd.luckydog.core.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TopBar extends FrameLayout {
    public static final String TAG = "TopBar";

    /**
     * Indexed by the TitleBanner values, so the order here must match 0 to 3.
     */
    private static final int[] IMGS = new int[]{
            R.drawable.img_title_banner_gift_card,
            R.drawable.img_title_banner_lucky_day,
            R.drawable.img_title_banner_scratcher,
            R.drawable.img_title_banner_cash_out
    };

    private View mReturnBtn;
    private View mRightBtn;
    private ImageView mTitleImageView;
    private Drawable mRightIcon;
    private int mTitleDrawable;

    public TopBar(@NonNull Context context) {
        this(context, null);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        mRightIcon =array.getDrawable(R.styleable.TopBar_rightBtnIcon);
        // Defaults to LUCKY_DAY; a titleBanner value outside 0 to 3 makes the IMGS lookup below
        // throw ArrayIndexOutOfBoundsException.
        mTitleDrawable = array.getInt(R.styleable.TopBar_titleBanner, TitleBanner.LUCKY_DAY);
        array.recycle();
        // Turns the index into a drawable id, for example SCRATCHER (2) becomes
        // img_title_banner_scratcher.
        mTitleDrawable = IMGS[mTitleDrawable];
        inflate(getContext(), R.layout.layout_bar, this);
        if (attrs == null) {
            // Built in code, the bar is never inflated, so it looks up its views here.
            onFinishInflate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mReturnBtn = findViewById(R.id.btn_layout_bar_return);
        mRightBtn = findViewById(R.id.btn_layout_bar_right);
        setRightIcon(mRightIcon);
        mTitleImageView = (ImageView) findViewById(R.id.imageView_layout_bar_title);
        setTitleDrawable(mTitleDrawable);
    }


    public void setTitleDrawable(int titleDrawable) {
        mTitleDrawable = titleDrawable;
        if (mTitleImageView != null) {
            // Zero or less clears the image; if the image view has not been found yet, the id is
            // only stored and then applied by onFinishInflate.
            if (mTitleDrawable <= 0) {
                mTitleImageView.setImageDrawable(null);
            } else {
                mTitleImageView.setImageResource(mTitleDrawable);
            }
        }
    }

    public void setReturnBtnEnable(boolean enable) {
        mReturnBtn.setEnabled(enable);
    }

    public void setReturnBtnClickListener(@Nullable OnClickListener l) {
        mReturnBtn.setOnClickListener(l);
    }

    public TopBar setRightIcon(Drawable drawable) {
        mRightBtn.setBackground(drawable);
        // INVISIBLE rather than GONE, so the right button keeps its space in the layout when no
        // icon is given.
        mRightBtn.setVisibility(drawable != null ? View.VISIBLE : View.INVISIBLE);
        return  this;
    }

    public boolean isRightButtonVisible() {
        return mRightBtn != null && mRightBtn.getVisibility() == VISIBLE;
    }
    
    public void setRightBtnClickListener(@Nullable OnClickListener listener) {
        mRightBtn.setOnClickListener(listener);
    }
    
    /**
     * Source-only constants for the titleBanner attribute, each value an index into IMGS.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TitleBanner{
        int GIFT_CARD = 0;
        int LUCKY_DAY = 1;
        int SCRATCHER = 2;
        int CASHOUT = 3;
    }
}

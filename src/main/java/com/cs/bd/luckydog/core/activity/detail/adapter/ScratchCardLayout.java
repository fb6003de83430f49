/*
 * Card view for a lottery row. Its child views are looked up once after inflation, and the setters
 * then fill the award icon and value, the cover image, the refresh listener and the countdown. The
 * countdown and the refresh button share one visibility: both are shown only while the countdown
 * reports it is counting. Pause and resume are driven from outside, by the item type's lifecycle
 * listener.
 */
package com.cs.bd.luckydog.core.activity.detail.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.http.bean.AbsAwardBean;
import com.cs.bd.luckydog.core.util.Utils;
import com.cs.bd.luckydog.core.widget.CountDownTextView;
import com.cs.bd.luckydog.core.widget.RatioRelativeLayout;

import flow.frame.util.callback.Callback;

public class ScratchCardLayout extends RatioRelativeLayout {

    private TextView coinTxtView;//显示值金币的Textview
    private ImageView mCoverImageView;//展示的图片

    private ImageView iconImageView;//值的图标
    private View mRefreshView;//刷新按钮
    private CountDownTextView countDownView;//剩余时间倒计时显示

    public ScratchCardLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScratchCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCoverImageView = (ImageView) findViewById(R.id.iv_cover);
        iconImageView = (ImageView) findViewById(R.id.iv_icon);
        coinTxtView = (TextView) findViewById(R.id.tv_coin_count);
        mRefreshView = findViewById(R.id.tv_refresh);
        countDownView = (CountDownTextView) findViewById(R.id.tv_surplus_time);
        // Configured once here, before any countdown is started from binding.
        countDownView.setUsingBootElapseTime();
    }

    public void setCoinCount(Drawable iconRes, AbsAwardBean val) {
        iconImageView.setImageDrawable(iconRes);
        String valFormat = Utils.formatVal(val);
        coinTxtView.setText(valFormat);
    }

    public void setCoverImg(@DrawableRes int res) {
        mCoverImageView.setImageResource(res);
    }

    /**
     * The tag is stored on the refresh view so a single shared listener can tell which row was
     * tapped.
     */
    public void setRefreshButtonClickListener(OnClickListener listener, @Nullable Object tag) {
        mRefreshView.setOnClickListener(listener);
        mRefreshView.setTag(tag);
    }

    public void resetEndCountDown() {
        countDownView.setVisibility(View.INVISIBLE);
        mRefreshView.setVisibility(View.INVISIBLE);
        countDownView.reset();
    }

    public void setEndCountDownByLength(long time) {
        countDownView.startCountDownByLength(time);
        int visible = View.INVISIBLE;
        // Visibility is taken from isCounting right after the start instead of assuming the start
        // left it counting.
        if (countDownView.isCounting()) {
            visible = View.VISIBLE;
        }
        countDownView.setVisibility(visible);
        mRefreshView.setVisibility(visible);
    }

    public void setCountDownCompleteCallback(Callback<CountDownTextView> callback, @Nullable Object tag) {
        // The tag goes on the countdown view itself, so the completion callback can be matched to
        // a holder.
        countDownView.setTag(tag);
        countDownView.setCompleteCallback(callback);
    }

    public void pauseCountDown() {
        countDownView.pause();
    }

    public void resumeCountDown() {
        countDownView.resume();
        // Resume only updates the countdown's own visibility; the refresh button keeps whatever
        // visibility it already had.
        countDownView.setVisibility(countDownView.isCounting() ? VISIBLE : INVISIBLE);
    }
}

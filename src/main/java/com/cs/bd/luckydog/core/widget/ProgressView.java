/*
 * Draws a horizontal progress bar. A white track spans the full view width, and a fill starts at
 * the left edge, shaded with an orange gradient, with a length equal to the progress fraction of
 * that width. onMeasure refreshes the cached width and text metrics. setProgress stores the value
 * and maximum and requests a redraw. onDraw clips to a rounded rectangle of fixed 26dp height and
 * then paints the track, then the fill.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 自定义的进度条控件
 */

public class ProgressView extends View {

    private int mViewCenterY;
    private Paint mPaintleft, mPaintRight;
    private int mViewWidth;
    private int mTextWidth;
    private int mTotalMovedLength;

    private float textBottomY;
    /**
     * With null positions in onDraw, these two colors sit at the fill's start and end.
     */
    private int[] mColors = {Color.parseColor("#ff5b0c"), Color.parseColor("#ffb006")};

    private float mProgress;
    private float mMaxProgress;
    private Paint mPaintText;
    private Rect mRect;
    /**
     * Field initializers run after the View constructor, so getContext() in dpToPx is usable here;
     * the radius uses integer division, so a 39px height gives 19.
     */
    private int mHeight = dpToPx(26);
    private float mCornerRadius = mHeight / 2;
    /**
     * Eight values, an x and y radius for each of the four corners, as Path.addRoundRect expects.
     */
    private float[] rids = {mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius};

    public ProgressView(Context context) {
        super(context);
        initData();

    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        mPaintleft = new Paint();
        mPaintleft.setStrokeWidth(mHeight);
        mPaintleft.setAntiAlias(true);
        mPaintleft.setStyle(Paint.Style.FILL);

        mPaintRight = new Paint();
        mPaintRight.setColor(Color.parseColor("#ffffff"));
        mPaintRight.setStrokeWidth(mHeight);
        mPaintRight.setAntiAlias(true);
        mPaintRight.setStyle(Paint.Style.FILL);

        mPaintText = new Paint();
        mPaintText.setColor(Color.parseColor("#ff4800"));
        mPaintText.setTextSize(spToPx(14));
        mPaintText.setAntiAlias(true);
        mPaintText.setTypeface(Typeface.DEFAULT_BOLD);

        mRect = new Rect();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getWidthAndHeight();
    }

    /**
     * 获取这个自定义View的相关参数
     */
    private void getWidthAndHeight() {

        // Bounds of a four-character sample label in the bold 14sp paint give the cached text
        // width and height.
        mPaintText.getTextBounds("$000", 0, "$000".length(), mRect);

        mTextWidth = mRect.width();

        textBottomY = mViewCenterY + mRect.height() / 2;

        int mViewHeight = getMeasuredHeight();

        mViewWidth = getMeasuredWidth();

        mViewCenterY = mViewHeight / 2;

        // 移动的总长度
        mTotalMovedLength = mViewWidth - mTextWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // The clip is the full width but only mHeight tall, with corner radius half that height,
        // so both ends come out rounded and any extra view height stays unpainted.
        RectF rect = new RectF(0, 0, mViewWidth, mHeight);
        path.addRoundRect(rect, rids, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
        float movedLength = (mTotalMovedLength * mProgress) / mMaxProgress;
        // Fill length is the progress share of the width: width 300, progress 30 of max 100 gives
        // 90; with both fields still at their initial 0, the float division gives NaN.
        float mLength = mViewWidth * mProgress / mMaxProgress;

        // The gradient runs from the origin to (mLength, mHeight), so it stretches across the
        // current fill rather than the whole track.
        LinearGradient linearGradient = new LinearGradient(0, 0, mLength, mHeight, mColors,
                null, Shader.TileMode.CLAMP);
        mPaintleft.setShader(linearGradient);

        float endX = mViewWidth;
        float endY = mHeight;

        // Track first, then the fill on top, so the unfilled part stays white.
        canvas.drawRect(0, 0, endX, endY, mPaintRight);

        canvas.drawRect(0, 0, mLength, endY, mPaintleft);
    }

    /**
     * Values are stored as given with no clamping; a progress above the max makes the fill run
     * past the width, where the clip cuts it off.
     */
    public void setProgress(float mProgress, float mMaxProgress) {
        this.mProgress = mProgress;
        this.mMaxProgress = mMaxProgress;
        invalidate();
    }

    private int dpToPx(float dp) {
        Resources res = getContext().getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        float density = metrics.density;
        // Rounds half away from zero: 26dp at density 2.75 is 71.5, and adding 0.5 gives 72.
        float offset = 0.5f * ((dp >= 0) ? 1 : -1);
        return (int) (density * dp + offset);
    }

    public int spToPx(float spValue) {
        Context context = getContext();
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 and truncates, rounding to nearest for positive values: 14sp at scaled density
        // 3.0 gives 42.
        return (int) (spValue * fontScale + 0.5f);
    }
}

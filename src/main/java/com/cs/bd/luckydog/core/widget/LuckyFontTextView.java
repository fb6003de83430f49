/*
 * FontTextView drawn in a bundled font with a vertical two- or three-color gradient, plus helpers
 * that swap a star placeholder in a string for images. Colors come from XML attributes with
 * defaults, and the shader is built on the first draw from the canvas height. The set overloads
 * find HOLDER in the content and lay an ImageSpan over exactly that character before replacing the
 * text.
 */
package com.cs.bd.luckydog.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.cs.bd.luckydog.core.R;

/**
 * Lucky字体
 */
public class LuckyFontTextView extends FontTextView {
    public static final String TAG = "LuckyFontTextView";

    private static final String FONT = "lilitaone-regular.ttf";
    /**
     * {@link #set(String, Drawable)}
     */
    public static final String HOLDER = "★";

    private int mStartGradientColor;
    /**
     * -1 marks "no middle color". Since -1 is also opaque white, a white middle color from XML is
     * treated as absent.
     */
    private int mMiddleGradientColor = -1;
    private int mEndGradientColor;

    public LuckyFontTextView(Context context) {
        this(context, null);
    }

    public LuckyFontTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LuckyFontTextView);
        mStartGradientColor = typedArray.getColor(R.styleable.LuckyFontTextView_start_gradient_color, 0xfffffaeb);
        // If the attribute is missing, this falls back to the -1 marker.
        mMiddleGradientColor = typedArray.getColor(R.styleable.LuckyFontTextView_middle_gradient_color, mMiddleGradientColor);
        mEndGradientColor = typedArray.getColor(R.styleable.LuckyFontTextView_end_gradient_color,0xfff8d757);
        typedArray.recycle();
        setFont(FONT, true);
    }

    @SuppressLint({"CanvasSize", "DrawAllocation"})
    @Override
    protected void onDraw(Canvas canvas) {
        // Built only while no shader is set, so the gradient keeps the height of the first draw
        // even if the view is resized later.
        if(getPaint().getShader() == null){
            int h = canvas.getHeight();
            int[] colors = mMiddleGradientColor != -1 ? new int[]{mStartGradientColor, mMiddleGradientColor, mEndGradientColor} : new int[]{mStartGradientColor, mEndGradientColor};
            LinearGradient shader = new LinearGradient(0, 0, 0, h,
                    colors, null, Shader.TileMode.CLAMP);
            getPaint().setShader(shader);
        }
        super.onDraw(canvas);
    }

    /**
     * 绘制星星
     *
     * @param content 文字内容
     * @param endId   带星星的图片
     */
    public void set(String content, @DrawableRes int endId) {
        int star = content.indexOf(HOLDER);
        // Content without a placeholder is rejected.
        if (star < 0) {
            throw new IllegalArgumentException();
        }

        ImageSpan endSpan = new ImageSpan(getContext(), endId);
        SpannableString spannable = new SpannableString(content);
        // The span covers only the placeholder; the exclusive bounds keep text inserted at either
        // edge out of it.
        spannable.setSpan(endSpan, star, star + HOLDER.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }

    public void set(String content, Drawable img) {
        int star = content.indexOf(HOLDER);
        if (star < 0) {
            throw new IllegalArgumentException();
        }

        // ImageSpan draws the drawable inside its bounds, so they are set to its intrinsic size
        // first.
        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
        ImageSpan imgSpan = new ImageSpan(img);
        SpannableString spannable = new SpannableString(content);
        spannable.setSpan(imgSpan, star, star + HOLDER.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }

    /**
     * 绘制星星
     *  @param content 文字内容
     * @param startId 带星星的图片
     * @param number  替换第一个占位符的文字
     * @param endId   带星星的图片
     */
    public void set(String content, @DrawableRes Integer startId, @Nullable String number, @DrawableRes int endId) {
        // Example: "Win ★ coins ★" with number "50" becomes "Win 50 coins ★", and with startId
        // null the end image goes on the remaining star. The number path needs at least one
        // placeholder to replace.
        if (number != null) {
            int idx = content.indexOf(HOLDER);
            content = content.substring(0, idx) + number + content.substring(idx + HOLDER.length());
        }
        int star = content.indexOf(HOLDER);
        if (star < 0) {
            throw new IllegalArgumentException();
        }

        SpannableString spannable = new SpannableString(content);

        if (startId != null) {
            ImageSpan startSpan = new ImageSpan(getContext(), startId);
            spannable.setSpan(startSpan, star, star + HOLDER.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The end image then goes on the next placeholder after this one, so a start image
            // needs one more star in the text. For example, "★ x ★" puts the start image at index
            // 0 and the end image at index 4.
            star = content.indexOf(HOLDER, star + 1);
        }

        ImageSpan endSpan = new ImageSpan(getContext(), endId);
        spannable.setSpan(endSpan, star, star + HOLDER.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}

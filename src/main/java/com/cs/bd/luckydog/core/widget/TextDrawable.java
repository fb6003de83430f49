/*
 * Draws one line of text, vertically centred in a box whose size comes from setWidth and setHeight
 * and is reported as the intrinsic size. Before each drawText, subclasses can change the paint or
 * canvas in prepareDraw and move the text with setStartX.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.cs.bd.commerce.util.DrawUtils;

public class TextDrawable extends Drawable {
    
    private TextPaint paint;
    
    private Context mContext;
    
    // [Start] Measurement Properties
    private int mWidth;
    private int mHeight;
    private int mStartX;
    private String mText = "";
    // [End] Measurement Properties
    
    public TextDrawable(Context context) {
        super();
        mContext = context;
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.density = context.getResources().getDisplayMetrics().density;
        paint.setDither(true);
    }
    
    @Override
    public void draw(Canvas canvas) {
        prepareDraw(canvas, paint);
    
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text between the font's top and bottom metrics: with height 40, fm.top -30
        // and fm.bottom 8, the baseline is (40 + 30 - 8) / 2 = 31.
        int baseLineY = (int)((getIntrinsicHeight() - fm.top - fm.bottom) / 2);
        canvas.drawText(mText, mStartX, baseLineY, paint);
    }
    
    protected void prepareDraw(Canvas canvas, TextPaint paint) {
    
    }
    
    /**
     * Horizontal start of the text; it stays zero until a subclass sets it.
     */
    protected void setStartX(int startX) {
        mStartX = startX;
    }
    
    protected Context getContext() {
        return mContext;
    }
    
    @Override
    public boolean isStateful() {
        return true;
    }
    
    @Override
    public void setAlpha(int alpha) {
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
        }
    }
    
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
    
    @Override
    public void setColorFilter(ColorFilter cf) {
        if (paint.getColorFilter() != cf) {
            paint.setColorFilter(cf);
        }
    }
    
    @Override
    public int getIntrinsicHeight() {
        // Zero until setHeight is called, and the baseline above is derived from it.
        return mHeight;
    }
    
    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }
    
    public void setWidth(float w) {
        mWidth = DrawUtils.dip2px(w);
    }
    
    public void setHeight(float h) {
        mHeight = DrawUtils.dip2px(h);
    }
    
    public void setText(String s) {
        // Null is ignored, so draw and getText never get a null string.
        if (s != null) {
            mText = s;
        }
    }
    
    public String getText() {
        return mText;
    }
    
    public void setTextSize(float textSize) {
        paint.setTextSize(DrawUtils.sp2px(textSize));
    }
}

/*
 * Text drawable that paints a currency symbol in a bundled font with a vertical color gradient and
 * sizes its width by the text. setGradientColors supplies the colors, and prepareDraw turns them
 * into a shader once, on the first draw.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;

public class CurrencyDrawable extends TextDrawable {

    private static final String FONT = "lilitaone-regular.ttf";
    private int[] gradientColors;

    public CurrencyDrawable(Context context) {
        super(context);
    }

    /**
     * With no arguments the previous colors stay; each string is parsed with Color.parseColor.
     */
    public void setGradientColors(String... colors) {
        int len = colors.length;
        if (len > 0) {
            gradientColors = new int[len];
            for (int i = 0; i < len; i++) {
                gradientColors[i] = Color.parseColor(colors[i]);
            }
        }
    }

    @Override
    public int getIntrinsicWidth() {
        float grade = 1;
        int len = getText().length();
        if (getText().contains("M")) {
            grade = 1.3f;
        } else if (getText().contains("\uffe5")) {
            grade = 1.3f;
        }
        // Example: with a base width of 19, a text of length 1 gives 19; a text containing "M" or
        // the escaped symbol gives (int)(19 × 1 × 1.3) = 24.
        return (int) (super.getIntrinsicWidth() * len * grade);
    }

    @Override
    protected void prepareDraw(Canvas canvas, TextPaint defPaint) {
        super.prepareDraw(canvas, defPaint);
        // The shader check means the typeface and gradient are set only once, and the gradient
        // spans the canvas height of that first draw.
        if (defPaint.getShader() == null) {
            defPaint.setTypeface(Typeface.createFromAsset(getContext().getResources().getAssets(), FONT));
            int h = canvas.getHeight();
            LinearGradient shader = new LinearGradient(0, 0, 0, h,
                    gradientColors, null, Shader.TileMode.CLAMP);
            defPaint.setShader(shader);
        }
    }
}

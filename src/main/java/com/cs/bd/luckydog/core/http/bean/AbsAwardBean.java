/*
 * Base for award beans whose subclasses supply getValType and getVal. isSupport accepts only value
 * types 4 and 5 with a non-empty value. getValIcon picks the matching icon and throws for any
 * other type.
 */
package com.cs.bd.luckydog.core.http.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.helper.CurrentCreator;

/**
 * 基础奖励 bean
 */

public abstract class AbsAwardBean extends AbsCurrencyBean implements IAwardUnit {

    private static final String CURRENCY = "\u0024";

    public boolean isSupport() {
        return (getValType() == 4 || getValType() == 5)
                && !TextUtils.isEmpty(getVal()); // support coin, token
    }

    /**
     * @throws UnsupportedOperationException see {@link #isSupport()}
     */
    @Override public Drawable getValIcon(Context ctx) throws UnsupportedOperationException {
        Drawable drawable;
        if (getValType() == 4) {
            // Type 4 uses the bundled coin image only when the symbol equals CURRENCY. Any other
            // symbol, including null, gets an icon drawn from the symbol text with a fixed size
            // and a gradient.
            if (!CURRENCY.equals(getCurrencySymbol())) {
                CurrentCreator.Config config = new CurrentCreator.Config(getCurrencySymbol())
                        .setWidth(17)
                        .setHeight(29)
                        .setTextSize(31.66f)
                        .setGradientColors("#efac1c", "#fffc89", "#efac1c");
                drawable = CurrentCreator.getCurrencyIcon(ctx, config);
            } else {
                drawable = ctx.getResources().getDrawable(R.drawable.img_coin);
            }
        } else {
            // Any type other than 4 or 5 throws here, so isSupport should pass before this is
            // called.
            if (getValType() != 5) {
                throw new UnsupportedOperationException("Unsupported val type: " + getValType());
            }
            drawable = ctx.getResources().getDrawable(R.drawable.img_token);
        }
        return drawable;
    }
}

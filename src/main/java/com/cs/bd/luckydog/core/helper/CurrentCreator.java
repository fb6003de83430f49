/*
 * Produces a drawable for a currency symbol. getCurrencyIcon first looks for a bundled icon whose
 * symbol equals the Config's currency. When none matches, it draws one with CurrencyDrawable,
 * using the Config's size, text size and gradient colors, with the symbol as the text. Config is a
 * builder that holds these values, and Currency lists the symbols that have bundled icons.
 */
package com.cs.bd.luckydog.core.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.widget.CurrencyDrawable;

public class CurrentCreator {

    /**
     * Never returns null, because the fallback always builds a new drawable.
     */
    public static Drawable getCurrencyIcon(@NonNull Context context, @NonNull Config config) {
        Drawable currency = null;
        currency = hookCurrencyIcon(context, config);
        if (currency == null) {
            currency = getCurrencyDrawable(context, config);
        }
        return currency;
    }

    /**
     * Matches by exact string equality on the symbol and returns null when no entry matches, for
     * example for "$".
     */
    private static Drawable hookCurrencyIcon(Context context, Config config) {
        Currency[] currencies = Currency.values();
        Drawable drawable = null;
        for (Currency c : currencies) {
            if (c.mCurrency.equals(config.mCurrency)) {
                // Context.getDrawable exists from API 21; older versions go through Resources
                // instead.
                if (Build.VERSION.SDK_INT >= 21) {
                    drawable = context.getDrawable(c.mIconId);
                } else {
                    drawable = context.getResources().getDrawable(c.mIconId);
                }
                break;
            }
        }
        return drawable;
    }

    @NonNull
    private static CurrencyDrawable getCurrencyDrawable(Context context, Config config) {
        CurrencyDrawable currency = new CurrencyDrawable(context);
        currency.setWidth(config.mWidth);
        currency.setHeight(config.mHeight);
        currency.setTextSize(config.mTextSize);
        currency.setGradientColors(config.mGradientColors);
        currency.setText(config.mCurrency);
        return currency;
    }

    public static class Config {

        private float mWidth, mHeight;
        private float mTextSize;
        private String[] mGradientColors;
        private String mCurrency;

        /**
         * The symbol is required; it is both the lookup key for a bundled icon and the text of the
         * drawn fallback.
         */
        public Config(@NonNull String currency) {
            mCurrency = currency;
        }

        public Config setWidth(float width) {
            mWidth = width;
            return this;
        }

        public Config setHeight(float height) {
            mHeight = height;
            return this;
        }

        public Config setTextSize(float textSize) {
            mTextSize = textSize;
            return this;
        }

        public Config setGradientColors(String... gradientColors) {
            mGradientColors = gradientColors;
            return this;
        }

    }

    /**
     * Symbols that have a bundled small icon; any other symbol falls back to the drawn version.
     */
    enum Currency {

        //菲律宾
        TL_PH("₱", R.drawable.cash_peso_small),
        //土耳其
        TR_TR("₺", R.drawable.cash_tr_small),
        //乌克兰
        UK_UA("₴", R.drawable.cash_ua_small);

        private String mCurrency;
        private int mIconId;

        Currency(String currency, @DrawableRes int iconId) {
            this.mCurrency = currency;
            this.mIconId = iconId;
        }

    }

}

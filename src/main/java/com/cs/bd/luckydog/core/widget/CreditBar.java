/*
 * Shows the user's token and cash balances with a currency icon, and passes taps on them to
 * callbacks. Child views and click listeners are wired in onFinishInflate, so the layout must
 * contain the referenced ids and refresh can only be used after inflation. refresh fills the texts
 * from a UserInfoV2 and picks the icon: the bundled coin for the dollar sign, otherwise a text
 * drawable generated by CurrentCreator.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.helper.CurrentCreator;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

/**
 * <pre>
 *     desc   : 代币条
 */
public class CreditBar extends LinearLayout {
    /**
     * Currency code that maps to the bundled coin image instead of a generated icon.
     */
    private static final String CURRENCY = "$";

    public static final String TAG = "CreditBar";
    private TextView mTokenTxtView;
    private TextView mCashTxtView;


    private Callback<CreditBar> mOnTokenClick;
    private Callback<CreditBar> mOnCashClick;

    private ImageView mCurrencyView;

    public CreditBar(@NonNull Context context) {
        this(context, null);
    }

    public CreditBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTokenTxtView = (TextView) findViewById(R.id.textView_layout_credit_bar_token);
        mCashTxtView = (TextView) findViewById(R.id.textView_layout_credit_bar_cash);
        mCurrencyView = (ImageView) findViewById(R.id.iv_credit_bar_currency);

        findViewById(R.id.viewGroup_layout_credit_bar_tokenContainer).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read the callback fields at tap time, so setters called after
                // inflation still take effect.
                SimpleCallback.call(mOnTokenClick, CreditBar.this);
            }
        });

        View layoutCredit = findViewById(R.id.viewGroup_layout_credit_bar_button);

        OnClickListener cashClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleCallback.call(mOnCashClick, CreditBar.this);
            }
        };

        // Both the button and the cash container route to the same cash callback.
        layoutCredit.setOnClickListener(cashClickListener);
        findViewById(R.id.viewGroup_layout_credit_bar_cashContainer).setOnClickListener(cashClickListener);
    }

    public void setOnTokenClick(Callback<CreditBar> onTokenClick) {
        mOnTokenClick = onTokenClick;
    }

    public void setOnCashClick(Callback<CreditBar> onCashClick) {
        mOnCashClick = onCashClick;
    }

    public void refresh(@Nullable UserInfoV2 userInfoV2) {
        // With null info both values show "--", and the currency icon keeps whatever it showed
        // before.
        mTokenTxtView.setText(userInfoV2 != null ? userInfoV2.getDisplayableToken() : "--");
        mCashTxtView.setText(userInfoV2 != null ? userInfoV2.getDisplayableCash() : "--");

        if (userInfoV2 != null) {
            // The constant is the receiver of equals, so a null currency falls through to the
            // generated icon.
            if (CURRENCY.equals(userInfoV2.getCurrency())) {
                mCurrencyView.setImageResource(R.drawable.img_coin);
            } else {
                mCurrencyView.setImageDrawable(getOtherCurrency(userInfoV2.getCurrency()));
            }
        }
    }

    /**
     * Cache for the generated currency icon.
     */
    private Drawable mCurrencyDrawable;

    public Drawable getOtherCurrency(String currency) {
        // Built from the first currency passed and reused afterwards, whatever currency later
        // calls pass. The size, the text size and the three-stop gradient are fixed here.
        if (mCurrencyDrawable == null) {
            CurrentCreator.Config config = new CurrentCreator.Config(currency);
            config.setWidth(19).setHeight(29)
                .setTextSize(31.66f)
                .setGradientColors("#efac1c", "#fffc89", "#efac1c");
            mCurrencyDrawable = CurrentCreator.getCurrencyIcon(getContext(), config);
        }
        return mCurrencyDrawable;
    }
}

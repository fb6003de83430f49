/*
 * Shows a full-screen detail page for one gift card Goods item: name, description, stock, price
 * and token cost. It also shows either a redeem button or a tip explaining why redeeming is
 * unavailable. The constructor stores the position and the user's token count first, then loads
 * the text templates, then fills the views, because the visibility check reads both the tokens and
 * those templates. Redeem runs the callback set with setRedeemCallback and records a statistic but
 * leaves the dialog open, while OK dismisses it. setCurBack lets the caller block the back key,
 * and a redeem click clears that block.
 */
package com.cs.bd.luckydog.core.activity.slot.dialog;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.widget.LuckyFontTextView;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

import java.text.NumberFormat;

public class GiftCardDetailDialog extends BaseDialog implements View.OnClickListener {

    private LuckyFontTextView mTvBtn;
    private int mNumber;
    /**
     * When true, the back key is swallowed; it is set by setCurBack and reset by a redeem click.
     */
    private boolean mIsCurBack = false;
    private String mLeft;
    private String mPosition;
    private String mEnough;
    private int mPointPrice;
    private String mRemind;
    private int mToken;
    private LuckyFontTextView mBtnOk;
    private TextView mTips;
    private LinearLayout mTipsContainer;
    /**
     * The token cost shown and required when the goods report a point price of 0.
     */
    public static final int GIFT_CARD_TOKEN_LIMIT = 6500000;

    public GiftCardDetailDialog(@NonNull ActivityProxy host, Goods goods, String position, int token) {
        super(host, R.style.FullScreenDialog);
        setCanceledOnTouchOutside(false);
        View contentView = getLayoutInflater().inflate(R.layout.activity_gift_card_detail, null);
        mPosition = position;
        mToken = token;
        // This must run before initView, whose stock line and tips use the strings loaded here.
        initData();
        initView(contentView, goods);
        handleKeycodeBack();
        DisplayMetrics displayMetrics = mHost.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels);
        setContentView(contentView, lp);
        // The statistic is recorded at construction, not when the dialog is shown, so a dialog
        // that is built but never shown still counts.
        Statistics.uploadGiftCardDeatilShow(mHost.getResContext(), position);
    }

    private void handleKeycodeBack() {
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mIsCurBack) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void initData() {
        mLeft = mHost.getResContext().getText(R.string.luckydog_gift_card_remind).toString();
        mEnough = mHost.getResContext().getText(R.string.luckydog_gift_card_detail_tips).toString();
        mRemind = mHost.getResContext().getText(R.string.luckydog_gift_card_detail_unable).toString();
    }

    private void initView(View mContentView, Goods mGoods) {
        TextView tvTitle = (TextView) mContentView.findViewById(R.id.tv_title);
        TextView tvDescribe = (TextView) mContentView.findViewById(R.id.tv_content);
        TextView tvNumber = (TextView) mContentView.findViewById(R.id.tv_left_number);
        TextView price = (TextView) mContentView.findViewById(R.id.tv_price);
        TextView totalToken = (TextView) mContentView.findViewById(R.id.tv_total_token);
        String title = mGoods.getName();
        String describe = mGoods.getDescription();
        mNumber = mGoods.getStock();
        mPointPrice = mGoods.getPointPrice();
        // TextUtils.isEmpty already covers null; a null or empty title is shown as a single space,
        // and the description below gets the same treatment.
        if (title == null || TextUtils.isEmpty(title)) {
            title = " ";
        }
        tvTitle.setText(title);
        if (describe == null || TextUtils.isEmpty(describe)) {
            describe = " ";
        }
        tvDescribe.setText(describe);
        tvNumber.setText(mNumber + " " + mLeft);
        price.setText(mGoods.getCurrencySymbol() + mGoods.getPrice());
        // A point price of 0 shows the limit as a plain number, 6500000, while other prices are
        // grouped by the default locale, e.g. 1500000 becomes 1,500,000 in an English locale.
        totalToken.setText(mPointPrice == 0 ? String.valueOf(GIFT_CARD_TOKEN_LIMIT) : NumberFormat.getNumberInstance().format(mPointPrice));
        mTipsContainer = (LinearLayout) mContentView.findViewById(R.id.ll_tips_container);
        mTips = (TextView) mContentView.findViewById(R.id.tv_tips);
        mTvBtn = (LuckyFontTextView) mContentView.findViewById(R.id.iv_redeem);
        mTvBtn.setOnClickListener(this);
        mBtnOk = (LuckyFontTextView) mContentView.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        // This runs last because it needs the redeem button, tips container and tips text found
        // just above.
        initViewVisibility();
    }

    private void initViewVisibility() {
        // Redeem needs stock above zero and at least as many tokens as the shown price; a point
        // price of 0 shows the limit, and the limit is needed.
        int pointPrice = mPointPrice == 0 ? GIFT_CARD_TOKEN_LIMIT : mPointPrice;
        if (mNumber > 0 && mToken >= pointPrice) {
            mTvBtn.setVisibility(View.VISIBLE);
            mTipsContainer.setVisibility(View.GONE);
        } else {
            mTvBtn.setVisibility(View.GONE);
            mTipsContainer.setVisibility(View.VISIBLE);
            // Being out of stock takes precedence: with zero or negative stock the unavailable
            // text shows even if tokens are also short.
            if (mNumber <= 0) {
                mTips.setText(mRemind);
            } else {
                // This shows the tokens still missing, e.g. a point price of 0 with 6,000,000
                // tokens gives 6500000 - 6000000 = 500,000 inserted into the tips template.
                mTips.setText(String.format(mEnough, NumberFormat.getNumberInstance().format(pointPrice - mToken)));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvBtn) {
            // Clearing the block lets the back key work again after a redeem attempt; the dialog
            // itself stays open.
            mIsCurBack = false;
            SimpleCallback.call(mRedeemCallback);
            Statistics.uploadRedeemClick(mHost.getResContext(), mPosition);
        } else if (v == mBtnOk) {
            dismiss();
        }
    }

// ------------------------------------------ public 方法 ------------------------------------------

    private Callback<Void> mRedeemCallback;

    public GiftCardDetailDialog setRedeemCallback(Callback<Void> redeemCallback) {
        mRedeemCallback = redeemCallback;
        return this;
    }

    /**
     * When set to true, the back key does nothing until the next redeem click or a later call with
     * false.
     */
    public void setCurBack(boolean curBack) {
        mIsCurBack = curBack;
    }

// ------------------------------------------ public 方法 ------------------------------------------
}

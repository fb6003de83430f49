/*
 * Shows a full-screen popup for a spin slot award, with a layout chosen by the style string. The
 * constructor builds the views, starts the entrance animation, applies the style in refreshUiView
 * and uploads a popup statistic. The caller then supplies the award through setRewardResult and
 * the callbacks through setListener. In style "3" tapping the panel reports the award, and a close
 * button appears after three seconds that leads to AskGiveUpDialog. In the other styles only an OK
 * button is offered, and it dismisses without any callback.
 */
package com.cs.bd.luckydog.core.activity.slot.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.helper.CurrentCreator;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.widget.LuckyFontTextView;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;

public class SpinSlotRewardDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Length of the entrance scale and fade, in milliseconds.
     */
    private static final long ANIMATION_TIME = 200;

    private RaffleResp mSlotResult;
    private String slotStyle;

    private RelativeLayout mRewardResult;
    private ImageView mRewardBg;
    private LuckyFontTextView mReward;
    private ImageView mCurrency;
    private ImageView mRewardClose;
    private LuckyFontTextView mTvTips;
    private TextView mRewardTip;
    private LuckyFontTextView mBtnOk;

    private Listener mListener;

    public SpinSlotRewardDialog(@NonNull ActivityProxy host, String slotStyle) {
        super(host, R.style.FullScreenDialog);
        setCanceledOnTouchOutside(false);
        this.slotStyle = slotStyle;
        View view = getLayoutInflater().inflate(R.layout.layout_spin_reward_result, null, false);

        mTvTips = (LuckyFontTextView) view.findViewById(R.id.tv_earn);
        mTvTips.setText(getContext().getString(R.string.luckydog_reward_toast_prefix));
        mCurrency = (ImageView) view.findViewById(R.id.iv_currency);
        mRewardResult = (RelativeLayout) view.findViewById(R.id.rl_reward_result);
        mRewardResult.setOnClickListener(this);
        mRewardClose = (ImageView) view.findViewById(R.id.iv_reward_close);
        mRewardClose.setVisibility(View.GONE);
        mRewardClose.setOnClickListener(this);
        mRewardBg = (ImageView) view.findViewById(R.id.iv_reward_bg);
        mReward = (LuckyFontTextView) view.findViewById(R.id.tv_earned_number);
        mRewardTip = (TextView) view.findViewById(R.id.tv_reward_tip);
        mBtnOk = (LuckyFontTextView) view.findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);

        // The back key is always consumed; it only asks to give up once the close button is shown.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean consume = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mRewardClose.getVisibility() == View.VISIBLE && event.getAction() == KeyEvent.ACTION_UP) {
                        showAskGiveUpDialog(true);
                    }
                    consume = true;
                }
                return consume;
            }
        });

        startResultAnimation();
        DisplayMetrics dm = mHost.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels);
        setContentView(view, layoutParams);
        // refreshUiView runs after the panel's setOnClickListener, which makes a view clickable;
        // running it afterwards lets setClickable(false) take effect for styles other than "3".
        refreshUiView(slotStyle);

        // Uploads the popup statistic as soon as the dialog is built, whether or not it is ever
        // shown.
        Statistics.uploadPopupReward(mHost.getResContext(), slotStyle);
    }

    /**
     * Only style "3" shows the tip, hides OK and makes the panel a tap target for collecting the
     * award.
     */
    private void refreshUiView(String slotStyle) {
        if ("3".equals(slotStyle)) {
            mRewardTip.setVisibility(View.VISIBLE);
            mBtnOk.setVisibility(View.GONE);
            mRewardResult.setClickable(true);
            CustomThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike SlotRewardDialog, the close button is shown after 3000 ms without
                    // checking any state; a panel tap dismisses the dialog at once.
                    mRewardClose.setVisibility(View.VISIBLE);
                }
            }, 3000);
        } else {
            // In other styles the close button never appears, so the back key is consumed without
            // effect and OK is the only way to leave.
            mRewardTip.setVisibility(View.GONE);
            mBtnOk.setVisibility(View.VISIBLE);
            mRewardResult.setClickable(false);
        }
    }

    /**
     * Type 5 picks the token background and skips the currency icon; any other type uses the cash
     * background and draws the currency symbol, which must be non-null because it is trimmed.
     */
    public void setRewardResult(RaffleResp rewardResult) {
        mSlotResult = rewardResult;
        boolean isToken = rewardResult.getFirstAward().getType() == 5;

        int rewardBackgroundId = isToken ? R.drawable.bg_bullet_box_token2 : R.drawable.bg_bullet_box_cash;

        String money = rewardResult.getFirstAward().getVal();
        StringBuffer content = new StringBuffer();
        // Appends an exclamation mark, e.g. "10" becomes "10!".
        content.append(money).append("!");
        mReward.setText(content.toString().trim());

        if (!isToken) {
            String currencySymbol = rewardResult.getFirstAward().getCurrencySymbol();
            CurrentCreator.Config config = new CurrentCreator.Config(currencySymbol.trim())
                    .setWidth(47.32f)
                    .setHeight(33f)
                    .setTextSize(60f)
                    .setGradientColors("#efac1c", "#fffc89", "#efac1c");
            Drawable currencyDrawable = CurrentCreator.getCurrencyIcon(getContext(), config);
            mCurrency.setImageDrawable(currencyDrawable);
        }
        mRewardBg.setImageResource(rewardBackgroundId);

    }

    /**
     * Called from the constructor before setRewardResult, so it animates the views before the
     * amount text is filled in. It scales from 10% around the centre and fades in over 200 ms.
     */
    public void startResultAnimation() {
        if (mRewardBg != null) {
            ScaleAnimation test = new ScaleAnimation(0.1f, 1f, 0.1f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            test.setDuration(ANIMATION_TIME);
            mRewardBg.startAnimation(test);
            mReward.startAnimation(test);
        }

        if (mReward != null && mRewardTip != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(ANIMATION_TIME);
            mReward.startAnimation(alphaAnimation);
            mRewardTip.startAnimation(alphaAnimation);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view reference. A panel tap reports the award and dismisses
        // immediately, with no animation.
        if (v == mRewardResult) {
            if (mListener != null) {
                mListener.onGetAward(mSlotResult);
            }
            dismiss();

        } else if (v == mRewardClose) {
            showAskGiveUpDialog(false);

        } else if (v == mBtnOk) {
            // OK dismisses without calling the listener or uploading a statistic.
            dismiss();
        }
    }

    /**
     * Same codes as the reward dialog: fromBack sends "2" for the back key and "1" for the close
     * button. The last statistics argument is "1" for leave and "2" for stay.
     */
    private void showAskGiveUpDialog(final boolean fromBack) {
        final AskGiveUpDialog askGiveUpDialog = new AskGiveUpDialog(mHost);
        askGiveUpDialog.setLeaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askGiveUpDialog.dismiss();
                Statistics.uploadClosePopupWindow(mHost.getResContext(), slotStyle, fromBack ? "2" : "1", "1");
                if (mListener != null) {
                    mListener.onDirectClose(fromBack ? "2" : "1");
                }
                // Leaving dismisses this dialog after onDirectClose, so onGetAward is not called
                // on this path.
                dismiss();
            }
        });
        askGiveUpDialog.setStayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askGiveUpDialog.dismiss();
                // Staying closes only the question and leaves the reward popup open.
                Statistics.uploadClosePopupWindow(mHost.getResContext(), slotStyle, fromBack ? "2" : "1", "2");
            }
        });
        askGiveUpDialog.show();
    }

    public void setListener(@NonNull Listener listener) {
        mListener = listener;
    }

    /**
     * onGetAward gets the award passed to setRewardResult; onDirectClose gets the behavior code
     * from showAskGiveUpDialog.
     */
    public interface Listener {
        void onGetAward(RaffleResp bonus);

        void onDirectClose(String behavior);
    }

}

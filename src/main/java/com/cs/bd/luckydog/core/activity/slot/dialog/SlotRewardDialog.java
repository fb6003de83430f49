/*
 * Shows a full-screen popup for one slot award and reports whether the user collects it or gives
 * it up. The caller builds the dialog, then calls setRewardResult and setListener before the user
 * taps. The constructor wires the views, starts the entrance animation and schedules the close
 * button to appear after three seconds. Tapping the result panel either reports the award at once,
 * when isBubbleDragon() is true, or plays a frame animation and reports when it ends, while the
 * panel fades out. Closing by button or back key goes through AskGiveUpDialog, which uploads the
 * choice and, on leaving, calls onDirectClose.
 */
package com.cs.bd.luckydog.core.activity.slot.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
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

import com.cs.bd.commerce.util.LogUtils;
import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;
import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.helper.CurrentCreator;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.widget.LuckyFontTextView;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;

/**
 * Holds the award and listener set by the caller; both are read only when the user acts, so the
 * award must be set before the panel is tapped, while a missing listener just skips the callbacks.
 */
public class SlotRewardDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = "SlotRewardDialog";
    private RaffleResp mSlotBonus;
    private Listener mListener;

    private View mView;

    private RelativeLayout mRewardResult;
    private ImageView mRewardBg;
    private LuckyFontTextView mReward;
    private ImageView mCurrency;
    private ImageView mRewardClose;
    private ImageView mRewardGet;
    private TextView mRewardTip;
    /**
     * Style string passed unchanged to every statistics upload from this dialog.
     */
    private String mSlotStyle;

    public SlotRewardDialog(@NonNull ActivityProxy host, String slotStyle) {
        // The full-screen style and the screen-sized layout params below make the content cover
        // the display, and touches outside cannot cancel it.
        super(host, R.style.FullScreenDialog);
        setCanceledOnTouchOutside(false);
        mSlotStyle = slotStyle;

        if (mView == null) {
            mView = View.inflate(getContext(), R.layout.layout_reward_dialog, null);
            mCurrency = (ImageView) mView.findViewById(R.id.iv_currency);
            mRewardResult = (RelativeLayout) mView.findViewById(R.id.rl_reward_result);
            mRewardResult.setOnClickListener(this);
            mRewardClose = (ImageView) mView.findViewById(R.id.iv_reward_close);
            // The close button starts hidden so the user cannot dismiss at once. The back key is
            // ignored until this delayed task makes it visible after 3000 ms, unless the reward
            // has been collected by then.
            mRewardClose.setVisibility(View.GONE);
            mRewardClose.setOnClickListener(this);

            CustomThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The isEnabled check matters because onClick disables the panel once the
                    // reward is taken; without it the close button would reappear during
                    // collection and let the user report giving up.
                    if (mRewardResult.isEnabled()) {
                        mRewardClose.setVisibility(View.VISIBLE);
                    }
                }
            }, 3000);

            mRewardBg = (ImageView) mView.findViewById(R.id.iv_reward_bg);
            mReward = (LuckyFontTextView) mView.findViewById(R.id.tv_earned_number);
            mRewardGet = (ImageView) mView.findViewById(R.id.iv_get_reward);
            mRewardTip = (TextView) mView.findViewById(R.id.tv_reward_tip);

            startRewardInAnimation();
            onKeyListener();
            // The layout params take the display size in pixels, e.g. 1080 by 1920, so the root
            // view fills the screen instead of wrapping its content.
            DisplayMetrics dm = mHost.getResApplicationContext().getResources().getDisplayMetrics();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels);
            setContentView(mView, layoutParams);
        }
    }

    // The back key is always consumed; it only asks to give up once the close button is shown.
    private void onKeyListener() {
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
    }

    /**
     * Must run after construction and before a tap. Type 5 picks the token background and leaves
     * mCurrency as the layout set it; any other type picks the cash background and draws a
     * currency icon.
     */
    public void setRewardResult(RaffleResp rewardResult) {
        mSlotBonus = rewardResult;
        boolean isToken = rewardResult.getFirstAward().getType() == 5;

        int rewardBackgroundId = isToken ? R.drawable.bg_bullet_box_token2 : R.drawable.bg_bullet_box_cash;

        String money = rewardResult.getFirstAward().getVal();
        StringBuffer content = new StringBuffer();
        // The value gets an exclamation mark, e.g. "25" becomes "25!"; trim can only remove
        // leading whitespace, because the string ends with "!".
        content.append(money).append("!");
        mReward.setText(content.toString().trim());

        if (!isToken) {
            // For non-token awards the symbol must be non-null, since trim() is called on it;
            // CurrentCreator then draws the trimmed symbol with the size, text size and gold
            // gradient given here.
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

    private static final long ANIMATION_TIME = 200;

    private void startRewardInAnimation() {

        if (mRewardBg != null && mReward != null) {
            // Grows the view from 10% to full size around its centre over 200 ms.
            ScaleAnimation test = new ScaleAnimation(0.1f, 1f, 0.1f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            test.setDuration(ANIMATION_TIME);
            mRewardBg.startAnimation(test);
            mReward.startAnimation(test);
        }

        // Fades the amount and tip in from transparent over the same 200 ms.
        if (mReward != null && mRewardTip != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(ANIMATION_TIME);
            mReward.startAnimation(alphaAnimation);
            mRewardTip.startAnimation(alphaAnimation);
        }
    }

    private void startRewardOutAnimation() {
        if (mRewardResult != null) {
            // Fades the whole panel out over 400 ms; setFillAfter keeps it transparent afterwards
            // instead of snapping back to opaque.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(ANIMATION_TIME * 2);
            alphaAnimation.setFillAfter(true);
            mRewardResult.startAnimation(alphaAnimation);
        }
    }

    private void startRewardGetAnimation() {

        // valType 4 picks the cash frame animation and any other value picks the token one; the
        // cast below needs both drawables to be frame animations.
        mRewardGet.setImageResource(mSlotBonus.getFirstAward().getValType() == 4
                ? R.drawable.reward_cash_anim : R.drawable.reward_token_anim);
        mRewardGet.setVisibility(View.VISIBLE);
        AnimationDrawable getAnim = (AnimationDrawable) mRewardGet.getDrawable();
        getAnim.start();

        // Sums every frame's duration so the callback fires when the animation ends, e.g. 12
        // frames of 50 ms give 600 ms.
        int totalTime = 0;
        for (int i = 0; i < getAnim.getNumberOfFrames(); i++) {
            totalTime += getAnim.getDuration(i);
        }
        CustomThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {

                // The award is reported and the dialog dismissed only after the frames finish, so
                // the animation plays in full first.
                if (mListener != null) {
                    LogUtils.d(TAG, "onGetAward");
                    mListener.onGetAward(mSlotBonus);
                }
                dismiss();
            }
        }, totalTime);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_reward_result) {
            // When isBubbleDragon() is true, the award is reported and the dialog dismissed on the
            // next main-thread turn, skipping the frame animation.
            if (LuckyDogCore.getInstance().getParams().isBubbleDragon()) {
                CustomThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        if (mListener != null) {
                            LogUtils.d(TAG, "onGetAward");
                            mListener.onGetAward(mSlotBonus);
                        }
                        dismiss();
                    }
                });
            } else {
                startRewardGetAnimation();
            }
            // The fade-out starts 400 ms after the tap on either path, so it overlaps the frame
            // animation.
            CustomThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    startRewardOutAnimation();
                }
            }, ANIMATION_TIME * 2);

            // Disabling the result panel stops a second tap from starting another animation and
            // reporting the award twice; hiding close stops a close or back from reporting it
            // as given up.
            mRewardResult.setEnabled(false);
            mRewardClose.setVisibility(View.GONE);
            // Uploads the popup click for this style once per collection, since the panel is
            // disabled just above.
            Statistics.uploadClickPopupWindow(mHost.getResContext(), mSlotStyle);

        } else if (id == R.id.iv_reward_close) {
            showAskGiveUpDialog(false);
        }
    }

    /**
     * fromBack selects the behavior code sent to statistics and to onDirectClose: "2" for the back
     * key, "1" for the close button. The last statistics argument is "1" when the user leaves and
     * "2" when they stay.
     */
    private void showAskGiveUpDialog(final boolean fromBack) {
        LogUtils.d(TAG, "showAskGiveUpDialog()");
        final AskGiveUpDialog askGiveUpDialog = new AskGiveUpDialog(mHost);
        askGiveUpDialog.setLeaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askGiveUpDialog.dismiss();
                Statistics.uploadClosePopupWindow(mHost.getResApplicationContext(), mSlotStyle, fromBack ? "2" : "1", "1");
                if (mListener != null) {
                    mListener.onDirectClose(fromBack ? "2" : "1");
                }
                // Leaving also dismisses this reward dialog, without ever calling onGetAward.
                dismiss();
            }
        });
        askGiveUpDialog.setStayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askGiveUpDialog.dismiss();
                // Staying dismisses only the question, so the reward stays on screen and can still
                // be collected.
                Statistics.uploadClosePopupWindow(mHost.getResApplicationContext(), mSlotStyle, fromBack ? "2" : "1", "2");
            }
        });
        askGiveUpDialog.show();
    }

    public void setListener(@NonNull Listener listener) {
        mListener = listener;
    }

    /**
     * onGetAward receives the award given to setRewardResult; onDirectClose receives the behavior
     * code chosen in showAskGiveUpDialog.
     */
    public interface Listener {
        void onGetAward(RaffleResp bonus);

        void onDirectClose(String behavior);
    }
}

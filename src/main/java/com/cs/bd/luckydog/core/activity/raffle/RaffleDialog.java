/*
 * Shows the full-screen reward popup after a scratch card, sized to the display's pixel width and
 * height. It cannot be cancelled by back or by an outside touch, so the listener given through
 * setContinueListener must dismiss it. setAward picks one of three RewardType layouts: BothReward
 * when the lottery was won, otherwise TokenReward for a bonus of value type 5 or CashReward for
 * any other bonus. Each layout sets the top image, the redeem line at the bottom, the icons and
 * amounts of the rows it shows, and the frame height.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.bd.commerce.util.DrawUtils;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.helper.CurrentCreator;
import com.cs.bd.luckydog.core.http.bean.WinAward;
import com.cs.bd.luckydog.core.util.Utils;
import com.cs.bd.luckydog.core.widget.LuckyFontTextView;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 刮卡结束奖励弹窗
 */
public class RaffleDialog extends BaseDialog {

    private static final String TAG = "RaffleDialog";

    /**
     * Awards whose currency symbol equals this use the bundled coin images; any other symbol gets
     * an icon drawn from the symbol text.
     */
    private static final String CURRENCY = "$";

    private RewardType mRewardType;

    private ImageView topImageView;
    private LuckyFontTextView mBottomText;
    /**
     * Slot 0 holds the first row and slot 1 the second, indexed through RowIndex.
     */
    private LinearLayout[] mRowContainers = new LinearLayout[2];
    private ImageView[] mIconView = new ImageView[2];
    private TextView[] mAmounts = new TextView[2];
    private TextView mContinueTv;

    public RaffleDialog(@NonNull ActivityProxy host) {
        super(host, R.style.FullScreenDialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        final View view = getLayoutInflater().inflate(R.layout.dialog_reward, null);
        topImageView = (ImageView) view.findViewById(R.id.iv_top);
        mBottomText = (LuckyFontTextView) view.findViewById(R.id.iv_bottom);
        mContinueTv = (TextView) view.findViewById(R.id.tv_continue);
        mRowContainers[0] = (LinearLayout) view.findViewById(R.id.ll_container_1);
        mRowContainers[1] = (LinearLayout) view.findViewById(R.id.ll_container_2);
        mIconView[0] = (ImageView) view.findViewById(R.id.icon_cash);
        mIconView[1] = (ImageView) view.findViewById(R.id.icon_token);
        mAmounts[0] = (TextView) view.findViewById(R.id.tv_amount_1);
        mAmounts[1] = (TextView) view.findViewById(R.id.tv_amount_2);

        final DisplayMetrics metrics = mHost.getResContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                metrics.widthPixels, metrics.heightPixels);
        setContentView(view, params);
        // Dims the activity behind the dialog to about 82 percent.
        getWindow().setDimAmount(0.8188f);
    }

    private void setRewardType(RewardType rewardType) {
        mRewardType = rewardType;
    }

    public void setContinueListener(View.OnClickListener continueListener) {
        mContinueTv.setOnClickListener(continueListener);
    }

    /**
     * 设置奖励
     */
    public void setAward(WinAward lottery, WinAward bonus) {
        // bonus must be non-null on every path, because each layout reads it; lottery may be null.
        boolean hasImg = lottery != null;
        if (hasImg) {
            // lottery 中奖时同时展示两项奖励
            setRewardType(new BothReward());
        } else {
            if (bonus.getValType() == 5) {
                setRewardType(new TokenReward());
            } else {
                setRewardType(new CashReward());
            }
        }
        // The chosen type applies its layout at once. Rows are only ever made visible here, never
        // hidden.
        mRewardType.switchLayout(lottery, bonus);
    }

    private Drawable getDrawableById(int id) {
        return getContext().getResources().getDrawable(id);
    }

    /**
     * 展示图片和文字容器
     */
    @IntDef({RowIndex.FIRST, RowIndex.SECOND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RowIndex {
        // Index into mRowContainers, mIconView and mAmounts.
        int FIRST = 0;
        int SECOND = 1;
    }

    private abstract class RewardType {
        final int DEFAULT_WIDTH = DrawUtils.dip2px(290);
        final int DEFAULT_HEIGHT = DrawUtils.dip2px(210);
        /**
         * Taller frame used when two rows show: 210 + 58 = 268, passed through dip2px.
         */
        final int WRAPPER_HEIGHT = DrawUtils.dip2px(210 + 58);


        /**
         * 切换布局(不同布局内的数据类型不同)
         *
         * @param lotteryAward 免费抽奖中奖
         * @param bonus        签到
         */
        public abstract void switchLayout(WinAward lotteryAward, WinAward bonus);

        Drawable getOtherCurrency(String symbol) {
            // Draws the currency symbol as an icon with width 27, height 42, text size 42 and a
            // white-to-yellow gradient.
            CurrentCreator.Config config = new CurrentCreator.Config(symbol)
                    .setWidth(27)
                    .setHeight(42)
                    .setTextSize(42)
                    .setGradientColors("#ffffff", "#f8d757");
            return CurrentCreator.getCurrencyIcon(getContext(), config);
        }

        void switchTopImage(@DrawableRes int res) {
            topImageView.setImageResource(res);
        }

        void changeBottomView(Integer resId, String symbol) {
            String text = getContext().getString(R.string.luckydog_use_redeem);
            // Callers give either a drawable id or a currency symbol. Whichever is given is passed
            // on with the redeem text and the token icon.
            mBottomText.set(text, resId, symbol, R.drawable.scratc_card_token_icon);
        }

        void setFrameHeight(int height) {
            // Looks up the frame on each call and writes its layout params back, so the new height
            // takes effect.
            ImageView frame = (ImageView) findViewById(R.id.iv_frame);
            ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
            layoutParams.height = height;
            frame.setLayoutParams(layoutParams);
        }
    }


    /**
     * ¥
     * xxx
     */
    private class CashReward extends RewardType {

        @Override
        public void switchLayout(WinAward lotteryAward, WinAward bonus) {
            switchTopImage(R.drawable.scratc_card_congraduation_coin);

            mRowContainers[RowIndex.FIRST].setVisibility(View.VISIBLE);

            // A "$" bonus uses the coin image both in the row and in the bottom line; any other
            // symbol is shown as that symbol instead.
            if (CURRENCY.equals(bonus.getCurrencySymbol())) {
                changeBottomView(R.drawable.img_coin, null);
                mIconView[RowIndex.FIRST].setImageResource(R.drawable.scratc_card_coin);
            } else {
                changeBottomView(null, bonus.getCurrencySymbol());
                mIconView[RowIndex.FIRST].setImageDrawable(getOtherCurrency(bonus.getCurrencySymbol()));
            }
            String formatVal = Utils.formatVal(bonus);
            // Each amount is the award's formatted value followed by "!".
            mAmounts[RowIndex.FIRST].setText(String.format("%s!", formatVal));
            setFrameHeight(DEFAULT_HEIGHT);
        }
    }

    /**
     * （￥ = 图标）
     * 图标 xxx
     * 图标 yyy
     */
    private class BothReward extends RewardType {

        @Override
        public void switchLayout(WinAward lotteryAward, WinAward bonus) {
            switchTopImage(R.drawable.scratc_card_congraduation_crown);
            // The bottom line uses the coin image if either award is in "$"; otherwise it shows
            // the lottery's symbol.
            if (CURRENCY.equals(lotteryAward.getCurrencySymbol()) || CURRENCY.equals(bonus.getCurrencySymbol())) {
                changeBottomView(R.drawable.img_coin, null);
            } else {
                changeBottomView(null, lotteryAward.getCurrencySymbol());
            }

            mRowContainers[RowIndex.FIRST].setVisibility(View.VISIBLE);
            mRowContainers[RowIndex.SECOND].setVisibility(View.VISIBLE);
            int lotteryValType = lotteryAward.getValType();

            int bonusValType = bonus.getValType();
            final Drawable bonusIcon;
            // Value type 5 uses the award's own image id. Other types fall back to the coin for
            // "$" or to a drawn symbol icon.
            if (bonusValType == 5) {
                bonusIcon = getDrawableById(bonus.getValImg());
            } else {
                if (CURRENCY.equals(bonus.getCurrencySymbol())) {
                    bonusIcon = getDrawableById(R.drawable.scratc_card_coin);
                } else {
                    bonusIcon = getOtherCurrency(bonus.getCurrencySymbol());
                }
            }
            final Drawable lotteryIcon;
            if (lotteryValType == 5) {
                lotteryIcon = getDrawableById(lotteryAward.getValImg());
            } else {
                if (CURRENCY.equals(lotteryAward.getCurrencySymbol())) {
                    lotteryIcon = getDrawableById(R.drawable.scratc_card_coin);
                } else {
                    lotteryIcon = getOtherCurrency(lotteryAward.getCurrencySymbol());
                }
            }
            // The lottery award goes in the first row and the bonus in the second.
            mIconView[RowIndex.FIRST].setImageDrawable(lotteryIcon);
            mIconView[RowIndex.SECOND].setImageDrawable(bonusIcon);

            String formatVal = Utils.formatVal(lotteryAward);
            mAmounts[RowIndex.FIRST].setText(String.format("%s!", formatVal));

            String formatVal1 = Utils.formatVal(bonus);
            mAmounts[RowIndex.SECOND].setText(String.format("%s!", formatVal1));
            setFrameHeight(WRAPPER_HEIGHT);
        }
    }

    /**
     * 图标 xxx
     */
    private class TokenReward extends RewardType {

        @Override
        public void switchLayout(WinAward lotteryAward, WinAward bonus) {
            switchTopImage(R.drawable.scratc_card_congraduation);
            // No drawable id and an empty symbol are passed for the bottom line.
            changeBottomView(null, "");

            mRowContainers[RowIndex.FIRST].setVisibility(View.VISIBLE);
            // Only the bonus is shown, with its own image id as the icon.
            int valImg = bonus.getValImg();
            mIconView[0].setImageResource(valImg);

            String formatVal = Utils.formatVal(bonus);
            mAmounts[RowIndex.FIRST].setText(String.format("%s!", formatVal));
            setFrameHeight(DEFAULT_HEIGHT);
        }
    }

}

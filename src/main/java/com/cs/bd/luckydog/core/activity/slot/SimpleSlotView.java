/*
 * Base screen for the slot-machine popup; getCurrentStyle maps the concrete strategy subclass to a
 * style code. onCreate picks the regular or bubble-dragon layout, wires the spin button and its
 * countdown callback, and asks ISlotDataEvent to reload the user's credit. Results come back
 * through callbacks such as setCredit, setProportion and onSlotRewardSaved. The close button
 * appears only after a three-second task posted on the main handler, which onDestroy removes along
 * with any toasts shown. Two light images fade in opposite phase while the screen is resumed.
 * Subclasses hook in through onClose, onCountDownFinished and onAdRewarded, which are empty here.
 */
package com.cs.bd.luckydog.core.activity.slot;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleView;
import com.cs.bd.luckydog.core.activity.detail.DetailActivity;
import com.cs.bd.luckydog.core.activity.slot.strategy.AdFirstSlotStrategy;
import com.cs.bd.luckydog.core.activity.slot.strategy.DefaultSlotStrategy;
import com.cs.bd.luckydog.core.activity.slot.strategy.RewardFirstSlotStrategy;
import com.cs.bd.luckydog.core.activity.slot.strategy.SpinSlotStrategy;
import com.cs.bd.luckydog.core.activity.slot.toast.CustomToast;
import com.cs.bd.luckydog.core.activity.slot.toast.RewardToast;
import com.cs.bd.luckydog.core.helper.CurrentCreator;
import com.cs.bd.luckydog.core.helper.config.AbProperties;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.cs.bd.luckydog.core.widget.AnimationListenerImpl;
import com.cs.bd.luckydog.core.widget.CountDownTextView;
import com.cs.bd.luckydog.core.widget.FontTextView;
import com.cs.bd.luckydog.core.widget.NoTouchListener;

import flow.frame.async.Threads;
import flow.frame.util.DataUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class SimpleSlotView extends SimpleView implements ISlotViewEvent, View.OnClickListener {

    private static final String DEFAULT_CURRENCY = "$";
    /**
     * Duration in milliseconds of each fade step. A light takes 800 ms for one full out-and-in
     * cycle.
     */
    private static final long BREATH_INTERVAL_TIME = 400;
    /**
     * Log tag supplied by the subclass through the constructor.
     */
    public final String mTag;
    private ViewGroup mContainer;
    private SlotMachineView mSlotMachineView;
    /**
     * Icon for a currency other than "$". It is built on first use and returned unchanged on later
     * calls.
     */
    private Drawable mCurrencyDrawable;
    private AlphaAnimation mAnimationFadeIn;
    private AlphaAnimation mAnimationFadeOut;
    private ImageView mLight;
    private ImageView mLight2;
    private CustomToast mToast;
    private TextView mDescribeTxtView;
    // 关闭按钮
    private View mCloseBtn;
    // 老虎机动作按钮
    private CountDownTextView mActionTv;
    // token
    private FontTextView mTokenTextView;
    //现金
    private FontTextView mCashTextView;
    private ImageView mCashImageView;

    //exchange proportion
    private LinearLayout mExchangeContainer;
    private TextView mExchangeCoin;

    private RewardToast mRewardToast;

    public SimpleSlotView(String tag) {
        mTag = tag;
    }

    @Override
    public SlotMachineView getSlotMachineView() {
        return this.mSlotMachineView;
    }

    @Override
    public CountDownTextView getActionButton() {
        return mActionTv;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same flag also chooses the cash icon in setCredit and decides whether the exchange
        // proportion is fetched.
        boolean isBubbleDragon = LuckyDogCore.getInstance().getParams().isBubbleDragon();
        setContentView(!isBubbleDragon ? R.layout.layout_slot_reward : R.layout.layout_slot_bubble_dragon);
        mContainer = (ViewGroup) findViewById(R.id.container_slot);
        mSlotMachineView = (SlotMachineView) findViewById(R.id.slot_matchine_view);
        mActionTv = (CountDownTextView) findViewById(R.id.btn_spin);
        mActionTv.setOnClickListener(this);
        mActionTv.setUsingBootElapseTime();
        mActionTv.setCompleteCallback(new Callback<CountDownTextView>() {
            @Override
            public void onCall(CountDownTextView v) {
                SimpleSlotView.this.onCountDownFinished();
            }
        });
        mTokenTextView = (FontTextView) findViewById(R.id.tv_coin_count);
        mCashTextView = (FontTextView) findViewById(R.id.tv_money_count);
        mCashImageView = (ImageView) findViewById(R.id.iv_cash);
        ImageView touchCoverView = (ImageView) findViewById(R.id.view);
        touchCoverView.setOnTouchListener(new NoTouchListener());

        initCloseBtn();
        initLightAnim();
        initDescribeText();

        // The credit answer arrives later through setCredit, which shows "--" for both counts when
        // it gets no user info.
        getEvent(ISlotDataEvent.class).reloadCredit();

        // Only the bubble-dragon variant fetches the exchange proportion. setProportion writes
        // into the views looked up in onBubbleDragonCompat, so it relies on that method having
        // run.
        if (isBubbleDragon) {
            onBubbleDragonCompat();
        }
    }

    private void initCloseBtn() {

        mCloseBtn = findViewById(R.id.iv_close);
        mCloseBtn.setOnClickListener(this);
        mCloseBtn.setVisibility(View.GONE);
        // Keeps the close button hidden for the first 3000 ms. onDestroy removes this task so it
        // does not run after the screen is gone.
        Threads.getMainHandler().postDelayed(mCloseBtnShowTask,3 * 1000);
        getHost().addBackKeyListener(new ResultCallback<Void, Boolean>() {
            @Override
            public Boolean onCall(Void v) {
                // Back always calls onClose and always returns true. The slot is shut down only
                // once the close button is visible, so a back press in the first three seconds
                // reaches subclasses but does not close the screen.
                onClose(CloseType.BACK);
                if (mCloseBtn.getVisibility() == View.VISIBLE) {
                    shoutDownSlot(CloseType.BACK);
                }
                return true;
            }
        });
    }

    private void initLightAnim() {

        mLight = (ImageView) findViewById(R.id.iv_light);
        mLight2 = (ImageView) findViewById(R.id.iv_light2);
        // Each fade's end starts the opposite fade on both lights. mLight and mLight2 therefore
        // move in opposite directions and keep looping until onPause clears them.
        mAnimationFadeIn = new AlphaAnimation(0.1f, 1.0f);
        mAnimationFadeIn.setDuration(BREATH_INTERVAL_TIME);
        mAnimationFadeIn.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                super.onAnimationEnd(arg0);
                mLight.startAnimation(mAnimationFadeOut);
                mLight2.startAnimation(mAnimationFadeIn);
            }
        });
        mAnimationFadeOut = new AlphaAnimation(1.0f, 0.1f);
        mAnimationFadeOut.setDuration(BREATH_INTERVAL_TIME);
        mAnimationFadeOut.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                super.onAnimationEnd(arg0);
                mLight.startAnimation(mAnimationFadeIn);
                mLight2.startAnimation(mAnimationFadeOut);
            }
        });
    }

    private void initDescribeText() {
        int textRes = R.string.luckydog_dialog_btn_detail;
        mDescribeTxtView = (TextView) findViewById(R.id.tv_bottom);
        mDescribeTxtView.setOnClickListener(this);
        mDescribeTxtView.setText(textRes);
        // setFlags replaces every existing paint flag, which is why anti-aliasing has to be
        // switched on again on the next line.
        int flags = textRes == TIP_DEF ? Paint.DITHER_FLAG : Paint.UNDERLINE_TEXT_FLAG;
        mDescribeTxtView.getPaint().setFlags(flags);
        mDescribeTxtView.getPaint().setAntiAlias(true);
    }

    /**
     * 气泡龙版本：展示积分兑换比例
     */
    private void onBubbleDragonCompat() {
        mExchangeContainer = (LinearLayout) findViewById(R.id.ll_exchange);
        mExchangeCoin = (TextView) findViewById(R.id.tv_exchange_coin);
        getEvent(ISlotDataEvent.class).fetchProportion();
    }

    @Override
    public void setProportion(List<Goods> goodsList) {
        // Uses only the first goods entry. The shown ratio is points per unit of currency,
        // truncated by integer division. For example, pointPrice 1050 and price 100 shows 10. A
        // price that parses to 0 gives no ratio, and the exchange stays hidden.
        Goods goods = DataUtil.getFirst(goodsList);
        int price = DataUtil.parseInt(goods.getPrice());
        int pointPrice = goods.getPointPrice();
        LogUtils.d(mTag, "积分价格 = " + goods.getPointPrice() + " 货币价格 = " + goods.getPrice());
        if (price == 0) {
            return;
        }

        int proportion = pointPrice / price;
        mExchangeContainer.setVisibility(View.VISIBLE);
        mExchangeCoin.setText(String.valueOf(proportion));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Started here and cleared in onPause, so the light loop runs only while the screen is
        // resumed. Starting mLight on fade-out and mLight2 on fade-in puts them in opposite phase.
        mLight.startAnimation(mAnimationFadeOut);
        mLight2.startAnimation(mAnimationFadeIn);
    }

    @Override
    public void onPause() {
        super.onPause();

        mLight.clearAnimation();
        mLight2.clearAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either toast may be null if that toast was never shown.
        if (mToast != null) {
            mToast.cancelToast();
        }
        if (mRewardToast != null) {
            mRewardToast.cancelToast();
        }
        Threads.getMainHandler().removeCallbacks(mCloseBtnShowTask);
    }


    protected void onClose(@CloseType String type) {

    }

    /**
     * 当无广告时
     */
    @Override
    public void onNoAd() {

        // The instance is kept in a field so onDestroy can cancel it.
        mToast = CustomToast.getInstance();
        mToast.showAdNotReadyToast();
    }

    @Override
    public void setCredit(@Nullable UserInfoV2 userInfo) {
        mTokenTextView.setText(userInfo != null ? userInfo.getDisplayableToken() : "--");
        mCashTextView.setText(userInfo != null ? userInfo.getDisplayableCash() : "--");
        if (userInfo != null) {
            String currency = userInfo.getCurrency();
            // 气泡龙使用专用的金币图标。
            if (LuckyDogCore.getInstance().getParams().isBubbleDragon()) {
                mCashImageView.setImageResource(R.drawable.slot_bubble_crash);
            } else {
                // Only "$" uses the bundled coin image. Any other currency symbol gets a generated
                // gradient icon from getOtherCurrency.
                if (DEFAULT_CURRENCY.equals(currency)) {
                    mCashImageView.setImageResource(R.drawable.img_coin);
                } else {
                    mCashImageView.setImageDrawable(getOtherCurrency(currency));
                }
            }
        }
    }

    private Drawable getOtherCurrency(String currency) {

        // Created only on the first call. Later calls return the cached drawable without using
        // their currency argument.
        if (mCurrencyDrawable == null) {
            CurrentCreator.Config config = new CurrentCreator.Config(currency)
                    .setWidth(12.5f)
                    .setHeight(20)
                    .setTextSize(20)
                    .setGradientColors("#efac1c", "#fffc89", "#efac1c");
            mCurrencyDrawable = CurrentCreator.getCurrencyIcon(getResContext(), config);
        }

        return mCurrencyDrawable;
    }

    @Override
    public void showSlot() {
        // Visibility is changed, and the switch logged, only when the container is not already
        // visible, so repeated calls do nothing.
        if (mContainer.getVisibility() != View.VISIBLE) {
            LogUtils.d(mTag, "showSlot: 切换老虎机为可见");
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdRewarded() {

    }

    @Override
    public void onClick(View v) {

        // Both the detail link and the close button are ignored while the slot machine is running.
        // The detail link finishes the activity without calling onClose or uploading a close
        // statistic.
        if (v == mDescribeTxtView) {
            if (!getSlotMachineView().isRunning()) {
                Statistics.uploadPopupGoDetails(getActivity(), getCurrentStyle());
                DetailActivity.startActivity(getResContext());
                getActivity().finish();
            }
        } else if (v == mCloseBtn) {
            if (!getSlotMachineView().isRunning()) {
                onClose(CloseType.CLOSE_BUTTON);
                shoutDownSlot(CloseType.CLOSE_BUTTON);
            }
        }
    }

    /**
     * Uploads the close type together with the A/B return-close value. Opens the detail screen
     * only when the A/B config asks for it, and finishes the host either way.
     */
    private void shoutDownSlot(@CloseType String closeType) {
        AbProperties config = Configs.getInstance(getActivity()).getAbConfig().getProperties();
        String closeStrategy = config.getReturnClose();
        Statistics.uploadCloseSlotPopupWindow(getActivity(), getCurrentStyle(), closeType, closeStrategy);
        if (config.isReturnToDetail()) {
            DetailActivity.startActivity(getActivity());
        }
        getHost().finish();
    }

    public void onCountDownFinished() {

    }

    /**
     * 添加奖励成功之后调用
     */
    @Override
    public void onSlotRewardSaved(RaffleResp response) {
        // Kept in a field so onDestroy can cancel it.
        mRewardToast = RewardToast.getInstance();
        mRewardToast.show(response.getFirstAward());
    }

    /**
     * 当前策略对应的样式编号
     */
    @Override
    public String getCurrentStyle() {
        // Checks run in this order and the first match wins. Any subclass other than these four
        // reports "5".
        if (this instanceof DefaultSlotStrategy) {
            return "1";
        } else if (this instanceof RewardFirstSlotStrategy) {
            return "2";
        } else if (this instanceof SpinSlotStrategy) {
            return "3";
        } else if (this instanceof AdFirstSlotStrategy) {
            return "4";
        } else {
            return "5";
        }
    }

    /**
     * 关闭方式
     */
    @StringDef({CloseType.CLOSE_BUTTON, CloseType.BACK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CloseType {

        // These values are uploaded as the close type in the close statistic.
        String CLOSE_BUTTON = "1";
        String BACK = "2";
    }

    /**
     * As a field initializer it exists before onCreate posts it. It reads mCloseBtn, which
     * initCloseBtn assigns before posting the task.
     */
    private final Runnable mCloseBtnShowTask = new Runnable() {
        @Override
        public void run() {
            mCloseBtn.setVisibility(View.VISIBLE);
        }
    };
}

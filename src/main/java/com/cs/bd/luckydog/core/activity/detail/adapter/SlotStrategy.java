/*
 * Builds and drives the list item for events that support the slot machine: a spin button, a slot
 * machine view and two blinking light images. A button click only asks the data side to raffle;
 * startSlot then either spins the machine at once or first shows a rewarded video ad and spins
 * only after the video was watched to the end. The machine's listener keeps the shared isSlotRun
 * flag, reports it to the view side and passes the finished raffle result to the data side.
 * bindViewData reads today's use count for the event to choose between a play label, a
 * remaining-spins label and a countdown to the next day.
 */
package com.cs.bd.luckydog.core.activity.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.detail.DetailView;
import com.cs.bd.luckydog.core.activity.detail.IDetailDataFun;
import com.cs.bd.luckydog.core.activity.detail.IDetailViewFun;
import com.cs.bd.luckydog.core.activity.slot.SlotMachineView;
import com.cs.bd.luckydog.core.activity.slot.strategy.SlotViewStrategies;
import com.cs.bd.luckydog.core.activity.slot.toast.CustomToast;
import com.cs.bd.luckydog.core.ad.SimpleAdRequester;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.cs.bd.luckydog.core.widget.CountDownTextView;
import com.cs.bd.luckydog.core.widget.NoTouchListener;

import flow.frame.activity.LifeCycleImpl;
import flow.frame.ad.requester.AdRequester;
import flow.frame.ad.requester.VideoAdCallback;
import flow.frame.adapter.AbsRecyclerItemType;
import flow.frame.adapter.SimpleRecyclerViewHolder;
import flow.frame.util.TimeUtils;
import flow.frame.util.callback.Callback;

/**
 * item中心处理类
 */
public class SlotStrategy extends AbsRecyclerItemType<Event> {
    public static final String TAG = "SlotStrategy";
    /**
     * Length in milliseconds of each fade step, so one full dim-and-brighten cycle of a light
     * takes 800 ms.
     */
    private static final long BREATH_INTERVAL_TIME = 400;
    private final IDetailViewFun mViewFun;
    private final IDetailDataFun mDataFun;
    private final Activity mRealAct;
    /**
     * These view fields are set in createViewHolder, and each later call overwrites them, so the
     * strategy drives only the most recently created item view.
     */
    private SlotMachineView mSlotMachine;
    private ImageView mLight, mLight2;
    /**
     * 标记slot是否在运行,初始为false
     */
    private boolean isSlotRun;

    /**
     * 按钮动画
     */
    private AlphaAnimation mAnimationFadeIn;
    private AlphaAnimation mAnimationFadeOut;

    /**
     * Spin button that also shows the countdown once the daily limit is reached.
     */
    private CountDownTextView mBtnPlay;

    /**
     * viewFun must be a DetailView, because createViewHolder casts it to register lifecycle
     * callbacks.
     */
    public SlotStrategy(IDetailViewFun viewFun, IDetailDataFun dataFun, Activity realAct) {
        mViewFun = viewFun;
        mDataFun = dataFun;
        mRealAct = realAct;
    }

    @Override
    public boolean canHandle(Object item) {
        // Items that are not Event, and events without slot support, are left to other item types.
        return item instanceof Event ? ((Event) item).isSupportSlot() : false;
    }

    @Override
    public SimpleRecyclerViewHolder createViewHolder(Context context,
                                                        LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_play_card, parent, false);

        mSlotMachine = (SlotMachineView) view.findViewById(R.id.slot_matchine_view);
        mSlotMachine.setListener(new SlotMachineView.Listener() {
            @Override
            public void onIdle() {
                LogUtils.i(TAG, "slot machine regular status");

            }

            @Override
            public void onStartRunning() {
                LogUtils.i(TAG, "slot machine running status");
                // While the reels run, the button is disabled and shows the lucky label, so a
                // second raffle cannot start mid-spin.
                isSlotRun = true;
                mViewFun.onSlotRun(isSlotRun);
                refreshSpinBtnText();
            }

            @Override
            public void onCompleted(Object data) {
                LogUtils.i(TAG, "slot machine run complete status");
                isSlotRun = false;
                mViewFun.onSlotRun(isSlotRun);
                // The cast relies on the machine being started with the RaffleResp given to
                // startSlot.
                mDataFun.onSlotReward((RaffleResp) data);
                refreshNormalBtnText();
            }
        });

        // 按钮动画初始化
        mLight = (ImageView) view.findViewById(R.id.iv_light);
        mLight2 = (ImageView) view.findViewById(R.id.iv_light2);
        ImageView viewTest = (ImageView) view.findViewById(R.id.view);
        viewTest.setOnTouchListener(new NoTouchListener()); // 防止点击穿透

        mBtnPlay = (CountDownTextView) view.findViewById(R.id.btn_spin);
        mBtnPlay.setUsingBootElapseTime();
        refreshNormalBtnText();

        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View account) {
                // A click does not spin by itself; it asks the data side to raffle.
                mDataFun.raffleSlot();
            }
        });
        // When the countdown ends, the button is enabled again with the play-now label.
        mBtnPlay.setCompleteCallback(new Callback<CountDownTextView>() {
            @Override
            public void onCall(CountDownTextView countDownTextView) {
                refreshNormalBtnText();
            }
        });

        ((DetailView)mViewFun).register(new LifeCycleImpl() {
            @Override
            public void onResume() {
                super.onResume();
                startLightAnimation();
            }

            @Override
            public void onPause() {
                super.onPause();
                mLight.clearAnimation();
                mLight2.clearAnimation();
            }
        });

        return new SimpleRecyclerViewHolder(view);
    }

    @Override
    public void bindViewData(SimpleRecyclerViewHolder viewHolder, int position, Event item) {
        // The record's second value is today's use count; a null record means the event has not
        // been used today, so the count stays 0.
        Pair<Long, Integer> record = Configs.getInstance(getContext()).getEarnConfig().
                getEventRecord(item.mapNowTimestamp(), item.getId());
        final int slotLimitCount = item.getCountLimitation(); // 老虎机每日上限

        // 更新累计点击次数
        int todayCount = 0; // 每日累计点击次
        if (record != null) {
            todayCount = record.second;
        }

        LogUtils.i(TAG, "initSpinButton slot machine countsDaily (default 0 click):" + todayCount);

        // 更新Btn数据
        if (todayCount < slotLimitCount) {
            if (!isSlotRun) {
                mBtnPlay.setBackgroundResource(R.drawable.btn_spin_slot);
                if (todayCount == 0) {
                    refreshNormalBtnText();
                } else {
                    mBtnPlay.setEnabled(true);
                    String spinAgain = getContext().getResources().getText(R.string.luckydog_dialog_btn_free_spin).toString();
                    mBtnPlay.setText(String.format("%s(%s/%s)", spinAgain, slotLimitCount - todayCount, slotLimitCount));
                }
            } else {
                // If a spin is running during a rebind, the button stays disabled instead of being
                // re-enabled.
                refreshSpinBtnText();
            }
        } else if (todayCount >= slotLimitCount) {
            // 每日点击次数到达上限，当前不可点击
            LogUtils.i(TAG, "initSpinButton slot machine countsDaily >max(" + slotLimitCount + ") timer task start");
            mBtnPlay.setEnabled(false);
            mBtnPlay.setBackgroundResource(R.drawable.dialog_btn_timeout);
            long curRealTimestamp = item.mapNowTimestamp();
            // Time left until the next day starts, measured on the event's mapped clock. For
            // example, a time of 18:00 gives 86,400,000 − 64,800,000 = 21,600,000 ms (6 hours).
            long waitTime = TimeUtils.getDayStart(curRealTimestamp) + 86400000L - curRealTimestamp;
            if (waitTime > 0L) {
                mBtnPlay.setEnabled(false);
                mBtnPlay.startCountDownByLength(waitTime);
            }
        }

        // Each bind rebuilds and restarts the light animations.
        startLightAnimation();
    }

    /**
     * Called with a raffle result. The running flag is cleared first. needShowAd then decides
     * whether the spin must be earned by watching a video ad.
     */
    public void startSlot(final RaffleResp result) {
        isSlotRun = false;
        mViewFun.onSlotRun(isSlotRun);
        boolean abNeedShow = SlotViewStrategies.needShowAd(getContext(), result, result.getFirstEvent().getId(), true);
        if (!abNeedShow) {
            mSlotMachine.start(result);
        } else {
            final SimpleAdRequester adRequester = mDataFun.refreshSlotAd();
            if (adRequester != null) {
                // 如果有缓存则展示
                adRequester.add(new VideoAdCallback() {
                    @Override
                    public void onAdClosed(AdRequester requester) {
                        super.onAdClosed(requester);
                        LogUtils.d(TAG, "onAdClosed: 广告关闭");
                        // The requester is reset on close, whether or not the video finished.
                        adRequester.reset();
                        // 完成视频才能获得奖励
                        if (isOnceVideoFinished()) {
                            LogUtils.d(TAG, "onAdVideoFinished: 展示完成视频并关闭，开始刷新奖券");
                            // The machine starts only after the data side's resume callback runs.
                            mDataFun.doOnResume(new Callback<Void>() {
                                @Override
                                public void onCall(Void aVoid) {
                                    mSlotMachine.start(result);
                                }
                            });
                        } else {
                            LogUtils.d(TAG, "onAdClosed: 视频未播放完毕广告关闭");
                        }
                    }
                });
                adRequester.show(mRealAct);

                // 统计广告展示成功
                Statistics.uploadDetailAdShowSuccess(getContext(), "1", adRequester.getAdId());
            } else {
                // With no ad loaded, the user gets a toast and the machine does not spin.
                CustomToast toast = CustomToast.getInstance();
                toast.showAdNotReadyToast();

                // 统计广告展示失败
                Statistics.uploadDetailAdShowFail(getContext(), "1");
            }
        }

        // 统计老虎机点击
        Statistics.uploadClickSlot(getContext(), "2");
    }

    /**
     * Enabled state with the play-now label, used for the first spin of the day and after a spin
     * or countdown ends.
     */
    private void refreshNormalBtnText() {
        mBtnPlay.setEnabled(true);
        mBtnPlay.setText(R.string.luckydog_detail_btn_play_now);
    }

    private void refreshSpinBtnText() {
        mBtnPlay.setEnabled(false);
        mBtnPlay.setText(R.string.luckydog_dialog_btn_lucky);
    }

    /**
     * 启动按钮动画
     */
    private void startLightAnimation() {
        // New animations are created on each call. The two lights run in opposite phase: when a
        // fade ends, each light starts the other fade. This makes an endless loop that stops only
        // when the animations are cleared.
        mAnimationFadeIn = new AlphaAnimation(0.1f, 1.0f);
        mAnimationFadeIn.setDuration(BREATH_INTERVAL_TIME);
        mAnimationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLight.startAnimation(mAnimationFadeOut);
                mLight2.startAnimation(mAnimationFadeIn);
            }
        });

        mAnimationFadeOut = new AlphaAnimation(1.0f, 0.1f);
        mAnimationFadeOut.setDuration(BREATH_INTERVAL_TIME);
        mAnimationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLight.startAnimation(mAnimationFadeIn);
                mLight2.startAnimation(mAnimationFadeOut);
            }
        });
        mLight.startAnimation(mAnimationFadeOut);
        mLight2.startAnimation(mAnimationFadeIn);
    }
}

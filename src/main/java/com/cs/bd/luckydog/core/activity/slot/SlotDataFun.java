/*
 * Drives the data side of the slot screen: it hands the view a raffle result to play, shows a
 * rewarded video ad, submits a won reward and refreshes the credit and goods proportion on
 * display. The raffle result passed in through the strategy event is used once by pickSlot; later
 * picks load a fresh one from the SlotHelper cache and offer a retry dialog when it comes back
 * null. Outcomes reach the view through ISlotViewEvent callbacks rather than return values. A
 * successful claim in saveSlotReward runs, in order: cache consumption, credit reload, counters
 * and statistics, a daily limit check, the saved notice and a broadcast.
 */
package com.cs.bd.luckydog.core.activity.slot;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.Gravity;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleAdDataFun;
import com.cs.bd.luckydog.core.activity.slot.toast.CustomToast;
import com.cs.bd.luckydog.core.ad.SimpleAdRequester;
import com.cs.bd.luckydog.core.helper.LotteryHelper;
import com.cs.bd.luckydog.core.helper.SlotHelper;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.api.ApiException;
import com.cs.bd.luckydog.core.http.api.ClaimActionV2;
import com.cs.bd.luckydog.core.http.api.RespCode;
import com.cs.bd.luckydog.core.http.api.UserInfoActionV2;
import com.cs.bd.luckydog.core.http.api.UserStockAction;
import com.cs.bd.luckydog.core.http.bean.ClaimRespV2;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.cs.bd.luckydog.core.util.SlotBroadcastReceiver;

import flow.frame.ad.requester.AdRequester;
import flow.frame.ad.requester.VideoAdCallback;
import flow.frame.async.TaskListenerImpl;
import flow.frame.util.ToastUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SlotDataFun extends SimpleAdDataFun implements ISlotDataEvent {
    public static final String TAG = "SlotDataFun";
    /**
     * Raffle result handed in at creation; pickSlot sets it to null on first use, so every later
     * pick goes to the cache.
     */
    private RaffleResp mResp;

    /**
     * Rewards saved by this instance; read before incrementing, so the first saved reward reports
     * 0 to statistics.
     */
    private final AtomicInteger continuousSlotCount = new AtomicInteger();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // mResp is read right after super.onCreate, so the strategy event must already hold its
        // SlotPossibility, otherwise getSlotPossibility yields null here.
        super.onCreate(savedInstanceState);
        // 获取传入的配置信息
        mResp = getEvent(ISloStrategyEvent.class).getSlotPossibility().getBean();
    }

    /**
     * synchronized so that when two picks race, only one takes the handed-in result and clears it.
     */
    @Override
    public synchronized void pickSlot() {
        if (mResp != null) {
            // Copying to a local and nulling the field before notifying means the handed-in result
            // is played at most once.
            RaffleResp resp = mResp;
            mResp = null;
            LogUtils.d(TAG, "pickSlot: 当前传入的配置还未使用，直接返回");
            getEvent(ISlotViewEvent.class).onSlotPicked(resp);
        } else {
            LogUtils.d(TAG, "pickSlot: 传入的配置已使用，从Slot缓存中获取数据");
            // Cached path: runs the load asynchronously with the view's task indicator and reports
            // through the listener below.
            SlotHelper.getInstance(getResContext()).get()
                    .load()
                    .async()
                    .auto(getHost(), true)
                    .indicator(
                            getEvent(ISlotViewEvent.class).obtainTaskIndicator()
                    )
                    .add(new TaskListenerImpl<RaffleResp>() {
                        @Override
                        public void onSuccess(RaffleResp resp) {
                            super.onSuccess(resp);
                            if (resp != null) {
                                LogUtils.d(TAG, "onDone: 成功获取到新的数据");
                                // The load completes asynchronously, so delivery is skipped if the
                                // activity is already finishing.
                                if (!getActivity().isFinishing()) {
                                    getEvent(ISlotViewEvent.class).onSlotPicked(resp);
                                }
                            } else {
                                // A null result asks the user to retry; confirming calls pickSlot
                                // again, which takes this cache path again because mResp is
                                // already null.
                                getEvent(ISlotViewEvent.class)
                                        .showAskRetryDialog(new Callback<Void>() {
                                            @Override
                                            public void onCall(Void empty) {
                                                pickSlot();
                                            }
                                        });
                            }
                        }
                    })
                    .exec();
        }
    }

    @Override
    public boolean showAd() {
        // getLoaded gives a ready requester or null; null goes to onNoAd and makes the method
        // return false.
        SimpleAdRequester adRequester = getAd().getLoaded();
        if (adRequester != null) {
            // The close callback is registered before show so the outcome of this showing is
            // caught.
            adRequester.add(new VideoAdCallback() {

                @Override
                public void onAdClosed(AdRequester requester) {
                    super.onAdClosed(requester);
                    LogUtils.d(TAG, "onAdClosed: 广告关闭");
                    // After reset, isOnceVideoFinished decides between onAdRewarded (video
                    // watched) and onAdInterrupted (closed early).
                    adRequester.reset();
                    if (isOnceVideoFinished()) {
                        LogUtils.d(TAG, "onAdVideoFinished: 展示完成视频并关闭，开始刷新奖券");
                        getEvent(ISlotViewEvent.class).onAdRewarded();
                    } else {
                        LogUtils.d(TAG, "onAdClosed: 视频未播放完毕广告关闭");
                        getEvent(ISlotViewEvent.class).onAdInterrupted();
                    }
                }

            });
            adRequester.show(getActivity());
            LogUtils.d(TAG, "showAd: 触发广告展示");
            // The long toast describing the reward ad is centered on screen.
            ToastUtil.showLong(
                    getResContext(),
                    getResContext().getString(R.string.luckydog_reward_ad_show_desc)
            ).setGravity(Gravity.CENTER, 0, 0);

            Statistics.uploadPopupAdShowSuceess(getResContext(),
                    getEvent(ISlotViewEvent.class).getCurrentStyle(),
                    adRequester.getAdId());
        } else {
            LogUtils.d(TAG, "showAd: 广告不存在，展示失败");
            getEvent(ISlotViewEvent.class).onNoAd();
        }
        return adRequester != null;
    }

    /**
     * Returns the value before incrementing: first call 0, second call 1.
     */
    private int getAndAddSlotCount() {
        return this.continuousSlotCount.getAndIncrement();
    }

    /**
     * 保存老虎机奖励. 刷新老虎机缓存、刷新货币、发送广播
     */
    @Override
    public void saveSlotReward(RaffleResp slotResult) {
        // The first callback runs on a successful claim; the second receives failures and returns
        // true when it handled one, or null to leave it unhandled.
        postBlockRetryAction(new ClaimActionV2(slotResult), new Callback<ClaimRespV2>() {
            @Override
            public void onCall(ClaimRespV2 resp) {
                // Consumes the spent slot data and all lottery entries, then calls load on the
                // slot cache before reloading the credit.
                SlotHelper.getInstance(getResContext()).get().consume(null);
                LotteryHelper.getInstance(getResContext()).consumeAll();
                SlotHelper.getInstance(getResContext()).get().load();
                reloadCredit();
                Configs.getInstance(getResContext()).getCtrlConfig().addSlotAllCount(); //抽奖次数增加
                // The same count goes to both statistics calls, so the third reward saved in this
                // instance reports "2" in each.
                int count = getAndAddSlotCount();
                Statistics.uploadShowPopupToast(getActivity(), getEvent(ISlotViewEvent.class).getCurrentStyle(), String.valueOf(count));
                Statistics.uploadSlotCompleted(getResContext(),
                        getEvent(ISlotViewEvent.class).getCurrentStyle(),
                        String.valueOf(count),
                        "1",
                        String.valueOf(Configs.getInstance(getResContext()).getCtrlConfig().getSlotAllCount())
                );
                // Limit check uses the result's first event: today's count for that event id at
                // the result's mapped timestamp is compared with its limit, e.g. limit 5 and count
                // 5 triggers onReachLimitation before onSlotRewardSaved.
                Event event = slotResult.getFirstEvent();
                int limitation = event.getCountLimitation();
                int slotCount = Configs.getInstance(getResContext()).getEarnConfig().getEventTodayCount(slotResult.mapNowTimestamp(), event.getId());
                if (slotCount >= limitation) {
                    getEvent(ISlotViewEvent.class).onReachLimitation(slotResult,event.getId());
                }
                getEvent(ISlotViewEvent.class).onSlotRewardSaved(slotResult);

                // The scene from the strategy's SlotPossibility is sent in the broadcast along
                // with the first award.
                int scene = getEvent(ISloStrategyEvent.class).getSlotPossibility().getScene();

                SlotBroadcastReceiver.send(getResContext(), slotResult.getFirstAward(),
                        scene);
            }
        }, new ResultCallback<Throwable, Boolean>() {
            @Override
            public Boolean onCall(Throwable throwable) {
                Boolean handled = null;
                // Only a duplicated-claim error is handled: the slot cache is consumed and
                // reloaded, an error toast shown and the host finished; any other error returns
                // null.
                if (ApiException.isErr(throwable, RespCode.DUPLICATED_CLAIM)) {
                    SlotHelper.getInstance(getResContext()).get().consume(null);
                    SlotHelper.getInstance(getResContext()).get().load();
                    CustomToast.getInstance().showNetErrToast();
                    getHost().finish();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void reloadCredit() {
        // The shown credit is cleared first; the view gets new user info only if the request
        // succeeds.
        getEvent(ISlotViewEvent.class).setCredit(null);
        postToastAction(new UserInfoActionV2(), new Callback<UserInfoV2>() {
            @Override
            public void onCall(UserInfoV2 u) {
                getEvent(ISlotViewEvent.class).setCredit(u);
            }
        });
    }

    @Override
    public void fetchProportion() {
        // Requests user stock with argument 2 and passes only the goods list, the pair's second
        // half, to the view; the user info half is unused.
        postBlockRetryAction(new UserStockAction(2),
                new Callback<Pair<UserInfoV2, List<Goods>>>() {
                    @Override
                    public void onCall(Pair<UserInfoV2, List<Goods>> data) {
                        getEvent(ISlotViewEvent.class).setProportion(data.second);
                    }
                });
    }
}

/*
 * Supplies the detail screen's data. It fetches the event list from the network on create,
 * redisplays the cached Events on resume and refreshes the user's credit. A lottery refresh needs
 * a loaded video ad and counts only when the video plays to the end. Opening a lottery goes
 * through LotteryHelper to RaffleActivity, while slot spins go through SlotHelper, and a slot
 * reward is claimed on the server before its dialog shows. isFront, set in onResume and cleared in
 * onPause, stops slot rewards from being claimed while the page is hidden, and an expired-lottery
 * error starts a fresh network reload.
 */
package com.cs.bd.luckydog.core.activity.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleAdDataFun;
import com.cs.bd.luckydog.core.activity.raffle.RaffleActivity;
import com.cs.bd.luckydog.core.activity.slot.dialog.SpinSlotRewardDialog;
import com.cs.bd.luckydog.core.activity.slot.toast.CustomToast;
import com.cs.bd.luckydog.core.ad.SimpleAdRequester;
import com.cs.bd.luckydog.core.db.earn.Lottery;
import com.cs.bd.luckydog.core.helper.LotteryHelper;
import com.cs.bd.luckydog.core.helper.SlotHelper;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.api.ApiException;
import com.cs.bd.luckydog.core.http.api.ClaimActionV2;
import com.cs.bd.luckydog.core.http.api.EventsAction;
import com.cs.bd.luckydog.core.http.api.RespCode;
import com.cs.bd.luckydog.core.http.api.UserInfoActionV2;
import com.cs.bd.luckydog.core.http.bean.ClaimRespV2;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.Events;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.ad.requester.AdRequester;
import flow.frame.ad.requester.VideoAdCallback;
import flow.frame.async.TaskListenerImpl;
import flow.frame.util.DataUtil;
import flow.frame.util.callback.Callback;

import java.util.concurrent.atomic.AtomicInteger;

public class DetailDataFun extends SimpleAdDataFun implements IDetailDataFun {
	public static final String TAG = "DetailDataFun";

	/**
	 * whether the page is in the foreground
	 */
	private boolean isFront = false;

	/**
	 * current slot count continuous
	 */
	private final AtomicInteger continuousSlotCount = new AtomicInteger();

	/**
	 * The result cache
	 */
	private Events mResult;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is fetched from the network here; later resumes only redisplay mResult.
		reloadList(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// If the fetch from onCreate has not returned yet, mResult is still null, so this call
		// only runs notifyList.
		reloadList(false);
		refreshCredit();
		isFront = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		isFront = false;
	}

	@Override
	public void reloadList(boolean fromNet) {
		if (fromNet) {
			postBlockRetryAction(new EventsAction(), new Callback<Events>() {
				@Override
				public void onCall(Events result) {
					// cache the result
					mResult = result;

					// The auto-open flag is set only when a lottery exists, just before openPage;
					// a result without lotteries leaves the flag unset, so the next fetch tries
					// again.
					if (!Configs.getInstance(getResContext()).getCtrlConfig().isOnceAutoOpenLottery()) {
						LogUtils.d(TAG, "onCall: 从未自动打开过刮刮卡");
						Event lottery = DataUtil.getFirst(result.getLotteries());
						if (lottery != null) {
							LogUtils.d(TAG, "onCall: 主动发起刮刮卡打开操作，并设置标志位为已完成");
							Configs.getInstance(getResContext()).getCtrlConfig().setOnceAutoOpenLottery();
							// openPage reads the bonus card from mResult, which is why mResult is
							// assigned at the top of this callback.
							openPage(lottery);

						} else {
							LogUtils.d(TAG, "onCall: 尝试自动打开刮刮卡但是无法从服务器获取到刮刮卡数据");
						}
					}
					getEvent(IDetailViewFun.class).display(result);

					// 刷新老虎机
					SlotHelper.getInstance(getResContext()).refreshIf(result);
				}
			});
		} else if (mResult != null) {
			getEvent(IDetailViewFun.class).display(mResult);
		} else {
			getEvent(IDetailViewFun.class).notifyList();
		}
	}

	@Override
	public void refreshCredit() {
		// The view is called twice: with null right away, and again with the user info when
		// UserInfoActionV2 returns.
		getEvent(IDetailViewFun.class).refreshCredit(null);
		postToastAction(new UserInfoActionV2(), new Callback<UserInfoV2>() {
			@Override
			public void onCall(UserInfoV2 userInfoV2) {
				getEvent(IDetailViewFun.class).refreshCredit(userInfoV2);
			}
		});
	}

	@Override
	public void refreshLottery(final int position, final Event event) {
		final SimpleAdRequester adRequester = getAd().getLoaded();
		if (adRequester != null) {
			// The timestamp and lottery are captured before the ad shows, so the refresh record
			// written on close and the click statistic below use the same key.
			final long realTimestamp = event.mapNowTimestamp();
			final Lottery lottery = event.pickLottery();
			adRequester.add(new VideoAdCallback() {
				@Override
				public void onAdClosed(AdRequester requester) {
					super.onAdClosed(requester);
					// Only a fully watched video resets the event's last lottery time to -1 and
					// adds a refresh record; closing the ad early changes nothing.
					if (isOnceVideoFinished()) {
						LogUtils.d(TAG, "onAdClosed: 展示完成视频并关闭，开始刷新奖券");
						// 重置打开刮刮卡事件
						Configs.getInstance(getResContext()).getCtrlConfig().saveLastLotteryTime(event.getId(), -1L);
						// 增加一次刷新记录
						Configs.getInstance(getResContext()).getEarnConfig().addLotteryRefreshRecordAndGet(realTimestamp, lottery);
						getEvent(IDetailViewFun.class).refreshLotteryItem(position);
					} else {
						LogUtils.d(TAG, "onAdClosed: 视频未播放完毕广告关闭");
						// 未播放完毕不能执行任何操作
					}
					// The requester is reset whether or not the video finished.
					adRequester.reset();
				}
			});
			adRequester.show(getActivity());
			Statistics.uploadDetailAdShowSuccess(getResContext(), "2", adRequester.getAdId());
			// 统计点击刷新tab
			int refreshIdx = Configs.getInstance(getResContext()).getEarnConfig().getLotteryRefreshRecord(realTimestamp, lottery) + 1;
			Statistics.uploadClickRaffleRefresh(getResContext(), lottery.getTabCategory(), refreshIdx);
		} else {
			LogUtils.d(TAG, "onAdClosed: 广告展示失败");
			CustomToast.getInstance().showToast(R.string.luckydog_ad_loading_tips);
			Statistics.uploadDetailAdShowFail(getResContext(), "2");
		}
	}

	@Override
	public SimpleAdRequester refreshSlotAd() {
		// May return null when no ad is loaded, the same case refreshLottery checks for.
		return getAd().getLoaded();
	}

	@Override
	public void openPage(final Event detail) {
		// Every open needs the bonus card from the cached result; without a network result or a
		// bonus, the network error toast shows and nothing opens.
		Event bonus = mResult != null ? mResult.getBonus() : null;
		if (bonus == null) {
			LogUtils.d(TAG, "openPage: 未从服务器获取到小刮刮卡");
			CustomToast.getInstance().showNetErrToast();
		} else {
			final Event event = bonus;
			LotteryHelper.getInstance(getResContext()).get(detail, bonus).load().async().auto(getHost(), true)
					.indicator(getEvent(IDetailViewFun.class).obtainTaskIndicator()).add(new TaskListenerImpl<RaffleResp>() {
				@Override
				public void onSuccess(RaffleResp resp) {
					super.onSuccess(resp);
					// A null response or a false return from RaffleActivity.startActivity both
					// show the network error toast.
					if (resp == null || !RaffleActivity.startActivity(getActivity(), detail, event, resp)) {
						CustomToast.getInstance().showNetErrToast();
					}
				}
			}).exec();
		}
	}

	/**
	 * raffle slot machine
	 */
	@Override
	public void raffleSlot() {
		SlotHelper.getInstance(getResContext()).get().load().async().auto(getHost(), true)
				.indicator(getEvent(IDetailViewFun.class).obtainTaskIndicator()).add(new TaskListenerImpl<RaffleResp>() {
			@Override
			public void onSuccess(RaffleResp resp) {
				super.onSuccess(resp);
				if (resp != null) {
					// The slot animation starts only if the activity is not finishing; a null
					// response instead offers a retry dialog that calls raffleSlot again.
					if (!getActivity().isFinishing()) {
						getEvent(IDetailViewFun.class).startSlot(resp);
					}
				} else {
					getEvent(IDetailViewFun.class).showAskRetryDialog(new Callback<Void>() {
						@Override
						public void onCall(Void aVoid) {
							raffleSlot();
						}
					});
				}
			}
		}).exec();
	}

	/**
	 * slot machine attach a reward
	 */
	@Override
	public void onSlotReward(final RaffleResp resp) {
		Activity activity = getActivity();
		// A reward is claimed only while the activity exists, is not finishing and is in front;
		// otherwise this method returns without a claim.
		if (activity == null || activity.isFinishing() || !isFront) {
			return;
		}
		postBlockRetryAction(new ClaimActionV2(resp), new Callback<ClaimRespV2>() {
			@Override
			public void onCall(ClaimRespV2 resp1) {
				// After a successful claim the total slot count grows, the current slot and all
				// lotteries are consumed, and a new slot load starts before the statistic reads
				// the counts.
				Configs.getInstance(getResContext()).getCtrlConfig().addSlotAllCount();
				SlotHelper.getInstance(getResContext()).get().consume(null);
				LotteryHelper.getInstance(getResContext()).consumeAll();
				SlotHelper.getInstance(getResContext()).get().load();
				// getAndAddSlotCount passes the value before incrementing, so the first reward on
				// this page reports 0 and the next reports 1.
				Statistics.uploadSlotCompleted(getResContext(), null, String.valueOf(getAndAddSlotCount()),
						"2", String.valueOf(Configs.getInstance(getResContext()).getCtrlConfig().getSlotAllCount()));
				SpinSlotRewardDialog slotRewardDialog = new SpinSlotRewardDialog(getHost(), "1");
				slotRewardDialog.setRewardResult(resp);
				slotRewardDialog.show();
				reloadList(false);
				refreshCredit();
			}
		});
	}

	/**
	 * Counts claimed slot rewards for this page instance only, starting at 0; the count lives in
	 * memory.
	 */
	private int getAndAddSlotCount() {
		return continuousSlotCount.getAndIncrement();
	}

	@Override
	protected void handleActionException(Throwable e) {
		super.handleActionException(e);
		// An expired-lottery error makes the list load again from the server instead of from
		// mResult.
		if (e instanceof ApiException && RespCode.LOTTERY_EXPIRED == ((ApiException) e).mErr) {
			reloadList(true);
		}
	}
}

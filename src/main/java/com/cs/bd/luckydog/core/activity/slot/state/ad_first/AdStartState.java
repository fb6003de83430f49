/*
 * Ad-first entry state: it plays an ad before the spin. On start the strategy decides whether this
 * raffle needs an ad. If no ad is needed, it goes straight to OneShotState with the result. If one
 * is needed, it shows an ad only when one is already cached and otherwise finishes the host. A
 * rewarded ad leads to OneShotState, and an interrupted one finishes the host.
 */
package com.cs.bd.luckydog.core.activity.slot.state.ad_first;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.slot.state.AbsSlotState;
import com.cs.bd.luckydog.core.activity.slot.state.common.OneShotState;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.util.LogUtils;

public class AdStartState extends AbsSlotState {
	public static final String TAG = "AdStartState";
	private RaffleResp mSlotResult;

	public AdStartState() {
		super(TAG);
	}

	@Override
	public void onStart(@Nullable Object params) {
		super.onStart(params);
		mSlotResult = (RaffleResp) params;
		if (mSlotResult == null) {
			throw new IllegalStateException();
		}
		boolean needShowAd = mSlotStrategyFun.getSlotStrategy().needShowAd(
				mResContext,
				mSlotResult,
				mSlotResult.getFirstEvent().getId());
		LogUtils.d(mTag, "onSlotPicked: 当前老虎机参数：", mSlotResult, "，ab是否需要广告:", needShowAd);

		if (needShowAd) {
			// Only an already loaded ad counts; this state never waits for one to load.
			boolean hasCache = mSlotDataFun.getAd().hasAnyLoaded();
			if (hasCache) {
				LogUtils.d(mTag, "onSlotPicked: 存在缓存广告，立即展示");
				// The return value is ignored; the flow continues from onAdRewarded or
				// onAdInterrupted.
				mSlotDataFun.showAd();
			} else {
				LogUtils.d(mTag, "onSlotPicked: 不存在缓存广告，返回默认界面");
				mDelegate.finish();
			}
		} else {
			LogUtils.d(mTag, "onSlotPicked: AB无需广告，直接进入老虎机转动");
			moveTo(OneShotState.class, mSlotResult);
		}
	}

	@Override
	public void onAdRewarded() {
		super.onAdRewarded();
		// The result from onStart is needed to spin, so a reward without it throws.
		if (mSlotResult == null) {
			throw new IllegalStateException();
		}
		LogUtils.d(mTag, "onAdRewarded: 广告展示完毕，进入老虎机转动");
		moveTo(OneShotState.class, mSlotResult);
	}

	@Override
	public void onAdInterrupted() {
		super.onAdInterrupted();
		LogUtils.d(mTag, "onAdInterrupted: 广告展示中断，返回默认界面");
		mDelegate.finish();
	}

}

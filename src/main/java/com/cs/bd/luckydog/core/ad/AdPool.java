/*
 * Keeps a small cache of ready-to-show ads from one interstitial requester and one rewarded
 * requester, both loading into a shared DummyActivity built on the host context. prepareAll counts
 * requesters whose loaded ad is still available and resets loaded-but-unusable ones that are not
 * on screen. When fewer than getAdThreshold ads are ready, it asks every requester to load.
 * Loading is retriggered by a failed request (after RETRY_DELAY, through a per-requester
 * LastMsgHandler), by a requester reset, by network reconnection while an activity is resumed, and
 * by any activity resume event. getLoaded and getLoadedInterstitialAd return a ready requester, or
 * start prepareAll and return null when none is ready.
 */
package com.cs.bd.luckydog.core.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.support.annotation.Nullable;

import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;
import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.ad.interstitial.AbsInterstitialAdOpt;
import com.cs.bd.luckydog.core.ad.interstitial.InterstitialAdRequester;
import com.cs.bd.luckydog.core.helper.ActivityLifeReceiver;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.ad.dummy.DummyActivity;
import flow.frame.ad.requester.AdRequester;
import flow.frame.async.LastMsgHandler;
import flow.frame.receiver.BaseReceiver;
import flow.frame.receiver.NetworkReceiver;
import flow.frame.util.DataUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告池
 */
public class AdPool {
	public static final String TAG = "AdPool";

	/**
	 * volatile so the double-checked locking in getInstance publishes a fully constructed instance
	 * to other threads.
	 */
	private static volatile AdPool mAdPool;


	/**
	 * Milliseconds (10 s) a failed requester waits before its retry is reconsidered.
	 */
	private static final long RETRY_DELAY = 10000;
	private final Context mContext;
	private final DummyActivity mDummyActivity;
	private final ArrayList<SimpleAdRequester> mRequesters;


	/** 期望缓存的广告数量上限 */
	private static final int AD_THRESHOLD = 2;

	public static AdPool getInstance() {
		if (mAdPool == null) {
			synchronized (Ads.class) {
				if (mAdPool == null) {
					mAdPool = new AdPool();
				}
			}
		}

		return mAdPool;
	}

	AdPool() {
		mContext = LuckyDogCore.getInstance().getHostContext();
		mDummyActivity = new DummyActivity(mContext);
		mRequesters = new ArrayList<>();
		// List order matters: getLoaded scans front to back, so the interstitial is returned first
		// unless the reward-priority config reorders a copy.
		mRequesters.add(new InterstitialAdRequester("AdPool_Interstitial", mDummyActivity, Ads.getInterstitialId(), Ads.INTERSTITIAL_AD_OPTS));
		mRequesters.add(new SimpleAdRequester("AdPool_Reward", mDummyActivity, Ads.getRewardAdId(), Ads.REWARD_OPTS));

		// Debug
		if (DataUtil.isEmpty(mRequesters)) {
			LogUtils.e(TAG, "newAdPool: 警告，当前没有任何可用的广告平台============================================");
			LogUtils.e(TAG, "newAdPool: 警告，当前没有任何可用的广告平台============================================");
			LogUtils.e(TAG, "newAdPool: 警告，当前没有任何可用的广告平台============================================");
			LogUtils.e(TAG, "newAdPool: 警告，当前没有任何可用的广告平台============================================");
		}

		// Shared by every requester: each failure schedules a delayed retry check instead of
		// requesting again at once.
		AdRequester.Listener forceRetryAdCallback = new AdRequester.Listener() {
			@Override
			public void onAdFailed(AdRequester requester, int errorCode) {
				super.onAdFailed(requester, errorCode);
				retryRequest(requester);
			}
		};

		Callback<AdRequester> resetCallback = new Callback<AdRequester>() {
			@Override
			public void onCall(AdRequester requester) {
				// Re-attaches the retry listener when a requester reports a reset, then refills
				// the pool because that requester no longer holds a usable ad.
				requester.add(forceRetryAdCallback);
				AdPool.this.prepareAll();
			}
		};

		for (SimpleAdRequester requester : mRequesters) {
			requester.add(forceRetryAdCallback);
			requester.setResetCallback(resetCallback);
		}

		mNetworkReceiver = new NetworkReceiver() {
			@Override
			public void onNetworkState(Context context, boolean connect) {
				super.onNetworkState(context, connect);
				// Loads only while some activity is resumed, so a reconnect while the app is in
				// the background starts nothing.
				if (connect && AdPool.this.mActLifeReceiver.hasAnyResumed()) {
					AdPool.this.prepareAll();
				}
			}
		};

		mNetworkReceiver.register(mContext);

		mActLifeReceiver = new ActivityLifeReceiver() {
			@Override
			public void onLifeCycle(int lifeCycle, String activityPath, boolean fromClient, boolean isFinishing) {
				super.onLifeCycle(lifeCycle, activityPath, fromClient, isFinishing);
				// The code logs lifecycle 1 as resume and 2 as pause; only resume starts loading,
				// and that call is posted to the main thread.
				if (1 == lifeCycle) {
					LogUtils.v(TAG, "resume_ActLife: ", activityPath);
					CustomThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
						@Override
						public void run() {
							// 不论如何回到前台，都需要尝试发广告
							AdPool.this.prepareAll();
						}
					});
				} else if (2 == lifeCycle) {
					LogUtils.v(TAG, "pause_ActLife: ", activityPath);
				}
			}
		};

		mActLifeReceiver.register(mContext);
	}

	private BaseReceiver mNetworkReceiver;
	private final ActivityLifeReceiver mActLifeReceiver;

	@SuppressLint("HandlerLeak")
	private void retryRequest(AdRequester requester) {
		// A destroyed requester is never rescheduled.
		if (requester.isDestroyed()) {
			return;
		}
		// The requester's label slot holds its own LastMsgHandler, created on the first failure
		// and reused afterwards, so each requester has a single retry handler.
		LastMsgHandler handler = (LastMsgHandler) requester.getLabel();
		if (handler == null) {
			handler = new LastMsgHandler() {
				@Override
				protected void handleLastMessage(Message msg) {
					// When the delay ends, the cache is checked again: a retry happens only if
					// fewer than the threshold are ready and an activity is resumed. E.g. with 1
					// of 2 ads ready and the app in the foreground, this requester loads again.
					int loadedCount = getLoadedCount();
					if (loadedCount < getAdThreshold()) {
						if (mActLifeReceiver.hasAnyResumed()) {
							LogUtils.v(requester.mTag, "onAdFailed: ", requester, "广告请求失败，延迟五秒结束且当前界面处于 resume 状态，发起重试");
							requester.prepare();
						} else {
							LogUtils.v(requester.mTag, "onAdFailed: ", requester, "广告请求失败，延迟五秒结束但当前界面处于 pause 状态，暂停重试");
						}
					} else {
						LogUtils.v(requester.mTag, "onAdFailed: ", requester, "广告请求失败，延迟五秒结束但是当前已经有", loadedCount, "条缓存好的广告，不再处理");
					}
				}
			};
			requester.setLabel(handler);
		}
		handler.sendMsgDelayed(RETRY_DELAY);
	}

	/** 是否已经有广告加载好了可以展示 */
	public boolean hasAnyLoaded() {
		// getLoaded starts prepareAll when nothing is ready, so this check can also trigger
		// loading.
		return getLoaded() != null;
	}

	@Nullable
	public SimpleAdRequester getLoaded() {
		List<SimpleAdRequester> requesters = mRequesters;
		// 获取配置，判断激励广告优先展示
		if (Configs.getInstance(mContext).getAbConfig().getProperties().isRewardAdPriorityShow()) {
			// Reorders a clone so mRequesters keeps its fixed order for the other methods.
			requesters = (List<SimpleAdRequester>) mRequesters.clone();
			ResultCallback<SimpleAdRequester, Boolean> moveToTailCallback;
			// The predicate is built once and cached in a field.
			if (this.moveToTailCallback != null) {
				moveToTailCallback = this.moveToTailCallback;
			} else {
				moveToTailCallback = new ResultCallback<SimpleAdRequester, Boolean>() {
					@Override
					public Boolean onCall(SimpleAdRequester simpleAdRequester) {
						// Matches only requesters holding a loaded interstitial. E.g.
						// [interstitial(loaded), reward(loaded)] becomes [reward, interstitial],
						// so the reward is returned first.
						return simpleAdRequester.getLoadedAd() != null
								&& simpleAdRequester.getLoadedAd().opt instanceof AbsInterstitialAdOpt;
					}
				};
				this.moveToTailCallback = moveToTailCallback;
			}
			// 已加载的插屏广告移动到list尾，使激励广告优先
			DataUtil.moveToTailIf(requesters, moveToTailCallback);
		}
		for (SimpleAdRequester requester : requesters) {
			if (requester.isLoadedAvailable()) {
				return requester;
			}
		}

		// Reached only when no requester has an available ad: the caller gets null while loading
		// is started.
		prepareAll();

		return null;
	}

	/** 是否已经有插屏广告加载好了可以展示 */
	@Nullable
	public SimpleAdRequester getLoadedInterstitialAd() {
		// Scans in the original order and ignores the reward-priority setting; only
		// InterstitialAdRequester entries can be returned.
		for (int i = 0, size = DataUtil.getSize(mRequesters); i < size; i++) {
			SimpleAdRequester adRequester = mRequesters.get(i);
			if (adRequester instanceof InterstitialAdRequester && adRequester.isLoadedAvailable()) {
				return adRequester;
			}
		}

		prepareAll();

		return null;
	}

	private ResultCallback<SimpleAdRequester, Boolean> moveToTailCallback;

	public void prepareAll() {
		StringBuilder adStateDebugStr = new StringBuilder();
		int alreadyLoadedCount = 0;
		for (SimpleAdRequester requester : mRequesters) {
			// A requester can be loaded but no longer available; it is then reset unless its ad is
			// showing. A reset fires the reset callback set in the constructor, which itself calls
			// prepareAll, so this method can run nested.
			if (requester.isLoaded()) {
				if (requester.isLoadedAvailable()) {
					alreadyLoadedCount++;
					adStateDebugStr.append(requester.mTag).append("-").append(requester.getAdId()).append("-").append("ready").append("    ");
					continue;
				}

				// 已经加载过，但是未被展示，重置即可
				if (!requester.isShowing()) {
					requester.reset();
					adStateDebugStr.append(requester.mTag).append("-").append(requester.getAdId()).append("-").append("reset").append("    ");
				}
				continue;
			}
			adStateDebugStr.append(requester.mTag).append("-").append(requester.getAdId()).append("-").append("notLoaded").append("    ");
		}


		LogUtils.v(TAG, "prepareAll: 当前广告状态:", adStateDebugStr);

		// E.g. with 2 requesters and 1 available ad, 1 < min(2, 2) = 2, so prepare is called on
		// both requesters, including the one already holding an ad.
		if (alreadyLoadedCount < getAdThreshold()) {
			LogUtils.v(TAG, "prepareAll: 当前已缓存的广告 = ", alreadyLoadedCount, " 发起新的请求");
			for (SimpleAdRequester requester : mRequesters) {
				requester.prepare();
			}
		} else {
			LogUtils.v(TAG, "prepareAll: 当前已经存在 >=" + getAdThreshold() + " 条广告，不再发起新的请求");
		}
	}

	public int getAdThreshold() {
		// min keeps the target reachable: with a single requester the threshold drops to 1.
		return Math.min(DataUtil.getSize(mRequesters), AD_THRESHOLD);
	}

	/**
	 * Counts available ads without resetting anything; the retry handler uses it to decide whether
	 * to request again.
	 */
	public int getLoadedCount() {
		int alreadyLoadedCount = 0;
		for (SimpleAdRequester requester : mRequesters) {
			if (requester.isLoadedAvailable()) {
				alreadyLoadedCount++;
			}
		}
		return alreadyLoadedCount;
	}
}

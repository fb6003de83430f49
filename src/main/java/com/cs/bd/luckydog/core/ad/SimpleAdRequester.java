/*
 * Extends AdRequester with a showing flag, a reset listener and an attached OutAdLinker. It casts
 * each loaded ad's opt to SimpleAdOpt in order to show the ad or check its availability. AdPool
 * reads isShowing so it does not reset an ad that is on screen.
 */
package com.cs.bd.luckydog.core.ad;

import android.app.Activity;
import android.content.Context;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.ad.requester.AdRequester;
import flow.frame.ad.requester.LoadedAd;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

/**
 * 简化版请求器，不考虑请求重试等逻辑（交由 AdPool），加入展示的状态
 */
public class SimpleAdRequester extends AdRequester {

	public SimpleAdRequester(String tag, Context resContext, int adId, SimpleAdOpt... adOpt) {
		super(tag, resContext, LuckyDogCore.getInstance().getParams(), adId, adOpt);
	}

	public boolean isShowing() {
		return mShowing;
	}

	public void show(Activity activity) {
		LoadedAd loadedAd = getLoadedAd();
		if (loadedAd != null) {
			// Set before the opt's show runs and cleared only by reset; with no loaded ad, nothing
			// is shown or reported.
			mShowing = true;
			LogUtils.d(mTag, "show: 展示广告");
			((SimpleAdOpt) loadedAd.opt).show(loadedAd.adObj, activity);
			uploadAdShow();
		}
	}

	public boolean isLoadedAvailable() {
		LoadedAd loadedAd = getLoadedAd();
		return loadedAd != null && ((SimpleAdOpt) loadedAd.opt).isAvailable(loadedAd);
	}

	private boolean mShowing;

	private OutAdLinker mLinker;

	@Override
	public boolean reset() {
		boolean ret = super.reset();
		clear();

		mShowing = false;
		mLinker = null;
		// The reset callback runs last, after local state is cleared, because AdPool's callback
		// immediately reloads through prepareAll.
		SimpleCallback.call(mResetCallback, this);
		return ret;
	}

	public void setResetCallback(Callback<AdRequester> callback) {
		mResetCallback = callback;
	}

	private Callback<AdRequester> mResetCallback;

	public SimpleAdRequester setLinker(OutAdLinker linker) {
		mLinker = linker;
		return this;
	}
	public OutAdLinker getLinker() {
		return mLinker;
	}
}

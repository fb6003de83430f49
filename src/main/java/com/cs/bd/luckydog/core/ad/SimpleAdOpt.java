/*
 * Adds to AbsAdOpt the two operations that SimpleAdRequester calls on a loaded ad: checking that
 * it is still usable and showing it in an activity.
 */
package com.cs.bd.luckydog.core.ad;

import android.app.Activity;

import flow.frame.ad.AdType;
import flow.frame.ad.opt.AbsAdOpt;
import flow.frame.ad.requester.LoadedAd;

/**
 * 简化的AdOpt抽象类
 */
public abstract class SimpleAdOpt extends AbsAdOpt {
	public SimpleAdOpt(String tag, AdType... adTypes) {
		super(tag, adTypes);
	}

	public abstract boolean isAvailable(LoadedAd info);

	public abstract void show(Object info, Activity activity);
}

/*
 * Supplies the ad unit ids and the per-platform ad strategies that AdPool uses to build its
 * requesters. Each id getter reads the core params and returns a test id when the test server is
 * in use, otherwise the production id.
 */
package com.cs.bd.luckydog.core.ad;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.ad.interstitial.AdmobInterstitialOpt;
import com.cs.bd.luckydog.core.ad.interstitial.ApplovinInterstitialOpt;
import com.cs.bd.luckydog.core.ad.reward.AdmobRewardOpt;
import com.cs.bd.luckydog.core.ad.reward.ApplovinRewardOpt;

/**
 * 广告参数
 */
public class Ads {
	public static final String TAG = "Ads";

	private static final int TEST_INTERSTITIAL_ADMOB = 624;
	private static final int TEST_REWARD_ADMOB = 625;

	private static final int TEST_INTERSTITIAL_APPLOVIN = 668;
	private static final int TEST_REWARD_APPLOVIN = 669;

	private static final int REWARD_ID = 8231;
	private static final int INTERSTITIAL_ID = 8230;


	/**
	 * Each requester gets both platforms' strategies, passed on in this array order.
	 */
	public static final SimpleAdOpt[] REWARD_OPTS = new SimpleAdOpt[]{
			AdmobRewardOpt.INSTANCE,
			ApplovinRewardOpt.INSTANCE
	};


	public static final SimpleAdOpt[] INTERSTITIAL_AD_OPTS = new SimpleAdOpt[]{
			AdmobInterstitialOpt.INSTANCE,
			ApplovinInterstitialOpt.INSTANCE,
	};


	static int getRewardAdId() {
		boolean isDataTest = LuckyDogCore.getInstance().getParams().isTestServer();
		return isDataTest ? TEST_REWARD_ADMOB : REWARD_ID;
	}

	static int getInterstitialId() {
		boolean isDataTest = LuckyDogCore.getInstance().getParams().isTestServer();
		return isDataTest ? TEST_INTERSTITIAL_ADMOB : INTERSTITIAL_ID;
	}


}

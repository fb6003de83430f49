/*
 * Checks that the interstitial linker and the reward linker both turn a display failure after a
 * successful load into a finish followed by a close. Nothing may be reported for the load itself,
 * since the recorded call list must contain exactly those four names.
 */
package com.cs.bd.luckydog.core.ad;

import com.cs.bd.luckydog.core.ad.interstitial.ApplovinInterstitialLinker;
import com.cs.bd.luckydog.core.ad.reward.ApplovinRewardLinker;

import flow.frame.lib.IAdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdLinkersTest {

    @Test
    public void anAdThatFailsToDisplayEndsAsClosed() {
        final List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in for the listener; it records each method name in call order
        // and returns null for every call.
        IAdHelper.IOutLoaderListener listener = (IAdHelper.IOutLoaderListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IAdHelper.IOutLoaderListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        ApplovinInterstitialLinker interstitial = new ApplovinInterstitialLinker("interstitial");
        interstitial.attach("ad", listener);
        // Null ad objects and -1 as the error code are passed here, because only the order of
        // listener calls is asserted.
        interstitial.onAdLoaded(null);
        interstitial.onAdDisplayFailed(null, -1);
        ApplovinRewardLinker reward = new ApplovinRewardLinker();
        reward.attach("ad", listener);
        reward.onAdLoaded(null);
        reward.onAdDisplayFailed(null, -1);
        // Each linker contributes onFinish and then onAdClosed, the interstitial linker first.
        assertEquals(Arrays.asList("onFinish", "onAdClosed", "onFinish", "onAdClosed"), calls);
    }
}

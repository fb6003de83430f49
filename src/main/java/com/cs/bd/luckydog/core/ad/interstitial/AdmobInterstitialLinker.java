/*
 * Turns AdMob AdListener callbacks into the generic out-loader events of OutAdLinker, logging each
 * one under the linker's tag. One listener is created per linker. It is handed to the
 * InterstitialAd through asAdmobListener, so every callback from that ad reaches the same linker.
 */
package com.cs.bd.luckydog.core.ad.interstitial;

import com.cs.bd.luckydog.core.ad.OutAdLinker;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.google.android.gms.ads.AdListener;

public class AdmobInterstitialLinker extends OutAdLinker {

    private final AdmobListener admobListener;

    public AdmobInterstitialLinker(String tag) {
        super(tag);
        admobListener = new AdmobListener();
    }

    public AdmobListener asAdmobListener() {
        return admobListener;
    }

    /**
     * An inner class, so it can reach mTag and the invoke methods of its linker. The private
     * constructor means only the enclosing linker creates it.
     */
    class AdmobListener extends AdListener {
        private AdmobListener() {
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            LogUtils.d(mTag, "onAdFailedToLoad: " + i);
            invokeOutLoadFailed(i);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            LogUtils.d(mTag, "onAdLoaded: ");
            invokeOutLoadSuccess(false);
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            LogUtils.d(mTag, "onAdClosed: ");
            invokeOutLoaderOnAdClosed();
        }

        @Override
        public void onAdLeftApplication() {
            // Leaving the app is reported through the same click event as onAdClicked.
            super.onAdLeftApplication();
            LogUtils.d(mTag, "onAdLeftApplication: ");
            invokeOutLoaderOnAdClicked();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            LogUtils.d(mTag, "onAdOpened: ");
            invokeOutLoaderOnAdShowed();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            LogUtils.d(mTag, "onAdClicked: ");
            invokeOutLoaderOnAdClicked();
        }

        @Override
        public void onAdImpression() {
            // Impressions are not forwarded. Showing is reported from onAdOpened instead.
            super.onAdImpression();
        }
    }

}

/*
 * Holds a loaded ad while it is the current state. Entering reports the ad to its option and to
 * the requester's listeners; leaving, including through reset, destroys the ad and drops the
 * reference.
 */
package flow.frame.ad.requester;

import android.support.annotation.Nullable;

/**
 * 广告加载成功后，需要等待它被清除
 */
public class LoadedState extends AdState {
    
    private LoadedAd mLoadedAd;
    
    @Override
    public void onStart(@Nullable Object params) {
        super.onStart(params);
        // Entry requires the LoadedAd built by LoadingState, and a missing one is treated as a
        // state error.
        if (params == null) {
            throw new IllegalStateException();
        }
        mLoadedAd = (LoadedAd) params;
        mLoadedAd.opt.onLoaded(mAdRequester, mLoadedAd.adObj);
        mAdRequester.performAdLoaded(mLoadedAd);
    }
    
    @Override
    public LoadedAd getLoadedAd() {
        return mLoadedAd;
    }
    
    @Override
    boolean reset() {
        moveTo(IdleState.class);
        return true;
    }
    
    @Override
    public void onStop() {
        super.onStop();
        mLoadedAd.opt.destroy(mAdRequester, mLoadedAd.adObj);
        mLoadedAd = null;
    }
}

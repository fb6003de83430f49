/*
 * Empty implementations of the IAdHelper.IAdListener callbacks, so a subclass such as AdRequester
 * overrides only the events it reacts to.
 */
package flow.frame.ad.requester;

import flow.frame.lib.IAdHelper;

public abstract class AdListenerImpl implements IAdHelper.IAdListener {

    @Override
    public void onAdInfoFinish(boolean isCache, IAdHelper.IAdItem adItem) {

    }

    @Override
    public void onAdImageFinish(IAdHelper.IAdItem adItem) {

    }

    @Override
    public void onAdFail(int errCode) {

    }

    @Override
    public void onAdShowed(Object adViewObject) {

    }

    @Override
    public void onAdClicked(Object adViewObject) {

    }

    @Override
    public void onAdClosed(Object adViewObject) {

    }

    @Override
    public void onVideoPlayFinish(Object adViewObj) {
    }
}

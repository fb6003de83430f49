package flow.frame.ad.requester;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AdRequester Listener 的多重实现类
 */
public class MultiAdRequesterListener extends AdRequester.Listener {
    
    private final List<AdRequester.Listener> mListenerList = new CopyOnWriteArrayList<>();
    
    /**
     * 添加一个新的 listener
     *
     * @param listener 需要添加的 listener
     *
     * @return 当前 《this》 本身，用于可连续添加
     */
    public MultiAdRequesterListener add(AdRequester.Listener listener) {
        // A null listener is ignored, so dispatch never calls through a null entry. The same
        // listener may be added more than once and is then called once per entry.
        if (listener != null) {
            mListenerList.add(listener);
        }
        return this;
    }
    
    /**
     * 移除一个已经存在了的 listener
     *
     * @param listener 需要移除的 listener
     *
     * @return true----成功移除，false----不存在或为空
     */
    public boolean remove(AdRequester.Listener listener) {
        // Removes only the first occurrence of a listener that was added more than once.
        return listener != null ? mListenerList.remove(listener) : false;
    }
    
    /**
     * 判断一个指定的 listener 是否已经存在
     *
     * @param listener 需要判断的 listener
     *
     * @return true----已经存在，false----不存在
     */
    public boolean contains(AdRequester.Listener listener) {
        return listener != null ? mListenerList.contains(listener) : false;
    }
    
    /**
     * 清空当前所有存在了的 listener
     */
    public void clear() {
        mListenerList.clear();
    }
    
    @Override
    public void onAdClosed(AdRequester requester) {
        super.onAdClosed(requester);
        // Listeners are called in the order they were added. Each dispatch loop walks the list as
        // it was when the dispatch began, so a listener may add or remove listeners, or reset the
        // requester, while it is called.
        for (AdRequester.Listener listener : mListenerList) {
            listener.onAdClosed(requester);
        }
    }
    
    @Override
    public void onAdFailed(AdRequester requester, int errCode) {
        super.onAdFailed(requester, errCode);
        for (AdRequester.Listener listener : mListenerList) {
            listener.onAdFailed(requester, errCode);
        }
    }
    
    @Override
    public void onAdShown(AdRequester requester) {
        super.onAdShown(requester);
        for (AdRequester.Listener listener : mListenerList) {
            listener.onAdShown(requester);
        }
    }
    
    @Override
    public void onAdLoaded(AdRequester requester, LoadedAd loadedAd) {
        super.onAdLoaded(requester, loadedAd);
        for (AdRequester.Listener listener : mListenerList) {
            listener.onAdLoaded(requester, loadedAd);
        }
    }
    
    @Override
    public void onAdClicked(AdRequester requester) {
        super.onAdClicked(requester);
        for (AdRequester.Listener listener : mListenerList) {
            listener.onAdClicked(requester);
        }
    }
    
    @Override
    public void onAdVideoFinished(AdRequester requester) {
        super.onAdVideoFinished(requester);
        for (AdRequester.Listener listener : mListenerList) {
            listener.onAdVideoFinished(requester);
        }
    }
    
    @Override
    public void onAdDestroyed(AdRequester requester) {
        super.onAdDestroyed(requester);
        for (AdRequester.Listener listener : mListenerList) {
            listener.onAdDestroyed(requester);
        }
    }
    
    /**
     * 通知已经完成一次视频播放的结算回调
     */
    public void notifyVideoFinished() {
        // Only VideoAdCallback listeners are marked; other listeners get no call here.
        for (AdRequester.Listener listener : mListenerList) {
            if (listener instanceof VideoAdCallback) {
                VideoAdCallback videoAdCallback = (VideoAdCallback) listener;
                videoAdCallback.setOnceVideoFinished();
            }
        }
    }
}

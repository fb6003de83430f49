/*
 * Records whether a rewarded video has played to the end at least once. The volatile flag is set
 * by the final video-finished callback or by setOnceVideoFinished, and nothing here clears it.
 */
package flow.frame.ad.requester;

/**
 * 激励视频广告的回调辅助类
 */
public class VideoAdCallback extends AdRequester.Listener {
    
    private volatile boolean mOnceVideoFinished;
    
    public void setOnceVideoFinished() {
        mOnceVideoFinished = true;
    }
    
    public boolean isOnceVideoFinished() {
        return this.mOnceVideoFinished;
    }
    
    @Override
    public final void onAdVideoFinished(AdRequester watcher) {
        super.onAdVideoFinished(watcher);
        mOnceVideoFinished = true;
    }
    
    @Override
    public void onAdClosed(AdRequester watcher) {
        super.onAdClosed(watcher);
    }
}

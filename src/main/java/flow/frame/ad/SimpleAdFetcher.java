/*
 * Holds one lazily created ad requester, preloads it when the network is up and
 * Callback.canPrepare agrees, and passes a loaded requester to a Consumer. Each requester comes
 * from Callback.newRequest and gets the shared listener, which reports its load to
 * Callback.onLoaded. After a successful consume the requester is dropped, so get() builds a new
 * one, and preloading restarts unless the consumer opts out.
 */
package flow.frame.ad;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import flow.frame.ad.requester.AdRequester;
import flow.frame.ad.requester.LoadedAd;
import flow.frame.util.FlowLog;
import flow.frame.util.NetUtil;

/**
 * 组装标准的广告获取工具 <br/>
 * 规范广告的预加载和消费 <br/>
 * 具体规则如下 <br/>
 * 1> 本工具，会校验网络状态，并通过执行Callback.canPrepare来判断是否需要预加载该广告 <br/>
 * 2> 本工具，在执行消费前复用同一个请求实例，消费成功后才会创建新的请求 <br/>
 * 3> 本工具，广告加载好后交给Consumer消费 <br/>
 */
public class SimpleAdFetcher<T extends AdRequester> {
    protected final Context mContext;
    private Callback<T> mCallback;
    private final int mAdId;
    private final String mTag;

    /**
     * Current request; the same instance is reused across prepare calls until a consume succeeds
     * or clear runs, then null until get() rebuilds it.
     */
    private T mRequester;

    /**
     * Built on the first setup and reused for every later requester, so remove() in tryConsume
     * detaches the same object that add() attached.
     */
    private AdRequester.Listener mFetcherListener;

    public SimpleAdFetcher(String tag, Context context, int adId, @NonNull Callback<T> delegates) {
        mTag = tag;
        mContext = context;
        mAdId = adId;
        mCallback = delegates;
    }

    @NonNull
    public T get() {
        // Every accessor below, hasLoaded and isLoading included, goes through here, so even a
        // status check builds and wires a requester.
        if (mRequester == null) {
            mRequester = mCallback.newRequest(mContext, mAdId);
            setup(mRequester);
        }
        return mRequester;
    }

    private void setup(T instance) {
        AdRequester.Listener listener = null;
        if (mFetcherListener != null) {
            listener = mFetcherListener;
        } else {
            listener = new AdRequester.Listener() {
                @Override
                public void onAdLoaded(AdRequester requester, LoadedAd ad) {
                    super.onAdLoaded(requester, ad);

                    // A callback from any requester other than the one currently held is stale;
                    // that requester is destroyed instead of reported to the Callback.
                    if (requester != mRequester) {
                        FlowLog.d(mTag, "onAdLoaded: 返回的请求并非当前请求，判定状态非法，执行销毁");
                        requester.destroy();
                    } else {
                        FlowLog.d(mTag, "onAdLoaded: 广告加载成功");
                        mCallback.onLoaded((T) requester);
                    }
                }

                @Override
                public void onAdFailed(AdRequester requester, int reason) {
                    super.onAdFailed(requester, reason);
                    if (requester != mRequester) {
                        FlowLog.d(mTag, "onAdFailed: 返回的请求并非当前正在进行的请求，判定状态非法，执行销毁");
                        requester.destroy();
                    } else {
                        // The failed request stays as mRequester; nothing retries here, so the
                        // next prepare or tryConsume call reloads it.
                        FlowLog.d(mTag, "onAdFailed: " + requester + "加载失败，等待下次调用prepared,原因 = " + reason);
                    }
                }
            };
            mFetcherListener = listener;
        }

        instance.add(listener);
    }


    public boolean hasLoaded() {
        return get().isLoaded();
    }

    public boolean isLoading() {
        return get().isLoading();
    }

    public boolean tryConsume(Consumer<T> consumer) {
        // A null consumer or an unloaded ad falls through to prepare() and returns false, so a
        // failed attempt still starts loading.
        if (hasLoaded() && consumer != null) {
            // 可用状态

            @Size(1) boolean[] dontFetchNewAd = new boolean[1];

            // 执行消费
            boolean hasConsumed = consumer.consume(get(), dontFetchNewAd);

            // 只有消费成功的时候
            if (hasConsumed) {

                // 移除监听
                mRequester.remove(mFetcherListener);

                // 释放
                mRequester = null;

                // The consumer sets dontFetchNewAd[0] to skip the reload; true is returned either
                // way because the ad was consumed.
                if (dontFetchNewAd[0]) {
                    FlowLog.d(mTag, "tryConsume: 成功消耗掉已加载好的广告，但是判定不需要加载下一条广告");
                    return true;
                } else {
                    FlowLog.d(mTag, "tryConsume: 成功消耗掉已加载好的广告，并且发起下一次广告请求");
                    prepare();
                    return true;
                }
            }
        }

        // 未能消费的情况下准备
        prepare();
        return false;
    }

    /**
     * Network is checked first, then Callback.canPrepare, and only then is a requester created or
     * reused via get() and asked to load.
     */
    public void prepare() {

        // 如果没有网，则不进行预加载
        if (!NetUtil.isNetWorkAvailable(mContext)) {
            FlowLog.d(mTag, "canRequest: 当前网络状态不良，不发起请求");
            return;
        }

        // 获取加载许可
        if (!mCallback.canPrepare()) {
            FlowLog.d(mTag, "canRequest: 当前广告已经被Callback禁用，无法加载");
            return;
        }

        get().prepare();
    }

    public void clear() {
        if (mRequester != null) {
            mRequester.destroy();
            mRequester = null;
        }
    }

    /**
     * Supplies requesters and decides when loading is allowed; onLoaded fires only for the
     * requester the fetcher currently holds.
     */
    public interface Callback<T extends AdRequester> {

        /**
         * 创建请求者
         *
         * @param adId    调用方指定唯一广告ID
         */
        T newRequest(Context context, int adId);

        /**
         * 调用fetcher.prepare()且网络可用时回调此接口，返回是否允许加载 <br/>
         */
        boolean canPrepare();

        /**
         * 广告已经可以消费时调用
         */
        void onLoaded(T ad);


    }

    /**
     * Returning false leaves the loaded requester in place for a later tryConsume; returning true
     * hands it over and the fetcher drops it.
     */
    public interface Consumer<T extends AdRequester> {
        /**
         * 消耗请求的广告
         *
         * @param ad              广告请求实例
         * @param dontFetchNewAd  长度为1，置为true时消费成功后不再加载下一条广告
         * @return true: 执行消费成功, false: 消费失败
         */
        boolean consume(T ad, @Size(1) boolean[] dontFetchNewAd);
    }
}

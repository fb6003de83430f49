/*
 * Builds ad loaders that try external loaders one after another. Callers configure a Loader with
 * an ad id, preferred ad types, filter types and one external loader per type, then call load().
 * load() keeps the types that are both filtered and backed by a loader, and loadFrom() walks them
 * from the main handler, stopping at the first success. The helper itself only holds the env from
 * autoInit and logs show and click reports.
 */
package flow.frame.lib;

import android.content.Context;

import flow.frame.ad.AdType;
import flow.frame.async.Threads;
import flow.frame.util.FlowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告加载：加载器依次运行广告 opt 注册的外部加载器，把第一条成功的广告交回监听者；全部失败时报告最后的错误码
 */
public class AdHelper implements IAdHelper {
    public static final String TAG = "AdHelper";
    /**
     * 没有任何可用外部加载器时的错误码
     */
    public static final int ERR_NO_LOADER = -3;

    private static final AdHelper INSTANCE = new AdHelper();

    /**
     * Volatile, so an env set by autoInit on one thread is seen by newAdLoader on another; each
     * Loader copies the value when it is created, so a later autoInit does not change existing
     * loaders.
     */
    private volatile Env mEnv;

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 记下接入方环境，之后新建的加载器默认使用它
     */
    public void autoInit(Context context, Env env) {
        mEnv = env;
        FlowLog.d(TAG, "autoInit: ", context.getPackageName());
    }

    @Override
    public IAdLoader newAdLoader(Context context, Env env) {
        // An explicit env wins; a null one falls back to the env from autoInit, which may itself
        // be null.
        return new Loader(context, env != null ? env : mEnv);
    }

    public void uploadAdShow(Context context, IAdItem adItem) {
        FlowLog.d(TAG, "uploadAdShow: ", adItem.getAdObject());
    }

    public void uploadAdClick(Context context, IAdItem adItem) {
        FlowLog.d(TAG, "uploadAdClick: ", adItem.getAdObject());
    }

    private static class Loader implements IAdLoader {
        private final Context mContext;
        private final Env mEnv;
        /**
         * Insertion-ordered set; adding a type twice keeps its first position.
         */
        private final Set<AdType> mFilterTypes = new LinkedHashSet<>();
        /**
         * Holds one external loader per type; adding another for the same type replaces the first.
         */
        private final Map<AdType, IAdOutLoader> mOutLoaders = new HashMap<>();
        private int mAdId;
        /**
         * Starts empty, so load() falls back to the filter types until setAdTypes is called;
         * setAdTypes must not be given null, because load() reads its length.
         */
        private AdType[] mAdTypes = new AdType[0];

        Loader(Context context, Env env) {
            mContext = context;
            mEnv = env;
        }

        @Override
        public void setAdId(int adId) {
            mAdId = adId;
        }

        @Override
        public void setAdTypes(AdType[] adTypes) {
            mAdTypes = adTypes;
        }

        @Override
        public void addFilterType(AdType type) {
            mFilterTypes.add(type);
        }

        @Override
        public void addOutAdLoader(AdType type, IAdOutLoader outLoader) {
            mOutLoaders.put(type, outLoader);
        }

        @Override
        public void load(final IAdListener listener) {
            final List<AdType> types = new ArrayList<>();
            // Without ad types of their own, the opts' filter types are loaded, in the order the
            // opts registered them.
            for (AdType type : mAdTypes.length > 0 ? Arrays.asList(mAdTypes) : mFilterTypes) {
                // A type is kept only if it was added as a filter type and has an external loader.
                // Example: ad types [A, B, C], filter types {B, C} and a loader for C only leave
                // [C].
                if (mFilterTypes.contains(type) && mOutLoaders.containsKey(type)) {
                    types.add(type);
                }
            }
            // Loads start on a later turn of the main thread, as the ad services answer.
            Threads.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // ERR_NO_LOADER is the starting error, so an empty type list ends at once in
                    // onAdFail(-3).
                    loadFrom(types, 0, listener, ERR_NO_LOADER);
                }
            });
        }

        private void loadFrom(final List<AdType> types, final int index, final IAdListener listener, int lastErr) {
            // Past the end of the list, the code from the last failed loader is reported, or
            // ERR_NO_LOADER if none ran. Example: A fails with 5 and B with 7, so the listener
            // gets onAdFail(7).
            if (index >= types.size()) {
                FlowLog.d(TAG, "load: adId =", mAdId, "failed:", lastErr);
                listener.onAdFail(lastErr);
                return;
            }
            final AdType type = types.get(index);
            IAdSource source = new IAdSource() {
                @Override
                public String getSourceInitId() {
                    // Joins the env's CID and the type's source with an underscore; without an env
                    // the CID part is empty.
                    return (mEnv != null ? mEnv.getCID() : "") + "_" + type.mSource;
                }

                @Override
                public String getAdUnitId() {
                    // Joins ad id, source and style with underscores, e.g. ad id 12 gives
                    // 12_<source>_<style>.
                    return mAdId + "_" + type.mSource + "_" + type.mStyle;
                }
            };
            // The lookup cannot return null here, because load() only kept types that have an
            // external loader.
            mOutLoaders.get(type).loadOutAd(mContext, new IOutLoaderListener() {
                @Override
                public void onFinish(final Object adObj) {
                    // Success ends the chain: later types are not tried, and the item is always
                    // passed with isCache false.
                    listener.onAdInfoFinish(false, new IAdItem() {
                        @Override
                        public Object getAdObject() {
                            return adObj;
                        }
                    });
                }

                @Override
                public void onException(int errCode) {
                    // Each failure moves on to the next type and passes its own code along as the
                    // latest error.
                    loadFrom(types, index + 1, listener, errCode);
                }

                // Show, click, close and video-finish events pass straight through to the caller's
                // listener.
                @Override
                public void onAdShowed(Object adObj) {
                    listener.onAdShowed(adObj);
                }

                @Override
                public void onAdClicked(Object adObj) {
                    listener.onAdClicked(adObj);
                }

                @Override
                public void onAdClosed(Object adObj) {
                    listener.onAdClosed(adObj);
                }

                @Override
                public void onAdVideoPlayFinish(Object adObj) {
                    listener.onVideoPlayFinish(adObj);
                }
            }, source);
        }
    }
}

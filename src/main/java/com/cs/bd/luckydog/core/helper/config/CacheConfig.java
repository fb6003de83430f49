/*
 * Keeps one text cache file per instance under the app cache directory, and records the save time
 * in this instance's preferences so freshness can be judged without touching the file. setup must
 * run before any other call, because it builds the file path that every other method uses.
 * saveCache and loadCache run the synchronized sync methods on a background executor and report
 * through a callback. The two sync methods share the instance lock, so a load and a save on the
 * same instance do not overlap.
 */
package com.cs.bd.luckydog.core.helper.config;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.cs.bd.commerce.util.io.FileUtil;
import com.cs.bd.commerce.util.io.StringUtils;
import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;
import com.cs.bd.luckydog.core.Params;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.util.BasePref;
import flow.frame.util.TimeUtils;
import flow.frame.util.callback.MainThreadCallback;
import flow.frame.util.callback.SimpleCallback;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class CacheConfig extends AbsConfig {
    private static final String CACHE_DIR =
            "lucky_dog_sdk-" + Params.getIntegrationPrefix() + "-_caches_v1";
    private static final String DEF_CACHE_FILE = "cache";
    /**
     * 缓存的时间
     */
    private static final String KEY_CACHED_TIME = "cached_time";
    private static final long CACHE_AVAILABLE_TIME = TimeUnit.HOURS.toMillis(8);

    private final String mTag;
    private final String mCacheDirPath;
    private final String mCacheFileName;
    private File mCacheDir;
    private File mCacheFile;

    public CacheConfig(String prefix, String cacheDirPath) {
        this(prefix, cacheDirPath, DEF_CACHE_FILE);
    }

    public CacheConfig(String prefix, String cacheDirPath, String cacheFileName) {
        super(prefix);
        mCacheDirPath = cacheDirPath;
        mCacheFileName = cacheFileName;
        mTag = "CacheConfig_" + prefix;
    }


    @Override
    public void setup(Context context, Configs configs, BasePref pref) {
        super.setup(context, configs, pref);
        // The path is the app cache dir, then CACHE_DIR, then cacheDirPath, then cacheFileName;
        // the file need not exist yet.
        mCacheDir = new File(context.getCacheDir(), CACHE_DIR + File.separator + mCacheDirPath);
        mCacheFile = new File(mCacheDir, mCacheFileName);

    }

    /**
     * 是否有最近的缓存
     *
     * @return 如果有缓存，并且符合缓存最大保留时间，并且是同一天，那么返回 true
     */
    public boolean hasTodayRecentCache() {
        // Both limits must hold: at most eight hours old and the same calendar day. Saved at 09:00
        // and checked at 16:30 passes, but saved at 20:00 and checked at 02:00 fails despite being
        // only six hours old. With no record, the stored -1 makes the difference far larger than
        // eight hours, so the result is false.
        long curTime = System.currentTimeMillis();
        final long cachedTime = getCachedTime();
        return curTime - cachedTime <= CACHE_AVAILABLE_TIME
                && !TimeUtils.isDifferentDay(curTime, cachedTime);
    }

    public boolean hasCache() {
        // Needs both a recorded time and an existing file, so a reset timestamp or a deleted file
        // each count as no cache.
        return getCachedTime() > 0 && mCacheFile.isFile();
    }

    protected long getCachedTime() {
        return mPref.getLong(KEY_CACHED_TIME, -1);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Resets only the timestamp to the -1 sentinel. The file stays on disk, but hasCache and
        // hasTodayRecentCache report false until the next save.
        mPref.putLong(KEY_CACHED_TIME, -1);
    }

    /**
     * 缓存数据
     *
     * @param content  要缓存的内容
     * @param callback 结果回调，如果 throwable 为 null，则表示缓存成功
     */
    public void saveCache(@Nullable String content, @Nullable MainThreadCallback<Throwable> callback) {
        CustomThreadExecutorProxy.getInstance().execute(new Runnable() {// 异步保存到本地
            @Override
            public void run() {
                try {
                    saveCacheSync(content);
                    // Called with no value on success and with the exception on an IOException;
                    // other exceptions are not caught here.
                    SimpleCallback.call(callback);
                } catch (IOException e) {
                    LogUtils.d(mTag, "run: 异步保存缓存时抛出异常", e);
                    SimpleCallback.call(callback, e);
                }
            }
        });
    }

    @WorkerThread
    public synchronized void saveCacheSync(@Nullable String content) throws IOException {
        if (content == null) {
            // Null and empty content both end up passing null bytes to the writer, and
            // loadCacheSync returns null for a missing or zero-length file.
            content = "";
        }
        // 保存到本地
        FileUtil.saveByteToSDFile(
                !TextUtils.isEmpty(content) ? StringUtils.stringToByteArray(content)
                        : null, mCacheFile.getAbsolutePath());
        // Written only after the file write returns, so a failed write leaves the previous
        // timestamp in place.
        mPref.putLong(KEY_CACHED_TIME, System.currentTimeMillis());
    }

    public void loadCache(final MainThreadCallback<String> callback) {
        if (hasCache()) {
            CustomThreadExecutorProxy.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    String result = null;
                    try {
                        result = loadCacheSync();
                    } catch (Throwable t) {
                        LogUtils.d(mTag, "run: 读取缓存时抛出异常");
                    }
                    SimpleCallback.call(callback, result);
                }
            });
        } else {
            // With no cache, the callback fires at once on the calling thread and no executor task
            // is started.
            SimpleCallback.call(callback);
        }
    }

    @Nullable
    @WorkerThread
    public synchronized String loadCacheSync() throws IOException {
        String content = null;
        if (mCacheFile.isFile() && mCacheFile.length() > 0) {
            content = FileUtil.readFileToString(mCacheFile.getAbsolutePath());
        }
        return content;
    }
}

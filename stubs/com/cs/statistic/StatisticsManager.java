/*
 * Replacement for the maker's statistics client (stubs/): it builds each upload from what the caller
 * passes and records it on the device (the log, and a store that a caller can read back); it sends
 * nothing over the network.
 */
package com.cs.statistic;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.cs.statistic.beans.OptionBean;
import com.cs.statistic.utiltool.Machine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class StatisticsManager {
    public static final String TAG = "StatisticsManager";
    private static final String SEPARATOR = "||";
    private static final String PREF = "statistics_store";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_RECORDS = "records";
    private static final String RECORD_END = "\n";

    private static volatile StatisticsManager sInstance;
    private static String sProductId;
    private static String sChannel;

    private final Context mContext;
    private final SharedPreferences mStore;
    private boolean mLogEnable;
    private boolean mDebugMode;

    /** Called after one record has been stored. */
    public interface UploadListener {
        void onUploaded(String record);
    }

    public static void enableApplicationStateStatistic(Application application) {
        getInstance(application);
    }

    public static void initBasicInfo(String productId, String channel, String providerAuthority) {
        sProductId = productId;
        sChannel = channel;
    }

    public static StatisticsManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StatisticsManager.class) {
                if (sInstance == null) {
                    sInstance = new StatisticsManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private StatisticsManager(Context context) {
        mContext = context;
        mStore = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    /** A random id made once per install. */
    public static String getUserId(Context context) {
        SharedPreferences store = getInstance(context).mStore;
        synchronized (StatisticsManager.class) {
            String id = store.getString(KEY_USER_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString(KEY_USER_ID, id).commit();
            }
            return id;
        }
    }

    /** No advertising id can be had here; the Android id stands in for it. */
    public static String getGoogleAdID(Context context) {
        return Machine.getAndroidId(context);
    }

    public void enableLog(boolean enable) {
        mLogEnable = enable;
    }

    public void setDebugMode() {
        mDebugMode = true;
    }

    public void uploadStaticData(int logId, int funId, String body) {
        record(logId + SEPARATOR + funId + SEPARATOR + body, null);
    }

    public void uploadStaticDataForOptions(int logId, int funId, String body, UploadListener listener, OptionBean... options) {
        record(logId + SEPARATOR + funId + SEPARATOR + body + SEPARATOR + Arrays.toString(options), listener);
    }

    public void upLoadBasicInfoStaticData(String channel, boolean isUpgrade, boolean isFirstRun, String abTestId, boolean isNew) {
        record(TextUtils.join(SEPARATOR, new Object[]{19, sProductId, Machine.getAndroidId(mContext),
                channel, isUpgrade, isFirstRun, abTestId, isNew, Machine.getCountry(mContext)}), null);
    }

    public void upLoadStaticData(String data) {
        record(data, null);
    }

    /** @return every record stored so far, oldest first */
    public List<String> getRecords() {
        String all = mStore.getString(KEY_RECORDS, "");
        List<String> records = new ArrayList<>();
        for (String record : all.split(RECORD_END)) {
            if (!record.isEmpty()) {
                records.add(record);
            }
        }
        return records;
    }

    private void record(String record, UploadListener listener) {
        String line = record.replace(RECORD_END, " ");
        synchronized (this) {
            String all = mStore.getString(KEY_RECORDS, "");
            mStore.edit().putString(KEY_RECORDS, all + line + RECORD_END).apply();
        }
        if (mLogEnable || mDebugMode) {
            Log.d(TAG, "upload (" + sChannel + "): " + line);
        }
        if (listener != null) {
            listener.onUploaded(line);
        }
    }
}

/*
 * Keeps two kinds of daily counters in the earn sub-preference. Lottery refresh counts live in one
 * string set holding a timestamp entry plus id:count entries keyed by the lottery's ordinal. The
 * whole set is discarded when its timestamp falls on another day. Event counts are stored per
 * event id as an encrypted dayStart:count string and read as zero once the server time moves to
 * another day.
 */
package com.cs.bd.luckydog.core.helper.config;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;

import com.cs.bd.luckydog.core.db.earn.Lottery;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.util.DataUtil;
import flow.frame.util.TimeUtils;

import java.util.HashSet;
import java.util.Set;

public class EarnConfig extends AbsConfig {
    public static final String TAG = "EarnConfig";
    public static final String PREFIX = "earn";

    private static final String KEY_EVENT_COUNT_RECORD_PREFIX = "event_count_record_";


    private static final String KEY_LOTTERY_REFRESH_RECORDS = "lottery_refresh_records";
    private static final String DIVIDER = ":";
    private static final String KEY_LOTTERY_REFRESH_RECORDS_TIMESTAMP = "timestamp";

    public EarnConfig() {
        super(PREFIX);
    }

    /**
     * 保存当日奖卡刷新记录
     *
     * @param realTimestamp    真实时间
     * @param refreshCountHash id->count
     */
    private void saveLotteryRefreshRecords(long realTimestamp, SparseIntArray refreshCountHash) {
        Set<String> records = new HashSet<>();
        // The timestamp entry marks which day the counts belong to; without it the reader treats
        // the whole set as empty.
        records.add(KEY_LOTTERY_REFRESH_RECORDS_TIMESTAMP + DIVIDER + realTimestamp);
        int size = refreshCountHash.size();
        for (int i = 0; i < size; i++) {
            int id = refreshCountHash.keyAt(i);
            int count = refreshCountHash.valueAt(i);
            records.add(id + DIVIDER + count);
        }
        mPref.putStringSet(KEY_LOTTERY_REFRESH_RECORDS, records);
    }

    /**
     * 获取 id 奖卡当前刷新的次数
     *
     * @param realTimestamp 真实时间
     * @param lottery       奖卡
     */
    public int getLotteryRefreshRecord(long realTimestamp, Lottery lottery) {
        SparseIntArray recordHash = getLotteryRefreshRecords(realTimestamp);
        // Ordinals key the stored counts, so reordering the Lottery constants would attach saved
        // counts to other lotteries. An absent id reads as 0.
        return recordHash.get(lottery.ordinal());
    }

    /**
     * 为 id 奖卡次数 +1
     *
     * @param realTimestamp 真实时间
     * @param lottery       奖卡
     */
    public int addLotteryRefreshRecordAndGet(long realTimestamp, Lottery lottery) {
        SparseIntArray recordHash = getLotteryRefreshRecords(realTimestamp);
        // SparseIntArray.get yields 0 for an absent id, so the first refresh of the day gives 1.
        // If today's records hold 3 for ordinal 2, it becomes 4 and the set is rewritten with the
        // new timestamp.
        int newCount = recordHash.get(lottery.ordinal()) + 1;
        recordHash.put(lottery.ordinal(), newCount);
        saveLotteryRefreshRecords(realTimestamp, recordHash);
        return newCount;
    }


    /**
     * 获取当日刷新记录
     *
     * @param realTimestamp 当前时间
     * @return id-> count
     */
    @NonNull
    private SparseIntArray getLotteryRefreshRecords(long realTimestamp) {
        Set<String> records = mPref.getStringSet(KEY_LOTTERY_REFRESH_RECORDS, null);
        long curTimestamp = TimeUtils.getDayStart(realTimestamp);
        Long recordTimestamp = null;
        SparseIntArray refreshCountHash = new SparseIntArray(DataUtil.getSize(records));
        if (!DataUtil.isEmpty(records)) {
            for (String record : records) {
                String[] kv = record.split(DIVIDER);
                if (DataUtil.getSize(kv) != 2) {
                    continue;
                }
                String key = kv[0];
                String value = kv[1];
                if (KEY_LOTTERY_REFRESH_RECORDS_TIMESTAMP.equals(key)) {
                    recordTimestamp = DataUtil.parseLong(value);
                    // A timestamp from another day stops the scan and nulls the marker, so counts
                    // already read are cleared below too.
                    if (TimeUtils.getDayStart(recordTimestamp) != curTimestamp) {
                        LogUtils.d(TAG, "getLotteryRefreshRecords: 读取刮卡刷新记录时发现跨天，请空记录数据");
                        recordTimestamp = null;
                        break;
                    }
                } else {
                    int id = DataUtil.parseInt(key);
                    int count = DataUtil.parseInt(value);
                    if (id >= 0 && count > 0) {
                        refreshCountHash.put(id, count);
                    }
                }
            }
        }
        // 没有当日的时间戳记录，视为无记录
        if (recordTimestamp == null) {
            // Reached with null both when no timestamp entry exists and when it is from another
            // day. Set iteration has no fixed order, so id entries parsed earlier in the loop are
            // dropped here.
            refreshCountHash.clear();
        }
        return refreshCountHash;
    }

    public int getEventTodayCount(long serverTimestamp, int eventId) {
        Pair<Long, Integer> countPair = getEventRecord(serverTimestamp, eventId);
        return countPair != null ? countPair.second : 0;

    }

    @Nullable
    public Pair<Long, Integer> getEventRecord(long serverTimestamp, int eventId) {
        Pair<Long, Integer> pair = null;
        String key = KEY_EVENT_COUNT_RECORD_PREFIX + eventId;
        String save = mPref.getEncryptPref().getDecryptedString(key, null);
        if (!TextUtils.isEmpty(save)) {
            String[] countArray = save.split(DIVIDER);
            if (DataUtil.getSize(countArray) == 2) {
                // Unparseable parts fall back to -1, which fails the positivity check, so a
                // corrupt entry reads as no record.
                long timestamp = DataUtil.parseLong(countArray[0], -1);
                int count = DataUtil.parseInt(countArray[1], -1);
                if (timestamp > 0 && count > 0
                        && !TimeUtils.isDifferentDay(timestamp, serverTimestamp)) {
                    pair = new Pair<>(timestamp, count);
                }
            }
        }
        return pair;
    }

    public void increaseEventRecord(long serverTimestamp, int eventId) {
        String key = KEY_EVENT_COUNT_RECORD_PREFIX + eventId;
        Pair<Long, Integer> countPair = getEventRecord(serverTimestamp, eventId);
        // Stores the day start rather than the exact time. A count of 2 recorded today becomes 3,
        // while a record from yesterday, or no record, restarts at 1.
        long newTime = TimeUtils.getDayStart(serverTimestamp);
        int newCount = countPair != null ? countPair.second + 1 : 1;
        String save = newTime + DIVIDER + newCount;
        mPref.getEncryptPref().putEncryptedString(key, save);
    }
}

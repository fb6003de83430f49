/*
 * Accumulates credit totals for one query: decimal sums per token type, both overall and for
 * today, and record counts keyed by source, and by source and type. The package-private add
 * methods build the totals while the query runs, and the public getters read them. Each getter
 * returns zero for any key that was never added. The query time and the valid and invalid record
 * counts are set directly by code in the same package.
 */
package com.cs.bd.luckydog.core.db.earn;

import android.support.v4.util.SparseArrayCompat;

import java.math.BigDecimal;

public class CreditResult {
    // key: TokenType; value: sum
    private final SparseArrayCompat<BigDecimal> mSumValMap = new SparseArrayCompat<>();

    // key: TokenType; value: today's sum
    private final SparseArrayCompat<BigDecimal> mTodayValMap = new SparseArrayCompat<>();

    // key: From; value: count
    private final SparseArrayCompat<Integer> mAllCount = new SparseArrayCompat<>();

    // key0: From; key1: TokenType; value: today's count
    private final SparseArrayCompat<SparseArrayCompat<Integer>> mTodayCount = new SparseArrayCompat<>();

    /**
     * Time value the query treated as now, kept so callers can tell which day the today figures
     * belong to.
     */
    long mQueryRealTime;

    /**
     * 通过数据库查询, 在时间校验之后得到的无效数据数量
     */
    int mInvalidCount;

    /**
     * 通过数据库查询, 在时间校验之后得到的有效数据数量
     */
    int mVerifiedCount;

    /**
     * Adds val to the running sum for the type, starting from zero; for example, adding 5 and then
     * 2.5 to type 1 stores 7.5.
     */
    void addSumVal(int type, BigDecimal val) {
        BigDecimal sum = mSumValMap.get(type);
        if (sum == null) {
            sum = new BigDecimal(0);
        }

        sum = sum.add(val);

        mSumValMap.put(type, sum);
    }

    void addTodayVal(int type, BigDecimal val) {
        BigDecimal sum = mTodayValMap.get(type);
        if (sum == null) {
            sum = new BigDecimal(0);
        }

        sum = sum.add(val);

        mTodayValMap.put(type, sum);
    }

    public BigDecimal getSumVal(int type) {
        BigDecimal decimal = mSumValMap.get(type);
        return decimal == null ? new BigDecimal(0) : decimal;
    }

    public BigDecimal getTodayVal(int type) {
        BigDecimal decimal = mTodayValMap.get(type);
        return decimal == null ? new BigDecimal(0) : decimal;
    }

    void addAllCount(int from, int count) {
        Integer count0 = mAllCount.get(from);
        if (count0 == null) {
            count0 = 0;
        }

        count0 += count;

        mAllCount.put(from, count0);
    }

    public int getAllCount(int from) {
        Integer val = mAllCount.get(from);
        return val != null ? val : 0;
    }

    /**
     * Creates the inner map for a source on first use, then adds count to its per-type entry.
     */
    void addTodayCount(int from, int type, int count) {
        SparseArrayCompat<Integer> todayCountMap = mTodayCount.get(from);
        if (todayCountMap == null) {
            todayCountMap = new SparseArrayCompat<>();
            mTodayCount.put(from, todayCountMap);
        }

        Integer todayTypeVal = todayCountMap.get(type);
        if (todayTypeVal == null) {
            todayTypeVal = 0;
        }

        todayTypeVal += count;

        todayCountMap.put(type, todayTypeVal);
    }

    /**
     * Returns 0 when either the source or the type has no entry.
     */
    public int getTodayCount(int from, int type) {
        SparseArrayCompat<Integer> todayCountMap = mTodayCount.get(from);
        Integer count = null;
        if (todayCountMap != null) {
            count = todayCountMap.get(type);
        }

        return count != null ? count : 0;
    }


    public int getVerifiedCount() {
        return mVerifiedCount;
    }

    public int getInvalidCount() {
        return mInvalidCount;
    }

    public long getQueryRealTime() {
        return mQueryRealTime;
    }
}

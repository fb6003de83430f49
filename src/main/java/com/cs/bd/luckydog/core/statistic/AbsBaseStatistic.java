/*
 * Gives statistic classes two static helpers that pass a sequence number, function id and prebuilt
 * log text straight to the StatisticHelper instance for the given context. It also holds the field
 * separator and the two operation result codes that subclasses share.
 */
package com.cs.bd.luckydog.core.statistic;

import android.content.Context;

import flow.frame.lib.StatisticHelper;

/**
 * 幸运轮盘-统计基类
 *
 */
public abstract class AbsBaseStatistic {

    protected static final String LOG_TAG = "AbsBaseStatistic";

    protected static final String STATISTICS_DATA_SEPARATE_STRING = "||"; // 分隔符
    /** 操作状态： 失败 */
    public static final int OPERATE_FAIL = 0;
    /** 操作状态： 成功 */
    public static final int OPERATE_SUCCESS = 1;

    /**
     * Any extra objects in obj are forwarded unchanged after logInfo. The helper is looked up on
     * each call, so this class keeps no instance of its own.
     */
    protected static void uploadStatisticData(
            Context context, int sequence, int funcId,
            StringBuffer logInfo, Object... obj) {
        StatisticHelper.getInstance(context).uploadStatisticData(
                context, sequence, funcId, logInfo, obj);
    }

    protected static void uploadStatisticDataAndLocation(
            Context context,int sequence, int functionId,
            StringBuffer logInfo, String target) {
        StatisticHelper.getInstance(context).uploadStatisticDataAndLocation(
                context, sequence, functionId, logInfo, target);
    }
}

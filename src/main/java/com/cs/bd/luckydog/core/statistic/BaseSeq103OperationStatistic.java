/*
 * Turns a StatisticParams into one sequence-103 text record and hands it to the base upload helper
 * off the calling thread. The caller's thread only checks the option code and queues a task. That
 * task lowers its thread priority, writes the fields in a fixed order joined by the base
 * separator, uploads them with sequence 103 and the params' function id, then logs the same values
 * at verbose level. Subclasses supply the option code strings and build the params.
 */
package com.cs.bd.luckydog.core.statistic;

import android.text.TextUtils;

import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;
import com.cs.bd.luckydog.core.util.LogUtils;

/**
 * 幸运轮盘-Sequence103类型基类
 *
 */
public class BaseSeq103OperationStatistic extends AbsBaseStatistic {

    /**
     * Every record built in uploadSeq103StatisticData goes out under this sequence.
     */
    public static final int OPERATION_LOG_SEQ = 103; // 操作日志Sequence

    protected static final String ASSOCIATED_OBJ_SEPARATE = ";"; // 关联对象分隔标识
    protected static final String SENDER_OBJ_SEPARATE = "#"; // 统计对象分隔标识
    //--- Tab31对象---
    // 参数设置
    protected static final String OC_PARM_THEME_AVOID = "theme_avoid";  // 拇指回避
    protected static final String OC_PARM_ERROR = "parm_error";  // 入口参数取不到
    // 解锁
    protected static final String OC_UNLOCK = "slide_unlock";  // 滑动解锁
    // 滑动速度
    protected static final String OC_SCREEN_BRI_DUR = "screen_bri_dur"; // 亮屏AB测试时间,单位ms
    // mopub刷新时间
    protected static final String OC_SCREEN_MOPUB_DUR = "mopub_refresh_dur"; // menu_ad的mopub刷新时间,单位ms
    // 稀释
    protected static final String OC_DILUTE_AB_SUCCESS = "rs_ab_request"; // push数据取Id成功,分组标识
    protected static final String OC_DILUTE_REQUEST_NUM = "rs_id_request"; // push到Id几
    protected static final String OC_DILUTE_REFRESH = "rs_do_refresh"; // 是否刷新,刷新
    protected static final String OC_DILUTE_NOT_REFRESH = "rs_not_refresh"; // 是否刷新,不刷新
    // OPP
    protected static final String OC_SHOW_LOCKER = "f000_locker"; // 展示locker
    protected static final String OC_SHOW_AD = "ad_f000"; // 展示接入的广告商广告
    protected static final String OC_CLICK_AD = "ad_a000"; // 点击接入的广告商广告
    protected static final String OC_AD_DELETE = "ad_del"; // 接入的广告商广告被删除
    protected static final String OC_CLOSE_LOCKER = "close_locker"; // 关闭Locker
    protected static final String OC_DATA_REQ = "req_data"; // 请求PUSH数据
    protected static final String OC_DATA_NOTI = "noti_data"; // 通知栏有数据,是否弹出
    protected static final String OC_USB_IN = "in_data_line"; // 设置页数据线:是(in_data_line ; is)
    protected static final String OC_USB_OUT = "pu_data_line"; // 设置页数据线:否(pu_data_line ; not)
    protected static final String OC_GUIDE_FRIST_F000 = "guide_frist_f000"; // 拇指回避介绍展示
    protected static final String OC_GUIDE_SECOND_F000 = "guide_second_f000"; // 步骤二提示展示
    protected static final String OC_RIGHT_LOCKER_F000 = "right_locker_f000"; // 完美引导展示
    protected static final String OC_SET_ABOUT_A000 = "set_about_a000"; // 改版设置关于点击
    protected static final String OC_SET_ABOUT_F000 = "set_about_f000";  // 改版设置关于页面的展示
    // IronSource
    protected static final String OC_IRON_FINISH = "iron_finish";  // loader展示结束
    protected static final String OC_IRON_CLOSE = "iron_close";   // loader点关闭
    protected static final String OC_RIGHT_SHOW = "right_show";    // 广告展示


    /**
     * 发送序列号 = 103 统计数据
     *
     * @param statisticParams 封装到StatisticParams的参数
     * @see StatisticParams
     * @see StatisticParams.Builder
     */
    protected static void uploadSeq103StatisticData(final StatisticParams statisticParams) {
        // A null or empty option code drops the event silently, before any thread work is done;
        // TextUtils.isEmpty treats both cases the same.
        if (TextUtils.isEmpty(statisticParams.mOptionCode)) {
            return;
        }

        // Read once on the caller's thread and captured by the task, where it decides whether the
        // record starts with a timestamp column.
        final boolean isGoKeyboard = statisticParams.mIsWeridProduct;
        // The upload runs on the executor's thread, so this method returns before the record is
        // built or sent and passes no result or error back to the caller.
        CustomThreadExecutorProxy.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                //日志上传线程优化
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                // The appends below set the record layout: optional time, function id, sender,
                // option code, result, entrance, tab category, position, associated object, aId
                // and remark, with the separator between each pair and none after the last.
                StringBuffer logInfo = new StringBuffer();

                if(isGoKeyboard) {
                    // The time is taken when the task runs, not when the event was reported, so a
                    // task that waits in the queue gets a later stamp.
                    logInfo.append(System.currentTimeMillis());// 打印log的时间
                    logInfo.append(STATISTICS_DATA_SEPARATE_STRING);
                }
                // The same function id goes into the text and is also passed as the funcId
                // argument of the upload.
                int funId = statisticParams.mFunID;
                logInfo.append(funId); // 产品功能点id
                logInfo.append(STATISTICS_DATA_SEPARATE_STRING);

                // StringBuffer.append writes a null String as the four letters "null", so unset
                // optional fields still fill their column and keep the later columns in place.
                logInfo.append(statisticParams.mSender); //统计对象ID
                logInfo.append(STATISTICS_DATA_SEPARATE_STRING);
                logInfo.append(statisticParams.mOptionCode); //操作代码
                logInfo.append(STATISTICS_DATA_SEPARATE_STRING);
                logInfo.append(statisticParams.mOptionResults); // 操作结果
                logInfo.append(STATISTICS_DATA_SEPARATE_STRING);

                logInfo.append(statisticParams.mEntrance); // 入口
                logInfo.append(STATISTICS_DATA_SEPARATE_STRING);

                logInfo.append(statisticParams.mTabCategory); // Tab分类
                logInfo.append(STATISTICS_DATA_SEPARATE_STRING);
                logInfo.append(statisticParams.mPosition); // 位置
                logInfo.append(STATISTICS_DATA_SEPARATE_STRING);

                logInfo.append(statisticParams.mAssociatedObj); // 关联对象
                logInfo.append(STATISTICS_DATA_SEPARATE_STRING);


                // Example: with no timestamp, function id 1781, sender "1", option code
                // "slot_f000", result 1, aId "7", and entrance, tab, position, associated object
                // and remark unset, the text is
                // 1781||1||slot_f000||1||null||null||null||null||7||null.
                logInfo.append(statisticParams.mAId); // 广告ID
                logInfo.append(STATISTICS_DATA_SEPARATE_STRING);
                logInfo.append(statisticParams.mRemark); // 备注


                // No extra objects are passed, so the whole record travels in logInfo.
                AbsBaseStatistic.uploadStatisticData(statisticParams.mContext, OPERATION_LOG_SEQ, funId, logInfo);

                // The log repeats the values with labels but leaves out the timestamp.
                LogUtils.v(LOG_TAG, "uploadStatisticData( "
                        + "/功能点ID : " + funId
                        + "   /统计对象(mapId) : " + statisticParams.mSender
                        + "   /操作代码 : " + statisticParams.mOptionCode
                        + "   /操作结果 : " + statisticParams.mOptionResults
                        + "   /入口 : " + statisticParams.mEntrance
                        + "   /Tab分类 : " + statisticParams.mTabCategory
                        + "   /位置 : " + statisticParams.mPosition
                        + "   /关联对象 : " + statisticParams.mAssociatedObj
                        + "   /广告ID : " + statisticParams.mAId
                        + "   /备注 : " + statisticParams.mRemark
                        + " )");
            }
        });
    }

}

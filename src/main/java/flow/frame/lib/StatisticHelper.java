/*
 * Thin bridge to the StatisticsManager statistics client. A lazily created singleton keeps the
 * application context. autoInit must run first to give the client the package name, the env's data
 * channel and a provider authority; after that, the upload methods pass sequence, function id and
 * log text to the client.
 */
package flow.frame.lib;

import android.content.Context;

import com.cs.statistic.StatisticsManager;

/**
 * 把 SDK 的统计交给统计客户端 {@link StatisticsManager}
 */
public class StatisticHelper {
    /**
     * Volatile for the double-checked locking in getInstance, so other threads see a fully built
     * instance.
     */
    private static volatile StatisticHelper sInstance;

    private final Context mContext;

    public static StatisticHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (StatisticHelper.class) {
                if (sInstance == null) {
                    // Only the first context passed in is used; it is reduced to the application
                    // context so the singleton does not hold an activity.
                    sInstance = new StatisticHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private StatisticHelper(Context context) {
        mContext = context;
    }

    /**
     * @return 统计客户端是否存在
     */
    public boolean isAvailable(Context context) {
        try {
            // Any throwable while loading the class, such as a missing class, means unavailable.
            Class.forName(StatisticsManager.class.getName());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 以接入方的渠道初始化统计客户端
     */
    public void autoInit(Env env) {
        // The authority is the package name plus .staticsdkprovider, e.g.
        // com.example.app.staticsdkprovider.
        StatisticsManager.initBasicInfo(mContext.getPackageName(), env.getDataChannel(),
                mContext.getPackageName() + ".staticsdkprovider");
        // Called for its side effect of creating the client with the application context.
        StatisticsManager.getInstance(mContext);
    }

    /**
     * @return 本机的统计用户 id
     */
    public String getUDID() {
        return StatisticsManager.getUserId(mContext);
    }

    public void uploadStatisticData(Context context, int sequence, int funcId, StringBuffer logInfo, Object... obj) {
        StatisticsManager.getInstance(context).uploadStaticData(sequence, funcId, logInfo.toString());
    }

    public void uploadStatisticDataAndLocation(Context context, int sequence, int funcId, StringBuffer logInfo, String target) {
        // The target is appended after a double bar, e.g. log text a=1 with target home sends
        // a=1||home.
        StatisticsManager.getInstance(context).uploadStaticData(sequence, funcId, logInfo + "||" + target);
    }
}

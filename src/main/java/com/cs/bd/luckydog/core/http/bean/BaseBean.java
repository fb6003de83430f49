/*
 * Base for response beans. It keeps the server timestamp and the device's elapsedRealtime at the
 * moment the timestamp was set, so mapNowTimestamp can estimate the current server time.
 * injectTimestamp stamps a bean or every element of a collection.
 */
package com.cs.bd.luckydog.core.http.bean;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;

import flow.frame.util.JSONBean;

import java.util.Collection;

public class BaseBean extends JSONBean implements ITimestampHolder {
    /**
     * 服务端下发的时间戳
     */
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * 设置时间戳时, {@link SystemClock#elapsedRealtime()} 的值
     */
    @SerializedName("bootTimestamp")
    private long bootTimestamp;

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // elapsedRealtime counts from boot and is not moved by wall-clock changes, so the later
        // difference measures the real time passed since the stamp.
        this.bootTimestamp = SystemClock.elapsedRealtime();
    }

    /**
     * @return unify of System.currentTimeMillis()
     */
    @Override
    @SuppressWarnings("ConstantConditions")
    public long mapNowTimestamp() {
        if (Boolean.TRUE.toString().equals("false")) {
            return System.currentTimeMillis();
        } else {
            // 利用 elapsedDiff 弥补 serverTime 的偏差
            long elapsedDiff = SystemClock.elapsedRealtime() - bootTimestamp;
            return timestamp + elapsedDiff;
        }
    }

    /**
     * 将时间注入到可注入的 bean 中
     *
     * @param timestamp customized milliseconds
     */
    public static void injectTimestamp(Object bean, long timestamp) {
        // Recurses in the same way as injectCurrencySymbol: null and unrelated objects are
        // skipped, and collections are walked element by element.
        if (bean instanceof ITimestampHolder) {
            ITimestampHolder comp = (ITimestampHolder) bean;
            comp.setTimestamp(timestamp);
        } else if (bean instanceof Collection) {
            Collection list = (Collection) bean;
            if (!list.isEmpty()) {
                for (Object item : list) {
                    injectTimestamp(item, timestamp);
                }
            }
        }
    }
}

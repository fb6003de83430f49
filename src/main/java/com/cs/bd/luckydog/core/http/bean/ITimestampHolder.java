/*
 * Receives the server timestamp so that the current time can be mapped onto server time.
 */
package com.cs.bd.luckydog.core.http.bean;

/**
 * 持有服务器时间的数据
 */
public interface ITimestampHolder {
    void setTimestamp(long timestamp);

    /**
     * @return 以服务器时间推算的当前时间
     */
    long mapNowTimestamp();
}

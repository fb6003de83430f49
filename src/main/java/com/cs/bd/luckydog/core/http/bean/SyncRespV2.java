package com.cs.bd.luckydog.core.http.bean;

/**
 * 同步本地余额的结果
 */
public class SyncRespV2 extends BaseBean {
}

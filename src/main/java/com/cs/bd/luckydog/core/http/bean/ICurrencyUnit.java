/*
 * Data that carries a local currency symbol which can be set.
 */
package com.cs.bd.luckydog.core.http.bean;

/**
 * 带本地货币符号的数据
 */
public interface ICurrencyUnit {
    String getCurrencySymbol();

    void setCurrencySymbol(String currencySymbol);
}

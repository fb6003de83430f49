/*
 * Read-only view of a legacy earning entry: its value type, its source and its float amount.
 */
package com.cs.bd.luckydog.core.db.earn;

/**
 * 旧版积分记录的一项：类型、来源与数值
 */
public interface ILeagcyEarnCell {
    int getLegacyValType();

    int getLegacyValFrom();

    float getLegacyVal();
}

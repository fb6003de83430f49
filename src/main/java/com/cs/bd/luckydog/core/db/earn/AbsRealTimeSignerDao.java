/*
 * Base for verifiable DAOs that sign with the configured signer and capture the wall-clock time
 * once, at construction.
 */
package com.cs.bd.luckydog.core.db.earn;

import android.content.Context;

import com.cs.bd.luckydog.core.db.dao.AbsVerifibleDao;
import com.cs.bd.luckydog.core.helper.config.Configs;

/**
 * 使用本安装的签名器，并记下创建时的时间作为查询所用的真实时间
 */
public abstract class AbsRealTimeSignerDao<T> extends AbsVerifibleDao<T> {
    protected final long mRealTime;

    public AbsRealTimeSignerDao(Context context) {
        super(Configs.getInstance(context).getSigner());
        // Fixed at construction, so an instance kept and reused still reports its creation time.
        mRealTime = System.currentTimeMillis();
    }
}

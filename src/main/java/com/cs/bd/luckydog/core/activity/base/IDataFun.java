package com.cs.bd.luckydog.core.activity.base;

import android.support.annotation.NonNull;

import com.cs.bd.luckydog.core.ad.AdPool;

import flow.frame.util.callback.Callback;

/**
 * 数据功能块
 */
public interface IDataFun {

    /**
     * Ad pool held by the data side of this page.
     */
    AdPool getAd();

    /**
     * 界面处于 resume 时立即执行，否则等到下次 resume
     *
     * @return 是否立即执行了
     */
    boolean doOnResume(@NonNull Callback<Void> action);
}

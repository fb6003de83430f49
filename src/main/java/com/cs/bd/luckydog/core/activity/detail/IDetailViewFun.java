/*
 * Callbacks a detail-page view implements so that event data, slot spins, list changes and the
 * user's credit can be pushed onto the screen.
 */
package com.cs.bd.luckydog.core.activity.detail;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.base.IViewFun;
import com.cs.bd.luckydog.core.http.bean.Events;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

/**
 * 详情页的界面
 */
public interface IDetailViewFun extends IViewFun {

    void display(Events data);

    void startSlot(RaffleResp resp);

    void onSlotRun(boolean isComplete);

    void notifyList();

    /**
     * Accepts null user info, as the annotation allows.
     */
    void refreshCredit(@Nullable UserInfoV2 userInfo);

    void refreshLotteryItem(int position);
}

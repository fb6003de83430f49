/*
 * View side of the slot page. It exposes the slot machine widget and the action button, and it
 * receives the outcome of each data operation: a picked result, an ad reward or interruption, a
 * missing ad, a reached limit, a saved reward, and refreshed credit and proportions.
 */
package com.cs.bd.luckydog.core.activity.slot;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.IViewFun;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.ITimestampHolder;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.widget.CountDownTextView;

import java.util.List;

/**
 * 老虎机页的界面
 */
public interface ISlotViewEvent extends IViewFun {
    /**
     * 底部默认的说明文字，不带下划线
     */
    int TIP_DEF = R.string.luckydog_dialog_describe;

    SlotMachineView getSlotMachineView();

    CountDownTextView getActionButton();

    void showSlot();

    String getCurrentStyle();

    void onSlotPicked(RaffleResp slotResult);

    void onAdRewarded();

    void onAdInterrupted();

    void onNoAd();

    /**
     * Receives a holder of server time along with the id of the event whose limit was reached.
     */
    void onReachLimitation(ITimestampHolder timestampHolder, int eventId);

    void onSlotRewardSaved(RaffleResp slotResult);

    void setCredit(@Nullable UserInfoV2 userInfo);

    void setProportion(List<Goods> goodsList);
}

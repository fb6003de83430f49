/*
 * Data-side operations used by the detail screen and its item types: reloading the list, running
 * the slot and handling its reward, refreshing a lottery row or the credits, opening an event
 * page, and providing a slot ad requester.
 */
package com.cs.bd.luckydog.core.activity.detail;

import com.cs.bd.luckydog.core.activity.base.IDataFun;
import com.cs.bd.luckydog.core.ad.SimpleAdRequester;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;

public interface IDetailDataFun extends IDataFun {

    void reloadList(boolean isRequestInfo);

    void raffleSlot();

    void refreshLottery(int position, Event event);

    void refreshCredit();

    void openPage(Event event);

    void onSlotReward(RaffleResp raffleResp);

    SimpleAdRequester refreshSlotAd();


}

/*
 * Turns an Events result into the detail list's rows and registers three item types: winner
 * banner, lottery card and slot. Rows are ordered as the banner holder, then the first lottery if
 * it still has plays left, then the slot if present, then every other lottery that still has plays
 * left. startSlot is passed on to the single SlotStrategy instance kept in a field.
 */
package com.cs.bd.luckydog.core.activity.detail.adapter;

import android.app.Activity;
import android.util.Pair;

import com.cs.bd.luckydog.core.activity.detail.IDetailDataFun;
import com.cs.bd.luckydog.core.activity.detail.IDetailViewFun;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.Events;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;

import flow.frame.adapter.AbsRecyclerItemType;
import flow.frame.adapter.FlexibleRecyclerAdapter;
import flow.frame.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends FlexibleRecyclerAdapter {

    private static final String TAG = "DetailAdapter";

    /**
     * Kept so startSlot can reach the slot item type after setTypes.
     */
    private SlotStrategy mSlotStrategy;

    public DetailAdapter(IDetailViewFun viewFun, IDetailDataFun dataFun, Activity realAct) {
        List<AbsRecyclerItemType> list = new ArrayList<>();
        list.add(new WinnerInformStrategy(viewFun));
        list.add(new LotteryStrategy(viewFun, dataFun));
        mSlotStrategy = new SlotStrategy(viewFun, dataFun, realAct);
        list.add(mSlotStrategy);
        setTypes(list);
    }

    public void startSlot(RaffleResp raffleResp) {

        mSlotStrategy.startSlot(raffleResp);
    }

    /**
     * 判断用户是否还能抽奖
     */
    private boolean isHaveSurplusCount(Event event) {
        Pair<Long, Integer> eventRecord = Configs.getInstance(getContext()).getEarnConfig()
                .getEventRecord(event.mapNowTimestamp(), event.getId());
        // The record is looked up by the event's mapped current time and id. Example: limit 3 with
        // a recorded count of 3 returns false and the row is dropped; a null record means nothing
        // is recorded, so the row is shown.
        if (eventRecord != null && event.getCountLimitation() <= eventRecord.second) {
            return false;
        }
        return true;
    }

    public void refresh(Events events) {
        List<Object> list = new ArrayList<>();
        List<Event> lotteries = events.getLotteries();
        list.add(WinnerInformStrategy.HOLDER);


        // The first lottery goes before the slot; the later loop starts at index 1 so it is not
        // added twice, and an exhausted first lottery is left out entirely.
        Event firstLottery = DataUtil.getFirst(lotteries);
        //判断用户是否还能抽奖
        if (firstLottery != null && isHaveSurplusCount(firstLottery)) {
            list.add(firstLottery);
        }

        //判断老虎机是否为空
        if (events.getSlot() != null) {
            list.add(events.getSlot());
        }

        for (int i = 1, len = DataUtil.getSize(lotteries); i < len; i++) {
            //判断用户是否还能抽奖
            if (isHaveSurplusCount(lotteries.get(i))) {
                list.add(lotteries.get(i));
            }
        }

        display(list);
    }

}

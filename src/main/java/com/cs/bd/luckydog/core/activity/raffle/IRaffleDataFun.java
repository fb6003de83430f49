/*
 * Supplies the scratch-card page with its event and raffle data, and triggers prize claiming.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import com.cs.bd.luckydog.core.http.bean.Event;

/**
 * 刮刮卡页的数据
 */
public interface IRaffleDataFun {

    Event getLottery();

    Raffle getRaffle();

    /**
     * 刮完之后领奖
     */
    void complete();
}

/*
 * Data operations behind the slot page: drawing a result, showing an ad, saving the won reward,
 * and reloading credit and goods proportions.
 */
package com.cs.bd.luckydog.core.activity.slot;

import com.cs.bd.luckydog.core.activity.base.IDataFun;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;

/**
 * 老虎机页的数据
 */
public interface ISlotDataEvent extends IDataFun {

    /**
     * 抽取老虎机结果，完成后回调 {@link ISlotViewEvent#onSlotPicked(RaffleResp)}
     */
    void pickSlot();

    /**
     * @return 是否展示了广告
     */
    boolean showAd();

    void saveSlotReward(RaffleResp slotResult);

    void reloadCredit();

    void fetchProportion();
}

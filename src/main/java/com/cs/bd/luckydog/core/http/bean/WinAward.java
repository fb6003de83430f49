/*
 * Award won in a draw, parsed from JSON, with an id, a lottery id, content and a type. As an
 * AbsAwardBean it reports type as its value type and content as its value. getValImg picks a
 * drawable from the value type, and pickSlot resolves a Slot for this award through Slot.pick and
 * caches it.
 */
package com.cs.bd.luckydog.core.http.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.db.earn.Slot;
import com.google.gson.annotations.SerializedName;

import flow.frame.util.JSON;

/**
 * 中奖奖励信息
 */
public class WinAward extends AbsAwardBean {

    public static @Nullable WinAward from(String jsonStr) {
        return JSON.from(jsonStr, WinAward.class);
    }

    @SerializedName("id")
    private int id;

    /**
     * RaffleResp.getAward matches on this value.
     */
    @SerializedName("lottery_id")
    private int lottery_id;

    @SerializedName("content")
    private String content;

    @SerializedName("type")
    private int type;

    public int getId() {
        return id;
    }

    public WinAward setId(int id) {
        this.id = id;
        return this;
    }

    public int getLottery_id() {
        return lottery_id;
    }

    public WinAward setLottery_id(int lottery_id) {
        this.lottery_id = lottery_id;
        return this;
    }

    public String getContent() {
        return content;
    }

    public WinAward setContent(String content) {
        this.content = content;
        return this;
    }

    public int getType() {
        return type;
    }

    public WinAward setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public int getValType() {
        return type;
    }

    @Override
    public String getVal() {
        return content;
    }

    @DrawableRes
    public int getValImg() {
        // 类型 5 为代币
        return getValType() == 5 ? R.drawable.scratc_card_token : R.drawable.scratc_card_coin;
    }

    public boolean isSupportSlot() {
        // Because && short-circuits, pickSlot runs only when isSupport is true.
        return isSupport() && pickSlot() != null;
    }

    private Slot mSlot;

    /**
     * Only a non-null Slot is cached; when Slot.pick returns null, the lookup runs again on the
     * next call.
     */
    public Slot pickSlot() {
        Slot slot;
        if (mSlot != null)
            slot = mSlot;
        else
            mSlot = slot = Slot.pick(this);
        return slot;
    }
}

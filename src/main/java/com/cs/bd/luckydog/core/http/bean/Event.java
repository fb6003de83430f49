/*
 * Response bean for one event and its awards. Setting the currency symbol or timestamp on an event
 * also pushes it into every award, so an injection at the top level reaches the awards. The
 * group-specific support checks build on isSupportVal, which needs a non-empty award list in which
 * every award passes isSupport. The big-card check also needs a Lottery from pickLottery, which is
 * looked up lazily from sequence and kept once found.
 */
package com.cs.bd.luckydog.core.http.bean;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.db.earn.Lottery;
import com.google.gson.annotations.SerializedName;

import flow.frame.util.DataUtil;
import flow.frame.util.JSON;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * [响应] 活动信息的封装
 */

public class Event extends AbsCurrencyBean {

    /**
     * Values for group; with SOURCE retention they are plain ints at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Group {
        // 未定义活动
        int DEFAULT = 0;
        // Slot 活动
        int SLOT = 5;
        // 大卡活动
        int BIG_CARD = 6;
        // 小卡活动
        int SMALL_CARD = 7;
        // 自定义活动
        int CUSTOM_EVENT = 9;
    }

    @SerializedName("cover")
    private String cover;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("group")
    private int group;

    @SerializedName("sequence")
    private int sequence;

    @SerializedName("max_lottery_count_per_day")
    private int countLimitation;

    @SerializedName("awards")
    private List<EventAward> awards;

    // 延迟获取的 Lottery
    private Lottery mLottery;

    @Nullable
    public static Event from(String json) {
        return JSON.from(json, Event.class);
    }

    public String getCover() {
        return cover;
    }

    public Event setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public int getId() {
        return id;
    }

    public Event setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public Event setName(String name) {
        this.name = name;
        return this;
    }

    public int getGroup() {
        return group;
    }

    public Event setGroup(int group) {
        this.group = group;
        return this;
    }

    public int getSequence() {
        return sequence;
    }

    public Event setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public int getCountLimitation() {
        return countLimitation;
    }

    public Event setCountLimitation(int countLimitation) {
        this.countLimitation = countLimitation;
        return this;
    }

    public List<EventAward> getAwards() {
        return awards;
    }

    public Event setAwards(List<EventAward> awards) {
        this.awards = awards;
        return this;
    }

    @Override public void setCurrencySymbol(String currencySymbol) {
        super.setCurrencySymbol(currencySymbol);
        // Runs after this event's own field is set; injectCurrencySymbol ignores a null award
        // list.
        injectCurrencySymbol(awards, currencySymbol);
    }

    @Override public void setTimestamp(long timestamp) {
        super.setTimestamp(timestamp);
        // Cascades the same way as the currency symbol, so every award shares the event's
        // timestamp and boot reference.
        injectTimestamp(awards, timestamp);
    }

    public boolean hasAwards() {
        return !DataUtil.isEmpty(awards);
    }

    /**
     * Use {@link #hasAwards()} to test it.
     */
    public EventAward getFirstAward() {
        return DataUtil.getFirst(awards);
    }

    // 简单校验
    public boolean isSupportVal() {
        // 逐个判断 awards 是否支持
        int size = DataUtil.getSize(awards);
        // An empty or null list skips the loop, and hasAwards then returns false, so an event
        // without awards is never supported.
        for (int i = 0; i < size; i++) {
            if (!awards.get(i).isSupport()) {
                return false;
            }
        }
        return hasAwards();
    }

    /**
     * @return Furthermore, determines if a {@link Lottery} can be picked.
     */
    public boolean isSupportLottery() {
        // Because of the && order, pickLottery only runs after the group and award checks pass, so
        // events that fail earlier trigger no lookup.
        return getGroup() == Group.BIG_CARD && isSupportVal() && pickLottery() != null;
    }

    /**
     * 小卡活动且奖励均受支持
     */
    public boolean isSupportBonus() {
        return getGroup() == Group.SMALL_CARD && isSupportVal();
    }

    /**
     * Slot 活动且奖励均受支持
     */
    public boolean isSupportSlot() {
        return getGroup() == Group.SLOT && isSupportVal();
    }

    @Nullable
    public Lottery pickLottery() {
        // A null pick leaves mLottery null, so the lookup runs again on the next call; while the
        // group is not BIG_CARD, no lookup is made.
        if (mLottery == null && getGroup() == Group.BIG_CARD) {
            mLottery = Lottery.pick(sequence);
        }
        return mLottery;
    }
}

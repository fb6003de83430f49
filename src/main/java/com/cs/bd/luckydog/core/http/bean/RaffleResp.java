/*
 * Gson-mapped result of a raffle draw, holding a play id, the awards won, related events and event
 * ids. Equality and hashing use play_id alone, so two responses with the same play id are equal
 * whatever their awards. isHit, getFirstAward, isSupport and getAward all read the award list. The
 * currency symbol and timestamp are forwarded into the awards only; the events list is left
 * untouched.
 */
package com.cs.bd.luckydog.core.http.bean;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import flow.frame.util.DataUtil;
import flow.frame.util.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RaffleResp extends AbsCurrencyBean {

    public static @Nullable RaffleResp from(String jsonStr) {
        return JSON.from(jsonStr, RaffleResp.class);
    }

    @SerializedName("awards")
    private List<WinAward> awards;

    @SerializedName("play_id")
    private long play_id;

    @SerializedName("events")
    private List<Event> events;

    @SerializedName("eventIds")
    private int[] eventIds;

    @Override
    public boolean equals(Object o) {
        boolean holder = this == o;
        if (holder) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RaffleResp that = (RaffleResp) o;
        // Identity rests only on play_id, consistent with hashCode below.
        return play_id == that.play_id;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int by XOR-ing its high and low 32 bits; for play_id 0x100000002
        // that gives 1 ^ 2 = 3.
        return (int) (play_id ^ (play_id >>> 32));
    }

    public boolean isHit() {
        // A hit needs a positive play id and at least one award; a play_id of 0, left when the
        // JSON lacks the key, never counts as a hit.
        return play_id > 0 && !DataUtil.isEmpty(awards);
    }

    public long getPlayId() {
        return play_id;
    }

    public RaffleResp setPlayId(long playId) {
        this.play_id = playId;
        return this;
    }

    public List<WinAward> getAwards() {
        return awards;
    }

    public RaffleResp setAwards(List<WinAward> awards) {
        this.awards = awards;
        return this;
    }

    /**
     * Reads the same field as getPlayId.
     */
    public long getPlay_id() {
        return play_id;
    }

    public RaffleResp setPlay_id(long play_id) {
        this.play_id = play_id;
        return this;
    }

    public List<Event> getEvents() {
        return events;
    }

    public RaffleResp setEvents(Event... events) {
        // Copies the varargs into a new ArrayList sized to the argument count, then delegates to
        // the list setter.
        final ArrayList<Event> evs = new ArrayList<>(events.length);
        Collections.addAll(evs, events);
        return setEvents(evs);
    }

    public RaffleResp setEvents(List<Event> events) {
        this.events = events;
        return this;
    }

    public int[] getEventIds() {
        return eventIds;
    }

    public RaffleResp setEventIds(int[] eventIds) {
        this.eventIds = eventIds;
        return this;
    }

    @Override
    public void setCurrencySymbol(String currencySymbol) {
        super.setCurrencySymbol(currencySymbol);
        injectCurrencySymbol(awards, currencySymbol);
    }

    @Override
    public void setTimestamp(long timestamp) {
        super.setTimestamp(timestamp);
        injectTimestamp(awards, timestamp);
    }

    public WinAward getFirstAward() {
        return DataUtil.getFirst(awards);
    }

    public Event getFirstEvent() {
        return DataUtil.getFirst(events);
    }

    public boolean isSupport() {
        WinAward award = getFirstAward();
        // Only the first award decides; with no first award the result is false.
        return award != null && award.isSupport();
    }

    @Nullable
    public WinAward getAward(int lotteryId) {
        // Linear scan that returns the first award whose lottery id matches, or null when none
        // does.
        int len = DataUtil.getSize(awards);
        WinAward awardTmp;
        for (int i = 0; i < len; i++) {
            awardTmp = awards.get(i);
            if (lotteryId == awardTmp.getLottery_id()) {
                return awardTmp;
            }
        }
        return null;
    }
}

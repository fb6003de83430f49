/*
 * Wraps a list of page events and derives four views of it on demand: the events that support
 * lottery, the first bonus event, the first slot event, and the custom events keyed by sequence.
 * Each view is computed from mEvents on first request and cached in its own field, so later
 * changes to the source list are not reflected. isEmpty combines all four views. The currency
 * symbol and timestamp setters pass their values down to the wrapped events through the inherited
 * inject helpers.
 */
package com.cs.bd.luckydog.core.http.bean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;

import flow.frame.util.DataUtil;

import java.util.Collections;
import java.util.List;

/**
 * 页面事件的包装类
 */
public class Events extends AbsCurrencyBean {

    @Nullable
    private List<Event> lotteries;

    @Nullable
    private Event bonus;

    @Nullable
    private Event slot;

    public Events(List<Event> events) {
        mEvents = events;
    }

    /**
     * 获取哗啦啦类型的事件
     */
    @NonNull
    public List<Event> getLotteries() {
        // The filter runs only while the cached list is unset. The filter object is static and
        // built on first use, so every Events instance shares it.
        if (lotteries == null) {
            List<Event> lo = null;
            final List<Event> events = mEvents;

            DataUtil.Filter<Event> f;
            if (sLotteryFilter != null)
                f = sLotteryFilter;
            else
                sLotteryFilter = f = new DataUtil.Filter<Event>() {
                    @Override
                    public boolean accept(Event val) {
                        return val.isSupportLottery();
                    }
                };

            lo = DataUtil.filter(events, f);
            lotteries = lo;
        }
        // Falls back to an empty list so the @NonNull contract holds even when no filtered list is
        // cached.
        return lotteries != null ? lotteries
            : Collections.<Event>emptyList();
    }

    /**
     * The caller's list, stored as given by the constructor; every view reads it and none of them
     * modifies it.
     */
    private final List<Event> mEvents;

    /**
     * 获取宝箱信息
     */
    @Nullable
    public Event getBonus() {
        // The first event in list order that supports bonus wins, and later matches are ignored.
        // When none matches, the field stays null, so the next call scans again.
        if (bonus == null) {
            final List<Event> events = mEvents;
            int len = DataUtil.getSize(events);
            for (int i = 0; i < len; i++) {
                final Event detail = events.get(i);
                if (detail.isSupportBonus()) {
                    bonus = detail;
                    break;
                }
            }
        }
        return bonus;
    }

    @Nullable
    public Event getSlot() {
        // Same first-match rule as getBonus, using isSupportSlot.
        if (slot == null) {
            final List<Event> events = mEvents;
            int len = DataUtil.getSize(events);
            for (int i = 0; i < len; i++) {
                final Event detail = events.get(i);
                if (detail.isSupportSlot()) {
                    slot = detail;
                    break;
                }
            }
        }
        return slot;
    }

    public boolean isEmpty() {
        // Because && short-circuits, this computes and caches only the views up to the first
        // non-empty one; it returns true only when all four are empty.
        return DataUtil.isEmpty(getLotteries()) && getBonus() == null && getSlot() == null && getCustomEvents().size() == 0;
    }

    /**
     * Holds no state, so one instance can serve every Events object.
     */
    private static DataUtil.Filter<Event> sLotteryFilter;


    private SparseArrayCompat<Event> customEvents;
    /**
     *  获取自定义事件
     */
    @NonNull
    public SparseArrayCompat<Event> getCustomEvents() {
        // Keys are event sequences, so two group-9 events with the same sequence collide: put
        // replaces the value, and the later one in list order is kept (sequences 3 and 3 leave
        // only the second).
        if (customEvents == null) {
            customEvents = new SparseArrayCompat<>();
            final List<Event> events = mEvents;
            int len = DataUtil.getSize(events);
            for (int i = 0; i < len; i++) {
                final Event target = events.get(i);
                // 分组 9 为自定义事件
                if (target.getGroup() == 9 && target.isSupportVal()) {
                    customEvents.put(target.getSequence(), target);
                }
            }
        }
        return customEvents;
    }

    @Override
    public void setCurrencySymbol(String currencySymbol) {
        // The base setter runs first, then the value is pushed into each wrapped event.
        super.setCurrencySymbol(currencySymbol);
        injectCurrencySymbol(mEvents, currencySymbol);
    }

    @Override
    public void setTimestamp(long timestamp) {
        super.setTimestamp(timestamp);
        injectTimestamp(mEvents, timestamp);
    }
}

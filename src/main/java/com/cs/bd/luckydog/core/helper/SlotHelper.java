/*
 * Keeps a single slot-machine raffle requester for the process and drops its cached result when
 * the slot event changes. refreshIf compares the slot event from a fresh Events object with the
 * first event of the cached response. If their ids differ, it clears the action and calls consume
 * on the requester.
 */
package com.cs.bd.luckydog.core.helper;

import android.content.Context;

import com.cs.bd.luckydog.core.http.api.RaffleSlotAction;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.Events;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.async.requester.TaskRequester;

public class SlotHelper {
    public static final String TAG = "SlotHelper";
    private static volatile SlotHelper instance = null;
    private final Context context;

    public static SlotHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SlotHelper.class) {
                if (instance == null) {
                    instance = new SlotHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private final RaffleSlotAction action;
    private final TaskRequester<RaffleResp> mRequester;

    public TaskRequester<RaffleResp> get() {
        return mRequester;
    }

    /**
     * Does nothing when either side is missing: null events, no slot in them, no cached response,
     * or no first event in it.
     */
    public void refreshIf(Events events) {
        Event event = null;
        if (events != null) {
            event = events.getSlot();
        }

        Event oldEvent = null;
        RaffleResp resp = mRequester.get();
        if (resp != null) {
            oldEvent = resp.getFirstEvent();
        }

        if (event != null && oldEvent != null && event.getId() != oldEvent.getId()) {
            action.clear();
            mRequester.consume(null);
            LogUtils.d(TAG, "refreshIf: 老虎机缓存和详情页的老虎机不再一致，强制刷新");
        }

    }

    private SlotHelper(Context context) {
        this.context = context.getApplicationContext();
        action = new RaffleSlotAction();
        // The requester is built once here and shared through get, so refreshIf affects every
        // holder of it.
        mRequester = action.asTask().requester(TAG);
    }

}

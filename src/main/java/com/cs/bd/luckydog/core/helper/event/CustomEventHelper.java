/*
 * Runs a custom-event raffle. It fetches the event list through a cached task, finds the event for
 * a caller's sequence number, sends a raffle request for that event's id and turns each outcome
 * into a CustomEventResult. One process-wide instance holds the task and its requester, so every
 * caller shares the same cache. launchSync fetches and raffles on the calling thread, while launch
 * goes through the requester's async load and maps the events in its success callback. An
 * expired-lottery error from the raffle clears the cache so that the next call fetches events
 * again.
 */
package com.cs.bd.luckydog.core.helper.event;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.http.api.ApiException;
import com.cs.bd.luckydog.core.http.api.EventsAction;
import com.cs.bd.luckydog.core.http.api.RaffleAction;
import com.cs.bd.luckydog.core.http.api.RespCode;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.Events;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.async.CacheableTask;
import flow.frame.async.TaskListenerImpl;
import flow.frame.async.requester.TaskRequester;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;
import flow.frame.util.callback.SimpleCallback;

public class CustomEventHelper {
    public static final String TAG = "CustomEventHelper";

    private static volatile CustomEventHelper instance = null;

    /**
     * Double-checked locking on the volatile field builds exactly one instance, and only the first
     * caller's application context is kept.
     */
    public static CustomEventHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CustomEventHelper.class) {
                if (instance == null) {
                    instance = new CustomEventHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private final Context context;

    private final CacheableTask<Void, Events> task;
    private final TaskRequester<Events> mRequester;

    public TaskRequester<Events> getRequester() {
        return mRequester;
    }

    /**
     * Answers from whatever the requester holds right now; when it holds nothing it starts a load
     * but still returns false for this call.
     */
    private boolean has(int sequence) {
        Events events = mRequester.get();
        if (events == null) {
            mRequester.load();
        }
        return events != null && events.getCustomEvents().get(sequence) != null;
    }

    @Nullable
    private Event get(int sequence) {
        Events events = mRequester.get();
        if (events == null) {
            mRequester.load();
        }
        return events != null ? events.getCustomEvents().get(sequence) : null;
    }

    public void clear() {
        task.clear();
        mRequester.consume(null);
    }

    private CustomEventHelper(Context context) {
        this.context = context.getApplicationContext();
        // Fetched events are cached only when they contain at least one custom event, so an empty
        // list is fetched again next time.
        task = new EventsAction().asTask().cache(new ResultCallback<Events, Boolean>() {
            @Override public Boolean onCall(Events events) {
                return events.getCustomEvents().size() > 0;
            }
        });
        mRequester = task.requester("CustomEventHelper");
    }

    @NonNull public CustomEventResult launchSync(int sequence) {
        Events events = null;
        try {
            // Any exception leaves events null, which map reports as BAD_NETWORK_OR_NO_DATA
            // instead of throwing.
            events = task.exec(null);
        } catch (Exception e) {
            LogUtils.e(TAG, "launchSync: ", e);
        }

        return map(sequence, events);
    }

    /**
     * A failed events request still ends the wait with no events, so onSuccess maps it to
     * BAD_NETWORK_OR_NO_DATA.
     */
    public void launch(int sequence, Callback<CustomEventResult> callback) {
        mRequester.load().async().add(new TaskListenerImpl<Events>(){
            @Override public void onSuccess(Events events) {
                super.onSuccess(events);
                CustomEventResult result = map(sequence, events);
                SimpleCallback.call(callback, result);
            }
        }).exec();
    }

    /**
     * Picks the message in order: no events, then no event for the sequence, then a raffle with no
     * response, otherwise SUCCESS with the response. The raffle request runs synchronously on the
     * calling thread.
     */
    private CustomEventResult map(int sequence, @Nullable Events events) {
        CustomEventResult result;

        if (events == null) {
            result = new CustomEventResult(sequence, CustomEventResult.Msg.BAD_NETWORK_OR_NO_DATA, null);
        } else {
            Event event = events.getCustomEvents().get(sequence);
            if (event == null) {
                result = new CustomEventResult(sequence, CustomEventResult.Msg.SEQUENCE_NOT_EXISTS, null);
            } else {
                RaffleResp resp = null;
                try {
                    resp = new RaffleAction(new int[]{event.getId()}).proceed();
                } catch (Exception e) {
                    LogUtils.d(TAG, "launchSync: ", e);
                    // An expired lottery clears the cached events so the next lookup fetches them
                    // afresh.
                    if (ApiException.isErr(e, RespCode.LOTTERY_EXPIRED)) {
                        clear();
                    }
                }
                if (resp == null) {
                    result = new CustomEventResult(sequence, CustomEventResult.Msg.RAFFLE_FAILED, null);
                } else {
                    result = new CustomEventResult(sequence, CustomEventResult.Msg.SUCCESS, resp);
                }
            }
        }
        return result;
    }
}

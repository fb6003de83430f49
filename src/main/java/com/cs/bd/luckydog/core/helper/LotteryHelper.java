/*
 * Hands out one raffle task requester per pair of event ids from a process-wide singleton. get
 * joins the lottery and bonus ids into a key. The cache passes that key to the constructor
 * callback, which splits it back into two ints and builds a RaffleAction requester. consumeAll
 * calls consume on every requester that the cache holds.
 */
package com.cs.bd.luckydog.core.helper;

import android.content.Context;

import com.cs.bd.luckydog.core.http.api.RaffleAction;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;

import flow.frame.async.requester.TaskRequester;
import flow.frame.util.DataUtil;
import flow.frame.util.InstanceCache;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ParamsResultCallback;

public class LotteryHelper {
    public static final String TAG = "LotteryHelper";
    private static volatile LotteryHelper instance = null;
    private final Context context;

    /**
     * Double-checked locking on the volatile field; only the application context is kept, so the
     * first caller's activity is not retained.
     */
    public static LotteryHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LotteryHelper.class) {
                if (instance == null) {
                    instance = new LotteryHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private final InstanceCache<TaskRequester<RaffleResp>, String> cache;

    private LotteryHelper(Context context) {
        this.context = context.getApplicationContext();
        cache = new InstanceCache<>();
        cache.setConstructor(new ParamsResultCallback<
                Class<? extends TaskRequester<RaffleResp>>, String, TaskRequester<RaffleResp>>() {
            @Override
            public TaskRequester<RaffleResp> onCall(Class<? extends TaskRequester<RaffleResp>> aClass, String params) {
                // The key must split into exactly two parts; for example, "12_34" becomes 12 and
                // 34, and any other count of parts throws.
                String[] ids = params.split(SEPARATOR);
                if (DataUtil.getSize(ids) != 2) {
                    throw new IllegalStateException();
                }

                int[] eventIds = DataUtil.parseIntArray(ids);
                return new RaffleAction(eventIds)
                        .asTask()
                        .requester(TAG);
            }
        });
    }

    private static final String SEPARATOR = "_";

    /**
     * The class argument is null, so the key alone identifies the entry.
     */
    public TaskRequester<RaffleResp> get(Event lottery, Event bonus) {
        String key = lottery.getId() + SEPARATOR + bonus.getId();
        return cache.get(null, key);
    }

    public void consumeAll() {
        cache.forEach(new Callback<TaskRequester<RaffleResp>>() {
            @Override
            public void onCall(TaskRequester<RaffleResp> raffleRespTaskRequester) {
                // Passes null to consume on each requester the cache currently holds.
                raffleRespTaskRequester.consume(null);
            }
        });
    }

}

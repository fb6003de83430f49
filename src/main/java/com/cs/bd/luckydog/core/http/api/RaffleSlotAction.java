/*
 * Runs a two-step slot draw. The first step fetches Events through a chain that caches the result
 * only when it contains a slot event. The second step builds a RaffleAction for that slot event.
 * If the draw fails with the lottery-expired code, the cached Events are dropped so the next run
 * fetches them again. prepareResult accepts the draw only when it carries at least one award and
 * every award passes isSupportSlot.
 */
package com.cs.bd.luckydog.core.http.api;

import com.cs.bd.luckydog.core.http.AbsAction;
import com.cs.bd.luckydog.core.http.CacheableChain;
import com.cs.bd.luckydog.core.http.MergeAction;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.Events;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.WinAward;

import flow.frame.util.DataUtil;
import flow.frame.util.callback.ResultCallback;

import java.util.List;

/**
 * Slot 抽奖
 */

public class RaffleSlotAction extends MergeAction<RaffleResp> {
    public static final String TAG = "RaffleSlotAction";

    /**
     * Drops the cached Events, so the next run requests them from the server again.
     */
    public void clear() {
        eventsChain.clear();
    }

    /**
     * 首先请求 {@link EventsAction}, 并获取其中的 slot 信息,
     * 然后将 slot 加入到请求参数中, 最后生成 {@link RaffleAction} 并返回
     */
    private final CacheableChain<Events> eventsChain = new CacheableChain<>(new EventsAction())
        .setCacheIf(new ResultCallback<Events, Boolean>() {
            @Override public Boolean onCall(Events result) {
                // A response without a slot is not cached, so a later run asks the server again
                // instead of reusing it.
                return result != null && result.getSlot() != null;
            }
        });

    public RaffleSlotAction() {
        super(TAG);
        merge(eventsChain);
        merge(new AbsChain<Events>() {
            @Override
            public AbsAction genNext(Events first) throws Exception {
                Event event = first.getSlot();
                if (event == null) {
                    throw new Exception("Unable to fetch slot from server");
                }
                return new RaffleAction(event);
            }

            @Override public Object proceed(AbsAction action) throws Exception {
                try {
                    return super.proceed(action);
                } catch (Exception e) {
                    if (e instanceof ApiException) {
                        ApiException ae = (ApiException) e;
                        // On an expired lottery the cached slot event is cleared so the next run
                        // fetches fresh Events; the exception is rethrown either way.
                        if (ae.mErr == RespCode.LOTTERY_EXPIRED) {
                            // 使缓存失效
                            eventsChain.clear();
                        }
                    }
                    throw e;
                }
            }
        });
    }

    @Override protected RaffleResp prepareResult(MergedResult result) throws Exception {
        RaffleResp resp = result.get(RaffleAction.class);
        List<WinAward> wins = resp.getAwards();
        int size = DataUtil.getSize(wins);
        // A draw with no awards, or with any null award or one that fails isSupportSlot, is
        // rejected as an ApiException instead of being returned.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                WinAward winAward = wins.get(i);
                if (winAward == null || !winAward.isSupportSlot()) {
                    throw new ApiException("Unsupported WinAward received: " + winAward);
                }
            }
        } else {
            throw new ApiException("Receive no awards from slot");
        }
        return resp;
    }
}

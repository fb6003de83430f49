/*
 * Posts a lottery draw for one or more events. Either constructor turns the events or raw ids into
 * a comma-joined string. prepareUrl puts that string in the lottery_ids query parameter, and
 * prepareRequest sends an empty JSON object as the POST body. tellCode lets the hit and miss codes
 * pass without delegating them. parse rejects a missing or unsupported RaffleResp, then attaches
 * whichever input the action was built from, so the response records which events were drawn.
 */
package com.cs.bd.luckydog.core.http.api;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.cs.bd.luckydog.core.http.MediaTypes;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;

import flow.frame.util.DataUtil;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 对一个或多个活动进行抽奖, 活动 id 以逗号拼接后作为查询参数.
 */

public class RaffleAction extends AbsCurrencyAction<RaffleResp> {
    public static final String TAG = "RaffleAction";

    // 构建请求参数
    private final Event[] mEvents;
    /**
     * Exactly one of mEvents and mEventIds is set, depending on which constructor ran; parse
     * relies on that to choose what to attach.
     */
    private final int[] mEventIds;

    // 逗号分隔的活动 id
    private final String queryParams;

    public RaffleAction(@NonNull @Size(min = 1) Event... events) {
        super(TAG, RaffleResp.class, "/api/v1/lottery");
        // An empty argument list fails at construction, so the query string below always holds at
        // least one id.
        if (DataUtil.isEmpty(events)) {
            throw new IllegalStateException("Please provide one or more parameters for "
                + RaffleAction.class.getCanonicalName());
        }
        mEvents = events;
        mEventIds = null;
        StringBuilder sb = new StringBuilder();
        for (Event event : events) {
            sb.append(event.getId()).append(",");
        }
        // Drops the trailing comma, which is safe because the empty check guarantees at least one
        // id was appended. For example, ids 3 and 7 build "3,7," and then "3,7".
        sb.deleteCharAt(sb.length() - 1);
        queryParams = sb.toString();
    }

    public RaffleAction(@NonNull @Size(min = 1) int... eventIds) {
        super(TAG, RaffleResp.class, "/api/v1/lottery");
        if (DataUtil.isEmpty(eventIds)) {
            throw new IllegalStateException("Please provide one or more parameters for "
                + RaffleAction.class.getCanonicalName());
        }
        mEvents = null;
        mEventIds = eventIds;
        StringBuilder sb = new StringBuilder();
        for (int eventId : eventIds) {
            sb.append(eventId).append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        queryParams = sb.toString();
    }

    @Override protected void prepareUrl(HttpUrl.Builder url) {
        super.prepareUrl(url);

        // 拼接查询参数
        url.addQueryParameter("lottery_ids", queryParams);
    }

    @Override protected void prepareRequest(Request.Builder request) throws Exception {
        super.prepareRequest(request);

        // 拼接请求体
        JSONObject data = new JSONObject();
        // The body is always {}, because the ids travel in the query string and the body carries
        // no fields.
        RequestBody body = RequestBody.create(MediaTypes.JSON, data.toString());

        request.post(body);
    }

    @Override protected void tellCode(int code) throws Exception {
        // Both the hit code and the miss code return here without reaching super.tellCode; every
        // other code is handled by the base class.
        if (code == RespCode.HIT_AWARD) {
            // 命中奖励: 忽略
        } else if (code == RespCode.MISS_AWARD) {
            // 未命中奖励: 忽略
        } else {
            super.tellCode(code);
        }
    }

    @Override protected RaffleResp parse(@NonNull String json) throws Exception {
        RaffleResp resp = super.parse(json);
        // A null response or one that fails isSupport becomes an ApiException, so callers never
        // get an unsupported result.
        if (resp == null || !resp.isSupport()) {
            throw new ApiException("Raffle action result is not supported");
        }

        // 保存请求过的 events
        if (!DataUtil.isEmpty(mEvents)) {
            resp.setEvents(mEvents);
        } else if (!DataUtil.isEmpty(mEventIds)) {
            resp.setEventIds(mEventIds);
        }
        return resp;
    }
}

/*
 * Claims a raffle play's reward by posting to the claim endpoint with the play id in the query. It
 * then counts each claimed event in the earn config against the timestamp taken from the response.
 * The currency symbol is attached by the parent after this parsing.
 */
package com.cs.bd.luckydog.core.http.api;

import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.MediaTypes;
import com.cs.bd.luckydog.core.http.bean.ClaimRespV2;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;

import flow.frame.util.DataUtil;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Claims the reward of {@link RaffleResp#getPlayId()}.
 */
public class ClaimActionV2 extends AbsCurrencyAction<ClaimRespV2> {

    private static final String TAG = "ClaimActionV2";
    private final RaffleResp resp;

    public ClaimActionV2(RaffleResp resp) {
        super(TAG, ClaimRespV2.class,"/api/v2/claim");
        this.resp = resp;
    }

    @Override
    protected void prepareUrl(HttpUrl.Builder url) {
        super.prepareUrl(url);
        url.addQueryParameter("play_id", String.valueOf(resp.getPlayId()));
    }

    @Override
    protected void prepareRequest(Request.Builder req) throws Exception {
        super.prepareRequest(req);

        JSONObject body = new JSONObject();

        // The body is always an empty JSON object, "{}"; the request is still sent as POST with
        // the JSON media type.
        RequestBody jsonBody = RequestBody.create(MediaTypes.JSON, body.toString());
        req.post(jsonBody);
    }

    @Override
    protected void prepareResult(JSONObject raw, ClaimRespV2 result) throws Exception {
        super.prepareResult(raw, result);

        // Records use the timestamp mapped from the response rather than the device clock.
        long nowTimestamp = result.mapNowTimestamp();
        List<Event> events = resp.getEvents();
        int[] eventIds = resp.getEventIds();

        // 记录已领取事件的次数
        if (events != null) {
            // The event list wins when present; the id array is used only when the list is null,
            // and if both are null nothing is counted. An event listed twice is counted twice.
            final int len = DataUtil.getSize(events);
            for (int i=0; i<len; i++) {
                int id = events.get(i).getId();
                Configs.getInstance(mContext).getEarnConfig().increaseEventRecord(nowTimestamp, id);
            }
        } else if (eventIds != null) {
            for (int id : eventIds) {
                Configs.getInstance(mContext).getEarnConfig().increaseEventRecord(nowTimestamp, id);
            }
        }
    }
}

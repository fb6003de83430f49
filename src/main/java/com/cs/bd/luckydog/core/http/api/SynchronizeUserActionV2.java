/*
 * Posts the user's cash and point balance to the sync endpoint as a JSON body built in
 * prepareRequest, with coin always sent as 0; response codes and parsing are left to
 * AbsSyncAction.
 */
package com.cs.bd.luckydog.core.http.api;

import com.cs.bd.luckydog.core.http.MediaTypes;
import com.cs.bd.luckydog.core.http.bean.SyncRespV2;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 同步用户的 cash 与 point.
 */

public class SynchronizeUserActionV2 extends AbsSyncAction<SyncRespV2> {
    private static final String TAG = "SynchronizeUserActionV2";

    /**
     * Cash is kept as a string and sent as given; a null value drops the cash key from the body,
     * because org.json's put removes null mappings.
     */
    private final String cash;
    private final int point;

    public SynchronizeUserActionV2(String cash, int point) {
        super(TAG, SyncRespV2.class, "/api/v2/user/sync");
        this.cash = cash;
        this.point = point;
    }

    @Override protected void prepareRequest(Request.Builder request) throws Exception {
        super.prepareRequest(request);

        // 拼接请求体
        JSONObject data = new JSONObject();
        data.put("cash", cash);
        data.put("point", point);
        data.put("coin", 0); // coin 固定为 0

        RequestBody body = RequestBody.create(MediaTypes.JSON, data.toString());

        request.post(body);
    }
}

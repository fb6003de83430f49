/*
 * Redeems a goods item. The constructor copies the goods id, remark, cost type and user info out
 * of RedeemParams. prepareRequest posts them as one JSON body, together with the user's nick name,
 * email, gender and country. tellCode turns the out-of-stock code into an ApiException with a
 * readable message and leaves every other code to the base class.
 */
package com.cs.bd.luckydog.core.http.api;

import com.cs.bd.luckydog.core.http.MediaTypes;
import com.cs.bd.luckydog.core.http.bean.RedeemParams;
import com.cs.bd.luckydog.core.http.bean.RedeemRespV2;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 兑换商品, 请求体中附带用户信息
 */

public class RedeemActionV2 extends AbsCurrencyAction<RedeemRespV2> {
    private static final String TAG = "RedeemActionV2";

    /**
     * Allowed values for costType; with SOURCE retention the annotation exists only at compile
     * time, and the values are plain ints at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CostType {
        int ALL = 0; // 不区分兑换虚拟货币还是代币
        int CASH = 1; // 兑换虚拟货币
        int TOKEN = 2; // 兑换代币
    }

    private final int goodsId;
    private final String remark;
    private final int costType;
    /**
     * prepareRequest reads four body fields from this object, so it must be non-null by then.
     */
    private final UserInfoV2 userInfo;

    public RedeemActionV2(RedeemParams params) {
        super(TAG, RedeemRespV2.class, "/api/v2/redeem");
        this.goodsId = params.getGoodsId();
        this.remark = params.getRemark();
        this.costType = params.getCostType();
        this.userInfo = params.getUserInfo();
    }

    @Override protected void prepareRequest(Request.Builder request) throws Exception {
        super.prepareRequest(request);

        // 拼接请求体
        JSONObject data = new JSONObject();
        data.put("goods_id", goodsId);
        // org.json's put removes the key when the value is null, so a null remark or user field is
        // left out of the body instead of being sent as null.
        data.put("remark", remark);
        data.put("cost_type", costType);
        data.put("nick_name", userInfo.getNickName());
        data.put("email", userInfo.getEmail());
        data.put("gender", userInfo.getGender());
        data.put("country", userInfo.getCountry());

        RequestBody body = RequestBody.create(MediaTypes.JSON, data.toString());

        request.post(body);
    }

    @Override protected void tellCode(int code) throws Exception {
        // This code is checked before delegating so that it gets its own message, while the code
        // itself stays in the exception for callers.
        if (code == RespCode.STOCK_NOT_ENOUGH) {
            throw new ApiException("Out of stock back here tomorrow!", RespCode.STOCK_NOT_ENOUGH);
        }
        super.tellCode(code);
    }
}

/*
 * Request parameters for a redeem call: goods id, remark, user info and a cost type tagged with
 * MarkType. Every setter returns this, so a request can be built in one chained expression.
 */
package com.cs.bd.luckydog.core.http.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RedeemParams {

    @MarkType
    private int costType;

    private int goodsId;
    private String remark;
    private UserInfoV2 userInfo;


    public int getGoodsId() {
        return this.goodsId;
    }

    public RedeemParams setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public String getRemark() {
        return this.remark;
    }

    public RedeemParams setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @MarkType
    public int getCostType() {
        return costType;
    }

    public RedeemParams setCostType(@MarkType int costType) {
        this.costType = costType;
        return this;
    }

    public UserInfoV2 getUserInfo() {
        return userInfo;
    }

    public RedeemParams setUserInfo(UserInfoV2 userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    /**
     * SOURCE retention keeps this annotation only for compile-time tools; it is absent from class
     * files and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkType {
        String TOKEN = "token";

        String CASHOUT = "cashout";
    }
}

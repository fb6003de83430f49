/*
 * Response bean for a reward claim. It carries the resulting cash as a string and point as an int,
 * with chainable setters and the currency symbol inherited from AbsCurrencyBean.
 */
package com.cs.bd.luckydog.core.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * [响应] 领取奖励
 */

public class ClaimRespV2 extends AbsCurrencyBean {

    @SerializedName("cash")
    private String cash;

    @SerializedName("point")
    private int point;

    public String getCash() {
        return cash;
    }

    public ClaimRespV2 setCash(String cash) {
        this.cash = cash;
        return this;
    }

    public int getPoint() {
        return point;
    }

    public ClaimRespV2 setPoint(int point) {
        this.point = point;
        return this;
    }
}

/*
 * Gson-mapped redeem result carrying the cash amount as a string and the point count as an int,
 * with currency and timestamp handling inherited from AbsCurrencyBean; setters return this for
 * chaining.
 */
package com.cs.bd.luckydog.core.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * v2
 */
public class RedeemRespV2 extends AbsCurrencyBean {

    @SerializedName("cash")
    private String cash;

    @SerializedName("point")
    private int point;

    public String getCash() {
        return cash;
    }

    public RedeemRespV2 setCash(String cash) {
        this.cash = cash;
        return this;
    }

    public int getPoint() {
        return point;
    }

    public RedeemRespV2 setPoint(int point) {
        this.point = point;
        return this;
    }

}

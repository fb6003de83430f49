/*
 * Gson-mapped goods record with id, name, description, cash price kept as text, point price, stock
 * and redeem way, exposed through getters only.
 */
package com.cs.bd.luckydog.core.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 可兑换的商品
 */
public class Goods extends AbsCurrencyBean {
    /**
     * Gson fills every field from its serialized name; there are no setters, so values change only
     * by parsing.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    /**
     * 现金价格
     */
    @SerializedName("price")
    private String price;
    /**
     * 代币价格
     */
    @SerializedName("point_price")
    private int pointPrice;
    @SerializedName("stock")
    private int stock;
    /**
     * 1 列在礼品卡页，2 列在提现页，见 GoodsAction
     */
    @SerializedName("redeem_way")
    private int redeemWay;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public int getPointPrice() {
        return pointPrice;
    }

    public int getStock() {
        return stock;
    }

    public int getRedeemWay() {
        return redeemWay;
    }
}

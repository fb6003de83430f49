/*
 * Gson-mapped record of one redemption: who redeemed (nick name, avatar, country), what was taken
 * (goods name, image, price) and when. Each field binds to a snake_case JSON key through
 * SerializedName. Renaming a Java field leaves parsing intact, but changing an annotation value
 * changes which key is read. Setters return this for chaining.
 */
package com.cs.bd.luckydog.core.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 消耗记录 v2
 */
public class RedeemRecord extends BaseBean {

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("country")
    private String country;

    @SerializedName("goods_name")
    private String goodsName;

    @SerializedName("goods_image")
    private String goodsImage;

    /**
     * The price stays as the text the server sent; nothing here parses it or does arithmetic on
     * it.
     */
    @SerializedName("goods_price")
    private String goodsPrice;

    /**
     * Stored as a raw long; when the key is missing from the JSON it stays 0.
     */
    @SerializedName("redeem_time")
    private long redeemTime;

    public String getNickName() {
        return nickName;
    }

    public RedeemRecord setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public RedeemRecord setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public RedeemRecord setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public RedeemRecord setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public RedeemRecord setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
        return this;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public RedeemRecord setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    public long getRedeemTime() {
        return redeemTime;
    }

    public RedeemRecord setRedeemTime(long redeemTime) {
        this.redeemTime = redeemTime;
        return this;
    }
}

/*
 * User profile and balances parsed from JSON, with fields bound to server keys through
 * SerializedName. Cash is kept as a decimal string and points as an int. The two display methods
 * turn these balances into formatted text through Utils and show negative amounts as zero.
 */
package com.cs.bd.luckydog.core.http.bean;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.util.Utils;
import com.google.gson.annotations.SerializedName;

import flow.frame.util.DataUtil;
import flow.frame.util.JSON;

import java.math.BigDecimal;

/**
 * 用户信息
 */
public class UserInfoV2 extends BaseBean implements ITimestampHolder {

    public static @Nullable UserInfoV2 from(String jsonStr) {
        return JSON.from(jsonStr, UserInfoV2.class);
    }

    /**
     * Kept as text and parsed only when it is shown, in getDisplayableCash.
     */
    @SerializedName("cash")
    private String cash;

    @SerializedName("point")
    private int point;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("email")
    private String email;

    @SerializedName("gender")
    private int gender;

    @SerializedName("country")
    private String country;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("currency")
    private String currency;

    public String getCash() {
        return cash;
    }

    public UserInfoV2 setCash(String cash) {
        this.cash = cash;
        return this;
    }

    public int getPoint() {
        return point;
    }

    public UserInfoV2 setPoint(int point) {
        this.point = point;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public UserInfoV2 setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UserInfoV2 setEmail(String email) {
        this.email = email;
        return this;
    }

    public int getGender() {
        return gender;
    }

    public UserInfoV2 setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public String getCountry() {
        return country;
    }

    public UserInfoV2 setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public UserInfoV2 setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public UserInfoV2 setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public String getDisplayableCash() {
        String tmp = cash;
        // Parsing uses -1 as its fallback, so negative cash, or any cash that parses to the
        // fallback, is replaced by "0". For example, "-2.5" becomes "0", while "12.30" reaches
        // BigDecimal unchanged with its scale.
        if (DataUtil.parseDouble(cash, -1) < 0) {
            tmp = "0";
        }
        return Utils.formatCurrency(new BigDecimal(tmp));
    }

    public String getDisplayableToken() {
        // A negative count returns the literal "0" without formatting, unlike the cash path, which
        // formats its zero. For example, -3 gives "0", and 1500 goes to formatToken.
        return point < 0 ? "0" : Utils.formatToken(new BigDecimal(point));
    }
}

/*
 * Bean for a country's currency info, parsed from JSON by from, which may return null.
 * getLocalCurrency multiplies the dollar exchange rate by scale.
 */
package com.cs.bd.luckydog.core.http.bean;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import flow.frame.util.JSON;

/**
 * 货币信息
 */

public class Currency extends BaseBean {

    @SerializedName("country")
    private String country;

    @SerializedName("currency")
    private String currency;

    @SerializedName("dollar_currency_rate")
    private double dollar_currency_rate;

    @SerializedName("scale")
    private double scale;

    public String getCountry() {
        return country;
    }

    public Currency setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public Currency setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public double getDollar_currency_rate() {
        return dollar_currency_rate;
    }

    public Currency setDollar_currency_rate(double dollar_currency_rate) {
        this.dollar_currency_rate = dollar_currency_rate;
        return this;
    }

    public double getScale() {
        return scale;
    }

    public Currency setScale(double scale) {
        this.scale = scale;
        return this;
    }

    @Nullable
    public static Currency from(String json) {
        return JSON.from(json, Currency.class);
    }

    /**
     * 美元汇率与 scale 的乘积
     */
    public double getLocalCurrency() {
        // For example, a rate of 6.5 and a scale of 100 give 650.0. A field missing from the JSON
        // keeps its default of 0.0, which makes the product 0.0.
        return getDollar_currency_rate() * getScale();
    }
}

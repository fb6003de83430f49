/*
 * Holds a localized currency symbol for response beans. injectCurrencySymbol pushes a symbol into
 * a bean or, recursively, into every element of a collection.
 */
package com.cs.bd.luckydog.core.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;

/**
 * 货币单位, 用于注入当地货币单位(国际化)
 */

public abstract class AbsCurrencyBean extends BaseBean implements ICurrencyUnit {

    /**
     * 本地化货币符号, 用于国际化
     */
    @SerializedName("sdk_local_mCurrencySymbol")
    private String mCurrencySymbol;

    @Override public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    @Override public void setCurrencySymbol(String currencySymbol) {
        mCurrencySymbol = currencySymbol;
    }

    /**
     * Null and any object that is neither an ICurrencyUnit nor a Collection are ignored. Nested
     * collections are walked depth-first, and a unit that overrides the setter can pass the symbol
     * further down.
     */
    public static void injectCurrencySymbol(Object bean, String currencySymbol) {
        if (bean instanceof ICurrencyUnit) {
            ICurrencyUnit comp = (ICurrencyUnit) bean;
            comp.setCurrencySymbol(currencySymbol);
        } else if (bean instanceof Collection) {
            Collection list = (Collection) bean;
            if (!list.isEmpty()) {
                for (Object item : list) {
                    injectCurrencySymbol(item, currencySymbol);
                }
            }
        }
    }
}

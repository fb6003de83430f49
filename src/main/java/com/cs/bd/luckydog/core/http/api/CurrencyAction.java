/*
 * Fetches the currency from the currency endpoint after the user sync, logging the result and
 * treating a null parse as an API failure.
 */
package com.cs.bd.luckydog.core.http.api;

import android.support.annotation.NonNull;

import com.cs.bd.luckydog.core.http.bean.Currency;
import com.cs.bd.luckydog.core.util.LogUtils;

public class CurrencyAction extends AbsSyncAction<Currency> {

    public static final String TAG = "CurrencyAction";

    public CurrencyAction() {
        super(TAG, Currency.class, "/api/v1/currency");
    }

    @Override
    protected Currency parse(@NonNull String json) throws Exception {
        Currency ret = super.parse(json);
        if (ret == null) {
            // A null result fails the action with an error code of -1.
            throw new ApiException("Raffle action result is not supported");
        }
        LogUtils.i(TAG, "currency = " + ret);
        return ret;
    }
}

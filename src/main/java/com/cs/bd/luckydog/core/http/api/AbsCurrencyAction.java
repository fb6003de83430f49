/*
 * Runs a synced request and then attaches a currency symbol to the parsed result. The symbol comes
 * from the control config. When none is stored yet, it is fetched once from the user info endpoint
 * under a class-wide lock and saved, so later actions reuse it without a network call.
 */
package com.cs.bd.luckydog.core.http.api;

import android.text.TextUtils;

import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.bean.AbsCurrencyBean;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.util.LogUtils;

import java.lang.reflect.Type;

public class AbsCurrencyAction<T> extends AbsSyncAction<T> {
    private static final String TAG = "AbsCurrencyAction";

    public AbsCurrencyAction(String action, Type bodyType, String apiPath) {
        super(action, bodyType, apiPath);
    }

    @Override
    public T proceed() throws Exception {
        // The synced request runs first, so a failure there skips the symbol lookup entirely.
        T bean = super.proceed();
        String symbol = proceedCurrencySymbol();
        AbsCurrencyBean.injectCurrencySymbol(bean, symbol);
        return bean;
    }

    private String proceedCurrencySymbol() throws Exception {
        String symbol = Configs.getInstance(mContext).getCtrlConfig().getCurrencySymbol();

        if (TextUtils.isEmpty(symbol)) {
            // Re-reading inside the lock keeps concurrent actions from each fetching the symbol
            // again.
            synchronized (AbsCurrencyAction.class) {
                symbol = Configs.getInstance(mContext).getCtrlConfig().getCurrencySymbol();
                if (TextUtils.isEmpty(symbol)) {
                    LogUtils.d(TAG, "proceedCurrencySymbol: 获取服务器货币符号");
                    UserInfoV2 user = UserInfoActionV2.INSTANCE.proceed();
                    symbol = user.getCurrency();
                    // Only a non-empty symbol is ever stored; an empty one fails this action.
                    if (TextUtils.isEmpty(symbol)) {
                        throw new ApiException("Unable to maintain currency symbol from server");
                    }
                    Configs.getInstance(mContext).getCtrlConfig().setCurrencySymbol(symbol);
                }
            }
        }
        return symbol;
    }
}

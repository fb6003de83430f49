/*
 * Package-private contract through which the gift card view asks for a data reload, or for a
 * redeem that reports success through a callback.
 */
package com.cs.bd.luckydog.core.activity.giftcard;

import android.content.Context;

import com.cs.bd.luckydog.core.activity.base.IDataFun;
import com.cs.bd.luckydog.core.http.bean.RedeemParams;

import flow.frame.util.callback.Callback;

interface IGiftCardDataFun extends IDataFun {

    void loadData();

    void onRedeem(final Context context, final RedeemParams params, final Callback<Void> callback);
}

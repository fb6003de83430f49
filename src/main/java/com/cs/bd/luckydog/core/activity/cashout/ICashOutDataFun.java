/*
 * Lists the requests the cash-out view makes of its data part: reloading the cash, checking stock
 * before a redeem, and sending the redeem with the user's params.
 */
package com.cs.bd.luckydog.core.activity.cashout;

import android.content.Context;

import com.cs.bd.luckydog.core.activity.base.IDataFun;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.RedeemParams;

import flow.frame.util.callback.Callback;

import java.util.List;

interface ICashOutDataFun extends IDataFun {

	void loadData();

	void checkStock(Callback<List<Goods>> callback);

	void onRedeem(Context context, RedeemParams params);
}

/*
 * Loads and acts on the cash-out data. On each resume it fetches the user's cash and the first
 * goods' price for the view. A stock check runs before the redeem dialog opens, and a redeem
 * checks stock again before it posts the redeem request and tells the view it is complete. Every
 * request goes through postBlockRetryAction, and results reach the view through
 * getEvent(ICashOutViewFun.class).
 */
package com.cs.bd.luckydog.core.activity.cashout;

import android.content.Context;
import android.support.v4.util.Pair;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleDataFun;
import com.cs.bd.luckydog.core.http.api.ApiException;
import com.cs.bd.luckydog.core.http.api.GoodsAction;
import com.cs.bd.luckydog.core.http.api.RedeemActionV2;
import com.cs.bd.luckydog.core.http.api.RespCode;
import com.cs.bd.luckydog.core.http.api.UserStockAction;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.RedeemParams;
import com.cs.bd.luckydog.core.http.bean.RedeemRespV2;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

import flow.frame.util.DataUtil;
import flow.frame.util.ToastUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;

import java.util.List;

public class CashOutDataFun extends SimpleDataFun implements ICashOutDataFun {
	public static final String TAG = "CashOutDataFun";

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the balance when the user comes back to this screen,
		// for example after the completion dialog closes.
		loadData();
	}

	@Override
	public void loadData() {
		postBlockRetryAction(new UserStockAction(1),
				new Callback<Pair<UserInfoV2, List<Goods>>>() {
					@Override
					public void onCall(Pair<UserInfoV2, List<Goods>> pair) {
						// Only the first goods entry is used; when there is none, a null price is
						// passed and displayCash leaves the screen unchanged.
						Goods goods = DataUtil.getFirst(pair.second);
						getEvent(ICashOutViewFun.class)
								.displayCash(pair.first, goods != null ? goods.getPrice() : null);
					}
				});
	}

	@Override
	public void checkStock(final Callback<List<Goods>> callback) {
		postBlockRetryAction(new GoodsAction(1),
				new Callback<List<Goods>>() {
					@Override
					public void onCall(List<Goods> goods) {
						callback.onCall(goods);
					}
				}, new ResultCallback<Throwable, Boolean>() {
					@Override
					public Boolean onCall(Throwable throwable) {
						// 错误码10013时提示无法兑换，并由此处处理该错误
						if (throwable instanceof ApiException) {
							ApiException ae = (ApiException) throwable;
							if (ae.mErr == RespCode.STOCK_NOT_ENOUGH) {
								ToastUtil.show(getResContext(), R.string.luckydog_gift_card_detail_unable);
								return true;
							}
						}
						return false;
					}
				});
	}

	@Override
	public void onRedeem(final Context context, final RedeemParams params) {
		postBlockRetryAction(new GoodsAction(1),
				new Callback<List<Goods>>() {
					@Override
					public void onCall(List<Goods> goods) {
						// Stock is fetched again right before redeeming, since it may have run out
						// after the button's check. A missing first entry does nothing, and zero
						// or negative stock shows the unable toast.
						Goods good = DataUtil.getFirst(goods);
						if (good != null) {
							int stock = good.getStock();
							if (stock <= 0) {
								ToastUtil.show(context, R.string.luckydog_gift_card_detail_unable);
							} else {
								// The redeem request is posted only inside this branch, so it runs
								// only after the second fetch reports positive stock.
								postBlockRetryAction(new RedeemActionV2(params), new Callback<RedeemRespV2>() {
									@Override
									public void onCall(RedeemRespV2 resp) {
										getEvent(ICashOutViewFun.class)
												.displayComplete();
									}
								});
							}
						}
					}
				});
	}
}

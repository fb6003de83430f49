/*
 * Supplies the gift card screen's data. On every resume it fetches the user's info and the goods
 * list together and pushes both to the view side. For a redeem it first re-checks stock through a
 * goods request before sending the redeem request.
 */
package com.cs.bd.luckydog.core.activity.giftcard;

import android.content.Context;
import android.support.v4.util.Pair;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleDataFun;
import com.cs.bd.luckydog.core.http.api.GoodsAction;
import com.cs.bd.luckydog.core.http.api.RedeemActionV2;
import com.cs.bd.luckydog.core.http.api.UserStockAction;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.RedeemParams;
import com.cs.bd.luckydog.core.http.bean.RedeemRespV2;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

import flow.frame.util.DataUtil;
import flow.frame.util.ToastUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

import java.util.List;

public class GiftCardDataFun extends SimpleDataFun implements IGiftCardDataFun {
    public static final String TAG = "GiftCardDataFun";

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void loadData() {
        // Looked up once per load; the callback reads the credit from the pair's first element and
        // the card list from its second.
        IGiftCardViewFun viewFun = getEvent(IGiftCardViewFun.class);
        postBlockRetryAction(new UserStockAction(2), new Callback<Pair<UserInfoV2, List<Goods>>>() {
            @Override
            public void onCall(Pair<UserInfoV2, List<Goods>> userInfoV2ListPair) {
                viewFun.refreshCredit(userInfoV2ListPair.first);
                viewFun.displayGiftCard(userInfoV2ListPair.second);
            }
        });
    }

    @Override
    public void onRedeem(final Context context, final RedeemParams params, final Callback<Void> callback) {
        postBlockRetryAction(new GoodsAction(2), new Callback<List<Goods>>() {

            @Override
            public void onCall(List<Goods> data) {
                Goods first = DataUtil.getFirst(data);
                if (first != null) {
                    int stock = first.getStock();
                    if (stock <= 0) {
                        ToastUtil.show(context, R.string.luckydog_gift_card_detail_unable);
                    } else {
                        postBlockRetryAction(new RedeemActionV2(params), new Callback<RedeemRespV2>() {
                            @Override
                            public void onCall(RedeemRespV2 data) {
                                SimpleCallback.call(callback);
                            }
                        });
                    }
                }
            }
        });
    }
}

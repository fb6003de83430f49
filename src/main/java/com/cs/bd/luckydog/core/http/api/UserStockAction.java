/*
 * Fetches user info and the goods list in one merged request. The constructor merges a
 * UserInfoActionV2 and a GoodsAction for the given cost type. prepareResult looks up each result
 * by its action class and pairs them, with user info first.
 */
package com.cs.bd.luckydog.core.http.api;

import android.support.v4.util.Pair;

import com.cs.bd.luckydog.core.http.MergeAction;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

import java.util.List;

/**
 * 一次性请求用户信息与商品信息.
 */

public class UserStockAction extends MergeAction<Pair<UserInfoV2, List<Goods>>> {
    private static final String TAG = "UserStockAction";

    /**
     * Param costType @see {@link RedeemActionV2.CostType}
     */
    public UserStockAction(int costType) {
        super(TAG);
        merge(new UserInfoActionV2());
        merge(new GoodsAction(costType));
    }

    @Override protected Pair<UserInfoV2, List<Goods>> prepareResult(MergedResult result) throws Exception {
        UserInfoV2 info = result.get(UserInfoActionV2.class);
        List<Goods> goodsList = result.get(GoodsAction.class);
        return Pair.create(info, goodsList);
    }
}

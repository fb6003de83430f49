/*
 * Fetches the goods list from /api/v1/goods and narrows it by the redeem way passed to the
 * constructor. REDEEM_ALL returns every item. Any other way returns a list that holds only the
 * first matching item. An empty, null or unmatched result raises ApiException with
 * NO_AVAILABLE_DATA.
 */
package com.cs.bd.luckydog.core.http.api;

import android.support.annotation.IntDef;

import com.cs.bd.luckydog.core.http.bean.Goods;
import com.google.gson.reflect.TypeToken;

import flow.frame.util.JSON;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取商品
 */
public class GoodsAction extends AbsCurrencyAction<List<Goods>> {

    public static final String TAG = "GoodsAction";

    private static final Type TYPE = new TypeToken<List<Goods>>() {
    }.getType();
    /**
     * One of the RedeemWay values; it decides how parseData filters the list.
     */
    private int mCurrentType;

    @IntDef({RedeemWay.REDEEM_ALL, RedeemWay.REDEEM_TOKEN, RedeemWay.REDEEM_CASH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RedeemWay {
        int REDEEM_ALL = 0;
        // 代币兑换
        int REDEEM_TOKEN = 1;
        // 法币
        int REDEEM_CASH = 2;
    }

    /**
     * @see RedeemWay
     */
    public GoodsAction(int type) {
        super(TAG, TYPE, "/api/v1/goods");
        mCurrentType = type;
    }

    @Override
    protected List<Goods> parseData(String data) throws Exception {
        List<Goods> goods = JSON.from(data, mType);
        if (goods == null || goods.size() <= 0) {
            throw new ApiException("Error code : -10001", RespCode.NO_AVAILABLE_DATA);
        } else {
            List<Goods> newGoods = new ArrayList<>();
            if (mCurrentType == RedeemWay.REDEEM_ALL) {
                newGoods.addAll(goods);
            } else {
                // 只取第一个与兑换方式对应的商品
                for (int position = 0; position < goods.size(); position++) {
                    Goods good = goods.get(position);
                    // The server's codes are crossed with RedeemWay: server code 2 matches
                    // REDEEM_TOKEN and code 1 matches REDEEM_CASH. For example, items with codes
                    // [1, 2, 2] and REDEEM_TOKEN yield only the second item.
                    if (2 == good.getRedeemWay() &&
                            mCurrentType == RedeemWay.REDEEM_TOKEN) {
                        newGoods.add(good);
                        break;
                    } else if (1 == good.getRedeemWay() &&
                            mCurrentType == RedeemWay.REDEEM_CASH) {
                        newGoods.add(good);
                        break;
                    }
                }
                // Reached when no item had the code for the requested way, for example all cash
                // items under REDEEM_TOKEN; this fails the same way as an empty response.
                if (newGoods.size() == 0) {
                    throw new ApiException("Error code : -10001", RespCode.NO_AVAILABLE_DATA);
                }
            }
            return newGoods;
        }
    }

}

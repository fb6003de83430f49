/*
 * View callbacks for the gift-card page, which shows a list of goods and refreshes the user's
 * credit from fetched user info.
 */
package com.cs.bd.luckydog.core.activity.giftcard;

import com.cs.bd.luckydog.core.activity.base.IViewFun;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

import java.util.List;

/**
 * 礼品卡页的界面
 */
public interface IGiftCardViewFun extends IViewFun {

    void displayGiftCard(List<Goods> data);

    void refreshCredit(UserInfoV2 infoV2);
}

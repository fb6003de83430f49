/*
 * Lists the updates the data part pushes to the cash-out view.
 */
package com.cs.bd.luckydog.core.activity.cashout;

import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

public interface ICashOutViewFun {

	void displayCash(UserInfoV2 userInfo, String price);

	void displayComplete();
}

/*
 * Fetches the user's info and balance from /api/v2/user/info; a shared static instance is provided
 * for reuse.
 */
package com.cs.bd.luckydog.core.http.api;

import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

/**
 * 获取用户信息与余额
 */
public class UserInfoActionV2 extends AbsSyncAction<UserInfoV2> {
    public static final String TAG = "UserInfoActionV2";

    public static final UserInfoActionV2 INSTANCE = new UserInfoActionV2();

    public UserInfoActionV2() {
        super(TAG, UserInfoV2.class, "/api/v2/user/info");
    }
}

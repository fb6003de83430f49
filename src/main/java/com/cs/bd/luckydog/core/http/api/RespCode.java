package com.cs.bd.luckydog.core.http.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 各种响应码
 */

@Retention(RetentionPolicy.SOURCE)
public @interface RespCode {
    /**
     * The values are not in numeric order. NO_AVAILABLE_DATA is the only negative one.
     */
    int SUCCESS = 10000; // 请求成功
    int DUPLICATED_CLAIM = 10010; // 重复领取
    int DUPLICATED_SYNC = 10009; // 重复同步余额
    int HIT_AWARD = 10003; // 抽中了某个奖励
    int LOTTERY_EXPIRED = 10001; // 活动已过期
    int MISS_AWARD = 10004; // 未抽中任何奖励
    int MONEY_NOT_ENOUGH = 10007; // 金额不足
    int NO_AVAILABLE_DATA = -10001; // 无可用数据
    int SPIN_FORBIDDEN = 10002; // 禁止 Spin
    int STOCK_NOT_ENOUGH = 10013; // 库存不足
    int SYNC_FORBIDDEN = 10008; // 不允许更新余额
    int TASK_DAILY_LIMITATION_REACHED = 10005; // 任务当日完成次数达上限
    int TOKEN_NOT_ENOUGH = 10011; // Token不足
    /**
     * It has no description. The name is the only meaning the code gives it.
     */
    int USER_DATA_NOT_SYNCED = 10006;
}

/*
 * Hosts the slot-machine screen as a FunProxy made of three Fun parts. startActivity refuses a
 * SlotPossibility that is not available and passes the possibility's string form in the intent.
 * onCreateFun reads that extra through SlotStrategyFun and creates the strategy it selects. It
 * returns the strategy-selection Fun, the data Fun and the strategy itself, in that order.
 */
package com.cs.bd.luckydog.core.activity.slot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.SlotPossibility;
import com.cs.bd.luckydog.core.activity.slot.strategy.AbsSlotStateStrategy;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.activity.Fun;
import flow.frame.activity.FunProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 老虎机界面，老虎机UI刷新完全交给了策略中的 {@link AbsSlotStateStrategy}
 */
public class SlotActivity extends FunProxy {

    public static final String TAG = "SlotActivity";

    public static void startActivity(Context context, @NonNull SlotPossibility possibility) {
        // Throws IllegalStateException rather than returning quietly, so callers need to check
        // isAvailable first.
        if (!possibility.isAvailable()) {
            throw new IllegalStateException(new StringBuilder("startActivity: 场景：")
                    .append(possibility)
                    .append("已经被 Ab 禁用，无法展示")
                    .toString());
        }

        Intent intent = newIntent(context, SlotActivity.class);
        intent.putExtra(ISloStrategyEvent.SLOT_POSSIBILITY, possibility.toString());
        startActivity(context, intent);
    }

    @Override
    @Nullable
    protected List<Fun> onCreateFun(@NonNull Activity host, @NonNull Context context) {
        SlotStrategyFun slotStrateFun = new SlotStrategyFun();
        slotStrateFun.setupSlotPossibility(getIntent());
        // The possibility has already been read from the intent, and a fresh strategy object is
        // made from getSlotStrategy's result each time the Fun list is created.
        AbsSlotStateStrategy currentStrategyFun = slotStrateFun.getSlotStrategy().newInstance();
        LogUtils.d(TAG, "onCreateFun: 老虎机启动策略：", currentStrategyFun);

        List<Fun> list = new ArrayList<>();
        list.add(slotStrateFun);
        list.add(new SlotDataFun());
        /// 策略是提供 View 交互与接口实现Fun
        list.add(currentStrategyFun);
        return list;
    }
}

/*
 * Maps each A/B slot style to the strategy class that renders it and holds the rule for when an ad
 * must come before a reward. A style number selects a constant by position, and newInstance builds
 * that constant's strategy by reflection. needShowAd compares a count from the earn config's event
 * record with a threshold taken from the build config when it is set, otherwise from the A/B
 * config.
 */
package com.cs.bd.luckydog.core.activity.slot.strategy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cs.bd.luckydog.core.BuildConfig;
import com.cs.bd.luckydog.core.activity.base.SimpleView;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.bean.ITimestampHolder;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.util.DataUtil;

/**
 * 不同状态的老虎机策略
 */

public enum SlotViewStrategies {
    DISABLE(null),
    DEFAULT(DefaultSlotStrategy.class),
    REWARD_FIRST(RewardFirstSlotStrategy.class),
    SPIN(SpinSlotStrategy.class),
    AD_FIRST(AdFirstSlotStrategy.class),
    REWARD_ONCE(RewardOnceStrategy.class);

    /**
     * The style number is the declaration position, so DEFAULT is 1 and REWARD_ONCE is 5;
     * reordering the constants changes these numbers and the lookup in getSlotStrategy.
     */
    public int getAbStyle() {
        return ordinal();
    }

    public static final String TAG = "SlotViewStrategies";
    public final Class<? extends SimpleView> mClz;

    SlotViewStrategies(Class<? extends SimpleView> clz) {
        mClz = clz;
    }

    /**
     * 确定老虎机是否有效
     */
    public boolean isAvailable() {
        return this != DISABLE;
    }

    /**
     * ab测试是否先看广告在发放奖励
     */
    public boolean isRewardAfterAd() {
        return this != REWARD_ONCE;
    }

    public boolean needShowAd(Context context,
            int slotClickCount) {
        return needShowAd(context, slotClickCount, isRewardAfterAd());
    }

    public boolean needShowAd(Context context, ITimestampHolder timestampHolder,
            int eventId) {
        return needShowAd(context, timestampHolder, eventId, isRewardAfterAd());
    }

    public static boolean needShowAd(Context context,
            ITimestampHolder timestampHolder,
            int eventId, boolean isRewardAfterAd) {
        // With no stored record for this event at the mapped current time, the count is taken as
        // 0.
        Pair<Long, Integer> record = Configs.getInstance(context)
                .getEarnConfig()
                .getEventRecord(timestampHolder.mapNowTimestamp(), eventId);
        if (record != null) {
            return needShowAd(context, record.second, isRewardAfterAd);
        }
        return needShowAd(context, 0, isRewardAfterAd);
    }

    public static boolean needShowAd(Context context,
            int slotClickCount, boolean isRewardAfterAd) {
        int ndkInfoAdOpportunity =
                DataUtil.parseInt(BuildConfig.FORCE_AD_OPPORTUNITY, -1);
        int adOpportunity;
        // The build config value replaces the A/B threshold only when it parses to 0 or more.
        if (ndkInfoAdOpportunity >= 0) {
            adOpportunity = ndkInfoAdOpportunity;
            LogUtils.d(TAG, "needShowAd: 本地配置生效，强制设置 adOpportunity 为 ",
                    adOpportunity);
        } else {
            adOpportunity = Configs.getInstance(context).getAbConfig().getProperties()
                    .getAdOpportunity();
        }
        LogUtils.d(TAG, "needShowAd: 当前老虎机转动次数=" + slotClickCount + "   ab配置次数：" + adOpportunity);
        // With a threshold of 3 and a count of 3, styles that reward after the ad return true,
        // while REWARD_ONCE uses a strict comparison and returns false until the count reaches 4.
        return isRewardAfterAd ? slotClickCount >= adOpportunity : slotClickCount > adOpportunity;
    }

    @NonNull
    public static SlotViewStrategies getSlotStrategy(int styleInt) {
        SlotViewStrategies strategy = DataUtil.get(values(), styleInt);
        // A style that yields no constant maps to DISABLE, so callers never get null.
        if (strategy == null) {
            strategy = DISABLE;
        }
        return strategy;
    }

    @Nullable
    public AbsSlotStateStrategy newInstance() {
        AbsSlotStateStrategy strategy = null;
        if (mClz != null) {
            try {
                // Needs a public no-argument constructor; a failure here, or DISABLE having no
                // class, gives null for the caller to handle.
                strategy = (AbsSlotStateStrategy) mClz.newInstance();
            } catch (Exception e) {
                LogUtils.d(TAG, "newInstance: 反射创建" + mClz + "出现异常");
            }
        }
        return strategy;
    }
}

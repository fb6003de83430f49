/*
 * Describes whether a slot entrance can be shown for a scene: the raffle response, the scene, a
 * strategy index and a reason text, sent over as JSON and rebuilt with from. LuckyDogSdk builds
 * disabled instances through the three-argument constructor, with a Msg text, when a query fails.
 */
package com.cs.bd.luckydog.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cs.bd.luckydog.core.activity.slot.strategy.SlotViewStrategies;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import flow.frame.util.JSON;
import flow.frame.util.JSONBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SlotPossibility extends JSONBean {

    public static final String TAG = "SlotPossibility";
    @SerializedName("mBean")
    private RaffleResp mBean;
    @SerializedName("mScene")
    private int mScene;
    /**
     * 入口策略索引
     */
    @SerializedName("mStrategyIdx")
    private int mStrategyIdx;
    /**
     * 入口可用描述，当不可用时
     */
    @SerializedName("mMsg")
    private String mMsg;

    /**
     * Package-private, so only code in this package can attach the raffle response; the
     * three-argument constructor leaves it null.
     */
    SlotPossibility setBean(RaffleResp bean) {
        mBean = bean;
        return this;
    }

    public RaffleResp getBean() {
        return mBean;
    }

    public int getScene() {
        return mScene;
    }

    public int getStrategyIdx() {
        return mStrategyIdx;
    }

    public String getMsg() {
        return mMsg;
    }

    /**
     * No-argument constructor for Gson, which then sets the fields from the JSON.
     */
    public SlotPossibility() {
    }

    public SlotPossibility(int scene, SlotViewStrategies strategy, @Msg String msg) {
        mScene = scene;
        // Stores the strategy's getAbStyle value rather than the enum so that it survives JSON;
        // isAvailable maps it back with getSlotStrategy.
        mStrategyIdx = strategy.getAbStyle();
        mMsg = msg;
        LogUtils.d(TAG, "SlotPossibility: 构建Entrance:", this);
    }

    /**
     * SOURCE retention: the annotation guides callers only at compile time, and at run time mMsg
     * is a plain string.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Msg {
        String ALL_GREEN = "This entrance is good to go";
        String AB_FORBIDDEN = "Ab not received or has forbidden this entrance";
        String SERVER_TIME_REQUIRED = "Server time has not been proceed";
        String AD_REQUIRED = "Slot style require ad but there is no one cached";
        String SLOT_COUNT_OUT = "Reached the limitation of slot today";
        String SLOT_REQUEST_NOT_SUCCESSFULLY = "Slot net request is not successfully for now";
        String SLOT_RAFFLE_RESULT_NOT_SUPPORTED = "Received unsupported slot raffle result";
        String ERR_UNKNOWN = "Something goes wrong";
        String ERR_AIDL = "Something goes wrong while requiring data via AIDL";
        String ERR_SERIALIZE = "Unable to retrieve instance from json";
        String NOT_SETUP = "LuckyDogSdk has not been setup";
    }

    /**
     * All three must hold: the strategy for the stored index is available, a bean is present, and
     * the bean supports it. The DISABLE fallbacks from LuckyDogSdk have no bean, so they are never
     * available.
     */
    public boolean isAvailable() {
        return SlotViewStrategies.getSlotStrategy(mStrategyIdx).isAvailable() && mBean != null && mBean.isSupport();
    }

    public boolean isRunOutTodaySlotCount() {
        // TODO: 需要判断
        return false;
    }

    /**
     * Returns null for null, empty or malformed JSON; a syntax error is logged, not thrown.
     */
    @Nullable
    public static SlotPossibility from(String json) {
        SlotPossibility result = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                result = JSON.from(json, SlotPossibility.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LogUtils.d(TAG, "from: ", e);
            }
        }
        return result;
    }
}

/*
 * Carries the outcome of one custom-event raffle as a JSON bean: the sequence asked for, a status
 * message and the raffle response. The strings in Msg double as status codes, so isSuccessful is
 * true only when msg equals SUCCESS exactly, including after a round trip through from.
 */
package com.cs.bd.luckydog.core.helper.event;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.google.gson.annotations.SerializedName;

import flow.frame.util.JSON;
import flow.frame.util.JSONBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomEventResult extends JSONBean {
    public static final String TAG = "CustomEventResult";

    @Retention(RetentionPolicy.SOURCE) public @interface Msg {
        String
                SUCCESS = "Claim successfully",
                BAD_NETWORK_OR_NO_DATA = "Bad network or no data",
                SEQUENCE_NOT_EXISTS = "Event for specified sequence does not exist",
                RAFFLE_FAILED = "Raffle failed due to server error",

                NOT_SETUP = "LuckyDogSdk has not been setup",
                ERR_SERIALIZE = "Unable to retrieve instance from json",
                ERR_AIDL = "Something goes wrong while requiring data via AIDL";
    }

    /**
     * Returns null wherever JSON.from yields no instance; the public no-arg constructor lets the
     * parser create one.
     */
    @Nullable public static CustomEventResult from(String json) {
        return JSON.from(json, CustomEventResult.class);
    }

    @SerializedName("sequence") private int sequence;
    @SerializedName("msg") private String msg;
    @SerializedName("resp") private RaffleResp resp;

    public CustomEventResult() {
    }

    /**
     * CustomEventHelper passes a response only together with SUCCESS; every other message comes
     * with a null resp.
     */
    public CustomEventResult(int sequence, String msg, RaffleResp resp) {
        this.sequence = sequence;
        this.msg = msg;
        this.resp = resp;
        LogUtils.d(TAG, "CustomEventResult: 构建自定义活动数据:", this);
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isSuccessful() {
        return Msg.SUCCESS.equals(msg);
    }

    public String getMsg() {
        return msg;
    }

    public RaffleResp getResp() {
        return resp;
    }
}

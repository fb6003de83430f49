/*
 * Fetches, caches and serves the A/B config for the switch id below. setup must run first because
 * it supplies the context and preferences; it then starts the schedule, in which a network
 * receiver and a repeating alarm both call prepare. prepare sends a request unless it is throttled
 * or one is already in flight. A successful response is parsed into AbProperties, held in memory
 * and stored with a timestamp in preferences. getProperties reads memory first, then preferences,
 * then falls back to an empty default.
 */
package com.cs.bd.luckydog.core.helper.config;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cs.bd.commerce.util.CustomAlarm;
import com.cs.bd.commerce.util.NetUtil;
import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.helper.AlarmProxy;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.lib.AbHelper;
import flow.frame.lib.IAbHelper;
import flow.frame.receiver.NetworkReceiver;
import flow.frame.util.BasePref;
import flow.frame.util.JSON;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AB 请求管理器
 */
public class AbConfig extends AbsConfig {

    public static final String TAG = "AbConfig";

    public static final String PREFIX = "ab";

    /**
     * 开关ID
     */
    private static final String AB_ID = "743";
    /**
     * ab配置项的key
     */
    private static final String KEY_AB_JSON = "cfg_json";
    /**
     * 上次请求到AB并保存的时间
     */
    private static final String KEY_SAVED_TIMESTAMP = "saved_timestamp";

    /**
     * ab每次请求的间隔8小时
     */
    private static final long AB_REQUEST_INTERVAL = TimeUnit.HOURS.toMillis(8);

    /**
     * Stops this instance from registering the repeating alarm twice.
     */
    private boolean mHasInitAlarmTask;

    /**
     * 上次请求AB的时间戳
     */
    private long mLastRequestTime;
    /**
     * 防止重复请求
     */
    private volatile IAbHelper.IAbHandler mRequestingAb;
    /**
     * ab配置
     */
    private volatile AbProperties mAbProperties;

    public AbConfig() {
        super(PREFIX);
    }

    @Override
    public void setup(Context context, Configs configs, BasePref pref) {
        // super.setup must run before initAbConfigAlarm, which uses mContext and mPref.
        super.setup(context, configs, pref);
        // 初始化alarm
        initAbConfigAlarm();
    }

    private static final long REQUEST_DELAY = TimeUnit.MINUTES.toMillis(1);

    /**
     * 设置定时拉取AB设置
     * <p>
     * 网络恢复时尝试请求，并按8小时的间隔定时请求
     */
    private void initAbConfigAlarm() {
        LogUtils.d(TAG, "initAbConfigAlarm: ");

        // On each reconnect, asks the AbConfig held by Configs to prepare; the usual throttles in
        // prepare still apply.
        new NetworkReceiver() {

            @Override
            public void onNetworkState(Context context, boolean connected) {
                super.onNetworkState(context, connected);
                if (connected) {
                    Configs.getInstance(AbConfig.this.mContext).getAbConfig().prepare(false);
                }
            }
        }.register(mContext);

        long nextRequestDelay;
        long lastTime = getSavedTimestamp();
        long currentTime = System.currentTimeMillis();
        // The step sets the first alarm delay. If the last save was 3 hours ago, the step is 3h
        // and the delay is 5h. With no saved timestamp, the stored -1 makes the step exceed 8h, so
        // the delay is the full 8h.
        long step = currentTime - lastTime;
        if (step > AB_REQUEST_INTERVAL) {
            nextRequestDelay = AB_REQUEST_INTERVAL;
            prepare(false);
        } else {
            nextRequestDelay = AB_REQUEST_INTERVAL - step;
            prepare(false);
        }

        LogUtils.i(TAG, "请求时机：上次：" + lastTime + ",当前：" + currentTime + "，间隔：" + step);

        if (!mHasInitAlarmTask) {
            // 初始化AB请求的定时任务
            LogUtils.i(TAG, "闹钟初始化操作");
            // Alarm id 17 repeats every 8 hours after nextRequestDelay; the listener ignores any
            // other id.
            AlarmProxy.getAlarm(mContext).alarmRepeat(
                    17, nextRequestDelay, AB_REQUEST_INTERVAL,
                    true, new CustomAlarm.OnAlarmListener() {
                        @Override
                        public void onAlarm(int alarmId) {
                            if (alarmId == 17) {
                                prepare(false);
                            }
                        }
                    });
            mHasInitAlarmTask = true;
        }
    }

    /**
     * isForce skips both time throttles but not the network check or the in-flight check. For
     * example, if the last success was 7 hours ago, a non-forced call is rejected, while a forced
     * call is sent if no request is running.
     */
    public void prepare(boolean isForce) {
        if (!NetUtil.isNetWorkAvailable(mContext)) {
            LogUtils.d(TAG, "prepare: 当前网络状态不良，不发起ab请求");
            return;
        }
        long currentTime = System.currentTimeMillis();
        long lastSuccessTime = getSavedTimestamp();
        if (!isForce) {
            // 如果当前距离上次成功请求间隔时间内小于AB间隔，则屏蔽此次请求
            if ((currentTime - lastSuccessTime) < AB_REQUEST_INTERVAL) {
                LogUtils.d(TAG, "prepare: 距离上次成功请求未超过8个小时，屏蔽请求");
                return;
            }
            // 避免AB频发请求，做一层间隔屏蔽，1分钟内不做请求
            boolean abShield = (currentTime - mLastRequestTime) < REQUEST_DELAY;
            if (abShield) {
                LogUtils.d(TAG, "prepare: 距离上次请求未超过1分钟，屏蔽频繁的请求");
                return;
            }
        }
        // mRequestingAb stays non-null while a request is running; both callbacks reset it so the
        // next prepare can start a new request.
        if (mRequestingAb == null) {
            LogUtils.d(TAG, "prepare: 发起 Ab 请求");
            // Recorded before the request starts, so a failed attempt still counts toward the
            // 1-minute throttle.
            mLastRequestTime = currentTime;
            mRequestingAb = AbHelper.getInstance().newHandler(mContext, AB_ID,
                    LuckyDogCore.getInstance().getParams(),
                    new IAbHelper.IAbListener() {
                        @Override
                        public void onFinish(String bid, String jsonStr) {
                            JSONObject json = JSON.parse(jsonStr);
                            // An unparsable body or a status other than 200 goes through
                            // onException, so mRequestingAb is cleared the same way as on a real
                            // exception.
                            if (json == null || json.optInt("status", -1) != 200) {
                                LogUtils.d(TAG, "onFinish: 下发的 jsonStr 为空或者 null，或者其返回码不为 200，判定成失败，原始数据：", jsonStr);
                                onException(AB_ID, 0);
                                return;
                            }
                            LogUtils.d(TAG, "onFinish: 成功获取 ab：", bid, " jsonStr=", jsonStr);
                            // 解析数据
                            AbProperties p = parseAB(json);
                            // When parsing yields nothing, nothing is saved and the timestamp
                            // stays old, so the next prepare after the 1-minute throttle tries
                            // again.
                            if (p != null) {
                                saveProperties(p);
                            }
                            mRequestingAb = null;
                        }


                        @Override
                        public void onException(String bid, int reason) {
                            LogUtils.d(TAG, "onException: 请求ab发生异常:bid = " + bid
                                    + ", reason=" + reason);
                            mRequestingAb = null;
                        }
                    });
            mRequestingAb.start();
        } else {
            LogUtils.d(TAG, "prepare: 当前正在请求ab，忽略此次操作");
        }
    }

    @NonNull
    public AbProperties getProperties() {
        // Double-checked lazy load: the preference string is parsed once. A missing or unparsable
        // string falls back to DEF_PROPERTIES, so callers always get an object.
        if (mAbProperties == null) {
            synchronized (this) {
                if (mAbProperties == null) {
                    String jsonStr = mPref.getString(KEY_AB_JSON, null);
                    LogUtils.d(TAG, "getProperties: 读取的 Ab json Str = ", jsonStr);
                    if (!TextUtils.isEmpty(jsonStr)) {
                        try {
                            mAbProperties = AbProperties.from(jsonStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.d(TAG, "getProperties: ", e);
                        }
                    }
                    LogUtils.d(TAG, "getProperties: 执行反序列化成功,abP = ", mAbProperties);
                    if (mAbProperties == null) {
                        mAbProperties = AbProperties.DEF_PROPERTIES;
                    }
                }
            }
        }
        return mAbProperties;
    }

    /**
     * 获取保存AB开关时间
     */
    private long getSavedTimestamp() {
        // -1 means never saved; current time minus -1 is larger than 8 hours, so the first request
        // is not throttled.
        return mPref.getLong(KEY_SAVED_TIMESTAMP, -1);
    }

    /**
     * Memory is updated under the same lock that getProperties uses, then the raw cfgs item is
     * persisted, which getProperties later parses back with AbProperties.from.
     */
    private void saveProperties(@NonNull AbProperties abP) {
        synchronized (this) {
            LogUtils.d(TAG, "saveProperties: 服务器更新了 Ab");
            mAbProperties = abP;
        }

        mPref.putString(KEY_AB_JSON, abP.getJson().toString());
        mPref.putLong(KEY_SAVED_TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * 解析接口返回的json
     */
    @Nullable
    private AbProperties parseAB(JSONObject json) {
        // Reads datas.infos.cfgs[0]. If any level is missing, the result is null; an exception
        // while mapping is logged and also gives null.
        AbProperties p = null;
        if (json != null) {
            try {
                LogUtils.d(TAG, "json = " + json.toString());
                JSONObject data = json.optJSONObject("datas");
                JSONObject info = data != null ? data.optJSONObject("infos") : null;
                JSONArray cfgs = info != null ? info.optJSONArray("cfgs") : null;
                JSONObject item = cfgs != null ? cfgs.optJSONObject(0) : null;
                if (item != null) {
                    p = AbProperties.from(item);
                }
            } catch (Throwable t) {
                LogUtils.d(TAG, "parseAB: 解析参数时抛出异常：" + t);
            }
        }
        return p;
    }
}

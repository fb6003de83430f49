/*
 * Holds the integration settings that the host passes to LuckyDogSdk.setup. Gson writes them to
 * JSON and from reads them back, so they can travel to the service as a string. Every setter
 * returns this for chaining; only setApiKey and setApiSecret validate their input. The Env
 * overrides expose the same fields to the framework, and two of them are derived rather than
 * stored.
 */
package com.cs.bd.luckydog.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cs.bd.luckydog.core.util.LogUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import flow.frame.lib.Env;
import flow.frame.util.JSON;
import flow.frame.util.JSONBean;

public class Params extends JSONBean implements Env {

    public static final String TAG = "Params";
    /**
     * Returned by getIntegrationPrefix; as a static field it is not part of the Gson JSON.
     */
    static final String DEF_SDK_INTEGRATION_PREFIX = "client_sdk";
    @SerializedName("mApiKey")
    private String mApiKey;
    @SerializedName("mApiSecret")
    private String mApiSecret;
    /**
     * 基础渠道
     */
    @SerializedName("mCid")
    private String mCid;
    /**
     * 渠道号
     */
    @SerializedName("mChannel")
    private int mChannel;
    /**
     * 统计渠道号
     */
    @SerializedName("mDataChannel")
    private String mDataChannel;
    /**
     * 105统计产品ID
     */
    @SerializedName("m105StatisticsProductId")
    private int m105StatisticsProductId;
    /**
     * buychannel
     */
    @SerializedName("mBuyChannel")
    private String mBuyChannel;
    /**
     * 安装时间
     */
    @SerializedName("mInstallTimestamp")
    private long mInstallTimestamp;
    /**
     * 来源UserFrom
     */
    @SerializedName("mUserFrom")
    private Integer mUserFrom;
    /**
     * 是否测试服
     */
    @SerializedName("mTestServer")
    private boolean mTestServer;
    /**
     * 是否启用日志
     */
    @SerializedName("mLogEnable")
    private boolean mLogEnable;
    /**
     * 宿主插件包名，本包名作为宿主（任务所属）的唯一识别
     */
    @SerializedName("mPluginPackage")
    private String mPluginPackage;
    /**
     * 插件VersionCode，插件包名作为宿主（任务所属）的版本识别
     */
    @SerializedName("mPluginVersion")
    private int mPluginVersion;
    @SerializedName("mIsBubbleDragon")
    private boolean mIsBubbleDragon;
    /**
     * key用于日志上传
     */
    @SerializedName("mApiKeyForUpload")
    private String mApiKeyForUpload;
    /**
     * secret用于日志上传
     */
    @SerializedName("mApiSecretForUpload")
    private String mApiSecretForUpload;
    @SerializedName("mHelpInit")
    private boolean mHelpInit;

    /**
     * Returns null for null or empty input and for malformed JSON; a syntax error is logged, not
     * thrown. Keys missing from the JSON leave Java defaults, such as 0 for mChannel and null for
     * mUserFrom.
     */
    @Nullable
    public static Params from(@Nullable String json) {
        Params result = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                result = JSON.from(json, Params.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LogUtils.d(TAG, "from: ", e);
            }
        }

        return result;
    }

    @NonNull
    public static String getIntegrationPrefix() {
        return DEF_SDK_INTEGRATION_PREFIX;
    }

    public String getApiKey() {
        return mApiKey;
    }

    /**
     * Rejects null or empty input with IllegalStateException before storing it; a Params parsed by
     * from does not go through this check.
     */
    public Params setApiKey(String apiKey) {
        if (TextUtils.isEmpty(apiKey)) {
            throw new IllegalStateException("ApiKey 不能为空");
        }
        mApiKey = apiKey;
        return this;
    }

    public String getApiSecret() {
        return mApiSecret;
    }

    /**
     * Same rule as setApiKey: null or empty input throws, and the old value is kept.
     */
    public Params setApiSecret(String apiSecret) {
        if (TextUtils.isEmpty(apiSecret)) {
            throw new IllegalStateException("ApiSecret 不能为空");
        }
        mApiSecret = apiSecret;
        return this;
    }

    @Override
    public String getCID() {
        return mCid;
    }

    public Params setCid(String cid) {
        mCid = cid;
        return this;
    }

    @Override
    public int getChannel() {
        return mChannel;
    }

    public Params setChannel(int channel) {
        mChannel = channel;
        return this;
    }

    @Override
    public String getDataChannel() {
        return mDataChannel;
    }

    public Params setDataChannel(String dataChannel) {
        mDataChannel = dataChannel;
        return this;
    }

    @Override
    public int get105StatisticsProductId() {
        return m105StatisticsProductId;
    }

    public Params set105StatisticsProductId(int m105StatisticsProductId) {
        this.m105StatisticsProductId = m105StatisticsProductId;
        return this;
    }

    @Override
    public String getClientBuychannel() {
        return mBuyChannel;
    }

    public Params setBuyChannel(String buyChannel) {
        mBuyChannel = buyChannel;
        return this;
    }

    @Override
    public long getInstallTimestamp() {
        return mInstallTimestamp;
    }

    public Params setInstallTimestamp(long installTimestamp) {
        mInstallTimestamp = installTimestamp;
        return this;
    }

    /**
     * Boxed, so null can mean no value, unlike the int fields, which default to 0.
     */
    @Override
    public Integer getUserFrom() {
        return mUserFrom;
    }

    public Params setUserFrom(Integer userFrom) {
        mUserFrom = userFrom;
        return this;
    }

    @Override
    public boolean isTestServer() {
        return mTestServer;
    }

    public Params setTestServer(boolean testServer) {
        mTestServer = testServer;
        return this;
    }

    /**
     * LuckyDogSdk.setup reads this first, so the log switch is set before anything else is logged.
     */
    public boolean isLogEnable() {
        return mLogEnable;
    }

    public Params setLogEnable(boolean logEnable) {
        mLogEnable = logEnable;
        return this;
    }

    @Override
    public String getPluginPackage() {
        return mPluginPackage;
    }

    public Params setPluginPackage(String pluginPackage) {
        mPluginPackage = pluginPackage;
        return this;
    }

    @Override
    public int getPluginVersionCode() {
        return mPluginVersion;
    }

    public Params setPluginVersionCode(int pluginVersion) {
        mPluginVersion = pluginVersion;
        return this;
    }

    /**
     * Always false; no field backs it, so it is never carried in the JSON.
     */
    @Override
    public boolean isUpgradeUser() {
        return false;
    }

    public boolean isBubbleDragon() {
        return mIsBubbleDragon;
    }

    public Params setIsBubbleDragon(boolean isBubbleDragon) {
        mIsBubbleDragon = isBubbleDragon;
        return this;
    }

    public String getApiKeyForUpload() {
        return mApiKeyForUpload;
    }

    /**
     * No emptiness check here, unlike setApiKey, so null or empty upload keys are stored as given.
     */
    public Params setApiKeyForUpload(String apiKeyForUpload) {
        mApiKeyForUpload = apiKeyForUpload;
        return this;
    }

    public String getApiSecretForUpload() {
        return mApiSecretForUpload;
    }

    public Params setApiSecretForUpload(String apiSecretForUpload) {
        mApiSecretForUpload = apiSecretForUpload;
        return this;
    }

    public boolean isHelpInit() {
        return mHelpInit;
    }

    public Params setHelpInit(boolean helpInit) {
        mHelpInit = helpInit;
        return this;
    }

    /**
     * Derived from mPluginPackage: any non-empty package name means plugin integration, so setting
     * null or an empty string turns it off.
     */
    @Override
    public boolean isPluginIntegration() {
        return !TextUtils.isEmpty(mPluginPackage);
    }

}

/*
 * Builds the device description sent with requests, filled from the stored server device id, the
 * default locale and time zone, Build fields, SDK params and the app's package. newInstance
 * gathers all values at once, while the chained setters let a caller override single fields. The
 * SerializedName keys set the JSON names used by Gson.
 */
package com.cs.bd.luckydog.core.http.api;

import android.content.Context;
import android.os.Build;

import com.cs.bd.commerce.util.AppUtils;
import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.google.gson.annotations.SerializedName;

import flow.frame.util.DataUtil;
import flow.frame.util.DeviceUtils;
import flow.frame.util.JSONBean;

import java.util.Locale;
import java.util.TimeZone;

public class Device extends JSONBean {

    /**
     * Gson writes fields under these snake_case keys, so renaming a Java field does not change the
     * JSON.
     */
    @SerializedName("did") private String did;
    @SerializedName("lang") private String lang;
    @SerializedName("country") private String country;
    @SerializedName("country_from_sim") private String country_from_sim;
    @SerializedName("net_type") private String net_type;
    @SerializedName("channel") private String channel;
    @SerializedName("phone_model") private String phone_model;
    @SerializedName("app_version_number") private int app_version_number;
    @SerializedName("system_version_name") private String system_version_name;
    @SerializedName("sdk_version_number") private int sdk_version_number;
    @SerializedName("sdk_version_name") private String sdk_version_name;
    @SerializedName("user_type") private String user_type;
    @SerializedName("time_zone") private String time_zone;
    @SerializedName("cpu_abi") private String cpu_abi;
    @SerializedName("package_name") private String packageName;

    public static Device newInstance(Context c) {
        Device ret = new Device();

        ret.did = Configs.getInstance(c).getCtrlConfig().getServerDid();
        // Language is forced to lower case and country to upper case, e.g. "en" and "US".
        ret.lang = Locale.getDefault().getLanguage().toLowerCase();
        ret.country = Locale.getDefault().getCountry().toUpperCase();
        ret.country_from_sim = DeviceUtils.getCountryFromSim(c);
        ret.net_type = DeviceUtils.getNetworkState(c);
        ret.channel = String.valueOf(LuckyDogCore.getInstance().getParams().getChannel());
        ret.phone_model = Build.MODEL;
        ret.app_version_number = AppUtils.getAppVersionCode(c.getApplicationContext());
        ret.system_version_name = Build.VERSION.RELEASE;
        // CPU_ABI reports only the primary ABI.
        ret.cpu_abi = Build.CPU_ABI;
        ret.sdk_version_number = mapVersionCode();
        Integer userFrom = LuckyDogCore.getInstance().getParams().getUserFrom();
        // With no user source set, user_type stays null.
        ret.user_type = userFrom != null ? userFrom.toString() : null;
        // Asks for the short daylight-saving name whether or not daylight time is in effect now.
        ret.time_zone = TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT);
        ret.packageName = c.getPackageName();

        // The name and the number from mapVersionCode come from the same version text, so both
        // must change together.
        ret.sdk_version_name = "2.6.0";
        return ret;
    }

    /**
     * Turns a dotted version into one number as major*1000 + minor*10 + patch: "2.6.0" gives 2000
     * + 60 + 0 = 2060. Only two or three parts are accepted; anything else throws
     * IllegalStateException. A two-part version reads the patch through DataUtil with 0 as the
     * fallback. Distinct results need a minor below 100 and a patch below 10.
     */
    private static int mapVersionCode() {
        int ret = 0;

        String[] values = "2.6.0".split("\\.");
        final int len = DataUtil.getSize(values);
        if (2 > len || len > 3) {
            throw new IllegalStateException();
        }

        ret += DataUtil.parseInt(values[0]) * 1000;
        ret += DataUtil.parseInt(values[1]) * 10;
        ret += DataUtil.parseInt(DataUtil.get(values, 2), 0);

        return ret;
    }

    /**
     * Each setter returns this so overrides can be chained after newInstance.
     */
    public Device setDid(String did) {
        this.did = did;
        return this;
    }

    public String getDid() {
        return did;
    }

    public Device setLang(String lang) {
        this.lang = lang;
        return this;
    }

    public String getLang() {
        return lang;
    }

    public Device setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Sets the SIM-derived country, not the locale country.
     */
    public Device setCountryFromSim(String country) {
        this.country_from_sim = country;
        return this;
    }

    public String getCountryFromSim() {
        return country_from_sim;
    }

    public Device setNetType(String net_type) {
        this.net_type = net_type;
        return this;
    }

    public String getNetType() {
        return net_type;
    }

    public Device setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public Device setPhoneModel(String phone_model) {
        this.phone_model = phone_model;
        return this;
    }

    public String getPhoneModel() {
        return phone_model;
    }

    public Device setAppVersionNumber(int app_version_number) {
        this.app_version_number = app_version_number;
        return this;
    }

    public int getAppVersionNumber() {
        return app_version_number;
    }

    /**
     * Holds Build.VERSION.RELEASE in newInstance, the Android release string rather than the SDK
     * level.
     */
    public Device setSystemVersionName(String system_version_name) {
        this.system_version_name = system_version_name;
        return this;
    }

    public String getSystemVersionName() {
        return system_version_name;
    }

    public Device setCpuAbi(String cpu_abi) {
        this.cpu_abi = cpu_abi;
        return this;
    }

    public String getCpuAbi() {
        return cpu_abi;
    }

    public Device setSdkVersionNumber(int sdk_version_number) {
        this.sdk_version_number = sdk_version_number;
        return this;
    }

    public int getSdkVersionNumber() {
        return sdk_version_number;
    }

    public Device setUserType(String user_type) {
        this.user_type = user_type;
        return this;
    }

    public String getUserType() {
        return user_type;
    }

    public Device setTimeZone(String time_zone) {
        this.time_zone = time_zone;
        return this;
    }

    public String getTimeZone() {
        return time_zone;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Overrides the package name taken from the context in newInstance.
     */
    public Device setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getSdkVersionName() {
        return sdk_version_name;
    }

    /**
     * Overriding this alone leaves sdk_version_number still derived from the built-in version
     * text.
     */
    public Device setSdkVersionName(String sdk_version_name) {
        this.sdk_version_name = sdk_version_name;
        return this;
    }
}

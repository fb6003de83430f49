/*
 * Holds one A/B config item. The from methods fill the annotated fields from JSON and also keep
 * the raw JSONObject. That raw object is what AbConfig persists and what getSlotStyle reads
 * per-slot values from. DEF_PROPERTIES is an instance with every field at its default and an empty
 * raw object.
 */
package com.cs.bd.luckydog.core.helper.config;

import com.cs.bd.luckydog.core.util.LogUtils;
import com.google.gson.annotations.SerializedName;

import flow.frame.util.JSON;
import flow.frame.util.JSONBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AbProperties extends JSONBean {
    public static final String TAG = "AbProperties";

    /**
     * setEmpty gives the default an empty raw object, so getJson is non-null and getSlotStyle
     * returns 0 for every slot.
     */
    static final AbProperties DEF_PROPERTIES = new AbProperties().setEmpty();

    /**
     * 返回插屏页面的控制
     * 1、返回主页
     * 2、返回详情页
     */
    public static final String RETURN_TO_CLIENT = "1";
    public static final String RETURN_TO_DETAIL = "2";

    /**
     * 优先展示插屏
     */
    public static final String PRIORITY_SHOW_INTERSTITIAL = "1";
    /**
     * 优先展示激励视频
     */
    public static final String PRIORITY_SHOW_REWARD = "2";

    //===========Cp返回开关===============
    @SerializedName("return_close")
    private String returnClose;

    @SerializedName("ad_opportunity")
    private int adOpportunity;

    //===========默认的插屏广告模块与激励广告模块的显示策略===============
    @SerializedName("style_priority")
    private String stylePriority;

    //===========备注================
    @SerializedName("remark")
    private String remark;

    public int getAdOpportunity() {
        return adOpportunity;
    }

    public AbProperties setAdOpportunity(int adOpportunity) {
        this.adOpportunity = adOpportunity;
        return this;
    }

    public String getReturnClose() {
        return returnClose;
    }

    public AbProperties setReturnClose(String returnClose) {
        this.returnClose = returnClose;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public AbProperties setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * True only when return_close is exactly "2"; null or any other value gives false.
     */
    public boolean isReturnToDetail() {
        String mode = returnClose;
        return RETURN_TO_DETAIL.equals(mode);
    }

    public boolean isRewardAdPriorityShow() {
        return RETURN_TO_DETAIL.equals(stylePriority);
    }

    public boolean isInterstitialAdPriorityShow() {
        return RETURN_TO_CLIENT.equals(stylePriority);
    }

    private AbProperties setEmpty() {
        json = new JSONObject();
        return this;
    }

    /**
     * Raw JSON the bean was built from, assigned directly by from and setEmpty.
     */
    private transient JSONObject json;

    public JSONObject getJson() {
        return json;
    }

    public static AbProperties from(String jsonStr) throws Exception {
        JSONObject json = new JSONObject(jsonStr);
        return from(json);
    }

    /**
     * Maps the fields with JSON.from and then keeps the same object, so keys that have no matching
     * field, such as the scene entries, stay readable.
     */
    public static AbProperties from(JSONObject json) throws Exception {
        AbProperties abCtrl = JSON.from(json, AbProperties.class);
        abCtrl.json = json;
        return abCtrl;
    }

    private static final String KEY_SLOT_STYLE_PREFIX = "scene";

    /**
     * The key is "scene" followed by the slot number, so slot 3 reads "scene3". A missing key, or
     * a value that getInt cannot read as an int, gives 0.
     */
    public int getSlotStyle(int slot) {
        String key = KEY_SLOT_STYLE_PREFIX + slot;
        Integer value = null;
        try {
            if (json.has(key)) {
                value = json.getInt(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "getSlotStyle: ", e);
        }
        return value != null ? value : 0;
    }

}

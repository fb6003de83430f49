/*
 * Bundles one successfully loaded ad: the requester that loaded it, the ad object, the option that
 * matched it, the ad item and the load timing. It reports shows and clicks for that item through
 * AdHelper, hands destruction back to the matched option, and carries labels owned by the caller.
 * A copy made with the one-argument constructor takes every field from its source and links back
 * to it through mFrom.
 */
package flow.frame.ad.requester;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.ad.opt.AbsAdOpt;
import flow.frame.lib.AdHelper;
import flow.frame.lib.IAdHelper;
import flow.frame.util.DataUtil;
import flow.frame.util.FlowLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 已经成功加载的广告数据
 */
public class LoadedAd {
    /**
     * 创建当前广告加载的请求器
     */
    public final AdRequester host;
    /**
     * 当前加载到的广告对象
     */
    @NonNull
    public final Object adObj;
    /**
     * 当前广告对应的配置项
     */
    @NonNull
    public final AbsAdOpt opt;
    /**
     * 当前广告对应的数据项
     */
    @NonNull
    public final IAdHelper.IAdItem adItem;
    /**
     * 加载成功的时间戳
     */
    public final long loadedTimestamp;
    /**
     * 从请求广告加载，到加载成功，一共花费了多少毫秒
     */
    public final long usedMilliseconds;
    /**
     * 本次加载成功的广告是来自哪个广告，即用于同一个广告二次获取使用
     */
    public final LoadedAd mFrom;
    /**
     * 自定义标签，使用方可以使用这个来保存该广告的一些相关数据，但如果能设计属于自己的 Wrapper 类型传入
     * 更加能满足需求，本标签只能做一些简单数据处理
     */
    public Object mLabel;
    /**
     * 自定义标签，使用方可以使用这个来保存该广告的一些相关数据，但如果能设计属于自己的 Wrapper 类型传入
     * 更加能满足需求，本标签只能做一些简单数据处理
     */
    private Map<String, Object> mLabels;
    
    /**
     * A copy keeps the source's load timestamp and duration instead of taking new ones. It records
     * the source as mFrom, so a second use of the same ad can be traced back to the first load.
     */
    public LoadedAd(LoadedAd loadedAd) {
        this(loadedAd.host, loadedAd.adObj, loadedAd.opt, loadedAd.adItem, loadedAd.loadedTimestamp,
                loadedAd.usedMilliseconds, loadedAd);
    }
    
    public LoadedAd(AdRequester host, @NonNull Object adObj, @NonNull AbsAdOpt opt, @NonNull IAdHelper.IAdItem adItem,
                    long loadedTimestamp, long usedMilliseconds, @Nullable LoadedAd from) {
        this.host = host;
        this.adObj = adObj;
        this.opt = opt;
        this.adItem = adItem;
        this.loadedTimestamp = loadedTimestamp;
        this.usedMilliseconds = usedMilliseconds;
        mFrom = from;
    }
    
    public void uploadAdShow() {
        // Any Throwable from the reporting call is only logged, so a failed upload never reaches
        // the caller. The click upload below behaves the same way.
        try {
            // 做广告展示上传
            AdHelper.getInstance().uploadAdShow(host.getContext(), adItem);
            FlowLog.d(host.mTag, "uploadAdShow: 上传广告展示结束");
        } catch (Throwable e) {
            FlowLog.d(host.mTag, "uploadAdShow: 上传广告展示发生异常", e);
        }
    }
    
    public void uploadAdClicked() {
        try {
            // 上传点击
            AdHelper.getInstance().uploadAdClick(host.getContext(), adItem);
            FlowLog.d(host.mTag, "uploadAdClicked: 上传广告点击结束");
        } catch (Throwable e) {
            FlowLog.d(host.mTag, "onAdClicked: 上传广告点击发生异常", e);
        }
    }
    
    public void destroy() {
        // Release goes through the matched option, which is the same call LoadedState makes when
        // it stops.
        opt.destroy(host, adObj);
    }
    
    public LoadedAd setLabel(Object label) {
        this.mLabel = label;
        return this;
    }
    
    public Object getLabel() {
        return mLabel;
    }
    
    public LoadedAd setLabel(String key, Object label) {
        // The keyed label map stays null until the first keyed set creates it. Keys follow HashMap
        // rules, so setting an existing key replaces its value.
        if (mLabels == null) {
            mLabels = new HashMap<>();
        }
        mLabels.put(key, label);
        return this;
    }
    
    @Nullable
    public Object getLabel(String key) {
        return DataUtil.get(mLabels, key);
    }
}

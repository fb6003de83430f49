/*
 * Runs one ad request: on entry it prepares every configured option, merges their ad types into a
 * single loader and launches it through the requester. On success it times the request, reports it
 * to the hook and matches the ad object to an option. It then moves to LoadedState with a new
 * LoadedAd, or fails with -1 when no option matches or -2 when the option rejects the ad. Each
 * failure moves the requester to IdleState before listeners are told.
 */
package flow.frame.ad.requester;

import android.os.SystemClock;
import android.support.annotation.Nullable;

import flow.frame.ad.AdType;
import flow.frame.ad.opt.AbsAdOpt;
import flow.frame.lib.AdHelper;
import flow.frame.lib.AdHook;
import flow.frame.lib.IAdHelper;
import flow.frame.lib.IAdHook;
import flow.frame.util.FlowLog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 广告正在加载中
 */
public class LoadingState extends AdState {
    
    private long startRealLoadTimestamp;
    
    @Override
    public void onStart(@Nullable Object params) {
        super.onStart(params);
        FlowLog.d(mTag, "onStart: 开始加载广告");
        IAdHelper.IAdLoader loader = AdHelper.getInstance().newAdLoader(mAdRequester.mContext, mAdRequester.mEnv);
        // 建立广告加载列表
        Set<AdType> adTypes = new HashSet<>();
        for (AbsAdOpt adOpt : mAdRequester.mAdOpts) {
            // An option that throws while preparing or listing its types adds no types, and the
            // remaining options still load.
            try {
                FlowLog.d(mTag, "onStart: 检查广告可用性：", adOpt.getTag());
                adOpt.prepare(mAdRequester, loader);
                Collections.addAll(adTypes, adOpt.getAdTypes());
            } catch (Throwable e) {
                FlowLog.d(mTag, "onStart: 尝试添加adOpt:", adOpt.getTag(), "时发生异常，移除本广告类型加载:" + e);
            }
        }
        loader.setAdId(mAdRequester.mAdId);
        loader.setAdTypes(adTypes.toArray(new AdType[0]));
        // Elapsed realtime is monotonic, so the measured duration is unaffected by wall-clock
        // changes. For example, a start at 10000 and a finish at 12350 give 2350 ms.
        startRealLoadTimestamp = SystemClock.elapsedRealtime();
        FlowLog.d(mTag, "onStart: 开始请求广告");
        mAdRequester.launchLoader(loader);
    }
    
    @Override
    void onAdInfoFinish(IAdHelper.IAdItem adItem) {
        super.onAdInfoFinish(adItem);
        Object adObject = adItem.getAdObject();
        long usedMilliseconds = SystemClock.elapsedRealtime() - startRealLoadTimestamp;
        FlowLog.d(mTag, "onAdInfoFinish: 加载到的广告对象=" + adObject);
        FlowLog.d(mTag, "onAdInfoFinish: 加载耗时毫秒数：" + usedMilliseconds);
        // Starts from the empty hook so that the load is still reported when no hook
        // implementation exists.
        IAdHook adHook = IAdHook.EMPTY;
        try {
            adHook = AdHook.getInstance();
        } catch (Throwable e) {
            FlowLog.e(mTag, "onAdInfoFinish: 当前运行环境不存在 AdHook 实现类，使用空实现替代", e);
        }
        // 广告 Hook
        adHook.onAdLoaded(mAdRequester.getContext(), mAdRequester.getAdId(), usedMilliseconds);
        // 获取当前广告对应的 opt
        AbsAdOpt handledOpt = mAdRequester.findOpt(adObject);
        if (handledOpt == null) {
            FlowLog.d(mTag, "onAdInfoFinish: 加载结束时无法找到可以匹配的 opt，判定为加载失败");
            onAdFail(-1);
        } else if (!handledOpt.canUse(adObject, mAdRequester)) {
            FlowLog.v(mTag, "onAdInfoFinish: 成功获取到匹配的 opt，但是无法使用本广告");
            // The rejected ad object is destroyed here because no LoadedAd will own it.
            handledOpt.destroy(mAdRequester, adObject);
            onAdFail(-2);
        } else {
            FlowLog.d(mTag, "onAdInfoFinish: 匹配 opt:" + handledOpt.getTag() + ", 类路径：" + handledOpt);
            LoadedAd loadedAd = new LoadedAd(mAdRequester, adObject, handledOpt, adItem,
                    System.currentTimeMillis(), usedMilliseconds, null);
            FlowLog.d(mTag, "onAdInfoFinish-> 加载到adObject" + adObject);
            moveTo(LoadedState.class, loadedAd);
        }
    }
    
    @Override
    void onAdFail(int statusCode) {
        super.onAdFail(statusCode);
        moveTo(IdleState.class);
        mAdRequester.performAdFailed(statusCode);
    }
}

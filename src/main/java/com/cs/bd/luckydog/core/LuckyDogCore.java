/*
 * Implements the SDK facade as a lazily created, process-wide singleton. init or tryAutoSetup
 * records the application and host context, and setup then validates and stores the parameters.
 * setup also runs the statistics and ad helper init when the params ask for it, saves the params
 * to the control config, starts the slot and custom-event loads and registers an activity
 * listener. Every screen or data method first checks isSetup, which only tests whether params were
 * stored. Without params, screens fall back to prepare, the sync getters throw, and the slot and
 * event queries return a disabled or failed result. The async variants wrap the sync ones in a
 * Task.
 */
package com.cs.bd.luckydog.core;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.cs.bd.commerce.util.DrawUtils;
import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;
import com.cs.bd.luckydog.core.activity.cashout.CashOutActivity;
import com.cs.bd.luckydog.core.activity.detail.DetailActivity;
import com.cs.bd.luckydog.core.activity.giftcard.GiftCardActivity;
import com.cs.bd.luckydog.core.activity.slot.SlotActivity;
import com.cs.bd.luckydog.core.activity.slot.strategy.SlotViewStrategies;
import com.cs.bd.luckydog.core.ad.AdPool;
import com.cs.bd.luckydog.core.helper.ActivityLifeReceiver;
import com.cs.bd.luckydog.core.helper.SlotHelper;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.helper.event.CustomEventHelper;
import com.cs.bd.luckydog.core.helper.event.CustomEventResult;
import com.cs.bd.luckydog.core.http.api.CurrencyAction;
import com.cs.bd.luckydog.core.http.api.UserInfoActionV2;
import com.cs.bd.luckydog.core.http.bean.Currency;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.http.bean.WinAward;
import com.cs.bd.luckydog.core.util.ActivityListenerImpl;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.cs.bd.luckydog.core.util.Utils;

import flow.frame.async.CoreTask;
import flow.frame.async.Task;
import flow.frame.lib.AdHelper;
import flow.frame.lib.StatisticHelper;
import flow.frame.util.DataUtil;

import java.util.concurrent.Callable;

public class LuckyDogCore implements ILuckyDogSdk {
   public static final String TAG = "LuckyDogCore";
   /**
    * Volatile, so the double-checked locking in getInstance hands other threads a fully
    * constructed object.
    */
   private static volatile LuckyDogCore instance = null;
   private Application mApp;
   private Context mHostContext;
   /**
    * Null until setup runs. Its presence is the only setup and readiness test used anywhere in
    * this class.
    */
   private volatile Params mParams;
   /**
    * Only stored and returned through getFromInfoFlow; no other code in this class reads it.
    */
   private volatile boolean mIsFromInfoFlow;
   /**
    * Filled by the first setup call, so the activity-lifecycle listener is injected only once,
    * however often setup runs.
    */
   private volatile ActivityListenerImpl mActivityListener;
   /**
    * Marks that the statistics and ad helper init has run at least once. After that, it repeats
    * only while StatisticHelper reports isAvailable as true.
    */
   private volatile boolean mOnceHelpInit;

   /**
    * The outer test skips the lock once the instance exists. The inner test stops two racing
    * threads from each creating an instance.
    */
   public static LuckyDogCore getInstance() {
      if(instance == null) {
         synchronized(LuckyDogCore.class) {
            if(instance == null) {
               instance = new LuckyDogCore();
            }
         }
      }

      return instance;
   }

   public Application getApp() {
      return this.mApp;
   }

   public Context getHostContext() {
      return this.mHostContext;
   }

   private LuckyDogCore() {
   }

   /**
    * mHostContext must be set before setup, because every config, helper and activity call in this
    * class goes through it. Density is reset against the host context first.
    */
   public void init(Application app, Context hostContext, @NonNull Params params) {
      this.mApp = app;
      this.mHostContext = hostContext;
      DrawUtils.resetDensity(this.mHostContext);
      this.setup(params);
   }

   public Params getParams() {
    return mParams;
   }

   @Override
   public synchronized void setup(@NonNull Params params) {
      this.verifyParams(params);
      // isFirstInit is taken before mParams is assigned, since isSetup reads it; the AB prepare
      // receives its negation.
      boolean isFirstInit = !this.isSetup();
      this.mParams = params;
      LogUtils.setEnable(params.isLogEnable());
      this.ensureStatisticSdk(params);
      LogUtils.d(TAG, "setup: 初始化参数：", params);
      // tryAutoSetup later reads saved params back from this same control config, so a process can
      // be set up again without the host passing params.
      Configs.getInstance(this.mHostContext).getCtrlConfig().saveInitParams(params);
      Configs.getInstance(this.mHostContext).getCtrlConfig().getFirstSetupClientVersion();
      this.prepare();
      Configs.getInstance(this.mHostContext).getAbConfig().prepare(!isFirstInit);
      AdPool.getInstance().prepareAll();
      if(this.mActivityListener == null) {
         LogUtils.d(TAG, "setup: LuckySdkCore注册Activity监听");
         this.mActivityListener = ActivityLifeReceiver.inject(this.mApp, false);
      }

   }

   /**
    * Only logs: setup carries on even when the upload key or secret is empty or null.
    */
   private void verifyParams(Params params) {
      String uploadApiKey = params.getApiKeyForUpload();
      String uploadApiSecret = params.getApiSecretForUpload();
      if(TextUtils.isEmpty(uploadApiKey) || TextUtils.isEmpty(uploadApiSecret)) {
         // Flood the error log so a missing upload key/secret can't be overlooked
         for(int i = 0; i < 200; ++i) {
            Log.e(TAG, "verifyParams: 【ApiKeyForUpload 和 ApiSecretForUpload 都不能为空！！！！！】============================================");
         }
      }

   }

   /**
    * Public re-entry for the helper init. It does nothing until setup has stored params.
    */
   public void ensureStatisticSdk() {
      if(this.mParams != null) {
         this.ensureStatisticSdk(this.mParams);
      }

   }

   private void ensureStatisticSdk(final Params params) {
      boolean needHelpInit = StatisticHelper.getInstance(this.mHostContext).isAvailable(this.mHostContext);
      // Runs only when the params ask for helper init, and then either the first time or whenever
      // isAvailable is true. For example, after one run with isAvailable false, later calls skip
      // it.
      if(params.isHelpInit() && (needHelpInit || !this.mOnceHelpInit)) {
         this.mOnceHelpInit = true;
         LogUtils.d(TAG, "ensureStatisticSdk: 辅助初始化统计 SDK 和广告 SDK=======================================");
         LogUtils.d(TAG, "ensureStatisticSdk: 辅助初始化统计 SDK 和广告 SDK=======================================");
         LogUtils.d(TAG, "ensureStatisticSdk: 辅助初始化统计 SDK 和广告 SDK=======================================");
         StatisticHelper.getInstance(this.mHostContext).autoInit(params);
         this.ensureAdSdk(params);
      }

   }

   // Tries the ad SDK init twice, then once more after a delay on the main thread
   private void ensureAdSdk(final Params params) {
      // Each failure is caught as Throwable, so an ad SDK error never escapes setup. The third
      // attempt is posted to the main thread 1000 ms later, and its failure is only logged.
      try {
         AdHelper.getInstance().autoInit(this.mHostContext, params);
      } catch (Throwable e) {
         LogUtils.e(TAG, "ensureAdSdk: 尝试自动初始化广告SDK发生异常，进行二次初始化", e);

         try {
            AdHelper.getInstance().autoInit(this.mHostContext, params);
         } catch (Throwable e1) {
            LogUtils.e(TAG, "ensureAdSdk: 二次初始化广告SDK发生异常，进行延迟初始化", e1);
            CustomThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
               public void run() {
                  try {
                     AdHelper.getInstance().autoInit(LuckyDogCore.this.mHostContext, params);
                  } catch (Throwable delayedError) {
                     LogUtils.e(TAG, "ensureAdSdk: 延迟初始化广告SDK依然异常，终止广告sdk初始化尝试", delayedError);
                  }

               }
            }, 1000L);
         }
      }

   }

   /**
    * If setup has already happened, mApp and mHostContext are left unchanged and true is returned.
    * Otherwise the result is true only when saved params were found and applied.
    */
   public boolean tryAutoSetup(Application app, Context hostContext) {
      if(!this.isSetup()) {
         this.mApp = app;
         this.mHostContext = hostContext;
         LogUtils.d(TAG, "tryAutoSetup: 尝试自动初始化礼品卡SDK");
         Params params = Configs.getInstance(this.mHostContext).getCtrlConfig().getSavedInitParams();
         if(params != null) {
            this.setup(params);
            LogUtils.d(TAG, "tryAutoSetup: 存在已保存初始化参数，自动初始化成功：", params);
         } else {
            LogUtils.d(TAG, "tryAutoSetup: 不存在已保存的初始化参数，判定为自动初始化失败");
         }
      }

      return this.isSetup();
   }

   public boolean isSetup() {
      return this.mParams != null;
   }

   /**
    * Gives the same answer as isSetup; no separate readiness state is kept.
    */
   public boolean isReady() {
      return this.isSetup();
   }

   /**
    * Starts the slot raffle load and the custom-event requester load. The open and show methods
    * call this again whenever they are used before setup.
    */
   public void prepare() {
      if(this.isSetup()) {
         SlotHelper.getInstance(this.mHostContext).get().load();
         CustomEventHelper.getInstance(this.mHostContext).getRequester().load();
      } else {
         LogUtils.d(TAG, "prepare: 尝试获取服务器时间但是此时 SDK 还未初始化");
      }

   }

   /**
    * Throws IllegalStateException for an unavailable possibility, so callers should check
    * isAvailable first. Before setup, it only calls prepare and opens nothing.
    */
   public void showSlot(@NonNull SlotPossibility slotPossibility) {
      if(this.isReady()) {
         LogUtils.d(TAG, "showSlot: 调用了 showSlot 接口");
         if(!slotPossibility.isAvailable()) {
            throw new IllegalStateException(slotPossibility + " is not available");
         }

         SlotActivity.startActivity(this.mHostContext, slotPossibility);
      } else {
         LogUtils.d(TAG, "showSlot: 尝试展示老虎机对话框，但是此时未获取到服务器时间");
         this.prepare();
      }

   }

   /**
    * Same pattern as the other open methods: start the activity from the host context once set up,
    * otherwise call prepare and show nothing.
    */
   public void openDetail() {
      if(this.isReady()) {
         LogUtils.d(TAG, "openDetail: 调用了 openDetail 接口");
         DetailActivity.startActivity(this.mHostContext);
      } else {
         LogUtils.d(TAG, "openDetail: 尝试展示详情页，但是此时未获取到服务器时间");
         this.prepare();
      }

   }

   public void openCashOut() {
      if(this.isReady()) {
         LogUtils.d(TAG, "openCashOut: 调用了 openCashOut 接口");
         CashOutActivity.startActivity(this.mHostContext);
      } else {
         LogUtils.d(TAG, "openCashOut: 尝试展示提现页，但是此时未获取到服务器时间");
         this.prepare();
      }

   }

   public void openGiftCard() {
      if(this.isReady()) {
         LogUtils.d(TAG, "openGiftCard: 调用了 openGiftCard 接口");
         GiftCardActivity.startActivity(this.mHostContext);
      } else {
         LogUtils.d(TAG, "openGiftCard: 尝试展示购物卡页，但是此时未获取到服务器时间");
         this.prepare();
      }

   }

   @NonNull
   public UserInfoV2 getCreditsSync() throws Exception {
      if(!this.isSetup()) {
         throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
      } else {
         return new UserInfoActionV2().proceed();
      }
   }

   // For client SDK integration the ad pool must be queried on the main thread
   private boolean hasCachedAd() throws Throwable {
      boolean hasAnyLoaded;
      if("client_sdk".equals(Params.getIntegrationPrefix())) {
         // A one-element array lets the callable leave a result that can be read after
         // runInMainThreadSync returns; the callable's return value itself is ignored.
         final boolean[] holder = new boolean[1];
         Utils.runInMainThreadSync(new Callable<Boolean>() {
            public Boolean call() throws Exception {
               LogUtils.d(TAG, "call: 在主线程中执行hasAnyLoaded");
               holder[0] = AdPool.getInstance().hasAnyLoaded();
               LogUtils.d(TAG, "call: 主线程中执行结果=" + holder[0]);
               return holder[0];
            }
         });
         LogUtils.d(TAG, "getSlotPossibilitySync: 获取当前是否缓存广告结束，hasCachedAd=", holder[0]);
         hasAnyLoaded = holder[0];
      } else {
         LogUtils.d(TAG, "hasCachedAd: 当前并非客户端SDK接入，直接同步处理");
         hasAnyLoaded = AdPool.getInstance().hasAnyLoaded();
      }

      return hasAnyLoaded;
   }

   /**
    * The checks run in order, and the first one that fails yields DISABLE with a reason: setup,
    * then slot style, cached raffle data, first-award support, today's count against the event
    * limit, and finally the ad requirement.
    */
   public SlotPossibility getSlotPossibilitySync(int scene) {
      SlotPossibility possibility;
      if(!this.isSetup()) {
         possibility = new SlotPossibility(scene, SlotViewStrategies.DISABLE, "LuckyDogSdk has not been setup");
      } else if(!this.isReady()) {
         possibility = new SlotPossibility(scene, SlotViewStrategies.DISABLE, "Server time has not been proceed");
      } else {
         // A non-negative parsed value overrides the AB slot style for every scene. A negative
         // result falls back to the AB style for this scene.
         int style = DataUtil.parseInt(BuildConfig.FORCE_SLOT_STRATEGY, -1);
         if(style >= 0) {
            LogUtils.d(TAG, "getSlotPossibilitySync: 本地配置生效，强制设置 Slot strategy 为 ", style);
         } else {
            style = Configs.getInstance(this.mHostContext).getAbConfig().getProperties().getSlotStyle(scene);
         }

         SlotViewStrategies strategies = SlotViewStrategies.getSlotStrategy(style);
         if(!strategies.isAvailable()) {
            LogUtils.d(TAG, "startActivity: 场景：", scene, "已经被 Ab 禁用，无法展示");
            possibility = new SlotPossibility(scene, SlotViewStrategies.DISABLE, "Ab not received or has forbidden this entrance");
         } else {
            RaffleResp bean = SlotHelper.getInstance(this.mHostContext).get().get();
            Event slotEvent = null;
            if(bean != null) {
               slotEvent = bean.getFirstEvent();
            }

            if(bean != null && slotEvent != null) {
               // isSupport is false without a first award, so getFirstAward is only dereferenced
               // here when it exists.
               if(bean.isSupport() && bean.getFirstAward().isSupportSlot()) {
                  Integer eventId = null;
                  WinAward award = bean.getFirstAward();
                  if(award != null) {
                     eventId = award.getLottery_id();
                  }

                  if(eventId == null) {
                     possibility = new SlotPossibility(scene, SlotViewStrategies.DISABLE, "Received unsupported slot raffle result");
                  } else {
                     // Today's count is looked up by the server-mapped timestamp and the award's
                     // lottery id, and counts as 0 when no record exists. For example, a limit of
                     // 3 with a stored count of 3 gives DISABLE, while a count of 2 goes on to the
                     // ad check.
                     long serviceTimestamp = bean.mapNowTimestamp();
                     Pair<Long, Integer> todaySlotRecord = Configs.getInstance(this.mHostContext).getEarnConfig().getEventRecord(serviceTimestamp, eventId);
                     int todayCount = 0;
                     if(todaySlotRecord != null) {
                        todayCount = todaySlotRecord.second;
                     }

                     int limitation = slotEvent.getCountLimitation();
                     if(todayCount >= limitation) {
                        possibility = new SlotPossibility(scene, SlotViewStrategies.DISABLE, "Reached the limitation of slot today");
                     } else {
                        boolean abNeedAd;
                        // Only styles that reward after an ad check the ad cache, and needShowAd
                        // receives today's count. The scene is disabled when an ad is needed but
                        // none is cached, and also on any exception.
                        if(strategies.isRewardAfterAd()) {
                           // Breaking out of this labelled block skips both disabling returns and
                           // falls through to the enabled result.
                           adCheck: {
                              try {
                                 abNeedAd = strategies.needShowAd(this.mHostContext, todayCount);
                                 boolean hasCacheAd = this.hasCachedAd();
                                 if(!abNeedAd || hasCacheAd) {
                                    break adCheck;
                                 }

                                 LogUtils.d(TAG, "getSlotPossibilitySync: AB需要广告，但是此时并没有广告缓存，禁用场景");
                              } catch (Throwable e) {
                                 LogUtils.d(TAG, "getSlotPossibilitySync: 发生异常", e);
                                 return new SlotPossibility(scene, SlotViewStrategies.DISABLE, "Something goes wrong");
                              }

                              return new SlotPossibility(scene, SlotViewStrategies.DISABLE, "Slot style require ad but there is no one cached");
                           }
                        }

                        // The raffle bean travels with the possibility, which showSlot hands on to
                        // SlotActivity.
                        possibility = new SlotPossibility(scene, strategies, "This entrance is good to go").setBean(bean);
                     }
                  }
               } else {
                  LogUtils.d(TAG, "getSlotPossibilitySync: 成功请求到老虎机抽奖数据，但是本地SDK不支持该数据:" + bean);
                  possibility = new SlotPossibility(scene, SlotViewStrategies.DISABLE, "Received unsupported slot raffle result");
               }
            } else {
               LogUtils.d(TAG, "getSlotPossibilitySync: 还未成功请求到服务器的老虎机id");
               // Starts another load so that a later query can find the data. This call still
               // returns DISABLE.
               SlotHelper.getInstance(this.mHostContext).get().load();
               possibility = new SlotPossibility(scene, SlotViewStrategies.DISABLE, "Slot net request is not successfully for now");
            }
         }
      }

      return possibility;
   }

   /**
    * Runs getSlotPossibilitySync inside a Task started with async(), and the listener receives the
    * result.
    */
   public void getSlotPossibility(final int scene, CoreTask.TaskListener<SlotPossibility> listener) {
      new Task<Void, SlotPossibility>() {
         public SlotPossibility exec(Void aVoid) throws Exception {
            return LuckyDogCore.this.getSlotPossibilitySync(scene);
         }
      }.async().add(listener).exec();
   }

   /**
    * Both checks come down to isSetup. Before setup, a result carrying the sequence and a reason
    * is returned instead of throwing.
    */
   public CustomEventResult launchEventSync(int sequence) {
      CustomEventResult result;
      if(this.isSetup() && this.isReady()) {
         result = CustomEventHelper.getInstance(this.mHostContext).launchSync(sequence);
      } else {
         result = new CustomEventResult(sequence, "LuckyDogSdk has not been setup", null);
      }

      return result;
   }

   /**
    * An async wrapper over launchEventSync, using the same Task pattern as getSlotPossibility.
    */
   public void launchEvent(final int sequence, CoreTask.TaskListener<CustomEventResult> callback) {
      new Task<Void, CustomEventResult>() {
         public CustomEventResult exec(Void aVoid) {
            return LuckyDogCore.this.launchEventSync(sequence);
         }
      }.async().add(callback).exec();
   }

   public void setFromInfoFlow(boolean isFromInfoFlow) {
      this.mIsFromInfoFlow = isFromInfoFlow;
   }

   public boolean getFromInfoFlow() {
      return this.mIsFromInfoFlow;
   }

   /**
    * Reports the version name string, not the numeric VERSION_CODE.
    */
   public String getStatisticVersionCode() {
      return BuildConfig.VERSION_NAME;
   }

   @NonNull
   public Currency getCurrencySync() throws Exception {
      if(!this.isSetup()) {
         throw new IllegalStateException("当前 SDK 未初始化，无法返回数据");
      } else {
         return new CurrencyAction().proceed();
      }
   }
}

/*
 * Acts as the host-side client of LuckyDogService. It is a process-wide singleton that binds the
 * service through the host Application and forwards commands to it as intents, while the sync
 * queries go over the AIDL binder held in mBinder. mBinder is filled only by the ServiceConnection
 * callbacks, so right after setup or prepare it is still null, and queries then return fallback
 * values instead of waiting. Each async getter runs its sync twin inside a Task started with
 * async(). setup should come first, since it sets the log switch and registers the activity
 * listener in the main process.
 */
package com.cs.bd.luckydog.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cs.bd.commerce.util.DrawUtils;
import com.cs.bd.luckydog.core.activity.slot.strategy.SlotViewStrategies;
import com.cs.bd.luckydog.core.helper.ActivityLifeReceiver;
import com.cs.bd.luckydog.core.helper.event.CustomEventResult;
import com.cs.bd.luckydog.core.http.bean.Currency;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.service.InterBinder;
import com.cs.bd.luckydog.core.service.LuckyDogService;
import com.cs.bd.luckydog.core.service.LuckyDogService.Cmd;
import com.cs.bd.luckydog.core.util.ActivityListenerImpl;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.cs.bd.luckydog.core.util.Utils;

import flow.frame.async.CoreTask;
import flow.frame.async.Task;
import flow.frame.async.TaskListenerImpl;
import flow.frame.util.ContextUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

/**
 * 接入方拿到后，主要功能：
 * 通知积分服务更新各类参数
 * 充当Context进行拉起页面和初始化等操作
 * 需要操作可使用{@link #setup(Params)}方法初始化，该方法拉起积分服务
 */
public class LuckyDogSdk implements ILuckyDogSdk {
    public static final String TAG = "LuckyDogSdk";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile LuckyDogSdk instance = null;
    /**
     * Application context of the context first passed to getInstance; used to build and send the
     * service intents.
     */
    final Context mContext;
    /**
     * Host Application resolved through ContextUtil; bindService is called on it rather than on
     * mContext.
     */
    final Application mApp;
    /**
     * Written only by conn and volatile so other threads see connects and disconnects; readers
     * copy it to a local first so it cannot turn null between their null check and the call.
     */
    private volatile InterBinder mBinder;
    private final ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d(TAG, "onServiceConnected: ");
            // Wraps the raw IBinder as the AIDL interface; from here on the sync getters query the
            // service instead of returning fallbacks.
            mBinder = InterBinder.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d(TAG, "onServiceDisconnected: ");
            // Back to null so that the next prepareService call binds again.
            mBinder = null;
        }

    };
    /**
     * Set once setup has registered the receiver in the main process, which keeps later setup
     * calls from registering it again.
     */
    private volatile ActivityListenerImpl mActivityListener;

    private LuckyDogSdk(Application app, Context remoteContext) {
        mApp = app;
        mContext = remoteContext;
        DrawUtils.resetDensity(remoteContext);
    }

    /**
     * contract,线程安全的懒加载单例，需要一个可用的上下文
     */
    public static LuckyDogSdk getInstance(Context context) {
        // The unlocked check skips the monitor once the instance exists; the second check under
        // the lock stops two racing threads from both constructing it. Only the first caller's
        // context is used, and later arguments are ignored.
        if (instance == null) {
            synchronized (LuckyDogSdk.class) {
                if (instance == null) {
                    context = context.getApplicationContext();
                    Application app = null;
                    // If the host context is null or not an Application, app stays null and
                    // getInstance throws rather than building an SDK that has nothing to bind
                    // with.
                    Context hostContext = ContextUtil.getHostContext(context);
                    if (hostContext != null) {
                        hostContext = hostContext.getApplicationContext();
                    }
                    if (hostContext instanceof Application) {
                        app = (Application) hostContext;
                    }
                    if (app == null) {
                        throw new IllegalStateException("Unable to get Application from " + context);
                    }
                    instance = new LuckyDogSdk(app, context);
                }
            }
        }
        return instance;
    }

    /**
     * Shared path for every command: fill in params, start a bind if there is no binder yet, then
     * send the command intent either way, because the bind completes asynchronously and the
     * command must not wait for it.
     */
    private void prepareService(int action, @Nullable
    Params params, @Nullable SlotPossibility entrance) {
        if (params == null) {
            // Null params means reuse whatever params LuckyDogCore currently holds.
            params = LuckyDogCore.getInstance().getParams();
        }
        /*
        应该在这里拉起服务同步一次
         */
        if (mBinder == null) {
            // BIND_AUTO_CREATE creates the service if needed; each call made while mBinder is
            // still null binds again with the same conn. A bind failure is only logged, and the
            // command is still sent below.
            Intent intent = LuckyDogService.newIntent(mContext, action, params, null);
            try {
                mApp.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                LogUtils.d(TAG, "prepareService: ", throwable);
            }
        }
        LuckyDogService.send(mContext, action, params, entrance);
    }

    /**
     * Same steps as the overload above, but isFromInfoFlow is passed on to LuckyDogService.send;
     * setFromInfoFlow is the only caller.
     */
    private void prepareService(int action, @Nullable
    Params params, @Nullable SlotPossibility entrance, boolean isFromInfoFlow) {
        if (params == null) {
            params = LuckyDogCore.getInstance().getParams();
        }
        /*
        应该在这里拉起服务同步一次
         */
        if (mBinder == null) {
            Intent intent = LuckyDogService.newIntent(mContext, action, params, null);
            try {
                mApp.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                LogUtils.d(TAG, "prepareService: ", throwable);
            }
        }
        LuckyDogService.send(mContext, action, params, entrance, isFromInfoFlow);
    }

    @Override
    public synchronized void setup(@NonNull final Params params) {
        /*
          记录日志开关
         */
        LogUtils.setEnable(params.isLogEnable());
        LogUtils.d(TAG, "setup: 初始化参数：", params);
        // PREPARE both binds the service and hands it the new params.
        prepareService(Cmd.PREPARE, params, null);
        // The current process counts as the main one only when its name equals the package name,
        // so for package pkg the process pkg qualifies but pkg:remote does not.
        String curProc = Utils.getCurrentProcessName(mContext);
        String mainProc = mContext.getPackageName();
        /*
        如果调用示例进程是主进程，则注册监听Activity生命周期的Receiver
         */
        if (mActivityListener == null && mainProc != null && mainProc.equals(curProc)) {
            LogUtils.d(TAG, "setup: 主进程注册Activity监听");
            mActivityListener = ActivityLifeReceiver.inject(mApp, true);
        }
    }

    @Override
    public boolean isSetup() {
        // A binder exception counts as not set up; it is logged and not passed on.
        InterBinder binder = mBinder;
        boolean ready = false;
        if (binder != null) {
            try {
                ready = binder.isSetup();
            } catch (Throwable throwable) {
                LogUtils.d(TAG, "isSetup: ", throwable);
            }
        }
        // When not set up, this also re-sends PREPARE, so polling isSetup keeps trying to start
        // the service.
        if (!ready) {
            this.prepare();
        }
        return ready;
    }

    @Override
    public boolean isReady() {
        // The binder is copied before isSetup runs, and isSetup is checked first, so a service
        // that is not set up gives false and also triggers prepare.
        InterBinder binder = mBinder;
        boolean ready = false;
        try {
            ready = isSetup() && binder != null && binder.isReady();
        } catch (Throwable throwable) {
            LogUtils.d(TAG, "isReady: ", throwable);
        }
        return ready;
    }

    @Override
    public void prepare() {
        prepareService(Cmd.PREPARE, null, null);
    }

    @Override
    public void showSlot(final SlotPossibility entrance) {
        prepareService(Cmd.SHOW_SLOT, null, entrance);
    }

    @Override
    public void openDetail() {
        prepareService(Cmd.OPEN_DETAIL, null, null);
    }

    @Override
    public void openCashOut() {
        prepareService(Cmd.OPEN_CASH_OUT, null, null);
    }

    @Override
    public void openGiftCard() {
        prepareService(Cmd.OPEN_GIFT_CARD, null, null);
    }

    /**
     * 同步获取积分信息
     *
     * @return 用户积分详情
     */
    @Override
    @NonNull
    public UserInfoV2 getCreditsSync() throws Exception {
        // With no binder, credits stays null and the result comes from UserInfoV2.from(null) or a
        // new empty bean. Binder exceptions, unlike that case, are logged and rethrown to the
        // caller.
        InterBinder binder = mBinder;
        String credits = null;
        if (binder != null) {
            try {
                credits = binder.getCreditsSync();
            } catch (Throwable e) {
                LogUtils.d(TAG, "getCreditsSync: ", e);
                throw e;
            }
        }
        UserInfoV2 bean = UserInfoV2.from(credits);
        if (bean == null) {
            bean = new UserInfoV2();
        }
        return bean;
    }

    /**
     * 异步获取积分信息
     *
     * @param callback 用户积分详情
     */
    public void getCredits(final Callback<UserInfoV2> callback) {
        // Adapts a plain Callback to a task listener: on failure the callback is called with no
        // result, and on success the credits are passed through.
        getCredits(new TaskListenerImpl<UserInfoV2>() {
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                SimpleCallback.call(callback);
            }

            @Override
            public void onSuccess(UserInfoV2 result) {
                super.onSuccess(result);
                SimpleCallback.call(callback, result);
            }
        });
    }

    /**
     * 异步获取积分信息
     *
     * @param callback 用户积分详情
     */
    public void getCredits(final CoreTask.TaskListener<UserInfoV2> callback) {
        // Runs getCreditsSync in a Task set up with async(); the callback receives either the
        // credits or the exception rethrown from the binder.
        new Task<Void, UserInfoV2>() {

            @Override
            public UserInfoV2 exec(Void param) throws Exception {
                return getCreditsSync();
            }

        }.async().add(callback).exec();
    }

    /**
     * 同步获取入口信息，需要分场景
     */
    @Override
    @NonNull
    public SlotPossibility getSlotPossibilitySync(int scene) {
        // Each fallback uses DISABLE with the requested scene. A binder exception gives ERR_AIDL,
        // no binder or a null reply gives NOT_SETUP, and unparsable JSON gives ERR_SERIALIZE. For
        // example, scene 3 queried before the service connects returns DISABLE with NOT_SETUP. On
        // success the scene comes from the JSON, not from the argument.
        InterBinder binder = mBinder;
        String entrance = null;
        if (binder != null) {
            try {
                entrance = binder.getSlotPossibilitySync(scene);
            } catch (Throwable e) {
                LogUtils.d(TAG, "getSlotPossibilitySync: ", e);
                return new SlotPossibility(scene, SlotViewStrategies.DISABLE,
                        SlotPossibility.Msg.ERR_AIDL);
            }
        }
        SlotPossibility possibility;
        if (entrance == null) {
            possibility = (new SlotPossibility(scene, SlotViewStrategies.DISABLE,
                    SlotPossibility.Msg.NOT_SETUP));
        } else {
            possibility = SlotPossibility.from(entrance);
            if (possibility == null) {
                possibility = (new SlotPossibility(scene, SlotViewStrategies.DISABLE,
                        SlotPossibility.Msg.ERR_SERIALIZE));
            }
        }
        return possibility;
    }

    /**
     * 异步获取入口信息，需要分场景
     */
    @Override
    public void getSlotPossibility(final int scene, final CoreTask.TaskListener<SlotPossibility> callback) {
        new Task<Void, SlotPossibility>() {

            @Override
            public SlotPossibility exec(Void param) throws Exception {
                return getSlotPossibilitySync(scene);
            }

        }.async().add(callback).exec();
    }

    @Override
    public CustomEventResult launchEventSync(int sequence) {
        // Follows the same fallback pattern as getSlotPossibilitySync, with the same three texts
        // as SlotPossibility.Msg, the requested sequence and a null third argument. Binder errors
        // never reach the caller as exceptions.
        InterBinder binder = mBinder;
        String result = null;
        if (binder != null) {
            try {
                result = binder.launchEventSync(sequence);
            } catch (Throwable e) {
                LogUtils.d(TAG, "launchEvent: ", e);
                return new CustomEventResult(sequence, "Something goes wrong while requiring data via AIDL",
                        null);
            }
        }
        CustomEventResult entrance;
        if (result == null) {
            entrance = new CustomEventResult(sequence, "LuckyDogSdk has not been setup", null);
        } else {
            entrance =
                    CustomEventResult.from(result);
            if (entrance == null) {
                entrance = new CustomEventResult(sequence, "Unable to retrieve instance from json",
                        null);
            }
        }
        return entrance;
    }

    @Override
    public void launchEvent(final int sequence, final CoreTask.TaskListener<CustomEventResult> callback) {
        // Because launchEventSync catches binder errors itself, those errors reach the callback as
        // a result carrying an error text, not as a failure.
        new Task<Void, CustomEventResult>() {

            @Override
            public CustomEventResult exec(Void param) throws Exception {
                return launchEventSync(sequence);
            }

        }.async().add(callback).exec();
    }

    @Override
    public void setFromInfoFlow(boolean mFromInfoFlow) {
        // SET_FROM_INFO_FLOW goes through the overload that also passes the flag to the service.
        prepareService(Cmd.SET_FROM_INFO_FLOW, null, null, mFromInfoFlow);
    }

    /**
     * 异步获取汇率
     */
    public void getCurrency(final Callback<Currency> callback) {
        // A failure is logged and the callback is called with no result; a success forwards
        // whatever Currency came back.
        getCurrency(new TaskListenerImpl<Currency>() {
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                LogUtils.d(TAG, "获取汇率失败: ", t);
                SimpleCallback.call(callback);
            }

            @Override
            public void onSuccess(Currency result) {
                super.onSuccess(result);
                LogUtils.d(TAG, "成功获取汇率，但可能为空");
                SimpleCallback.call(callback, result);
            }
        });
    }

    /**
     * 异步获取汇率
     */
    public void getCurrency(TaskListenerImpl<Currency> callback) {
        new Task<Void, Currency>() {
            @Override
            public Currency exec(Void aVoid) throws Exception {
                return getCurrencySync();
            }
        }.async().add(callback).exec();
    }

    /**
     * 同步获取汇率
     */
    @Override
    @NonNull
    public Currency getCurrencySync() throws Exception {
        // Unlike the other sync getters, there is no fallback object: the result is whatever
        // Currency.from returns for the reply, or for null when no binder is connected. Binder
        // exceptions are logged and rethrown.
        InterBinder binder = mBinder;
        String currency = null;
        if (binder != null) {
            try {
                currency = binder.getCurrencySync();
            } catch (Throwable throwable) {
                LogUtils.d(TAG, "getCurrencySync: ", throwable);
                throw throwable;
            }

        }
        return Currency.from(currency);
    }
}

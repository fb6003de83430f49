/*
 * Runs the SDK behind an Android service that callers can both start with command intents and bind
 * to for synchronous queries. Callers build an intent with newIntent or fire it with send, packing
 * a command code, the string forms of Params and SlotPossibility, and optionally an info-flow
 * flag. Each onStartCommand first runs processSetup, which parses Params or falls back to saved
 * ones and initializes LuckyDogCore if it is not yet set up. It then dispatches the command to the
 * LuckyDogCore singleton. The bound binder answers InterBinder calls by querying the same
 * singleton and returning results as strings.
 */
package com.cs.bd.luckydog.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.Params;
import com.cs.bd.luckydog.core.SlotPossibility;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.bean.Currency;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.util.FixHelper;
import com.cs.bd.luckydog.core.util.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LuckyDogService extends Service {

    public static final String TAG = "LuckyDogService";

    /**
     * Extra keys are built from canonical class names; newIntent writes and onStartCommand reads
     * through these same constants.
     */
    private static final String KEY_CMD = LuckyDogService.class.getCanonicalName() + ".CMD";

    private static final String KEY_PARAMS = Params.class.getCanonicalName();

    private static final String KEY_SLOT_POSSIBILITY = SlotPossibility.class.getCanonicalName();
    private static final String KEY_IS_FROM_INFO_FLOW = LuckyDogService.class.getCanonicalName() + ".IS_FROM_INFO_FLOW";

    /**
     * Binder handed to bound clients; each call runs the LuckyDogCore singleton synchronously and
     * converts the result to its string form for the Parcel.
     */
    private final InterBinder.Stub mStub = new InterBinder.Stub() {

        @Override
        public boolean isSetup() throws RemoteException {
            return LuckyDogCore.getInstance().isSetup();
        }

        @Override
        public boolean isReady() throws RemoteException {
            return LuckyDogCore.getInstance().isReady();
        }

        @Override
        public String getCreditsSync() throws RemoteException {
            UserInfoV2 userInfoV2 = null;
            // Any Throwable from the core is logged and turned into a null reply, so the client
            // sees null instead of an exception.
            try {
                userInfoV2 = LuckyDogCore.getInstance().getCreditsSync();
            } catch (Throwable throwable) {
                LogUtils.d(TAG, "getCreditsSync: ", throwable);
            }
            return userInfoV2 != null ? userInfoV2.toString() : null;
        }

        @Override
        public String getSlotPossibilitySync(int scene)
                throws RemoteException {
            SlotPossibility slotPossibility = LuckyDogCore.getInstance().getSlotPossibilitySync(scene);
            return slotPossibility.toString();
        }

        @Override
        public String launchEventSync(int sequence) throws RemoteException {
            return LuckyDogCore.getInstance().launchEventSync(sequence).toString();
        }

        @Override
        public String getCurrencySync() throws RemoteException {
            Currency currency = null;
            // Same pattern as the credits call: any failure is logged and becomes a null result.
            try {
                currency = LuckyDogCore.getInstance().getCurrencySync();
            } catch (Throwable throwable) {
                LogUtils.d(TAG, "getCurrencySync: ", throwable);
            }
            return currency != null ? currency.toString() : null;
        }
    };

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Every bind receives the same stub instance, whatever the intent holds.
        return mStub;
    }

    /**
     * 卡牌命令
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Cmd {

        /**
         * 未知命令
         */
        int UNKNOWN = -1;

        /**
         * 初始化SDK时调用
         */
        int PREPARE = 0;

        /**
         * 展示卡牌老虎机
         */
        int SHOW_SLOT = 1;

        /**
         * 打开礼品卡详情
         */
        int OPEN_DETAIL = 2;

        /**
         * 打开提现
         */
        int OPEN_CASH_OUT = 3;

        /**
         * 打开礼品卡列表
         */
        int OPEN_GIFT_CARD = 4;

        /**
         * 设置是否是信息流商业化
         */
        int SET_FROM_INFO_FLOW = 5;
    }

    /**
     * 创建初始化和展示随机奖励的命令意图
     */
    public static Intent newIntent(Context context, @Cmd int cmd, @Nullable Params params,
                                   @Nullable SlotPossibility slotPossibility) {
        // Params and SlotPossibility travel as strings; the service rebuilds them with Params.from
        // and SlotPossibility.from, and a null argument simply leaves its extra out.
        Intent intent = new Intent(context, LuckyDogService.class);
        intent.putExtra(KEY_CMD, cmd);
        if (params != null) {
            intent.putExtra(KEY_PARAMS, params.toString());
        }
        if (slotPossibility != null) {
            intent.putExtra(KEY_SLOT_POSSIBILITY, slotPossibility.toString());
        }
        return intent;
    }

    /**
     * Same as the four-argument form, but it always adds the info-flow flag, which onStartCommand
     * reads for SET_FROM_INFO_FLOW.
     */
    public static Intent newIntent(Context context, @Cmd int cmd, @Nullable Params params,
                                   @Nullable SlotPossibility slotPossibility, boolean isFromInfoFlow) {
        Intent intent = new Intent(context, LuckyDogService.class);
        intent.putExtra(KEY_CMD, cmd);
        if (params != null) {
            intent.putExtra(KEY_PARAMS, params.toString());
        }
        if (slotPossibility != null) {
            intent.putExtra(KEY_SLOT_POSSIBILITY, slotPossibility.toString());
        }
        intent.putExtra(KEY_IS_FROM_INFO_FLOW, isFromInfoFlow);
        return intent;
    }


    /**
     * @return 启动服务的过程中不抛异常为true，否则都为false
     */
    public static boolean send(Context context, @Cmd int cmd, @Nullable Params params,
                               @Nullable SlotPossibility slotPossibility) {
        Intent intent = newIntent(context, cmd, params, slotPossibility);
        // Any Throwable from startService is logged and reported as false instead of reaching the
        // caller.
        try {
            context.startService(intent);
            return true;
        } catch (Throwable e) {
            LogUtils.d(TAG, "send: 启动服务的时候抛出异常", e);
            return false;
        }
    }

    public static boolean send(Context context, @Cmd int cmd, @Nullable Params params,
                               @Nullable SlotPossibility slotPossibility, boolean isFromInfoFlow) {
        Intent intent = newIntent(context, cmd, params, slotPossibility, isFromInfoFlow);
        try {
            context.startService(intent);
            return true;
        } catch (Throwable e) {
            LogUtils.d(TAG, "send: 启动服务的时候抛出异常", e);
            return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "onCreate: 礼品卡服务进程启动");
        FixHelper.fixMultiProcessWebView(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Setup runs before dispatch, so a command finds the core initialized whenever Params were
        // passed or saved; a null intent, as on a sticky restart, is tolerated here and below.
        processSetup(intent);

        // A missing intent or command extra leaves UNKNOWN, which matches no case, so only setup
        // happens.
        @Cmd int cmd = Cmd.UNKNOWN;
        if (intent != null) {
            cmd = intent.getIntExtra(KEY_CMD, Cmd.UNKNOWN);
        }

        boolean isFromInfoFlow;
        // The flag is false unless the intent explicitly carries true.
        if (intent != null && intent.getBooleanExtra(KEY_IS_FROM_INFO_FLOW, false)) {
            isFromInfoFlow = true;
        } else {
            isFromInfoFlow = false;
        }

        LogUtils.d(TAG, "onStartCommand: 接收到命令：", cmd, "， 当前初始化状态为：", LuckyDogCore.getInstance().isSetup());

        switch (cmd) {
            case Cmd.PREPARE: {
                LuckyDogCore.getInstance().prepare();
                break;
            }
            case Cmd.SHOW_SLOT: {
                // When processSlotPossible yields null, nothing is shown and the case is only
                // logged.
                SlotPossibility slotPossibility = processSlotPossible(intent);
                if (slotPossibility != null) {
                    LuckyDogCore.getInstance().showSlot(slotPossibility);
                } else {
                    LogUtils.d(TAG, "onStartCommand: 传入的 slotPossibility 为null");
                }
                break;
            }
            case Cmd.OPEN_DETAIL: {
                LuckyDogCore.getInstance().openDetail();
                break;
            }
            case Cmd.OPEN_CASH_OUT: {
                LuckyDogCore.getInstance().openCashOut();
                break;
            }
            case Cmd.OPEN_GIFT_CARD:{
                LuckyDogCore.getInstance().openGiftCard();
                break;
            }
            case Cmd.SET_FROM_INFO_FLOW: {
                // Uses the flag read above; an intent built by the four-argument newIntent carries
                // no flag, so this sets false.
                LuckyDogCore.getInstance().setFromInfoFlow(isFromInfoFlow);
            }
            default:
                break;
        }
        // Returns Service's default start mode for this start request.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Picks init Params in two steps: a non-empty extra is parsed with Params.from, and failing
     * that, only while the core is not ready, the saved init params from Configs are used. Init
     * then runs only if Params were found and the core is not yet set up, so later commands
     * carrying Params do not initialize it again.
     */
    private void processSetup(Intent intent) {
        String paramsStr = null;
        if (intent != null) {
            paramsStr = intent.getStringExtra(KEY_PARAMS);
        }

        Params params = null;
        if (!TextUtils.isEmpty(paramsStr)) {
            params = Params.from(paramsStr);
        }

        if (params != null) {
            LogUtils.d(TAG, "processSetup: 成功解析Params参数");
        } else if (!LuckyDogCore.getInstance().isReady()) {
            LogUtils.d(TAG, "processSetup: 解析Params参数失败，读取已保存的配置");
            params = Configs.getInstance(this).getCtrlConfig().getSavedInitParams();
        }

        if (params != null && !LuckyDogCore.getInstance().isSetup()) {
            LogUtils.d(TAG, "processSetup: 执行 SDK 初始化");
            LuckyDogCore.getInstance().init(getApplication(), getApplicationContext(), params);
        }
    }

    @Nullable
    private SlotPossibility processSlotPossible(Intent intent) {
        String slotPossibilityStr = null;
        if (intent != null) {
            slotPossibilityStr = intent.getStringExtra(KEY_SLOT_POSSIBILITY);
        }
        return SlotPossibility.from(slotPossibilityStr);
    }

}

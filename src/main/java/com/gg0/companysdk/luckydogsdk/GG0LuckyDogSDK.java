/*
 * Exposes LuckyDogSdk to Unity scripts through static methods. init must run first: it stores the
 * context, builds Params from the arguments, a manifest flag and the first-install time, sets up
 * the SDK, and registers a receiver that flags a reward. Most other methods dereference
 * luckyDogSdk without a null check; only isSDKReady has one. showSlot clears a reward flag that
 * the receiver sets and didUserGetReward polls. The async user and currency queries cache their
 * result in static fields and report "1" or "0" to a named GameObject method through
 * UnitySendMessage, and the getters return "-1" or -1 until a fetch succeeds.
 */
package com.gg0.companysdk.luckydogsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.cs.bd.luckydog.core.LuckyDogSdk;
import com.cs.bd.luckydog.core.Params;
import com.cs.bd.luckydog.core.SlotPossibility;
import com.cs.bd.luckydog.core.helper.event.CustomEventResult;
import com.cs.bd.luckydog.core.http.bean.Currency;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.http.bean.WinAward;
import com.cs.bd.luckydog.core.util.SlotBroadcastReceiver;
import com.unity3d.player.UnityPlayer;

import flow.frame.async.CoreTask;
import flow.frame.util.callback.Callback;

import java.lang.reflect.Field;

public class GG0LuckyDogSDK {

    public static final String TAG="GG0LuckyDogSDK";

    /**
     * Assigned at the start of init and read by getFirstInstallTime and showSlot, so those must
     * not run before init.
     */
    public static Context context;
    public static LuckyDogSdk luckyDogSdk;
    /**
     * Kept in a static field so the receiver stays referenced after init returns. Each init call
     * creates and registers another one.
     */
    public static SlotBroadcastReceiver rewardedBroadcastReceiver;

    public static void init(final Context context, String cid, String dataChannel, int _105Id, int userFrom, String apiKey, String apiSecret, boolean enableLog, boolean testServer, String apiKeyForUpload, String apiSecretForUpload) {

        GG0LuckyDogSDK.context=context;

        // Defaults to false. If the manifest has no meta-data, metaData is null, the exception is
        // caught, and the default is kept.
        boolean bubbleStyle=false;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            bubbleStyle = appInfo.metaData.getBoolean("UseBubbleStyleForLuckyDog", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The channel is fixed at 200 and the buy channel is null. getFirstInstallTime reads the
        // static context, which is why the assignment above must come before this builder.
        Params params = new Params()
                .setCid(cid)
                .setChannel(200)
                .setDataChannel(dataChannel)
                .set105StatisticsProductId(_105Id)
                .setBuyChannel(null)
                .setInstallTimestamp(getFirstInstallTime())
                .setLogEnable(enableLog)
                .setHelpInit(true)
                .setTestServer(testServer)
                .setUserFrom(userFrom)
                .setApiKey(apiKey)
                .setIsBubbleDragon(bubbleStyle)
                .setApiSecret(apiSecret);
        // Upload credentials are applied only as a pair. If either one is empty, neither is set.
        if(!TextUtils.isEmpty(apiKeyForUpload)&&!TextUtils.isEmpty(apiSecretForUpload)){
            params.setApiKeyForUpload(apiKeyForUpload);
            params.setApiSecretForUpload(apiSecretForUpload);
        }

        luckyDogSdk = LuckyDogSdk.getInstance(context);
        luckyDogSdk.setup(params);

        rewardedBroadcastReceiver = new SlotBroadcastReceiver() {
            @Override
            protected void onRewarded(final WinAward award, @Nullable Integer slotScene) {
                super.onRewarded(award, slotScene);
                Log.i("SlotBroadcastReceiver", "rewardedBroadcastReceiver: 收到奖励：" + award + " slotScene " + slotScene);

                didUserGetRewardStatus = true;
            }
        };
        rewardedBroadcastReceiver.register(context);
    }

    /**
     * Overload for Unity callers, which passes UnityPlayer.currentActivity as the context.
     */
    public static void init(String cid, String dataChannel, int _105Id, int userFrom, String apiKey, String apiSecret, boolean enableLog, boolean testServer, String apiKeyForUpload, String apiSecretForUpload) {
        init(UnityPlayer.currentActivity,cid, dataChannel,_105Id,userFrom,apiKey,apiSecret,enableLog,testServer,apiKeyForUpload,apiSecretForUpload);
    }

    /**
     * Reads the public firstInstallTime field of PackageInfo by reflection and returns -1 if any
     * step throws, such as a missing package or field.
     */
    private static long getFirstInstallTime() {
        long firstInstallTime;

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Field field = PackageInfo.class.getField("firstInstallTime");
            firstInstallTime = field.getLong(info);
        } catch (Exception e) {
            firstInstallTime = -1;
            e.printStackTrace();
        }

        return firstInstallTime;
    }

    /**
     * This and the two open methods below do nothing while the SDK reports not ready. Before init,
     * luckyDogSdk is null and the call throws.
     */
    public static void openDetail() {
        if (luckyDogSdk.isReady()) {
            luckyDogSdk.openDetail();
        }
    }

    public static void openGiftCard() {
        if (luckyDogSdk.isReady()) {
            luckyDogSdk.openGiftCard();
        }
    }

    public static void openCashOut() {
        if (luckyDogSdk.isReady()) {
            luckyDogSdk.openCashOut();
        }
    }

    /**
     * Returns true only when the scene's slot is available and showing it did not throw. The
     * reward itself arrives later through the receiver, so callers poll didUserGetReward
     * afterwards.
     */
    public static boolean showSlot(int sceneID) {
        // Cleared first so a reward from an earlier slot is not counted for this one.
        didUserGetRewardStatus = false;
        boolean result = false;
        try {
            SlotPossibility sp = luckyDogSdk.getSlotPossibilitySync(sceneID);
            if (sp.isAvailable()) {
                Log.i(TAG, "Slot(sceneID:" + sceneID + ") available is true");
                LuckyDogSdk.getInstance(context).showSlot(sp);
                result = true;
            } else {
                Log.i(TAG, "Slot(sceneID:" + sceneID + ") available is False, Reason:" + sp.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static boolean didUserGetRewardStatus=false;

    public static boolean didUserGetReward() {
        return didUserGetRewardStatus;
    }

    public static boolean isSDKReady() {
        if (luckyDogSdk == null) {
            return false;
        }
        return luckyDogSdk.isReady();
    }

    /**
     * On success with the exact message "Claim successfully", sends "1,type,content" built from
     * the first award; an award of type 2 with content 100 gives "1,2,100". Any other message, or
     * a failure, sends "0".
     */
    public static void launchEvent(int sequence, final String callbackGameObjectName, final String callbackMethodName) {

        luckyDogSdk.launchEvent(sequence, new CoreTask.TaskListener<CustomEventResult>() {
            @Override
            public void onStart() {
                Log.i(TAG, "onStart");
            }

            @Override
            public void onSuccess(CustomEventResult customEventResult) {
                Log.i(TAG, "onSuccess " + customEventResult.getMsg());
                if (customEventResult.getMsg().equals("Claim successfully")) {
                    String rewardStr = "1";
                    // Only the first award is reported, even if the response holds more than one.
                    WinAward winAward = customEventResult.getResp().getAwards().get(0);
                    rewardStr += ",";
                    rewardStr += winAward.getType();
                    rewardStr += ",";
                    rewardStr += winAward.getContent();
                    UnityPlayer.UnitySendMessage(callbackGameObjectName, callbackMethodName, rewardStr);
                } else {
                    UnityPlayer.UnitySendMessage(callbackGameObjectName, callbackMethodName, "0");
                }
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                Log.i(TAG, "onFailure");
                // Failure sends the same "0" as an unclaimed success, so the Unity side cannot
                // tell the two apart.
                UnityPlayer.UnitySendMessage(callbackGameObjectName, callbackMethodName, "0");
            }

            @Override
            public void onDone() {
                Log.i(TAG, "onDone");
            }
        });
    }

    /**
     * Null until UpdateUserInfo receives a non-null result. After that it holds the latest one.
     */
    private static UserInfoV2 CurrentUserInfo;

    /**
     * A non-null result replaces the cache and sends "1". A null result keeps the previous cache
     * and sends "0".
     */
    public static void UpdateUserInfo(final String callbackGameObjectName, final String callbackMethodName) {
        luckyDogSdk.getCredits(new Callback<UserInfoV2>() {
            @Override
            public void onCall(UserInfoV2 userInfoV2) {
                Log.i(TAG, "UpdateUserInfo Finish.");

                if (userInfoV2 != null) {
                    CurrentUserInfo = userInfoV2;

                    UnityPlayer.UnitySendMessage(callbackGameObjectName, callbackMethodName, "1");
                } else {
                    UnityPlayer.UnitySendMessage(callbackGameObjectName, callbackMethodName, "0");
                }

            }
        });
    }

    /**
     * This and the user getters below return "-1" (GetCoin returns -1) until a successful update;
     * afterwards they return cached values, which may be stale.
     */
    public static String GetCash() {
        if (CurrentUserInfo == null) {
            return "-1";
        }
        return CurrentUserInfo.getCash();
    }

    public static int GetCoin() {
        if (CurrentUserInfo == null) {
            return -1;
        }
        return CurrentUserInfo.getPoint();
    }

    public static String GetCurrencyFlag() {
        if (CurrentUserInfo == null) {
            return "-1";
        }
        return CurrentUserInfo.getCurrency();
    }

    public static String getCountry() {
        if (CurrentUserInfo == null) {
            return "-1";
        }
        return CurrentUserInfo.getCountry();
    }

    /**
     * Filled only by updateCurrencyInfo when it receives a non-null result.
     */
    private static Currency CurrentCurrencyInfo;

    /**
     * Follows the same rule as UpdateUserInfo: non-null replaces the cache and sends "1", null
     * sends "0".
     */
    public static void updateCurrencyInfo(final String callbackGameObjectName, final String callbackMethodName) {
        luckyDogSdk.getCurrency(new Callback<Currency>() {
            @Override
            public void onCall(Currency currency) {
                Log.i(TAG, "UpdateCurrencyInfo Finish.");

                if (currency != null) {
                    CurrentCurrencyInfo = currency;

                    UnityPlayer.UnitySendMessage(callbackGameObjectName, callbackMethodName, "1");
                } else {
                    UnityPlayer.UnitySendMessage(callbackGameObjectName, callbackMethodName, "0");
                }
            }
        });
    }

    /**
     * String.valueOf turns the cached value into text, so callers get a string both here and in
     * the "-1" sentinel case.
     */
    public static String getDollarCurrencyRate() {
        if (CurrentCurrencyInfo == null) {
            return "-1";
        }
        return String.valueOf(CurrentCurrencyInfo.getDollar_currency_rate());
    }

    public static String getScale() {
        if (CurrentCurrencyInfo == null) {
            return "-1";
        }
        return String.valueOf(CurrentCurrencyInfo.getScale());
    }

    /**
     * Like the other currency getters, it returns "-1" until updateCurrencyInfo has cached a
     * result.
     */
    public static String getLocalCurrency() {
        if (CurrentCurrencyInfo == null) {
            return "-1";
        }
        return String.valueOf(CurrentCurrencyInfo.getLocalCurrency());
    }
}

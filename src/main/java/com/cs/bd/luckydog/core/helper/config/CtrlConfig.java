/*
 * Stores per-installation control state in the ctrl sub-preference: saved init parameters, an
 * installation UUID, the first-install version, a server device id, one-time flags, slot and
 * lottery counters, and a test locale. The UUID, first setup version and server did getters create
 * and persist a value on their first call, which fixes it for later calls. The sync flag goes
 * through the encrypted preference view, while the rest use plain keys.
 */
package com.cs.bd.luckydog.core.helper.config;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cs.bd.commerce.util.AppUtils;
import com.cs.bd.luckydog.core.Params;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.crypto.Crypto;
import flow.frame.lib.StatisticHelper;
import flow.frame.util.EncodeUtil;

/**
 * 有关版本中所有，需要控制的内容
 */

public class CtrlConfig extends AbsConfig {
    public static final String TAG = "CtrlConfig";
    public static final String PREFIX = "ctrl";
    /**
     * 是否是上传过
     */
    private static final String KEY_IS_ONCE_SYNCED = "is_once_synced";
    private static final String KEY_ONCE_AUTO_OPEN_LOTTERY = "once_auto_open_lottery";
    private static final String KEY_ONCE_SHOW_SCRATCH_GUIDE = "once_show_scratch_guide";
    private static final String KEY_LOTTERY_LAST_TIME = "lottery_last_time_id_";
    private static final String KEY_SERVER_DID = "server_did";
    private static final String KEY_SERVER_CURRENCY_SYMBOL = "server_currency_symbol";
    private static final String KEY_TEST_LOCALE = "test_locale";

    /**
     * 安装唯一ID
     */
    private static final String KEY_INSTALLATION_UUID = "installation_uuid";
    private static final String KEY_FIRST_SETUP_CLIENT_VERSION = "first_setup_client_version";
    @Deprecated
    private static final String KEY_LAST_SLOT_TIME = "last_slot_time";
    @Deprecated
    private static final String KEY_SLOT_COUNT = "slot_count";
    private static final String KEY_SLOT_ALL_COUNT = "slot_all_count";
    private static final String KEY_INIT_PARAMS = "init_params";
    /**
     * -1 表示没用过
     */
    private static final String KEY_INIT_PARAMS_SAVED_TIMESTAMP = "init_params_saved_time";
    public CtrlConfig() {
        super(PREFIX);
    }

    public void saveInitParams(Params params) {
        String paramsStr = params.toString();
        // Both values are written together; the timestamp reads -1 until the first save.
        mPref.putString(KEY_INIT_PARAMS, paramsStr)
                .putLong(KEY_INIT_PARAMS_SAVED_TIMESTAMP, System.currentTimeMillis());
    }

    @Nullable
    public Params getSavedInitParams() {
        String paramsStr = mPref.getString(KEY_INIT_PARAMS, null);
        return Params.from(paramsStr);
    }

    public long getInitParamsSavedTimestamp() {
        return mPref.getLong(KEY_INIT_PARAMS_SAVED_TIMESTAMP, -1);
    }

    public byte[] getInstallationUUID() {
        byte[] salt;
        String uuidHexString = mPref.getString(KEY_INSTALLATION_UUID, null);
        // The UUID is the key-derivation salt in Configs. Once stored it must not change, or
        // values encrypted under the old key become unreadable.
        if (!TextUtils.isEmpty(uuidHexString)) {
            salt = EncodeUtil.decodeHex(uuidHexString);
        } else {
            // The first call generates a random salt sized by Configs.KEY_LEN and stores it as
            // hex, so later calls decode the same bytes.
            salt = Crypto.newSecureSalt(Configs.KEY_LEN);
            uuidHexString = EncodeUtil.encodeHex(salt);
            mPref.putString(KEY_INSTALLATION_UUID, uuidHexString);
        }
        return salt;
    }

    public int getFirstSetupClientVersion() {
        int version = mPref.getInt(KEY_FIRST_SETUP_CLIENT_VERSION, -1);
        // -1 means nothing has been recorded yet. The version current at that first call is stored
        // and kept across upgrades.
        if (version == -1) {
            version = AppUtils.getAppVersionCode(mContext);
            mPref.putInt(KEY_FIRST_SETUP_CLIENT_VERSION, version);
        }
        return version;
    }

    public boolean isUpgradeUser() {
        int firstSetupVersion = getFirstSetupClientVersion();
        int curVersion = AppUtils.getAppVersionCode(mContext);
        // True once the app version differs from the one recorded first. If nothing was recorded,
        // getFirstSetupClientVersion stores the current version, so that call returns false.
        return firstSetupVersion != curVersion;
    }

    public boolean isOnceSynced() {
        // Written through the encrypted view, so it must be read with the decrypting getter rather
        // than plain getBoolean.
        return mPref.getEncryptPref().getDecryptedBoolean(KEY_IS_ONCE_SYNCED, false);
    }

    public void setOnceSynced() {
        mPref.getEncryptPref().putEncryptedBoolean(KEY_IS_ONCE_SYNCED, true);
    }

    public void addSlotAllCount() {
        // A missing count reads as 0, so the first call stores 1.
        int allCount = getSlotAllCount();
        mPref.putInt(KEY_SLOT_ALL_COUNT, allCount + 1);
    }

    public int getSlotAllCount() {
        return mPref.getInt(KEY_SLOT_ALL_COUNT, 0);
    }

    /**
     * 获取服务器的 did
     */
    public String getServerDid() {
        String did = mPref.getString(KEY_SERVER_DID, null);
        if (TextUtils.isEmpty(did)) {
            // Re-reads under the lock so that concurrent first callers on this instance create
            // only one id.
            synchronized (this) {
                did = mPref.getString(KEY_SERVER_DID, null);
                if (TextUtils.isEmpty(did)) {
                    did = StatisticHelper.getInstance(mContext).getUDID();
                    // The value is the statistics UDID, an underscore and the current millisecond
                    // time; it is stored once and reused afterward.
                    did += "_" + System.currentTimeMillis();
                    mPref.putString(KEY_SERVER_DID, did);
                }
            }

        }
        LogUtils.d(TAG, "getServerDid: 当前使用服务器 did = ", did);
        return did;
    }

    @Nullable
    public String getCurrencySymbol() {
        return mPref.getString(KEY_SERVER_CURRENCY_SYMBOL, null);
    }

    public void setCurrencySymbol(String currencySymbol) {
        mPref.putString(KEY_SERVER_CURRENCY_SYMBOL, currencySymbol);
    }

    public void saveLastLotteryTime(int typeId, long timestamp) {
        // Each lottery type has its own key, for example type 3 uses lottery_last_time_id_3. Unset
        // types read as -1.
        mPref.putLong(KEY_LOTTERY_LAST_TIME + typeId, timestamp);
    }

    public long getLastLotteryTime(int typeId) {
        return mPref.getLong(KEY_LOTTERY_LAST_TIME + typeId, -1);
    }

    public boolean isOnceAutoOpenLottery() {
        return mPref.getBoolean(KEY_ONCE_AUTO_OPEN_LOTTERY, false);
    }

    public void setOnceAutoOpenLottery() {
        mPref.putBoolean(KEY_ONCE_AUTO_OPEN_LOTTERY, true);
    }

    public boolean isOnceShowScratchGuide() {
        return mPref.getBoolean(KEY_ONCE_SHOW_SCRATCH_GUIDE, false);
    }

    public void setOnceShowScratchGuide() {
        mPref.putBoolean(KEY_ONCE_SHOW_SCRATCH_GUIDE, true);
    }

    /**
     * 设置测试语种 空字符串 表示没有
     */
    public void setTestLocale(String localeTag) {
        mPref.putString(KEY_TEST_LOCALE, localeTag);
    }

    public String getTestLocale() {
        // Returns empty when never set, matching the setter's meaning of no locale.
        return mPref.getString(KEY_TEST_LOCALE, "");
    }
}

/*
 * Process-wide entry point that lazily builds and caches the config objects, each backed by its
 * own sub-preference of one shared preference file. On construction it derives an AES key from the
 * integration prefix plus a fixed phrase, salted with the installation UUID from CtrlConfig. It
 * builds a signer from the same inputs, and each config the cache later creates receives that
 * encryptor.
 */
package com.cs.bd.luckydog.core.helper.config;

import android.content.Context;

import com.cs.bd.luckydog.core.Params;
import com.cs.bd.luckydog.core.db.HashSigner;
import com.cs.bd.luckydog.core.db.VerifibleTable;

import flow.frame.crypto.AESCrypto;
import flow.frame.crypto.KeyDerivator;
import flow.frame.crypto.SymmetricEncryptor;
import flow.frame.util.BasePref;
import flow.frame.util.EncodeUtil;
import flow.frame.util.InstanceCache;
import flow.frame.util.SubBasePref;
import flow.frame.util.callback.Callback;

public class Configs {

    public static final String TAG = "Configs";

    private VerifibleTable.ISigner mSigner;
    private final SymmetricEncryptor mEncryptor;

    public VerifibleTable.ISigner getSigner() {
        return mSigner;
    }

    public SymmetricEncryptor getEncryptor() {
        return mEncryptor;
    }

    private static final String PREF_NAME_FORMAT = "luckydog_sdk-%s-configs_v1";
    public static final int KEY_LEN = 128;

    /**
     * For each config the cache creates, this callback opens a sub-preference named by the
     * config's prefix, attaches the shared encryptor, then calls setup.
     */
    private final InstanceCache<AbsConfig, Void> cache = new InstanceCache<AbsConfig, Void>()
            .setInitCallback(new Callback<AbsConfig>() {
                @Override
                public void onCall(AbsConfig o) {
                    SubBasePref subPref = pref.sub(o.mPrefix);
                    subPref.setEncryptor(mEncryptor);
                    o.setup(context, Configs.this, subPref);
                }
            });

    private volatile static Configs instance = null;

    private final BasePref pref;
    private final Context context;

    public static Configs getInstance(Context context) {
        if (instance == null) {
            synchronized (Configs.class) {
                if (instance == null) {
                    // Double-checked locking on the volatile field keeps a single instance, and
                    // only the application context is held.
                    instance = new Configs(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private Configs(Context context) {
        this.context = context.getApplicationContext();
        final String integrationPrefix = Params.getIntegrationPrefix();
        final String prefName = String.format(PREF_NAME_FORMAT, integrationPrefix);
        pref = new BasePref(context, prefName, Context.MODE_PRIVATE);

        // CtrlConfig is created here while mEncryptor is still null, so the init callback gives it
        // a null encryptor; it is set explicitly below once the key exists.
        byte[] salt = getCtrlConfig().getInstallationUUID();
        String password =
                integrationPrefix + "Long may the sun shine!";
        KeyDerivator keyDerivator = new KeyDerivator.Builder(password, KEY_LEN).setSecureSalt(salt)
                .build();
        // The salt is persisted, so the same installation derives the same key on every start.
        byte[] key = keyDerivator.deriveKey();
        mEncryptor = new AESCrypto.Builder().setKey(key).build();
        getCtrlConfig().mPref.setEncryptor(mEncryptor);

        String signKey = password + EncodeUtil.encodeHex(salt);
        mSigner = new HashSigner(signKey);

    }

    public AbConfig getAbConfig() {
        return (AbConfig) cache.get(AbConfig.class);
    }

    public CtrlConfig getCtrlConfig() {
        return (CtrlConfig) cache.get(CtrlConfig.class);
    }

    public EarnConfig getEarnConfig() {
        return (EarnConfig) cache.get(EarnConfig.class);
    }
}

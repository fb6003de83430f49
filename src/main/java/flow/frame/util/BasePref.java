/*
 * Wraps one SharedPreferences file. The typed getters and setters route every key through key(),
 * sub() derives a view with prefixed keys over the same file, and EncryptPref stores strings and
 * booleans as text produced by a SymmetricEncryptor. Writes use apply(), which updates the
 * in-memory values at once and saves to disk in the background. EncryptPref reads the outer
 * encryptor field, so setEncryptor also affects an EncryptPref already handed out.
 */
package flow.frame.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import flow.frame.crypto.SymmetricEncryptor;

import java.util.Set;

/**
 * SharedPreferences 的封装：写入立即提交，可派生带前缀的子 pref，可用对称加密存取值
 */
public class BasePref {
    protected final SharedPreferences mPref;
    private SymmetricEncryptor mEncryptor;
    private EncryptPref mEncryptPref;

    public BasePref(Context context, String name, int mode) {
        this(context.getSharedPreferences(name, mode));
    }

    protected BasePref(SharedPreferences pref) {
        mPref = pref;
    }

    /**
     * 子 pref 的键都加上 prefix 前缀，与本 pref 共用一个文件
     */
    public SubBasePref sub(String prefix) {
        // The prefix itself goes through key(), so a subclass that maps keys also maps the prefix.
        return new SubBasePref(mPref, key(prefix));
    }

    /**
     * Returns the key unchanged here; every getter and setter uses this hook to build the stored
     * key.
     */
    protected String key(String key) {
        return key;
    }

    public void setEncryptor(@Nullable SymmetricEncryptor encryptor) {
        mEncryptor = encryptor;
    }

    public EncryptPref getEncryptPref() {
        if (mEncryptPref == null) {
            // Created on first use and reused after that.
            mEncryptPref = new EncryptPref();
        }
        return mEncryptPref;
    }

    public String getString(String key, @Nullable String def) {
        return mPref.getString(key(key), def);
    }

    public BasePref putString(String key, @Nullable String value) {
        // apply() does not report failure; readers of this file see the change at once.
        mPref.edit().putString(key(key), value).apply();
        return this;
    }

    public long getLong(String key, long def) {
        return mPref.getLong(key(key), def);
    }

    public BasePref putLong(String key, long value) {
        mPref.edit().putLong(key(key), value).apply();
        return this;
    }

    public int getInt(String key, int def) {
        return mPref.getInt(key(key), def);
    }

    public BasePref putInt(String key, int value) {
        mPref.edit().putInt(key(key), value).apply();
        return this;
    }

    public boolean getBoolean(String key, boolean def) {
        return mPref.getBoolean(key(key), def);
    }

    public BasePref putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key(key), value).apply();
        return this;
    }

    public Set<String> getStringSet(String key, @Nullable Set<String> def) {
        return mPref.getStringSet(key(key), def);
    }

    public BasePref putStringSet(String key, @Nullable Set<String> value) {
        mPref.edit().putStringSet(key(key), value).apply();
        return this;
    }

    /**
     * 加密存取：值以 Base64 密文保存；没有加密器或无法解密时返回默认值
     */
    public class EncryptPref {

        @Nullable
        public String getDecryptedString(String key, @Nullable String def) {
            // Reads the stored cipher text as-is, under the same key.
            String cipher = getString(key, null);
            // Both a missing value and a missing encryptor give def, so reading before
            // setEncryptor never throws.
            if (cipher == null || mEncryptor == null) {
                return def;
            }
            String value = mEncryptor.decryptBase64Safe(cipher);
            // A null from decryptBase64Safe, e.g. for text that cannot be decrypted, also gives
            // def.
            return value != null ? value : def;
        }

        public EncryptPref putEncryptedString(String key, @Nullable String value) {
            // Writing without an encryptor throws instead of storing plain text.
            if (mEncryptor == null) {
                throw new IllegalStateException("No encryptor set");
            }
            // A null value goes to putString as null, which removes the key, so a later read
            // returns def.
            putString(key, value != null ? mEncryptor.encryptBase64Safe(value) : null);
            return this;
        }

        public boolean getDecryptedBoolean(String key, boolean def) {
            String value = getDecryptedString(key, null);
            // Boolean.parseBoolean is true only for true in any letter case; any other stored text
            // reads as false, and only a missing or undecryptable value gives def.
            return value != null ? Boolean.parseBoolean(value) : def;
        }

        public EncryptPref putEncryptedBoolean(String key, boolean value) {
            // Stored as the encrypted text true or false.
            return putEncryptedString(key, String.valueOf(value));
        }
    }
}

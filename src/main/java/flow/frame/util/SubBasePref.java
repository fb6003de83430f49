/*
 * Adds a prefix and an underscore to keys, so prefix "ad" with key "count" becomes "ad_count".
 */
package flow.frame.util;

import android.content.SharedPreferences;

/**
 * 键带前缀的 {@link BasePref}
 */
public class SubBasePref extends BasePref {
    private final String mPrefix;

    SubBasePref(SharedPreferences pref, String prefix) {
        super(pref);
        mPrefix = prefix;
    }

    @Override
    protected String key(String key) {
        return mPrefix + "_" + key;
    }
}

/*
 * Base for named configs: it keeps the prefix given at construction and, after setup, the context,
 * the owning Configs and the preference store that subclasses read and write.
 */
package com.cs.bd.luckydog.core.helper.config;

import android.content.Context;

import flow.frame.util.BasePref;

public abstract class AbsConfig {

    protected Configs mConfigs;

    protected BasePref mPref;

    protected Context mContext;

    final String mPrefix;

    public AbsConfig(String prefix) {
        mPrefix = prefix;
    }

    public void setup(Context context, Configs configs, BasePref pref) {
        mConfigs = configs;
        mPref = pref;
        mContext = context;
    }

}

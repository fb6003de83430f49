/*
 * Hosts an ActivityProxy whose class comes from the launching intent. newProxyIntent stores that
 * class both as a serializable extra and as its canonical name, and findProxy reads it back.
 * makeProxy instantiates it once the core is ready, and getProxy builds and attaches it lazily,
 * once per instance. Any failure, or a recreated activity, yields an idle proxy instead.
 */
package com.cs.bd.luckydog.core.activity.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.IdleActivityProxy;

/**
 * <i>
 *      用于{@link #newProxyIntent(Context, Class)}跳转代理
 * </i>
 */
public class ProxyActivity extends LuckyDogActivity {
    @SuppressWarnings("unused")
    public static final String TAG = "ProxyActivity";


    private static final String KEY_ACTIVITY_PROXY_CLZ = "luckydog_sdk_activity_proxy_class";
    private static final String KEY_ACTIVITY_PROXY_CLZ_PATH = "luckydog_sdk_activity_proxy_class_path";

    private ActivityProxy mProxy;

    @NonNull
    @Override
    public ActivityProxy getProxy() {
        ActivityProxy proxy;
        // On recreation the real proxy is never built; each call attaches a new idle proxy.
        if (mRecreated) {
            // 当发生Actiivty重建时，不再重复构建代理
            LogUtils.d(TAG, "getProxy: LuckyDogSdk 不支持 Activity 重建");
            proxy = new IdleActivityProxy();
            proxy.onAttach(this, this);
        } else {
            if (mProxy == null) {
                synchronized (this) {
                    // Repeating the null check inside the lock keeps a caller that waited on the
                    // lock from building a second proxy.
                    if (mProxy == null) {
                        ActivityProxy made = makeProxy();
                        // A null result from makeProxy becomes an idle proxy, so this branch never
                        // returns null.
                        mProxy = made == null ? new IdleActivityProxy() : made;
                        mProxy.onAttach(this, this);
                    }
                }
            }
            proxy = mProxy;
        }
        return proxy;
    }

    public static Intent newProxyIntent(Context context, Class proxy) {
        Intent intent = new Intent(context, ProxyActivity.class);
        intent.putExtra(KEY_ACTIVITY_PROXY_CLZ, proxy);
        // The name is a second route, used by findProxy when the class extra is absent.
        intent.putExtra(KEY_ACTIVITY_PROXY_CLZ_PATH, proxy.getCanonicalName());
        return intent;
    }

    @Nullable
    static String findProxyPath(@Nullable Intent intent) {
        return intent != null ? intent.getStringExtra(KEY_ACTIVITY_PROXY_CLZ_PATH) : null;
    }

    @Nullable
    static Class findProxy(@Nullable Intent intent) {
        Class clz = null;
        if (intent != null) {
            clz = (Class) intent.getSerializableExtra(KEY_ACTIVITY_PROXY_CLZ);
            // Class.forName runs only when the class extra is missing; a reflection error is
            // logged and the result stays null.
            if (clz == null) {
                String clzPath = findProxyPath(intent);
                if (!TextUtils.isEmpty(clzPath)) {
                    try {
                        clz = Class.forName(clzPath);
                    } catch (Throwable e) {
                        LogUtils.d(TAG, "findProxy: 反射获取被代理类失败：", e);
                    }
                }
            }
        }
        return clz;
    }

    @Nullable
    private ActivityProxy makeProxy() {
        ActivityProxy proxy = null;
        // The core must be ready, or become ready through auto-setup, before the intent is read;
        // otherwise null is returned.
        if (!LuckyDogCore.getInstance().isReady() && !LuckyDogCore.getInstance().tryAutoSetup(
                getApplication(), getApplicationContext()
        )) {
            LogUtils.d(TAG, "makeProxy: 礼品卡 SDK 未初始化且尝试自动初始化失败");
        } else {
            Class clz = findProxy(getIntent());
            if (clz == null) {
                LogUtils.d(TAG, "makeProxy: 获取启动参数失败");
            } else {
                try {
                    // Needs a public no-argument constructor; any error, including a class that is
                    // not an ActivityProxy, is logged and yields null.
                    proxy = (ActivityProxy) clz.newInstance();
                } catch (Throwable e) {
                    LogUtils.d(TAG, "makeProxy: 反射获取被代理类失败", e);
                }
            }
        }
        return proxy;
    }
}

/*
 * Base activity that, only on API level 26 and only for translucent or floating activities, fixes
 * the orientation before creation and then ignores later orientation requests. It also records
 * whether the activity is being recreated.
 */
package com.cs.bd.luckydog.core.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import flow.frame.activity.AbsProxyActivity;

/**
 * <i>
 *     兼容处理，针对具有浮层特性的 Activity 做特殊处理，侵入式
 * </i>
 */
public abstract class LuckyDogActivity extends AbsProxyActivity {

    @SuppressWarnings("unused")
    public static final String TAG = "LuckyDogActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fix runs before super.onCreate, so it takes effect before the base class's creation
        // runs.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && OrientationHelper.isTranslucentOrFloating(this)) {
            OrientationHelper.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        // A non-null saved state means the system is recreating this activity; ProxyActivity reads
        // this flag to decide whether to build its proxy.
        mRecreated = savedInstanceState != null;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && OrientationHelper.isTranslucentOrFloating(this)) {
            // 浮层 Activity 在 Android 8.0 上忽略方向设置
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}

/*
 * Checks whether an activity's theme makes it translucent or floating, and resets the screen
 * orientation an activity has recorded to unspecified by reaching the private mActivityInfo field
 * of Activity through reflection.
 */
package com.cs.bd.luckydog.core.activity.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import com.cs.bd.luckydog.core.util.LogUtils;

import java.lang.reflect.Field;

/**
 * Android 8.0 上半透明或浮动的 Activity 不能固定方向
 */
public class OrientationHelper {
    public static final String TAG = "OrientationHelper";

    public static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            // Either attribute being true is enough, and an attribute the theme does not define
            // counts as false.
            return ta.getBoolean(0, false) || ta.getBoolean(1, false);
        } finally {
            ta.recycle();
        }
    }

    /**
     * 把 Activity 的方向改回未指定
     */
    public static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            // Any reflection failure, such as the field being absent on this platform build, is
            // only logged, and the orientation stays as it was.
            LogUtils.d(TAG, "fixOrientation: ", e);
        }
    }
}

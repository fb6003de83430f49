/*
 * Gives each non-main process its own WebView data directory on API 28 and above.
 */
package com.cs.bd.luckydog.core.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * 兼容处理
 */
public class FixHelper {
    public static final String TAG = "FixHelper";

    /**
     * Android 9.0 起多个进程不能共用 WebView 数据目录：非主进程使用以进程名为后缀的目录
     */
    public static void fixMultiProcessWebView(Context context) {
        // setDataDirectorySuffix exists only from API 28 on.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        String process = Utils.getCurrentProcessName(context);
        // The main process, whose name equals the package name, keeps the default directory. So
        // does a process whose name could not be found.
        if (!TextUtils.isEmpty(process) && !process.equals(context.getPackageName())) {
            try {
                // Colons are replaced, so a process named pkg:push gets the suffix pkg_push.
                WebView.setDataDirectorySuffix(process.replace(':', '_'));
            } catch (Exception e) {
                // The call fails once a WebView has already been used in this process; the failure
                // is only logged.
                LogUtils.d(TAG, "fixMultiProcessWebView: ", e);
            }
        }
    }
}

/*
 * Sets up the app process in two phases. In attachBaseContext it installs MultiDex and then starts
 * a process daemon class. In onCreate it reads a manifest flag that may switch the purchase SDK
 * manager to debug mode, pre-initializes that manager, and then, in the main process on API 28+,
 * gives WebView its own data directory suffix. Every optional class is reached by reflection, so a
 * missing library only produces a log line and never a crash. The current process name is cached
 * in a static field shared by getCurrentProcessName and isMainProcess.
 */
package com.gg0.companysdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.List;

public class GG0App extends Application {

    private static String TAG = "GG0App";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded by the reflective lookups that follow, including the daemon started on the
        // next line.
        initMultiDex();
        initGG0ProcessDeamon(base);
    }

    private void initMultiDex() {
        try {
            // Looking the class up by name lets the app run whether or not the MultiDex library is
            // packaged; if it is absent, the ClassNotFoundException lands in the catch and only a
            // log line results.
            Class<?> cls_multidex = Class.forName("android.support.multidex.MultiDex");
            Method install = cls_multidex.getMethod("install", Context.class);
            install.invoke(null, this);
        } catch (Exception e) {
            Log.e(TAG, "initMultiDex Fail.");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        inittGG0BuySDKManager();
        fixWebViewProcessBugIfNeed();
    }

    private void fixWebViewProcessBugIfNeed(){
        //Android 9.0以上,WebView限制多进程使用同一个目录下资源,会让某些多进程的游戏无法运行,Crash原因如下
        //Using WebView from more than one process at once with the same data directory is not supported.
        if (isMainProcess(this) && Build.VERSION.SDK_INT >= 28) {
            try {
                // WebView throws IllegalStateException if the suffix is set after a WebView has
                // already been created in this process, which is why this runs early in onCreate.
                // Only the main process gets the suffix, so it and the other processes no longer
                // share the default directory.
                WebView.setDataDirectorySuffix("GG0GameWebView");
                Log.i(TAG, "WebView.setDataDirectorySuffix Finish");
            } catch (Exception e) {
                Log.e(TAG, "WebView.setDataDirectorySuffix Error");
                e.printStackTrace();
            }
        }
    }

    /**
     * Cached once resolved. A null or empty value means it has not been resolved yet, so
     * getCurrentProcessName tries again on the next call.
     */
    private static String curProcessName;

    /**
     * Finds this process's name by matching its own pid against the running app process list, then
     * caches the match.
     */
    public static String getCurrentProcessName(Context context) {
        if (TextUtils.isEmpty(curProcessName)) {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager)
                    context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            // This empty result is not cached, so a later call queries the list again.
            if (runningAppProcesses == null) return "";
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == pid) {
                    curProcessName = appProcess.processName;
                    return curProcessName;
                }
            }
        }
        // If no entry matched the pid, the field is still null and null is returned, which makes
        // isMainProcess return false.
        return curProcessName;
    }

    public static boolean isMainProcess(Context context) {
        // The main process is named after the package, so for package pkg, a process named pkg
        // gives true and pkg:remote gives false. A null or empty name also gives false.
        return context.getApplicationContext().getPackageName().equals(getCurrentProcessName(context));
    }

    /**
     * Receives the base context because at this point, inside attachBaseContext, the application
     * context is not fully set up yet.
     */
    private void initGG0ProcessDeamon(Context base) {
        try {
            Class<?> cls_daemon = Class.forName("com.gg0.company.gg0processdaemon.GG0ProcessDeamon");
            Method init = cls_daemon.getMethod("init", Context.class);
            init.invoke(null, base);
        } catch (Exception e) {
            Log.e(TAG, "initGG0ProcessDeamon Fail.");
        }
    }

    private void inittGG0BuySDKManager() {
        try {
            boolean needSetGG0BuySDKManagerDebugMode = false;
            ApplicationInfo appInfo = null;
            // GET_META_DATA is required, or metaData comes back null. If the manifest has no
            // meta-data at all, the resulting NullPointerException is caught and debug mode stays
            // off.
            appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            needSetGG0BuySDKManagerDebugMode = appInfo.metaData.getBoolean("SetGG0BuySDKManagerDebugMode", false);
            if (needSetGG0BuySDKManagerDebugMode) {
                setGG0BuySDKManagerDebugMode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so pre-init runs even when the flag could not be read.
        // Debug mode, when wanted, is always set before it.
        preInitGG0BuySDKManager();
    }

    private void preInitGG0BuySDKManager() {
        try {
            Class<?> cls_multidex = Class.forName("com.gg0.companysdk.buysdk.GG0BuySDKManager");
            // Looks up a static preInit(Context) and invokes it with null as the receiver and this
            // application as the argument.
            Method install = cls_multidex.getMethod("preInit", Context.class);
            install.invoke(null, this);
        } catch (Exception e) {
            Log.e(TAG, "preInitGG0BuySDKManager Fail.");
        }
    }

    private void setGG0BuySDKManagerDebugMode() {
        try {
            Class<?> cls_multidex = Class.forName("com.gg0.companysdk.buysdk.GG0BuySDKManager");
            // getMethod with no parameter types finds a no-arg SetDebugMode, and invoke(null)
            // works only because that method is static.
            Method install = cls_multidex.getMethod("SetDebugMode");
            install.invoke(null);
        } catch (Exception e) {
            Log.e(TAG, "setGG0BuySDKManagerDebugMode Fail.");
        }
    }
}

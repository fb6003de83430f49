/*
 * Helpers for looking up the process name, running work synchronously on the main thread, guessing
 * a file's MIME type, checking email format, and formatting award amounts as cash or token text.
 */
package com.cs.bd.luckydog.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import com.cs.bd.luckydog.core.http.bean.IAwardUnit;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class Utils {
    public static final String TAG = "Utils";

    /**
     * @return 当前进程名，查不到时为 null
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Both the system service and the process list can be null, and either case falls through
        // to return null.
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Returns the name of the first entry whose pid matches this process.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * 在主线程执行并等待结果；已在主线程时直接执行
     */
    public static <T> T runInMainThreadSync(Callable<T> callable) throws Exception {
        // Runs inline on the main thread, because posting the task and then blocking in get()
        // would wait on the very thread that must run it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return callable.call();
        }
        FutureTask<T> task = new FutureTask<>(callable);
        new Handler(Looper.getMainLooper()).post(task);
        // Blocks the caller until the task is done. An exception from the callable comes back
        // wrapped in ExecutionException.
        return task.get();
    }

    /**
     * @return 按文件扩展名猜测的 MIME 类型，猜不到时为 application/octet-stream
     */
    public static String guessMimeType(String path) {
        // getFileExtensionFromUrl yields empty for names it rejects, such as ones with spaces, so
        // the text after the last dot is used instead.
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        if (TextUtils.isEmpty(ext)) {
            int dot = path.lastIndexOf('.');
            ext = dot >= 0 ? path.substring(dot + 1) : null;
        }
        // Lower-cased because the MIME table is keyed in lower case, so photo.JPG resolves like
        // photo.jpg.
        String type = ext != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase()) : null;
        return type != null ? type : "application/octet-stream";
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 现金：千分位，两位小数，如 1,234.50
     */
    public static String formatCurrency(BigDecimal val) {
        return new DecimalFormat("#,##0.00").format(val);
    }

    /**
     * 代币：千分位的整数，如 12,000
     */
    public static String formatToken(BigDecimal val) {
        return new DecimalFormat("#,##0").format(val);
    }

    /**
     * 按奖励类型格式化数值：4 为现金，其余为代币；不是数字时原样返回
     */
    public static String formatVal(IAwardUnit award) {
        String val = award.getVal();
        try {
            // A value of 1234.6 gives 1,234.60 with type 4 and 1,235 with type 5. A null or
            // non-numeric value throws here and is returned unchanged.
            BigDecimal decimal = new BigDecimal(val);
            return award.getValType() == 4 ? formatCurrency(decimal) : formatToken(decimal);
        } catch (RuntimeException e) {
            return val;
        }
    }
}

/*
 * Static helpers that call a Callback only when it is not null.
 */
package flow.frame.util.callback;

import android.support.annotation.Nullable;

/**
 * 空安全地调用 {@link Callback}
 */
public class SimpleCallback {

    public static <T> void call(@Nullable Callback<T> callback) {
        // Passes null as the value, for callbacks that do not use it.
        call(callback, null);
    }

    public static <T> void call(@Nullable Callback<T> callback, @Nullable T t) {
        if (callback != null) {
            callback.onCall(t);
        }
    }
}

/*
 * Calls a two-argument callback with the given values, and does nothing when the callback is null.
 */
package flow.frame.util.callback;

import android.support.annotation.Nullable;

/**
 * 空安全地调用 {@link ParamsCallback}
 */
public class SimpleParamsCallback {

    public static <First, Second> void call(@Nullable ParamsCallback<First, Second> callback, First first, Second second) {
        if (callback != null) {
            callback.onCall(first, second);
        }
    }
}

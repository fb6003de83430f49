/*
 * Calls a ResultCallback when one is present; a null callback and a callback that returns null
 * give the same null result.
 */
package flow.frame.util.callback;

import android.support.annotation.Nullable;

/**
 * 空安全地调用 {@link ResultCallback}，回调为空时返回 null
 */
public class SimpleResultCallback {

    @Nullable
    public static <Param, Result> Result call(@Nullable ResultCallback<Param, Result> callback, Param param) {
        return callback != null ? callback.onCall(param) : null;
    }
}

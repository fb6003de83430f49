/*
 * Carries the server's numeric error code along with an HTTP failure, so callers can branch on it.
 */
package com.cs.bd.luckydog.core.http.api;

import com.cs.bd.luckydog.core.http.HttpException;

public class ApiException extends HttpException {
    public final int mErr;

    public ApiException(String msg) {
        super(msg);
        // -1 marks an error raised without a server code.
        mErr = -1;
    }

    public ApiException(String msg, int err) {
        super(msg);
        mErr = err;
    }

    public boolean isDuplicatedClaim() {
        return RespCode.DUPLICATED_CLAIM == mErr;
    }

    /**
     * False for any throwable that is not an ApiException.
     */
    public static boolean isErr(Throwable e, int err) {
        return (e instanceof ApiException) && ((ApiException) e).mErr == err;
    }

    public boolean isEventExpired() {
        return RespCode.LOTTERY_EXPIRED == mErr;
    }
}

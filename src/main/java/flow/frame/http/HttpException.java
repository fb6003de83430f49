/*
 * IOException subtype for failed HTTP requests, carrying only a message.
 */
package flow.frame.http;

import java.io.IOException;

/**
 * 请求失败：连接失败、非 2xx 响应或无法使用的响应体
 */
public class HttpException extends IOException {
    public HttpException(String msg) {
        super(msg);
    }
}

/*
 * Pairs the result code of a request with the response object it produced.
 */
package com.cs.utils.net.response;

/**
 * 请求的结果：状态码与响应对象
 */
public interface IResponse {
    int getResponseType();

    Object getResponse();
}

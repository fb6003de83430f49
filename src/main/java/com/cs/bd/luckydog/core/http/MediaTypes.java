/*
 * Shared OkHttp media types for JSON bodies and for multipart form uploads.
 */
package com.cs.bd.luckydog.core.http;

import okhttp3.MediaType;

/**
 * 请求体的类型
 */
public class MediaTypes {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType FROM = MediaType.parse("multipart/form-data");
}

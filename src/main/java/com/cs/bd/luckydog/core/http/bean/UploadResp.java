/*
 * JSON response of a file upload, holding the url field at which the uploaded file can be reached.
 */
package com.cs.bd.luckydog.core.http.bean;

import com.google.gson.annotations.SerializedName;

import flow.frame.util.JSONBean;

/**
 * 上传文件的结果
 */
public class UploadResp extends JSONBean {
    @SerializedName("url")
    private String url;

    /**
     * @return 上传后文件的地址
     */
    public String getUrl() {
        return url;
    }
}

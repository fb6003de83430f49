/*
 * Sends feedback with images in two stages. First, each local image file is uploaded through
 * ImgUploadAction to get a remote URL; then FeedbackAction posts the text, email and those URLs.
 * Uploaded URLs are cached in Params by absolute path, so a retry with the same or a merged cache
 * skips files already sent.
 */
package com.cs.bd.luckydog.core.http.api;

import android.text.TextUtils;

import com.cs.bd.luckydog.core.http.bean.BaseBean;
import com.cs.bd.luckydog.core.http.bean.UploadResp;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.async.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeedbackTask extends Task<FeedbackTask.Params, BaseBean> {

    public static final String TAG = "FeedbackTask";

    public static class Params {
        /**
         * Concurrent map from absolute file path to uploaded URL.
         */
        final Map<String, String> cache = new ConcurrentHashMap<>();
        final List<File> imgFiles;
        final List<String> remoteImgs = new ArrayList<>();
        final String content;
        final String email;

        public Params(List<File> imgs, String content, String email) {
            // The file list is copied, so later changes to the caller's list do not affect the
            // task; a null list throws.
            this.imgFiles = new ArrayList<>(imgs);
            this.content = content;
            this.email = email;
        }

        public Map<String, String> getCache() {
            return cache;
        }

        public void mergeCache(Map<String, String> cache) {
            this.cache.putAll(cache);
        }
    }

    @Override
    public BaseBean exec(Params in) throws Exception {
        try {
            for (File file : in.imgFiles) {
                String remote = in.cache.get(file.getAbsolutePath());
                if (remote == null) {
                    UploadResp resp = new ImgUploadAction(file).proceed();
                    remote = resp != null ? resp.getUrl() : null;
                    if (!TextUtils.isEmpty(remote)) {
                        in.cache.put(file.getAbsolutePath(), remote);
                        LogUtils.d(TAG, "exec: 上传文件成功：" + file.getAbsolutePath());
                    }
                }
                if (TextUtils.isEmpty(remote)) {
                    // One failed upload stops the whole task before any feedback is posted; URLs
                    // uploaded so far stay in the cache.
                    throw new Exception("Unable to upload file " + file);
                }
                in.remoteImgs.add(remote);
            }
        } catch (Exception e) {
            throw e;
        }

        return new FeedbackAction(in.content, in.remoteImgs, in.email).proceed();
    }
}

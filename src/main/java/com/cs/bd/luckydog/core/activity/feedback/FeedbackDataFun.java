/*
 * Submits the feedback text, email and picture files through FeedbackTask, with a blocking retry
 * flow. Pictures are dropped when the upload key or secret is empty, so only text and email go
 * out. On success it shows a toast and closes the screen. On failure it keeps the cache that the
 * task's params collected and merges it into the next attempt's params.
 */
package com.cs.bd.luckydog.core.activity.feedback;

import android.text.TextUtils;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleDataFun;
import com.cs.bd.luckydog.core.activity.slot.toast.CustomToast;
import com.cs.bd.luckydog.core.http.api.FeedbackTask;
import com.cs.bd.luckydog.core.http.bean.BaseBean;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackDataFun extends SimpleDataFun implements IFeedbackDataFun {
    public static final String TAG = "FeedbackDataFun";
    /**
     * Lives as long as this Fun, not one submit. It is filled after a failed attempt and merged
     * into every later attempt's params.
     */
    private final Map<String, String> uploadCache = new HashMap<>();

    @Override
    public void submitFeedback(String content, List<File> picturePaths, String email) {
        String apiKey = LuckyDogCore.getInstance().getParams().getApiKeyForUpload();
        String apiSecret = LuckyDogCore.getInstance().getParams().getApiSecretForUpload();
        if (TextUtils.isEmpty(apiKey)||TextUtils.isEmpty(apiSecret)){
            LogUtils.d(TAG,"submitFeedback: apiKey或者apiSecret为空，不上传图片");
            // The list is replaced rather than the method returning, so text and email are still
            // sent without images.
            picturePaths = new ArrayList<>();
        }
       final FeedbackTask.Params params = new FeedbackTask.Params(picturePaths, content, email);
       // This must run before the task starts, so that entries from earlier failed attempts are
       // available to it.
       params.mergeCache(uploadCache);
        FeedbackTask task = new FeedbackTask();
        postBlockRetryAction(task.simple(params), new Callback<BaseBean>() {
            @Override
            public void onCall(BaseBean object) {
                CustomToast.getInstance().showToast(R.string.luckydog_opinion_submit_success);
                getHost().finish();
            }
        }, new ResultCallback<Throwable, Boolean>() {
            @Override
            public Boolean onCall(Throwable param) {
                CustomToast.getInstance().showToast(R.string.luckydog_opinion_submit_fail);
                LogUtils.d(TAG,"onCall: 图片上传失败，当前已上传图片："+params.getCache().keySet());
                // Saves what the failed attempt's params recorded, which the log labels as
                // already-uploaded pictures, for the next submit.
                uploadCache.putAll(params.getCache());
                return null;
            }
        });
    }
}

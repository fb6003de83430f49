/*
 * Posts user feedback text, already uploaded image URLs and an email as one JSON body to the
 * feedback endpoint after user sync.
 */
package com.cs.bd.luckydog.core.http.api;

import android.support.annotation.NonNull;

import com.cs.bd.luckydog.core.http.MediaTypes;
import com.cs.bd.luckydog.core.http.bean.BaseBean;

import flow.frame.util.JSON;

import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackAction extends AbsSyncAction<BaseBean> {

    public static final String TAG = "FeedbackAction";

    private final String mContent;
    private final List<String> mPictures;
    private final String mEmail;

    public FeedbackAction(String content, List<String> pictures, String email) {
        super(TAG, BaseBean.class, "/api/v1/feedback");
        mContent = content;
        mPictures = pictures;
        mEmail = email;
    }

    @Override
    protected void prepareRequest(Request.Builder req) throws Exception {
        super.prepareRequest(req);

        JSONObject body = new JSONObject();
        body.put("feedback_content", mContent);
        // org.json drops a key put with a null value, so without pictures feedback_image is left
        // out rather than sent as null. The same holds for a null content or email.
        body.put("feedback_image", mPictures != null ? new JSONArray(mPictures) : null);
        body.put("email", mEmail);
        RequestBody jsonBody = RequestBody.create(MediaTypes.JSON, body.toString());
        req.post(jsonBody);
    }

    @Override
    protected BaseBean parse(@NonNull String json) throws Exception {
        // Its return value is discarded; the returned bean is parsed again from the same raw text.
        super.parseFromRawJson(json);
        return JSON.from(json, BaseBean.class);
    }
}

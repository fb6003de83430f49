/*
 * Builds the feedback screen from three cooperating Funs: one for the form, one for picking and
 * showing pictures, and one for submitting to the server. It also forwards activity results to the
 * picture Fun, which started the picker.
 */
package com.cs.bd.luckydog.core.activity.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.activity.Fun;
import flow.frame.activity.FunProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈界面
 */
public class FeedbackActivity extends FunProxy {
    public static final String TAG = "FeedbackActivity";

    public static void startActivity(Context context) {
        Intent intent = newIntent(context, FeedbackActivity.class);
        startActivity(context, intent);
    }

    @Nullable
    @Override
    protected List<Fun> onCreateFun(@NonNull Activity host, @NonNull Context context) {
        ArrayList<Fun> funs = new ArrayList<>();
        funs.add(new FeedbackViewFun());
        funs.add(new FeedbackImgFun());
        funs.add(new FeedbackDataFun());
        return funs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is launched on the host activity, so its result arrives here. Without this
        // forwarding, picked images would never be added.
        getEvent(IFeedbackImgFun.class).onActivityResult(requestCode, resultCode, data);
    }
}

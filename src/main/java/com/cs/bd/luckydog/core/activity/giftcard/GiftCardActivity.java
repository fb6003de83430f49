/*
 * Hosts the gift card screen. The activity only supplies its parts: a GiftCardView that builds the
 * UI and a GiftCardDataFun that loads and redeems data, and the two reach each other through their
 * interfaces.
 */
package com.cs.bd.luckydog.core.activity.giftcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.activity.Fun;
import flow.frame.activity.FunProxy;

import java.util.ArrayList;
import java.util.List;

public class GiftCardActivity extends FunProxy {

    public final static String TAG = "DetailActivity";

    public static void startActivity(Context context) {
        Intent intent = newIntent(context, GiftCardActivity.class);
        // NEW_TASK lets callers pass a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    @Nullable
    @Override
    protected List<Fun> onCreateFun(@NonNull Activity activity, @NonNull Context resContext) {
        List<Fun> funList = new ArrayList<>();
        funList.add(new GiftCardView());
        funList.add(new GiftCardDataFun());
        return funList;
    }
}

/*
 * Hosts the detail screen as a FunProxy: onCreateFun supplies a view part and a DetailDataFun, and
 * the data part reaches the view through getEvent(IDetailViewFun.class). Unlike the cash-out
 * screen, startActivity adds no NEW_TASK flag, so it should be called with an Activity context.
 */
package com.cs.bd.luckydog.core.activity.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.activity.Fun;
import flow.frame.activity.FunProxy;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends FunProxy {
    public static final String TAG = "DetailActivity";

    public static void startActivity(Context context) {
        Intent intent = newIntent(context, DetailActivity.class);
        startActivity(context, intent);
    }

    @Nullable
    @Override
    protected List<Fun> onCreateFun(@NonNull Activity proxy, @NonNull Context resContext) {
        List<Fun> list = new ArrayList<>();
        list.add(new DetailView());
        list.add(new DetailDataFun());
        return list;
    }
}

/*
 * Hosts the cash-out screen as a FunProxy: onCreateFun supplies a data part and a view part, which
 * reach each other through getEvent lookups on ICashOutDataFun and ICashOutViewFun, and
 * startActivity opens it from any context.
 */
package com.cs.bd.luckydog.core.activity.cashout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.activity.Fun;
import flow.frame.activity.FunProxy;

import java.util.ArrayList;
import java.util.List;

public class CashOutActivity extends FunProxy {
	public static final String TAG = "DetailActivity";

	public static void startActivity(Context context) {
		Intent intent = newIntent(context, CashOutActivity.class);
		// The NEW_TASK flag lets this screen be started from a non-Activity context such as the
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(context, intent);
	}

	@Nullable
	@Override
	protected List<Fun> onCreateFun(@NonNull Activity proxy, @NonNull Context resContext) {
		List<Fun> list = new ArrayList<>();
		list.add(new CashOutDataFun());
		list.add(new CashOutView());
		return list;
	}
}

/*
 * Shows short text toasts at the bottom of the host app's screen through one lazily created
 * singleton that reuses a single Toast and its inflated TextView. showToast builds the Toast on
 * first use and after that only swaps the text; cancelToast drops both references so the next
 * showToast inflates a fresh view. getTaskErrorToast hands out one cached callback that turns any
 * reported Throwable into the network-error toast.
 */
package com.cs.bd.luckydog.core.activity.slot.toast;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.R;

import flow.frame.util.callback.Callback;

public class CustomToast {

	/** 获取单例 */
	public static CustomToast getInstance() {
		if (sInstance == null) {
			sInstance = new CustomToast();
		}

		return sInstance;
	}

	/** 自定义的toast */
	private Toast mToast;
	private TextView mTvToast;
	private static CustomToast sInstance;

	public void showAdNotReadyToast() {
		showToast(R.string.luckydog_ad_loading_tips);
	}

	public void showNetErrToast() {
		showToast(R.string.luckydog_requester_err);
	}

	/** 展示Toast */
	public void showToast(@StringRes int toast) {
		Context ctx = LuckyDogCore.getInstance().getHostContext();
		// mToast and mTvToast are set and cleared together, so a non-null mToast means the
		// TextView used below is present.
		if (mToast == null) {
			mToast = new Toast(ctx);
			mToast.setGravity(Gravity.BOTTOM, 16, 20);

			mToast.setDuration(Toast.LENGTH_SHORT);
			View root = LayoutInflater.from(ctx).inflate(R.layout.layout_toast, null);
			mTvToast = (TextView) root.findViewById(R.id.tv_tips);
			mToast.setView(root);
		}

		mTvToast.setText(ctx.getResources().getString(toast));

		mToast.show();
	}

	/** 取消展示Toast */
	public void cancelToast() {
		if (mToast != null) {
			mToast.cancel();
			// Nulling both makes the next showToast build a new Toast and layout rather than reuse
			// the cancelled one.
			mToast = null;
			mTvToast = null;
		}
	}

	private Callback<Throwable> mThrowableCallback;

	public Callback<Throwable> getTaskErrorToast() {
		// After the first call the same callback instance is returned, so callers can register it
		// repeatedly without creating new objects.
		if (mThrowableCallback != null) {
			return mThrowableCallback;
		}

		mThrowableCallback = new Callback<Throwable>() {
			@Override
			public void onCall(Throwable throwable) {
				showNetErrToast();
			}
		};

		return mThrowableCallback;
	}
}

/*
 * A full-screen modal dialog with a close button and a retry button. Callers attach actions with
 * the chainable doOnClose and doOnRetry before showing it. A tap on either button runs the
 * matching action and then dismisses the dialog. Back presses and outside taps do not close it.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cs.bd.luckydog.core.R;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

public class RetryDialog extends BaseDialog implements View.OnClickListener {

	public static final String TAG = "RetryDialog";
	private View mClose;
	private View mRetry;
	private Callback<Void> onClose;
	private Callback<Void> onRetry;

	public RetryDialog(@NonNull ActivityProxy host) {
		super(host, R.style.FullScreenDialog);
		View view = getLayoutInflater().inflate(R.layout.dialog_retry, null);
		this.mClose = view.findViewById(R.id.bt_close);
		this.mRetry = view.findViewById(R.id.bt_retry);
		onKeyListener();
		// Content is sized to the screen in pixels as reported by the host's resource context, not
		// to the layout's own size.
		DisplayMetrics dm = host.getResContext().getResources().getDisplayMetrics();
		ViewGroup.LayoutParams pm = new ViewGroup.LayoutParams(dm.widthPixels,
				dm.heightPixels);
		this.setContentView(view, pm);

		// 不响应外部点击
		this.setCanceledOnTouchOutside(false);
		// 不响应返回键
		this.setCancelable(false);

		mClose.setOnClickListener(this);
		mRetry.setOnClickListener(this);
	}

	private void onKeyListener() {
		// Returning false leaves key handling to the dialog's defaults; because the dialog is not
		// cancelable, back does not close it.
		this.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				return false;
			}
		});
	}

	// ************************* 扩展方法  *******************************

	public RetryDialog doOnClose(Callback<Void> callback) {
		onClose = callback;
		return this;
	}

	public RetryDialog doOnRetry(Callback<Void> callback) {
		onRetry = callback;
		return this;
	}

	@Override
	public void onClick(View v) {
		if (v == mClose) {
			SimpleCallback.call(onClose);
		} else if (v == mRetry) {
			SimpleCallback.call(onRetry);
		}
		// Dismissal follows either button, after its callback has returned.
		dismiss();
	}
}

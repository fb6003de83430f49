/*
 * Shows a full-screen prompt with leave and retry buttons. Callers register callbacks through the
 * chained doOnLeave and doOnRetry setters before showing it. A click on either button runs the
 * matching callback and then dismisses the dialog. Neither a touch outside nor the back key closes
 * it.
 */
package com.cs.bd.luckydog.core.activity.slot.dialog;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.widget.LuckyFontTextView;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

public class AskGiveDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = "AskGiveDialog";

    private LuckyFontTextView mLeave;
    private LuckyFontTextView mRetry;

    private Callback<Void> onLeave;
    private Callback<Void> onRetry;

    public AskGiveDialog(@NonNull ActivityProxy host) {
        super(host, R.style.FullScreenDialog);
        setCanceledOnTouchOutside(false);
        View contentView = getLayoutInflater()
                .inflate(R.layout.dialog_retry_or_leave, null);

        mLeave = (LuckyFontTextView) contentView.findViewById(R.id.bt_leave);
        mRetry = (LuckyFontTextView) contentView.findViewById(R.id.bt_retry);
        onKeyListener();

        // The content is sized to the full display width and height in pixels instead of wrapping
        // the layout.
        DisplayMetrics displayMetrics = mHost.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels);
        this.setContentView(contentView, lp);

        this.setCanceledOnTouchOutside(false);
        // The key listener returns false for every key, so the back key gets default handling, and
        // a non-cancelable dialog ignores it; only a button click closes this dialog.
        this.setCancelable(false);

        mLeave.setOnClickListener(this);
        mRetry.setOnClickListener(this);
    }


    private void onKeyListener() {
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    public AskGiveDialog doOnLeave(Callback<Void> onLeave) {
        this.onLeave = onLeave;
        return this;
    }

    public AskGiveDialog doOnRetry(Callback<Void> callback) {
        onRetry = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == mLeave) {
            SimpleCallback.call(onLeave);
        } else if (v == mRetry) {
            SimpleCallback.call(onRetry);
        }
        // Dismissal comes after the callback, so the callback runs while this dialog is still
        // showing.
        dismiss();
    }
}

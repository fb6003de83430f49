/*
 * Shows a full-screen notice with one continue button. The callback registered through onExit runs
 * when the user taps that button or presses back, and the dialog is dismissed in both cases. A
 * touch outside does not close it.
 */
package com.cs.bd.luckydog.core.activity.slot.dialog;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cs.bd.luckydog.core.R;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

public class InformDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = "InformDialog";

    private Callback<Void> onExit;
    private Button mContinue;

    public InformDialog(@NonNull ActivityProxy host) {
        super(host, R.style.FullScreenDialog);
        setCanceledOnTouchOutside(false);
        View contentView = getLayoutInflater()
                .inflate(R.layout.layout_gift_card_continue, null);
        mContinue = (Button) contentView.findViewById(R.id.tv_btn);
        mContinue.setOnClickListener(this);
        setKeyCodeBackListener();

        DisplayMetrics displayMetrics = mHost.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels);
        this.setContentView(contentView, lp);
    }

    private void setKeyCodeBackListener() {
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and handled like the continue button, so it never reaches
                // default cancel handling; onExit runs before dismiss.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    SimpleCallback.call(onExit);
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public InformDialog onExit(Callback<Void> exit) {
        this.onExit = exit;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == mContinue) {
            SimpleCallback.call(onExit);
        }
        // Any click dismisses the dialog; for the continue button, onExit runs first, while the
        // dialog is still showing.
        dismiss();
    }
}

/*
 * Shows a full-screen leave-or-stay prompt whose buttons do nothing until callers attach listeners
 * with setLeaveListener and setStayListener. The dialog never dismisses itself on a click, so
 * those listeners must close it. The back key is consumed and touch outside is disabled, leaving
 * the buttons as the only way out.
 */
package com.cs.bd.luckydog.core.activity.slot.dialog;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.widget.LuckyFontTextView;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;

public class AskGiveUpDialog extends BaseDialog {

    private LuckyFontTextView mLeave;
    private LuckyFontTextView mStay;

    public AskGiveUpDialog(@NonNull ActivityProxy host) {
        super(host, R.style.FullScreenDialog);
        setCanceledOnTouchOutside(false);
        View contentView = getLayoutInflater()
                .inflate(R.layout.dialog_ask_give_up, null);

        mLeave = (LuckyFontTextView) contentView.findViewById(R.id.btn_leave);
        mStay = (LuckyFontTextView) contentView.findViewById(R.id.btn_stay);
        onKeyListener();
        setContentView(contentView);
    }

    private void onKeyListener() {
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key stops it from cancelling the dialog, since setCancelable
                // is left at its default.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public void setLeaveListener(View.OnClickListener listener) {
        mLeave.setOnClickListener(listener);
    }

    public void setStayListener(View.OnClickListener listener) {
        mStay.setOnClickListener(listener);
    }
}

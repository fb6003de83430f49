/*
 * A Dialog built on the host Activity of an ActivityProxy, which keeps that proxy for subclasses
 * to use.
 */
package flow.frame.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

/**
 * 显示在 {@link ActivityProxy} 宿主上的对话框
 */
public class BaseDialog extends Dialog {
    protected final ActivityProxy mHost;

    public BaseDialog(@NonNull ActivityProxy host, int themeResId) {
        // Uses the proxy's host Activity as its context, so the proxy must already be attached.
        super(host.getActivity(), themeResId);
        mHost = host;
    }

    /**
     * 屏蔽返回键
     */
    public void blockBackKey() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for BACK consumes the key, so the dialog is not dismissed by it;
                // other keys are handled as usual.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}

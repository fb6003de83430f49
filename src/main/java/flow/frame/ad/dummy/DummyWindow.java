/*
 * Creates a platform phone window for a context and lets a window manager be attached later
 * without an app token or app name.
 */
package flow.frame.ad.dummy;

import android.content.Context;
import android.view.WindowManager;

import com.android.internal.policy.PhoneWindow;

/**
 * 给 {@link DummyActivity} 用的窗口：平台的 PhoneWindow，使用给定的 WindowManager
 */
public class DummyWindow extends PhoneWindow {

    public DummyWindow(Context context) {
        super(context);
    }

    /**
     * The two nulls fill the app-token and app-name arguments of the three-argument
     * setWindowManager.
     */
    public void setWindowManager(WindowManager wm) {
        setWindowManager(wm, null, null);
    }
}

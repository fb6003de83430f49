/*
 * Creates a toast and shows it at once, either a short one from a string resource or a long one
 * from text. The toast is returned so the caller can cancel it.
 */
package flow.frame.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtil {

    public static Toast show(Context context, @StringRes int resId) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static Toast showLong(Context context, CharSequence text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }
}

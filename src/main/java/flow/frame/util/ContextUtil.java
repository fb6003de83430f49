/*
 * Finds the host and application contexts from any context, returning null for null input.
 */
package flow.frame.util;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;

public class ContextUtil {

    /**
     * 宿主的 Context：本库直接运行在宿主进程中，宿主即应用本身
     */
    @Nullable
    public static Context getHostContext(@Nullable Context context) {
        // The host is this app itself, so the application context is returned.
        return context != null ? context.getApplicationContext() : null;
    }

    /**
     * 沿 Context 包装链查找 Application
     */
    @Nullable
    public static Application getApplication(@Nullable Context context) {
        Context cur = context;
        while (cur != null) {
            if (cur instanceof Application) {
                return (Application) cur;
            }
            Context app = cur.getApplicationContext();
            if (app instanceof Application) {
                return (Application) app;
            }
            // Steps one wrapper down each turn; a context that is not an Application, gives none,
            // and wraps no other context ends the loop with null.
            cur = cur instanceof ContextWrapper ? ((ContextWrapper) cur).getBaseContext() : null;
        }
        return null;
    }
}

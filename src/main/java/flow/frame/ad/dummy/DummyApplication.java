/*
 * Application subclass attached by hand to an existing context through the non-public
 * Application.attach method; its package manager is a DummyPackageManager around the base
 * context's own.
 */
package flow.frame.ad.dummy;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import flow.frame.util.FlowLog;

import java.lang.reflect.Method;

public class DummyApplication extends Application {

    public static final String TAG = DummyApplication.class.getSimpleName();

    @Override
    public PackageManager getPackageManager() {
        // Needs a base context, so this only works after invokeAttach has succeeded.
        return new DummyPackageManager(getBaseContext().getPackageManager(), getBaseContext().getPackageName(), getBaseContext());
    }

    public void invokeAttach(Context original) {
        try {
            FlowLog.d(TAG, "DummyApplication-> context :" + original);
            // On failure the error is logged and the base context stays null, which DummyActivity
            // checks for.
            Method method = Application.class.getDeclaredMethod("attach", Context.class);
            method.setAccessible(true);
            final Object result = method.invoke(this, original);
            FlowLog.d(TAG, "DummyApplication-> invokeMethod :" + result);
        } catch (Exception e) {
            e.printStackTrace();
            FlowLog.d(TAG, "DummyApplication-> invokeMethod :" + e);

        }
    }
}

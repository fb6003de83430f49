/*
 * Builds an Activity by hand around an existing Context for code that insists on an Activity. The
 * constructor attaches the context and uses reflection to plant an attached DummyApplication in
 * Activity's private mApplication field. Most context calls, system services and launches then go
 * to the wrapped context. The package manager and the window are new Dummy wrappers on every call,
 * and failures in unbindService and findViewById are caught.
 */
package flow.frame.ad.dummy;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import flow.frame.util.ContextUtil;
import flow.frame.util.FlowLog;

import java.lang.reflect.Field;

public class DummyActivity extends Activity {

    public static final String TAG = DummyActivity.class.getSimpleName();
    private final Context mContext;
    private final String mPkgName;
    private DummyApplication mApp;

    public DummyActivity(Context base) {
        super();
        // The base must be attached first so inherited calls made through super, such as
        // getApplicationInfo and unbindService, have a context to delegate to.
        attachBaseContext(base);
        mContext = base;
        mPkgName = base.getPackageName();
        try {
            // getField starts at Activity and climbs superclasses until the field is declared; any
            // failure in this block is printed, and mApplication is then left unset by this code.
            Field field = getField(Activity.class, "mApplication");
            field.setAccessible(true);
            Context orgApp = ContextUtil.getApplication(this.mContext);
            // mApp is assigned before attaching so getApplicationContext can test its base
            // context; invokeAttach swallows its own errors, so the field is still set even when
            // attaching failed.
            mApp = new DummyApplication();
            mApp.invokeAttach(orgApp);
            field.set(this, mApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursive lookup: a field declared in Activity but asked of a subclass fails there, is
     * retried on the superclass and returned once found; climbing past Object gives a null class
     * and ends with NoSuchFieldException.
     */
    public static Field getField(final Class<?> thisClass, final String fieldName) throws NoSuchFieldException {
        if (thisClass == null) {
            throw new NoSuchFieldException("Error field !");
        }
        Field field = null;
        try {
            field = thisClass.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            field = getField(thisClass.getSuperclass(), fieldName);
        }
        return field;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public Context getApplicationContext() {
        // Falls back to the wrapped context's application when the DummyApplication could not be
        // built or attached in the constructor.
        return mApp == null || mApp.getBaseContext() == null ? mContext.getApplicationContext() : mApp;
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        mContext.registerComponentCallbacks(callback);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        mContext.unregisterComponentCallbacks(callback);
    }

    @Override
    public PackageManager getPackageManager() {
        return new DummyPackageManager(mContext.getPackageManager(), mPkgName, mContext);
    }

    @Override
    public WindowManager getWindowManager() {
        return (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public Window getWindow() {
        FlowLog.e(TAG, "getWindow");
        // Each call returns a new DummyWindow whose window manager comes from the wrapped Activity
        // when there is one, otherwise from the wrapped context's window service.
        DummyWindow dw = new DummyWindow(mContext);
        if (mContext instanceof Activity) {
            Activity ac = (Activity) mContext;
            dw.setWindowManager(ac.getWindowManager());
        } else {
            dw.setWindowManager(getWindowManager());
        }
        return dw;
    }

    @Override
    public Object getSystemService(String name) {
        return mContext.getSystemService(name);
    }

    @Override
    public void startActivity(Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only when the wrapped context is not an Activity.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent, options);
    }

    @Override
    public void startActivities(Intent[] intents) {
        mContext.startActivities(intents);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        mContext.startActivities(intents, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The request code is dropped and the intent is started as a plain launch, so nothing here
        // waits for a result.
        startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    @Override
    public boolean startActivityIfNeeded(@NonNull Intent intent, int requestCode) {
        return false;
    }

    @Override
    public boolean startActivityIfNeeded(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        return false;
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return super.getApplicationInfo();
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        try {
            super.unbindService(conn);
        } catch (Throwable e) {
            FlowLog.e(TAG, "AdReplaceContext unbindService error", e);
        }
    }

    @Override
    public <T extends View> T findViewById(int id) {
        View v = null;
        try {
            // Any throwable is printed and the lookup yields null, which the unchecked cast passes
            // through.
            v = super.findViewById(id);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return (T) v;
    }
}

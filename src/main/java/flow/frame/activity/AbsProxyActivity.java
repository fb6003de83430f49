/*
 * Hosts an ActivityProxy inside a real Activity. Each lifecycle callback first runs the
 * framework's own handling and then forwards to getProxy(). The back key and activity results are
 * passed on the same way. Subclasses supply the proxy.
 */
package flow.frame.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 真正的 Activity：把生命周期、返回键与页面结果转交给 {@link #getProxy()}
 */
public abstract class AbsProxyActivity extends Activity {
    /**
     * 是否是系统重建的 Activity
     */
    protected boolean mRecreated;

    /**
     * Called on every callback, so it should return the same proxy each time and must never return
     * null.
     */
    @NonNull
    public abstract ActivityProxy getProxy();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getProxy().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getProxy().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getProxy().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getProxy().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getProxy().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getProxy().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the proxy did not consume the key.
        if (!getProxy().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getProxy().onActivityResult(requestCode, resultCode, data);
    }
}

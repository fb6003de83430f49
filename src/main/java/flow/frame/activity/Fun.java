/*
 * A lifecycle-aware piece of a FunProxy page. It reaches the page's Activity, resources and
 * sibling pieces through its host, and tracks whether it is currently resumed.
 */
package flow.frame.activity;

import android.app.Activity;
import android.content.Context;

/**
 * {@link FunProxy} 的一个功能块，随宿主收到生命周期；通过 {@link #getEvent(Class)} 找到实现某接口的其他功能块
 */
public class Fun extends LifeCycleImpl {
    public static final String TAG = "Fun";

    private FunProxy mHost;
    private boolean mResumed;

    /**
     * Package-private; FunProxy calls it during onAttach, before any lifecycle callback arrives.
     */
    void attach(FunProxy host) {
        mHost = host;
    }

    public FunProxy getHost() {
        return mHost;
    }

    public Activity getActivity() {
        return mHost.getActivity();
    }

    public Context getResContext() {
        return mHost.getResContext();
    }

    public <T> T getEvent(Class<T> event) {
        return mHost.getEvent(event);
    }

    public boolean isResumed() {
        return mResumed;
    }

    @Override
    public void onResume() {
        // The flag is set before forwarding, so children already see the resumed state.
        mResumed = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        mResumed = false;
        super.onPause();
    }
}

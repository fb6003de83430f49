/*
 * Stands in for an Activity. A host calls onAttach with itself and a resource Context, then drives
 * the lifecycle inherited from LifeCycleImpl, which also reaches any registered children. Intents,
 * navigation and finish go to the host Activity, while resources come from the resource Context,
 * which may be a different context. Back presses are offered to registered listeners in order.
 */
package flow.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.base.ProxyActivity;

import flow.frame.util.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 被代理的界面：依附于宿主 Activity 与资源 Context，接收宿主的生命周期、返回键与页面结果；
 * 通过 {@link #newIntent(Context, Class)} 与 {@link #startActivity(Context, Intent)} 打开其他代理界面
 */
public class ActivityProxy extends LifeCycleImpl {
    /**
     * Both fields are null until onAttach runs; the accessors below throw NullPointerException if
     * called before then.
     */
    private Activity mActivity;
    private Context mResContext;
    private final List<ResultCallback<Void, Boolean>> mBackKeyListeners = new ArrayList<>();

    /**
     * @return 打开 proxy 的 intent，由 {@link ProxyActivity} 承载
     */
    public static Intent newIntent(Context context, Class<? extends ActivityProxy> proxy) {
        return ProxyActivity.newProxyIntent(context, proxy);
    }

    /**
     * 不是 Activity 的 context 打开界面时加上 {@link Intent#FLAG_ACTIVITY_NEW_TASK}
     */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as an application context,
            // requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void onAttach(Activity host, Context resContext) {
        mActivity = host;
        mResContext = resContext;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Context getResContext() {
        return mResContext;
    }

    public Context getResApplicationContext() {
        return mResContext.getApplicationContext();
    }

    public Resources getResources() {
        return mResContext.getResources();
    }

    public Intent getIntent() {
        return mActivity.getIntent();
    }

    public void startActivity(Intent intent) {
        mActivity.startActivity(intent);
    }

    public void finish() {
        mActivity.finish();
    }

    /**
     * 返回键按下时按注册顺序询问，任一个返回 true 即消费掉返回键
     */
    public void addBackKeyListener(ResultCallback<Void, Boolean> listener) {
        mBackKeyListeners.add(listener);
    }

    /**
     * @return 是否消费了返回键
     */
    public boolean onBackPressed() {
        // Iterates over a copy, so a listener may add others during the call. The first listener
        // to return TRUE stops the loop, while null or FALSE means the key was not handled.
        for (ResultCallback<Void, Boolean> listener : new ArrayList<>(mBackKeyListeners)) {
            if (Boolean.TRUE.equals(listener.onCall(null))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty by default; the host forwards results here for subclasses to handle.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
}

/*
 * Lifecycle callbacks mirroring an Activity's, plus registration of child lifecycles that receive
 * the same callbacks.
 */
package flow.frame.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 生命周期，注册到其上的子生命周期随之收到回调
 */
public interface ILifeCycle {
    void onCreate(@Nullable Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void register(ILifeCycle child);

    void unregister(ILifeCycle child);
}

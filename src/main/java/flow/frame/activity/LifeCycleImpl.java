/*
 * Keeps an ordered list of child lifecycles with no duplicates and forwards each callback to every
 * child in that order.
 */
package flow.frame.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 把每个生命周期回调按注册顺序分发给子生命周期；destroy 之后清空它们
 */
public class LifeCycleImpl implements ILifeCycle {
    public static final String TAG = "LifeCycleImpl";

    /**
     * Guarded by its own monitor. Callbacks iterate over a snapshot, so a child may register or
     * unregister others during dispatch without a ConcurrentModificationException; such changes
     * take effect from the next callback.
     */
    private final List<ILifeCycle> mChildren = new ArrayList<>();

    private List<ILifeCycle> children() {
        synchronized (mChildren) {
            return new ArrayList<>(mChildren);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        for (ILifeCycle child : children()) {
            child.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        for (ILifeCycle child : children()) {
            child.onStart();
        }
    }

    @Override
    public void onResume() {
        for (ILifeCycle child : children()) {
            child.onResume();
        }
    }

    @Override
    public void onPause() {
        for (ILifeCycle child : children()) {
            child.onPause();
        }
    }

    @Override
    public void onStop() {
        for (ILifeCycle child : children()) {
            child.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (ILifeCycle child : children()) {
            child.onDestroy();
        }
        synchronized (mChildren) {
            // Cleared only after dispatch, so every child receives onDestroy first, and afterwards
            // the instance holds no references to them.
            mChildren.clear();
        }
    }

    @Override
    public void register(ILifeCycle child) {
        synchronized (mChildren) {
            // Null and duplicate children are ignored, so registering the same child twice still
            // delivers each callback once.
            if (child != null && !mChildren.contains(child)) {
                mChildren.add(child);
            }
        }
    }

    @Override
    public void unregister(ILifeCycle child) {
        synchronized (mChildren) {
            mChildren.remove(child);
        }
    }
}

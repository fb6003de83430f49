/*
 * Base view function that forwards content, progress, error and empty state calls to an IStateView
 * found in the layout by the id given to the constructor.
 */
package com.cs.bd.luckydog.core.activity.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.widget.IStateView;

/**
 * <i>
 *     状态视图
 * </i>
 */
public abstract class SimpleStateView<T extends IDataFun> extends SimpleView implements IStateView {

    private IStateView stateView;
    private final int mStateViewId;


    public SimpleStateView(@LayoutRes int stateViewId) {
        mStateViewId = stateViewId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public IStateView getStateView() {
        if(stateView != null) {
            return stateView;
        }
        // The found view is cached. If findViewById returns null, nothing is cached and the lookup
        // repeats on the next call, and the forwarding methods would then throw
        // NullPointerException.
        return stateView = (IStateView) findViewById(mStateViewId);
    }

    @Override
    public void showContent() {
        getStateView().showContent();
    }

    @Override
    public void showProgress() {
        getStateView().showProgress();
    }

    @Override
    public void showError() {
        getStateView().showError();
    }

    @Override
    public void showEmpty() {
        getStateView().showEmpty();
    }
}

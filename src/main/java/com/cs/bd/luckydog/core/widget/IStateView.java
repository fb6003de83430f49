/*
 * A view that switches among content, loading, error and empty displays.
 */
package com.cs.bd.luckydog.core.widget;

/**
 * 可在内容、加载中、出错与空之间切换的界面
 */
public interface IStateView {
    void showContent();

    void showProgress();

    void showError();

    void showEmpty();
}

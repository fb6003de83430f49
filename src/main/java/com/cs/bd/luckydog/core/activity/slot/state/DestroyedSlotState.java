/*
 * Terminal slot state for a closed page; its activity-finished handler is empty, so finishing does
 * nothing.
 */
package com.cs.bd.luckydog.core.activity.slot.state;

/**
 * 界面关闭后的状态，不再响应任何事件
 */
public class DestroyedSlotState extends AbsSlotState {
    public static final String TAG = "DestroyedSlotState";

    public DestroyedSlotState() {
        super(TAG);
    }

    @Override
    public void onActivityFinished() {
    }
}

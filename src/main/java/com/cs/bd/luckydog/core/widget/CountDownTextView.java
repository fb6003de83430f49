/*
 * Shows a countdown as text and redraws itself every refreshDelay milliseconds until the remaining
 * time reaches zero, then clears the text and notifies the completion callback. A Strategy holds
 * the end point and computes the remaining time, on either the wall clock or the time since boot.
 * Every public call goes through getStrategy, so the clock must be chosen before anything else.
 * refresh is the single loop step: the view posts itself as the Runnable, and run calls refresh
 * again.
 */
package com.cs.bd.luckydog.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;
import flow.frame.util.callback.SimpleCallback;

public class CountDownTextView extends FontTextView implements Runnable {
    public static final String TAG = "CountDownTextView";

    /**
     * Half a second, so the seconds shown change no more than about 0.5 s after the real second
     * passes.
     */
    private static final long DEFAULT_REFRESH_DELAY = 500;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private long refreshDelay = DEFAULT_REFRESH_DELAY;
    private ResultCallback<Long, String> format;
    /** 时间管理策略，需在其他方法前设置 */
    private Strategy strategy;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes ticking on reattach; with no strategy chosen or no countdown set up, nothing
        // happens, so setUsingBootElapseTime may still follow.
        if (strategy != null) {
            refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
    }

    public Strategy getStrategy() {
        // Created lazily. Once any method has run, wall-clock timing is fixed, and a later
        // setUsingBootElapseTime throws.
        if (strategy == null) {
            strategy = new DeviceTimeStrategy();
        }
        return strategy;
    }

    /**
     * 使用 {@link SystemClock#elapsedRealtime()} 作为基准时间，
     * 这样时间不受设备时间的变化影响。<br>
     * 再调用 {@link #startCountDownByLength(long)} 之前调用才行
     */
    public void setUsingBootElapseTime() {
        if (strategy != null) {
            throw new IllegalStateException("setUsingBootElapseTime must be called before any other methods");
        }
        strategy = new BootElapseTimeStrategy();
    }

    /** 默认格式化：00:00:00 */
    @SuppressLint("DefaultLocale")
    private String defaultFormat(long timeDelta) {
        // Example: 3725000 ms gives 1 h; the remainder of 125000 ms gives 2 min; 5000 ms gives 5
        // s; the result is 01:02:05. Hours are not wrapped, so 90000000 ms shows 25:00:00.
        int hours = (int) (timeDelta / 3600000L);
        int minutes = (int) ((timeDelta % 3600000L) / 60000L);
        int seconds = (int) ((timeDelta % 60000L) / 1000L);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public CountDownTextView setRefreshDelay(long millis) {
        this.refreshDelay = millis;
        return this;
    }

    private void refresh() {
        Long timeDelta = getStrategy().getTimeDelta();
        // Null means no countdown is set up, so the view is left as it is and nothing is posted.
        if (timeDelta == null) {
            return;
        }
        if (timeDelta > 0) {
            String s = format != null ? format.onCall(timeDelta) : defaultFormat(timeDelta);
            setText(s);
            postDelayed(this, refreshDelay);
        } else {
            // At zero or below, the countdown ends once. reset clears the end point, so later
            // refreshes return null and the callback is not repeated.
            reset();
            SimpleCallback.call(mCompleteListener);
        }
    }

    /**
     * 重置并停止计时
     */
    public void reset() {
        // Removing the pending post first stops a running loop before the end point is cleared.
        removeCallbacks(this);
        setText("");
        getStrategy().reset();
    }

    /** 按时长进行倒计时 */
    public void startCountDownByLength(long timeLength) {
        // Resetting first drops any posted refresh, so a restart never leaves two loops running.
        reset();
        getStrategy().setCountTimeLength(timeLength);
        refresh();
    }

    /**
     * 按结束时间进行倒计时
     *
     * @param endTimestamp 倒计时结束时间，单位：毫秒
     */
    public void startEndCountDown(long endTimestamp) {
        reset();
        getStrategy().setCountTimeEnd(endTimestamp);
        refresh();
    }

    @Override
    public void run() {
        refresh();
    }

    public void pause() {
        // Keeps the end point, so resume or reattach continues with the time that has passed in
        // the meantime.
        removeCallbacks(this);
    }

    public void resume() {
        refresh();
    }

    private Callback<CountDownTextView> mCompleteListener;

    public void setCompleteCallback(Callback<CountDownTextView> listener) {
        mCompleteListener = listener;
    }

    public boolean isCounting() {
        Long c = getStrategy().getTimeDelta();
        return c != null && c > 0;
    }

    /**
     * True even after the time has run out but before refresh resets it, whereas isCounting needs
     * time to be left.
     */
    public boolean hasCounting() {
        Long c = getStrategy().getTimeDelta();
        return c != null;
    }

    @Nullable
    public Long getCounting() {
        return getStrategy().getTimeDelta();
    }

    public CountDownTextView setFormat(ResultCallback<Long, String> format) {
        this.format = format;
        return this;
    }

    /**
     * The only shared state is endTimestamp; null marks the not-set-up case that getTimeDelta
     * reports.
     */
    private abstract class Strategy {
        protected Long endTimestamp;

        void reset() {
            endTimestamp = null;
        }

        boolean hasSetup() {
            return endTimestamp != null;
        }

        /** @return null 代表还未setup */
        @Nullable
        abstract Long getTimeDelta();

        abstract void setCountTimeLength(long length);

        abstract void setCountTimeEnd(long end);
    }

    private class DeviceTimeStrategy extends Strategy {
        @NonNull
        @Override
        public Long getTimeDelta() {
            if (endTimestamp == null) {
                return null;
            }
            long now = System.currentTimeMillis();
            return endTimestamp - now;
        }

        @Override
        public void setCountTimeLength(long length) {
            setCountTimeEnd(System.currentTimeMillis() + length);
        }

        @Override
        public void setCountTimeEnd(long end) {
            endTimestamp = end;
        }
    }

    private class BootElapseTimeStrategy extends Strategy {
        @Override
        public Long getTimeDelta() {
            if (endTimestamp == null) {
                return null;
            }
            long now = SystemClock.elapsedRealtime();
            return endTimestamp - now;
        }

        @Override
        public void setCountTimeLength(long length) {
            // Counting on elapsedRealtime means the remaining time is not affected when the user
            // changes the device clock.
            endTimestamp = SystemClock.elapsedRealtime() + length;
        }

        @Override
        public void setCountTimeEnd(long end) {
            // 转换为长度
            long left = end - System.currentTimeMillis();
            // The wall-clock end is turned into a length once, here. For example, an end 60000 ms
            // ahead becomes elapsedRealtime + 60000, so clock changes after this call no longer
            // move it.
            setCountTimeLength(left);
        }
    }
}

package flow.frame.util;

import android.support.annotation.Nullable;

import flow.frame.util.callback.Callback;

/**
 * 状态机：每次切换都以无参构造函数新建目标状态，先停止当前状态，再启动新状态
 */
public class StateCtrl<S extends StateCtrl.State> {
    private final Callback<S> mOnCreate;
    private S mCurrent;

    public StateCtrl(@Nullable Callback<S> onCreate) {
        mOnCreate = onCreate;
    }

    public void start(Class<? extends S> clz) {
        start(clz, null);
    }

    public void start(Class<? extends S> clz, @Nullable Object args) {
        moveTo(clz, args);
    }

    public S getCurrent() {
        return mCurrent;
    }

    public <T extends S> T moveTo(Class<T> clz) {
        return moveTo(clz, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends S> T moveTo(Class<T> clz, @Nullable Object args) {
        T next;
        try {
            next = clz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to create state " + clz, e);
        }
        next.mCtrl = (StateCtrl<State>) this;
        if (mOnCreate != null) {
            mOnCreate.onCall(next);
        }
        S previous = mCurrent;
        mCurrent = next;
        if (previous != null) {
            previous.onStop();
        }
        next.onStart(args);
        return next;
    }

    public static class State {
        StateCtrl<State> mCtrl;

        public void onStart(@Nullable Object args) {
        }

        public void onStop() {
        }

        /**
         * @return 是否仍是状态机的当前状态
         */
        public boolean isCurrent() {
            return mCtrl != null && mCtrl.getCurrent() == this;
        }

        @SuppressWarnings("unchecked")
        protected <T extends State> T moveTo(Class<T> clz) {
            return moveTo(clz, null);
        }

        @SuppressWarnings("unchecked")
        protected <T extends State> T moveTo(Class<T> clz, @Nullable Object args) {
            return (T) mCtrl.moveTo((Class) clz, args);
        }
    }

    public static class CountState extends State {
    }
}

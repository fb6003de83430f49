/*
 * Runs one state at a time. Every move builds a fresh instance of the target class, links it to
 * this controller, lets the optional creation callback see it and makes it current. It then
 * records the previous and next classes on both states, stops the old state and only then starts
 * the new one. States move on through their own moveTo, which forwards here, and a counter numbers
 * each start so that CountState knows its position.
 */
package flow.frame.util;

import android.support.annotation.Nullable;

import flow.frame.util.callback.Callback;

/**
 * 状态机：每次切换都以无参构造函数新建目标状态，先停止当前状态，再启动新状态
 */
public class StateCtrl<S extends StateCtrl.State> {
    private final Callback<S> mOnCreate;
    private S mCurrent;
    /**
     * Incremented before the new state's onStart, so the first state started reads 1 and the next
     * reads 2.
     */
    private int mStartCount;

    public StateCtrl(@Nullable Callback<S> onCreate) {
        mOnCreate = onCreate;
    }

    public void start(Class<? extends S> clz) {
        start(clz, null);
    }

    /**
     * Behaves exactly like moveTo; calling it again replaces whatever state is current.
     */
    public void start(Class<? extends S> clz, @Nullable Object args) {
        moveTo(clz, args);
    }

    public S getCurrent() {
        return mCurrent;
    }

    public <T extends S> T moveTo(Class<T> clz) {
        return moveTo(clz, null);
    }

    /**
     * Synchronized, so moves from different threads run one after another, and a state calling
     * moveTo from its own callbacks re-enters the same lock.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T extends S> T moveTo(Class<T> clz, @Nullable Object args) {
        T next;
        try {
            // A new instance is made on every move, so a state object is never reused and needs an
            // accessible no-argument constructor.
            next = clz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to create state " + clz, e);
        }
        // The link is set before the creation callback and onStart run, so the new state can
        // already move on from there.
        next.mCtrl = (StateCtrl<State>) this;
        if (mOnCreate != null) {
            mOnCreate.onCall(next);
        }
        // mCurrent points at the new state before the old one stops, so getCurrent during
        // previous.onStop already returns the new state.
        S previous = mCurrent;
        mCurrent = next;
        mStartCount++;
        if (previous != null) {
            next.mPrevState = previous.getClass();
            // Set just before onStop, so the stopping state can see where the controller is going.
            previous.nextState = clz;
            previous.onStop();
        }
        // If onStart moves on again, the controller ends on that later state, while this call
        // still returns next.
        next.onStart(args);
        return next;
    }

    public static class State {
        StateCtrl<State> mCtrl;
        Class<? extends State> mPrevState;
        /**
         * 在 {@link #onStop()} 时为要切换到的状态
         */
        protected Class<? extends State> nextState;

        public void onStart(@Nullable Object args) {
        }

        public void onStop() {
        }

        /**
         * @return 上一个状态，没有时为 null
         */
        public Class<? extends State> getPrevState() {
            return mPrevState;
        }

        @SuppressWarnings("unchecked")
        protected <T extends State> T moveTo(Class<T> clz) {
            return moveTo(clz, null);
        }

        @SuppressWarnings("unchecked")
        protected <T extends State> T moveTo(Class<T> clz, @Nullable Object args) {
            // Only works for states created by a controller, since mCtrl is set in the
            // controller's moveTo.
            return (T) mCtrl.moveTo((Class) clz, args);
        }
    }

    /**
     * 记录自己是状态机启动的第几个状态
     */
    public static class CountState extends State {
        private int mStartStamp;

        @Override
        public void onStart(@Nullable Object args) {
            // Read in onStart, after the controller has already counted this move.
            mStartStamp = mCtrl.mStartCount;
            super.onStart(args);
        }

        /**
         * @return 本状态是状态机启动的第几个状态，从 1 开始
         */
        public int getStartStamp() {
            return mStartStamp;
        }

        /**
         * @return 本状态之后要进入的状态，没有时为 null
         */
        public Class<? extends State> getNextState() {
            return null;
        }
    }
}

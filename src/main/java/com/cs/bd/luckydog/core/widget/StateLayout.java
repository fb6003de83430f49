/*
 * Shows one of four faces inside a FrameLayout: the normal content, a loading view, an error view
 * or an empty view. A StateCtrl holds the current State, and every show call, including those from
 * the Indicator, goes to that state. Each State receives this layout through setup. The progress,
 * error and empty states also use setup to inflate their view from a resource id read in the
 * constructor and add it as a child. Content is the first state, started from onFinishInflate once
 * the XML children exist. Leaving content saves each child's visibility, and entering it again
 * restores it.
 */
package com.cs.bd.luckydog.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cs.bd.luckydog.core.R;

import flow.frame.async.Indicator;
import flow.frame.util.StateCtrl;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

/**
 * 支持4种状态内容显示：
 * 1、正常 2、加载中 3、错误 4、空
 *
 */
public class StateLayout extends FrameLayout implements IStateView {


    public static final String TAG = "ProgressLayout";
    private static final int DEF_PROGRESS_LAYOUT = R.layout.layout_loading;
    private static final boolean DEF_HIDE_CONTENT_BEFORE_PROGRESS = true;

    private final StateCtrl<State> stateCtrl = new StateCtrl<>(new Callback<State>() {

        /**
         * binds each state to this layout through its setup method
         * @param state
         */
        @Override
        public void onCall(State state) {
            state.setup(StateLayout.this);
        }
    });


    /**
     * Read from XML in the constructor; when true, a move from content to progress makes every
     * child invisible instead of leaving it under the loading view.
     */
    boolean hideContentBeforeProgress;
    int progressLayout;

    /**
     * These ids are -1 when the attribute is absent; the error and empty states treat zero or less
     * as missing, and a missing refresh-button id makes the whole inflated view the click target.
     */
    int errLayout;
    int errRefreshBtn;
    int emptyLayout;
    int emptyRefreshBtn;


    /**
     * Cached Indicator, kept only while the same hideAction object is passed in again.
     */
    private Indicator indicator;
    private Callback<StateLayout> hideAction;

    /**
     * Run when the error or empty view, or its refresh button, is clicked.
     */
    private Callback<Void> mRefreshCallback;

    public StateLayout setRefreshCallback(Callback<Void> refreshCallback) {
        mRefreshCallback = refreshCallback;
        return this;
    }

    public StateLayout(@NonNull Context context) {
        this(context, null);
    }

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Progress falls back to the bundled loading layout and hides content by default, but
        // error and empty have no default layout, so their setup throws IllegalStateException
        // unless the attributes are set.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StateLayout);

        hideContentBeforeProgress = array.getBoolean(R.styleable.StateLayout_hideContentBeforeProgress, DEF_HIDE_CONTENT_BEFORE_PROGRESS);
        progressLayout = array.getResourceId(R.styleable.StateLayout_progressLayout, DEF_PROGRESS_LAYOUT);

        errLayout = array.getResourceId(R.styleable.StateLayout_errLayout, -1);
        errRefreshBtn = array.getResourceId(R.styleable.StateLayout_errRefreshBtn, -1);


        emptyLayout = array.getResourceId(R.styleable.StateLayout_emptyLayout, -1);
        emptyRefreshBtn = array.getResourceId(R.styleable.StateLayout_emptyRefreshBtn, -1);

        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Starting in content here, after the XML children are attached, lets the first move away
        // from content record their visibility.
        stateCtrl.start(ContentState.class);
    }


    /**
     * Default indicator whose hide returns to content; a new callback object is made on each call.
     */
    public Indicator getIndicator() {
        return getIndicator(new Callback<StateLayout>() {
            @Override
            public void onCall(StateLayout stateLayout) {
                stateLayout.showContent();
            }
        });
    }

    public Indicator getIndicator(@Nullable final Callback<StateLayout> hideAction) {
        // Compares by identity, so only the very same callback object reuses the cached indicator,
        // and any other object, even an equal one, replaces it.
        if (this.hideAction != hideAction || indicator == null) {
            this.hideAction = hideAction;
            indicator = new Indicator() {

                @Override
                public boolean isShowing() {
                    return stateCtrl.getCurrent() instanceof ProgressState;
                }

                @Override
                public void show() {
                    // Goes through the current state, so show while already in progress makes no
                    // move, since showProgress skips its own class.
                    stateCtrl.getCurrent().showProgress();
                }

                @Override
                public void hide() {
                    // hide changes no state by itself; it only passes this layout to hideAction,
                    // and the state changes only if that callback calls a show method.
                    SimpleCallback.call(hideAction, StateLayout.this);
                }
            };
        }
        return indicator;
    }

    @Override
    public void showContent() {
        stateCtrl.getCurrent().showContent();
    }

    @Override
    public void showProgress() {
        stateCtrl.getCurrent().showProgress();
    }

    @Override
    public void showError() {
        stateCtrl.getCurrent().showError();
    }

    @Override
    public void showEmpty() {
        stateCtrl.getCurrent().showEmpty();
    }


    /**
     * Each show method moves only when the target class differs from the current one, so repeated
     * calls such as showProgress during progress are ignored.
     */
    public static class State extends StateCtrl.State {

        protected StateLayout layout;

        void setup(StateLayout layout) {
            this.layout = layout;
        }

        public void showContent() {
            if (!(this instanceof ContentState)) {
                moveTo(ContentState.class);
            }
        }

        public void showProgress() {
            if (!(this instanceof ProgressState)) {
                moveTo(ProgressState.class);
            }
        }

        void showError() {
            if (!(this instanceof ErrorState)) {
                moveTo(ErrorState.class);
            }
        }

        void showEmpty() {
            if (!(this instanceof EmptyState)) {
                moveTo(EmptyState.class);
            }
        }

    }


    public static class ContentState extends State {

        /**
         * Maps a child's hashCode to the visibility it had when content was last left.
         */
        private final SparseIntArray visibleMap = new SparseIntArray();

        @Override
        public void onStart(@Nullable Object params) {
            super.onStart(params);
            // The map is empty on the first start, so the initial XML visibility is left alone;
            // children not in the map keep whatever visibility they have.
            if (visibleMap.size() != 0) {
                // restore view's visibility when enter.
                int len = layout.getChildCount();
                for (int i = 0; i < len; i++) {
                    View child = layout.getChildAt(i);
                    int key = child.hashCode();
                    int idx = visibleMap.indexOfKey(key);
                    if (idx >= 0) {
                        child.setVisibility(visibleMap.get(key));
                    }
                }
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            // save child view's visibility when leave.
            for (int i = 0, len = layout.getChildCount(); i < len; i++) {
                View child = layout.getChildAt(i);
                visibleMap.put(child.hashCode(), child.getVisibility());
            }

            // Example: a child at VISIBLE is saved as VISIBLE and set INVISIBLE here before
            // progress; when content starts again, onStart sets it back to VISIBLE. Moves to error
            // or empty skip this step, so content children keep their visibility under those
            // views.
            if (nextState == ProgressState.class
                    && layout.hideContentBeforeProgress) {
                for (int i = 0, len = layout.getChildCount(); i < len; i++) {
                    layout.getChildAt(i).setVisibility(INVISIBLE);
                }
            }

        }
    }

    public static class ProgressState extends State {

        private View progressView;


        @Override
        void setup(StateLayout layout) {
            super.setup(layout);

            // progressLayout must be a positive resource id; the bundled default is used when the
            // attribute is absent.
            if (layout.progressLayout <= 0) {
                throw new IllegalStateException();
            }

            progressView = LayoutInflater.from(layout.getContext()).inflate(
                    layout.progressLayout, layout, false);

            // Clickable and focusable so that taps and long presses land on the loading view
            // instead of the content beneath it.
            progressView.setClickable(true);
            progressView.setLongClickable(true);
            progressView.setFocusableInTouchMode(true);

            // Added after the content children, so it draws above them.
            layout.addView(progressView);
        }

        @Override
        public void onStart(@Nullable Object params) {
            super.onStart(params);
            progressView.setVisibility(VISIBLE);
        }


        @Override
        public void onStop() {
            super.onStop();
            progressView.setVisibility(INVISIBLE);
        }
    }


    public static class ErrorState extends State implements View.OnClickListener {

        private View errView;

        @Override
        void setup(StateLayout layout) {
            super.setup(layout);

            // errLayout has no default, and its -1 fails this check.
            if (layout.errLayout <= 0) {
                throw new IllegalStateException();
            }

            // With no errRefreshBtn the whole error view takes clicks, otherwise only that child
            // inside it; in both cases onClick runs the layout's refresh callback.
            errView = LayoutInflater.from(layout.getContext()).inflate(
                    layout.errLayout, layout, false);

            (layout.errRefreshBtn <= 0 ? errView : errView.findViewById(layout.errRefreshBtn)).setOnClickListener(this);
            layout.addView(errView);
        }

        @Override
        public void onStart(@Nullable Object params) {
            super.onStart(params);
            errView.setVisibility(VISIBLE);
        }

        @Override
        public void onStop() {
            super.onStop();
            errView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            SimpleCallback.call(layout.mRefreshCallback);
        }
    }

    public static class EmptyState extends State implements View.OnClickListener {

        private View emptyView;

        @Override
        void setup(StateLayout layout) {
            super.setup(layout);

            // Follows the error state's rules: emptyLayout is required, and without
            // emptyRefreshBtn the whole empty view is the click target.
            if (layout.emptyLayout <= 0) {
                throw new IllegalStateException();
            }

            emptyView = LayoutInflater.from(layout.getContext()).inflate(
                    layout.emptyLayout, layout, false);

            (layout.emptyRefreshBtn <= 0 ? emptyView : emptyView.findViewById(layout.emptyRefreshBtn)).setOnClickListener(this);
            layout.addView(emptyView);
        }

        @Override
        public void onStart(@Nullable Object params) {
            super.onStart(params);
            emptyView.setVisibility(VISIBLE);
        }

        @Override
        public void onStop() {
            super.onStop();
            emptyView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            SimpleCallback.call(layout.mRefreshCallback);
        }
    }

}

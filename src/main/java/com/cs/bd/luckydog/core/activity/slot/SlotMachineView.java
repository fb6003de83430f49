/*
 * Three-reel slot machine widget: each reel is a RecyclerView over its own shuffled copy of
 * Slot.SLOT_IMGS, and a StateCtrl switches between an idle and a running state. start forwards to
 * the current state; only IdleState acts on it, moving to RunningState with the data and target
 * image ids packed in a Pair. RunningState works out a scroll position per reel that lands on the
 * target image, scrolls all reels after a delay, and returns to idle when the last reel stops,
 * then reports to the Listener. Starting while running does nothing because RunningState keeps the
 * empty base start.
 */
package com.cs.bd.luckydog.core.activity.slot;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.db.earn.Slot;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.util.DataUtil;
import flow.frame.util.StateCtrl;
import flow.frame.util.callback.Callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 老虎机各种状态的实现在内部类中, 如果外部需要在某个状态下进行相关操作,
 * 不是直接操作本view, 而是应该通过setListener,
 * 通过自定义和自身相类似的控制变量(状态控制变量), 自己控制状态的切换
 */

public class SlotMachineView extends LinearLayout {

    private static final String TAG = "SlotMachine";
    /**
     * No-op default so mListener is never null before setListener is called.
     */
    private static final Listener EMPTY_LISTENER = new Listener() {
        @Override
        public void onIdle() {

        }

        @Override
        public void onStartRunning() {

        }

        @Override
        public void onCompleted(Object slotData) {
        }
    };

    /**
     * 老虎机列数
     */
    private static final int SLOT_COLS = 3;

    /**
     * 老虎机滚动时间
     */
    private static final long SLOT_SCROLL_TIME = 800;

    /**
     * Index i in mScrolls and mAdapter is the same reel; both arrays have SLOT_COLS entries.
     */
    private RecyclerView[] mScrolls;
    private AutoScrollAdapter[] mAdapter;

    @NonNull
    private Listener mListener;

    public interface Listener {

        void onIdle();

        void onStartRunning();

        void onCompleted(Object slotData);
    }

    public SlotMachineView(Context context) {
        this(context, null);
    }

    public SlotMachineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlotMachineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mListener = EMPTY_LISTENER;
        mIsFirstRun = true;
        mScrolls = new RecyclerView[SLOT_COLS];
        mAdapter = new AutoScrollAdapter[SLOT_COLS];
        // Inflated without a parent and then added with addView, so the layout becomes a child of
        // this LinearLayout.
        View view = inflate(getContext(), R.layout.layout_slot_machine, null);
        mScrolls[0] = view.findViewById(R.id.rv_scroll1);
        mScrolls[1] = view.findViewById(R.id.rv_scroll2);
        mScrolls[2] = view.findViewById(R.id.rv_scroll3);

        // Reels need their adapters before the idle state is started, since RunningState later
        // reads each adapter's slot list.
        initRecycleView();
        addView(view);

        // 初始化
        mCtrl.start(IdleState.class, null);
    }

    /**
     * Each reel gets its own layout manager set to slow scrolling.
     */
    private void initRecycleView() {
        for (int i = 0; i < mScrolls.length; i++) {
            ScrollSpeedLinearLayoutManger scroll1Manager = new ScrollSpeedLinearLayoutManger(
                    getContext());
            scroll1Manager.setSpeedSlow();
            mScrolls[i].setLayoutManager(scroll1Manager);
        }

        for (int i = 0; i < mAdapter.length; i++) {
            List<Integer> slotColumn = new ArrayList<>();
            for (int j = 0; j < Slot.SLOT_IMGS.length; j++) {
                slotColumn.add(Slot.SLOT_IMGS[j]);
            }
            // Each reel is shuffled separately, so one image sits at different indexes on
            // different reels; RunningState therefore looks the target up in each reel's own list.
            Collections.shuffle(slotColumn);
            mAdapter[i] = new AutoScrollAdapter(getContext(), slotColumn);
            mScrolls[i].setAdapter(mAdapter[i]);
        }
    }

    /**
     * Every state the controller passes here is bound to this view through setup, which gives it
     * mTarget.
     */
    private final StateCtrl<AbsState> mCtrl = new StateCtrl<>(new Callback<AbsState>() {
        @Override
        public void onCall(AbsState obj) {
            obj.setup(SlotMachineView.this);
            LogUtils.d(TAG, "onCall: 初始化状态：", obj.getMark());
        }
    });

    /**
     * Chooses how RunningState computes positions: from scratch on the first run, added to the
     * previous positions afterwards.
     */
    private boolean mIsFirstRun;

    private AbsState getCurrent() {
        return mCtrl.getCurrent();
    }

    /**
     * 开始老虎机
     *
     * @param data 奖励数据, 3条滚动条的最终停留的位置从中获取
     */
    public void start(RaffleResp data) {
        // Targets are the hit images of the slot picked for the first award.
        start(data, data.getFirstAward().pickSlot().getHitImgs());
    }

    /**
     * 开始老虎机
     *
     * @param data         奖励数据
     * @param imgTargetIds 3条滚动条的最终停留的位置.
     *                     由于内部逻辑实现, 本逻辑中imgs使用的是图像对应的id.
     */
    public void start(Object data, @Size(SLOT_COLS) int[] imgTargetIds) {
        // IdleState begins a run; RunningState ignores the call.
        getCurrent().start(data, imgTargetIds);
    }

    public void setListener(@NonNull Listener listener) {
        mListener = listener;
    }

    public boolean isRunning() {
        return getCurrent().getMark().equals(StateMark.RUNNING);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateMark {
        String IDLE = "idle";
        String RUNNING = "running";
    }

    public static class AbsState extends StateCtrl.State {

        final String mStateMark;
        SlotMachineView mTarget;
        protected final String mTag;


        public AbsState(String mark) {
            super();
            this.mTag = TAG + "_" + mark;
            this.mStateMark = mark;
        }

        void start(Object slotData, int[] imgs) {
        }

        void moveTo(@StateMark String state) {
            moveTo(state, null);
        }

        /**
         * Transitions go through the owning view's controller; params become the next state's
         * lastStateParams in onStart.
         */
        void moveTo(@StateMark String state, @Nullable Object params) {
            mTarget.mCtrl.moveTo(map(state), params);
        }

        @SuppressWarnings({"WeakerAccess"})
        Class<? extends AbsState> map(@StateMark String state) {
            switch (state) {
                case StateMark.IDLE:
                    return IdleState.class;
                case StateMark.RUNNING:
                    return RunningState.class;
                // Any mark other than idle or running throws.
                default:
                    throw new IllegalStateException();
            }
        }

        String getMark() {
            return this.mStateMark;
        }

        void setup(SlotMachineView target) {
            this.mTarget = target;
        }

        @Override
        public void onStart(@Nullable Object lastStateParams) {
            super.onStart(lastStateParams);
            LogUtils.d(mTag, "onStart: 进入状态：" + mStateMark);
        }

        @Override
        public void onStop() {
            super.onStop();
            LogUtils.d(mTag, "onStop: 停止状态：" + mStateMark);
        }
    }

    /**
     * 静止状态
     */
    public static class IdleState extends AbsState {

        public IdleState() {
            super(StateMark.IDLE);
        }

        @Override
        void start(Object data, int[] imgs) {
            super.start(data, imgs);
            // Packs data and targets into a Pair that RunningState.onStart unpacks.
            moveTo(StateMark.RUNNING, Pair.create(data, imgs));
        }

        @Override
        public void onStart(@Nullable Object lastStateParams) {
            super.onStart(lastStateParams);
            // Fires on each entry to idle, including the initial start from the constructor.
            mTarget.mListener.onIdle();
        }
    }


    /**
     * 老虎机运行状态
     */
    public static class RunningState extends AbsState {

        /**
         * Per reel: the last target index, the cumulative scroll position, and the forward
         * distance from the last target to the new one.
         */
        private int[] mLastSmoothPosition = new int[3];
        private int[] mSmoothedPosition = new int[3];
        private int[] mSmoothMust = new int[3];

        @Override
        public void onStart(@Nullable Object lastStateParams) {
            super.onStart(lastStateParams);

            // 获取数据
            Pair<Object, int[]> data = (Pair<Object, int[]>) lastStateParams;

            mTarget.mListener.onStartRunning();

            // 获取并计算idx
            int[] hitDrawable = data.second;
            // For each reel, finds the target image's index in that reel's shuffled list.
            for (int i = 0; i < hitDrawable.length; i++) {

                // 获取最终停留位置
                int hitDrawables = DataUtil.indexOf(
                        mTarget.mAdapter[i].getSlots().toArray(),
                        hitDrawable[i]);

                LogUtils.i(mTag, "slot machine hitDrawable value:" + hitDrawables);

                if (mTarget.mIsFirstRun) {
                    // First run, with N images: position = 7N + index - 1 + 3N*i; e.g. N = 10,
                    // index 4, third reel (i = 2) gives 70 + 3 + 60 = 133.
                    mSmoothedPosition[i] =
                            Slot.SLOT_IMGS.length * 7    // 基础滑动距离
                                    + hitDrawables - 1   // 落点位置
                                    + Slot.SLOT_IMGS.length * 3 * i;   // 新列表循环距离
                } else {

                    // Forward distance wraps around the list: with N = 10, last 8 and new 3 give 3
                    // - 8 + 10 = 5; last 3 and new 8 give 5 as well.
                    mSmoothMust[i] =
                            hitDrawables - mLastSmoothPosition[i] >= 0 ? hitDrawables - mLastSmoothPosition[i] :
                                    hitDrawables - mLastSmoothPosition[i] + Slot.SLOT_IMGS.length;
                    // Later runs add 7N full images plus the forward distance plus 3N*i to the
                    // previous position, so reel i travels 3N*i further than reel 0.
                    mSmoothedPosition[i] +=
                            Slot.SLOT_IMGS.length * 7       // 基础滑动距离
                                    + mSmoothMust[i]    // 落点位置
                                    + Slot.SLOT_IMGS.length * 3 * i;      // 新列表循环距离
                }
                // Kept so the next run can measure its distance from this target.
                mLastSmoothPosition[i] = hitDrawables;
            }

            RecyclerView[] scrolls = mTarget.mScrolls;

            // 监听最后一个滚动条的滚动停止状态, 表演结束的时候回归就绪状态
            scrolls[scrolls.length - 1].clearOnScrollListeners();
            // Only the last reel is watched; clearing first keeps listeners from stacking across
            // runs.
            scrolls[scrolls.length - 1].addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Any SCROLL_STATE_IDLE on the last reel ends the run: the state returns to
                    // idle (firing onIdle), onCompleted then gets the original data, and the
                    // listener removes itself.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // 播放完毕, 切换为就绪状态
                            mTarget.getCurrent().moveTo(StateMark.IDLE);
                            mTarget.mListener.onCompleted(data.first);
                            scrolls[scrolls.length - 1].clearOnScrollListeners();
                            break;
                        default:
                            break;
                    }
                }
            });

            // 滚轮效果
            scrolls[0].postDelayed(new Runnable() {
                @Override
                public void run() {
                    // All reels start scrolling together after SLOT_SCROLL_TIME (800 ms).
                    for (int i = 0; i < scrolls.length; i++) {
                        scrolls[i].smoothScrollToPosition(mSmoothedPosition[i]);
                    }
                }
            }, SLOT_SCROLL_TIME);

            // Set after the positions are computed so the next run takes the incremental branch.
            mTarget.mIsFirstRun = false;
        }

        public RunningState() {
            super(StateMark.RUNNING);
        }
    }
}

/*
 * Builds the detail screen: a top bar, a credit bar, and a RecyclerView filled by DetailAdapter.
 * Token and cash taps on the credit bar log a statistic and open the gift-card or cash-out screen.
 * The IDetailViewFun calls (display, startSlot, refreshCredit, refreshLotteryItem, notifyList)
 * pass data on to the adapter or the credit bar, so onCreate must run first to create those
 * fields. The flag mIsInterrupt, set by onSlotRun, is shared by every navigation handler: while it
 * is true, the return, feedback and back-key actions do nothing and all list touches are
 * swallowed.
 */
package com.cs.bd.luckydog.core.activity.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleView;
import com.cs.bd.luckydog.core.activity.cashout.CashOutActivity;
import com.cs.bd.luckydog.core.activity.detail.adapter.DetailAdapter;
import com.cs.bd.luckydog.core.activity.feedback.FeedbackActivity;
import com.cs.bd.luckydog.core.activity.giftcard.GiftCardActivity;
import com.cs.bd.luckydog.core.http.bean.Events;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.widget.CreditBar;
import com.cs.bd.luckydog.core.widget.TopBar;

import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;

public class DetailView extends SimpleView implements IDetailViewFun {
    public static final String TAG = "DetailView";


    private CreditBar mCreditBar;
    private RecyclerView mRecyclerView;
    private DetailAdapter mAdapter;
    private LinearSmoothScroller mSmoothScroller;
    private LinearLayoutManager mManager;
    /**
     * True between onSlotRun(true) and onSlotRun(false); it gates the return button, the feedback
     * button and the back-key result.
     */
    private boolean mIsInterrupt;


    // Swallows all touches on the list while the slot is running
    private RecyclerView.OnItemTouchListener mListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true intercepts every gesture, so rows and their children never receive
            // it; onTouchEvent below then gets the events and drops them.
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        //初始化状态栏
        TopBar topBar = (TopBar) findViewById(R.id.topBar);

        topBar.setReturnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsInterrupt) {
                    Statistics.uploadDetailClickBack(getResContext());
                    getHost().finish();
                }
            }
        });
        topBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsInterrupt) {
                    FeedbackActivity.startActivity(getResContext());
                }
            }
        });

        // The returned Boolean is the only signal to the host: false after logging the back
        // statistic when idle, true while a slot run is in progress.
        getHost().addBackKeyListener(new ResultCallback<Void, Boolean>() {
            @Override
            public Boolean onCall(Void from) {

                if (!mIsInterrupt) {
                    Statistics.uploadDetailClickBack(getResContext());
                    return false;
                } else {
                    return true;
                }

            }
        });

        //初始化金币和现金栏
        mCreditBar = (CreditBar) findViewById(R.id.creditBar);
        mCreditBar.setOnTokenClick(new Callback<CreditBar>() {
            @Override
            public void onCall(CreditBar from) {
                Statistics.uploadDetailClickToken(getResContext());
                GiftCardActivity.startActivity(getResContext());
            }
        });

        mCreditBar.setOnCashClick(new Callback<CreditBar>() {
            @Override
            public void onCall(CreditBar from) {
                Statistics.uploadDetailClickCash(getResContext());
                CashOutActivity.startActivity(getResContext());
            }
        });

        //初始化rv列表
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_detail);

        mManager = new LinearLayoutManager(getResContext());
        mRecyclerView.setLayoutManager(mManager);
        // The adapter receives this view and the data-side object from getEvent, so its item types
        // can call back into both.
        mAdapter = new DetailAdapter(this, getEvent(IDetailDataFun.class), getActivity());
        // A custom scroller that lines the target row up with the top edge and sets its own scroll
        // speed.
        mSmoothScroller = new LinearSmoothScroller(getResContext()) {

            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The speed is in milliseconds per pixel: 0.8 times the activity density, divided
                // by the density passed in. When both come from the same display the densities
                // cancel, e.g. 3 * 0.8 / 3 = 0.8 ms per pixel.
                final float speed = getActivity().getResources().getDisplayMetrics().density * 0.8f;
                return speed / displayMetrics.density;
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        Statistics.uploadDetailShow(getResContext());

    }

    @Override
    public void display(Events data) {
        mAdapter.refresh(data);
    }

    @Override
    public void startSlot(RaffleResp resp) {
        mAdapter.startSlot(resp);
    }

    @Override
    public void onSlotRun(boolean isComplete) {

        // A true argument enters interrupt mode: the list scrolls back to row 0 and touches are
        // blocked. False removes the touch blocker again.
        mIsInterrupt = isComplete;
        if(mIsInterrupt){
            mSmoothScroller.setTargetPosition(0);
            mManager.startSmoothScroll(mSmoothScroller);
            mRecyclerView.smoothScrollToPosition(0);
            mRecyclerView.addOnItemTouchListener(mListener);

        }else {
            mRecyclerView.removeOnItemTouchListener(mListener);
        }
    }

    @Override
    public void notifyList() {
        // Skips the notify when the adapter holds no rows.
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshCredit(@Nullable UserInfoV2 userInfo) {
        mCreditBar.refresh(userInfo);
    }


    @Override
    public void refreshLotteryItem(final int position) {
        // Posting delays the notify to a later message-loop pass, since RecyclerView throws if
        // items are changed while it is computing a layout or scrolling.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemChanged(position);
            }
        });
    }
}

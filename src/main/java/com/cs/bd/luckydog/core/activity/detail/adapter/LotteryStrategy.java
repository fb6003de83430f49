/*
 * Item type for Event rows whose isSupportSlot is false, drawn as a ScratchCardLayout. Binding
 * shows the plays left, the cover, the first award, and a 20-minute cooldown counted from the last
 * lottery time stored in Configs. While the cooldown runs, the refresh button is visible and calls
 * refreshLottery; a row tap opens the event page only after the cooldown has passed. When a
 * countdown finishes, the row is re-notified so binding runs again and hides it. Each holder also
 * registers with DetailView's lifecycle so that its countdown pauses and resumes with the screen.
 */
package com.cs.bd.luckydog.core.activity.detail.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.detail.DetailView;
import com.cs.bd.luckydog.core.activity.detail.IDetailDataFun;
import com.cs.bd.luckydog.core.activity.detail.IDetailViewFun;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.EventAward;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.cs.bd.luckydog.core.widget.CountDownTextView;

import flow.frame.activity.LifeCycleImpl;
import flow.frame.adapter.AbsRecyclerItemType;
import flow.frame.adapter.SimpleRecyclerViewHolder;
import flow.frame.util.callback.Callback;

public class LotteryStrategy extends AbsRecyclerItemType<Event> implements View.OnClickListener {

    public static final String TAG = "LotteryStrategy";

    /**
     * 20 minutes, i.e. 1,200,000 ms.
     */
    private static final long COUNT_DOWN_RANGE = DateUtils.MINUTE_IN_MILLIS * 20;

    private final IDetailViewFun mViewFun;
    private final IDetailDataFun mDataFun;

    public LotteryStrategy(IDetailViewFun viewFun, IDetailDataFun dataFun) {
        mViewFun = viewFun;
        mDataFun = dataFun;
    }

    @Override
    public boolean canHandle(Object data) {

        if (data instanceof Event) {

            Event event = (Event) data;
            // Events that support the slot are refused here, so another registered type has to
            // handle them.
            return !event.isSupportSlot();
        }
        return false;
    }

    @Override
    public SimpleRecyclerViewHolder createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        final ScratchCardLayout cardLayout = (ScratchCardLayout) inflater.inflate(R.layout.activity_detail_item_lottery, parent, false);
        ((DetailView) mViewFun).register(new LifeCycleImpl() {
            @Override
            public void onPause() {
                super.onPause();
                cardLayout.pauseCountDown();
            }

            @Override
            public void onResume() {
                super.onResume();
                cardLayout.resumeCountDown();
            }
        });

        final SimpleRecyclerViewHolder holder = new SimpleRecyclerViewHolder(cardLayout);
        //计时器结束的回调
        cardLayout.setCountDownCompleteCallback(new Callback<CountDownTextView>() {
            @Override
            public void onCall(CountDownTextView from) {
                // The position is read when the countdown ends, not when the holder is created, so
                // it reflects the holder's current place in the list.
                final int position = holder.getAdapterPosition();
                LogUtils.d(TAG, "onCall: ", position, "到达倒计时结束，重新刷新该item");

                if (cardLayout != null) {
                    // The notify is posted so it runs outside any layout pass in progress.
                    cardLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            getAdapter().notifyItemChanged(position);
                        }
                    });
                }
            }
        }, holder);

        return holder;
    }

    @Override
    public void bindViewData(SimpleRecyclerViewHolder holder, int position, Event data) {
        ScratchCardLayout cardLayout = (ScratchCardLayout) holder.getView();
        //初始化展开次数
        Pair<Long, Integer> eventRecord = Configs.getInstance(getContext()).getEarnConfig()
                .getEventRecord(data.mapNowTimestamp(), data.getId());

        int countLimitation = data.getCountLimitation();

        if (eventRecord != null) {
            // Example: limit 5 with 2 recorded plays shows "3/5"; with no record it shows "5/5".
            countLimitation -= eventRecord.second;
        }
        TextView tvLotteryCount = (TextView) holder.getViewById(R.id.tv_lottery_count);
        tvLotteryCount.setText(countLimitation + "/" + data.getCountLimitation());

        // The holder carries the event, and the refresh button carries the holder, so onClick can
        // recover both from the clicked view.
        holder.setTag(data);
        cardLayout.setRefreshButtonClickListener(this, holder);
        cardLayout.setCoverImg(data.pickLottery().mCover);

        EventAward eventAward = data.getFirstAward();
        cardLayout.setCoinCount(eventAward.getValIcon(getContext()), eventAward);

        //倒计时
        long endTime = Configs.getInstance(getContext()).getCtrlConfig().getLastLotteryTime(data.getId()) + COUNT_DOWN_RANGE;
        long curTime = data.mapNowTimestamp();
        if (endTime > curTime) {
            cardLayout.setEndCountDownByLength(endTime - curTime);
        } else {
            cardLayout.resetEndCountDown();
        }
    }

    @Override
    public void onClick(View v) {
        // Relies on the tag set by setRefreshButtonClickListener in bindViewData, so this only
        // works for the refresh button.
        final SimpleRecyclerViewHolder holder = (SimpleRecyclerViewHolder) v.getTag();
        Event event = (Event) holder.getTag();
        int position = holder.getAdapterPosition();
        mDataFun.refreshLottery(position, event);

    }

    @Override
    protected void onItemClick(SimpleRecyclerViewHolder holder, View child, Event data, int position) {
        long endTime = Configs.getInstance(getContext()).getCtrlConfig().getLastLotteryTime(data.getId()) + COUNT_DOWN_RANGE;
        long curTime = data.mapNowTimestamp();
        // The comparison is strict, so a tap at exactly endTime, or any time during the cooldown,
        // is ignored.
        if (curTime > endTime) {
            mDataFun.openPage(data);
        }
    }
}

/*
 * Supplies the single winner-announcement card in the detail list. The list places the HOLDER
 * object where the card should appear. The card's flipper takes its lines from WinnerInformFactory
 * and scrolls only while the detail screen is resumed.
 */
package com.cs.bd.luckydog.core.activity.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.detail.DetailView;
import com.cs.bd.luckydog.core.activity.detail.IDetailViewFun;
import com.cs.bd.luckydog.core.widget.AutoViewFlipper;

import flow.frame.activity.LifeCycleImpl;
import flow.frame.adapter.AbsRecyclerItemType;
import flow.frame.adapter.SimpleRecyclerViewHolder;

/**
 * item中心处理类
 */
public class WinnerInformStrategy extends AbsRecyclerItemType<Object> {
    private static final String TAG = "WinnerInformStrategy";
    /**
     * Marker item, matched by identity, that the list adds to show this card.
     */
    public static final Object HOLDER = new Object();
    private final IDetailViewFun mDetailViewFun;

    public WinnerInformStrategy(IDetailViewFun detailViewFun) {
        mDetailViewFun = detailViewFun;
    }

    @Override
    public boolean canHandle(Object item) {
        return item == HOLDER;
    }

    @Override
    public SimpleRecyclerViewHolder createViewHolder(Context context,
                                                        LayoutInflater layoutInflater, ViewGroup parent) {
        final View view = layoutInflater.inflate(R.layout.activity_detail_item_winner_inform_card, parent, false);

        final AutoViewFlipper viewFlipper = (AutoViewFlipper) view.findViewById(R.id.vf_winner_list);
        // The flipper pulls each new line from a new factory, so every created card starts from
        // the first winner line.
        viewFlipper.setItemFactory(WinnerInformFactory.get(getContext()));

        ((DetailView)mDetailViewFun).register(new LifeCycleImpl() {
            @Override
            public void onPause() {
                super.onPause();
                viewFlipper.stopAutoScroll();
            }

            @Override
            public void onResume() {
                super.onResume();

                viewFlipper.startAutoScroll();
            }
        });

        SimpleRecyclerViewHolder holder = new SimpleRecyclerViewHolder(view);
        // The card is display-only, so the holder takes no click or long-click.
        holder.setNeedClick(false);
        holder.setNeedLongClick(false);
        return holder;
    }

    @Override
    public void bindViewData(SimpleRecyclerViewHolder viewHolder, int position, Object item) {
    }
}

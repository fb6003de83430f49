/*
 * Renders goods as items in the gift card grid. Every item shares one view type and one layout,
 * and binding fills a fixed icon plus the title, stock and price from each Goods.
 */
package com.cs.bd.luckydog.core.activity.giftcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.http.bean.Goods;

import flow.frame.adapter.CoreRecyclerAdapter;
import flow.frame.adapter.SimpleRecyclerViewHolder;

public class GiftCardAdapter extends CoreRecyclerAdapter<Goods> {

    /**
     * Reminder suffix read once from resources and appended after each stock count.
     */
    private String mRemind;

    public GiftCardAdapter(Context context) {
        mRemind = context.getResources().getString(R.string.luckydog_gift_card_remind);
    }

    @NonNull
    @Override
    protected SimpleRecyclerViewHolder createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent,
            int viewType) {
        // The inflater passed in is not used; inflation goes through the parent's context and does
        // not attach, so the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_card, parent, false);
        return new SimpleRecyclerViewHolder(itemView);
    }

    @Override
    protected void bindViewData(SimpleRecyclerViewHolder holder, int position, Goods data, int viewType) {

        ImageView ivIcon = holder.getViewById(R.id.iv_icon);
        TextView tvTitle = holder.getViewById(R.id.tv_title);
        TextView tvNumber = holder.getViewById(R.id.tv_number);
        TextView tvPrice = holder.getViewById(R.id.tv_price);

        ivIcon.setImageResource(R.drawable.amzon_card);
        tvTitle.setText(data.getName());
        // Stock and suffix are joined by one space, e.g. a stock of 5 gives "5 " followed by the
        // reminder text.
        tvNumber.setText(data.getStock() + " " + mRemind);
        // Symbol and price are concatenated with no separator.
        tvPrice.setText(data.getCurrencySymbol() + data.getPrice());
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}

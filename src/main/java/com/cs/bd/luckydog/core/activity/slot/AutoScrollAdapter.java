/*
 * Feeds a RecyclerView a practically endless strip of slot images. getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder maps each position back onto the list of drawable
 * resource ids by modulo. The list therefore repeats in order for as long as the view scrolls.
 */
package com.cs.bd.luckydog.core.activity.slot;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cs.bd.luckydog.core.R;

import java.util.List;

/**
 * 自动滚动的图片
 */
public class AutoScrollAdapter extends RecyclerView.Adapter<AutoScrollAdapter.AskRequestHolder> {

    private Context mContext;
    private List<Integer> mSlots;

    public AutoScrollAdapter(Context mContext, List<Integer> mSlots) {
        this.mContext = mContext;
        this.mSlots = mSlots;
    }

    @Override
    public AskRequestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(mContext, R.layout.item_scroll,null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF);
        v.setLayoutParams(params);
        return new AskRequestHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AskRequestHolder holder, int position) {
        if(mSlots != null && mSlots.size() > 0) {
            // Wraps the adapter position onto the list. With three slots, position 7 gives 7 % 3 =
            // 1 and binds mSlots.get(1). A null or empty list binds nothing and leaves the
            // recycled image as it was.
            int realPosition = position % mSlots.size();
            Integer product = mSlots.get(realPosition);
            holder.mImage.setImageResource(product);
        }
    }

    @Override
    public int getItemCount() {
        // Not the real content length, which is mSlots.size(). It is large enough that scrolling
        // does not reach an end.
        return Integer.MAX_VALUE;
    }

    public List<Integer> getSlots(){
        return this.mSlots;
    }


    public class AskRequestHolder extends RecyclerView.ViewHolder {

        private ImageView mImage;

        public AskRequestHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.iv_ico);
        }
    }
}

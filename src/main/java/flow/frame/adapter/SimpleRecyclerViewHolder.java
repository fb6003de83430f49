/*
 * Wraps a RecyclerView item view so callers can get it or its children as the type they ask for,
 * attach an object tag, mark whether clicks and long clicks are wanted, and size the item. The
 * size setters go through layoutParams(), which first gives the view wrap-content RecyclerView
 * params when it has none, so sizing works before the view is attached.
 */
package flow.frame.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView 的通用握持者：可按 id 查找子 view，可携带一个 tag，可关闭点击与长按
 */
public class SimpleRecyclerViewHolder extends RecyclerView.ViewHolder implements IHolder {
    /**
     * Kept on the holder, apart from the view's own tag, so it does not clash with setTag on
     * itemView.
     */
    private Object mTag;
    /**
     * Both flags start true; the holder only stores them.
     */
    private boolean mNeedClick = true;
    private boolean mNeedLongClick = true;

    public SimpleRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is used.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T getView() {
        return (T) itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id) {
        // Returns null when no descendant has that id.
        return (T) itemView.findViewById(id);
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public boolean isNeedClick() {
        return mNeedClick;
    }

    public void setNeedClick(boolean needClick) {
        mNeedClick = needClick;
    }

    public boolean isNeedLongClick() {
        return mNeedLongClick;
    }

    public void setNeedLongClick(boolean needLongClick) {
        mNeedLongClick = needLongClick;
    }

    public void setHolderHeight(int height) {
        layoutParams().height = height;
    }

    public void setHolderWidth(int width) {
        layoutParams().width = width;
    }

    private ViewGroup.LayoutParams layoutParams() {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
        }
        return params;
    }
}

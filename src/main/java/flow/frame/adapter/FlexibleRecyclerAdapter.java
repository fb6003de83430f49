/*
 * Renders a mixed list by giving each item to one of a list of type objects. getItemViewType scans
 * the types in order and picks the first whose canHandle accepts the item. That index then serves
 * as the view type for creating holders, binding them and routing clicks. The type list is the
 * only shared state: with no types set, any item throws, and replacing the list while holders
 * exist can shift the indices.
 */
package flow.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 由多个 {@link AbsRecyclerItemType} 组成的列表：每个元素交给第一个能处理它的类型，元素的 view type 即该类型的序号
 */
public class FlexibleRecyclerAdapter extends CoreRecyclerAdapter<Object> {
    /**
     * Order decides priority: when several types accept an item, the earliest one wins.
     */
    private final List<AbsRecyclerItemType> mTypes = new ArrayList<>();

    /**
     * Clears the old types, copies the new ones in the given order, and calls onAttach with this
     * adapter on each.
     */
    public void setTypes(List<? extends AbsRecyclerItemType> types) {
        mTypes.clear();
        mTypes.addAll(types);
        for (AbsRecyclerItemType type : mTypes) {
            type.onAttach(this);
        }
    }

    /**
     * For types [A, B], an item both accept gets view type 0, an item only B accepts gets 1, and
     * an item neither accepts throws IllegalStateException.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        for (int i = 0; i < mTypes.size(); i++) {
            if (mTypes.get(i).canHandle(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No type can handle " + item);
    }

    @Override
    protected SimpleRecyclerViewHolder createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
        // viewType is the index produced by getItemViewType, so it selects the same type object
        // that accepted the item.
        return mTypes.get(viewType).createViewHolder(context, inflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindViewData(SimpleRecyclerViewHolder holder, int position, Object item, int viewType) {
        // The raw type takes the item as Object; this is unchecked and relies on the same type's
        // canHandle having accepted it.
        mTypes.get(viewType).bindViewData(holder, position, item);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onItemClick(SimpleRecyclerViewHolder holder, View v, int pos) {
        // Base click handling runs first. The type is then found again from the position and
        // notified with the item.
        super.onItemClick(holder, v, pos);
        mTypes.get(getItemViewType(pos)).onItemClick(holder, v, getItem(pos), pos);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onItemLongClick(SimpleRecyclerViewHolder holder, View v, int pos) {
        boolean handled = super.onItemLongClick(holder, v, pos);
        // The type's handler is evaluated first, so it runs even when the base already handled the
        // event. The result is true if either returned true.
        return mTypes.get(getItemViewType(pos)).onItemLongClick(holder, v, getItem(pos), pos) || handled;
    }
}

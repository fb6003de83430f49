/*
 * Describes one kind of list item. It accepts items through canHandle, creates an empty holder
 * from an inflater and parent, then fills that holder with an item and its position.
 */
package flow.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 可注册的元素类型，使用 {@link SimpleViewHolder}
 *
 * @param <I> 处理的数据类型
 */
public abstract class AbsItemType<I> {

    public abstract boolean canHandle(Object obj);

    public abstract SimpleViewHolder createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent);

    /**
     * canHandle takes any Object while data is typed I, so callers should bind only items this
     * type accepted, or a cast can fail.
     */
    public abstract void bindViewData(SimpleViewHolder holder, int position, I data);
}

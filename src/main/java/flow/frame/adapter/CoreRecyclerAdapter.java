/*
 * RecyclerView adapter backed by one internal ArrayList, with subclasses supplying view creation
 * and binding. onCreateViewHolder caches the context and inflater from the first parent, asks the
 * subclass for a holder and wires click handling once per holder. One shared click listener and
 * one shared long-click listener map the tapped item view back to its holder. They check its
 * adapter position and then route to overridable callbacks, which forward to the external
 * listeners along with the attached RecyclerView. Each data method changes the list and then sends
 * the matching notify call.
 */
package flow.frame.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import flow.frame.util.DataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 提供最基础的Adapter支持, 自定义自适度的 {@link #getItemCount()} {@link #bindViewData}
 * {@link #createViewHolder} 通过对泛型传参达到实现多样化支持
 *
 * @param <Item> 支持的元素类型
 */
public abstract class CoreRecyclerAdapter<Item> extends RecyclerView.Adapter<SimpleRecyclerViewHolder> {

    /**
     * Single backing store for every item; getSrcData exposes it live and getData copies it.
     */
    private final ArrayList<Item> data = new ArrayList<>();

    /**
     * Set on attach and cleared on detach, so it is null outside those points; it is the parent
     * handed to both external listeners.
     */
    private RecyclerView recyclerView;
    /**
     * Stays null until the first onCreateViewHolder, so getContext (and
     * AbsRecyclerItemType.getContext through it) returns null before any holder is created.
     */
    private Context context;
    private LayoutInflater inflater;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CoreRecyclerAdapter() {
        super();
    }

    /**
     * A null collection leaves the adapter empty instead of failing.
     */
    public CoreRecyclerAdapter(Collection<Item> items) {
        super();
        if (items != null) {
            data.addAll(items);
        }
    }

    /**
     * A null varargs array also yields an empty list.
     */
    public CoreRecyclerAdapter(Item... items) {
        super();
        if (items != null) {
            Collections.addAll(data, items);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public final SimpleRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is captured; every later holder reuses that context and
        // inflater.
        if (context == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(context);
        }
        // Click wiring happens here, once per created holder, not on each bind, so a recycled
        // holder keeps its listeners across rebinds.
        SimpleRecyclerViewHolder holder = createViewHolder(context, inflater, parent, viewType);
        // 绑定事件
        bindClick(holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(SimpleRecyclerViewHolder holder, int position) {
        Item item = getItem(position);
        // The view type comes from getItemViewType, which the base Adapter reports as 0 unless
        // overridden; afterBindViewData always runs after the subclass bind.
        this.bindViewData(holder, position, item, getItemViewType(position));
        this.afterBindViewData(holder, position);
    }

    /**
     * 在 viewHolder 加载完成之后调用
     *
     * @param holder   ViewHolder
     * @param position item的位置
     */
    protected void afterBindViewData(SimpleRecyclerViewHolder holder, int position) {
        // 不需要子类都重写的方法
    }

    // ************************************************* clickListener *************************************************

    /**
     * @param holder {@link #onCreateViewHolder} 创建完成的 holder
     */
    private void bindClick(SimpleRecyclerViewHolder holder) {
        // When the row view is itself an AdapterView, RecyclerView or ViewPager, no row-level
        // click or long-click listener is set and no map entry is made.
        if ((holder.itemView instanceof AdapterView)
                || (holder.itemView instanceof RecyclerView)
                || (holder.itemView instanceof ViewPager)
                ) {
            return;
        }
        if (holder.isNeedClick()) {
            holder.itemView.setOnClickListener(clickListener);
            clickMap.put(holder.itemView, holder);
        }
        if (holder.isNeedLongClick()) {
            holder.itemView.setOnLongClickListener(longClickListener);
            longClickMap.put(holder.itemView, holder);
        }
    }

    /**
     * Keyed by item view so the single shared listener can find the holder; entries are added per
     * created holder and never removed here.
     */
    private Map<View, SimpleRecyclerViewHolder> clickMap = new ArrayMap<>();

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SimpleRecyclerViewHolder holder = clickMap.get(v);
            if (holder != null) {
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) for a holder whose item
                // was just removed or is pending layout. A tap on such a row fails this range
                // check and is dropped.
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < getItemCount()) {
                    onItemClick(holder, v, pos);
                }
            }
        }
    };

    private Map<View, SimpleRecyclerViewHolder> longClickMap = new ArrayMap<>();

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            SimpleRecyclerViewHolder holder = longClickMap.get(v);
            if (holder != null) {
                // Same stale-position guard; an ignored long press reports false so the event is
                // not consumed.
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < getItemCount()) {
                    return onItemLongClick(holder, v, pos);
                }
            }
            return false;
        }
    };

    // ************************************************* callback *************************************************

    /**
     * view被点击时调用
     *
     * @param holder {@link SimpleRecyclerViewHolder}
     * @param v      被点击的view
     * @param pos    被点击的view adapterPosition
     */
    protected void onItemClick(SimpleRecyclerViewHolder holder, View v, int pos) {
        // The view passed on is the clicked item view, and the parent is the currently attached
        // RecyclerView.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(recyclerView, v, pos);
        }
    }

    /**
     * 子view被长按时调用
     *
     * @param holder {@link SimpleRecyclerViewHolder}
     * @param v      被长按的view
     * @param pos    被长按的view adapterPosition
     * @return 是否消费长按事件
     */
    protected boolean onItemLongClick(SimpleRecyclerViewHolder holder, View v, int pos) {
        // Short-circuits to false when no listener is set, so long presses go unconsumed by
        // default.
        boolean consume = onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(recyclerView, v, pos);
        return consume;
    }

    /**
     * 根据position创建对应元素类型的ViewHolder且包含view
     *
     * @param context  context
     * @param inflater inflater
     * @param parent   parent
     * @param viewType 多ViewType支持的视图标识
     * @return {@link SimpleRecyclerViewHolder}
     */
    @NonNull
    protected abstract SimpleRecyclerViewHolder createViewHolder(Context context,
                                                                 LayoutInflater inflater, ViewGroup parent, int viewType);
    /**
     * 绑定viewHolder数据
     *
     * @param holder   Holder
     * @param position 当前元素在列表中的位置
     * @param item     数据
     * @param viewType 多ViewType支持的视图标识
     */
    protected abstract void bindViewData(SimpleRecyclerViewHolder holder, int position, Item item, int viewType);

    protected OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    protected OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    /**
     * Returns this so listener setters can be chained.
     */
    public CoreRecyclerAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public CoreRecyclerAdapter setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        return this;
    }

    // ************************************************* data api *************************************************

    @SuppressWarnings("unchecked")
    public void display(Item... items) {
        // Replaces all contents and always triggers a full notifyDataSetChanged; a null array
        // leaves the list empty.
        data.clear();
        if (items != null) {
            Collections.addAll(data, items);
        }
        notifyDataSetChanged();
    }

    /**
     * 使用新数据重新布局内容 (会在数据设置完毕之后刷新列表)
     * <p>如果传入数据与类内部持有数据为同一个引用则不替换数据, 只刷新列表</p>
     *
     * @param items 新的数据
     */
    public void display(Collection<? extends Item> items) {
        // If the caller passes the live list from getSrcData, clearing first would empty the
        // source before copying, so that case only refreshes.
        if (data != items) {
            data.clear();
            if (items != null) {
                data.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void add(Item... items) {
        // Collections.addAll reports true only when something was added, so an empty array sends
        // no notification. The inserted range starts at the new size minus the count: 5 items plus
        // 3 gives size 8, so rows 5 to 7 are inserted.
        if (items != null && Collections.addAll(data, items)) {
            notifyItemRangeInserted(data.size() - items.length, items.length);
        }
    }

    /**
     * 向当前的列表中添加元素,(会在数据添加完毕之后刷新列表)
     * <p>如果传入数据与类内部持有数据为同一个引用则会传递 {@link ArrayList#clone()} 传入 {@link List#addAll}</p>
     *
     * @param items 添加的数据
     */
    public void add(Collection<? extends Item> items) {
        // Adding the live list to itself copies from a shallow clone, so the contents are appended
        // exactly once; 4 items become 8, and rows 4 to 7 are notified.
        if (data == items) {
            items = (Collection<Item>) data.clone();
        }
        if (items != null && data.addAll(items)) {
            notifyItemRangeInserted(data.size() - items.size(), items.size());
        }
    }

    /**
     * The index must be between 0 and the size inclusive, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void insert(int index, Item item) {
        data.add(index, item);
        notifyItemInserted(index);
    }

    /**
     * Matches by equals, removes only the first equal element, and does nothing when none is
     * found.
     */
    public void remove(Item item) {
        int idx = indexOf(item);
        if (idx >= 0) {
            removeAt(idx);
        }
    }

    /**
     * Sorts the caller's array in place, then deletes from the highest index down. With indexes
     * {3,1} on 6 items, it removes 3, then 1, and then rebinds positions 1 to 3 of the 4 that
     * remain. A repeated index removes two consecutive items.
     */
    public void removeAt(int... index) {
        int len = DataUtil.getSize(index);
        if (len > 0) {
            Arrays.sort(index);
            for (int i = index.length - 1; i >= 0; i--) { // 从最大的下标开始删除, 避免前面的删除使后面的下标偏移
                int pos = index[i];
                // pos is an int, so this resolves to remove(int) by index, not remove(Object).
                data.remove(pos);
                notifyItemRemoved(pos);
            }
            // 刷新移除之后的ItemPosition
            notifyItemRangeChanged(index[0], getItemCount() - index[0]);
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Finds the first equal element, swaps in the passed instance, redraws only that row, and
     * reports false when no equal element exists.
     */
    public boolean refresh(Item item) {
        int pos = data.indexOf(item);
        boolean result;
        if (pos >= 0) {
            data.set(pos, item);
            notifyItemChanged(pos);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    // ************************************************* data Getter *************************************************

    protected List<Item> getSrcData() {
        // Changes made through this live list bypass every notify call, so callers must notify
        // themselves.
        return data;
    }

    public List<Item> getData() {
        return new ArrayList<>(data);
    }

    /**
     * Iterates the live list; removing through it also skips notifications.
     */
    public Iterator<Item> getIterator() {
        return data.iterator();
    }

    public Item getItem(int index) {
        // Throws for an out-of-range index; getItemSafe is the variant annotated as possibly
        // returning null.
        return data.get(index);
    }

    @Nullable
    public Item getItemSafe(int index) {
        return DataUtil.get(data, index);
    }

    public int indexOf(Item item) {
        return data.indexOf(item);
    }

    public boolean contains(Item item) {
        return data.contains(item);
    }



    // ************************************************* callback-interface ************************************************

    /**
     * 用来对外暴露的item被点击之后的回调
     */
    public interface OnItemClickListener {
        /**
         * parent receives the adapter's attached RecyclerView, which is null while detached.
         */
        void onItemClick(ViewGroup parent, View view, int position);
    }

    /**
     * 用来对外暴露的item被长按之后的回调
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(ViewGroup parent, View view, int position);
    }
}

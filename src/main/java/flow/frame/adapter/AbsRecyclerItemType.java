package flow.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可注册的元素类型抽闲类
 *
 * @param <I> 处理的数据类型(无意义的类型定义为Object)
 */
public abstract class AbsRecyclerItemType<I> {

    /**
     * Stays null until onAttach is called, so getContext() throws a NullPointerException on a type
     * that was never registered with an adapter.
     */
    private FlexibleRecyclerAdapter adapter;

    /**
     * Called by the adapter when this type is registered; it is the only place the adapter
     * reference is set.
     */
    protected void onAttach(FlexibleRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public FlexibleRecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * 判断是否适配该类型
     *
     * @param obj 任意对象
     * @return 如果返回true则表示该类型可以接受, 否则调用下一个类型判断
     */
    public abstract boolean canHandle(Object obj);

    /**
     * 创建一个 {@link SimpleRecyclerViewHolder}
     *
     * @param context  context
     * @param inflater inflater
     * @return 创建出来的 {@link SimpleRecyclerViewHolder}
     */
    public abstract SimpleRecyclerViewHolder createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent);

    /**
     * 绑定元素数据
     *
     * @param holder :   {@link #createViewHolder} 创建的 cell
     * @param position : 元素所在的位置
     * @param data :     元素数据
     */
    public abstract void bindViewData(SimpleRecyclerViewHolder holder, int position, I data);

    /**
     * item 被点击
     *
     * @param holder {@link SimpleRecyclerViewHolder}
     * @param v      被点击的View
     * @param data   被点击view的数据源
     */
    protected void onItemClick(SimpleRecyclerViewHolder holder, View v, I data, int position) {
        // 不需要子类都重写的方法
    }

    /**
     * item 被长按
     *
     * @param holder {@link SimpleRecyclerViewHolder}
     * @param v      被长按的view
     * @param data   被长按的view的数据源
     */
    protected boolean onItemLongClick(SimpleRecyclerViewHolder holder, View v, I data, int position) {
        // 不需要子类都重写的方法
        return false;
    }

    // ************************************************* getter *************************************************

    public Context getContext() {
        // The adapter's context is only filled in when its first view holder is created, so this
        // can return null before the list has laid out any item.
        return adapter.getContext();
    }
}

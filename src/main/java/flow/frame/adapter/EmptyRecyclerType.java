/*
 * Fallback item type whose canHandle accepts every object and shows it as a Space holder with
 * height and width set to 0, so an item reaching it takes no visible room. bindViewData does
 * nothing because that view has no content to fill, and a fresh Space is built for each holder.
 */
package flow.frame.adapter;

import android.content.Context;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 用来占位的类, 接受任意元素并显示为空白
 */
public class EmptyRecyclerType extends AbsRecyclerItemType<Object> {

    public static final String TAG = EmptyRecyclerType.class.getSimpleName();

    @Override
    public boolean canHandle(Object obj) {
        // 直接return true就可以确保类型不会穿透
        return true;
    }

    // 创建一个holder, 用来填充空白位置
    @Override
    public SimpleRecyclerViewHolder createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        Space space = new Space(context);
        final SimpleRecyclerViewHolder holder = new SimpleRecyclerViewHolder(space);
        holder.setHolderHeight(0); // 实际高度为0
        holder.setHolderWidth(0); // 实际宽度为0
        return holder;
    }

    // 初始化完成的握持者, 不会再对他做任何操作
    @Override
    public void bindViewData(SimpleRecyclerViewHolder holder, int position, Object data) {
    }
}

/*
 * Adds size setters to AbsViewHolder: setHolderHeight and setHolderWidth change the root view's
 * layout params, first giving it plain wrap-content ViewGroup.LayoutParams when it has none.
 */
package flow.frame.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * {@link AbsItemType} 使用的握持者
 */
public class SimpleViewHolder extends AbsViewHolder {

    public SimpleViewHolder(View v) {
        super(v);
    }

    public void setHolderHeight(int height) {
        layoutParams().height = height;
    }

    public void setHolderWidth(int width) {
        layoutParams().width = width;
    }

    private ViewGroup.LayoutParams layoutParams() {
        View view = getView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
        }
        return params;
    }
}

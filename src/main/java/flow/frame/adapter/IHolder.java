/*
 * Gives list code uniform access to an item's root view and adapter position.
 */
package flow.frame.adapter;

import android.view.View;

/**
 * 列表元素的握持者
 */
public interface IHolder {
    <T extends View> T getView();

    int getAdapterPosition();
}

/*
 * Holds one row view together with a position and a view-type tag that callers set.
 * getAdapterPosition just returns the stored position without computing it, so it is only as
 * current as the last setPosition call, and setViewType returns this for chaining.
 */
package flow.frame.adapter;

import android.view.View;

abstract class AbsViewHolder implements IHolder {

    private final View view;

    private int position;

    private int viewType;

    @Override
    public final <T extends View> T getView() {
        return (T) view;
    }

    public final int getPosition() {
        return position;
    }

    @Override
    public final int getAdapterPosition() {
        return getPosition();
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public AbsViewHolder setViewType(int type) {
        this.viewType = type;
        return this;
    }

    public int getViewType() {
        return viewType;
    }

    public AbsViewHolder(View v) {
        this.view = v;
    }
}

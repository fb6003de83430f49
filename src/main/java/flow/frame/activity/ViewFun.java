/*
 * Hands layout setup and view lookup to the activity from getActivity(), so a feature block can
 * build and query its screen.
 */
package flow.frame.activity;

import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * 负责界面的功能块
 */
public class ViewFun extends Fun {

    public void setContentView(@LayoutRes int layoutId) {
        getActivity().setContentView(layoutId);
    }

    /**
     * The cast is unchecked: if T does not match the real view class, the ClassCastException is
     * thrown where the caller stores the result, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) getActivity().findViewById(id);
    }
}

/*
 * On entry, listeners hear onAdDestroyed first and are then removed, so none gets later events.
 */
package flow.frame.ad.requester;

import android.support.annotation.Nullable;

public class DestroyedState extends AdState {

    @Override
    public void onStart(@Nullable Object params) {
        super.onStart(params);
        mAdRequester.performDestroyed();
        mAdRequester.clear();
    }
}

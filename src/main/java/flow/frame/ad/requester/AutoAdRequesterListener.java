/*
 * A listener group added to one AdRequester and tied to a lifecycle: on destroy it drops its own
 * listeners and removes itself from the requester.
 */
package flow.frame.ad.requester;

import flow.frame.activity.ILifeCycle;
import flow.frame.activity.LifeCycleImpl;

public class AutoAdRequesterListener extends MultiAdRequesterListener {

    private final AdRequester mRequester;

    public AutoAdRequesterListener(ILifeCycle activity, AdRequester requester) {
        mRequester = requester;
        activity.register(new LifeCycleImpl() {
            @Override
            public void onDestroy() {
                super.onDestroy();
                AutoAdRequesterListener.this.clear();
            }
        });
    }

    public void detach() {
        mRequester.remove(this);
    }

    @Override
    public void clear() {
        // Clearing also detaches, so a cleared group is no longer called by the requester.
        super.clear();
        detach();
    }

    public void prepare() {
        mRequester.prepare();
    }

    @Override
    public AutoAdRequesterListener add(AdRequester.Listener listener) {
        return (AutoAdRequesterListener) super.add(listener);
    }

}

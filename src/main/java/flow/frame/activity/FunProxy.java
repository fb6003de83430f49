/*
 * A page assembled from Fun pieces. onAttach asks the subclass for the list, attaches each piece
 * to this proxy and registers it as a lifecycle child, so later callbacks reach the pieces in list
 * order.
 */
package flow.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 由 {@link #onCreateFun(Activity, Context)} 返回的多个 {@link Fun} 组成的界面，生命周期按列表顺序分发给它们
 */
public abstract class FunProxy extends ActivityProxy {
    private final List<Fun> mFuns = new ArrayList<>();

    @Nullable
    protected abstract List<Fun> onCreateFun(@NonNull Activity activity, @NonNull Context resContext);

    @Override
    public void onAttach(Activity host, Context resContext) {
        super.onAttach(host, resContext);
        // Pieces are created after the base attach, so the Activity and resource Context are
        // already available to them.
        List<Fun> funs = onCreateFun(host, resContext);
        if (funs != null) {
            for (Fun fun : funs) {
                fun.attach(this);
                mFuns.add(fun);
                register(fun);
            }
        }
    }

    /**
     * @return 第一个实现 event 的功能块，没有时为 null
     */
    public <T> T getEvent(Class<T> event) {
        // Searches in list order and returns the first piece that is an instance of event; of two
        // pieces implementing the same interface, only the earlier one is ever found.
        for (Fun fun : mFuns) {
            if (event.isInstance(fun)) {
                return event.cast(fun);
            }
        }
        return null;
    }
}

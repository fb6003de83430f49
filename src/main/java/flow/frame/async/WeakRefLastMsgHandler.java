/*
 * Adds a weak reference to LastMsgHandler, so pending messages do not keep the target alive; once
 * the target is collected, messages are dropped instead of reaching onLastMessageLively.
 */
package flow.frame.async;

import android.os.Message;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 弱引用目标的 {@link LastMsgHandler}：目标被回收后不再处理消息
 */
public abstract class WeakRefLastMsgHandler<T> extends LastMsgHandler {
    private final WeakReference<T> mRef;

    public WeakRefLastMsgHandler(T ref) {
        mRef = new WeakReference<>(ref);
    }

    @Override
    protected final void handleLastMessage(Message msg) {
        // Read once into a local, so the target cannot be collected between the null check and the
        // callback.
        T ref = mRef.get();
        if (ref != null) {
            onLastMessageLively(ref, msg);
        }
    }

    protected abstract void onLastMessageLively(@NonNull T ref, Message msg);
}

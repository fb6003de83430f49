/*
 * Debounces work on the main thread: each sendMsgDelayed call drops any pending message and
 * schedules a new one, so a burst of calls ends in a single handleLastMessage. Example: calls at 0
 * ms and 100 ms with a delay of 300 give one callback near 400 ms.
 */
package flow.frame.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 只处理最后一条消息的主线程 Handler：新消息会取消尚未处理的旧消息
 */
public abstract class LastMsgHandler extends Handler {
    private static final int WHAT = 0x1a57;

    public LastMsgHandler() {
        super(Looper.getMainLooper());
    }

    public void sendMsgDelayed(long delay) {
        removeMessages(WHAT);
        sendEmptyMessageDelayed(WHAT, delay);
    }

    public void clearAll() {
        // Null removes every pending message and posted runnable on this handler, not only the
        // debounced one.
        removeCallbacksAndMessages(null);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == WHAT) {
            handleLastMessage(msg);
        }
    }

    protected abstract void handleLastMessage(Message msg);
}

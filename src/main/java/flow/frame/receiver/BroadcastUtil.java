/*
 * Sends broadcasts confined to this app by stamping the intent with the app's package, as ordered
 * or normal broadcasts according to a choice made at creation.
 */
package flow.frame.receiver;

import android.content.Context;
import android.content.Intent;

/**
 * 发送只在本应用内传递的广播
 */
public class BroadcastUtil {
    private final Context mContext;
    private final boolean mOrdered;

    /**
     * @param ordered 是否作为有序广播发送
     */
    public static BroadcastUtil get(Context context, boolean ordered) {
        return new BroadcastUtil(context.getApplicationContext(), ordered);
    }

    private BroadcastUtil(Context context, boolean ordered) {
        mContext = context;
        mOrdered = ordered;
    }

    public void send(Intent intent) {
        // Changes the caller's intent in place; only receivers in this package get it.
        intent.setPackage(mContext.getPackageName());
        if (mOrdered) {
            // No receiver permission is required.
            mContext.sendOrderedBroadcast(intent, null);
        } else {
            mContext.sendBroadcast(intent);
        }
    }
}

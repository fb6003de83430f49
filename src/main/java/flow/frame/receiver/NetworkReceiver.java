/*
 * Listens for connectivity changes and passes whether the network is available to onNetworkState,
 * which does nothing until overridden.
 */
package flow.frame.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import flow.frame.util.NetUtil;

/**
 * 网络连接变化时回调 {@link #onNetworkState(Context, boolean)}
 */
@SuppressWarnings("deprecation")
public class NetworkReceiver extends BaseReceiver {
    public static final String TAG = "NetworkReceiver";

    public NetworkReceiver() {
        super(TAG, ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Keeps the base class's log of the action before reporting.
        super.onReceive(context, intent);
        onNetworkState(context, NetUtil.isNetWorkAvailable(context));
    }

    public void onNetworkState(Context context, boolean connected) {
    }
}

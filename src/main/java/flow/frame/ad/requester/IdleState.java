/*
 * Starting state: prepare moves to LoadingState only when the network is available; otherwise it
 * returns false and stays idle.
 */
package flow.frame.ad.requester;

import android.content.Context;

import flow.frame.util.FlowLog;
import flow.frame.util.NetUtil;

public class IdleState extends AdState {

    @Override
    boolean prepare() {
        super.prepare();
        boolean success = true;
        Context context = mAdRequester.mContext;
        if (NetUtil.isNetWorkAvailable(context)) {
            moveTo(LoadingState.class);
        } else {
            FlowLog.d(mTag, "prepare: 当前网络状态不良，放弃加载");
            success = false;
        }
        return success;
    }
}

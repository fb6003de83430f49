/*
 * Broadcasts a won slot award with its scene under an action derived from the class name. On
 * receipt it rebuilds the award and passes it with the scene to onRewarded, which subclasses
 * override to react.
 */
package com.cs.bd.luckydog.core.util;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.http.bean.WinAward;

import flow.frame.receiver.BaseReceiver;
import flow.frame.receiver.BroadcastUtil;

/**
 * 老虎机奖励的广播：SDK 领奖成功后 {@link #send(Context, WinAward, int)}，注册了本接收者的宿主在
 * {@link #onRewarded(WinAward, Integer)} 收到奖励与场景
 */
public class SlotBroadcastReceiver extends BaseReceiver {
    public static final String TAG = "SlotBroadcastReceiver";

    /**
     * The canonical class name plus .ACTION, so the sender and the receiver always agree on the
     * action.
     */
    private static final String ACTION = SlotBroadcastReceiver.class.getCanonicalName() + ".ACTION";
    private static final String KEY_AWARD = "award";
    private static final String KEY_SCENE = "scene";

    public SlotBroadcastReceiver() {
        super(TAG, ACTION);
    }

    public static void send(Context context, WinAward award, int scene) {
        Intent intent = new Intent(ACTION);
        // The award travels as its string form. A null award is sent as a null extra, and
        // WinAward.from rebuilds the award from that string on receipt.
        intent.putExtra(KEY_AWARD, award != null ? award.toString() : null);
        intent.putExtra(KEY_SCENE, scene);
        BroadcastUtil.get(context, false).send(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        WinAward award = WinAward.from(intent.getStringExtra(KEY_AWARD));
        // Scene is null when the extra is absent, which keeps a missing scene apart from a real
        // scene of 0.
        Integer scene = intent.hasExtra(KEY_SCENE) ? intent.getIntExtra(KEY_SCENE, 0) : null;
        onRewarded(award, scene);
    }

    /**
     * The default only logs; a subclass overrides this to act on the reward.
     */
    protected void onRewarded(WinAward award, @Nullable Integer slotScene) {
        LogUtils.d(TAG, "onRewarded: ", award, slotScene);
    }
}

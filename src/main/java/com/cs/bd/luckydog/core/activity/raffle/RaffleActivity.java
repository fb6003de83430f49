/*
 * Starts the scratch-card screen and supplies its two parts, a view part and a data part, through
 * FunProxy's onCreateFun. startActivity passes the lottery event, the raffle response and the
 * bonus award as their toString forms. The data part parses these strings back when it is created.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.WinAward;

import flow.frame.activity.Fun;
import flow.frame.activity.FunProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖界面
 */
public class RaffleActivity extends FunProxy {
    public static final String TAG = "RaffleActivity";

    public static final String KEY_LOTTERY = "lottery";// value 为 {@link Event}
    public static final String KEY_RAFFLE_RESPONSE = "raffle_response";// Value 为 {@link RaffleResp}
    public static final String KEY_BONUS_AWARD = "bonus_award";// bonus 数据，Value 为 {@link WinAward}

    /**
     * @return 是否启动成功（Data exception时return false）
     */
    public static boolean startActivity(Context context, Event lottery, Event bonus, RaffleResp raffle) {
        boolean started;
        // The bonus award is looked up by the bonus event's id. If the response holds none,
        // nothing starts and false is returned.
        WinAward bonusAward = raffle.getAward(bonus.getId());
        if (bonusAward != null) {
            Intent intent = newIntent(context, RaffleActivity.class);
            // NEW_TASK lets the screen start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(KEY_LOTTERY, lottery.toString());
            intent.putExtra(KEY_RAFFLE_RESPONSE, raffle.toString());
            intent.putExtra(KEY_BONUS_AWARD, bonusAward.toString());
            startActivity(context, intent);
            started = true;
        } else {
            // 无效 bonus 数据
            started = false;
        }
        return started;
    }

    @Nullable
    @Override
    protected List<Fun> onCreateFun(@NonNull Activity activity, @NonNull Context resContext) {
        final List<Fun> list = new ArrayList<>();
        list.add(new GuideRaffleView());
        list.add(new RaffleDataFun());
        return list;
    }
}

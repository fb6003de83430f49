/*
 * Shows a scratch-card event together with its raffle on screen.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import com.cs.bd.luckydog.core.http.bean.Event;

/**
 * 刮刮卡页的界面
 */
public interface IRaffleViewFun {

    void display(Event lottery, Raffle raffle);
}

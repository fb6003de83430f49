/*
 * Holds one scratch card's result: the lottery award (null when not won), the bonus award, the hit
 * icon id, and six drawable ids for the grid cells.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import android.support.annotation.Size;

import com.cs.bd.luckydog.core.http.bean.WinAward;

public class Raffle {

    public static final int IMG_SORT_COUNT = 6;
    public final WinAward mLottery;// 中奖数据
    public final WinAward mBonus;
    public final int mHitDrawable;// 中奖图片Id
    public final int[] mImgSort;


    public Raffle(WinAward lottery, int hitDrawable,
                  @Size(IMG_SORT_COUNT) int[] imgSort, WinAward bonus) {
        mLottery = lottery;
        mBonus = bonus;
        mHitDrawable = hitDrawable;
        mImgSort = imgSort;
    }


}

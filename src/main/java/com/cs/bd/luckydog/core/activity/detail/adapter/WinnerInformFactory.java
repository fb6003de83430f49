/*
 * Hands out the winner lines from a string array resource one at a time, in order, starting again
 * at the first line after the last.
 */
package com.cs.bd.luckydog.core.activity.detail.adapter;

import android.content.Context;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.widget.AutoViewFlipper;

/**
 * 滚动中奖信息
 */
public class WinnerInformFactory implements AutoViewFlipper.ItemFactory {
    private String[] mWinnerArray;
    private int mCurIndex = 0;

    public static WinnerInformFactory get(Context context) {
        return new WinnerInformFactory(context);
    }


    private WinnerInformFactory(Context context) {
        mWinnerArray = context.getResources().getStringArray(R.array.winner_info_list);
    }

    @Override
    public String getNextItem() {
        // The modulo wraps the index, so an array of 3 yields indexes 0, 1, 2, 0, and so on.
        mCurIndex = mCurIndex % mWinnerArray.length;
        return mWinnerArray[mCurIndex++];
    }
}

/*
 * Lists the lottery cards in a fixed order, each with four drawable resources: a cover, an icon, a
 * hit image and a dark image. Declaration order matters. The tab category is derived from the
 * ordinal, and both the dark-image list and pick by sequence follow the same order.
 */
package com.cs.bd.luckydog.core.db.earn;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.R;

import flow.frame.util.DataUtil;

import java.util.LinkedList;
import java.util.List;

public enum Lottery {
    DOLLAR_250(
            R.drawable.scratc_card_1,
            R.drawable.icon_lottery_symbol_1,
            R.drawable.img_lottery_symbol_1,
            R.drawable.img_lottery_symbol_1_dark),
    TOKEN_15_000(
            R.drawable.scratc_card_2,
            R.drawable.icon_lottery_symbol_2,
            R.drawable.img_lottery_symbol_2,
            R.drawable.img_lottery_symbol_2_dark),
    TOKEN_5_000(
            R.drawable.scratc_card_3,
            R.drawable.icon_lottery_symbol_3,
            R.drawable.img_lottery_symbol_3,
            R.drawable.img_lottery_symbol_3_dark),
    DOLLAR_100(
            R.drawable.scratc_card_4,
            R.drawable.icon_lottery_symbol_4,
            R.drawable.img_lottery_symbol_4,
            R.drawable.img_lottery_symbol_4_dark),
    TOKEN_100_000(
            R.drawable.scratc_card_5,
            R.drawable.icon_lottery_symbol_5,
            R.drawable.img_lottery_symbol_5,
            R.drawable.img_lottery_symbol_5_dark),
    TOKEN_50_000(
            R.drawable.scratc_card_6,
            R.drawable.icon_lottery_symbol_6,
            R.drawable.img_lottery_symbol_6,
            R.drawable.img_lottery_symbol_6_dark),
    DOLLAR_50(
            R.drawable.scratc_card_7,
            R.drawable.icon_lottery_symbol_7,
            R.drawable.img_lottery_symbol_7,
            R.drawable.img_lottery_symbol_7_dark),
    TOKEN_180_000(
            R.drawable.scratc_card_8,
            R.drawable.icon_lottery_symbol_8,
            R.drawable.img_lottery_symbol_8,
            R.drawable.img_lottery_symbol_8_dark),
    DOLLAR_20(
            R.drawable.scratc_card_9,
            R.drawable.icon_lottery_symbol_9,
            R.drawable.img_lottery_symbol_9,
            R.drawable.img_lottery_symbol_9_dark),
    DOLLAR_10(
            R.drawable.scratc_card_10,
            R.drawable.icon_lottery_symbol_10,
            R.drawable.img_lottery_symbol_10,
            R.drawable.img_lottery_symbol_10_dark), ;

    public static final String TAG = "Lottery";
    /**
     * Drawable resource ids given through the constructor, one set per card.
     */
    public final int mCover;
    public final int mIcon;
    public final int mHitImg;
    public final int mDarkImg;

    Lottery(@DrawableRes int cover, @DrawableRes int icon, @DrawableRes int hitImg,
            @DrawableRes int darkImag) {
        this.mCover = cover;
        this.mIcon = icon;
        this.mHitImg = hitImg;
        this.mDarkImg = darkImag;
    }

    /**
     * Ordinal plus one, as text: DOLLAR_250 gives "1" and DOLLAR_10 gives "10", so reordering or
     * inserting constants changes the category of every later card.
     */
    public String getTabCategory() {
        return String.valueOf(ordinal() + 1);
    }

    /**
     * Builds a new list on each call with one dark image per card, in declaration order; that is
     * ten entries for the ten cards.
     */
    public static List<Integer> getDarkImgList() {
        List<Integer> list = new LinkedList<>();
        for (Lottery lottery : Lottery.values()) {
            list.add(lottery.mDarkImg);
        }
        return list;
    }

    /**
     * Looks up a card by its zero-based position in values() through DataUtil.get; it is marked
     * Nullable, so callers must handle a null result. Sequence 0 is DOLLAR_250, unlike
     * getTabCategory, which starts at 1.
     */
    @Nullable
    public static Lottery pick(int sequence) {
        return DataUtil.get(Lottery.values(), sequence);
    }

}

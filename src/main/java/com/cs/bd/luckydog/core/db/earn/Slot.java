/*
 * Maps an award to a slot-machine outcome and supplies the three reel images to show for it. pick
 * chooses the constant from the award's value type and amount. getHitImgs turns the constant's two
 * or three hit images into a shuffled set of three. A two-image outcome is filled out with one
 * non-matching image from SLOT_IMGS.
 */
package com.cs.bd.luckydog.core.db.earn;

import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.http.bean.AbsAwardBean;

import flow.frame.util.DataUtil;
import flow.frame.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public enum Slot {
    CASH(
            4,
            new int[]{R.drawable.lucky_money, R.drawable.lucky_money, R.drawable.lucky_money}),
    TOKEN_LESS(             // 3000 以下
            5,
            new int[]{R.drawable.lucky_coin, R.drawable.lucky_coin}),
    TOKEN_7_777(            // 等于7777
            5,
            new int[]{R.drawable.lucky_7, R.drawable.lucky_7, R.drawable.lucky_7}),
    TOKEN_MORE(             // 3000 以上
            5,
            new int[]{R.drawable.lucky_coin, R.drawable.lucky_coin, R.drawable.lucky_coin}),;

    public static final String TAG = "Slot";

    private static final long TOKEN_THRESHOLD = 3000;
    private static final long TOKEN_7777 = 7777;

    public static final int[] SLOT_IMGS = new int[]{
            R.drawable.lucky_money,             // 现金
            R.drawable.lucky_coin,              // 金币
            R.drawable.lucky_7,                 // 幸运7
            R.drawable.lucky_treasure_chest,    // 宝箱
            R.drawable.lucky_cherry,            // 樱桃
    };

    /**
     * Value type of the award this outcome stands for, matching the types pick tests.
     */
    public final int mValType;

    /**
     * 2个或者3个
     */
    private final int[] mHitImgs;

    Slot(int valType, @Size(max = 3, min = 2) int[] hitImgs) {
        this.mValType = valType;
        mHitImgs = hitImgs;
    }

    @Size(3)
    public int[] getHitImgs() {
        int[] result;
        if (mHitImgs.length == 3) {
            // Cloned so the shuffle below works on a copy, leaving the constant's declared array
            // as it is.
            result = mHitImgs.clone();

        } else if (mHitImgs.length == 2) {
            // 当老虎机命中图案只有两个时，这两个必须一致
            if (mHitImgs[0] == mHitImgs[1]) {
                result = new int[3];
                result[0] = mHitImgs[0];
                result[1] = mHitImgs[0];

                // 在所有图片中随机出一个，与 mHitImgs[0] 存在差异；
                int len = SLOT_IMGS.length;
                List<Integer> tmp = new ArrayList<>(len - 1);
                for (int i = 0; i < len; i++) {
                    if (SLOT_IMGS[i] != mHitImgs[0]) {
                        tmp.add(SLOT_IMGS[i]);
                    }
                }

                // For TOKEN_LESS, tmp holds the four images other than the coin, and one of them
                // becomes the third reel, so only two reels match.
                result[2] = RandomUtil.randomIn(tmp);
            } else {
                throw new IllegalStateException("当老虎机命中图案只有两个时，这两个必须一致");
            }
        } else {
            throw new IllegalStateException("数组长度异常");
        }

        RandomUtil.shuffleIn(result);
        return result;
    }

    public int getValType() {
        return mValType;
    }

    /**
     * @return 根据数据来拾取对应的老虎机。
     */
    @Nullable
    public static Slot pick(AbsAwardBean award) {
        Slot slot = null;
        if (award.getValType() == 4) {
            slot = CASH;
        } else if (award.getValType() == 5) {
            long val = DataUtil.parseLong(award.getVal(), -1);
            // Order matters: 7777 is also at least 3000, so the exact match must come before the
            // TOKEN_MORE test. For example, "500" gives TOKEN_LESS and "8000" gives TOKEN_MORE.
            // Zero, negatives or an unparsable value (default -1) give null, as does any value
            // type other than 4 or 5.
            if (0 < val && val < TOKEN_THRESHOLD) {
                slot = TOKEN_LESS;
            } else if (val == TOKEN_7777) {
                slot = TOKEN_7_777;
            } else if (val >= TOKEN_THRESHOLD) {
                slot = TOKEN_MORE;
            }
        }
        return slot;
    }
}

/*
 * Holds the outcome of a slot spin as an index into Slot.values(), plus the CreditResult it was
 * computed with; both are serializable through their SerializedName fields.
 */
package com.cs.bd.luckydog.core.db.earn;

import com.google.gson.annotations.SerializedName;

import flow.frame.util.DataUtil;
import flow.frame.util.JSONBean;

public class SlotResult extends JSONBean {
    @SerializedName("mSlotIdx")
    private int mSlotIdx = -1;

    @SerializedName("mCreditResult")
    private CreditResult mCreditResult;

    public SlotResult(int slotIdx, CreditResult creditResult) {
        mSlotIdx = slotIdx;
        mCreditResult = creditResult;
    }

    /**
     * A negative index, such as the default -1, means no slot was hit.
     */
    public boolean isAvailable() {
        return mSlotIdx >= 0;
    }

    /**
     * 应该在调用到本方法之前检查 isAvailable，避免引发 IllegalStateException；
     *
     * @return 结果对应的命中老虎机
     */
    public Slot getHitSlot() {
        Slot slot = DataUtil.get(Slot.values(), mSlotIdx);
        if (slot == null) {
            throw new IllegalStateException();
        }
        return slot;
    }

    /**
     * Adds today's counts for source 1 with types 1 and 2; all other sources and types are left
     * out.
     */
    public int getTodayCount() {
        int todayTokenCount = this.mCreditResult.getTodayCount(
                1,
                1);

        int todayCashCount = this.mCreditResult.getTodayCount(
                1,
                2);

        return todayTokenCount + todayCashCount;
    }
}

/*
 * One row of lottery_record_v1: a lottery index and the times of the last scratch and the last
 * refresh. Record id and signature come from VerifibleTable. toString builds the JSON-like text
 * that is signed, so the signature covers only these three fields. The setters return void, so
 * they cannot be chained as in CreditRecordV1.
 */
package com.cs.bd.luckydog.core.db;

import core.xmate.db.annotation.Column;
import core.xmate.db.annotation.Table;

@Table(name = "lottery_record_v1")
public class LotteryRecordV1 extends VerifibleTable {
    public static final String TABLE = "lottery_record_v1";
    public static final int VER = 1;
    /**
     * Evaluates to "LOTTERY_RECORD_V1".
     */
    public static final String TAG = TABLE.toUpperCase();

    public static final String COL_LOTTERY_IDX = "lottery_idx";

    @Column(name = COL_LOTTERY_IDX)
    private int lottery_idx;

    public int getLotteryIndex() {
        return lottery_idx;
    }

    public void setLotteryIndex(int lottery_idx) {
        this.lottery_idx = lottery_idx;
    }


    public static final String COL_LAST_SCRATCH_TIMESTAMP = "last_scratch_timestamp";

    @Column(name = COL_LAST_SCRATCH_TIMESTAMP)
    private long last_scratch_timestamp;

    public long getLastScratchTimestamp() {
        return last_scratch_timestamp;
    }

    public void setLastScratchTimestamp(long last_scratch_timestamp) {
        this.last_scratch_timestamp = last_scratch_timestamp;
    }


    public static final String COL_LAST_REFRESH_TIMESTAMP = "last_refresh_timestamp";

    @Column(name = COL_LAST_REFRESH_TIMESTAMP)
    private long last_refresh_timestamp;

    public long getLastRefreshTimestamp() {
        return last_refresh_timestamp;
    }

    public void setLastRefreshTimestamp(long last_refresh_timestamp) {
        this.last_refresh_timestamp = last_refresh_timestamp;
    }


    /**
     * This is the signed text. Renaming the columns or reordering these fields changes the
     * signature, and rows already stored would then fail verify.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\""+COL_LOTTERY_IDX+"\":");
        sb.append(lottery_idx);
        sb.append(",");

        sb.append("\""+COL_LAST_SCRATCH_TIMESTAMP+"\":");
        sb.append(last_scratch_timestamp);
        sb.append(",");

        sb.append("\""+COL_LAST_REFRESH_TIMESTAMP+"\":");
        sb.append(last_refresh_timestamp);
        sb.append('}');
        return sb.toString();
    }


    /**
     * Narrows the return type; Object.clone keeps the runtime class, so the cast holds.
     */
    @Override
    public LotteryRecordV1 clone() {
        return (LotteryRecordV1) super.clone();
    }
}

/*
 * Reads every credit record through the signer-based validity check and totals the valid ones into
 * a CreditResult, both overall and for the current day. The day bounds come from mRealTime, which
 * the base class supplies. The number of records that fail validation is stored alongside the
 * totals.
 */
package com.cs.bd.luckydog.core.db.earn;

import android.content.Context;

import com.cs.bd.luckydog.core.db.CreditRecordV1;
import com.cs.bd.luckydog.core.db.DbUtil;
import com.cs.bd.luckydog.core.db.VerifibleTable;

import core.xmate.db.DbException;
import core.xmate.db.DbManager;
import core.xmate.db.sqlite.CursorIterator;

import flow.frame.util.TimeUtils;
import flow.frame.util.callback.Callback;

import java.util.concurrent.TimeUnit;

public class QueryCreditSumDao extends AbsRealTimeSignerDao<CreditResult> {
    public static final String TAG = "QueryCreditSumDao";

    public QueryCreditSumDao(Context context) {
        super(context);
    }

    @Override
    public CreditResult access(DbManager db) throws DbException {
        final CreditResult result = new CreditResult();
        // init today date;
        final long todayStart = TimeUtils.getDayStart(mRealTime);
        // Today is the half-open range from the day start up to, but not including, the same
        // moment one day later.
        final long todayEnd = todayStart + TimeUnit.DAYS.toMillis(1);
        result.mQueryRealTime = mRealTime;

        // get items from db;
        CursorIterator<CreditRecordV1> iterator = db.selector(CreditRecordV1.class).queryIterator();
        // The callback runs once for each record that passes validation, so mVerifiedCount counts
        // exactly those.
        result.mInvalidCount = DbUtil.forEachValid(mSigner, iterator, new Callback<VerifibleTable>() {
            @Override
            public void onCall(VerifibleTable verifibleTable) {
                CreditRecordV1 cursor = (CreditRecordV1) verifibleTable;
                result.addSumVal(cursor.getValType(), cursor.getValDeltaDecimal());
                result.mVerifiedCount++;

                result.addAllCount(cursor.getValFrom(), 1);

                // Records outside the day window still count toward the overall sums and counts
                // added above.
                if (todayStart != -1 && todayEnd != -1) {
                    if (cursor.getTimestamp() >= todayStart && cursor.getTimestamp() < todayEnd) {
                        result.addTodayVal(cursor.getValType(), cursor.getValDeltaDecimal());
                        result.addTodayCount(cursor.getValFrom(), cursor.getValType(), 1);
                    }
                }
            }
        });

        return result;
    }
}

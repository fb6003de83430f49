/*
 * Checks, through the database facade, that credit sums count only records whose stored values
 * still match their signatures. Rows edited directly and rows without a signature must be counted
 * as invalid. Plain finds, counts and raw queries must still see every row.
 */
package com.cs.bd.luckydog.core.db;

import com.cs.bd.luckydog.core.db.earn.CreditResult;
import com.cs.bd.luckydog.core.db.earn.QueryCreditSumDao;

import core.xmate.db.sqlite.SqlInfo;
import core.xmate.db.table.DbModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DbTest {

    /**
     * Builds a record stamped with the current time, with its value delta as a decimal string and
     * a from value that findBy later filters on.
     */
    private static CreditRecordV1 record(int type, String value, int from) {
        return new CreditRecordV1().setTimestamp(System.currentTimeMillis()).setValType(type).setValDelta(value)
                .setValFrom(from).setRemark("test");
    }

    @Test
    public void signedRecordsAreSummedAndTamperedOrUnsignedOnesAreLeftOut() throws Exception {
        Db db = Db.getInstance(RuntimeEnvironment.getApplication());
        // Three valid records are saved in one batch: type 1 with 100 and 50, and type 2 with
        // 0.25.
        db.save(Arrays.asList(record(1, "100", 3), record(1, "50", 4), record(2, "0.25", 3))).exec(null);
        CreditRecordV1 tampered = record(2, "1.00", 4);
        db.save(tampered).exec(null);
        // Changes the stored delta without going through the entity, so the signature saved with
        // 1.00 no longer matches 9.00; this relies on save having set the record id.
        db.execNonQuery(new SqlInfo("UPDATE credit_record_v1 SET val_delta = ? WHERE record_id = ?", "9.00", tampered.getRecordId())).exec(null);
        CreditRecordV1 unsigned = record(1, "7", 4);
        db.save(unsigned).exec(null);
        // Clearing the signature column leaves this row unsigned.
        db.execNonQuery(new SqlInfo("UPDATE credit_record_v1 SET signature = NULL WHERE record_id = ?", unsigned.getRecordId())).exec(null);

        CreditResult result = db.access(new QueryCreditSumDao(RuntimeEnvironment.getApplication())).exec(null);
        // Type 1 sums 100 + 50 = 150, leaving out the unsigned 7. compareTo ignores scale, so 150
        // and 150.00 both match.
        assertEquals(0, new BigDecimal("150").compareTo(result.getSumVal(1)));
        // Type 2 keeps 0.25 and drops the edited 9.00.
        assertEquals(0, new BigDecimal("0.25").compareTo(result.getSumVal(2)));
        // The two rows left out count as invalid, and the other three count as verified.
        assertEquals(2, result.getInvalidCount());
        assertEquals(3, result.getVerifiedCount());

        List<CreditRecordV1> byFrom = db.findBy(CreditRecordV1.class, CreditRecordV1.COL_VAL_FROM, 4).exec(null);
        // findBy does not leave out invalid rows: from 4 matches the 50, the edited record and the
        // unsigned record.
        assertEquals(3, byFrom.size());
        // All five saved rows are counted, valid or not.
        assertEquals(5L, (long) db.count(CreditRecordV1.class).exec(null));
        // The lottery table must exist for this query to succeed, and it is expected to be empty.
        DbModel model = db.findDbModelFirst(new SqlInfo("SELECT COUNT(*) AS n FROM lottery_record_v1")).exec(null);
        assertEquals(0, model.getInt("n"));
        // The SQLite user_version field must read 1 after the database is opened.
        assertEquals(1, db.findDbModelFirst(new SqlInfo("PRAGMA user_version")).exec(null).getInt("user_version"));
    }
}

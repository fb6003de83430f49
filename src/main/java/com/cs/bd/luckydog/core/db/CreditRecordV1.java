/*
 * One credit change stored in credit_record_v1: when it happened, a value type, the signed amount
 * kept as decimal text, a source code and a remark. Record id and signature come from
 * VerifibleTable. Records are built from an ILeagcyEarnCell through newInstance and setVal, or
 * parsed back from JSON text by from. toString writes the JSON-like text that the signer hashes,
 * so its field order and format decide the signature of every saved row.
 */
package com.cs.bd.luckydog.core.db;

import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.db.earn.ILeagcyEarnCell;
import com.cs.bd.luckydog.core.util.LogUtils;

import core.xmate.db.annotation.Column;
import core.xmate.db.annotation.Table;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "credit_record_v1")
public class CreditRecordV1 extends VerifibleTable {
    public static final String TABLE = "credit_record_v1";
    public static final int VER = 1;
    /**
     * Evaluates to "CREDIT_RECORD_V1", used as the log tag in from.
     */
    public static final String TAG = TABLE.toUpperCase();

    public static final String COL_TIMESTAMP = "timestamp";

    @Column(name = COL_TIMESTAMP)
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public CreditRecordV1 setTimestamp(long real_timestamp) {
        this.timestamp = real_timestamp;
        return this;
    }


    public static final String COL_VAL_TYPE = "val_type";

    @Column(name = COL_VAL_TYPE)
    private int val_type;

    public int getValType() {
        return val_type;
    }

    public CreditRecordV1 setValType(int reward_type) {
        this.val_type = reward_type;
        return this;
    }


    /**
     * The delta is kept as text so getValDeltaDecimal can rebuild an exact decimal instead of a
     * rounded float.
     */
    public static final String COL_VAL_DELTA = "val_delta";

    /** 积分变化数值 */
    @Column(name = COL_VAL_DELTA)
    private String val_delta;

    /** 积分变化数值 */
    public String getValDelta() {
        return val_delta;
    }

    /** 积分变化数值 */
    public BigDecimal getValDeltaDecimal() {
        // Throws NumberFormatException when the delta is null or not numeric. For example, "2.5"
        // becomes exactly 2.5.
        return new BigDecimal(val_delta);
    }

    /** 积分变化数值 */
    public CreditRecordV1 setValDelta(String reward_val) {
        this.val_delta = reward_val;
        return this;
    }


    public static final String COL_VAL_FROM = "val_from";

    /** 获取来源 */
    @Column(name = COL_VAL_FROM)
    private int val_from;

    /** 获取来源 */
    public int getValFrom() {
        return val_from;
    }

    /** 获取来源 */
    public CreditRecordV1 setValFrom(int earn_from) {
        this.val_from = earn_from;
        return this;
    }


    public static final String COL_REMARK = "remark";

    /** 介绍 */
    @Column(name = COL_REMARK)
    private String remark;

    /** 介绍 */
    public String getRemark() {
        return remark;
    }

    /** 介绍 */
    public CreditRecordV1 setRemark(String remark) {
        this.remark = remark;
        return this;
    }


    public CreditRecordV1 setVal(ILeagcyEarnCell val) {
        setValType(val.getLegacyValType());
        setValFrom(val.getLegacyValFrom());
        // The float becomes text, for example 2.5f gives "2.5". Very small or very large values
        // come out in exponent form such as "1.0E-5", which BigDecimal still parses.
        setValDelta(Float.toString(val.getLegacyVal()));
        return this;
    }

    @Nullable
    public static CreditRecordV1 from(String jsonStr) {
        // Every one of the five keys is required. A missing or wrongly typed key throws
        // JSONException, which is logged, and the method returns null. Record id and signature are
        // not read, so the parsed record keeps id 0 and has no signature until signed.
        try {
            CreditRecordV1 record = new CreditRecordV1();
            JSONObject json = new JSONObject(jsonStr);
            record.setTimestamp(json.getLong(COL_TIMESTAMP));
            record.setValType(json.getInt(COL_VAL_TYPE));
            record.setValDelta(json.getString(COL_VAL_DELTA));
            record.setValFrom(json.getInt(COL_VAL_FROM));
            record.setRemark(json.getString(COL_REMARK));
            return record;
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d(TAG, "from: ", e);
        }
        return null;
    }

    @Override
    public String toString() {
        // Builds the text that signSelf and verify hash. Record id and signature are left out, so
        // the signature covers only these five fields. The delta is written unquoted and the
        // remark quoted, so a null remark becomes "null" inside quotes. Changing any part of this
        // output changes the signature, and rows already saved would then fail verify.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\""+COL_TIMESTAMP+"\":");
        sb.append(timestamp);
        sb.append(",");

        sb.append("\""+COL_VAL_TYPE+"\":");
        sb.append(val_type);
        sb.append(",");

        sb.append("\""+COL_VAL_DELTA+"\":");
        sb.append(val_delta);
        sb.append(",");

        sb.append("\""+COL_VAL_FROM+"\":");
        sb.append(val_from);
        sb.append(",");

        sb.append("\""+COL_REMARK+"\":\"");
        sb.append(remark).append('"');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Takes the time from the caller rather than the clock. Remark stays null until set.
     */
    public static CreditRecordV1 newInstance(ILeagcyEarnCell tag, long realTimestamp) {
        CreditRecordV1 rc = new CreditRecordV1();
        rc.setTimestamp(realTimestamp);
        rc.setVal(tag);
        return rc;
    }


    @Override
    public CreditRecordV1 clone() {
        // Object.clone keeps the runtime class, so the cast to CreditRecordV1 holds.
        return (CreditRecordV1) super.clone();
    }
}

/*
 * Helpers for signed records on both sides of the database. signAll stamps signatures onto data
 * before it is written. forEachValid checks each row read from a cursor, hands a copy of each
 * passing row to a callback and returns how many rows failed.
 */
package com.cs.bd.luckydog.core.db;

import core.xmate.db.DbException;
import core.xmate.db.sqlite.CursorIterator;

import flow.frame.util.DataUtil;
import flow.frame.util.IOUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.SimpleCallback;

import java.util.List;

public class DbUtil {
    public static final String TAG = "DbUtil";

    /**
     * A list is signed only when its first element is a VerifibleTable. Every element is then
     * cast, so a list mixing other types throws ClassCastException. Data of any other type is left
     * unchanged.
     */
    public static void signAll(VerifibleTable.ISigner signer, Object data) {
        if (data instanceof List) {
            List list = (List) data;
            if (DataUtil.getFirst(list) instanceof VerifibleTable) {
                int len = DataUtil.getSize(list);
                for (int i = 0; i < len; i++) {
                    VerifibleTable record = (VerifibleTable) list.get(i);
                    record.setSigner(signer);
                    record.signSelf();
                }
            }
        } else if (data instanceof VerifibleTable) {
            VerifibleTable record = (VerifibleTable) data;
            record.setSigner(signer);
            record.signSelf();
        }
    }

    /** 对通过签名校验的记录回调其副本，返回未通过校验的记录数 */
    public static int forEachValid(VerifibleTable.ISigner signer, CursorIterator iterator, final Callback<VerifibleTable> callback) throws DbException {
        int invalidCount = 0;
        try {
            VerifibleTable record;
            // Loops until moveToNext returns null. Each row is verified with the given signer
            // attached.
            while ((record = (VerifibleTable) iterator.moveToNext()) != null) {
                if (record.setSigner(signer).verify()) {
                    // The callback receives a clone, not the object taken from the iterator.
                    record = record.clone();
                    SimpleCallback.call(callback, record);
                } else {
                    invalidCount++;
                }
            }
        } catch (RuntimeException re) {
            // A DbException wrapped in a RuntimeException is unwrapped and rethrown as the checked
            // exception this method declares. Other runtime errors pass through unchanged.
            if (re.getCause() instanceof DbException) {
                throw (DbException) re.getCause();
            }
            throw re;
        } finally {
            // The iterator is closed on every path, including when an exception is thrown.
            IOUtil.close(iterator);
        }

        return invalidCount;
    }
}

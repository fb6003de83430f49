/*
 * Signs a data object and writes it back with an update, returning no result.
 */
package com.cs.bd.luckydog.core.db.dao;

import com.cs.bd.luckydog.core.db.DbUtil;
import com.cs.bd.luckydog.core.db.VerifibleTable;

import core.xmate.db.DbException;
import core.xmate.db.DbManager;

public class UpdateVerifibleDao extends AbsVerifibleDao<Void> {
    private final Object data;

    public UpdateVerifibleDao(VerifibleTable.ISigner signer, Object data) {
        super(signer);
        this.data = data;
    }

    @Override
    public Void access(DbManager db) throws DbException {
        // Signing before the update puts the fresh signature into the same write.
        DbUtil.signAll(mSigner, data);
        db.update(data);
        return null;
    }
}

/*
 * Signs a data object, then inserts it, or inserts or updates it when asked, and returns no
 * result.
 */
package com.cs.bd.luckydog.core.db.dao;

import com.cs.bd.luckydog.core.db.DbUtil;
import com.cs.bd.luckydog.core.db.VerifibleTable;

import core.xmate.db.DbException;
import core.xmate.db.DbManager;

public class SaveVerifibleDao extends AbsVerifibleDao<Void> {
    private final Object data;
    /**
     * False by default through the two-argument constructor, so a plain save is used.
     */
    private final boolean updateIfExists;

    public SaveVerifibleDao(VerifibleTable.ISigner signer, Object data) {
        this(signer, data, false);
    }

    public SaveVerifibleDao(VerifibleTable.ISigner signer, Object data, boolean updateIfExists) {
        super(signer);
        this.data = data;
        this.updateIfExists = updateIfExists;
    }

    @Override
    public Void access(DbManager db) throws DbException {
        // Signing comes before the write so the stored row carries its signature.
        DbUtil.signAll(mSigner, data);
        if (updateIfExists) {
            db.saveOrUpdate(data);
        } else {
            db.save(data);
        }
        return null;
    }
}

/*
 * Base for database access objects that need a VerifibleTable signer, kept in mSigner for
 * subclasses.
 */
package com.cs.bd.luckydog.core.db.dao;

import com.cs.bd.luckydog.core.db.IDao;
import com.cs.bd.luckydog.core.db.VerifibleTable;

public abstract class AbsVerifibleDao<T> implements IDao<T> {
    protected VerifibleTable.ISigner mSigner;

    public AbsVerifibleDao(VerifibleTable.ISigner signer) {
        this.mSigner = signer;
    }
}

/*
 * Base for rows protected by a signature. The signature column stores signer.sign(toString()):
 * signSelf sets it before a write, and verify recomputes and compares it after a read. A signer
 * must be attached with setSigner before either call; otherwise both throw IllegalStateException.
 * The signer is not a column, so each loaded or newly created instance needs it set again.
 * record_id is the primary key column.
 */
package com.cs.bd.luckydog.core.db;

import android.text.TextUtils;

import com.cs.bd.commerce.util.LogUtils;

import core.xmate.db.annotation.Column;

/**
 * 带签名校验的表记录基类
 */
public abstract class VerifibleTable implements Cloneable {
    public static final String TAG = "VerifibleTable";

    public interface ISigner {
        String sign(String info);
    }

    public static final String COL_RECORD_ID = "record_id";
    @Column(isId = true, name = COL_RECORD_ID)
    private long record_id;

    public long getRecordId() {
        return record_id;
    }

    public VerifibleTable setRecordId(long lottery_id) {
        this.record_id = lottery_id;
        return this;
    }


    public static final String COL_SIGNATURE = "signature";

    @Column(name = COL_SIGNATURE)
    private String signature;

    /** 必须在setSignature之后调用 */
    public String getSignature() {
        // Throws on a null or empty signature instead of returning it.
        if (TextUtils.isEmpty(signature)) {
            throw new IllegalStateException("getSignature method must be called after set");
        }
        return signature;
    }

    public VerifibleTable setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    @Override
    public VerifibleTable clone() {
        try {
            // A shallow copy: the clone shares the original's signer and string references.
            return (VerifibleTable) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Has no Column annotation, so it is not stored. transient also keeps it out of Java
     * serialization.
     */
    private transient ISigner mSigner;
    public VerifibleTable setSigner(ISigner signer) {
        mSigner = signer;
        return this;
    }

    public String createSign() {
        if (mSigner == null) {
            throw new IllegalStateException("verify method must be called after setSigner");
        }

        // Hashes the subclass's toString, so the signature covers exactly what that method prints.
        return mSigner.sign(toString());
    }

    public void signSelf() {
        // Overwrites any earlier signature. Neither subclass prints the signature in toString, so
        // signing again with the same data and signer gives the same value.
        signature = createSign();
        String str = toString();
        LogUtils.d(TAG, "createSign: 签名数据：", str, "->", signature);
    }

    public boolean verify() {
        if (mSigner == null) {
            throw new IllegalStateException("verify method must be called after setSigner");
        }

        // An empty saved signature fails the check like a wrong one.
        String savedSignature = this.signature;
        String signature = createSign();
        // The fresh signature is the receiver, so a null saved signature compares as false instead
        // of throwing.
        boolean equal = signature.equals(savedSignature);
        if (!equal) {
            String str = toString();
            LogUtils.d(TAG, "verify: 验证签名不通过: ", str ," savedSign:", savedSignature, " curSign:", signature);
        }
        return equal;
    }
}

/*
 * Signs text as the decimal String.hashCode of the text plus the salt, so info "ab" with salt "c"
 * gives "96354".
 */
package com.cs.bd.luckydog.core.db;

public class HashSigner implements VerifibleTable.ISigner {
    public static final String TAG = "HashSigner";

    private final String mSalt;

    public HashSigner(String salt) {
        mSalt = salt;
    }

    @Override
    public String sign(String info) {
        int hash = (info + mSalt).hashCode();
        return String.valueOf(hash);
    }
}

/*
 * Holds one encryptor and one decryptor and forwards each method, with the same argument, to the
 * matching method on one of them. Encryption calls go to the encryptor and decryption calls go to
 * the decryptor, in byte, hex and Base64 forms. The Safe variants forward to the Safe methods and
 * are marked @Nullable, while the other variants pass on any exception.
 */
package flow.frame.crypto;

import android.support.annotation.Nullable;

/**
 * 统一加解密接口
 */
public abstract class SymmetricEncryptor {

    private final AbsEncryptor encryptor;
    private final AbsDecryptor decryptor;

    /**
     * Neither argument is checked, so a null here shows up as a NullPointerException on the first
     * method call that uses it.
     */
    public SymmetricEncryptor(AbsEncryptor encryptor, AbsDecryptor decryptor) {
        this.encryptor = encryptor;
        this.decryptor = decryptor;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //          encryptor

    @Nullable
    public byte[] encryptSafe(byte[] src) {
        // Any result, including null, is returned unchanged.
        return encryptor.encryptSafe(src);
    }

    public byte[] encrypt(byte[] src) throws Exception {
        return encryptor.encrypt(src);
    }

    @Nullable
    public String encryptHexSafe(String src) {
        return encryptor.encryptHexSafe(src);
    }

    public String encryptHex(String src) throws Exception {
        return encryptor.encryptHex(src);
    }

    @Nullable
    public String encryptBase64Safe(String src) {
        return encryptor.encryptBase64Safe(src);
    }

    public String encryptBase64(String src) throws Exception {
        return encryptor.encryptBase64(src);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //          decryptor

    @Nullable
    public byte[] decryptSafe(byte[] cipher) {
        // Any result, including null, is returned unchanged.
        return decryptor.decryptSafe(cipher);
    }

    public byte[] decrypt(byte[] cipher) throws Exception {
        return decryptor.decrypt(cipher);
    }

    @Nullable
    public String decryptHexSafe(String hexStr) {
        return decryptor.decryptHexSafe(hexStr);
    }

    public String decryptHex(String hexStr) throws Exception {
        return decryptor.decryptHex(hexStr);
    }

    @Nullable
    public String decryptBase64Safe(String base64) {
        return decryptor.decryptBase64Safe(base64);
    }

    public String decryptBase64(String base64) throws Exception {
        return decryptor.decryptBase64(base64);
    }

}

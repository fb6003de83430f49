/*
 * Generates RSA key pairs and loads RSA keys, and holds a fixed cipher transformation, provider,
 * charset and signature algorithm for encryption, decryption, signing and verifying. Generated
 * pairs come out as key objects, as encoded bytes, or as Base64 strings, with the private key
 * first in each pair. The key-loading overloads for files, streams and strings all end in the two
 * byte-array loaders, which read PKCS#8 private keys and X.509 public keys. Key encodings made by
 * the generators can therefore be fed straight back into the loaders. The Builder turns a padding
 * name into an "RSA/None/<padding>" transformation, and the resulting instance never changes
 * afterwards.
 */
package flow.frame.crypto;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import flow.frame.util.EncodeUtil;
import flow.frame.util.FlowLog;
import flow.frame.util.IOUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSACrypto {

    public static final String RSA = "RSA";
    public static final String PROVIDER_BC = "bc";
    public static final int DEFAULT_KEY_BIT_SIZE = 1024;

    ////////////////////////////////////////////////////////////////////////////////
    //          Key Pair

    public static KeyPair genKeyPair() {
        // Uses the default of 1024 bits. The Base64 and byte-array generators below pick up the
        // same default through their own no-argument overloads.
        return genKeyPair(DEFAULT_KEY_BIT_SIZE);
    }

    public static KeyPair genKeyPair(int keyBitSize) {
        try {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(RSA);
            // The generator gets a new SecureRandom on every call, so two calls with the same size
            // give unrelated key pairs.
            keyPairGen.initialize(keyBitSize, new SecureRandom());
            return keyPairGen.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            //never happen
            throw new IllegalStateException(e);
        }
    }

    public static Pair<byte[], byte[]> genKeyPairBytes() {
        return genKeyPairBytes(DEFAULT_KEY_BIT_SIZE);
    }

    public static Pair<byte[], byte[]> genKeyPairBytes(int keyBitSize) {
        KeyPair keyPair = genKeyPair(keyBitSize);
        Key privateKey = keyPair.getPrivate();
        Key publicKey = keyPair.getPublic();
        // The pair order is private first, then public. getEncoded gives PKCS#8 bytes for the
        // private key and X.509 bytes for the public key, which are the formats
        // loadPrivateKey(byte[]) and loadPublicKey(byte[]) expect.
        return Pair.create(privateKey.getEncoded(), publicKey.getEncoded());
    }

    public static Pair<String, String> genKeyPairBase64() {
        return genKeyPairBase64(DEFAULT_KEY_BIT_SIZE);
    }

    public static Pair<String, String> genKeyPairBase64(int keyBitSize) {
        Pair<byte[], byte[]> pair = genKeyPairBytes(keyBitSize);
        // Encodes both halves separately, keeping the same private-first order as genKeyPairBytes.
        String privateKey = EncodeUtil.encodeBase64(pair.first);
        String publicKey = EncodeUtil.encodeBase64(pair.second);
        return Pair.create(privateKey, publicKey);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //          Key

    public static RSAPrivateKey loadPrivateKey(File keystore) throws IOException {
        // Has no base64 flag, so it reaches loadPrivateKey(InputStream), which treats the file
        // contents as Base64 text.
        return loadPrivateKey(new FileInputStream(keystore));
    }

    public static RSAPrivateKey loadPrivateKey(File keystore, boolean base64) throws IOException {
        return loadPrivateKey(new FileInputStream(keystore), base64);
    }

    public static RSAPrivateKey loadPrivateKey(InputStream in) throws IOException {
        return loadPrivateKey(in, true);
    }

    public static RSAPrivateKey loadPrivateKey(InputStream in, boolean base64) throws IOException {
        // When base64 is true, the whole stream is read as text in the platform default charset
        // and then decoded. When it is false, the raw bytes are used as the PKCS#8 encoding.
        return loadPrivateKey(base64 ?
                EncodeUtil.decodeBase64(IOUtil.read(in, Charset.defaultCharset())) :
                IOUtil.read(in).toByteArray());
    }

    public static RSAPrivateKey loadPrivateKey(String base64) {
        byte[] recoveredKeyBytes = EncodeUtil.decodeBase64(base64);
        return loadPrivateKey(recoveredKeyBytes);
    }

    /**
     * All private-key loaders end here. Any failure, such as malformed bytes or a key type that
     * isn't RSA, is wrapped in an unchecked IllegalStateException.
     */
    public static RSAPrivateKey loadPrivateKey(byte[] key) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            PKCS8EncodedKeySpec ks = new PKCS8EncodedKeySpec(key);
            return (RSAPrivateKey) keyFactory.generatePrivate(ks);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static RSAPublicKey loadPublicKey(File keystore) throws IOException {
        // Defaults to Base64 text, the same as the File overload for private keys.
        return loadPublicKey(keystore, true);
    }

    public static RSAPublicKey loadPublicKey(File keystore, boolean base64) throws IOException {
        return loadPublicKey(new FileInputStream(keystore), base64);
    }

    public static RSAPublicKey loadPublicKey(InputStream in) throws IOException {
        return loadPublicKey(in, true);
    }

    public static RSAPublicKey loadPublicKey(InputStream in, boolean base64) throws IOException {
        // Same read-and-decode choice as the private-key stream loader, but the bytes must be an
        // X.509 public-key encoding.
        return loadPublicKey(base64 ?
                EncodeUtil.decodeBase64(IOUtil.read(in, Charset.defaultCharset())) :
                IOUtil.read(in).toByteArray());
    }


    public static RSAPublicKey loadPublicKey(String base64) {
        byte[] recoveredKeyBytes = EncodeUtil.decodeBase64(base64);
        return loadPublicKey(recoveredKeyBytes);
    }

    /**
     * All public-key loaders end here, and failures are wrapped in an IllegalStateException just
     * as for private keys.
     */
    public static RSAPublicKey loadPublicKey(byte[] key) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            X509EncodedKeySpec ks = new X509EncodedKeySpec(key);
            return (RSAPublicKey) keyFactory.generatePublic(ks);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    //          Crypto

    public static final RSACrypto DEFAULT = new Builder().build();

    /**
     * Defaults are PKCS1 padding, the platform default provider (null), the platform default
     * charset, and MD5WithRSA signing. The setters do not validate anything, so an unknown padding
     * or provider only fails later, when newEncryptor or newDecryptor calls Cipher.getInstance.
     */
    public static class Builder {

        private String padding = Padding.PKCS1;
        private String provider = null;
        private Charset charset = Charset.defaultCharset();
        private String signAlgorithm = ALGORITHM_MD5WithRSA;

        public Builder setPadding(String padding) {
            this.padding = padding;
            return this;
        }

        public Builder setProvider(String provider) {
            this.provider = provider;
            return this;
        }

        public Builder setCharset(@NonNull Charset charset) {
            this.charset = charset;
            return this;
        }

        public Builder setSignAlgorithm(String signAlgorithm) {
            this.signAlgorithm = signAlgorithm;
            return this;
        }

        public RSACrypto build() {
            // For example, the default padding gives "RSA/None/PKCS1Padding", and
            // setPadding(Padding.NO_PADDING) gives "RSA/None/NoPadding".
            String transformation = RSA + "/None/" + padding;
            return new RSACrypto(transformation, provider, charset, signAlgorithm);
        }

    }

    /**
     * Source retention means the annotation is not kept after compilation. It only groups the
     * padding name constants that are passed to Builder.setPadding.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Padding {
        String PKCS1 = "PKCS1Padding";
        String NO_PADDING = "NoPadding";
        String PKCS1_OAEP = "OAEPPadding";
    }


    /**
     * Names passed to Signature.getInstance by sign and verify. The Builder selects one of them
     * with setSignAlgorithm.
     */
    public static final String ALGORITHM_MD5WithRSA = "MD5WithRSA";
    public static final String ALGORITHM_SHA1WithRSA = "SHA1WithRSA";
    public static final String ALGORITHM_SHA256WithRSA = "SHA256WithRSA";

    private final String transformation;
    private final String provider;
    private final Charset charset;
    private final String signAlgorithm;

    /**
     * Private, so instances come only from Builder.build, which creates the DEFAULT instance and
     * any others.
     */
    private RSACrypto(String transformation, String provider, Charset charset, String signAlgorithm) {
        this.transformation = transformation;
        this.provider = provider;
        this.charset = charset;
        this.signAlgorithm = signAlgorithm;
    }

    ////////////////////////////////////////////////////////////////////////////////
    //          encrypt

    public AbsEncryptor newEncryptor(Key key) {
        // Each call creates its own Cipher. A null provider lets the platform choose one, while a
        // provider name restricts the lookup to that provider.
        final Cipher cipher;
        try {
            if (provider != null) {
                cipher = Cipher.getInstance(transformation, provider);
            } else {
                cipher = Cipher.getInstance(transformation);
            }
            // Initializing here makes a bad transformation, provider or key fail as soon as
            // newEncryptor is called, as an IllegalStateException, rather than on the first
            // encryption.
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new AbsEncryptor(charset) {
            @Override
            protected byte[] doEncrypt(byte[] src) throws Exception {
                // The cipher is initialized again with the same key before every doFinal, so each
                // encryption starts from a fresh state. The returned object keeps this one Cipher
                // and uses it for all of its calls.
                cipher.init(Cipher.ENCRYPT_MODE, key);
                return cipher.doFinal(src);
            }
        };
    }

    public AbsDecryptor newDecryptor(Key key) {
        final Cipher cipher;
        try {
            if (provider != null) {
                cipher = Cipher.getInstance(transformation, provider);
            } else {
                cipher = Cipher.getInstance(transformation);
            }
            // Creates the Cipher and checks it up front in the same way as newEncryptor, but in
            // decrypt mode.
            cipher.init(Cipher.DECRYPT_MODE, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new AbsDecryptor(charset) {
            @Override
            protected byte[] doDecrypt(byte[] src) throws Exception {
                // The cipher is initialized again before each doFinal, just as in the encryptor.
                cipher.init(Cipher.DECRYPT_MODE, key);
                return cipher.doFinal(src);
            }
        };
    }

    ////////////////////////////////////////////////////////////////////////////////
    //          sign

    @SuppressWarnings("WeakerAccess")
    // sign return base64
    public String sign(RSAPrivateKey key, String data) {
        // The text is encoded with the configured charset before signing. If the byte-array sign
        // returns null, this method returns null instead of a Base64 string.
        byte[] sign = sign(key, data.getBytes(charset));
        return sign != null ? EncodeUtil.encodeBase64(sign) : null;
    }

    public byte[] sign(RSAPrivateKey key, byte[] data) {
        try {
            // A new Signature is created on every call, so calls do not share any signing state.
            Signature signature = Signature.getInstance(signAlgorithm);
            signature.initSign(key);
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            // Any failure is logged and null is returned, so callers of this overload must check
            // for null instead of catching an exception.
            FlowLog.e(e);
        }
        return null;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean verify(RSAPublicKey key, String data, String signBase64) {
        byte[] sign = EncodeUtil.decodeBase64(signBase64);
        // The data is encoded with the same charset that sign(String) uses, so a signature
        // verifies only if both sides use the same charset.
        return verify(key, data.getBytes(charset), sign);
    }

    public boolean verify(RSAPublicKey key, byte[] data, byte[] sign) {
        try {
            Signature signature = Signature.getInstance(signAlgorithm);
            signature.initVerify(key);
            signature.update(data);
            // Returns true only when the signature matches. An exception, such as a malformed
            // signature or an unknown algorithm, is logged and gives false, so callers cannot tell
            // it apart from a plain mismatch.
            return signature.verify(sign);
        } catch (Exception e) {
            FlowLog.e(e);
        }
        return false;
    }

}

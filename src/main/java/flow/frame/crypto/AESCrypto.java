/*
 * Builds a matched AES encryptor and decryptor from a raw key, a cipher mode and a padding.
 * Builder joins them into a transformation string and creates one Cipher for each direction. It
 * wraps the ciphers in AbsEncryptor and AbsDecryptor subclasses that reinitialise their cipher on
 * every call. In every mode but ECB, the encrypted output carries its IV in front of the cipher
 * text. Any setup failure in build is logged and rethrown as RuntimeException.
 */
package flow.frame.crypto;

import android.support.annotation.NonNull;
import android.util.Log;

import flow.frame.util.IOUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unused")
public class AESCrypto extends SymmetricEncryptor{
	public static final String TAG = AESCrypto.class.getSimpleName();
	public static final String AES = "AES" ;

	private AESCrypto(AbsEncryptor absEncryptor, AbsDecryptor absDecryptor) {
		super(absEncryptor, absDecryptor);
	}

	/**
	 * Source-only constants with no runtime check; setMode and setPadding accept any string, and
	 * Cipher.getInstance in build decides whether it is valid.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Mode{
		String ECB = "ECB" ;
		String CBC = "CBC" ;
		String CFB = "CFB" ;
		String OFB = "OFB" ;
		String PCBC = "PCBC" ;
	}
	@Retention(RetentionPolicy.SOURCE)
	public @interface Padding{
		String PKCS5 = "PKCS5Padding";
		String ISO10126 = "ISO10126Padding";
		String ZERO = "ZeroBytePadding";

	}

	public static class Builder{
		private byte[] key ;
		/**
		 * Charset that the string helpers of both halves use to turn text into bytes and back.
		 */
		private Charset charset = Charset.defaultCharset();
		private String mode = Mode.ECB;
		private String padding = Padding.PKCS5;

		public Builder setCharset(@NonNull Charset charset) {
			this.charset = charset;
			return this ;
		}
		public Builder setMode(String mode) {
			this.mode = mode;
			return this ;
		}
		public Builder setPadding(String padding) {
			this.padding = padding;
			return this ;
		}
		/**
		 * AES accepts 16, 24 or 32 key bytes; any other length makes cipher init in build fail.
		 */
		public Builder setKey(byte[] key) {
			this.key = key;
			return this ;
		}
		/**
		 * The whole stream content becomes the raw key bytes.
		 */
		public Builder setKey(InputStream rawKeyIn) throws IOException{
			this.key = IOUtil.read(rawKeyIn).toByteArray() ;
			return this ;
		}
		public Builder setKey(File rawKey) throws IOException{
			return setKey(new FileInputStream(rawKey));
		}
		public AESCrypto build(){
			try{
				final SecretKey key = new SecretKeySpec(this.key, "AES") ;
				// Mode CBC with padding PKCS5 gives "AES/CBC/PKCS5Padding".
				String AESPattern = AES + "/" + mode + "/" + padding ;
				final Cipher encryptCipher = Cipher.getInstance(AESPattern);
				// Initialising here makes a bad key or transformation fail in build rather than on
				// first use.
				encryptCipher.init(Cipher.ENCRYPT_MODE, key);
				final Cipher decryptCipher = Cipher.getInstance(AESPattern) ;
				// Every mode but ECB takes an IV: encryption puts its random IV before the cipher
				// text, and decryption reads it from there.
				final boolean withIv = !Mode.ECB.equals(mode);
				// IV modes cannot initialise the decrypt cipher without the IV, so that waits
				// until each call reads it from its input.
				if (!withIv) {
					decryptCipher.init(Cipher.DECRYPT_MODE, key);
				}
				return new AESCrypto(new AbsEncryptor(charset) {
					@NonNull
					@Override
					protected byte[] doEncrypt(byte[] src) throws Exception {
						// Reinitialising before each encryption makes the cipher generate a fresh
						// random IV in IV modes, and getIV below returns it.
						encryptCipher.init(Cipher.ENCRYPT_MODE, key);
						byte[] body = encryptCipher.doFinal(src);
						if (!withIv) {
							return body;
						}
						byte[] iv = encryptCipher.getIV();
						// With a 16-byte IV and a 32-byte body, out has 48 bytes: the IV at 0 to
						// 15 and the body at 16 to 47.
						byte[] out = Arrays.copyOf(iv, iv.length + body.length);
						System.arraycopy(body, 0, out, iv.length, body.length);
						return out;
					}
                },new AbsDecryptor(charset) {
                    @NonNull
                    @Override
                    protected byte[] doDecrypt(byte[] cipher) throws Exception {
                        if (!withIv) {
                            decryptCipher.init(Cipher.DECRYPT_MODE, key);
                            return decryptCipher.doFinal(cipher);
                        }
                        // The prepended IV is one block long, 16 bytes for AES, matching what the
                        // encryptor wrote; input shorter than that fails.
                        int ivLength = decryptCipher.getBlockSize();
                        decryptCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(cipher, 0, ivLength));
                        // Only the bytes after the IV are decrypted.
                        return decryptCipher.doFinal(cipher, ivLength, cipher.length - ivLength);
                    }
                });
			}catch (Exception e){
				Log.e(TAG, "build: ",e);
				throw new RuntimeException(e);
			}
		}
	}

}

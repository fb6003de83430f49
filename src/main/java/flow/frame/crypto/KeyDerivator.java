/*
 * Derives a symmetric key from a password and a salt with PBKDF2, by default using HMAC-SHA1, 1000
 * iterations and 256 bits. Builder collects the settings and refuses to build without a salt.
 * autoSecureSalt loads the salt from SharedPreferences as hex or Base64, creating and saving a
 * random one when none is stored. While that stored salt stays, the same password yields the same
 * key. deriveKey recomputes the key on each call.
 */
package flow.frame.crypto;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import flow.frame.util.EncodeUtil;
import flow.frame.util.FlowLog;

import java.nio.charset.Charset;
import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

@SuppressWarnings("unused")
public class KeyDerivator {
	public static final String TAG = KeyDerivator.class.getSimpleName();
	public static final int ITERATION_COUNT = 1000;
	public static final String SECURE_ALGORITHM_PBKDF2WITHHMACSHA1 = "PBKDF2WithHmacSHA1";

	private final String password;
	private final int keyBitLen;
	private final byte[] secureSalt;
	private final int iterationCount ;

	private final String secretKeyAlgorithm;

	private KeyDerivator(String password, int keyBitLen, byte[] secureSalt, int iterationCount, String secretKeyAlgorithm) {
		this.password = password;
		this.keyBitLen = keyBitLen;
		this.secureSalt = secureSalt;
		this.iterationCount = iterationCount;
		this.secretKeyAlgorithm = secretKeyAlgorithm;
	}

	public byte[] deriveKey() {
		if(secureSalt == null){
			throw new IllegalStateException("secureSalt must not be null") ;
		}
		byte[] key;
		try {
			// PBEKeySpec takes the key length in bits; 256 bits gives 32 bytes, a valid AES key
			// for AESCrypto.Builder.setKey.
			KeySpec keySpec = new PBEKeySpec(this.password.toCharArray(), secureSalt, iterationCount, keyBitLen);
			SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(secretKeyAlgorithm);
			// getEncoded returns the derived raw key bytes.
			key = secretKeyFactory.generateSecret(keySpec).getEncoded();
		} catch (Exception e) {
			FlowLog.e(TAG, "deriveKey: ", e);
			// Any failure, such as an unknown algorithm name, surfaces as an unchecked
			// RuntimeException.
			throw new RuntimeException(e);
		}
		return key;
	}

	public static class Builder {
		private final String password;
		private final int keyBitLen;
		private byte[] secureSalt;
		private int iterationCount = ITERATION_COUNT ;
		private String secretKeyAlgorithm = SECURE_ALGORITHM_PBKDF2WITHHMACSHA1 ;
		private Charset charset = Charset.defaultCharset();

		public Builder(@NonNull String password) {
			// Defaults to a 256-bit key.
			this(password, 256);
		}

		public Builder(@NonNull String password, int keyBitLen) {
			this.password = password;
			this.keyBitLen = keyBitLen;
		}

		public KeyDerivator build(){
			if(secureSalt == null){
				throw new IllegalStateException("secureSalt must not be null") ;
			}
			return new KeyDerivator(this.password, this.keyBitLen, this.secureSalt, this.iterationCount, this.secretKeyAlgorithm) ;
		}

		public Builder setIterationCount(int iterationCount) {
			this.iterationCount = iterationCount;
			return this ;
		}

		public Builder setSecretKeyAlgorithm(@NonNull String secretKeyAlgorithm) {
			this.secretKeyAlgorithm = secretKeyAlgorithm;
			return this ;
		}


		public Builder setCharset(Charset charset) {
			this.charset = charset;
			return this ;
		}

		public Builder setSecureSalt(byte[] salt){
			this.secureSalt = salt ;
			return this ;
		}
		/**
		 * The encoding flag must match across calls, because a stored salt is decoded with the
		 * flag given on that call.
		 */
		public Builder autoSecureSalt(SharedPreferences pref, String preKey, boolean hex){
			String saltStr = pref.getString(preKey, null);
			// An absent or empty entry means no salt has been stored yet.
			this.secureSalt = TextUtils.isEmpty(saltStr) ? null : hex ? 
					EncodeUtil.decodeHex(saltStr) : EncodeUtil.decodeBase64(saltStr) ;

			if(this.secureSalt == null){
				// The new salt is as long as the key in bytes: 256 bits gives 32 bytes.
				int saltByteLen = this.keyBitLen / 8 ;
				this.secureSalt = Crypto.newSecureSalt(saltByteLen);
				if(hex){
					saltStr = EncodeUtil.encodeHex(this.secureSalt);
				}else{
					saltStr = EncodeUtil.encodeBase64(this.secureSalt) ;
				}
				// apply updates the preferences in memory at once and writes them to disk in the
				// background.
				pref.edit().putString(preKey, saltStr).apply();
			}
			return this ;
		}
	}
}

/*
 * Base for decryptors. Subclasses supply doDecrypt on raw bytes, and the final methods add hex and
 * Base64 input decoding and charset decoding of the plain bytes. The Safe variants log any
 * exception and return null instead of throwing. Every path goes through the synchronized decrypt,
 * so calls on one instance run one at a time.
 */
package flow.frame.crypto;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.util.EncodeUtil;
import flow.frame.util.FlowLog;

import java.nio.charset.Charset;

@SuppressWarnings("unused")
public abstract class AbsDecryptor {
	private final Charset charset;

	public Charset getCharset() {
		return charset;
	}

	public AbsDecryptor() {
		this(null);
	}

	public AbsDecryptor(@Nullable Charset charset) {
		// A null charset falls back to the platform default.
		this.charset = charset == null ? Charset.defaultCharset() : charset;
	}

	@Nullable
	public final byte[] decryptSafe(byte[] cipher) {
		byte[] decryptedBytes = null;
		try {
			decryptedBytes = this.decrypt(cipher);
		} catch (Exception e) {
			FlowLog.e(e);
		}
		return decryptedBytes;
	}

	/**
	 * Synchronized on the instance so concurrent callers take turns; AESCrypto's decryptor
	 * reinitialises one shared Cipher inside each call.
	 */
	public final synchronized byte[] decrypt(byte[] cipher) throws Exception {
		return this.doDecrypt(cipher);
	}

	@Nullable
	public final String decryptHexSafe(String hexStr) {
		String decryptedStr = null;
		try {
			decryptedStr = this.decryptHex(hexStr);
		} catch (Exception e) {
			FlowLog.e(e);
		}
		return decryptedStr;
	}

	public final String decryptHex(String hexStr) throws Exception {
		// The hex text is turned back into cipher bytes, decrypted, and then decoded with this
		// instance's charset.
		byte[] cipher = EncodeUtil.decodeHex(hexStr);
		byte[] decryptedBytes = this.decrypt(cipher);
		// The text comes back intact only if the encryptor used the same charset to produce its
		// input bytes.
		return new String(decryptedBytes, this.charset);
	}

	@Nullable
	public final String decryptBase64Safe(String base64) {
		String decryptedStr = null;
		try {
			decryptedStr = this.decryptBase64(base64);
		} catch (Exception e) {
			FlowLog.e(e);
		}
		return decryptedStr;
	}

	public final String decryptBase64(String base64) throws Exception {
		byte[] cipher = EncodeUtil.decodeBase64(base64);
		byte[] decryptedBytes = this.decrypt(cipher);
		return new String(decryptedBytes, this.charset);
	}

	@NonNull
	protected abstract byte[] doDecrypt(byte[] cipher) throws Exception;
}

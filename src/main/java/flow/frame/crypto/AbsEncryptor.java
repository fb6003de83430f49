/*
 * Base for encryptors, mirroring AbsDecryptor. Subclasses supply doEncrypt on raw bytes, and the
 * final methods encode string input with the charset and render the output as hex or Base64. The
 * Safe variants log and return null on failure. Every path funnels through the synchronized
 * encrypt.
 */
package flow.frame.crypto;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import flow.frame.util.EncodeUtil;
import flow.frame.util.FlowLog;

import java.nio.charset.Charset;

public abstract class AbsEncryptor {
	private final Charset charset ;

	public Charset getCharset() {
		return charset;
	}

	public AbsEncryptor() {
		this(null);
	}

	public AbsEncryptor(@Nullable Charset charset) {
		// A null charset falls back to the platform default.
		this.charset = charset == null ? Charset.defaultCharset() : charset ;
	}

	@Nullable
	public final byte[] encryptSafe(byte[] src) {
		byte[] bytes = null ;
		try {
			bytes = this.encrypt(src);
		} catch (Exception e) {
			FlowLog.e(e);
		}
		return bytes ;
	}
	/**
	 * Synchronized on the instance; AESCrypto's encryptor reinitialises a shared Cipher and reads
	 * its IV within one call, so those steps must not interleave.
	 */
	public final synchronized byte[] encrypt(byte[] src) throws Exception {
		return this.doEncrypt(src);
	}

	@Nullable
	public final String encryptHexSafe(String src) {
		String str = null ;
		try {
			str = this.encryptHex(src);
		} catch (Exception e) {
			FlowLog.e(e);
		}
		return str ;
	}

	public final String encryptHex(String src) throws Exception{
		// The string becomes bytes in this instance's charset, so decoding the result needs a
		// decryptor with the same charset.
		byte[] bytes = this.encrypt(src.getBytes(this.charset));
		return EncodeUtil.encodeHex(bytes);
	}

	@Nullable
	public final String encryptBase64Safe(String src) {
		String str = null ;
		try {
			str = this.encryptBase64(src);
		} catch (Exception e) {
			FlowLog.e(e);
		}
		return str ;
	}

	public final String encryptBase64(String src) throws Exception{
		byte[] bytes = this.encrypt(src.getBytes(this.charset));
		return EncodeUtil.encodeBase64(bytes);
	}

	@NonNull
	protected abstract byte[] doEncrypt(byte[] src) throws Exception;
}

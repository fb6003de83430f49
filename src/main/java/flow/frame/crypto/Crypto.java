/*
 * Produces random salt bytes from SecureRandom; a length of zero gives an empty array, and a
 * negative length throws NegativeArraySizeException.
 */
package flow.frame.crypto;

import java.security.SecureRandom;

public class Crypto {

    /**
     * @param byteLen 盐的字节数
     */
    public static byte[] newSecureSalt(int byteLen) {
        byte[] salt = new byte[byteLen];
        new SecureRandom().nextBytes(salt);
        return salt;
    }
}

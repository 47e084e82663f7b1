package com.huage.utils.encrypt;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher the app and its server share: AES/ECB/PKCS5Padding over UTF-8 text. The key is the
 * system property {@value #KEY_PROPERTY} when set, else {@link #DEFAULT_KEY}; its UTF-8 bytes
 * must be 16, 24 or 32 long. Plain JVM code: the server calls it too.
 */
public class EncryptUtils {
    public static final String KEY_PROPERTY = "cyzxsj.key";
    public static final String DEFAULT_KEY = "dr1verAppAesKey!";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /** Standard Base64 of the cipher text. Null or empty text is returned as it is. */
    public static String encrypt(String text) {
        return isEmpty(text) ? text : Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String text) {
        return isEmpty(text) ? text : new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    /** URL-safe Base64 without padding, for values sent in URLs and forms. */
    public static String encryptHttp(String text) {
        return isEmpty(text) ? text : Base64.getUrlEncoder().withoutPadding().encodeToString(crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decryptHttp(String text) {
        return isEmpty(text) ? text : new String(crypt(Cipher.DECRYPT_MODE, Base64.getUrlDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    /** Lowercase hex MD5 of the UTF-8 text (32 characters). */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            byte[] key = System.getProperty(KEY_PROPERTY, DEFAULT_KEY).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}

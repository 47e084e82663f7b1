/*
 * Round-trip tests of EncryptUtils' plain and HTTP cipher forms, plus a check of getMD5 against
 * the known digest of "123456".
 */
package com.huage.utils.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EncryptUtilsTest {
    private static final String PHONE = "13812345678";

    @Test
    public void encryptRoundTrip() {
        String cipher = EncryptUtils.encrypt(PHONE);
        // This only shows that the cipher text differs from the input, not which cipher or key
        // produced it.
        assertNotEquals(PHONE, cipher);
        assertEquals(PHONE, EncryptUtils.decrypt(cipher));
    }

    @Test
    public void encryptHttpIsUrlSafeAndRoundTrips() {
        // 11 bytes give one 16-byte block: 22 Base64 characters, which standard Base64 pads with "==".
        String cipher = EncryptUtils.encryptHttp(PHONE);
        // The pattern allows only URL-safe characters and no "=" padding, so the text can go into
        // a request without escaping.
        assertTrue(cipher, cipher.matches("[A-Za-z0-9_-]{22}"));
        assertEquals(PHONE, EncryptUtils.decryptHttp(cipher));
    }

    @Test
    public void md5IsLowercaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", EncryptUtils.getMD5("123456"));
    }
}

/*
 * Pins the phone and password rules of ValidateUtils with cases on each side of every boundary.
 */
package com.huage.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWith13To19() {
        assertTrue(ValidateUtils.isChinaPhoneLegal("13812345678"));
        assertTrue(ValidateUtils.isChinaPhoneLegal("19912345678"));
        // A second digit of 2 falls below the allowed 3 to 9. The next two numbers have 10 and 12
        // digits, one short and one too many.
        assertFalse(ValidateUtils.isChinaPhoneLegal("12812345678"));
        assertFalse(ValidateUtils.isChinaPhoneLegal("1381234567"));
        assertFalse(ValidateUtils.isChinaPhoneLegal("138123456789"));
    }

    @Test
    public void passwordIs8To16LettersAndDigitsWithBoth() {
        assertTrue(ValidateUtils.isUsePwd("abc12345"));
        assertTrue(ValidateUtils.isUsePwd("Abcdefgh12345678"));
        // Lengths 7 and 17 fall just outside 8 to 16. All digits, all letters, and a string with
        // an underscore each fail even at a valid length.
        assertFalse(ValidateUtils.isUsePwd("abc1234"));
        assertFalse(ValidateUtils.isUsePwd("Abcdefgh123456789"));
        assertFalse(ValidateUtils.isUsePwd("12345678"));
        assertFalse(ValidateUtils.isUsePwd("abcdefgh"));
        assertFalse(ValidateUtils.isUsePwd("abc_12345"));
    }
}

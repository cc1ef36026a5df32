/*
 * Fixes CheckUtils' rules by example. 13912345678 is a mobile number, but a second digit of 2, ten
 * digits or null are not. Passwords of 6 and 16 letters or digits pass, while 5, 17 or an
 * underscore fail.
 */
package com.lantator.www.library.android.common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckUtilsTest {

    @Test
    public void mobileIsElevenDigitsOneThenThreeToNine() {
        assertTrue(CheckUtils.isMobileNO("13912345678"));
        // Same length as the valid number, so only the second digit differs.
        assertFalse(CheckUtils.isMobileNO("12912345678"));
        assertFalse(CheckUtils.isMobileNO("1391234567"));
        assertFalse(CheckUtils.isMobileNO(null));
    }

    @Test
    public void passwordIsSixToSixteenLettersOrDigits() {
        assertTrue(CheckUtils.checkPwd("abc123"));
        assertTrue(CheckUtils.checkPwd("Abcdefgh12345678"));
        assertFalse(CheckUtils.checkPwd("abc12"));
        // 17 characters fails, one over the 16 of the previous passing case, just as 5 fails
        // beside the 6 of abc123.
        assertFalse(CheckUtils.checkPwd("abcdefgh123456789"));
        // Seven characters is a valid length, so only the underscore makes this fail.
        assertFalse(CheckUtils.checkPwd("abc_123"));
    }
}

/*
 * Checks that PreferenceUtils converts between int and String when reading, and what it gives for
 * unusable or absent values.
 */
package com.huage.utils.preference;

import static org.junit.Assert.assertEquals;

import com.huage.utils.ResUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Before
    public void setUp() {
        ResUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void intAndStringReadEachOther() {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.put("KEY_SERVICE_TYPE", 3);
        assertEquals("3", prefs.getString("KEY_SERVICE_TYPE"));

        // A number stored as text is parsed on an int read, so "42" comes back as 42.
        prefs.put("KEY_LOGIN_ID", "42");
        assertEquals(42, prefs.getInt("KEY_LOGIN_ID"));

        prefs.put("KEY_REAL_NAME", "张三");
        // "张三" cannot be parsed as an int, so the supplied default 7 is returned. A key never
        // stored gives 0 when no default is passed.
        assertEquals(7, prefs.getInt("KEY_REAL_NAME", 7));
        assertEquals(0, prefs.getInt("KEY_MISSING"));
    }
}

/*
 * Registers a phone the server does not know by going from the login screen to the SMS screen,
 * then the set-password screen, and back. typeCode returns null when a code keeps the driver on
 * the SMS screen, and submit waits for the answer. After registering, the results are handed back
 * to the login screen, which now opens PwdActivity for the same phone, where the new password logs
 * in. A second test shows that a code which has already opened the password screen is refused when
 * typed again.
 */
package com.fenvatia.cyzxsj.login;

import static com.fenvatia.cyzxsj.login.LoginActivityTest.enterPhone;
import static com.fenvatia.cyzxsj.login.LoginActivityTest.loginScreen;
import static com.fenvatia.cyzxsj.login.PasswordLoginTest.assertMainOpens;
import static com.fenvatia.cyzxsj.login.PasswordLoginTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.login.password.PwdActivity;
import com.fenvatia.cyzxsj.login.password.SetPwdActivity;
import com.fenvatia.cyzxsj.login.password.VerificationCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J05 the SMS code and J06 registration of a new phone, with the password rule and the once-only code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "19900000001";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity typeCode(Activity verify, String code) {
        ((EditText) verify.findViewById(R.id.security_code_input)).setText(code);
        return AppHost.next(verify, 1500);
    }

    private static void submit(Activity setPwd, String password) {
        ((EditText) setPwd.findViewById(R.id.et_password)).setText(password);
        setPwd.findViewById(R.id.btn_confirm).performClick();
        AppHost.idle(1500);
    }

    @Test
    public void aNewPhoneIsRegisteredThroughAnSmsCodeAndThenLogsIn() {
        Activity login = loginScreen();
        Activity verify = enterPhone(login, PHONE, 3000);
        assertEquals(VerificationCodeActivity.class, verify.getClass());
        AppHost.idle(1500);
        // The code is read only after the idle, so the SMS request has already reached the stub.
        String code = server.state().lastSmsCode(PHONE, 1);
        assertNotNull(code);
        // The shown text has two spaces before the phone.
        assertTrue(AppHost.describe(verify).contains("验证码已发送至  " + PHONE));
        TextView resend = verify.findViewById(R.id.tv_resend);
        // The countdown reads like "59 秒后重发"; the pattern accepts 50 to 59 seconds left.
        assertTrue(resend.getText().toString(), resend.getText().toString().matches("5\\d 秒后重发"));
        // Resending is blocked while the countdown runs.
        assertFalse(resend.isClickable());

        // Picks a code that cannot be right: "111111" if the real one is "000000", otherwise
        // "000000".
        assertNull(typeCode(verify, code.equals("000000") ? "111111" : "000000"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Activity setPwd = typeCode(verify, code);
        assertEquals(SetPwdActivity.class, setPwd.getClass());
        assertEquals("设置密码", AppHost.title(setPwd));

        ((EditText) setPwd.findViewById(R.id.et_password)).setText("abc1234");
        // Seven characters are below the length of 8, so the button stays disabled.
        assertFalse(setPwd.findViewById(R.id.btn_confirm).isEnabled());
        // Each of these is long enough but fails the letters-and-digits rule: letters only, digits
        // only, an underscore, or non-Latin characters.
        for (String broken : new String[]{"abcdefgh", "12345678", "abc_12345", "密码abc12345"}) {
            submit(setPwd, broken);
            assertEquals(broken, "密码必须为8-16位字母数字组合", ShadowToast.getTextOfLatestToast());
            assertFalse(setPwd.isFinishing());
        }
        submit(setPwd, "newpass88");
        assertTrue(setPwd.isFinishing());
        AppHost.returnResult(setPwd, verify);
        // Now that the phone is registered, the login screen opens PwdActivity for it.
        AppHost.returnResult(verify, login);
        Activity pwd = AppHost.next(login, 3000);
        assertEquals(PwdActivity.class, pwd.getClass());
        logIn(pwd, "newpass88");
        assertMainOpens(pwd, login);
    }

    @Test
    public void anSmsCodeIsAcceptedOnce() {
        Activity verify = enterPhone(loginScreen(), PHONE, 3000);
        AppHost.idle(1500);
        String code = server.state().lastSmsCode(PHONE, 1);
        assertEquals(SetPwdActivity.class, typeCode(verify, code).getClass());

        typeCode(verify, ""); // back from the password screen, the driver types the code again
        // The code already used to open the password screen is refused the second time, with its
        // own message.
        assertNull(typeCode(verify, code));
        assertEquals("验证码已使用", ShadowToast.getTextOfLatestToast());
    }
}

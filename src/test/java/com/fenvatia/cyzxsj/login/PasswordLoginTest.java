/*
 * Covers password login and the reset of a forgotten password, stepping through the real screens
 * with a stub server per test. logIn and assertMainOpens are shared with RegisterTest. A
 * successful login finishes PwdActivity; AppHost.returnResult then carries its result back to the
 * login screen, which opens MainActivity and finishes itself. The first test also checks what the
 * login stores in preferences. The second resets the password through an SMS code and
 * SetPwdActivity, handing results back across two screens before logging in.
 */
package com.fenvatia.cyzxsj.login;

import static com.fenvatia.cyzxsj.login.LoginActivityTest.enterPhone;
import static com.fenvatia.cyzxsj.login.LoginActivityTest.loginScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.login.password.PwdActivity;
import com.fenvatia.cyzxsj.login.password.SetPwdActivity;
import com.fenvatia.cyzxsj.login.password.VerificationCodeActivity;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.preference.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J04 password login and J07 the reset of a forgotten password, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types the password on the password screen and taps 登录. */
    static void logIn(Activity pwd, String password) {
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText(password);
        pwd.findViewById(R.id.btn_next).performClick();
        // The idle of 1500 gives the login call time to be answered before the caller checks
        // toasts or finishing.
        AppHost.idle(1500);
    }

    /** After a successful login: back on the login screen, which opens the main screen. */
    static void assertMainOpens(Activity pwd, Activity login) {
        // Finishing is the only sign that the password was accepted; the main screen is opened by
        // the login screen, not here.
        assertTrue(pwd.isFinishing());
        AppHost.returnResult(pwd, login);
        assertEquals(MainActivity.class, AppHost.next(login, 3000).getClass());
        // showedToast accepts any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("登录成功！"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theRightPasswordOpensTheMainScreenAndStoresTheDriver() {
        Activity login = loginScreen();
        Activity pwd = enterPhone(login, "13800000001", 3000);
        assertEquals(PwdActivity.class, pwd.getClass());

        logIn(pwd, "abc99999");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the screen open for another try.
        assertFalse(pwd.isFinishing());

        logIn(pwd, "abc12345");
        assertMainOpens(pwd, login);
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        // The phone is stored encrypted under KEY_USER_NAME, the same key that LoginActivityTest
        // uses to prefill the field.
        assertEquals("13800000001", EncryptUtils.decrypt(prefs.getString("KEY_USER_NAME")));
        assertEquals(1, prefs.getInt("KEY_LOGIN_ID"));
        // These values come from the server's login answer for driver 1.
        assertEquals(21, prefs.getInt("KEY_SERVICE_TYPE"));
        assertEquals(2, prefs.getInt("KEY_BIG_TYPE"));
        assertEquals("1", prefs.getString("KEY_COMPANY"));
        assertEquals("张师傅", prefs.getString("KEY_REAL_NAME"));
        // The stored token now opens a live session with the server.
        assertEquals(200, ApiServices.OrderApi.getInstance().isLogin().toBlocking().single().getCode());
    }

    @Test
    public void aForgottenPasswordIsResetThroughAnSmsCode() {
        Activity login = loginScreen();
        Activity pwd = enterPhone(login, "13800000002", 3000);
        pwd.findViewById(R.id.tv_forget_pwd).performClick();
        Activity verify = AppHost.next(pwd, 3000);
        assertEquals(VerificationCodeActivity.class, verify.getClass());

        // The idle of 500 lets the SMS request reach the stub before the code is read from its
        // state.
        AppHost.idle(500);
        ((EditText) verify.findViewById(R.id.security_code_input)).setText(server.state().lastSmsCode("13800000002", 1));
        Activity setPwd = AppHost.next(verify, 3000);
        assertEquals(SetPwdActivity.class, setPwd.getClass());
        assertEquals("重置密码", AppHost.title(setPwd));
        ((EditText) setPwd.findViewById(R.id.et_password)).setText("newpass88");
        setPwd.findViewById(R.id.btn_confirm).performClick();
        AppHost.idle(1500);
        assertTrue(ShadowToast.showedToast("重置密码成功"));
        // Results go back in stack order, from the set screen to verify and then from verify to
        // pwd. The new password ends up typed into pwd's field.
        AppHost.returnResult(setPwd, verify);
        AppHost.returnResult(verify, pwd);
        assertEquals("newpass88", ((EditText) pwd.findViewById(R.id.et_pwd)).getText().toString());

        // After the reset, the old password of 13800000002 is refused.
        logIn(pwd, "driver888");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        logIn(pwd, "newpass88");
        assertMainOpens(pwd, login);
    }
}

/*
 * Exercises the settings hub's phone change, password change and feedback screens against the
 * server, with a driver stored as logged in before the hub opens. Changes are proven by logging in
 * through the API directly. login() sends the phone encrypted and the password hashed, and returns
 * only the server's code. assertLoggedOutAfter() holds the shared rule: a successful change closes
 * its screen, and the hub then starts the login screen.
 */
package com.fenvatia.cyzxsj.main.frag.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.login.LoginActivity;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.huage.utils.encrypt.EncryptUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import stubserver.SettingsCalls;
import stubserver.StubServer;

/** J78, J79, J80 from the settings hub: change phone, change password (and its rule), feedback (and its length). */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private StubServer server;
    private Activity hub;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        AppHost.storeLoggedInDriver("13800000001", "abc12345");
        hub = SetActivityTest.openHub();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static int login(String phone, String password) {
        // This goes around the screens. 200 means accepted; the tests show 4003 for a number that
        // was changed away and 4002 for a replaced password.
        return ApiServices.OrderApi.getInstance().login(EncryptUtils.encryptHttp(phone), EncryptUtils.getMD5(password))
                .toBlocking().single().getCode();
    }

    /** The changed screen reports back; the hub then ends the session and opens the login. */
    private void assertLoggedOutAfter(Activity changed) {
        assertTrue(changed.isFinishing());
        AppHost.returnResult(changed, hub);
        // The login start is read from the application's shadow, not the hub's.
        assertEquals(LoginActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePhoneChangesAfterTheSmsCodeAndTheNextLoginUsesIt() {
        Activity phone = SetActivityTest.open(hub, "修改手机号");
        type(phone, R.id.et_phone, "13900000009");
        AppHost.clickText(phone, "获取验证码");
        // Lets the code request reach the server before a code is typed.
        AppHost.idle(800);
        type(phone, R.id.et_code, "12345");
        AppHost.clickText(phone, "确定");
        AppHost.idle(800);
        // A wrong code is refused first, and the phone stays unchanged.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // Reads the code the server issued for the new number, so the second try must succeed.
        type(phone, R.id.et_code, server.state().lastSmsCode("13900000009", 3));
        AppHost.clickText(phone, "确定");
        AppHost.idle(800);
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
        assertLoggedOutAfter(phone);
        assertEquals(200, login("13900000009", "abc12345"));
        assertEquals(4003, login("13800000001", "abc12345"));
    }

    @Test
    public void thePasswordChangesOnlyWithTheOldOneAndByTheRule() {
        Activity main = AppHost.launch(MainActivity.class); // under the hub, closed by the logout
        Activity pwd = SetActivityTest.open(hub, "修改密码");
        type(pwd, R.id.et_old_pwd, "abc12345");
        type(pwd, R.id.et_new_pwd, "abcdefgh");
        AppHost.clickText(pwd, "确定");
        // "abcdefgh" has no digit and is refused before any server call, so no idle is needed.
        assertEquals("密码必须为8-16位字母数字组合", ShadowToast.getTextOfLatestToast());

        type(pwd, R.id.et_old_pwd, "wrong1234");
        type(pwd, R.id.et_new_pwd, "newpass88");
        // The new password is valid but the old one is wrong, so the server refuses it and the old
        // login keeps working.
        AppHost.clickText(pwd, "确定");
        AppHost.idle(800);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(200, login("13800000001", "abc12345"));

        // Only the old-password field is corrected; the new field still holds newpass88.
        type(pwd, R.id.et_old_pwd, "abc12345");
        AppHost.clickText(pwd, "确定");
        AppHost.idle(800);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertLoggedOutAfter(pwd);
        // The main screen launched under the hub is closed by the logout too.
        assertTrue(main.isFinishing());
        assertEquals(200, login("13800000001", "newpass88"));
        assertEquals(4002, login("13800000001", "abc12345"));
    }

    @Test
    public void feedbackOf5To300CharactersIsStoredAndShorterIsRefusedWithItsTip() {
        Activity advice = SetActivityTest.open(hub, "意见反馈");
        type(advice, R.id.et_advice, "很好用");
        AppHost.clickText(advice, "提交");
        assertEquals("请输入5个字以上的建议描述，帮助我们更好改进", ShadowToast.getTextOfLatestToast());

        type(advice, R.id.et_advice, String.join("", Collections.nCopies(301, "好")));
        // 301 characters are typed, yet the counter shows 0 left and 300 are stored, so the field
        // keeps at most 300.
        assertTrue(AppHost.describe(advice).contains("[你还可以输入0个字]"));
        AppHost.clickText(advice, "提交");
        AppHost.idle(800);
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // A successful submit clears the field.
        assertEquals("", ((EditText) advice.findViewById(R.id.et_advice)).getText().toString());
        // The server holds exactly one entry: the 300 characters.
        assertEquals(Arrays.asList(String.join("", Collections.nCopies(300, "好"))), SettingsCalls.of(server.state()).advice(1));
    }
}

/*
 * Drives the login screen as it is reached from WelcomeActivity, with a stub server started and
 * stopped around each test. loginScreen and enterPhone are shared helpers that the other login
 * tests import. enterPhone returns null when no screen opens within the wait, which is how a test
 * shows that a rule or a failure kept the driver on the login screen. The tests cover the
 * stored-phone prefill, the phone format rule, the SMS path for an unknown number, a failed
 * network check and the rules link.
 */
package com.fenvatia.cyzxsj.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.login.data.LoginRepository;
import com.fenvatia.cyzxsj.login.layrule.LayRuleActivity;
import com.fenvatia.cyzxsj.login.password.PwdActivity;
import com.fenvatia.cyzxsj.login.password.VerificationCodeActivity;
import com.fenvatia.cyzxsj.welcome.WelcomeActivity;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.preference.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import rx.subscriptions.CompositeSubscription;
import stubserver.StubServer;

/** J02 phone entry (with the phone format rule) and J03 the rules link, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Activity loginScreen() {
        // The welcome screen must hand on to LoginActivity; any other next screen fails the test
        // here.
        Activity login = AppHost.next(AppHost.launch(WelcomeActivity.class), 8000);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Types the phone, taps 下一步 and returns the screen that opens (null if none within the time). */
    static Activity enterPhone(Activity login, String phone, long millis) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // The tap only starts the check, so the screen that opens is awaited afterwards.
        login.findViewById(R.id.btn_login).performClick();
        return AppHost.next(login, millis);
    }

    @Test
    public void theStoredPhoneFillsTheFieldAndARegisteredPhoneOpensThePasswordScreen() throws Exception {
        // The phone is stored encrypted; the login screen shows it decrypted in the field.
        PreferenceUtils.getInstance().put("KEY_USER_NAME", EncryptUtils.encrypt("13800000002"));
        Activity login = loginScreen(); // stored phone, no session: the server refuses the login check

        assertEquals("13800000002", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        // The prefilled number alone is enough to enable the button.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(PwdActivity.class, AppHost.next(login, 3000).getClass());
        // The private field subscriptions is read by reflection, so renaming it breaks this test.
        Field requests = LoginRepository.class.getDeclaredField("subscriptions");
        requests.setAccessible(true);
        assertFalse(((CompositeSubscription) requests.get(LoginRepository.getmInstance())).hasSubscriptions()); // answered: the screens' callbacks are let go
    }

    @Test
    public void phoneFormatRuleThenAnUnregisteredPhoneOpensTheSmsScreen() {
        Activity login = loginScreen();
        EditText phone = login.findViewById(R.id.et_phone);
        // Ten digits keep the button disabled, so the format toast below can only come from
        // full-length input.
        phone.setText("1380000000");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        // Every value here is 11 characters long but breaks the format: a second digit of 2 or 1,
        // a first digit of 2, or a letter. Each gets only a 300 wait, because no screen is
        // expected to open.
        for (String wrong : new String[]{"12800000000", "23800000000", "1380000000a", "11800000000"}) {
            assertNull(wrong, enterPhone(login, wrong, 300));
            assertEquals(wrong, "请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        // 199 is an accepted prefix, and this number is not registered, so the SMS screen opens
        // instead of the password screen.
        Activity sms = enterPhone(login, "19912345678", 3000);
        assertEquals(VerificationCodeActivity.class, sms.getClass());
        // The SMS screen receives the plain phone in the "phone" extra.
        assertEquals("19912345678", sms.getIntent().getStringExtra("phone"));
    }

    @Test
    public void aFailedCheckShowsItsMessageAndStays() {
        Activity login = loginScreen();
        // Stopping the server after the screen is up makes only the phone check fail, with a
        // connection error.
        server.stop();

        assertNull(enterPhone(login, "13800000001", 1500));
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // After the failure the button is enabled again and the screen stays open, so the driver
        // can retry.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theRulesLinkOpensTheRulesPage() {
        Activity login = loginScreen();
        login.findViewById(R.id.tv_policy).performClick();

        Activity rules = AppHost.next(login, 3000);
        assertEquals(LayRuleActivity.class, rules.getClass());
        assertEquals("用户协议", AppHost.title(rules));
        assertTrue(AppHost.describe(rules).contains(rules.getString(R.string.lay_rule_content)));
    }
}

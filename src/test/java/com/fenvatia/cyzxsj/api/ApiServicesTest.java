/*
 * Starts a StubServer before each test and stops it after each one, then calls OrderApi's account
 * methods synchronously by turning each observable into a single blocking result. The assertions
 * pin the server's answer codes: 4001 when there is no session, 4002 for a wrong password, 4005
 * for a refused SMS code or for registration before validation, and 200 for success. The
 * registration test follows the server's required order: request an SMS, read the code back from
 * the stub's state, validate it once, then register and log in.
 */
package com.fenvatia.cyzxsj.api;

import static org.junit.Assert.assertEquals;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.login.bean.LoginBean;
import com.huage.http.bean.Result;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.preference.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import stubserver.StubServer;

/** The account calls of OrderApi against the server replacement on the port of R.string.server_url. */
@RunWith(RobolectricTestRunner.class)
public class ApiServicesTest {
    /** Seeded in stubs/server/seed.json with the password abc12345. */
    private static final String DRIVER_PHONE = "13800000001";
    private static final String NEW_PHONE = "13900000009";

    private StubServer server;
    private OrderApi api;

    @Before
    public void setUp() throws Exception {
        // Only the port of the app's own server URL is used, so the stub listens exactly where
        // OrderApi sends its requests.
        server = StubServer.start(new URL(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        api = OrderApi.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void isRegisterCountsOnlyKnownPhones() {
        // isRegister receives the phone through EncryptUtils.encrypt, while the login and SMS
        // calls below use encryptHttp. The count is 1 for the seeded driver and 0 for a phone the
        // server does not know.
        assertEquals(1, api.isRegister(EncryptUtils.encrypt(DRIVER_PHONE)).toBlocking().single().getData().getCount());
        assertEquals(0, api.isRegister(EncryptUtils.encrypt(NEW_PHONE)).toBlocking().single().getData().getCount());
    }

    @Test
    public void loginChecksPasswordAndOpensSession() {
        // No token is stored yet, so the session check is refused with 4001.
        assertEquals(4001, api.isLogin().toBlocking().single().getCode());
        String phone = EncryptUtils.encryptHttp(DRIVER_PHONE);
        // The password goes out as its MD5 digest; a wrong one is answered with 4002.
        assertEquals(4002, api.login(phone, EncryptUtils.getMD5("abc99999")).toBlocking().single().getCode());

        Result<LoginBean> login = api.login(phone, EncryptUtils.getMD5("abc12345")).toBlocking().single();
        assertEquals(200, login.getCode());
        assertEquals(1, login.getData().getId());
        assertEquals(2, login.getData().getBigType());
        // Storing the returned token under KEY_TOKEN is what turns the following isLogin answer
        // from 4001 into 200.
        PreferenceUtils.getInstance().put(ApiServices.KEY_TOKEN, login.getData().getToken());
        assertEquals(200, api.isLogin().toBlocking().single().getCode());
    }

    @Test
    public void smsCodeValidatesOnceAndOpensRegistration() {
        String phone = EncryptUtils.encryptHttp(NEW_PHONE);
        String password = EncryptUtils.getMD5("new12345");
        assertEquals(200, api.getLoginSms(phone, 1).toBlocking().single().getCode());
        // The code the server issued for this phone and type 1 is read directly from the stub's
        // state.
        String code = server.state().lastSmsCode(NEW_PHONE, 1);
        assertEquals(4005, api.driverRegister(phone, password).toBlocking().single().getCode());
        // Picks a code that cannot match the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        assertEquals(4005, api.validation(phone, code.equals("000000") ? "111111" : "000000", 1).toBlocking().single().getCode());

        assertEquals(200, api.validation(phone, code, 1).toBlocking().single().getCode());
        // Repeating the same, correct code is refused with 4005, because a code is accepted only
        // once.
        assertEquals(4005, api.validation(phone, code, 1).toBlocking().single().getCode());
        // Registration passes only after a successful validation, and the new password then logs
        // in.
        assertEquals(200, api.driverRegister(phone, password).toBlocking().single().getCode());
        assertEquals(200, api.login(phone, password).toBlocking().single().getCode());
    }
}

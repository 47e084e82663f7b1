// Replacement of the app's server for local runs and tests: account calls (registration, SMS codes, login, session).
package stubserver;

import com.huage.http.bean.Result;
import com.huage.utils.encrypt.EncryptUtils;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.ServerState.Driver;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;

/**
 * isRegister, getLoginSms, validation, driverRegister, resetPwd, login, isLogin and uploadAppErrorLog
 * (the crash file of an earlier run, kept by the server). Phones arrive
 * encrypted (EncryptUtils.encrypt for isRegister, encryptHttp for the others), passwords as MD5.
 * Codes: 4001 not logged in, 4002 wrong password, 4003 phone not registered, 4004 phone already
 * registered, 4005 SMS code refused, 4006 passwords differ.
 */
final class AuthCalls {
    /** The SMS type of login, registration and password reset. */
    private static final int SMS_LOGIN = 1;

    private AuthCalls() {
    }

    static void register(Map<String, Handler> calls, ServerState state) {
        calls.put("isRegister", r -> ok("", Collections.singletonMap("count",
                state.driverByPhone(EncryptUtils.decrypt(r.get("phone"))) == null ? 0 : 1)));
        calls.put("getLoginSms", r -> {
            state.sendSms(phone(r), r.getInt("type"));
            return ok("验证码已发送", null);
        });
        calls.put("validation", r -> {
            state.validateSms(phone(r), r.getInt("type"), r.get("code"));
            return ok("验证成功", null);
        });
        calls.put("driverRegister", r -> {
            String phone = phone(r);
            if (state.driverByPhone(phone) != null) {
                throw new ApiError(4004, "该手机号已注册");
            }
            state.useValidatedSms(phone, SMS_LOGIN);
            state.addDriver(phone, r.get("password"));
            return ok("注册成功", null);
        });
        calls.put("resetPwd", r -> {
            String phone = phone(r);
            Driver driver = registered(state, phone);
            if (!r.get("password").equals(r.get("confirmPassword"))) {
                throw new ApiError(4006, "两次输入的密码不一致");
            }
            state.useSms(phone, SMS_LOGIN, r.get("smsCode"));
            driver.password = r.get("password");
            return ok("密码已重置", null);
        });
        calls.put("login", r -> {
            Driver driver = registered(state, phone(r));
            if (!driver.password.equalsIgnoreCase(r.get("password"))) {
                throw new ApiError(4002, "密码错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", state.openSession(driver));
            data.put("id", driver.id);
            data.put("serviceType", driver.serviceType);
            data.put("bigType", driver.bigType);
            data.put("company", driver.company);
            data.put("realName", driver.realName);
            return ok("登录成功", data);
        });
        calls.put("uploadAppErrorLog", r -> {
            StubServer.Upload file = r.file("file");
            state.addCrashLog(file.fileName, new String(file.bytes, StandardCharsets.UTF_8));
            return ok("上传成功", null);
        });
        calls.put("isLogin", r -> {
            state.sessionDriver(r.token);
            return ok("已登录", null);
        });
    }

    static <T> Result<T> ok(String msg, T data) {
        return new Result<>(200, msg, data);
    }

    private static String phone(StubServer.Request r) {
        return EncryptUtils.decryptHttp(r.get("phone"));
    }

    private static Driver registered(ServerState state, String phone) {
        Driver driver = state.driverByPhone(phone);
        if (driver == null) {
            throw new ApiError(4003, "该手机号未注册");
        }
        return driver;
    }
}

// Replacement of the app's server for local runs and tests: the data it keeps in memory, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.ApiError;

/**
 * Drivers, sessions and SMS codes. Phones are kept in plain text; passwords as the MD5 hex the
 * app sends. The SMS gateway is outside: each code issued is printed.
 */
public class ServerState {
    static final long SMS_LIFETIME_MS = 5 * 60 * 1000;

    /** A driver account. */
    static class Driver {
        int id;
        String phone;
        String password;
        String realName;
        String company;
        int serviceType;
        int bigType;
    }

    /** An SMS code sent to a phone; validated once the user has typed it in. */
    static class Sms {
        final String code;
        final long expiresAt;
        boolean validated;

        Sms(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A crash file the app uploaded. */
    public static class CrashLog {
        public final String fileName;
        public final String text;

        CrashLog(String fileName, String text) {
            this.fileName = fileName;
            this.text = text;
        }
    }

    private static class Seed {
        List<Driver> drivers = new ArrayList<>();
    }

    private final List<Driver> drivers;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final List<CrashLog> crashLogs = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private final OrderCalls orders;

    private ServerState(List<Driver> drivers) throws IOException {
        this.drivers = drivers;
        this.orders = OrderCalls.load(this);
    }

    /** The orders (seed-orders.json) and, through ledger(), the drivers' money. */
    public OrderCalls orders() {
        return orders;
    }

    static ServerState load() throws IOException {
        try (Reader in = new InputStreamReader(ServerState.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new ServerState(new Gson().fromJson(in, Seed.class).drivers);
        }
    }

    Driver driverByPhone(String phone) {
        for (Driver driver : drivers) {
            if (driver.phone.equals(phone)) {
                return driver;
            }
        }
        return null;
    }

    Driver addDriver(String phone, String password) {
        Driver driver = new Driver();
        driver.id = drivers.stream().mapToInt(d -> d.id).max().orElse(0) + 1;
        driver.phone = phone;
        driver.password = password;
        drivers.add(driver);
        return driver;
    }

    String openSession(Driver driver) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, driver.id);
        return token;
    }

    /** The driver of the session, or 4001 "请先登录" when the token is no live session. */
    Driver sessionDriver(String token) {
        Integer id = token == null ? null : sessions.get(token);
        if (id != null) {
            for (Driver driver : drivers) {
                if (driver.id == id) {
                    return driver;
                }
            }
        }
        throw new ApiError(4001, "请先登录");
    }

    void addCrashLog(String fileName, String text) {
        crashLogs.add(new CrashLog(fileName, text));
    }

    /** The crash files received, oldest first. */
    public List<CrashLog> crashLogs() {
        return crashLogs;
    }

    /** Issues a new 6-digit code for (phone, type), replacing an earlier one, and "sends" it. */
    void sendSms(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(type + ":" + phone, new Sms(code, System.currentTimeMillis() + SMS_LIFETIME_MS));
        System.out.println("[SMS] " + phone + " 验证码 " + code + " (type " + type + ")");
    }

    /** The code last sent to the phone with this type and still pending, as the phone would show it. */
    public String lastSmsCode(String phone, int type) {
        Sms sms = smsCodes.get(type + ":" + phone);
        return sms == null ? null : sms.code;
    }

    /** The live code of (phone, type) that matches; refused with 4005 otherwise. */
    Sms checkSms(String phone, int type, String code) {
        Sms sms = smsCodes.get(type + ":" + phone);
        if (sms == null) {
            throw new ApiError(4005, "请先获取验证码");
        }
        if (System.currentTimeMillis() > sms.expiresAt) {
            smsCodes.remove(type + ":" + phone);
            throw new ApiError(4005, "验证码已过期");
        }
        if (!sms.code.equals(code)) {
            throw new ApiError(4005, "验证码错误");
        }
        return sms;
    }

    /** Marks the code as typed in; a code validates once. */
    void validateSms(String phone, int type, String code) {
        Sms sms = checkSms(phone, type, code);
        if (sms.validated) {
            throw new ApiError(4005, "验证码已使用");
        }
        sms.validated = true;
    }

    /** Uses up the validated code of (phone, type); refused with 4005 when there is none. */
    void useValidatedSms(String phone, int type) {
        Sms sms = smsCodes.get(type + ":" + phone);
        if (sms == null || !sms.validated) {
            throw new ApiError(4005, "请先验证手机号");
        }
        checkSms(phone, type, sms.code);
        smsCodes.remove(type + ":" + phone);
    }

    /** Uses up the code of (phone, type) sent again with the request. */
    void useSms(String phone, int type, String code) {
        checkSms(phone, type, code);
        smsCodes.remove(type + ":" + phone);
    }
}

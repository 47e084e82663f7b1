// Replacement of the app's server for local runs and tests: settings, messages, help, ratings, self check, routes, app update.
package stubserver;

import com.google.gson.Gson;
import com.huage.http.bean.Result;
import com.huage.utils.encrypt.EncryptUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import stubserver.ServerState.Driver;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;

/**
 * The 我的 part of the server, seeded from seed-settings.json: changePhone (after an SMS code of type 3),
 * editPassword, commintAdvice (5–300 chars, kept), getConcat (the driver's company phone), sysMess and
 * messageRead (the driver's messages, unread first, pages of {@link #PAGE_SIZE}), getAppVersion (the
 * published version when newer, its package served under /download/), getListenModel / setListenModel,
 * getHelpList (pages served under /html/), getEvaluation (computed from the ratings), orderDetection and
 * submitFailureData (kept), getZXRouteList (the driver's routes). Codes: 4000 bad field, 4002 wrong old
 * password, 4004 phone taken, 4005 SMS code refused, 4006 passwords differ.
 */
public final class SettingsCalls {
    static final int PAGE_SIZE = 10;
    private static final int SMS_CHANGE_PHONE = 3;
    private static final Map<ServerState, SettingsCalls> BY_STATE = new WeakHashMap<>();

    static class Company {
        String id;
        String phone;
    }

    static class Message {
        int id;
        int driverId;
        String page;
        String url;
        String createTime;
        String content;
        transient boolean read;
    }

    static class Page {
        String name;
        String title;
        String body;
    }

    static class Version {
        int versionCode;
        String versionName;
        String description;
        String fileName;
        int size;
    }

    static class HelpTopic {
        int id;
        String title;
        String page;
        String url;
    }

    static class Rating {
        int driverId;
        int star;
        String content;
        String headPic;
        List<String> labels = new ArrayList<>();
        long time;
    }

    static class Route {
        int id;
        int driverId;
        String startAddressDetail;
        String endAddressDetail;
    }

    static class Hold {
        int driverId;
        String reason;
    }

    /** A driver's listen mode, as ModelBean. */
    static class ListenModel {
        String listen_model = "1";
        long yy_start_time;
        long yy_end_time;
    }

    private static class Seed {
        List<Company> companies;
        List<Message> messages;
        List<Page> pages;
        Version appVersion;
        List<HelpTopic> help;
        List<Rating> ratings;
        List<Route> routes;
        List<Hold> holds;
    }

    private final ServerState state;
    private final Seed seed;
    private final String baseUrl;
    private final byte[] appPackage;
    private final Map<Integer, List<String>> advice = new HashMap<>();
    private final Map<Integer, List<String>> failureReports = new HashMap<>();
    private final Map<Integer, ListenModel> listenModels = new HashMap<>();

    private SettingsCalls(ServerState state, Seed seed, String baseUrl) {
        this.state = state;
        this.seed = seed;
        this.baseUrl = baseUrl;
        appPackage = new byte[seed.appVersion.size];
        // The update package is pseudo-random bytes of the seeded size, repeated for the same
        // versionCode, so the download is not an installable Android package, whereas an app
        // update served for real must be one.
        new Random(seed.appVersion.versionCode).nextBytes(appPackage);
        seed.messages.forEach(m -> m.url = baseUrl + "html/" + m.page + ".html");
        seed.help.forEach(h -> h.url = baseUrl + "html/" + h.page + ".html");
    }

    static void register(Map<String, Handler> calls, ServerState state, HttpServer http) {
        Seed seed;
        try (Reader in = new InputStreamReader(SettingsCalls.class.getResourceAsStream("/seed-settings.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SettingsCalls settings = new SettingsCalls(state, seed, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        synchronized (BY_STATE) {
            BY_STATE.put(state, settings);
        }
        http.createContext("/download/", settings::download);
        http.createContext("/html/", settings::page);
        settings.register(calls);
    }

    /** The settings part of the server holding this state. */
    public static SettingsCalls of(ServerState state) {
        synchronized (BY_STATE) {
            return BY_STATE.get(state);
        }
    }

    private void register(Map<String, Handler> calls) {
        calls.put("changePhone", r -> {
            Driver driver = state.sessionDriver(r.token);
            String phone = EncryptUtils.decrypt(r.get("phone"));
            if (state.driverByPhone(phone) != null) {
                throw new ApiError(4004, "该手机号已注册");
            }
            state.useSms(phone, SMS_CHANGE_PHONE, r.get("code"));
            driver.phone = phone;
            return AuthCalls.ok("修改成功", null);
        });
        calls.put("editPassword", r -> {
            Driver driver = state.sessionDriver(r.token);
            if (!driver.password.equalsIgnoreCase(r.get("oldPassword"))) {
                throw new ApiError(4002, "原密码错误");
            }
            if (!r.get("password").equals(r.get("confirmPassword"))) {
                throw new ApiError(4006, "两次输入的密码不一致");
            }
            driver.password = r.get("password");
            return AuthCalls.ok("修改成功", null);
        });
        calls.put("commintAdvice", r -> {
            Driver driver = state.sessionDriver(r.token);
            String content = r.get("content");
            if (content.length() < 5 || content.length() > 300) {
                throw new ApiError(4000, "反馈内容须为5-300个字");
            }
            advice.computeIfAbsent(driver.id, id -> new ArrayList<>()).add(content);
            return AuthCalls.ok("感谢您的反馈，我们会尽快处理", null);
        });
        calls.put("getConcat", r -> {
            Driver driver = state.sessionDriver(r.token);
            Company company = seed.companies.stream().filter(c -> c.id.equals(driver.company)).findFirst()
                    .orElseThrow(() -> new ApiError(4000, "未找到所属公司"));
            return AuthCalls.ok("", map("phone", company.phone));
        });
        calls.put("sysMess", r -> {
            int driverId = state.sessionDriver(r.token).id;
            List<Message> mine = seed.messages.stream().filter(m -> m.driverId == driverId)
                    .sorted(Comparator.comparing((Message m) -> m.read).thenComparing(m -> -Long.parseLong(m.createTime)))
                    .skip((long) r.getInt("page") * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList());
            return AuthCalls.ok("", mine);
        });
        calls.put("messageRead", r -> {
            int driverId = state.sessionDriver(r.token).id;
            int id = r.getInt("id");
            Message message = seed.messages.stream().filter(m -> m.id == id && m.driverId == driverId).findFirst()
                    .orElseThrow(() -> new ApiError(4000, "消息不存在"));
            message.read = true;
            return AuthCalls.ok("", null);
        });
        calls.put("getAppVersion", r -> {
            Version version = seed.appVersion;
            if (r.getInt("versionCode") >= version.versionCode) {
                return AuthCalls.ok("已是最新版本", null);
            }
            Map<String, Object> info = map("downloadUrl", EncryptUtils.encryptHttp(baseUrl + "download/" + version.fileName));
            info.put("versionName", version.versionName);
            info.put("description", version.description);
            info.put("file_size", appPackage.length);
            return AuthCalls.ok("发现新版本", info);
        });
        calls.put("getListenModel", r -> AuthCalls.ok("", listenModel(state.sessionDriver(r.token).id)));
        calls.put("setListenModel", r -> {
            ListenModel model = new ListenModel();
            model.listen_model = r.get("listen_model");
            model.yy_start_time = Long.parseLong(r.get("yy_start_time"));
            model.yy_end_time = Long.parseLong(r.get("yy_end_time"));
            boolean appointment = "2".equals(model.listen_model);
            if (!appointment && !"1".equals(model.listen_model)) {
                throw new ApiError(4000, "参数错误listen_model");
            }
            if (appointment && (model.yy_start_time <= 0 || model.yy_end_time <= model.yy_start_time)) {
                throw new ApiError(4000, "请选择预约时间段");
            }
            listenModels.put(state.sessionDriver(r.token).id, model);
            return AuthCalls.ok("设置成功", null);
        });
        calls.put("getHelpList", r -> {
            state.sessionDriver(r.token);
            return AuthCalls.ok("", seed.help);
        });
        calls.put("getEvaluation", r -> AuthCalls.ok("", evaluation(state.sessionDriver(r.token).id)));
        calls.put("orderDetection", r -> {
            int driverId = state.sessionDriver(r.token).id;
            ListenModel model = listenModel(driverId);
            Hold hold = seed.holds.stream().filter(h -> h.driverId == driverId).findFirst().orElse(null);
            Map<String, Object> data = map("fail", hold == null ? 0 : 1);
            data.put("failureReason", hold == null ? null : hold.reason);
            data.put("orderType", "2".equals(model.listen_model) ? "预约单" : "实时单");
            if ("2".equals(model.listen_model)) {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
                data.put("startAndEnd", format.format(new Date(model.yy_start_time)) + " 至 " + format.format(new Date(model.yy_end_time)));
            }
            return AuthCalls.ok("", data);
        });
        calls.put("submitFailureData", r -> {
            Driver driver = state.sessionDriver(r.token);
            String content = r.get("content");
            if (content.trim().isEmpty()) {
                throw new ApiError(4000, "缺少参数content");
            }
            failureReports.computeIfAbsent(driver.id, id -> new ArrayList<>()).add(content);
            return AuthCalls.ok("检测数据已提交，我们会尽快处理", null);
        });
        calls.put("getZXRouteList", r -> {
            int driverId = state.sessionDriver(r.token).id;
            return AuthCalls.ok("", seed.routes.stream().filter(route -> route.driverId == driverId).collect(Collectors.toList()));
        });
    }

    private ListenModel listenModel(int driverId) {
        return listenModels.computeIfAbsent(driverId, id -> new ListenModel());
    }

    /** The average (one decimal), the count of each number of stars, the labels by count and the ten latest reviews. */
    private Map<String, Object> evaluation(int driverId) {
        List<Rating> ratings = seed.ratings.stream().filter(r -> r.driverId == driverId)
                .sorted(Comparator.comparingLong((Rating r) -> r.time).reversed()).collect(Collectors.toList());
        double avg = ratings.stream().mapToInt(r -> r.star).average().orElse(0);
        Map<String, Object> stars = new LinkedHashMap<>();
        String[] names = {"oneStar", "twoStar", "threeStar", "fourStar", "fiveStar"};
        for (int star = 1; star <= 5; star++) {
            int s = star;
            stars.put(names[star - 1], ratings.stream().filter(r -> r.star == s).count());
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        ratings.forEach(r -> r.labels.forEach(label -> counts.merge(label, 1, Integer::sum)));
        Set<String> byCount = new TreeSet<>(Comparator.comparing((String l) -> -counts.get(l)).thenComparing(l -> l));
        byCount.addAll(counts.keySet());
        Map<String, Object> data = map("avg", Math.round(avg * 10) / 10.0);
        data.put("orderTotalNumber", ratings.size());
        data.put("starDistribution", stars);
        data.put("labelList", byCount.stream().map(l -> {
            Map<String, Object> label = map("name", l);
            label.put("count", counts.get(l));
            return label;
        }).collect(Collectors.toList()));
        data.put("tenMemberAppraises", ratings.stream().limit(10).collect(Collectors.toList()));
        return data;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    /** The feedback the driver sent, oldest first. */
    public List<String> advice(int driverId) {
        return advice.getOrDefault(driverId, new ArrayList<>());
    }

    /** The self-check failures the driver sent, oldest first. */
    public List<String> failureReports(int driverId) {
        return failureReports.getOrDefault(driverId, new ArrayList<>());
    }

    /** Whether the driver has read the message. */
    public boolean isRead(int messageId) {
        return seed.messages.stream().anyMatch(m -> m.id == messageId && m.read);
    }

    /** GET /download/&lt;file&gt;: the published package, 404 for any other name. */
    private void download(HttpExchange exchange) throws IOException {
        boolean found = exchange.getRequestURI().getPath().equals("/download/" + seed.appVersion.fileName);
        send(exchange, found ? 200 : 404, found ? appPackage : new byte[0], "application/vnd.android.package-archive");
    }

    /** GET /html/&lt;name&gt;.html: a page of the seed. */
    private void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Page page = seed.pages.stream().filter(p -> path.equals("/html/" + p.name + ".html")).findFirst().orElse(null);
        byte[] body = page == null ? new byte[0] : ("<html><head><meta charset=\"utf-8\"><title>" + page.title
                + "</title></head><body>" + page.body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        send(exchange, page == null ? 404 : 200, body, "text/html; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

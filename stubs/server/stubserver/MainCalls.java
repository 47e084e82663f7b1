// Replacement of the app's server for local runs and tests: the main screen's calls (online state, positions, notices, profile, push id, figures), seeded from seed-main.json.
package stubserver;

import com.google.gson.Gson;
import com.huage.http.bean.Result;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import stubserver.OrderCalls.Order;
import stubserver.ServerState.Driver;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Request;

/**
 * isOnlineInMain, httpOnLine, httpOffLine (7005 while an order is under way: the driver must
 * finish it first), updateLocation (every position is kept with the driver's online state at that
 * moment), notice (the driver's unread flags), sysMessInMain (the unread system messages of the
 * settings part, newest first), getDriverInfo (profile and the registered car), bindPushId,
 * getStatistics (orders, income, complaints of the period from the order part; online time and
 * kilometres from the shifts and positions kept here) and today's figures and booked orders added
 * to the registration part's getLastServiceType. Orders and messages are read through the other
 * groups' own calls. Codes: 4000 bad argument, 7005 cannot go offline.
 */
public final class MainCalls {
    private static final Map<ServerState, MainCalls> BY_STATE = new WeakHashMap<>();
    private static final List<Integer> UNDER_WAY = Arrays.asList(3, 4, 7, 9, 10);
    private static final List<Integer> FINISHED = Arrays.asList(11, 5, 12);

    static class Notice {
        int id;
        String title;
        String page;
        List<Integer> readBy = new ArrayList<>();
    }

    static class Profile {
        int driverId;
        String headPortrait;
        String nickName;
        int gender;
        int job_type;
    }

    private static class Seed {
        List<Notice> notices;
        List<Profile> profiles;
    }

    /** One uploaded position (updateLocation's fields) and whether the driver was online then. */
    public static class Fix {
        public double lat;
        public double lng;
        public int locationType;
        public float accuracy;
        public float speed;
        public float bearing;
        public long time;
        public boolean online;
    }

    /** A time the driver was online, [start, end); end 0 while it lasts. */
    static class Shift {
        int bigType;
        long start;
        long end;
    }

    private final ServerState state;
    private final Map<String, Handler> calls;
    private final RegisterCalls registrations;
    private final Seed seed;
    private final String baseUrl;
    private final Map<Integer, List<Shift>> shifts = new HashMap<>();
    private final Map<Integer, List<Fix>> fixes = new HashMap<>();
    private final Map<Integer, String> pushIds = new HashMap<>();

    private MainCalls(ServerState state, Map<String, Handler> calls, RegisterCalls registrations, Seed seed, String baseUrl) {
        this.state = state;
        this.calls = calls;
        this.registrations = registrations;
        this.seed = seed;
        this.baseUrl = baseUrl;
    }

    /** Registers the calls; after the order, settings and registration groups, whose calls these read. */
    static void register(Map<String, Handler> calls, ServerState state, HttpServer http, RegisterCalls registrations) {
        Seed seed;
        try (Reader in = new InputStreamReader(MainCalls.class.getResourceAsStream("/seed-main.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        MainCalls main = new MainCalls(state, calls, registrations, seed, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        synchronized (BY_STATE) {
            BY_STATE.put(state, main);
        }
        Handler lastServiceType = calls.get("getLastServiceType");
        calls.put("getLastServiceType", r -> main.withToday(r, lastServiceType.handle(r)));
        calls.put("isOnlineInMain", r -> AuthCalls.ok("", Collections.singletonMap("bigType", main.onlineBigType(main.driver(r).id))));
        calls.put("httpOnLine", main::goOnline);
        calls.put("httpOffLine", main::goOffline);
        calls.put("updateLocation", main::updateLocation);
        calls.put("notice", main::notices);
        calls.put("sysMessInMain", main::messages);
        calls.put("getDriverInfo", main::driverInfo);
        calls.put("bindPushId", r -> {
            String pushId = r.get("pushId");
            if (pushId.isEmpty()) {
                throw new ApiError(4000, "参数错误pushId");
            }
            synchronized (main) {
                main.pushIds.put(main.driver(r).id, pushId);
            }
            return AuthCalls.ok("绑定成功", null);
        });
        calls.put("getStatistics", main::statistics);
    }

    /** The main-screen part of the server holding this state. */
    public static MainCalls of(ServerState state) {
        synchronized (BY_STATE) {
            return BY_STATE.get(state);
        }
    }

    /** The positions the driver uploaded, oldest first. */
    public synchronized List<Fix> fixes(int driverId) {
        return new ArrayList<>(fixes.getOrDefault(driverId, Collections.emptyList()));
    }

    /** The push client id bound to the driver, null if none. */
    public synchronized String pushId(int driverId) {
        return pushIds.get(driverId);
    }

    /** The big type the driver is online for, -1 when offline. */
    public synchronized int onlineBigType(int driverId) {
        Shift shift = openShift(driverId);
        return shift == null ? -1 : shift.bigType;
    }

    private Driver driver(Request r) {
        return state.sessionDriver(r.token);
    }

    private Shift openShift(int driverId) {
        List<Shift> mine = shifts.getOrDefault(driverId, Collections.emptyList());
        Shift last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        return last != null && last.end == 0 ? last : null;
    }

    /** The passed registration's big type and sub-type, else the account's. */
    private int[] serviceType(Driver driver) {
        RegisterCalls.Registration registration = registrations.registration(driver.id);
        return registration != null && registration.status == 1
                ? new int[]{registration.bigType, registration.smallType} : new int[]{driver.bigType, driver.serviceType};
    }

    private synchronized Result<?> goOnline(Request r) {
        Driver driver = driver(r);
        int[] type = serviceType(driver);
        if (r.getInt("serviceType") != type[1]) {
            throw new ApiError(4000, "参数错误serviceType");
        }
        if (openShift(driver.id) == null) {
            Shift shift = new Shift();
            shift.bigType = type[0];
            shift.start = System.currentTimeMillis();
            shifts.computeIfAbsent(driver.id, id -> new ArrayList<>()).add(shift);
        }
        return AuthCalls.ok("已出车", null);
    }

    private synchronized Result<?> goOffline(Request r) {
        Driver driver = driver(r);
        Map<?, ?> order = (Map<?, ?>) calls.get("getUnfinishOrder").handle(r).getData();
        if (order != null && UNDER_WAY.contains(((Number) order.get("status")).intValue())) {
            throw new ApiError(7005, "您有订单" + order.get("no") + "正在进行中，请完成后再收车");
        }
        Shift shift = openShift(driver.id);
        if (shift != null) {
            shift.end = System.currentTimeMillis();
        }
        return AuthCalls.ok("已收车", null);
    }

    private synchronized Result<?> updateLocation(Request r) {
        Driver driver = driver(r);
        Fix fix = new Fix();
        try {
            fix.lat = Double.parseDouble(r.get("lat"));
            fix.lng = Double.parseDouble(r.get("lng"));
            fix.accuracy = Float.parseFloat(r.get("accuracy"));
            fix.speed = Float.parseFloat(r.get("speed"));
            fix.bearing = Float.parseFloat(r.get("bearing"));
            fix.time = Long.parseLong(r.get("time"));
        } catch (NumberFormatException e) {
            throw new ApiError(4000, "参数错误");
        }
        if (Math.abs(fix.lat) > 90 || Math.abs(fix.lng) > 180) {
            throw new ApiError(4000, "坐标错误");
        }
        fix.locationType = r.getInt("locationType");
        fix.online = openShift(driver.id) != null;
        fixes.computeIfAbsent(driver.id, id -> new ArrayList<>()).add(fix);
        return AuthCalls.ok("", null);
    }

    private Result<?> notices(Request r) {
        int driverId = driver(r).id;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Notice notice : seed.notices) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("title", notice.title);
            bean.put("url", baseUrl + "html/" + notice.page + ".html");
            bean.put("read_flag", notice.readBy.contains(driverId) ? 1 : 0);
            list.add(bean);
        }
        return AuthCalls.ok("", list);
    }

    /** sysMess lists unread messages first, so its page n filtered to the unread is page n of the unread. */
    private Result<?> messages(Request r) {
        List<?> page = (List<?>) calls.get("sysMess").handle(r).getData();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object item : page) {
            SettingsCalls.Message message = (SettingsCalls.Message) item;
            if (!message.read) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("sysId", message.id);
                bean.put("url", message.url);
                bean.put("createTime", Long.parseLong(message.createTime));
                bean.put("content", message.content);
                list.add(bean);
            }
        }
        return AuthCalls.ok("", list);
    }

    private Result<?> driverInfo(Request r) {
        Driver driver = driver(r);
        Profile profile = seed.profiles.stream().filter(p -> p.driverId == driver.id).findFirst().orElse(new Profile());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("headPortrait", profile.headPortrait);
        info.put("nickName", profile.nickName);
        info.put("realName", driver.realName);
        info.put("gender", profile.gender);
        info.put("company", driver.company);
        info.put("job_type", profile.job_type);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driverInfo", info);
        RegisterCalls.Registration registration = registrations.registration(driver.id);
        if (registration != null && registration.status == 1) {
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("plate_no", registration.carNo);
            car.put("color", registration.carColor);
            for (Object item : (List<?>) calls.get("getCarBrand").handle(r).getData()) {
                RegisterCalls.Brand brand = (RegisterCalls.Brand) item;
                if (brand.id == registration.carBrand) {
                    car.put("brand", brand.name);
                    brand.models.stream().filter(m -> m.id == registration.carModel).findFirst()
                            .ifPresent(m -> car.put("modelType", m.name));
                }
            }
            data.put("car_base", car);
        }
        return AuthCalls.ok("", data);
    }

    /** Every order of the driver, as the order part lists them (getMyTrip, all pages). */
    private List<Order> orders(Request r, Driver driver) {
        List<Order> list = new ArrayList<>();
        Handler myTrip = calls.get("getMyTrip");
        for (int page = 0; ; page++) {
            Map<String, String> form = new HashMap<>();
            form.put("page", String.valueOf(page));
            form.put("serviceType", String.valueOf(serviceType(driver)[1]));
            List<?> sections = (List<?>) myTrip.handle(new Request(form, new HashMap<>(), r.token)).getData();
            if (sections.isEmpty()) {
                return list;
            }
            for (Object section : sections) {
                for (Object item : (List<?>) ((Map<?, ?>) section).get("orderItemBeans")) {
                    list.add(state.orders().order(((Number) ((Map<?, ?>) item).get("id")).intValue()));
                }
            }
        }
    }

    /** The passed driver's figures of today and booked orders, added to the registration state. */
    @SuppressWarnings("unchecked")
    private Result<?> withToday(Request r, Result<?> answer) {
        Map<String, Object> data = (Map<String, Object>) answer.getData();
        if (data == null || !data.containsKey("serviceTypeItemBean")) {
            return answer;
        }
        Driver driver = driver(r);
        long start = dayStart(System.currentTimeMillis());
        long end = start + 24 * 60 * 60 * 1000L;
        List<Order> orders = orders(r, driver);
        List<Order> done = orders.stream().filter(o -> FINISHED.contains(o.status) && o.updateTime >= start && o.updateTime < end)
                .collect(Collectors.toList());
        data.put("orderNumber", done.size());
        data.put("orderAllAmount", Ledger.cents(done.stream().mapToDouble(o -> o.realPay).sum()));
        data.put("onlineTime", String.format(Locale.US, "%.1f小时", onlineMillis(driver.id, start, end) / 3600000d));
        List<Map<String, Object>> booked = new ArrayList<>();
        orders.stream().filter(o -> o.status == 1 || o.status == 2).sorted(Comparator.comparingLong(o -> o.setouttime)).forEach(o -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", o.id);
            item.put("setouttime", o.setouttime);
            item.put("destination", o.destination);
            item.put("reservationAddress", o.reservationAddress);
            item.put("status", o.status);
            item.put("serviceType", o.serviceType);
            booked.add(item);
        });
        data.put("orderList", Collections.singletonMap("list", booked));
        return answer;
    }

    private Result<?> statistics(Request r) {
        Driver driver = driver(r);
        long start;
        long end;
        try {
            start = Long.parseLong(r.get("startTime"));
            end = Long.parseLong(r.get("endTime"));
        } catch (NumberFormatException e) {
            throw new ApiError(4000, "参数错误");
        }
        if (end <= start) {
            throw new ApiError(4000, "时间段错误");
        }
        List<Order> orders = orders(r, driver).stream().filter(o -> o.setouttime >= start && o.setouttime < end)
                .collect(Collectors.toList());
        List<Order> done = orders.stream().filter(o -> FINISHED.contains(o.status)).collect(Collectors.toList());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("income", Ledger.cents(done.stream().filter(o -> o.status != 11).mapToDouble(o -> o.realPay).sum()));
        data.put("average", ((Number) ((Map<?, ?>) calls.get("getEvaluation").handle(r).getData()).get("avg")).doubleValue());
        data.put("complaintsNumber", orders.stream().mapToInt(o -> o.complaints.size()).sum());
        data.put("orderTotalNumberSuccess", done.size());
        data.put("orderTotalNumber", orders.size());
        data.put("successRate", orders.isEmpty() ? 0 : done.size() * 100 / orders.size());
        synchronized (this) {
            data.put("onlineTime", (int) (onlineMillis(driver.id, start, end) / 60000));
            double metres = 0;
            Fix previous = null;
            for (Fix fix : fixes.getOrDefault(driver.id, Collections.emptyList())) {
                if (fix.online && fix.time >= start && fix.time < end) {
                    if (previous != null) {
                        metres += distance(previous, fix);
                    }
                    previous = fix;
                }
            }
            data.put("onlineMill", Ledger.cents(metres / 1000));
        }
        return AuthCalls.ok("", data);
    }

    private synchronized long onlineMillis(int driverId, long start, long end) {
        long now = System.currentTimeMillis();
        long total = 0;
        for (Shift shift : shifts.getOrDefault(driverId, Collections.emptyList())) {
            total += Math.max(0, Math.min(end, shift.end == 0 ? now : shift.end) - Math.max(start, shift.start));
        }
        return total;
    }

    private static long dayStart(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** Metres along the earth's surface (haversine). */
    private static double distance(Fix a, Fix b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}

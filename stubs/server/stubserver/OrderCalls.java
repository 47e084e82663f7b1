// Replacement of the app's server for local runs and tests: the order calls (offers, execution, fares, payment, after-sales), seeded from seed-orders.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huage.http.bean.Result;
import com.huage.utils.encrypt.EncryptUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.ServerState.Driver;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Request;

import static stubserver.AuthCalls.ok;

/**
 * The orders of all drivers and the calls on them (api.md §4.4–§4.6, state machine §6). A ZX trip
 * is an order that passenger orders (its lines) point to with tripId; lists show the lines
 * (getZXRouteList is SettingsCalls'). Codes: 4000 bad argument, 6001 unknown coupon, 6002 coupon
 * used, 6006 balance too low, 6007 payment reminder sent less than 10 minutes ago, 6008 offer
 * taken by another driver,
 * 6999 trip already started, 7000 already paid, 7001 no such order of this driver,
 * 7003 order cancelled, 7004 step not allowed in the order's state.
 */
public class OrderCalls {
    static final long URGE_INTERVAL_MS = 10 * 60 * 1000;
    static final int PAGE_SIZE = 10;
    private static final long MINUTE = 60 * 1000;
    private static final Gson GSON = new Gson();
    /** States in which an order still needs the driver. */
    private static final List<Integer> ACTIVE = Arrays.asList(1, 2, 3, 4, 7, 9, 10);
    /** States before the passenger is on board. */
    private static final List<Integer> CANCELLABLE = Arrays.asList(1, 2, 7, 9, 10);
    private static final List<Integer> STARTED = Arrays.asList(3, 4, 11, 5, 12);
    private static final List<Integer> PAID = Arrays.asList(5, 12);

    /** An order as the server keeps it; phones plain, times epoch ms, distances km. */
    public static class Order {
        public int id;
        public String no;
        /** 0 = an offer not yet taken. */
        public int driverId;
        public int serviceType;
        public int type;
        public int status;
        public int member;
        public String phone;
        public String name;
        public int number;
        public String headPic;
        public String reservationAddress;
        public double startLatitude;
        public double startLongitude;
        public String destination;
        public String endAddressDetail;
        public double endLatitude;
        public double endLongitude;
        /** Planned distance and the estimate. */
        public double distance;
        public double amount;
        public long setouttime;
        public long createTime;
        public long updateTime;
        /** A ZX line: the trip it belongs to; zxLineId: its route. */
        public int tripId;
        public int zxLineId;
        public String multipleFlag = "0";
        /** Last measured waiting time and distance. */
        public long waitTime;
        public double realDistance;
        public long arrivedAt;
        public long startedAt;
        public boolean fareFixed;
        public double roadToll;
        public double remoteFee;
        public double otherAmount;
        public double taxiFee;
        public double yhAmount;
        /** The passenger's chosen coupon: applied when the payment names none. */
        public int couponId;
        public double realPay;
        public int payChannel;
        public long urgedAt;
        public String trace;
        public String cancelledBy;
        public String cancelReasonIds;
        /** The type ids of each complaint, e.g. "2,5". */
        public List<String> complaints = new ArrayList<>();
        /** Seed only: the set-out time in minutes from the server's start. */
        int setoutMinutes;
    }

    static class Tariff {
        int serviceType;
        String name;
        double startFare;
        double startKm;
        double perKm;
        int freeWaitMinutes;
        double perWaitMinute;
        String chargeUrl;
    }

    static class Item {
        int id;
        String title;
    }

    static class Coupon {
        int id;
        double amount;
        boolean used;
    }

    private static class Seed {
        String companyPhone;
        String wxAppId;
        String wxPartnerId;
        List<Tariff> tariffs;
        Map<Integer, Double> balances;
        List<Coupon> coupons;
        List<Item> cancelReasons;
        List<Item> complaintTypes;
        /** ZX fare a passenger, by route id (the routes: seed-settings.json). */
        Map<Integer, Double> routePrices;
        List<Order> orders;
    }

    /** A fare: tariff parts, the extra fees, the total before any coupon. */
    private static class Fare {
        Tariff tariff;
        double base;
        double distance;
        double wait;
        double zx;
        double extra;
        double total;
        double overKm;
        long overMinutes;
    }

    private final ServerState state;
    private final Seed seed;
    private final Ledger ledger;
    private final Map<Integer, Order> orders = new TreeMap<>();
    private int nextId = 1;
    /** The orderIds of each updateOrderStatusByBatch call received, oldest first. */
    private final List<String> batchCalls = new ArrayList<>();

    private OrderCalls(ServerState state, Seed seed) {
        this.state = state;
        this.seed = seed;
        this.ledger = new Ledger(seed.balances);
        for (Order order : seed.orders) {
            place(order, now());
        }
    }

    static OrderCalls load(ServerState state) throws IOException {
        try (Reader in = new InputStreamReader(OrderCalls.class.getResourceAsStream("/seed-orders.json"), StandardCharsets.UTF_8)) {
            return new OrderCalls(state, GSON.fromJson(in, Seed.class));
        }
    }

    /** The drivers' balances and entries; a paid order books its income here. */
    public Ledger ledger() {
        return ledger;
    }

    public synchronized Order order(int id) {
        return orders.get(id);
    }

    public synchronized List<String> batchCalls() {
        return new ArrayList<>(batchCalls);
    }

    /** The order as the app's TakeOrderBean reads it (the phone encrypted), e.g. for an offer screen's intent. */
    public synchronized String orderJson(int id) {
        return GSON.toJson(takeOrderBean(orders.get(id)));
    }

    /**
     * Adds an offer (status 1, no driver) from plain data in the seed's format (serviceType, type,
     * addresses, coordinates, phone, amount, setoutMinutes...); returns its id, which takeOrder takes.
     */
    public synchronized int addOffer(String json) {
        Order order = GSON.fromJson(json, Order.class);
        order.id = nextId;
        order.driverId = 0;
        order.status = 1;
        if (order.no == null) {
            order.no = (order.serviceType == 2 ? "DJ" : order.serviceType == 3 ? "CZ" : order.serviceType == 6 ? "ZX" : "OD")
                    + String.format(Locale.US, "%07d", order.id);
        }
        place(order, now());
        return order.id;
    }

    /**
     * The passenger cancels the order (only before boarding); the driver's later calls on it answer
     * 7003. Returns the push the passenger's cancel sends: {"msgType": 6, "order": TakeOrderBean}.
     */
    public synchronized String cancelByPassenger(int id) {
        Order order = orders.get(id);
        if (order == null || !CANCELLABLE.contains(order.status)) {
            throw new IllegalStateException("order " + id + " cannot be cancelled by the passenger");
        }
        cancel(order, "passenger");
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("msgType", 6);
        push.put("order", takeOrderBean(order));
        return GSON.toJson(push);
    }

    /** A payment made outside the driver's balance arrived (the passenger's, or an Alipay/WeChat notify): → 5. */
    public synchronized void markPaid(int id) {
        Order order = orders.get(id);
        if (order == null || !payable(order)) {
            throw new IllegalStateException("order " + id + " is not awaiting payment");
        }
        settle(order);
    }

    void register(Map<String, Handler> calls) {
        put(calls, "getUnfinishOrder", r -> {
            Order order = unfinished(driver(r).id);
            return ok("", order == null ? null : takeOrderBean(order));
        });
        put(calls, "takeOrder", r -> {
            Driver driver = driver(r);
            Order order = orders.get(r.getInt("id"));
            if (order == null) {
                throw new ApiError(7001, "订单不存在");
            }
            if (order.status == 6) {
                throw cancelled();
            }
            if (order.driverId != 0 && order.driverId != driver.id) {
                throw new ApiError(6008, "订单已被其他司机接走");
            }
            if (order.driverId == 0) {
                order.driverId = driver.id;
                order.status = 2;
                order.updateTime = now();
            }
            return ok("接单成功", takeOrderBean(order));
        });
        put(calls, "getMyTrip", r -> myTrip(driver(r).id, r.getInt("page"), r.getInt("serviceType")));
        put(calls, "OrderDetail", r -> ok("", detail(own(r, "orderId"))));
        put(calls, "getOrderGoDetail", r -> {
            Order order = open(r, "id");
            Order run = order.tripId != 0 ? orders.get(order.tripId) : order;
            return active(run) ? ok("", takeOrderBean(run)) : ok("订单已结束", null);
        });
        put(calls, "updateOrderStatus", r -> {
            Order order = open(r, "orderId");
            int to = r.getInt("status");
            check(allowed(order, to), "订单状态已变更，不能进行此操作");
            moveTo(order, to, r);
            return ok("操作成功", null);
        });
        put(calls, "updateOrderStatus_orderStart", r -> {
            Order order = open(r, "id");
            if (STARTED.contains(order.status)) {
                throw new ApiError(6999, "行程已开始");
            }
            check(allowed(order, 3), "乘客尚未上车");
            moveTo(order, 3, r);
            return ok("行程开始", null);
        });
        put(calls, "updateOrderStatusByBatch", r -> {
            Driver driver = driver(r);
            batchCalls.add(r.get("orderIds"));
            List<Integer> ids = ids(r.get("orderIds"));
            if (ids.isEmpty()) {
                throw new ApiError(4000, "参数错误orderIds");
            }
            int to = r.getInt("status");
            ApiError refused = null;
            int moved = 0;
            for (int id : ids) {
                Order order = order(driver, id);
                if (order.status == 6 || !allowed(order, to)) {
                    refused = refused != null ? refused : order.status == 6 ? cancelled() : new ApiError(7004, "订单状态已变更，不能进行此操作");
                } else {
                    moveTo(order, to, r);
                    moved++;
                }
            }
            if (moved == 0) {
                throw refused;
            }
            return ok("操作成功", null);
        });
        put(calls, "updateEndPoint", r -> {
            Order order = open(r, "id");
            check(CANCELLABLE.contains(order.status) || order.status == 3, "订单已到达目的地");
            order.destination = r.get("title");
            order.endAddressDetail = r.form.get("address");
            order.endLatitude = number(r, "lat");
            order.endLongitude = number(r, "lng");
            order.updateTime = now();
            return ok("目的地已修改", null);
        });
        put(calls, "saveOrderLocation", r -> {
            Order order = open(r, "id");
            check(order.status == 3, "订单不在行程中");
            String trace = r.get("traceJson");
            try {
                if (GSON.fromJson(trace, List.class) == null) {
                    throw new JsonSyntaxException("empty");
                }
            } catch (JsonSyntaxException e) {
                throw new ApiError(4000, "参数错误traceJson");
            }
            order.trace = trace;
            return ok("轨迹已保存", null);
        });
        put(calls, "getOrderTotalAmount", r -> ok("", amountBean(measured(r), false)));
        put(calls, "getOrderTotalAmountLast", r -> {
            Order order = own(r, "id");
            return ok("", amountBean(order.fareFixed && order.status != 6 ? order : measured(r), true));
        });
        put(calls, "updateOrderStatus_orderArrived", r -> {
            Order order = open(r, "id");
            check(order.status == 4, "订单未到达目的地");
            double taxiFee = number(r, "taxiFee");
            if (order.serviceType == 3 && taxiFee <= 0) {
                throw new ApiError(4000, "请输入出租车打表金额");
            }
            order.realDistance = number(r, "distance");
            order.roadToll = number(r, "roadToll");
            order.remoteFee = number(r, "remoteFee");
            order.otherAmount = number(r, "otherCharges");
            order.taxiFee = taxiFee;
            // Fixed even when the balance is too low: the app then pays it by WeChat/Alipay.
            fix(order);
            if (r.getInt("payType") == 2) {
                debit(order, order.realPay);
                settle(order);
            } else {
                order.status = 11;
                order.updateTime = now();
            }
            return ok("订单已完成", null);
        });
        put(calls, "payOrder", r -> {
            Order order = open(r, "id");
            if (PAID.contains(order.status)) {
                throw new ApiError(7000, "订单已支付");
            }
            check(payable(order), "订单尚未结算");
            int channel = r.getInt("payChannel");
            if (channel != 1 && channel != 3 && channel != 4) {
                throw new ApiError(4000, "参数错误payChannel");
            }
            Coupon coupon;
            try {
                coupon = coupon(r.getInt("couponId") != 0 ? r.getInt("couponId") : order.couponId);
            } catch (ApiError e) {
                order.couponId = 0; // the refused coupon leaves the order: the app's retry pays without it
                throw e;
            }
            double total = order.realPay + order.yhAmount;
            double discount = coupon == null ? order.yhAmount : Math.min(coupon.amount, total);
            if (channel == 3) {
                debit(order, Ledger.cents(total - discount));
            }
            if (coupon != null) {
                coupon.used = true;
                order.yhAmount = discount;
                order.realPay = Ledger.cents(total - discount);
            }
            order.payChannel = channel;
            if (channel == 3) {
                settle(order);
                return ok("支付成功", null);
            }
            return ok("", thirdPartyPay(order));
        });
        put(calls, "pleasePayMoney", r -> {
            Order order = open(r, "orderId");
            check(order.status == 11, "订单不是待支付状态");
            if (urged(order)) {
                throw new ApiError(6007, "已向乘客发送过催款短信，不能重复催款。");
            }
            order.urgedAt = now();
            System.out.println("[SMS] " + order.phone + " 订单" + order.no + "待支付" + order.realPay + "元，请尽快支付");
            return ok("已向乘客发送催款短信", null);
        });
        put(calls, "getCancelReason", r -> ok("", Collections.singletonMap("cancelList", seed.cancelReasons)));
        put(calls, "cancleOrder", r -> {
            Order order = open(r, "orderId");
            check(CANCELLABLE.contains(order.status), "乘客已上车，不能取消订单");
            order.cancelReasonIds = join(known(ids(r.get("reasonIds")), seed.cancelReasons, "取消原因错误"));
            cancel(order, "driver");
            return ok("订单已取消", null);
        });
        put(calls, "getComplaints", r -> ok("", Collections.singletonMap("complaintsList", seed.complaintTypes)));
        put(calls, "complants", r -> {
            Order order = own(r, "orderId");
            List<Integer> types = known(ids(r.get("typeIds")), seed.complaintTypes, "投诉类型错误");
            if (types.isEmpty()) {
                throw new ApiError(4000, "请选择投诉类型");
            }
            order.complaints.add(join(types));
            return ok("投诉已提交", null);
        });
        put(calls, "estimatedAmount", r -> {
            Order order = new Order();
            order.serviceType = r.getInt("bigType");
            if (tariff(order.serviceType) == null) {
                throw new ApiError(4000, "暂不支持该服务类型");
            }
            Map<String, Object> item = Collections.singletonMap("totalAmount", fare(order, 0, number(r, "distance")).total);
            return ok("", Collections.singletonMap("estimatePriceItemBeans", Collections.singletonList(item)));
        });
        put(calls, "createDjOrder", r -> {
            Driver driver = driver(r);
            check(unfinished(driver.id) == null, "您有未完成的订单");
            Order order = new Order();
            order.id = nextId;
            order.no = "DJ" + String.format(Locale.US, "%07d", order.id);
            order.driverId = driver.id;
            order.serviceType = 2;
            order.type = driver.serviceType;
            order.status = 2;
            order.phone = EncryptUtils.decrypt(r.get("phone"));
            order.reservationAddress = r.get("startTitle");
            order.startLatitude = number(r, "startLat");
            order.startLongitude = number(r, "startLng");
            order.destination = r.form.get("endTitle");
            order.endAddressDetail = r.form.get("endAddress");
            if (r.form.get("endLat") != null && r.form.get("endLng") != null) {
                order.endLatitude = number(r, "endLat");
                order.endLongitude = number(r, "endLng");
            }
            order.distance = number(r, "distance");
            order.amount = number(r, "amount");
            place(order, now());
            return ok("下单成功", null);
        });
    }

    // ---- the state machine ----

    private static boolean allowed(Order order, int to) {
        switch (to) {
            case 10:
                return order.status == 1 || order.status == 2;
            case 9:
                return order.status == 10;
            case 3:
                return order.status == 9 || order.status == 7;
            case 4:
                return order.status == 3 && order.serviceType != 6;
            case 11:
                return order.status == 3 && order.serviceType == 6;
            default:
                return false;
        }
    }

    private void moveTo(Order order, int to, Request r) {
        long now = now();
        if (to == 9) {
            order.arrivedAt = now;
        } else if (to == 3) {
            order.startedAt = now;
            order.waitTime = order.arrivedAt > 0 ? now - order.arrivedAt : order.waitTime;
        } else if (to == 4) {
            order.destination = r.form.getOrDefault("poiName", order.destination);
            order.endAddressDetail = r.form.getOrDefault("address", order.endAddressDetail);
            order.endLatitude = number(r, "lat");
            order.endLongitude = number(r, "lng");
        } else if (to == 11) {
            fix(order);
        }
        order.status = to;
        order.updateTime = now;
    }

    private void cancel(Order order, String by) {
        order.status = 6;
        order.cancelledBy = by;
        order.updateTime = now();
    }

    private static boolean payable(Order order) {
        return order.status == 11 || (order.status == 4 && order.fareFixed);
    }

    /** Paid: → 5, and the driver's ledger gets the income. */
    private void settle(Order order) {
        order.status = 5;
        order.updateTime = now();
        if (order.realPay > 0) {
            ledger.add(order.driverId, order.realPay, Ledger.TYPE_INCOME, "订单收入 " + order.no, order.updateTime);
        }
    }

    /** The driver pays the fare from the balance; 6006 when it is too low. */
    private void debit(Order order, double amount) {
        if (ledger.balance(order.driverId) < amount) {
            throw new ApiError(6006, "账户余额不足，请使用其他方式支付");
        }
        if (amount > 0) {
            ledger.add(order.driverId, amount, Ledger.TYPE_EXPENSE, "代付订单 " + order.no, now());
        }
    }

    private boolean urged(Order order) {
        return order.urgedAt > 0 && now() - order.urgedAt < URGE_INTERVAL_MS;
    }

    // ---- fares ----

    /**
     * Start fare (covers startKm), perKm beyond it, perWaitMinute for each whole waiting minute
     * beyond the free ones; taxi with a meter fee: that fee; ZX line: route price × passengers.
     * Plus the extra fees given at arrival.
     */
    private Fare fare(Order order, long waitMillis, double km) {
        Fare fare = new Fare();
        fare.tariff = tariff(order.serviceType);
        if (order.serviceType == 6) {
            fare.zx = Ledger.cents(seed.routePrices.getOrDefault(order.zxLineId, 0.0) * Math.max(1, order.number));
        } else if (order.serviceType == 3 && order.taxiFee > 0) {
            fare.base = order.taxiFee;
        } else {
            fare.base = fare.tariff.startFare;
            fare.overKm = Math.max(0, km - fare.tariff.startKm);
            fare.distance = Ledger.cents(fare.overKm * fare.tariff.perKm);
            fare.overMinutes = Math.max(0, waitMillis / MINUTE - fare.tariff.freeWaitMinutes);
            fare.wait = Ledger.cents(fare.overMinutes * fare.tariff.perWaitMinute);
        }
        fare.extra = order.roadToll + order.remoteFee + order.otherAmount;
        fare.total = Ledger.cents(fare.base + fare.distance + fare.wait + fare.zx + fare.extra);
        return fare;
    }

    private void fix(Order order) {
        order.fareFixed = true;
        order.realPay = Ledger.cents(fare(order, order.waitTime, order.realDistance).total - order.yhAmount);
    }

    /**
     * The order of a live fare request, with the waiting time and distance the phone measured; the
     * waiting time is at least the time the driver was seen waiting at the pickup.
     */
    private Order measured(Request r) {
        Order order = open(r, "id");
        check(Arrays.asList(7, 9, 3, 4).contains(order.status) && !order.fareFixed, "订单不在计费中");
        long seen = order.arrivedAt == 0 ? 0 : (order.startedAt > 0 ? order.startedAt : now()) - order.arrivedAt;
        order.waitTime = Math.max(longNumber(r, "waitTime"), seen);
        order.realDistance = number(r, "distance");
        return order;
    }

    private Map<String, Object> amountBean(Order order, boolean withRule) {
        Fare fare = fare(order, order.waitTime, order.realDistance);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("typeId", order.type);
        bean.put("pdFlag", false);
        bean.put("totalAmount", fare.total);
        bean.put("baseAmount", fare.base);
        bean.put("minAmount", 0);
        bean.put("distanceAmount", fare.distance);
        bean.put("timeAmount", 0);
        bean.put("waitAmount", fare.wait);
        bean.put("addAmount", Ledger.cents(fare.extra));
        bean.put("backAmount", 0);
        bean.put("zxLinePrice", fare.zx);
        bean.put("discount", order.yhAmount);
        if (withRule) {
            bean.put("typeIdText", fare.tariff.name);
            if (fare.base > 0 && order.taxiFee <= 0) {
                bean.put("baseAmountText", "含" + plain(fare.tariff.startKm) + "公里");
            }
            if (fare.overKm > 0) {
                bean.put("distanceAmountText", "超出" + plain(fare.overKm) + "公里");
            }
            if (fare.overMinutes > 0) {
                bean.put("waitAmountText", "超时" + fare.overMinutes + "分钟");
            }
            if (fare.zx > 0) {
                bean.put("zxLinePriceText", Math.max(1, order.number) + "人");
            }
            bean.put("chargeUrl", fare.tariff.chargeUrl);
            bean.put("companyPhone", seed.companyPhone);
        }
        return bean;
    }

    private Map<String, Object> thirdPartyPay(Order order) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("payType", order.payChannel);
        if (order.payChannel == 1) {
            // The Alipay order string built here holds only the trade number, amount and subject
            // at its top level, and it is signed with an MD5 of those fields. Alipay's own
            // app-payment string carries these fields inside biz_content, next to app_id and
            // method, and signs it with the merchant's RSA or RSA2 key.
            String content = String.format(Locale.US, "out_trade_no=%s&total_amount=%.2f&subject=%s",
                    order.no, order.realPay, "订单" + order.no);
            bean.put("aliPayContent", content + "&sign=" + EncryptUtils.getMD5(content));
        } else {
            Map<String, Object> req = new TreeMap<>();
            req.put("appid", seed.wxAppId);
            req.put("partnerid", seed.wxPartnerId);
            // The prepay id is made up from the order number and the current time. WeChat Pay
            // hands out a prepay id only in the answer to its unified-order call.
            req.put("prepayid", "wx" + order.no + now());
            req.put("package", "Sign=WXPay");
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timestamp", String.valueOf(now() / 1000));
            // The sign is the uppercased MD5 of the sorted fields alone. WeChat Pay's MD5 signing
            // adds "&key=" and the merchant's API key to that string before hashing it.
            req.put("sign", EncryptUtils.getMD5(req.entrySet().stream()
                    .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"))).toUpperCase(Locale.US));
            bean.put("weChatPayContent", req);
        }
        return bean;
    }

    // ---- what the app reads ----

    private Map<String, Object> takeOrderBean(Order order) {
        List<Order> lines = lines(order);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", order.id);
        bean.put("serviceType", order.serviceType);
        bean.put("type", order.type);
        bean.put("status", status(order));
        bean.put("no", order.no);
        bean.put("phone", EncryptUtils.encryptHttp(order.phone));
        bean.put("headPic", order.headPic);
        bean.put("reservationAddress", order.reservationAddress);
        bean.put("destination", order.destination);
        bean.put("endAddressDetail", order.endAddressDetail);
        bean.put("startLatitude", order.startLatitude);
        bean.put("startLongitude", order.startLongitude);
        bean.put("endLatitude", order.endLatitude);
        bean.put("endLongitude", order.endLongitude);
        bean.put("waitTime", order.waitTime);
        bean.put("realDistance", order.realDistance);
        bean.put("waitTimeBefore", (order.status == 9 || order.status == 7) && order.arrivedAt > 0 ? now() - order.arrivedAt : order.waitTime);
        Tariff tariff = tariff(order.serviceType);
        bean.put("maxWaitTime", tariff == null ? 0 : tariff.freeWaitMinutes);
        double amount = order.fareFixed ? order.realPay : order.amount;
        if (!lines.isEmpty()) {
            amount = 0;
            List<Map<String, Object>> lineBeans = new ArrayList<>();
            for (Order line : lines) {
                amount += line.status == 6 ? 0 : fare(line, 0, 0).total;
                lineBeans.add(lineBean(line));
            }
            bean.put("zxLineBeen", lineBeans);
        }
        bean.put("amount", Ledger.cents(amount));
        bean.put("zxLineId", order.zxLineId);
        return bean;
    }

    private static Map<String, Object> lineBean(Order line) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", line.id);
        bean.put("orderId", line.id);
        bean.put("status", line.status);
        bean.put("name", line.name);
        bean.put("phone", line.phone);
        bean.put("number", line.number);
        bean.put("pointTime", line.setouttime);
        bean.put("pointAddress", line.reservationAddress);
        bean.put("pointLatitude", line.startLatitude);
        bean.put("pointLongitude", line.startLongitude);
        bean.put("pointAddressEnd", line.destination);
        bean.put("pointLatitudeEnd", line.endLatitude);
        bean.put("pointLongitudeEnd", line.endLongitude);
        bean.put("distance", line.distance);
        return bean;
    }

    private Map<String, Object> detail(Order order) {
        Fare fare = order.fareFixed ? fare(order, order.waitTime, order.realDistance) : new Fare();
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", order.id);
        detail.put("no", order.no);
        detail.put("multiple_flag", order.multipleFlag);
        detail.put("setouttime", String.valueOf(order.setouttime));
        detail.put("reservation_address", order.reservationAddress);
        detail.put("destination", order.destination);
        detail.put("status", order.status);
        detail.put("amount", order.fareFixed ? fare.total : order.amount);
        detail.put("update_time", String.valueOf(order.updateTime));
        detail.put("service_type", String.valueOf(order.serviceType));
        detail.put("base_amount", fare.base + fare.zx);
        detail.put("distance_amount", fare.distance);
        detail.put("time_out_amount", 0);
        detail.put("wait_amount", fare.wait);
        detail.put("real_pay", order.realPay);
        detail.put("yh_amount", order.yhAmount);
        detail.put("other_amount", order.otherAmount);
        detail.put("road_toll", order.roadToll);
        detail.put("remote_fee", order.remoteFee);
        detail.put("type", order.type);
        detail.put("member", order.member);
        detail.put("is_send", urged(order) ? 1 : 0);
        detail.put("autcal_passenger_phone", EncryptUtils.encryptHttp(order.phone));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("headPic", order.headPic);
        Tariff tariff = tariff(order.serviceType);
        item.put("chargeUrl", tariff == null ? null : tariff.chargeUrl);
        item.put("concat", seed.companyPhone);
        item.put("driverBlance", ledger.balance(order.driverId));
        item.put("orderDetail", detail);
        return item;
    }

    /** The driver's orders of the sub-type, newest first, PAGE_SIZE a page, in sections by set-out date. */
    private Result<?> myTrip(int driverId, int page, int type) {
        List<Order> mine = orders.values().stream()
                .filter(o -> o.driverId == driverId && o.type == type && lines(o).isEmpty())
                .sorted(Comparator.comparingLong((Order o) -> o.setouttime).reversed())
                .collect(Collectors.toList());
        List<Map<String, Object>> sections = new ArrayList<>();
        List<Map<String, Object>> items = null;
        String lastDate = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (Order order : mine.subList(Math.min(page * PAGE_SIZE, mine.size()), Math.min((page + 1) * PAGE_SIZE, mine.size()))) {
            String date = format.format(new Date(order.setouttime));
            if (!date.equals(lastDate)) {
                items = new ArrayList<>();
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("date", date);
                section.put("orderItemBeans", items);
                sections.add(section);
                lastDate = date;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", order.id);
            item.put("setouttime", String.valueOf(order.setouttime));
            item.put("reservation_address", order.reservationAddress);
            item.put("destination", order.destination);
            item.put("status", order.status);
            items.add(item);
        }
        return ok("", sections);
    }

    // ---- lookups ----

    private List<Order> lines(Order trip) {
        return orders.values().stream().filter(o -> o.tripId == trip.id).collect(Collectors.toList());
    }

    /** A trip's state follows its lines: 2 while one waits to start, 3 while one runs, else 11 (6 when all cancelled). */
    private int status(Order order) {
        List<Order> lines = lines(order);
        if (lines.isEmpty()) {
            return order.status;
        }
        if (lines.stream().anyMatch(l -> l.status == 1 || l.status == 2)) {
            return 2;
        }
        if (lines.stream().anyMatch(l -> ACTIVE.contains(l.status))) {
            return 3;
        }
        return lines.stream().allMatch(l -> l.status == 6) ? 6 : 11;
    }

    private boolean active(Order order) {
        return ACTIVE.contains(status(order));
    }

    /** The driver's running order (a trip, not its lines): one under way before one waiting to start. */
    private Order unfinished(int driverId) {
        return orders.values().stream()
                .filter(o -> o.driverId == driverId && o.tripId == 0 && active(o))
                .min(Comparator.comparing((Order o) -> status(o) <= 2).thenComparingLong(o -> o.setouttime))
                .orElse(null);
    }

    private Tariff tariff(int serviceType) {
        return seed.tariffs.stream().filter(t -> t.serviceType == serviceType).findFirst().orElse(null);
    }

    /** The coupon of a non-zero id: 6001 when unknown, 6002 when used. */
    private Coupon coupon(int id) {
        if (id == 0) {
            return null;
        }
        Coupon coupon = seed.coupons.stream().filter(c -> c.id == id).findFirst()
                .orElseThrow(() -> new ApiError(6001, "优惠券不存在"));
        if (coupon.used) {
            throw new ApiError(6002, "优惠券已使用");
        }
        return coupon;
    }

    private Driver driver(Request r) {
        return state.sessionDriver(r.token);
    }

    private Order order(Driver driver, int id) {
        Order order = orders.get(id);
        if (order == null || order.driverId != driver.id) {
            throw new ApiError(7001, "订单不存在");
        }
        return order;
    }

    /** The session driver's order named by the field. */
    private Order own(Request r, String field) {
        return order(driver(r), r.getInt(field));
    }

    /** As own, refused with 7003 when cancelled. */
    private Order open(Request r, String field) {
        Order order = own(r, field);
        if (order.status == 6) {
            throw cancelled();
        }
        return order;
    }

    private void place(Order order, long now) {
        order.setouttime = now + order.setoutMinutes * MINUTE;
        order.createTime = Math.min(order.setouttime, now) - 30 * MINUTE;
        order.updateTime = order.createTime;
        if (order.serviceType == 6 && order.amount == 0) {
            order.amount = fare(order, 0, 0).total;
        }
        if (order.status == 11 || PAID.contains(order.status)) {
            fix(order);
            order.updateTime = Math.min(now, order.setouttime + 60 * MINUTE);
        }
        if (PAID.contains(order.status) && order.realPay > 0) {
            ledger.add(order.driverId, order.realPay, Ledger.TYPE_INCOME, "订单收入 " + order.no, order.updateTime);
        }
        orders.put(order.id, order);
        nextId = Math.max(nextId, order.id + 1);
    }

    private void put(Map<String, Handler> calls, String name, Handler handler) {
        calls.put(name, r -> {
            synchronized (this) {
                return handler.handle(r);
            }
        });
    }

    private static ApiError cancelled() {
        return new ApiError(7003, "订单已取消");
    }

    private static void check(boolean allowed, String msg) {
        if (!allowed) {
            throw new ApiError(7004, msg);
        }
    }

    /** The ids of a list like "3,7," (empty parts skipped). */
    private static List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<>();
        for (String part : text.split(",")) {
            try {
                if (!part.trim().isEmpty()) {
                    ids.add(Integer.parseInt(part.trim()));
                }
            } catch (NumberFormatException e) {
                throw new ApiError(4000, "参数错误" + text);
            }
        }
        return ids;
    }

    private static List<Integer> known(List<Integer> ids, List<Item> items, String msg) {
        for (int id : ids) {
            if (items.stream().noneMatch(item -> item.id == id)) {
                throw new ApiError(4000, msg);
            }
        }
        return ids;
    }

    private static String join(List<Integer> ids) {
        return ids.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    private static double number(Request r, String name) {
        try {
            return Double.parseDouble(r.get(name));
        } catch (NumberFormatException e) {
            throw new ApiError(4000, "参数错误" + name);
        }
    }

    private static long longNumber(Request r, String name) {
        try {
            return Long.parseLong(r.get(name));
        } catch (NumberFormatException e) {
            throw new ApiError(4000, "参数错误" + name);
        }
    }

    private static String plain(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}

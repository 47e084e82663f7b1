/*
 * Declares the driver app's server API as a Retrofit interface and builds one shared proxy for it.
 * create() sets up an OkHttp client whose interceptor reads the stored session token on each
 * request, a Gson converter taken from HttpManager, and an RxJava 1 call adapter, so nearly every
 * method returns an rx Observable that callers subscribe to. The proxy is built lazily by Holder
 * on the first OrderApi.getInstance() call, so DrApp must already be created, because the base URL
 * comes from its resources. Only the error-log upload returns a plain Call, which the caller
 * executes or enqueues.
 */
package com.fenvatia.cyzxsj.api;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.citylocation.bean.SelectLimitedCityBean;
import com.fenvatia.cyzxsj.login.bean.IsRegisBean;
import com.fenvatia.cyzxsj.login.bean.LoginBean;
import com.fenvatia.cyzxsj.main.bean.IsOnLineBean;
import com.fenvatia.cyzxsj.main.bean.NoticeBean;
import com.fenvatia.cyzxsj.main.bean.ZXRouteBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.CarBrandBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.EstimatePriceBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.LastServiceTypeBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.MainCyBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterTypeBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.ContactUsBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.EvaluationBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.LoginInfoBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.StatisticsBean;
import com.fenvatia.cyzxsj.main.frag.my.help.bean.HelpBean;
import com.fenvatia.cyzxsj.main.frag.my.set.appupdate.AppInfo;
import com.fenvatia.cyzxsj.main.frag.my.system.bean.SystemBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BalanceBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BankBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BillAllBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.CanTXAmountBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordDetailBean;
import com.fenvatia.cyzxsj.main.model.bean.ModelBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.ComplaintsListBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderCancelListBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsItemBean;
import com.fenvatia.cyzxsj.order.bean.OrderAmountBean;
import com.fenvatia.cyzxsj.order.bean.OrderAmountWithRuleBean;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.thridparty.ali.ThirdpartyPayBean;
import com.huage.http.HttpManager;
import com.huage.http.bean.Result;
import com.huage.utils.preference.PreferenceUtils;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The app's server calls. Every call is {@code POST <server_url>api/<method name>} with the
 * arguments as form fields named like the parameters; the reply is the {@link Result} envelope.
 * The session token from the login reply is kept under {@link #KEY_TOKEN} and sent as header
 * {@link #HEADER_TOKEN} on every call.
 */
public class ApiServices {

    /** Preference key of the session token the login returns (empty = no session). */
    public static final String KEY_TOKEN = "KEY_TOKEN";
    /**
     * Header name the interceptor in create() uses for the token; header() replaces any earlier
     * value under this name instead of adding a second one, and the request's other headers are
     * kept.
     */
    public static final String HEADER_TOKEN = "token";

    /**
     * Builds the proxy behind OrderApi.getInstance(): an OkHttp client that adds the token per
     * request, then Retrofit with the server URL, the RxJava 1 call adapter and HttpManager's
     * Gson, so replies are parsed into the Result types the methods declare. It runs once, from
     * Holder's initializer.
     */
    private static OrderApi create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every request, not once when the client is built, so a
                    // token saved after login, or cleared to empty, applies to the next call
                    // without rebuilding the proxy.
                    String token = PreferenceUtils.getInstance().getString(KEY_TOKEN);
                    // With an empty token the request goes out unchanged, so calls made with no
                    // stored session carry no token header; otherwise a copy of the request is
                    // built with the header added.
                    return chain.proceed(token.isEmpty() ? request
                            : request.newBuilder().header(HEADER_TOKEN, token).build());
                })
                .build();
        // Retrofit rejects a base URL that does not end in '/', and the relative paths "api/..."
        // resolve against it, so a server_url ending in .../app/ gives .../app/api/login; a
        // leading '/' in a path would drop the base URL's own path.
        return new Retrofit.Builder()
                .baseUrl(DrApp.getInstance().getString(R.string.server_url))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(HttpManager.getInstance().getGson()))
                .build()
                .create(OrderApi.class);
    }

    /**
     * Lazy holder: the JVM runs create() only when Holder is first touched, by getInstance(), and
     * class initialization runs once even under concurrent calls, so no lock is needed.
     */
    private static final class Holder {
        static final OrderApi INSTANCE = create();
    }

    public interface OrderApi {

        /**
         * Static interface method, so callers write OrderApi.getInstance(); the first call builds
         * the proxy through Holder.
         */
        static OrderApi getInstance() {
            return Holder.INSTANCE;
        }

        // ---- account ----

        /** phone: EncryptUtils.encryptHttp; password: EncryptUtils.getMD5. */
        @FormUrlEncoded
        @POST("api/login")
        Observable<Result<LoginBean>> login(@Field("phone") String phone, @Field("password") String password);

        /** phone: EncryptUtils.encrypt. */
        @FormUrlEncoded
        @POST("api/isRegister")
        Observable<Result<IsRegisBean>> isRegister(@Field("phone") String phone);

        @POST("api/isLogin")
        Observable<Result<Object>> isLogin();

        /** type 1 = login/register/reset password, 3 = change phone. */
        @FormUrlEncoded
        @POST("api/getLoginSms")
        Observable<Result<Object>> getLoginSms(@Field("phone") String phone, @Field("type") int type);

        /**
         * Sends phone, code and type exactly as given; nothing in this interface encrypts them, so
         * any encoding the server expects must be applied by the caller.
         */
        @FormUrlEncoded
        @POST("api/validation")
        Observable<Result<Object>> validation(@Field("phone") String phone, @Field("code") String code, @Field("type") int type);

        /**
         * phone and password go out exactly as passed; no hashing or encryption happens here.
         */
        @FormUrlEncoded
        @POST("api/driverRegister")
        Observable<Result<Object>> driverRegister(@Field("phone") String phone, @Field("password") String password);

        /**
         * password and confirmPassword are both sent; nothing here checks that they match.
         */
        @FormUrlEncoded
        @POST("api/resetPwd")
        Observable<Result<Object>> resetPwd(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                            @Field("password") String password, @Field("confirmPassword") String confirmPassword);

        /** phone: EncryptUtils.encrypt. */
        @FormUrlEncoded
        @POST("api/changePhone")
        Observable<Result<Object>> changePhone(@Field("phone") String phone, @Field("code") String code);

        /**
         * The old password is sent alongside the new one and its confirmation as three separate
         * fields, unchanged.
         */
        @FormUrlEncoded
        @POST("api/editPassword")
        Observable<Result<Object>> editPassword(@Field("oldPassword") String oldPassword, @Field("password") String password,
                                                @Field("confirmPassword") String confirmPassword);

        /** The driver's profile and car for the 我的 tab. */
        @POST("api/getDriverInfo")
        Observable<Result<LoginInfoBean>> getDriverInfo();

        /** The push client id of this device, so that the server can push to the driver. */
        @FormUrlEncoded
        @POST("api/bindPushId")
        Observable<Result<Object>> bindPushId(@Field("pushId") String pushId);

        /** The registration form (RegisterParams' fields). */
        @FormUrlEncoded
        @POST("api/submitRegister")
        Observable<Result<Object>> submitRegister(@Field("bigType") int bigType, @Field("taxiCompany") int taxiCompany,
                                                  @Field("smallType") int smallType, @Field("carBrand") int carBrand,
                                                  @Field("carModel") int carModel, @Field("certifyDateA") long certifyDateA,
                                                  @Field("getDriverLicenseDate") long getDriverLicenseDate,
                                                  @Field("carNo") String carNo, @Field("carColor") String carColor,
                                                  @Field("ownerName") String ownerName, @Field("driverLicense") String driverLicense,
                                                  @Field("drivingLicense") String drivingLicense,
                                                  @Field("peopleAndCarGroupPhoto") String peopleAndCarGroupPhoto,
                                                  @Field("driverName") String driverName, @Field("idCard") String idCard,
                                                  @Field("cityCode") String cityCode, @Field("driverType") String driverType);

        /** The service types a driver can register for, each with its sub-types. */
        @POST("api/getRegisterType")
        Observable<Result<List<RegisterTypeBean>>> getRegisterType();

        /** The cities a driver can register in. */
        @POST("api/getServiceCity")
        Observable<Result<List<SelectLimitedCityBean>>> getServiceCity();

        /** The car brands a driver can register, each with its models. */
        @POST("api/getCarBrand")
        Observable<Result<List<CarBrandBean>>> getCarBrand();

        /** The car colours a driver can register. */
        @POST("api/getCarColor")
        Observable<Result<List<String>>> getCarColor();

        /** The driver's figures from startTime (inclusive) to endTime (exclusive), epoch ms. */
        @FormUrlEncoded
        @POST("api/getStatistics")
        Observable<Result<StatisticsBean>> getStatistics(@Field("startTime") long startTime, @Field("endTime") long endTime);

        /** Order-taking self check: the driver's listening settings, and whether (fail 1) and why the server holds orders back. */
        @POST("api/orderDetection")
        Observable<Result<OrderDetectionBean>> orderDetection();

        /** The failed checks of the self check, one per line. */
        @FormUrlEncoded
        @POST("api/submitFailureData")
        Observable<Result<Object>> submitFailureData(@Field("content") String content);

        // ---- driver state ----

        @POST("api/isOnlineInMain")
        Observable<Result<IsOnLineBean>> isOnlineInMain();

        /**
         * serviceType is an int and goes out as decimal text, for example 2 becomes "2".
         */
        @FormUrlEncoded
        @POST("api/httpOnLine")
        Observable<Result<Object>> httpOnLine(@Field("serviceType") int serviceType);

        /**
         * Counterpart of httpOnLine, but it sends no service type.
         */
        @POST("api/httpOffLine")
        Observable<Result<Object>> httpOffLine();

        /**
         * Each number is sent in its Java toString form, so a float accuracy of 5 goes out as
         * "5.0" and the long time as plain digits; all seven are always present because they are
         * primitives.
         */
        @FormUrlEncoded
        @POST("api/updateLocation")
        Observable<Result<Object>> updateLocation(@Field("lat") double lat, @Field("lng") double lng,
                                                  @Field("locationType") int locationType, @Field("accuracy") float accuracy,
                                                  @Field("speed") float speed, @Field("bearing") float bearing, @Field("time") long time);

        /**
         * param is a String; when it is null Retrofit leaves that field out of the form instead of
         * sending an empty value.
         */
        @FormUrlEncoded
        @POST("api/getLastServiceType")
        Observable<Result<LastServiceTypeBean>> getLastServiceType(@Field("driverId") String driverId, @Field("type") int type,
                                                                   @Field("param") String param);

        @Multipart
        @POST("api/uploadAppErrorLog")
        Call<Result> uploadAppErrorLog(@Part MultipartBody.Part file);

        // ---- messages ----

        @FormUrlEncoded
        @POST("api/notice")
        Observable<Result<List<NoticeBean>>> notice(@Field("type") int type);

        /**
         * page is sent as given; this interface fixes neither the first page number nor a page
         * size.
         */
        @FormUrlEncoded
        @POST("api/sysMess")
        Observable<Result<List<SystemBean>>> sysMess(@Field("page") int page);

        /**
         * Same paging field as sysMess, but the items are parsed as MainCyBean instead of
         * SystemBean.
         */
        @FormUrlEncoded
        @POST("api/sysMessInMain")
        Observable<Result<List<MainCyBean>>> sysMessInMain(@Field("page") int page);

        /**
         * id is the message's int id, sent as decimal text.
         */
        @FormUrlEncoded
        @POST("api/messageRead")
        Observable<Result<Object>> messageRead(@Field("id") int id);

        @POST("api/getConcat")
        Observable<Result<ContactUsBean>> getConcat();

        /**
         * content is one form field and is URL-encoded, so line breaks and non-ASCII text arrive
         * intact.
         */
        @FormUrlEncoded
        @POST("api/commintAdvice")
        Observable<Result<Object>> commintAdvice(@Field("content") String content);

        /** The published version when it is newer than versionCode, else null data. */
        @FormUrlEncoded
        @POST("api/getAppVersion")
        Observable<Result<AppInfo>> getAppVersion(@Field("versionCode") int versionCode);

        /** listen_model "1" real-time, "2" booked; the booked window in epoch ms. */
        @POST("api/getListenModel")
        Observable<Result<ModelBean>> getListenModel();

        /**
         * listenModel is a String, unlike the int type fields elsewhere; the two window times are
         * always sent, even when the model does not use them, since primitive fields cannot be
         * left out.
         */
        @FormUrlEncoded
        @POST("api/setListenModel")
        Observable<Result<Object>> setListenModel(@Field("listen_model") String listenModel,
                                                  @Field("yy_start_time") long yyStartTime, @Field("yy_end_time") long yyEndTime);

        @POST("api/getHelpList")
        Observable<Result<List<HelpBean>>> getHelpList();

        /** The driver's ratings: average, stars, labels and the ten latest reviews. */
        @POST("api/getEvaluation")
        Observable<Result<EvaluationBean>> getEvaluation();

        // ---- orders ----

        @POST("api/getUnfinishOrder")
        Observable<Result<TakeOrderBean>> getUnfinishOrder();

        /** Takes an offered order (抢单); the reply is the order, now the driver's. */
        @FormUrlEncoded
        @POST("api/takeOrder")
        Observable<Result<TakeOrderBean>> takeOrder(@Field("id") int id, @Field("serviceType") int serviceType);

        /**
         * Both page and serviceType are always sent, being primitives; the reply is a list of
         * OrderBean.
         */
        @FormUrlEncoded
        @POST("api/getMyTrip")
        Observable<Result<List<OrderBean>>> getMyTrip(@Field("page") int page, @Field("serviceType") int serviceType);

        /**
         * orderId is a String here, while takeOrder and getOrderGoDetail take an int id; a null
         * orderId would leave the field out.
         */
        @FormUrlEncoded
        @POST("api/OrderDetail")
        Observable<Result<OrderDetailsItemBean>> OrderDetail(@Field("orderId") String orderId, @Field("serviceType") int serviceType);

        /**
         * multipleFlag may be null, in which case only id and serviceType are sent.
         */
        @FormUrlEncoded
        @POST("api/getOrderGoDetail")
        Observable<Result<TakeOrderBean>> getOrderGoDetail(@Field("id") int id, @Field("serviceType") int serviceType,
                                                           @Field("multipleFlag") String multipleFlag);

        /**
         * member is an int here but a String in complants; both reach the server as the same kind
         * of form text.
         */
        @FormUrlEncoded
        @POST("api/pleasePayMoney")
        Observable<Result<Object>> pleasePayMoney(@Field("member") int member, @Field("orderId") String orderId,
                                                  @Field("serviceType") int serviceType);

        /** payChannel 1 Alipay, 3 driver balance, 4 WeChat. */
        @FormUrlEncoded
        @POST("api/payOrder")
        Observable<Result<ThirdpartyPayBean>> payOrder(@Field("id") int id, @Field("serviceType") int serviceType,
                                                       @Field("payChannel") int payChannel, @Field("couponId") int couponId);

        @POST("api/getCancelReason")
        Observable<Result<OrderCancelListBean>> getCancelReason();

        /** reasonIds: "3,7," (may be empty). */
        @FormUrlEncoded
        @POST("api/cancleOrder")
        Observable<Result<Object>> cancleOrder(@Field("reasonIds") String reasonIds, @Field("orderId") String orderId);

        @FormUrlEncoded
        @POST("api/getComplaints")
        Observable<Result<ComplaintsListBean>> getComplaints(@Field("type") int type);

        /**
         * Every field except from is a String and is dropped when null, while from is always sent;
         * typeIds is one string, so several ids must be joined by the caller.
         */
        @FormUrlEncoded
        @POST("api/complants")
        Observable<Result<Object>> complants(@Field("member") String member, @Field("orderId") String orderId,
                                             @Field("no") String no, @Field("serviceType") String serviceType,
                                             @Field("typeIds") String typeIds, @Field("from") int from);

        // ---- order execution ----

        @FormUrlEncoded
        @POST("api/updateOrderStatus")
        Observable<Result<Object>> updateOrderStatus(@Field("orderId") int orderId, @Field("type") int type,
                                                     @Field("status") int status, @Field("poiName") String poiName,
                                                     @Field("address") String address, @Field("lat") double lat, @Field("lng") double lng);

        /** orderIds: "12,34" (may end with a comma). */
        @FormUrlEncoded
        @POST("api/updateOrderStatusByBatch")
        Observable<Result<Object>> updateOrderStatusByBatch(@Field("orderIds") String orderIds, @Field("type") int type,
                                                            @Field("status") int status, @Field("poiName") String poiName,
                                                            @Field("address") String address, @Field("lat") double lat, @Field("lng") double lng);

        /**
         * no is a String; the order is named by the int id plus serviceType, as in
         * getOrderGoDetail.
         */
        @FormUrlEncoded
        @POST("api/updateOrderStatus_orderStart")
        Observable<Result<Object>> updateOrderStatus_orderStart(@Field("id") int id, @Field("serviceType") int serviceType,
                                                                @Field("no") String no);

        /**
         * type is sent together with the new end point's title, address and coordinates; a null
         * title or address is left out of the form.
         */
        @FormUrlEncoded
        @POST("api/updateEndPoint")
        Observable<Result<Object>> updateEndPoint(@Field("id") int id, @Field("serviceType") int serviceType,
                                                  @Field("title") String title, @Field("address") String address,
                                                  @Field("lat") double lat, @Field("lng") double lng, @Field("type") int type);

        /** traceJson: Gson of List&lt;OrderTraceBean&gt;. */
        @FormUrlEncoded
        @POST("api/saveOrderLocation")
        Observable<Result<Object>> saveOrderLocation(@Field("id") int id, @Field("serviceType") int serviceType,
                                                     @Field("traceJson") String traceJson);

        /** waitTime: ms; distance: km. */
        @FormUrlEncoded
        @POST("api/getOrderTotalAmount")
        Observable<Result<OrderAmountBean>> getOrderTotalAmount(@Field("id") int id, @Field("serviceType") int serviceType,
                                                                @Field("waitTime") long waitTime, @Field("distance") double distance);

        /**
         * Takes the same four fields as getOrderTotalAmount, but the reply is parsed as
         * OrderAmountWithRuleBean.
         */
        @FormUrlEncoded
        @POST("api/getOrderTotalAmountLast")
        Observable<Result<OrderAmountWithRuleBean>> getOrderTotalAmountLast(@Field("id") int id, @Field("serviceType") int serviceType,
                                                                            @Field("waitTime") long waitTime, @Field("distance") double distance);

        /** payType -1 passenger pays, 2 driver pays. */
        @FormUrlEncoded
        @POST("api/updateOrderStatus_orderArrived")
        Observable<Result<Object>> updateOrderStatus_orderArrived(@Field("id") int id, @Field("serviceType") int serviceType,
                                                                  @Field("payType") int payType, @Field("distance") double distance,
                                                                  @Field("roadToll") double roadToll, @Field("remoteFee") double remoteFee,
                                                                  @Field("otherCharges") double otherCharges, @Field("taxiFee") double taxiFee);

        // ---- driver-made orders and routes ----

        /** duration: ms; distance: whole km. */
        @FormUrlEncoded
        @POST("api/estimatedAmount")
        Observable<Result<EstimatePriceBean>> estimatedAmount(@Field("bigType") int bigType, @Field("endAdCode") String endAdCode,
                                                              @Field("startAdCode") String startAdCode,
                                                              @Field("duration") String duration, @Field("distance") String distance);

        /** phone: EncryptUtils.encrypt; distance: whole km; duration: minutes. */
        @FormUrlEncoded
        @POST("api/createDjOrder")
        Observable<Result<Object>> createDjOrder(@Field("startTitle") String startTitle, @Field("startAddress") String startAddress,
                                                 @Field("startLat") String startLat, @Field("startLng") String startLng,
                                                 @Field("endTitle") String endTitle, @Field("endAddress") String endAddress,
                                                 @Field("endLat") String endLat, @Field("endLng") String endLng,
                                                 @Field("phone") String phone, @Field("distance") String distance,
                                                 @Field("duration") String duration, @Field("extra1") String extra1,
                                                 @Field("amount") double amount, @Field("extra2") String extra2,
                                                 @Field("extra3") String extra3, @Field("extra4") String extra4,
                                                 @Field("extra5") String extra5);

        /**
         * type is an int; the reply is a list of ZXRouteBean.
         */
        @FormUrlEncoded
        @POST("api/getZXRouteList")
        Observable<Result<List<ZXRouteBean>>> getZXRouteList(@Field("type") int type);

        // ---- wallet ----

        @POST("api/getBalance")
        Observable<Result<BalanceBean>> getBalance();

        /** type "1" all, "2" income, "3" expense; date: epoch ms of the month's first day. */
        @FormUrlEncoded
        @POST("api/billDetail")
        Observable<Result<BillAllBean>> billDetail(@Field("type") String type, @Field("date") String date);

        /**
         * state is a String and is omitted when null, so a null state sends page alone.
         */
        @FormUrlEncoded
        @POST("api/presentRecord")
        Observable<Result<List<PresentRecordBean>>> presentRecord(@Field("page") int page, @Field("state") String state);

        /**
         * recordId is an int, sent as decimal text.
         */
        @FormUrlEncoded
        @POST("api/recordDetail")
        Observable<Result<PresentRecordDetailBean>> recordDetail(@Field("recordId") int recordId);

        /**
         * The reply is parsed as one BankBean, not a List.
         */
        @POST("api/getBankList")
        Observable<Result<BankBean>> getBankList();

        /** name, card: EncryptUtils.encrypt; password: EncryptUtils.getMD5 of the login password. */
        @FormUrlEncoded
        @POST("api/tixian")
        Observable<Result<Object>> tixian(@Field("name") String name, @Field("card") String card, @Field("bankId") String bankId,
                                          @Field("branch") String branch, @Field("amount") String amount,
                                          @Field("password") String password);

        /**
         * type is a String here, while most other type fields in this interface are ints.
         */
        @FormUrlEncoded
        @POST("api/tixianjine")
        Observable<Result<CanTXAmountBean>> tixianjine(@Field("type") String type);
    }
}

/*
 * Runs the driver's main screen: a three-page pager with tabs, a notice marquee, going online and
 * offline, any unfinished order, and location upload. init builds the pages and listeners, then
 * asks the server for the online state and for an unfinished order. checkOnline, goOnline and
 * goOffline all end in onOnlineState or onOfflineState, which start or stop trace upload and a
 * repeating timer. Each timer tick checks GPS and requests location permission with code 1128, and
 * a grant starts one AMap fix. The fix is cached, may be recorded as a distance point for an order
 * in service, and is uploaded while DrApp's shared online flag is set. unBind releases everything
 * the other methods started.
 */
package com.fenvatia.cyzxsj.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.EmptyUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.huage.http.bean.Result;
import com.huage.ui.adapter.BaseFragmentPagerAdapter;
import com.huage.ui.listener.SingleClickListener;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.ui.view.BaseView;
import com.huage.ui.widget.marqueen.MarqueeFactory;
import com.huage.ui.widget.marqueen.listener.OnItemClickListener;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.permission.PermissionHelper;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityMainBinding;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntity;
import com.fenvatia.cyzxsj.login.LoginActivity;
import com.fenvatia.cyzxsj.main.adapter.NoticeMarqueeFactory;
import com.fenvatia.cyzxsj.main.bean.IsOnLineBean;
import com.fenvatia.cyzxsj.main.bean.NoticeBean;
import com.fenvatia.cyzxsj.main.frag.cygo.MainCyFragment;
import com.fenvatia.cyzxsj.main.frag.my.MainMyFragment;
import com.fenvatia.cyzxsj.main.frag.order.MainOrderFragment;
import com.fenvatia.cyzxsj.main.mode.ZXModeActivity;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.order.finish.FinishOrderActivity;
import com.fenvatia.cyzxsj.order.zx.ZXOrderActivity;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.amaplocation.MapUtils;
import com.fenvatia.cyzxsj.thridparty.amaplocation.TraceManager;
import com.fenvatia.cyzxsj.thridparty.amaplocation.location.LocationService;
import com.fenvatia.cyzxsj.thridparty.push.PushHelper;
import com.fenvatia.cyzxsj.thridparty.speech.TtsController;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 主页：Tab页、上下线、公告、进行中的订单及定位上传
 */
public class MainPresenter extends BaseViewModel<ActivityMainBinding, MainActivityView> {
    /**
     * Pager pages in display order (my, cy, order); titles holds the matching tab text at the same
     * index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * tab title
     */
    private List<String> titles = new ArrayList<>();
    /**
     * 定时器，定时上传位置
     */
    private Subscription timerSubscription;
    /**
     * gps提示
     */
    private MaterialDialog gpsDialog;
    /**
     * 轨迹上传
     */
    private TraceManager traceManager;

    /**
     * The three pages are also kept as fields so lifecycle calls can reach them directly; they
     * stay null until initViewPager runs.
     */
    private MainMyFragment myFragment;
    private MainCyFragment cyFragment;
    private MainOrderFragment orderFragment;
    /**
     * 当前正在进行的订单
     */
    private TakeOrderBean currentOrder;
    /**
     * Created on the first unfinished order and reused after that, so repeated checks show one
     * dialog instead of stacking new ones.
     */
    private MaterialDialog takeOrderDialog;
    /**
     * 是否一直保持屏幕亮度
     */
    private boolean keepScreenOn;

    /**
     * Only hands the binding and view to the base class; all setup is done in init.
     */
    public MainPresenter(ActivityMainBinding binding, MainActivityView view) {
        super(binding, view);
    }

    /**
     * Forwards the new intent to each page that has been created; the null checks cover a call
     * that arrives before initViewPager.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (myFragment != null)
            myFragment.onNewIntent(intent);
        if (cyFragment != null)
            cyFragment.onNewIntent(intent);
        if (orderFragment != null)
            orderFragment.onNewIntent(intent);
    }

    /**
     * Re-syncs the online state and any unfinished order every time the activity comes back; an
     * already-online driver also gets a location request with code 1128, which leads to one fix
     * and upload.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        checkOnline();
        loadUnfinishedOrder(0);//检查是否有正在进行的订单
        if (DrApp.isOnline()) {
            requestLocationPermission();
        }
    }

    /**
     * Undoes what init and onOnlineState started: the Messenger registrations, the location alarm,
     * trace upload and the timer, then the pages' view links and TTS. currentOrder is cleared so
     * no stale order can be opened.
     */
    @Override
    public void unBind() {
        super.unBind();
        Messenger.getDefault().unregister(getmView().getmActivity());
        new LocationService().stopLocationAlarmAndService(getmView().getmActivity());
        stopTrace();
        stopTimer();
        //通知子View解除绑定
        if (cyFragment != null)
            cyFragment.unBindMainView();
        if (myFragment != null)
            myFragment.unBindMainView();
        if (orderFragment != null)
            orderFragment.unBindMainView();
        TtsController.getInstance().destroy();
        currentOrder = null;
    }

    /**
     * initViewPager must run before initTabs, because setupWithViewPager takes its titles from the
     * adapter set there. checkLocationPermission uses request code 1112, whose denial path
     * finishes the activity.
     */
    @Override
    protected void init() {
        initViewPager();//预加载
        initTabs();
        bindEvents();
        loadNotices();
        checkOnline();
        loadUnfinishedOrder(0);
        PushHelper.getInstance().setPushId();
        new LocationService().locationAlarm(getmView().getmActivity());
        checkLocationPermission();
        // The stored preference defaults to false, and setKeepScreenOn is only called when it is
        // true; the field remembers the value so onKeepScreenOnChanged can compare later messages
        // against it.
        keepScreenOn = PreferenceUtils.getInstance().getBoolean("SCREEN_LIGHT", false);
        if (keepScreenOn)
            setKeepScreenOn(keepScreenOn, getmView().getmActivity(), true);
    }

    /**
     * Three pages give an offscreen limit of 3 - 1 = 2, so from any page the other two stay alive.
     * Item 1 opens the pager on the middle page, 城际专线.
     */
    private void initViewPager() {
        fragments.add(myFragment = new MainMyFragment());
        fragments.add(cyFragment = new MainCyFragment());
        fragments.add(orderFragment = new MainOrderFragment());

        titles.add("我的");
        titles.add("城际专线");
        titles.add("订单");

        getmBinding().viewPager.setOffscreenPageLimit(fragments.size() - 1);//预加载所有的Fragment

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(
                getmView().getmActivity().getSupportFragmentManager(), fragments, titles);

        getmBinding().viewPager.setAdapter(adapter);
        getmBinding().viewPager.setCurrentItem(1);
    }

    private void initTabs() {
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());
        getmBinding().tabLayout.addTab(getmBinding().tabLayout.newTab());

        //会根据ViewPager的Adapter自适应Tab的标题
        getmBinding().tabLayout.setupWithViewPager(getmBinding().viewPager);
    }

    /**
     * Messenger registrations are keyed on the activity and released in unBind. Message 1212
     * finishes the activity, and message 1214 carries a Boolean for the screen setting.
     */
    private void bindEvents() {
        //收到该消息时关闭页面
        Messenger.getDefault().register(getmView().getmActivity(), 1212, () -> getmView().getmActivity().finish());
        Messenger.getDefault().register(getmView().getmActivity(), 1214, Boolean.class, this::onKeepScreenOnChanged);
        getmBinding().closeNoticeView.setOnClickListener(this::closeNotices);
        getmBinding().zxModeView.setOnClickListener(this::openZxMode);
        getmBinding().goOnlineButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                goOnline();
            }
        });
        getmBinding().goOfflineButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                goOffline();
            }
        });
    }

    /**
     * Applies a new value only when it differs from the current one. Example: the field is true
     * and true arrives, so nothing happens; then false arrives, setKeepScreenOn(false, ...) runs
     * and the field becomes false.
     */
    private void onKeepScreenOnChanged(Boolean aBoolean) {
        LogUtil.i("mKeepScreenOn:" + keepScreenOn + " aBoolean:" + aBoolean);
        if (keepScreenOn != aBoolean) {
            setKeepScreenOn(aBoolean, getmView().getmActivity(), true);
            keepScreenOn = aBoolean;
        }
    }

    /**
     * 关闭公告
     */
    private void closeNotices(View v) {
        getmBinding().marqueeView.stopFlipping();
        getmBinding().noticeContainer.setVisibility(View.GONE);
    }

    /**
     * 进入专线模式
     */
    private void openZxMode(View v) {
        ZXModeActivity.start(getmView().getmActivity());
    }


    /**
     * 加载公告
     */
    private void loadNotices() {
        // Fetches notices with argument 1 and passes the data straight to showNotices, which also
        // handles an empty or null list.
        add(ApiServices.OrderApi.getInstance().notice(1),
                new ResultSubscriber<Result<List<NoticeBean>>, MainActivityView>(getmView(), false) {
                    @Override
                    protected void onSuccess(Result<List<NoticeBean>> resp) {
                        LogUtil.i(resp.toString());
                        showNotices(resp.getData());
                    }
                });
    }

    /**
     * 显示公告
     */
    private void showNotices(List<NoticeBean> list) {
        // A non-empty list makes the container visible, and only entries with read_flag 0 go into
        // the marquee. Example: three notices flagged 0, 1 and 0 give a marquee of two items.
        if (EmptyUtils.isNotEmpty(list)) {
            LogUtil.i(list.toString());
            if (getmBinding().noticeContainer.getVisibility() != View.VISIBLE)
                getmBinding().noticeContainer.setVisibility(View.VISIBLE);
            List<NoticeBean> datas = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                NoticeBean bean = list.get(i);
                if (bean.getRead_flag() == 0)//不显示已读的公告
                    datas.add(bean);
            }
            MarqueeFactory<LinearLayout, NoticeBean> factory = new NoticeMarqueeFactory(getmView().getmActivity());
            //填充数据
            factory.setData(datas);
            getmBinding().marqueeView.setMarqueeFactory(factory);
            getmBinding().marqueeView.startFlipping();

            // A tapped notice opens its url in WebViewActivity with its title as the page title; a
            // notice with an empty url does nothing.
            getmBinding().marqueeView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClickListener(View v, Object o, int size) {
                    NoticeBean bean = (NoticeBean) o;
                    LogUtil.d("url :" + bean.getUrl());
                    if (!TextUtils.isEmpty(bean.getUrl()))
                        WebViewActivity
                                .loadUrl(getmView().getmActivity(), bean.getUrl(), bean.getTitle());
                }
            });
        } else {
            // An empty or null list stops the marquee if it is running and hides the whole
            // container.
            if (getmBinding().marqueeView.isFlipping())
                getmBinding().marqueeView.stopFlipping();
            getmBinding().noticeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 检测是否上线
     */
    public void checkOnline() {
        // Any bigType other than -1 counts as online and -1 counts as offline; when the response
        // has no data, neither the UI nor DrApp is changed.
        add(ApiServices.OrderApi.getInstance().isOnlineInMain(), new ResultSubscriber<Result<IsOnLineBean>, BaseView>(false) {
            @Override
            protected void onSuccess(Result<IsOnLineBean> resp) {
                LogUtil.i(resp.toString());
                if (EmptyUtils.isNotEmpty(resp.getData())) {
                    if (resp.getData().getBigType() != -1) {
                        DrApp.setIsOnline(true);
                        onOnlineState();
                    } else {
                        DrApp.setIsOnline(false);
                        onOfflineState();
                    }
                }
            }

            @Override
            protected void onError(int code, String errorMsg, String detailMsg) {
                super.onError(code, errorMsg, detailMsg);
                // Error 5002 is treated the same as the offline answer, and any other error code
                // only shows detailMsg as a tip.
                if (code == 5002) {//用户未上线
                    onOfflineState();
                    DrApp.setIsOnline(false);
                } else {
                    getmView().showTip(detailMsg);
                }
            }

            @Override
            public boolean isShowTip() {
                return false;
            }
        });
    }

    /**
     * 上线
     */
    private void goOnline() {
        // Sends the service type stored under KEY_SERVICE_TYPE. On success it sets DrApp's online
        // flag, speaks a prompt and switches the UI, which starts trace upload and the timer.
        add(ApiServices.OrderApi.getInstance()
                        .httpOnLine(PreferenceUtils.getInstance().getInt("KEY_SERVICE_TYPE")),
                new ResultSubscriber<Result, BaseView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result responeBaseBean) {
                        LogUtil.i("goLine:" + responeBaseBean.toString());
                        DrApp.setIsOnline(true);
                        TtsController.getInstance().startSpeaking("开始接单");
                        onOnlineState();
                    }
                },
                true
        );

    }

    /**
     * 下线
     */
    private void goOffline() {
        // Mirrors goOnline: on success it clears the online flag, speaks, and switches to the
        // offline UI, which stops trace upload and the timer.
        add(ApiServices.OrderApi.getInstance()
                        .httpOffLine(),
                new ResultSubscriber<Result, BaseView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result responeBaseBean) {
                        LogUtil.i("djOffline:" + responeBaseBean.toString());
                        DrApp.setIsOnline(false);
                        TtsController.getInstance().startSpeaking("停止接单");
                        onOfflineState();
                    }

                    @Override
                    protected void onError(int code, String errorMsg, String detailMsg) {
                        super.onError(code, errorMsg, detailMsg);
                        // For error 7005 the server's detail text is both shown and spoken; other
                        // codes are left to the base onError.
                        if (code == 7005) {
                            getmView().showTip(detailMsg);
                            TtsController.getInstance().startSpeaking(detailMsg);
                        }
                    }
                }, true
        );
    }

    /**
     * 上线状态下界面ui
     */
    private void onOnlineState() {
        // The linear interpolator keeps the rotation at a constant speed. The go-online button is
        // disabled while listening, so the only way back is the offline button. checkOnline can
        // call this again on each restart; startTrace and startTimer both handle a repeat call.
        getmBinding().listeningView.setVisibility(View.VISIBLE);
        getmBinding().goOfflineButton.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(getmView().getmActivity(), R.anim.anim_rotate);
        animation.setInterpolator(new LinearInterpolator());
        getmBinding().listeningView.setAnimation(animation);
        getmBinding().listeningView.startAnimation(animation);
        getmBinding().goOnlineButton.setEnabled(false);
        getmBinding().goOnlineButton.setText("听单中");
        startTrace();
        startTimer();
    }

    /**
     * 下线状态下界面ui
     */
    private void onOfflineState() {
        // INVISIBLE rather than GONE keeps the listening view and the offline button in the
        // layout, so the rest of the screen does not move.
        getmBinding().listeningView.setVisibility(View.INVISIBLE);
        getmBinding().listeningView.clearAnimation();
        getmBinding().goOfflineButton.setVisibility(View.INVISIBLE);
        getmBinding().goOnlineButton.setEnabled(true);
        getmBinding().goOnlineButton.setText("出车");
        stopTrace();
        stopTimer();
    }

    /**
     * 开启实时坐标点上传
     */
    private void startTrace() {
        // One TraceManager is created lazily and reused across online and offline cycles;
        // stopTrace does nothing if it was never created.
        if (traceManager == null)
            traceManager = new TraceManager();
        traceManager.startTrace();
    }

    private void stopTrace() {
        if (traceManager != null) {
            traceManager.stopUpdateTrace();
        }
    }

    /**
     * 定时器。定时上传坐标点
     */
    private void startTimer() {
        // The old timer is cancelled first. checkOnline() runs on every restart and can call
        // onOnlineState() again, and without this a second interval would also tick.
        unsubscribeSubscription(timerSubscription);
        // interval(1, 5, SECONDS) first fires 1 s after subscribing and then every 5 s (at 1 s, 6
        // s, 11 s, and so on). Ticks are observed on the main thread because onTimerTick may show
        // the GPS dialog.
        timerSubscription = Observable
                .interval(1, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick);

        addSubscription(timerSubscription);
    }

    /**
     * Each tick calls checkGps and requests permission with code 1128. While online, this makes
     * the GPS dialog reappear until GPS is on, and each grant leads to a new fix and upload.
     */
    private void onTimerTick(Long tick) {
        requestLocationPermission();
    }

    private void stopTimer() {
        unsubscribeSubscription(timerSubscription);
    }

    /**
     * 打开当前进行中的订单
     */
    private void openCurrentOrder() {
        // Expects currentOrder to be set. Service type 6 always opens ZXOrderActivity. Any other
        // order opens FinishOrderActivity at status 4 and CommonOrderActivity otherwise, and
        // status 3 first turns off the distance flag that loadUnfinishedOrder had turned on.
        if (currentOrder.getServiceType() == 6) {
            ZXOrderActivity.start(getmView().getmActivity(), currentOrder);
        } else {
            if (currentOrder.getStatus() == 3) {
                DrApp.setNeedCalDistanceInService(false);
            }
            if (currentOrder.getStatus() == 4) {
                FinishOrderActivity.start(getmView().getmActivity(), currentOrder);
            } else {
                CommonOrderActivity.start(getmView().getmActivity(), currentOrder);
            }
        }
    }

    /**
     * 处理推送消息：11 新订单（播报并打开），8 订单状态变化（直接打开）
     */
    void handleMsgType(int msgType) {
        // Any other message type is ignored; the type is passed through so the response handler
        // can decide whether to open the order at once.
        if (msgType == 11 || msgType == 8)
            loadUnfinishedOrder(msgType);
    }

    /**
     * 检查是否有正在进行的订单
     */
    void loadUnfinishedOrder(final int type) {
        // type 0, from init and onRestart, only shows the dialog. Types 11 and 8 also open the
        // order. A need-login response sends the driver to the login screen.
        add(ApiServices.OrderApi.getInstance().getUnfinishOrder(), new ResultSubscriber<Result<TakeOrderBean>, BaseView>() {

            @Override
            protected void onNeedLogin() {
                super.onNeedLogin();
                LoginActivity.startLogin(getmView().getmActivity());
            }

            @Override
            protected void onSuccess(Result<TakeOrderBean> resp) {
                currentOrder = resp.getData();
                if (currentOrder != null) {
                    LogUtil.i(currentOrder.toString());
                    // Orders other than service type 6 are saved locally and registered in DrApp.
                    // This is what the location listener later looks up through
                    // getByOrderIdAndType, and status 3 enables distance recording for that
                    // lookup.
                    if (currentOrder.getServiceType() != 6) {
                        currentOrder.insertOrReplace();
                        DrApp.setCurrentOrderId(currentOrder.getId(), currentOrder.getServiceType());//更新当前订单id

                        if (currentOrder.getStatus() == 3)
                            DrApp.setNeedCalDistanceInService(true);
                    }

                    // The dialog cannot be dismissed by touch or back, so only its button closes
                    // it, and that button then opens the current order.
                    if (takeOrderDialog == null) {
                        takeOrderDialog = new MaterialDialog(getmView().getmActivity());
                        takeOrderDialog.setCanceledOnTouchOutside(false);
                        takeOrderDialog.setCancelable(false);
                        takeOrderDialog.isTitleShow(false).btnNum(1).content("有进行中的订单").btnText("现在出发");
                        takeOrderDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                if (takeOrderDialog != null && takeOrderDialog.isShowing()) {
                                    takeOrderDialog.dismiss();
                                }
                                openCurrentOrder();
                            }
                        });
                    }

                    if (takeOrderDialog != null && !takeOrderDialog.isShowing())
                        takeOrderDialog.show();

                    // Type 11 speaks an announcement before opening the order, while type 8 opens
                    // it silently.
                    if (type == 11) {
                        TtsController.getInstance().startSpeaking("您有新的订单");
                        openCurrentOrder();//直接打开订单
                    } else if (type == 8) {
                        openCurrentOrder();
                    }
                } else {
                    // With no unfinished order, the dialog is closed, DrApp's order id and type
                    // are reset to 0, distance recording stops and all stored orders are deleted,
                    // so the listener's lookup finds nothing.
                    if (takeOrderDialog != null && takeOrderDialog.isShowing())
                        takeOrderDialog.dismiss();
                    DrApp.setCurrentOrderId(0, 0);
                    DrApp.setNeedCalDistanceInService(false);
                    TakeOrderBean.deleteAll();
                }
            }
        });
    }

    /**
     * 申请定位权限
     */
    private void checkLocationPermission() {
        // Checks GPS before asking for fine location. Request code 1112 routes a denial to
        // onLocationDeniedCancel, which finishes the activity.
        checkGps();
        PermissionHelper.requestPermissions(getmView().getmActivity(), ResUtils.getString(R.string.permission_request_location), android.R.string.ok, R.string.cancel, 1112, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Same as checkLocationPermission but with request code 1128, which routes a grant or denial
     * to the 1128 branches below.
     */
    private void requestLocationPermission() {
        checkGps();
        PermissionHelper.requestPermissions(getmView().getmActivity(), ResUtils.getString(R.string.permission_request_location), android.R.string.ok, R.string.cancel, 1128, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Hands the system's permission result to PermissionHelper together with the activity.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    /**
     * For either known code, the never-ask-again check offers settings or cancel, and cancel
     * finishes the activity through the given callback; any other code is ignored.
     */
    void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 1112) {
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    ResUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel,
                    this::onLocationDeniedCancel,
                    deniedPermissions);
        } else if (requestCode == 1128) {
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    ResUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel,
                    this::onGpsDeniedCancel,
                    deniedPermissions);
        }
    }

    private void onLocationDeniedCancel(DialogInterface dialogInterface, int i) {
        getmView().getmActivity().finish();
    }

    private void onGpsDeniedCancel(DialogInterface dialogInterface, int i) {
        getmView().getmActivity().finish();
    }

    /**
     * Both request codes start one AMap fix with no extra options, delivered to locationListener;
     * other codes start nothing.
     */
    public void onPermissionsGranted(int requestCode, List<String> grantedPermissions) {
        LogUtil.i(grantedPermissions.get(0));
        if (requestCode == 1112)
            MapUtils.startSingleLocation(null, locationListener);
        else if (requestCode == 1128)
            MapUtils.startSingleLocation(null, locationListener);
    }

    /**
     * Error code 0 marks a successful fix, which is cached in LocationCache before any filtering.
     * A failed fix is only reported as a tip.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                LogUtil.i("accuracy=" + location.getAccuracy() + location);
            }
            if (location != null && location.getErrorCode() == 0) {
                LocationCache.getmIntance().setmLocation(location);
                // && binds tighter than ||, so the test reads GPS, or WIFI/CELL with accuracy
                // under 200 m, and the distance flag must also be on. Example: a CELL fix at 350 m
                // is not recorded, but a GPS fix at 350 m is.
                if ((location.getLocationType() == AMapLocation.LOCATION_TYPE_GPS
                        || (location.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI
                        || location.getLocationType() == AMapLocation.LOCATION_TYPE_CELL) && location.getAccuracy() < 200)
                        && DrApp.isNeedCalDistanceInService()) {
                    // The order is read back from local storage by DrApp's current id and type,
                    // and a point with latitude, longitude and fix time is stored only while that
                    // order has status 3.
                    TakeOrderBean currOrder = TakeOrderBean.getByOrderIdAndType(DrApp.getCurrentOrderId(),
                            DrApp.getCurrentOrderBigType());
                    if (currOrder != null) {
                        if (currOrder.getStatus() == 3) {//服务中
                            LogUtil.i(currOrder.toString());
                            DistanceTimeEntity.insert(currOrder, location.getLatitude(), location.getLongitude(), location.getTime());
                        }
                    }
                }
                // Every successful fix of an online driver is uploaded, whatever its type or
                // accuracy. Only the distance recording above is filtered.
                if (DrApp.isOnline())
                    uploadLocation(location);

            } else {
                // A null location is ignored; a non-null failed fix shows its error code and info.
                if (location != null)
                    getmView().showTip("定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    };

    /**
     * 坐标点上传
     */
    private void uploadLocation(AMapLocation location) {
        // Sends latitude, longitude, location type, accuracy, speed, bearing and fix time. A
        // success needs no action, and a need-login response opens the login screen.
        add(ApiServices.OrderApi.getInstance().updateLocation(location.getLatitude(), location.getLongitude(),
                location.getLocationType(), location.getAccuracy(), location.getSpeed(),
                location.getBearing(), location.getTime()), new ResultSubscriber<Result, BaseView>() {

            @Override
            protected void onNeedLogin() {
                super.onNeedLogin();
                LoginActivity.startLogin(getmView().getmActivity());
            }

            @Override
            protected void onSuccess(Result resp) {

            }
        });
    }

    /**
     * 检查GPS是否打开
     */
    private void checkGps() {
        // When GPS is off, the dialog is built once, cannot be cancelled, and has one button that
        // opens settings; when GPS is on, any open dialog is dismissed. Repeated checks reuse the
        // same dialog.
        final boolean isGpsEnable = MapUtils.isGPSOpen(getmView().getmActivity());
        LogUtil.i("isGpsEnable:" + isGpsEnable);
        if (!isGpsEnable) {
            if (gpsDialog == null) {
                gpsDialog = new MaterialDialog(getmView().getmActivity());
                gpsDialog.btnNum(1).btnText("去打开").setOnBtnClickL(this::openLocationSettings);
                gpsDialog.setCanceledOnTouchOutside(false);
                gpsDialog.setCancelable(false);
                gpsDialog.isTitleShow(false).content("您的手机未打开GPS，请打开").contentGravity(Gravity.CENTER);
            }

            if (gpsDialog != null && !gpsDialog.isShowing())
                gpsDialog.show();
        } else {
            dismissGpsDialog();
        }
    }

    /**
     * 主动打开定位设置
     */
    private void openLocationSettings() {
        // Opens the system location settings with request code 1110 and closes the dialog; if GPS
        // is still off, the next checkGps shows the dialog again.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        getmView().getmActivity().startActivityForResult(intent, 1110);
        dismissGpsDialog();
    }

    private void dismissGpsDialog() {
        if (gpsDialog != null && gpsDialog.isShowing())
            gpsDialog.dismiss();
    }

    /**
     * Maps hasTask directly to the group's visibility.
     */
    void showModeLayout(boolean hasTask) {
        setGroupVisible(hasTask);
    }

    /**
     * Maps isOnForeground directly to the visibility of the 专线模式 entry.
     */
    void showListenerMode(boolean isOnForeground) {
        setCyBlockVisible(isOnForeground);
    }

    /**
     * 设置Group的显示
     */
    void setGroupVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden group takes no layout space.
        if (visible)
            getmBinding().group.setVisibility(View.VISIBLE);
        else
            getmBinding().group.setVisibility(View.GONE);
    }

    /**
     * 设置专线模式入口的显示
     */
    void setCyBlockVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden entry takes no layout space.
        if (visible)
            getmBinding().zxModeView.setVisibility(View.VISIBLE);
        else
            getmBinding().zxModeView.setVisibility(View.GONE);
    }
}

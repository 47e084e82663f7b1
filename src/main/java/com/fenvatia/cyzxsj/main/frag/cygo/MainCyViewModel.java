/*
 * Runs the driver's home tab. It fetches the driver's last service type, saves that type's type
 * and id in preferences, and shows one of four stub layouts depending on whether the driver
 * license info is absent, not passed, in review or passed. Stubs are inflated only when first
 * needed; the inflate listeners set in init store each binding, and every later fetch only toggles
 * the visibility of bindings that already exist. In the passed state the list stub sets up an
 * XRecyclerView with a statistics header, fills it with the orders carried in the fetched bean,
 * and then pages in system messages. Messenger token 1211, onNewIntent, pull-to-refresh and the
 * refresh command all restart from the service-type fetch.
 */
package com.fenvatia.cyzxsj.main.frag.cygo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.blankj.utilcode.util.EmptyUtils;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.huage.utils.TimeUtils;
import com.huage.utils.preference.PreferenceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.utils.NumberFormatUtils;
import com.fenvatia.cyzxsj.databinding.FragMainCyBinding;
import com.fenvatia.cyzxsj.databinding.LayoutTypeDjBinding;
import com.fenvatia.cyzxsj.databinding.VsMainRegisterInReviewBinding;
import com.fenvatia.cyzxsj.databinding.VsMainRegisterNotPassBinding;
import com.fenvatia.cyzxsj.databinding.MainOrderListBinding;
import com.fenvatia.cyzxsj.databinding.MainUnregisteredBinding;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.AppointmentItemOrderBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.AppointmentOrderBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.DriverLicenseInfoBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.LastServiceTypeBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.MainCyBean;
import com.fenvatia.cyzxsj.main.frag.cygo.createorder.CreateDjOrderActivity;
import com.fenvatia.cyzxsj.main.frag.cygo.register.type.RegisterTypeActivity;
import com.fenvatia.cyzxsj.main.frag.my.assessment.AssessmentActivity;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bill.BillActivity;
import com.fenvatia.cyzxsj.main.frag.order.details.OrderDetailsActivity;
import com.fenvatia.cyzxsj.order.zx.createorder.CreateZxOrderActivity;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * 描述 : 预约单
 * <p>
 * 根据司机证件的审核状态加载并切换不同的 {@link ViewStub}，审核通过后展示预约单与系统消息列表
 */
public class MainCyViewModel extends BaseViewModel<FragMainCyBinding, MainCyView> {

    /**
     * Data
     */
    private MainUnregisteredBinding commonStubBinding;
    /**
     * Set only when the registered stub inflates; every list method checks it for null because the
     * driver may never reach the passed state.
     */
    private MainOrderListBinding listBinding;
    /**
     * Binding of the in-review stub, filled by onInReviewStubInflated.
     */
    private VsMainRegisterInReviewBinding driverLicenseStubBinding;
    /**
     * Binding of the not-passed stub, filled by onNotPassStubInflated.
     */
    private VsMainRegisterNotPassBinding driverLicenseBinding;
    /**
     * 订单类型
     */
    private LastServiceTypeBean lastServiceTypeBean;
    /**
     * Header view built once by showTypeLayout and added to the recycler; later calls only update
     * its texts and visibility.
     */
    private LayoutTypeDjBinding typeHeaderBinding;

    /**
     * Created once in initRecyclerView; a non-null value is what stops that setup from running
     * twice.
     */
    private MainCyFragmentAdapter listAdapter;

    /**
     * States
     */
    // 內容排序方式
    private boolean isSortEnabled = false;
    /**
     * Reset to 0 in resetPaging and raised by one on each load-more.
     */
    private int orderPageCount;
    /**
     * Counts load-more steps since the last reset. While it is 1 or more, showList appends instead
     * of replacing, and handleListResult skips the immediate message fetch.
     */
    private int orderLoadMoreCount;
    /**
     * Page number passed to sysMessInMain. It is zeroed on reset, raised on load-more, and lowered
     * again when a page comes back empty, so the next load-more asks for the same page. It can go
     * down to -1 after a first page of orders; see handleListResult.
     */
    private int sysMessagePageCount;
    /**
     * False after each reset. The first non-empty result while both load counters are below 1
     * replaces the adapter data and sets this flag; later results are appended.
     */
    private boolean hasLoadedList;
    /**
     * Chooses which branch handleListResult takes when sorting is off.
     */
    private boolean isFirstPage = true;

    /**
     * Commands
     */
    public ReplyCommand createOrderCommand;
    /**
     * Bound to reloadPage, which shows the loading state and starts the fetch again.
     */
    public ReplyCommand refreshCommand;


    /**
     * The commands are built here so layouts that get this view model through setViewModel can
     * call them.
     */
    public MainCyViewModel(FragMainCyBinding binding, MainCyView view) {
        super(binding, view);

        // Opens the register-type screen, not an order screen.
        createOrderCommand = new ReplyCommand(this::openRegisterType);
        refreshCommand = new ReplyCommand(this::reloadPage);
    }

    @Override
    protected void init() {
        // The listeners must be attached before any stub inflates; otherwise the binding fields
        // would never be filled.
        bindInflateListeners();

        // The fragment is the registration key, and unBind unregisters with that same fragment.
        Messenger.getDefault().register(getmView()
                .getmFragment(), 1211, this::onMessageReceived);
    }

    /**
     * 收到刷新消息
     */
    private void onMessageReceived() {
        // Any message on token 1211 re-runs the whole flow from the service-type fetch.
        loadLastServiceType();
    }

    /**
     * 第一次加载
     */
    public void onFirstLoad() {
        // Shows content state 0 before the request; the fetch later switches it to 1 on success or
        // 2 on failure.
        getmView().showContent(0);
        loadLastServiceType();
    }

    /**
     * The view argument is ignored; this only restarts the fetch.
     */
    public void errorRefresh(View v) {
        loadLastServiceType();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Runs after the superclass handles the intent, so a re-delivered intent also refreshes
        // the panels.
        loadLastServiceType();

    }

    // 动态加载数据相关
    private void bindInflateListeners() {
        // Each stub's listener stores the binding of the inflated view. ViewStub calls this
        // listener during inflate(), so the field is already set when the inflate call returns.
        getmBinding()
                .registeredStub
                .setOnInflateListener(this::onListStubInflated);
        getmBinding()
                .unregisterStub
                .setOnInflateListener(this::onUnregisteredStubInflated);
        getmBinding()
                .registerInReviewStub
                .setOnInflateListener(this::onInReviewStubInflated);
        getmBinding()
                .registerNotPassStub
                .setOnInflateListener(this::onNotPassStubInflated);
    }

    // 从{@link #inflateListStub()}  注册成功&订单列表
    private void onListStubInflated(ViewStub stub, View view) {
        // The inflated layout is a data-binding layout, so bind() returns its generated binding.
        listBinding = DataBindingUtil
                .bind(view);

        // Must come after listBinding is assigned, because initRecyclerView returns early while it
        // is null.
        initRecyclerView();
    }

    private void onUnregisteredStubInflated(ViewStub stub, View view) {
        commonStubBinding = DataBindingUtil
                .bind(view);
        // Lets the layout's expressions and commands call back into this view model.
        commonStubBinding.setViewModel(this);
    }

    private void onInReviewStubInflated(ViewStub stub, View view) {
        driverLicenseStubBinding = DataBindingUtil
                .bind(view);
        driverLicenseStubBinding.setViewModel(this);
    }

    private void onNotPassStubInflated(ViewStub stub, View view) {
        driverLicenseBinding = DataBindingUtil
                .bind(view);
        driverLicenseBinding.setViewModel(this);

        // Only filled here on the first inflation. Later visits to the not-passed state set the
        // same bean and submission time in updateByServiceType's else branch.
        if (lastServiceTypeBean != null) {
            driverLicenseBinding.setDriverlicenseBean(lastServiceTypeBean.getDriverLicenseInfoBean());
            driverLicenseBinding
                    .tvReason
                    .setText("申请提交时间 :" + TimeUtils.getStrTimes(lastServiceTypeBean
                            .getDriverLicenseInfoBean()
                            .getCreateTime()));
        }
    }

    /**
     * step.0 获取订单类型
     */
    private void loadLastServiceType() {
        // Sends the stored login id with the fixed arguments 0 and an empty string. The subscriber
        // receives the view and false.
        add(ApiServices
                        .OrderApi
                        .getInstance()
                        .getLastServiceType(PreferenceUtils
                                .getInstance()
                                .getString("KEY_LOGIN_ID"), 0, ""),
                new ResultSubscriber<Result<LastServiceTypeBean>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(Result<LastServiceTypeBean> t) {
                        LogUtil.i(t.toString());
                        // Stored before anything else runs, because showTypeLayout, loadOrderList
                        // and the not-passed inflate listener all read this field, not the
                        // parameter.
                        lastServiceTypeBean = t.getData();
                        LogUtil.d("big_type" + PreferenceUtils.getInstance().getInt("KEY_BIG_TYPE"));
                        // Without a service type item, both preference keys keep their earlier
                        // values.
                        if (t.getData().getServiceTypeItemBean() != null) {
                            int bigType = t.getData().getServiceTypeItemBean().getType();
                            // Writes KEY_BIG_TYPE only when it changed. showTypeLayout and the
                            // create-order button read it back later.
                            if (bigType != PreferenceUtils
                                    .getInstance()
                                    .getInt("KEY_BIG_TYPE"))
                                PreferenceUtils
                                        .getInstance()
                                        .put("KEY_BIG_TYPE", bigType);

                            // The item's id is what gets stored as KEY_SERVICE_TYPE.
                            int sType = t.getData().getServiceTypeItemBean().getId();
                            if (sType != PreferenceUtils
                                    .getInstance()
                                    .getInt("KEY_SERVICE_TYPE")) {
                                //如果发现和原来的服务类型不一样，保存新的服务类型
                                PreferenceUtils
                                        .getInstance()
                                        .put("KEY_SERVICE_TYPE", sType);
                            }
                        }

                        // Switches to content state 1 before choosing the panel, so the panel
                        // change happens with content showing.
                        getmView().showContent(1);
                        updateByServiceType(lastServiceTypeBean);
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg, String data) {
                        super.onError(errorCode, errorMsg, data);
                        // On failure the stubs keep whatever visibility they had, and state 2 is
                        // shown.
                        getmView().showContent(2);
                    }
                });
    }

    /**
     * step. 2-1 刷新控件显示状态
     */
    private void updateByServiceType(LastServiceTypeBean lastServiceTypeBean) {
        // Exactly one panel is made visible. Each branch hides the bindings that already exist and
        // either inflates its own stub the first time or shows it again. A status that matches
        // none of the three constants changes nothing. isShowModeLayout is true only in the passed
        // branch.
        if (lastServiceTypeBean
                .getDriverLicenseInfoBean() == null) { //显示功能未注册的界面
            getmView().isShowModeLayout(false);
            if (listBinding != null) {
                listBinding.layoutRoot.setVisibility(View.GONE);
            }
            if (commonStubBinding == null) {
                // inflate() fires onUnregisteredStubInflated synchronously, which binds the view
                // and sets its view model.
                inflateUnregisteredStub();
            } else {
                commonStubBinding.layoutRoot.setVisibility(View.VISIBLE);
            }
            if (driverLicenseStubBinding != null) {
                driverLicenseStubBinding.rlRoot.setVisibility(View.GONE);
            }
            if (driverLicenseBinding != null) {
                driverLicenseBinding.svRoot.setVisibility(View.GONE);
            }
        } else {
            int vehicleStatus = lastServiceTypeBean
                    .getDriverLicenseInfoBean()
                    .getStatus();
            if (vehicleStatus == DriverLicenseInfoBean.Status.NOT_PASSED) { //显示功能注册不通过的界面
                getmView().isShowModeLayout(false);
                if (listBinding != null) {
                    listBinding.layoutRoot.setVisibility(View.GONE);
                }
                if (commonStubBinding != null) {
                    commonStubBinding.layoutRoot.setVisibility(View.GONE);
                }
                if (driverLicenseStubBinding != null) {
                    driverLicenseStubBinding.rlRoot.setVisibility(View.GONE);
                }
                if (driverLicenseBinding == null) {
                    // The first inflation fills the reason text in onNotPassStubInflated; later
                    // visits refresh it in the else branch below.
                    inflateNotPassStub();
                } else {
                    driverLicenseBinding.svRoot.setVisibility(View.VISIBLE);
                    // The bean is set again on every visit because the license info can change
                    // between fetches.
                    driverLicenseBinding.setDriverlicenseBean(lastServiceTypeBean.getDriverLicenseInfoBean());

                    driverLicenseBinding
                            .tvReason
                            .setText("申请提交时间 :" + TimeUtils
                                    .getStrTimes(lastServiceTypeBean
                                            .getDriverLicenseInfoBean()
                                            .getCreateTime()));
                }
            } else if (vehicleStatus == DriverLicenseInfoBean.Status.IN_REVIEW) { //显示功能待审核的界面
                getmView().isShowModeLayout(false);
                if (listBinding != null) {
                    listBinding.layoutRoot.setVisibility(View.GONE);
                }
                if (commonStubBinding != null) {
                    commonStubBinding.layoutRoot.setVisibility(View.GONE);
                }
                if (driverLicenseStubBinding == null) {
                    inflateInReviewStub();
                } else {
                    driverLicenseStubBinding.rlRoot.setVisibility(View.VISIBLE);
                }
                if (driverLicenseBinding != null) {
                    driverLicenseBinding.svRoot.setVisibility(View.GONE);
                }
            } else if (vehicleStatus == DriverLicenseInfoBean.Status.PASSED) { //功能已注册，车辆数据正常 显示车辆数据界面
                getmView().isShowModeLayout(true);
                if (listBinding == null) {
                    // On first inflation the listener runs initRecyclerView, which itself calls
                    // showTypeLayout and resetPaging. Both paths therefore end with a refreshed
                    // header and a reloaded list.
                    inflateListStub();
                } else {
                    listBinding.layoutRoot.setVisibility(View.VISIBLE);
                    // Uses the stored KEY_BIG_TYPE, which onSuccess has just updated when the
                    // response carried a service type item.
                    showTypeLayout(PreferenceUtils
                                    .getInstance()
                                    .getInt("KEY_BIG_TYPE")
                            , lastServiceTypeBean);
                    resetPaging();
                }
                if (commonStubBinding != null) {
                    commonStubBinding.layoutRoot.setVisibility(View.GONE);
                }
                if (driverLicenseStubBinding != null) {
                    driverLicenseStubBinding.rlRoot.setVisibility(View.GONE);
                }
                if (driverLicenseBinding != null) {
                    driverLicenseBinding.svRoot.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 根据订单类型刷新订单界面
     */
    private void showTypeLayout(int orderType, LastServiceTypeBean lastServiceTypeBean) {
        // Without the list binding the header has nowhere to go, so nothing happens.
        if (listBinding == null)
            return;
        // Building the header only when it is null keeps addHeaderView from adding it twice.
        // unBind clears it together with listBinding.
        if (typeHeaderBinding == null) {
            typeHeaderBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(getmView()
                            .getmActivity()), R.layout.layout_type_dj, null, false);

            // The assessment and bill entries open their screens with this fragment's activity.
            typeHeaderBinding.layoutTypeCommon.viewAssessment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AssessmentActivity.startAssess(getmView().getmActivity());
                }
            });

            typeHeaderBinding.layoutTypeCommon.viewBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BillActivity.startBill(getmView().getmActivity());
                }
            });

            typeHeaderBinding.btnCreateDj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Offline drivers only get a toast, and no screen opens.
                    if (!DrApp.isOnline()) {
                        getmView().showToast("请上线后再创建订单");
                    } else {
                        // Only types 2 and 6 open a create screen, and nothing happens unless
                        // DrApp reports online. The type stored now decides, not the one the
                        // header was made with.
                        switch (PreferenceUtils.getInstance().getInt("KEY_BIG_TYPE")) {
                            case 2:

                                CreateDjOrderActivity.startCreateDj(getmView().getmActivity());
                                break;
                            case 6:
                                CreateZxOrderActivity.startCreateZx(getmView().getmActivity());
                                break;

                        }
                    }

                }
            });
            typeHeaderBinding.cvCreateByDriver.setOnClickListener(view -> onCreateByDriverClick(view));
            typeHeaderBinding.cvShunfengchePublish.setOnClickListener(view -> onShunfengchePublishClick(view));
            // The header becomes the first row of the XRecyclerView, above the orders and
            // messages.
            listBinding.recyclerView.addHeaderView(typeHeaderBinding.getRoot());
        }
        // Reset to false on every call, so only type 6 leaves the mode view shown.
        getmView().isShowModeView(false);

        switch (orderType) {
            // Types 2 and 6 show the create button and hide llTypeNotDj. Every other type does the
            // reverse and also hides cvCreateByDriver.
            case 2:
                typeHeaderBinding.btnCreateDj.setVisibility(View.VISIBLE);
                typeHeaderBinding.llTypeNotDj.setVisibility(View.GONE);
                break;
            case 6:
                getmView().isShowModeView(true);

                typeHeaderBinding.btnCreateDj.setVisibility(View.VISIBLE);
                typeHeaderBinding.llTypeNotDj.setVisibility(View.GONE);
                break;
            default:
                typeHeaderBinding.btnCreateDj.setVisibility(View.GONE);
                typeHeaderBinding.llTypeNotDj.setVisibility(View.VISIBLE);
                typeHeaderBinding.cvCreateByDriver.setVisibility(View.GONE);
                break;
        }

        // Joda formats today as month, day and weekday name in the Chinese locale. It is
        // recomputed on each call, so a refresh shows the current date.
        typeHeaderBinding
                .layoutTypeCommon
                .tvDate
                .setText(DateTime
                        .now()
                        .toString("MM月dd日 EE", Locale.CHINESE));
        // These defaults are shown when the bean is null, and the online-time default is also used
        // when the server string is empty.
        int orderNum = 0;

        double orderAmount = 0.00;//订单总额
        String onlineTimeStr = "0.0小时";
        if (lastServiceTypeBean != null) {
            orderNum = lastServiceTypeBean.getOrderNumber();
            orderAmount = lastServiceTypeBean.getOrderAllAmount();
            if (!TextUtils.isEmpty(lastServiceTypeBean.getOnlineTime())) {
                onlineTimeStr = lastServiceTypeBean.getOnlineTime();
            }

        }
        typeHeaderBinding
                .layoutTypeCommon
                .tvOrderNumber
                .setText(String.valueOf(orderNum));
        // The amount is formatted through NumberFormatUtils.scaleNumberString with a scale
        // argument of 1.
        typeHeaderBinding
                .layoutTypeCommon
                .tvOrderAmount
                .setText(NumberFormatUtils.scaleNumberString(orderAmount, 1));
        LogUtil.d("onLineTime :" + onlineTimeStr);
        // The online time is shown as received, after the 已出车 prefix.
        typeHeaderBinding
                .layoutTypeCommon
                .tvOnlineTime
                .setText("已出车" + onlineTimeStr);

    }

    private static void onCreateByDriverClick(View view) {
    }

    private static void onShunfengchePublishClick(View view) {
    }

    /**
     * step. 2-2 init订单列表
     */
    private void initRecyclerView() {
        // Runs at most once per list binding. After unBind nulls both fields, a new binding would
        // set the list up again.
        if (listBinding == null || listAdapter != null) {
            return;
        }

        listBinding.recyclerView.setPullRefreshEnabled(true);
        listBinding.recyclerView.setLoadingMoreEnabled(true);
        listBinding.recyclerView.setRefreshProgressStyle(22);
        listBinding.recyclerView.setLoadingMoreProgressStyle(7);
        listBinding.recyclerView.setArrowImageView(R.drawable.ic_xr_arrow_down);
        listBinding.recyclerView.setNestedScrollingEnabled(false);
        listBinding.recyclerView.setHasFixedSize(false);
        listBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        // The adapter is assigned inline, so listAdapter is non-null from here on and later calls
        // hit the guard.
        listBinding.recyclerView.setAdapter(listAdapter = new MainCyFragmentAdapter());
        // The adapter keeps a reference to the recycler it is attached to.
        listAdapter.setXRecyclerView(listBinding.recyclerView);
        // Pull-to-refresh loads the service type again, which rebuilds the list from the first
        // page. The orders come in one page, so load-more asks for the next page of messages.
        listBinding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadLastServiceType();
            }

            @Override
            public void onLoadMore() {
                // All counters are raised together, so showList treats the next result as an
                // append. If that page is empty, showList lowers sysMessagePageCount again.
                increaseLoadPage();
                loadSysMessages(sysMessagePageCount);
            }
        });

        // Clicks on rows and on their delete icon both go to onItemClick.
        listAdapter.setOnItemClickListener(this::onItemClick);


        // Needed here because on the first inflation updateByServiceType took the inflate branch
        // and skipped its own showTypeLayout call.
        showTypeLayout(PreferenceUtils
                        .getInstance()
                        .getInt("KEY_BIG_TYPE")
                , lastServiceTypeBean);

        // Starts the first load with zeroed counters, so the first result replaces the list.
        resetPaging();

    }

    /**
     * Works on both row kinds. A tap on the delete icon removes the row and marks its message
     * read; any other tap dispatches on showType. Any exception, such as a stale position, is only
     * logged, and the click is dropped.
     */
    private void onItemClick(View v, int pos, MainCyBean bean) {
        try {
            // The delete check comes first, so a tap on the delete icon never also opens the item.
            if (v != null && v.getId() == R.id.iv_main_sys_delete) {
                listAdapter
                        .getData()
                        .remove(pos);
                listBinding
                        .recyclerView
                        .notifyItemRemoved(listAdapter.getData(), pos);
                // The row is removed locally before the server call, and the server result is only
                // logged.
                markMessageRead(bean.getSysId());
                return;
            }

            // showType 1 comes from convertOrders and showType 2 from convertSysMessages.
            switch (bean.getShowType()) {
                case 1:
                    LogUtil.i(bean.toString());
                    OrderDetailsActivity
                            .startOrderDetails(getmView().getmActivity(), String.valueOf(bean.getId()));
                    break;
                case 2:
                    // The message is marked read even when it has no URL to open.
                    markMessageRead(bean.getSysId());
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        WebViewActivity
                                .loadUrl(getmView()
                                        .getmActivity(), bean.getUrl(), "系统消息详情");
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtil.i(e.getMessage());
        }
    }

    /**
     * step 2-3 重新加载列表并重置分页
     */
    private void resetPaging() {
        // Zeroing every counter and clearing hasLoadedList makes showList replace the adapter data
        // rather than append to it.
        LogUtil.i();
        hasLoadedList = false;
        orderPageCount = 0;
        orderLoadMoreCount = 0;
        sysMessagePageCount = 0;
        loadOrderList();
    }

    /**
     * 加载更多时页码递增
     */
    private void increaseLoadPage() {
        // Called only from load-more, before the message request.
        LogUtil.i();
        orderPageCount++;
        orderLoadMoreCount++;
        sysMessagePageCount++;
    }

    /**
     * step 2-4 加载订单列表
     */
    private void loadOrderList() {
        // Orders come from the lastServiceTypeBean already fetched, not from a new request.
        AppointmentOrderBean appointmentOrderBean = lastServiceTypeBean == null ? null : lastServiceTypeBean.getOrderList();

        // The bean is read before the guard; a null bean simply turns into an empty list.
        if (listBinding == null || listAdapter == null) {
            return;
        }
        List<MainCyBean> list = convertOrders(appointmentOrderBean);
        // Type 1 tells showList which counter to roll back if the list is empty.
        showList(list, 1);
        // Decides whether system messages follow the orders on this load.
        handleListResult(list);
    }

    /**
     * Each order becomes a showType 1 row whose range time is its set-out time. When EmptyUtils
     * reports the bean empty, the result is an empty list.
     */
    private List<MainCyBean> convertOrders(AppointmentOrderBean bean) {

        List<MainCyBean> list = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(bean)) {
            List<AppointmentItemOrderBean> appointmentItemOrderBeans = bean.getList();
            for (int i = 0; i < appointmentItemOrderBeans.size(); i++) {
                AppointmentItemOrderBean itemOrderBean = appointmentItemOrderBeans.get(i);
                MainCyBean mainItem = new MainCyBean();
                mainItem.setShowType(1);
                mainItem.setRangeMillis(itemOrderBean.getSetouttime());
                mainItem.setId(itemOrderBean.getId());
                mainItem.setDestination(itemOrderBean.getDestination());
                mainItem.setReservation_address(itemOrderBean.getReservationAddress());
                mainItem.setStatus(itemOrderBean.getStatus());
                mainItem.setServiceType(itemOrderBean.getServiceType());
                list.add(mainItem);
            }
        }
        return list;
    }

    /**
     * Changes the server items in place, setting showType 2 and using the creation time as the
     * range time, and returns the same list. A null list comes back as null.
     */
    private List<MainCyBean> convertSysMessages(List<MainCyBean> list) {
        if (EmptyUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                MainCyBean item = list.get(i);
                item.setShowType(2);
                item.setRangeMillis(item.getCreateTime());
            }
        }

        return list;
    }

    /**
     * Sends the read mark and only logs the result; the UI does not wait for it.
     */
    private void markMessageRead(int id) {
        add(ApiServices
                        .OrderApi
                        .getInstance()
                        .messageRead(id),
                new ResultSubscriber<Result, MainCyView>() {
                    @Override
                    protected void onSuccess(Result t) {
                        LogUtil.d(t.toString());
                    }
                });
    }

    /**
     * Stops the pull-refresh indicator first, so it ends even when the result is empty.
     */
    private void showList(List<MainCyBean> list, int type) {
        if (listBinding == null || listAdapter == null)
            return;
        listBinding.recyclerView.refreshComplete();

        if (list == null || list.size() == 0) {
            // An empty result on the first load clears the adapter. On a load-more it leaves the
            // rows already shown.
            if (orderLoadMoreCount < 1 && sysMessagePageCount < 1 && listAdapter != null) {
                listAdapter.setData(list);
            }

            switch (type) {
                case 1:
                    // Rolls back the counter raised by load-more. For example, if load-more moved
                    // sysMessagePageCount from 1 to 2 and page 2 is empty, it goes back to 1 and
                    // the next load-more asks for page 2 again.
                    if (orderLoadMoreCount >= 1) {
                        orderLoadMoreCount--;
                    }
                    break;
                case 2:
                    if (sysMessagePageCount >= 1) {
                        sysMessagePageCount--;
                    }
                    break;
            }

            return;
        }

        listBinding.recyclerView.reset();
        // Any load-more appends. On the first load the first non-empty result replaces the data
        // and later ones, such as messages after orders, are appended.
        if (orderLoadMoreCount >= 1 || sysMessagePageCount >= 1) {
            listAdapter.addAll(list);
        } else {
            if (hasLoadedList) {
                listAdapter.addAll(list);
            } else {
                hasLoadedList = true;
                listAdapter.setData(list);
            }
        }

        // Sorting runs only when enabled and there are more than two rows.
        if (isSortEnabled && EmptyUtils.isNotEmpty(listAdapter.getData()) && listAdapter
                .getData()
                .size() > 2) {
            Collections.sort(listAdapter.getData(), (lhs, rhs) -> compareByRange(lhs, rhs));
        }
        getmView().showContent(1);
    }

    /**
     * Orders by range time, larger first: with lhs 1000 and rhs 3000 it returns 2000, so lhs sorts
     * after rhs.
     */
    private static int compareByRange(MainCyBean lhs, MainCyBean rhs) {
        return (int) (rhs.getRangeMillis() - lhs.getRangeMillis());
    }

    /**
     * 如果列表为空 加载新的消息
     */
    private void handleListResult(List<MainCyBean> list) {
        // With sorting on, messages are always fetched at the current page, to be merged and
        // sorted with the orders.
        if (isSortEnabled) {
            loadSysMessages(sysMessagePageCount);
        } else {
            if (isFirstPage) {
                // Messages load at once only when no orders came back on the first load. Otherwise
                // the counter drops, for example from 0 to -1, so the first load-more raises it
                // back to 0 and asks for page 0.
                if (EmptyUtils.isEmpty(list) && orderLoadMoreCount < 1) {
                    loadSysMessages(sysMessagePageCount);
                } else {
                    sysMessagePageCount--;
                }
            } else {
                if (EmptyUtils.isEmpty(list)) {
                    loadSysMessages(sysMessagePageCount);
                } else {
                    sysMessagePageCount--;
                }
            }
        }
    }

    /**
     * Needs the list to exist. The page number is passed in rather than read, so callers decide
     * which page to ask for.
     */
    private void loadSysMessages(int pageCount) {
        if (listBinding == null || listAdapter == null) {
            return;
        }

        add(ApiServices
                        .OrderApi
                        .getInstance()
                        .sysMessInMain(pageCount),
                new ResultSubscriber<Result<List<MainCyBean>>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(Result<List<MainCyBean>> t) {
                        LogUtil.d(t.toString());
                        // Type 2 makes an empty page roll back sysMessagePageCount.
                        showList(convertSysMessages(t.getData()), 2);
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg, String data) {
                        super.onError(errorCode, errorMsg, data);
                        // A failed page goes through the empty path, which stops the refresh
                        // indicator and rolls back the page counter.
                        showList(null, 2);
                    }
                });
    }

    private void openRegisterType() {
        // Backs createOrderCommand.
        RegisterTypeActivity.start(getmView().getmActivity());
    }

    private void reloadPage() {
        // Shows content state 0 again, then starts the same fetch as the first load.
        getmView().showContent(0);
        loadLastServiceType();
    }

    private void inflateUnregisteredStub() {
        // A ViewStub can be inflated only once, so a second inflate() is skipped. Each inflate
        // runs the matching listener from bindInflateListeners.
        if (!getmBinding()
                .unregisterStub
                .isInflated()) {
            getmBinding()
                    .unregisterStub
                    .getViewStub()
                    .inflate();
        }
    }

    private void inflateListStub() {
        if (!getmBinding()
                .registeredStub
                .isInflated()) {
            getmBinding()
                    .registeredStub
                    .getViewStub()
                    .inflate();
        }
    }

    private void inflateNotPassStub() {
        if (!getmBinding()
                .registerNotPassStub
                .isInflated()) {
            getmBinding()
                    .registerNotPassStub
                    .getViewStub()
                    .inflate();
        }
    }

    private void inflateInReviewStub() {
        if (!getmBinding()
                .registerInReviewStub
                .isInflated()) {
            getmBinding()
                    .registerInReviewStub
                    .getViewStub()
                    .inflate();
        }
    }

    /**
     * Unregisters with the same fragment token used in init. Clearing the bindings and adapter
     * makes late network callbacks hit the null guards in showList and loadSysMessages.
     */
    @Override
    public void unBind() {
        super.unBind();
        Messenger.getDefault().unregister(getmView().getmFragment());

        commonStubBinding = null;
        listBinding = null;
        driverLicenseStubBinding = null;
        driverLicenseBinding = null;

        lastServiceTypeBean = null;
        typeHeaderBinding = null;

        // With listAdapter null, initRecyclerView's guard no longer blocks setup for a new list
        // binding.
        listAdapter = null;
    }

}

/*
 * Drives the bill screen. It keeps the selected month and filter, asks OrderApi.billDetail for
 * that month's records and total, and passes the results back to the view. init sets the current
 * month, loads it, and then hooks the radio group. The month commands and filter changes each
 * update that state and reload. The month state lives in static fields, so every instance shares
 * it and init resets it.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.bill;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.BillActivityBinding;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.utils.DateUtils;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BillAllBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BillBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BillViewModel extends BaseViewModel<BillActivityBinding, BillActivityView> {


    // 日期格式
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    // 当前交易记录的日期
    private static String currentDate = null;
    /**
     * Months back from the current month: previousMonth adds one and nextMonth subtracts one. The
     * screen opens on the current month (offset 0).
     */
    private static int monthOffset = 0;
    //1全部 2收入 3支出
    private int filterType = 1;

    /**
     * Holds the last list received and is replaced on every successful load; it becomes null when
     * the response data has no list.
     */
    public List<BillBean> billBeans = new ArrayList<>();

    // 上个月
    public ReplyCommand previousMonthCommand;
    // 下个月
    public ReplyCommand nextMonthCommand;


    public BillViewModel(BillActivityBinding mBinding, BillActivityView mView) {
        super(mBinding, mView);

        // The commands are built in the constructor so they exist before init hands this object to
        // the binding.
        previousMonthCommand = new ReplyCommand(this::previousMonth);
        nextMonthCommand = new ReplyCommand(this::nextMonth);
    }

    @Override
    protected void init() {
        getmBinding().setBillVM(this);
        initRecyclerView();
        // currentDate must be set before loadBills, which parses it. The offset is reset to 0
        // because both fields are static and may still hold an earlier screen's month.
        currentDate = com.huage.utils.TimeUtils.getYearMonth();
        monthOffset = 0;
        getmBinding().tvDate.setText(currentDate);
        LogUtil.d("date :" + currentDate);

        loadBills();
        // Attached after the first load; from then on each checked change reloads the bills.
        setupTypeFilter();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getmView().getmActivity());
        getmBinding().rvBill.setLayoutManager(layoutManager);
        getmBinding().rvBill.setHasFixedSize(true);
    }


    private void loadBills() {
        // The filter goes as text (1 all, 2 income, 3 expense), so filterType 3 is sent as "3".
        // currentDate is parsed with the yyyy-MM DATE_FORMAT into the epoch milliseconds of that
        // month's first day in the default time zone, and that number is sent as a string.
        String type = String.valueOf(filterType);
        long millis = TimeUtils.string2Millis(currentDate, DATE_FORMAT);
        String date = String.valueOf(millis);

        add(OrderApi.getInstance().billDetail(type, date), new ResultSubscriber<Result<BillAllBean>, BaseView>(getmView(), false) {
            @Override
            protected void onSuccess(Result<BillAllBean> response) {

                LogUtil.d(response.toString());
                // Any non-null data reaches the view, even when its list is null or empty, so the
                // list is redrawn, possibly blank, after every successful load.
                if (response.getData() != null) {
                    if (response.getData().getBillBeans() == null || response.getData().getBillBeans().size() == 0) {
                        billBeans = response.getData().getBillBeans();
                        BillViewModel.this.getmView().setAdapter(billBeans);
                    } else {
                        billBeans = response.getData().getBillBeans();
                        BillViewModel.this.getmView().setAdapter(billBeans);
                    }
                }

                if (response.getData() != null && String.valueOf(response.getData().getAllAmount()) != null) {
                    // The total from getAllAmount is shown as text whenever data is present.
                    BillViewModel.this.getmBinding().tvAllAmount.setText(String.valueOf(response.getData().getAllAmount()));
                }

            }

        }, true);
    }


    private void setupTypeFilter() {
        getmBinding().rgBillType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Maps the three radio ids to filterType 1, 2 and 3 and reloads the shown month;
                // any other id is ignored.
                switch (checkId) {
                    case R.id.rb_all:
                        filterType = 1;
                        loadBills();
                        break;
                    case R.id.rb_income:
                        filterType = 2;
                        loadBills();
                        break;
                    case R.id.rb_expance:
                        filterType = 3;
                        loadBills();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    // 加载上个月的数据
    private void previousMonth() {
        // Example: from offset 0, one tap gives offset 1, the month before the current one.
        // currentDate is rebuilt from that month's start and must come out in the yyyy-MM form
        // that loadBills parses.
        ++monthOffset;
        long millis = DateUtils.getMonthStartMills(monthOffset);
        currentDate = DateUtils.millis2String(millis);
        getmBinding().tvDate.setText(currentDate);
        LogUtil.i("last_week :" + currentDate);
        loadBills();
    }

    // 加载下个月的数据
    private void nextMonth() {
        // This mirrors previousMonth with the offset lowered by one, so from offset 2 one tap
        // gives 1.
        --monthOffset;
        long millis = DateUtils.getMonthStartMills(monthOffset);
        currentDate = DateUtils.millis2String(millis);

        getmBinding().tvDate.setText(currentDate);
        LogUtil.i("next_week :" + currentDate);
        loadBills();
    }


}

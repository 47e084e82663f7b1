/*
 * Moves the screen through three panels. init shows the pre-check panel. detect switches to the
 * in-progress panel, runs the network and location checks at once and then calls the server; that
 * call's success or failure fills the server and status rows and opens the result panel. Every
 * outcome is written into one shared OrderDetectionShowBean as a flag with a title and a detail
 * text. countFailures and submitFailureData read only that bean, so a submit reports whatever the
 * last run left there.
 */
package com.fenvatia.cyzxsj.main.frag.my.help.detection;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.databinding.ActivityOrderDetectionBinding;
import com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionShowBean;
import com.fenvatia.cyzxsj.thridparty.amaplocation.MapUtils;

/**
 * Checks why no order comes: the phone's network, the location permission and GPS, the server
 * (the orderDetection call) and the listening state (online, and not held back by the server,
 * OrderDetectionBean.fail). Each failed check shows its row with what to do; the failures can be
 * sent to the server.
 */
public class DetectionViewModel extends BaseViewModel<ActivityOrderDetectionBinding, DetectionView> {

    /**
     * Holds the outcome of the last run and is bound to the layout in init. Each run rewrites all
     * the fields of every check rather than creating a new bean.
     */
    private final OrderDetectionShowBean showBean = new OrderDetectionShowBean();

    /** Runs the checks (the "开始检测" button). */
    public ReplyCommand trafficCommand = new ReplyCommand(this::detect);
    /**
     * Sends the failed checks; no request is made when every check passed.
     */
    public ReplyCommand submitFailureDataCommand = new ReplyCommand(this::submitFailureData);

    public DetectionViewModel(ActivityOrderDetectionBinding binding, DetectionView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        getmBinding().setShowBean(showBean);
        // Only the pre-check panel is visible until detect runs.
        getmBinding().llPreDetect.setVisibility(View.VISIBLE);
        getmBinding().llDetecting.setVisibility(View.GONE);
        getmBinding().llAfterDetect.setVisibility(View.GONE);
    }

    private void detect() {
        Activity activity = getmView().getmActivity();
        getmBinding().llPreDetect.setVisibility(View.GONE);
        getmBinding().llDetecting.setVisibility(View.VISIBLE);
        getmBinding().llAfterDetect.setVisibility(View.GONE);

        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A missing active network, or one that is not connected, counts as a failure.
        boolean netEnable = network != null && network.isConnected();
        showBean.setNetEnable(netEnable);
        // A passing check sets its texts to null, so a failure message from an earlier run does
        // not carry over.
        showBean.setNetText(netEnable ? null : activity.getString(R.string.s2_detect_net_fail));
        showBean.setNetDetailText(netEnable ? null : activity.getString(R.string.s2_detect_net_fail_detail));
        showResult(getmBinding().stvNetStatus, netEnable);

        // The check needs both the fine-location permission and GPS; either one missing fails it.
        boolean locationEnable = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && MapUtils.isGPSOpen(activity);
        showBean.setLocationEnable(locationEnable);
        showBean.setLocationText(locationEnable ? null : activity.getString(R.string.s2_detect_location_fail));
        showBean.setLocationDetailText(locationEnable ? null : activity.getString(R.string.s2_detect_location_fail_detail));
        showResult(getmBinding().stvLocationPermission, locationEnable);

        // Shows the detecting text until the server answers; the network and location rows are
        // already filled by now.
        getmBinding().stvDriverStatus.setRightString(activity.getString(R.string.s2_detecting));
        add(ApiServices.OrderApi.getInstance().orderDetection(),
                new ResultSubscriber<Result<OrderDetectionBean>, DetectionView>(getmView(), true, false) {
                    @Override
                    protected void onSuccess(Result<OrderDetectionBean> result) {
                        // Any answer counts as the server passing. Both rows are set before
                        // showSummary so that it counts the new flags.
                        showServer(null);
                        showDriverStatus(result.getData());
                        showSummary();
                    }

                    @Override
                    protected void onError(int code, String msg, String detail) {
                        super.onError(code, msg, detail);
                        // The detail text from the failure becomes the server row's detail, and
                        // the driver status is treated as unknown.
                        showServer(detail);
                        showDriverStatus(null);
                        showSummary();
                    }
                });
    }

    /** error: null when the server answered. */
    private void showServer(String error) {
        boolean serverEnable = error == null;
        showBean.setServerEnable(serverEnable);
        showBean.setServerText(serverEnable ? null : getmView().getmActivity().getString(R.string.s2_detect_server_fail));
        showBean.setServerDetailText(error);
    }

    /** bean: the server's answer, null when it could not be asked. */
    private void showDriverStatus(OrderDetectionBean bean) {
        Activity activity = getmView().getmActivity();
        // The bean is bound even when null; showSummary reads it back to decide whether the
        // success panel shows.
        getmBinding().setBean(bean);
        String detail = null;
        // The conditions are tested in order and the first one that holds sets the detail: no
        // answer, then offline, then a non-zero fail flag. For example, a driver who is online
        // with fail 1 and an empty reason gets the s2_detect_status_held text.
        if (bean == null) {
            detail = activity.getString(R.string.s2_detect_status_unknown);
        } else if (!DrApp.isOnline()) {
            detail = activity.getString(R.string.s2_detect_status_offline);
        } else if (bean.getFail() != 0) {
            detail = TextUtils.isEmpty(bean.getFailureReason())
                    ? activity.getString(R.string.s2_detect_status_held) : bean.getFailureReason();
        }
        // The status passes only when none of the three conditions set a detail.
        boolean statusEnable = detail == null;
        showBean.setDriverStatusEnable(statusEnable);
        showBean.setDriverStatusEnableText(statusEnable ? null : activity.getString(R.string.s2_detect_status_fail));
        showBean.setDriverStatusEnableDetailText(detail);
        showResult(getmBinding().stvDriverStatus, statusEnable);
    }

    private void showSummary() {
        // Example: with the network off, location on, the server answering and the driver online,
        // failures is 1, so the text is s2_detect_failures with 1.
        int failures = countFailures();
        getmBinding().llAfterDetect.setVisibility(View.VISIBLE);
        getmBinding().tvDetectResult.setText(failures == 0
                ? getmView().getmActivity().getString(R.string.s2_detect_all_ok)
                : getmView().getmActivity().getString(R.string.s2_detect_failures, failures));
        // The success panel depends only on having a server answer, not on every check passing, so
        // it can show together with the failure panel.
        getmBinding().llDetectSuccess.setVisibility(getmBinding().getBean() != null ? View.VISIBLE : View.GONE);
        getmBinding().llDetectFailure.setVisibility(failures == 0 ? View.GONE : View.VISIBLE);
    }

    private int countFailures() {
        int failures = 0;
        // Four flags, one per row; a new check has to be added both here and in submitFailureData.
        for (boolean enable : new boolean[]{showBean.isNetEnable(), showBean.isLocationEnable(),
                showBean.isServerEnable(), showBean.isDriverStatusEnable()}) {
            if (!enable) {
                failures++;
            }
        }
        return failures;
    }

    private void showResult(SuperTextView row, boolean enable) {
        // Only the right-hand text changes; the row's title comes from the layout.
        row.setRightString(getmView().getmActivity().getString(enable ? R.string.s2_detect_ok : R.string.s2_detect_fail));
    }

    /** Sends each failed check as "title：detail", one a line. */
    private void submitFailureData() {
        StringBuilder content = new StringBuilder();
        appendFailure(content, showBean.isNetEnable(), showBean.getNetText(), showBean.getNetDetailText());
        appendFailure(content, showBean.isLocationEnable(), showBean.getLocationText(), showBean.getLocationDetailText());
        appendFailure(content, showBean.isServerEnable(), showBean.getServerText(), showBean.getServerDetailText());
        appendFailure(content, showBean.isDriverStatusEnable(), showBean.getDriverStatusEnableText(),
                showBean.getDriverStatusEnableDetailText());
        // An empty builder means no check failed.
        if (content.length() == 0) {
            return;
        }
        add(ApiServices.OrderApi.getInstance().submitFailureData(content.toString()),
                new ResultSubscriber<Result<Object>, DetectionView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<Object> result) {
                        // The server's message is shown when it has one; otherwise the
                        // s2_detect_submitted text is shown.
                        getmView().showTip(TextUtils.isEmpty(result.getMsg())
                                ? getmView().getmActivity().getString(R.string.s2_detect_submitted) : result.getMsg());
                    }
                });
    }

    private static void appendFailure(StringBuilder content, boolean enable, String title, String detail) {
        if (!enable) {
            // A null detail becomes an empty string. For example, a failed network check adds the
            // s2_detect_net_fail text, a full-width colon, its detail text and a line break.
            content.append(title).append('：').append(detail == null ? "" : detail).append('\n');
        }
    }
}

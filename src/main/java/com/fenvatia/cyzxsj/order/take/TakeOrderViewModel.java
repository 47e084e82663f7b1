/*
 * Shows one offered order and takes it. init reads the order from the Intent, draws it on the
 * screen's map, speaks the pickup and destination, and opens a dialog that draws the same route on
 * a second map. The take button on the screen and the button in the dialog both call takeOrder. On
 * success the dialog closes, the order screen for the service type opens and this one finishes.
 * dismissDialog can run from the success path, the error path and the activity's onDestroy, so it
 * has to tolerate repeated calls.
 */
package com.fenvatia.cyzxsj.order.take;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.huage.http.bean.Result;
import com.huage.ui.listener.SingleClickListener;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivityTakeOrderBinding;
import com.fenvatia.cyzxsj.databinding.DialogTakeOrderBinding;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.order.zx.ZXOrderActivity;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.amaplocation.MapUtils;
import com.fenvatia.cyzxsj.thridparty.speech.TtsController;

import java.util.Arrays;

/**
 * Shows the offered order (pickup and destination on the map, the offer dialog with the distance
 * to the pickup and the price) and takes it: the server assigns it to the driver and the order
 * screen opens. A refusal (taken by another driver, cancelled) shows the server's message and
 * closes the offer; a failed connection leaves it open to try again.
 */
public class TakeOrderViewModel extends BaseViewModel<ActivityTakeOrderBinding, TakeOrderView> {

    /**
     * Padding for the camera fit, the same on both maps.
     */
    private static final int BOUNDS_PADDING = 120;
    /**
     * The error code on which onError keeps the offer open for another try.
     */
    private static final int CODE_TRANSPORT = -1;

    private TakeOrderBean order;
    /**
     * Non-null only between showDialog and dismissDialog; closing the dialog with back or an
     * outside tap does not clear it.
     */
    private Dialog dialog;
    private DialogTakeOrderBinding dialogBinding;

    public TakeOrderViewModel(ActivityTakeOrderBinding binding, TakeOrderView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        Activity activity = getmView().getmActivity();
        Bundle bundle = activity.getIntent().getBundleExtra(Bundle.class.getName());
        // A missing bundle or order finishes the screen and returns before any code touches order.
        order = bundle == null ? null : bundle.getParcelable(TakeOrderBean.class.getName());
        if (order == null) {
            activity.finish();
            return;
        }
        getmBinding().tvAddress.setText(order.getReservationAddress());
        showRoute(getmBinding().mapView.getMap());
        getmBinding().btnTakeOrder.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                takeOrder();
            }
        });
        // The spoken text is the string resource filled with the pickup address and the
        // destination.
        TtsController.getInstance().startSpeaking(activity.getString(R.string.s2_take_order_speak,
                order.getReservationAddress(), order.getDestination()));
        showDialog();
    }

    /** Pickup and destination markers, the camera fitted to both. */
    private void showRoute(AMap aMap) {
        LatLng start = new LatLng(order.getStartLatitude(), order.getStartLongitude());
        LatLng end = new LatLng(order.getEndLatitude(), order.getEndLongitude());
        MapUtils.addOrShowMarker(aMap, null, R.drawable.ic_start_pointer, start);
        MapUtils.addOrShowMarker(aMap, null, R.drawable.ic_end_pointer, end);
        MapUtils.moveCameraNewLatLngBoundsRect(aMap, MapUtils.getLatLngBounds(Arrays.asList(start, end)), BOUNDS_PADDING);
    }

    private void showDialog() {
        Activity activity = getmView().getmActivity();
        dialogBinding = DialogTakeOrderBinding.inflate(LayoutInflater.from(activity));
        dialogBinding.setViewModel(this);
        dialogBinding.setOrder(order);
        // The dialog's map has no saved state, so it gets onCreate(null). It needs that call
        // before getMap, and it is paired with onDestroy in dismissDialog.
        dialogBinding.mapView.onCreate(null);
        showRoute(dialogBinding.mapView.getMap());
        AMapLocation location = LocationCache.getmIntance().getmLocation();
        // The straight-line distance in metres from the last cached fix to the pickup is cut to an
        // int (1530.8 becomes 1530) before formatting. With no fix cached, the unknown-distance
        // text is shown instead.
        dialogBinding.distanceText.setText(location == null ? activity.getString(R.string.s2_unknown_distance)
                : MapUtils.getFriendlyLength((int) AMapUtils.calculateLineDistance(
                new LatLng(location.getLatitude(), location.getLongitude()),
                new LatLng(order.getStartLatitude(), order.getStartLongitude()))));
        dialogBinding.buttonLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                takeOrder();
            }
        });
        dialog = new Dialog(activity);
        dialog.setContentView(dialogBinding.getRoot());
        // Closing the dialog leaves the offer on the map with its own take button.
        dialog.show();
    }

    void dismissDialog() {
        // The null check makes a second call harmless, for example onSuccess followed by the
        // activity's onDestroy.
        if (dialog != null) {
            dialog.dismiss();
            dialogBinding.mapView.onDestroy();
            dialog = null;
        }
    }

    private void takeOrder() {
        // The order id and service type name the order to the server, the same pair that keys the
        // local table.
        add(ApiServices.OrderApi.getInstance().takeOrder(order.getId(), order.getServiceType()),
                new ResultSubscriber<Result<TakeOrderBean>, TakeOrderView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<TakeOrderBean> result) {
                        // When the server returns no data, the offered order itself is passed on
                        // to the order screen.
                        TakeOrderBean taken = result.getData() != null ? result.getData() : order;
                        Activity activity = getmView().getmActivity();
                        dismissDialog();
                        // 6 is the 专线 type from TakeOrderBean's field comment and opens the ZX
                        // screen; 2 and any other value open the common order screen.
                        if (taken.getServiceType() == 6) {
                            ZXOrderActivity.start(activity, taken);
                        } else {
                            CommonOrderActivity.start(activity, taken);
                        }
                        // The order lists reload with the new order.
                        Messenger.getDefault().sendNoMsg(1211);
                        // The offer screen finishes after the next screen is started, so going
                        // back does not return to an order already taken.
                        activity.finish();
                    }

                    @Override
                    protected void onError(int code, String msg, String detail) {
                        super.onError(code, msg, detail);
                        // super.onError runs first for every code. Only CODE_TRANSPORT leaves the
                        // dialog and the screen up; any other code closes both.
                        if (code != CODE_TRANSPORT) {
                            dismissDialog();
                            getmView().getmActivity().finish();
                        }
                    }
                });
    }
}

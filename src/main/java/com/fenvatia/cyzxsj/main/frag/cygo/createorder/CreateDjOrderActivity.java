/*
 * Hosts the designated-driver order form: it inflates activity_create_order_dj, builds a
 * CreateDjOrderViewModel over the binding, and forwards every place-picker result and permission
 * callback to it. A picker returns with RESULT_OK and either plain string extras or a PoiItem
 * packed in a Bundle. The request code picks the matching start or end setter on the view model.
 * The handlers cast getmViewModel() to CreateDjOrderViewModel, so they rely on initViewModel
 * having produced one.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.createorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.CreateOrderBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;

import java.util.List;

/**
 * 创建代驾订单
 */
public class CreateDjOrderActivity extends BaseDriverActivity implements CreateDjOrderActivityView {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_dj;
    }

    @Override
    protected BaseViewModel initViewModel() {
        // Goes through createViewModel, so a subclass can supply its own view model over the same
        // binding.
        return createViewModel();
    }

    /**
     * The title is set before init, which fills the start from the cached fix and requests the
     * location permission.
     */
    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.btn_no_car));
        ((CreateDjOrderViewModel) getmViewModel()).init();
    }

    /**
     * The binding is cast to CreateOrderBinding, so the layout returned by getLayoutId must
     * generate that binding class.
     */
    protected CreateDjOrderViewModel createViewModel() {
        return new CreateDjOrderViewModel((CreateOrderBinding) mBinding, this);
    }

    /**
     * Opens the screen with an explicit intent and no extras; the view model fills the start point
     * itself from the location cache.
     */
    public static void startCreateDj(Activity mActivity){
        mActivity.startActivity(new Intent(mActivity, CreateDjOrderActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here, so the stored start and end points stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Requests 1105 and 1106 carry the place as string extras, with latitude and longitude as
        // text that is stored as text. setEndLocation never touches tvEndAddress, so the 1106
        // branch must set that text itself.
        if (requestCode == 1105) {
            /**
             * 1.处理起点的返回结果
             */
            ((CreateDjOrderViewModel) getmViewModel()).getmBinding().tvAddress.setText(data.getStringExtra("address"));
            ((CreateDjOrderViewModel) getmViewModel()).setStartLocation(
                    data.getStringExtra("address"),
                    data.getStringExtra("addressDetail"),
                    data.getStringExtra("Lat"),
                    data.getStringExtra("Lng"),
                    data.getStringExtra("cityCode"));

        } else if (requestCode == 1106) {
            /**
             * 1.处理终点的返回结果
             */
            ((CreateDjOrderViewModel) getmViewModel()).getmBinding().tvEndAddress.setText(data.getStringExtra("address"));
            ((CreateDjOrderViewModel) getmViewModel()).setEndLocation(
                    data.getStringExtra("address"),
                    data.getStringExtra("addressDetail"),
                    data.getStringExtra("Lat"),
                    data.getStringExtra("Lng"),
                    data.getStringExtra("cityCode"));

        }else if (requestCode == 1114) {
            // Requests 1114 and 1115 are the codes that selectStartOnMap and selectEndOnMap launch
            // the map picker with.
            if (null == data) {
                return;
            }
            if(null == getmViewModel()){
                return;
            }
            PoiItem poiItem = null;
            // Both the Bundle and the PoiItem are keyed by their class names. A missing bundle
            // leaves poiItem null, and setStartFromPoi ignores null.
            Bundle bundle = data.getBundleExtra(Bundle.class.getName());
            if(null != bundle) {
                poiItem = bundle.getParcelable(PoiItem.class.getName());
            }
            ((CreateDjOrderViewModel) getmViewModel()).setStartFromPoi(poiItem);
        } else if (requestCode == 1115) {
            if (null == data) {
                return;
            }
            if(null == getmViewModel()){
                return;
            }
            // Same unpacking as for 1114; setEndFromPoi also ignores a null item.
            PoiItem poiItem = null;
            Bundle bundle = data.getBundleExtra(Bundle.class.getName());
            if(null != bundle) {
                poiItem = bundle.getParcelable(PoiItem.class.getName());
            }
            ((CreateDjOrderViewModel) getmViewModel()).setEndFromPoi(poiItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The view model passes the raw result to PermissionHelper along with this activity, which
        // implements FcPermissionsCallbacks through CreateDjOrderActivityView.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((CreateDjOrderViewModel) getmViewModel()).handlePermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A grant for request 1112 makes the view model start a single location request.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((CreateDjOrderViewModel) getmViewModel()).onPermissionsGranted(requestCode, perms);
    }

    /**
     * The view model picks the settings dialog and its click action by request code, either 1112
     * or 1118.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((CreateDjOrderViewModel) getmViewModel()).onPermissionsDenied(requestCode, perms);
    }
}

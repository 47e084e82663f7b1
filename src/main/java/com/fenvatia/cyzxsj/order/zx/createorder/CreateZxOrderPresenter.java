/*
 * Drives the route-choice screen. init sets up a list with a header and no refresh, requests the
 * routes and attaches the confirm handler, in that order. The request shows a progress indicator
 * that onCompleted hides, and a successful result replaces the adapter's data. On confirm, the
 * first route whose check flag is set becomes a QR code that encodes the stored login id and the
 * route id, shown in a dialog that cannot be cancelled. When no route is checked, a tip asks the
 * user to pick one.
 */
package com.fenvatia.cyzxsj.order.zx.createorder;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.huage.http.bean.Result;
import com.huage.ui.adapter.OnItemClickListener;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.preference.PreferenceUtils;
import com.huage.utils.qrcode.QRCodeUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivityCreateOrderZxBinding;
import com.fenvatia.cyzxsj.main.bean.ZXRouteBean;
import com.fenvatia.cyzxsj.weight.PressDialog;

import java.util.List;

public class CreateZxOrderPresenter extends BaseViewModel<ActivityCreateOrderZxBinding, CreateZxOrderActivityView> implements OnItemClickListener<ZXRouteBean> {
    /**
     * Created in initRecyclerView and read by the request callback and the confirm handler, so
     * init must call initRecyclerView first.
     */
    CreateZxOrderChoosePathAdapter choosePathAdapter;
    /**
     * Null until the first confirm with a checked route, then replaced by each new dialog; the
     * confirm handler checks it to avoid opening a second one.
     */
    private PressDialog dialog;

    /**
     * Creates the view model for the given binding and view.
     *
     * @param binding dataBinding
     * @param activity view
     */
    public CreateZxOrderPresenter(ActivityCreateOrderZxBinding binding, CreateZxOrderActivityView activity) {
        super(binding, activity);
    }

    @Override
    protected void init() {
        initRecyclerView();
        loadRoutes();
        setupConfirmListener();
    }

    /**
     * Left empty because the check flags are set in the adapter's own onItemClicked.
     */
    @Override
    public void onClick(View v, int position, ZXRouteBean route) {

    }

    private void initRecyclerView(){
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request in loadRoutes.
        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setLoadingMoreEnabled(false);
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        mBinding.recyclerView.setFocusableInTouchMode(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        // Inflated without a parent, so the layout params on the header's root in XML are not
        // applied.
        View headerView = LayoutInflater.from(getmView().getmActivity()).inflate(R.layout.createzxorder_choosepath_list_header_item,null);
        mBinding.recyclerView.addHeaderView(headerView);
        choosePathAdapter = new CreateZxOrderChoosePathAdapter(getmView().getmActivity());
        choosePathAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(choosePathAdapter);
    }

    private void loadRoutes(){
        getmView().showProgress(true, 0);
        add(ApiServices.OrderApi.getInstance().getZXRouteList(0), new ResultSubscriber<Result<List<ZXRouteBean>>, BaseView>() {
            @Override
            protected void onSuccess(Result<List<ZXRouteBean>> data) {
                // A null result leaves the adapter's current data in place. A non-null result
                // passes its data through unchecked, even when that data is null.
                if(data!=null){
                    choosePathAdapter.setData(data.getData());
                }

            }

            @Override
            protected void onError(int code, String desc, String data) {
                super.onError(code, desc, data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Qualified with the outer class so the call reaches the presenter's view from
                // inside the anonymous subscriber.
                CreateZxOrderPresenter.this.getmView().showProgress(false, 0);
            }
        });

    }

    /**
     * Shows a QR code for the checked route, or a tip when no route is checked.
     */
    private void setupConfirmListener(){
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the QR dialog is showing is ignored, so dialogs never stack.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                List<ZXRouteBean> zxRouteList = choosePathAdapter.getData();
                // The first checked route wins; the adapter's click handling leaves at most one
                // route checked after any click.
                for (int i = 0; i < zxRouteList.size(); i++) {
                    ZXRouteBean zxRoute = zxRouteList.get(i);
                    if (zxRoute.isCheck()) {
                        // The driver id is read from preferences under KEY_LOGIN_ID. The value
                        // used when that key is missing is whatever PreferenceUtils returns.
                        int driverId = PreferenceUtils.getInstance().getInt("KEY_LOGIN_ID");
                        int lineId = zxRoute.getId();
                        Display display = getmView().getmActivity().getWindowManager().getDefaultDisplay();
                        // Back and outside touches cannot close the dialog, so the close view
                        // registered through setPressConfirm is the way out, through
                        // onPressConfirm.
                        PressDialog.PressDialogBuilder builder = new PressDialog.PressDialogBuilder(getmView().getmActivity())
                                .setDisplay(display)
                                .setHeightScale(10)
                                .cancelable(false)
                                .cancelTouchout(false)
                                .style(R.style.CustomDialog);

                        dialog = builder
                                .view(R.layout.dialog_qrcode)
                                .setPressCallback(new PressDialog.PressCallback() {
                                    @Override
                                    public void onPressConfirm() {
                                        // The field refers to this same dialog here, because the
                                        // guard at the top blocks building a new one while it is
                                        // showing.
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onPressCancel() {

                                    }
                                })
                                .build();
                        dialog.setPressConfirm(R.id.iv_qrcode_close);
                        ImageView qrcodeImageView = dialog.getView().findViewById(R.id.iv_qrcode);

                        // For example, driverId 7 and lineId 12 give a query ending in
                        // ?driverId=7&lineId=12.
                        String qrcodeContent = "https://order.example/QRCodeOrder?driverId=" + driverId + "&lineId=" + lineId;
                        // The bitmap's pixel size comes from the qrcode_width and qrcode_height
                        // dimension resources.
                        Bitmap qrcodeBitmap = QRCodeUtils.generateQRCode(qrcodeContent, getmView().getmActivity().getResources().getDimensionPixelSize(R.dimen.qrcode_width),
                                getmView().getmActivity().getResources().getDimensionPixelSize(R.dimen.qrcode_height));
                        qrcodeImageView.setImageBitmap(qrcodeBitmap);
                        dialog.animShow(R.style.qrcodeDialogWindowAnim);
                        // Returning here means the tip below is shown only when the loop finds no
                        // checked route.
                        return;
                    }
                }
                getmView().showTip("请选择一条线路");
            }
        });
    }
}

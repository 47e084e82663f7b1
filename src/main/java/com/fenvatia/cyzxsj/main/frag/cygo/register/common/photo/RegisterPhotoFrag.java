/*
 * Hosts the photo step of registration and connects it to the TakePhoto library. newInstance
 * stores a RegisterPhotoParams in the arguments for RegisterPhotoViewModel.init, which onFragStart
 * calls. Camera and gallery requests go through a lazily built TakePhoto proxy whose permission
 * check may park a request in pendingRequest until the permission result arrives. Results come
 * back through takeSuccess, takeFail and takeCancel, and takeSuccess hands the image to the view
 * model for upload. The upload outcome and close requests are forwarded to the host activity when
 * it implements RegisterActivityView.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.common.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.huage.utils.takephoto.app.TakePhoto;
import com.huage.utils.takephoto.app.TakePhotoImpl;
import com.huage.utils.takephoto.model.ContextWrap;
import com.huage.utils.takephoto.model.InvokeParam;
import com.huage.utils.takephoto.model.TakeResult;
import com.huage.utils.takephoto.permission.PermissionManager;
import com.huage.utils.takephoto.permission.TakePhotoInvocationHandler;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FragRegisterPhotoBinding;
import com.fenvatia.cyzxsj.baseui.fragment.BaseDriverFrag;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterPhotoParams;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.RegisterActivityView;

public class RegisterPhotoFrag extends BaseDriverFrag implements RegisterPhotoView {

    private RegisterActivityView registerActivityView;
    /**
     * Holds the TakePhoto call that got a WAIT answer from the permission check, so
     * onRequestPermissionsResult can hand it back to PermissionManager.
     */
    private InvokeParam pendingRequest;

    @Override
    protected BaseViewModel initViewModel() {
        return buildViewModel();
    }

    @Override
    public void bindRegisterActivityView(RegisterActivityView commonRegisterActivityView) {
        this.registerActivityView = commonRegisterActivityView;
    }

    @Override
    public RegisterActivityView getRegisterActivityView() {
        return registerActivityView;
    }

    protected RegisterPhotoViewModel buildViewModel() {
        return new RegisterPhotoViewModel((FragRegisterPhotoBinding) mBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ((RegisterPhotoViewModel) getmViewModel()).init();
    }

    public static RegisterPhotoFrag newInstance(RegisterPhotoParams registerPhotoParams) {
        RegisterPhotoFrag registerPhotoFrag = new RegisterPhotoFrag();
        Bundle bundle = new Bundle();
        // Keyed by the class name, matching the lookup in RegisterPhotoViewModel.init.
        bundle.putParcelable(RegisterPhotoParams.class.getName(), registerPhotoParams);
        registerPhotoFrag.setArguments(bundle);
        return registerPhotoFrag;
    }

    @Override
    public void hideFragment(String tag) {
        if (getRegisterActivityView() != null) {
            getRegisterActivityView().hideFragment(tag);
        }
    }

    @Override
    public void onPhotoUpload(int picType, String path, String msg) {
        if (getRegisterActivityView() != null) {
            LogUtil.i(picType + path + msg);
            getRegisterActivityView().onPhotoUpload(picType, path, msg);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegisterActivityView) {
            LogUtil.i("context instanceof CommonRegisterActivityView");
            bindRegisterActivityView((RegisterActivityView) context);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the host is bound here; from API 23 on, it is bound in onAttach(Context).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof RegisterActivityView) {
                LogUtil.i("activity instanceof CommonRegisterActivityView && Build.VERSION" +
                        ".SDK_INT < Build" +
                        ".VERSION_CODES.M");
                bindRegisterActivityView((RegisterActivityView) activity);
            }
        }
    }


    // ===========================================================
    // 处理图片选择、拍照、图片剪切
    // ===========================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created here on first use and given the saved state. This
        // pairs with onSaveInstanceState below.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results return through this callback. TakePhoto consumes them
        // and reports to this fragment as its listener through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Two permission paths share this callback. PermissionManager handles a TakePhoto call
        // parked in pendingRequest, and the view model routes its PermissionHelper requests by
        // request code.
        PermissionManager.PermissionType permissionType = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getmActivity(), permissionType, pendingRequest, this);
        LogUtil.i();
        ((RegisterPhotoViewModel) getmViewModel()).handlePermissionResult(requestCode, permissions, grantResults);
    }

    private TakePhoto takePhoto;

    /**
     * 获取TakePhoto实例
     */
    @Override
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation handler consults checkPermission when a TakePhoto method is invoked.
            // TakePhotoImpl receives this fragment both as its host and as the result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(request -> checkPermission(request)).
                    bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private PermissionManager.PermissionType checkPermission(InvokeParam request) {
        PermissionManager.PermissionType permissionResult = PermissionManager.checkPermission(ContextWrap.of(this), request.getMethod());
        // Only a WAIT answer replaces pendingRequest, and a later WAIT overwrites an earlier one.
        if (PermissionManager.PermissionType.WAIT.equals(permissionResult)) {
            //等待权限的回调结果。
            pendingRequest = request;
        }
        return permissionResult;
    }

    // ===========================================================
    // 处理图片选择结果回调
    // ===========================================================

    @Override
    public void takeSuccess(TakeResult result) {
        // Successful picks go straight to upload in the view model. A failure only shows the
        // library's message, and a cancel is only logged.
        LogUtil.i("takeSuccess" + result.toString());
        ((RegisterPhotoViewModel) getmViewModel()).uploadImage(result);
    }

    @Override
    public void takeFail(TakeResult result, String msg) {
        LogUtil.i(result.toString());
        showTip(msg);
    }

    @Override
    public void takeCancel() {
        LogUtil.i();
    }

    @Override
    public int setContentResId() {
        return R.layout.frag_register_photo;
    }

}

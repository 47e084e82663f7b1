/*
 * Runs the photo step's screen and its pick-and-upload chain. init fills the title, content, image
 * and button texts from RegisterPhotoParams. The pick command shows a camera/album action sheet,
 * then requests camera permission, then storage permission. Only after both are granted does it
 * start the capture-with-crop or gallery pick through the view's TakePhoto. The picked file
 * returns through the fragment into uploadImage, which uploads it with a progress dialog, reports
 * the server path to the view with the remembered picType and then hides the fragment.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.common.photo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.huage.http.bean.Result;
import com.huage.http.lib.net.client.HttpManager;
import com.huage.http.lib.net.client.HttpRequest;
import com.huage.http.lib.net.client.callback.ResultCallback;
import com.huage.http.lib.net.client.config.UploadConfigBuilder;
import com.huage.http.lib.net.client.listener.ProgressListener;
import com.huage.http.lib.net.client.processor.ImageCompressProcessor;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.image.ImageLoader;
import com.huage.utils.permission.PermissionRequest;
import com.huage.utils.permission.helper.PermissionHelper;
import com.huage.utils.takephoto.helper.PhotoHelper;
import com.huage.utils.takephoto.model.TakeResult;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.AppConfig;
import com.fenvatia.cyzxsj.databinding.FragRegisterPhotoBinding;
import com.fenvatia.cyzxsj.main.bean.UploadFileBean;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterPhotoParams;

import java.io.File;
import java.util.List;

public class RegisterPhotoViewModel extends BaseViewModel<FragRegisterPhotoBinding, RegisterPhotoView> {

    private RegisterPhotoParams params;
    /**
     * Set from params in showPickDialog before any pick starts, and read when the upload result is
     * reported; 1 is only the starting value.
     */
    private int picType=1;
    /**
     * Both requests are kept so handlePermissionResult can pass the system's answer back to the
     * request that asked.
     */
    private PermissionRequest cameraPermission;
    private PermissionRequest storagePermission;

    public RegisterPhotoViewModel(FragRegisterPhotoBinding mBinding, RegisterPhotoView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        // The params come from the fragment arguments, where newInstance stored them under the
        // class name. Missing arguments leave params null, and the screen keeps its layout
        // defaults.
        Bundle arguments = getmView().getmFragment().getArguments();
        if (arguments != null) {
            params = arguments.getParcelable(RegisterPhotoParams.class.getName());
        }

        if (params != null) {
            ImageLoader.showImageView(getmView().getmActivity(), params.getPicRes(), getmBinding().imageView);

            if (TextUtils.isEmpty(params.getTitle())) {
                getmBinding().titleView.setText("");
                getmBinding().titleView.setVisibility(View.GONE);
            } else {
                getmBinding().titleView.setText(params.getTitle());
                getmBinding().titleView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(params.getContent())) {
                getmBinding().contentView.setText("");
                getmBinding().contentView.setVisibility(View.GONE);
            } else {
                getmBinding().contentView.setText(params.getContent());
                getmBinding().contentView.setVisibility(View.VISIBLE);
            }

            // Button labels are replaced only when the params supply text, so empty values keep
            // the layout's default labels.
            if (!TextUtils.isEmpty(params.getCancelText())) {
                getmBinding().btnCancel.setText(params.getCancelText());
            }

            if (!TextUtils.isEmpty(params.getConfirmText())) {
                getmBinding().btnConfirm.setText(params.getConfirmText());
            }

        }
    }

    public ReplyCommand logCommand = new ReplyCommand(() -> logClick());

    private static void logClick() {
        LogUtil.i();
    }

    public ReplyCommand closeCommand = new ReplyCommand(() -> closeFragment());

    private void closeFragment() {
        // Closing goes through the view to the host activity, using the tag from params.
        getmView().hideFragment(params.getTag());
    }

    public ReplyCommand pickCommand = new ReplyCommand(() -> pickPhoto());

    private void pickPhoto() {
        showPickDialog(params.getPicType());
    }

    void showPickDialog(int picType) {
        this.picType = picType;

        // Item order matters: index 0 is the camera and index 1 the album, matching the cases in
        // onPickSourceSelected.
        String[] strings = new String[]{ResUtils.getString(getmView().getmActivity(), R.string.photo_camera), ResUtils.getString(getmView().getmActivity(),
                R.string.photo_album)};
        ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), strings, null);
        // The listener is attached after show. The chosen position becomes the source that is
        // carried through both permission requests.
        dialog.setCancelable(false);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> onPickItemSelected(dialog, parent, view, position, id));
    }

    private void onPickItemSelected(ActionSheetDialog dialog, AdapterView parent, View view, int position, long id) {
        dialog.dismiss();
        requestCameraPermission(position);
    }

    // ===========================================================
    // 选择照片或者拍照之后的图片上传
    // ===========================================================

    void uploadImage(TakeResult result) {
        // Both the image and its path must be non-empty; otherwise a tip is shown and nothing is
        // uploaded.
        if (EmptyUtils.isNotEmpty(result.getImage()) && EmptyUtils.isNotEmpty(result.getImage().getPath())) {
            uploadFile(result.getImage().getPath());
        } else {
            getmView().showTip("未获取到图片");
        }
    }

    private void uploadFile(String pic) {
        ProgressDialog dialog = new ProgressDialog(getmView().getmActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The bar's maximum is 100, and the listener below sets each progress value on it
        // directly.
        dialog.setMax(100);
        dialog.show();
        // The file is posted as multipart/form-data to the server_url string resource plus
        // api/uploadPhoto. Before sending, ImageCompressProcessor processes it into
        // AppConfig.photoDir with the arguments 1280 and 720.
        HttpManager.getInstance().uploadFile(new ProgressListener() {
            @Override
            public boolean setProgress(int progress) {
                LogUtil.i(progress);
                // Updates are skipped once the dialog is no longer showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.setProgress(progress);
                }
                return false;
            }
        }, null, pic, pic, "multipart/form-data",
                getmView().getmActivity().getString(R.string.server_url) + "api/uploadPhoto",
                new ResultCallback<Result>() {


                    // On an error the user only sees a toast. The view gets no onPhotoUpload call,
                    // and the fragment stays open for another try.
                    @Override
                    public void onError(HttpRequest req, int responseCode, String msg) {
                        LogUtil.i(responseCode);
                        LogUtil.i(msg);
                        LogUtil.d("上传文件失败");
                        ToastUtils.showLongSafe("上传文件失败");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest req, Result response) {
                        //关闭进度弹框
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        LogUtil.i(response.toString());
                        LogUtil.i(req.getId());
                        // The response's data is turned back into a string with toString and
                        // parsed as an UploadFileBean. Only a non-empty path reports success and
                        // closes the fragment. A bean without a path reports nothing and leaves
                        // the fragment open, while empty data reports a null path with the failure
                        // text.
                        if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.getData())) {
                            UploadFileBean resultBean = JSON.parseObject(response.getData().toString(), UploadFileBean.class);
                            LogUtil.i(resultBean.toString());
                            if (EmptyUtils.isNotEmpty(resultBean) && EmptyUtils.isNotEmpty(resultBean.getPath())) {
                                getmView().onPhotoUpload(picType, resultBean.getPath(), getmView().getmActivity().getString(R.string.commit_success));
                                getmView().hideFragment(params.getTag());
                            }
                        } else {
                            LogUtil.d("onSuccess + 上传文件失败");
                            ToastUtils.showLongSafe("上传文件失败");
                            getmView().onPhotoUpload(picType, null, getmView().getmActivity().getString(R.string.commit_fail));
                        }

                    }
                }, new UploadConfigBuilder()
                        .setPreProcessor(
                                new ImageCompressProcessor(
                                        new File(AppConfig.photoDir),
                                        1280,
                                        720
                                )
                        ).build()
        )
        ;
    }

    // ===========================================================
    // 请求权限
    // ===========================================================

    /**
     * 请求摄像头权限
     */
    private void requestCameraPermission(int source) {
        // Granting camera permission leads into the storage request, carrying the chosen source; a
        // denial shows a tip and ends the chain. The returned request is stored for
        // handlePermissionResult.
        cameraPermission = PermissionHelper.checkCameraPermission(
                getmView().getmActivity(),
                (requestCode, obj) -> requestStoragePermission(source, requestCode, obj),
                (requestCode, obj) -> onCameraDenied(requestCode, obj)
        );
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission(int source, int requestCode, List objects) {
        // Only when storage permission is also granted does the pick start; the callback's own
        // request code and list are not used.
        storagePermission = PermissionHelper.checkStoragePermission(
                getmView().getmActivity(),
                (rc, obj) -> onPickSourceSelected(source, rc, obj),
                (rc, obj) -> onStorageDenied(rc, obj)
        );
    }

    // ===========================================================
    // 选择图片来源
    // ===========================================================
    private void onPickSourceSelected(int source, int requestCode, List objects) {
        // Any source other than 0 or 1 falls through without starting a pick.
        switch (source) {
            // Every capture is written to ID.jpg in AppConfig.photoDir, so each new capture reuses
            // the same file name.
            case 0: {
                //拍照并剪切
                PhotoHelper.onPickFromCaptureWithCrop(getmView().getTakePhoto(), AppConfig.photoDir + File.separator + "ID.jpg");
                break;
            }
            case 1: {
                //从相册选择
                PhotoHelper.onPickFromGallery(getmView().getTakePhoto());
                break;
            }
        }
    }

    // ===========================================================
    // 权限处理
    // ===========================================================

    private void onStorageDenied(int requestCode, List objects) {
        // Both denial handlers show the same tip, asking the user to enable the permissions in the
        // system's permission management.
        getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
    }

    private void onCameraDenied(int requestCode, List objects) {
        getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
    }

    /**
     * Only codes matching the two stored requests are routed; any other code is ignored here.
     */
    void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1113：存储权限请求码，1111：摄像头权限请求码
        if (requestCode == PermissionHelper.REQUEST_STORAGE) {
            storagePermission.onRequestPermissionsResult(
                    requestCode, permissions, grantResults,
                    getmView().getmActivity()
            );
        } else if (requestCode == PermissionHelper.REQUEST_CAMERA) {
            cameraPermission.onRequestPermissionsResult(
                    requestCode, permissions, grantResults,
                    getmView().getmActivity()
            );
        }
    }

}

/*
 * Drives app startup from the splash screen: init turns on patch fetching and the two push
 * services, shows the splash image, requests runtime permissions and starts the location alarm.
 * Permission answers come back through handlePermissionResult into the stored PermissionRequest,
 * which calls onPermissionsGranted or onPermissionsDenied. Only when every listed permission is
 * granted does it upload any pending crash log and, after a short delay, route to the main or
 * login screen from the saved user name and the repository's login status.
 */
package com.fenvatia.cyzxsj.welcome;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.FileUtils;
import com.huage.http.bean.Result;
import com.huage.http.callback.HttpCallback;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.huage.utils.image.ImageLoader;
import com.huage.utils.permission.PermissionRequest;
import com.huage.utils.permission.helper.PermissionHelper;
import com.huage.utils.preference.PreferenceUtils;
import com.igexin.sdk.PushManager;
import com.tinkerpatch.sdk.TinkerPatch;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.WelcomeBinding;
import com.fenvatia.cyzxsj.app.AppCrashManager;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.login.LoginActivity;
import com.fenvatia.cyzxsj.login.data.LoginCallback;
import com.fenvatia.cyzxsj.login.data.LoginRepository;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.thridparty.amaplocation.location.LocationService;
import com.fenvatia.cyzxsj.thridparty.push.getui.GTPushIntentService;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

class WelcomePresenter extends BaseViewModel<WelcomeBinding, WelcomeView> {

	/**
	 * Kept from requestNeededPermissions so later result callbacks reach the same request; it
	 * stays null until init has run.
	 */
	private PermissionRequest permissionRequest;
	/**
	 * Five permissions; onPermissionsGranted compares the granted count against this length.
	 */
	private String[] permissions = new String[]{
			android.Manifest.permission.READ_EXTERNAL_STORAGE,
			android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
			android.Manifest.permission.ACCESS_FINE_LOCATION,
			android.Manifest.permission.READ_PHONE_STATE,
			android.Manifest.permission.INTERNET
	};

	WelcomePresenter(WelcomeBinding mBinding, WelcomeView mvpView) {
		super(mBinding, mvpView);
	}

	@Override
	protected void init() {
		//TinkerPatch补丁升级
		TinkerPatch.with().fetchPatchUpdate(true);
		//初始化个推
		PushManager.getInstance().registerPushIntentService(DrApp.getInstance(), GTPushIntentService.class);
		//开启个推推送
		PushManager.getInstance().turnOnPush(getmView().getmActivity());
		//极光推送开启
		JPushInterface.resumePush(getmView().getmActivity());
		//启动图片
		ImageLoader.showImageView(getmView().getmActivity(), R.drawable.iv_bg_welcome, R.drawable.iv_bg_welcome, getmBinding().ivWelcome);
		LogUtil.e("clientid: " + PushManager.getInstance().getClientid(getmView().getmActivity()));
		//检查权限
		requestNeededPermissions();
		//启动定时定位
		new LocationService().locationAlarm(getmView().getmActivity());
	}

	/**
	 * 开始登录
	 */
	private void scheduleLoginCheck() {
		// Emits once after 500 ms on an io thread, then handles it on the main thread because the
		// branches start activities and show toasts.
		addSubscription(Observable.just(1)
				.delay(500, TimeUnit.MILLISECONDS)//延迟0.5s
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(integer -> {
					//如果从来没有登陆过。就直接登录
					if (TextUtils.isEmpty(PreferenceUtils.getInstance().getString("KEY_USER_NAME"))) {
						LoginActivity.startLogin(getmView().getmActivity());
					} else {
						//如果登录过。就检查登录状态。
						LoginRepository.getmInstance().isLogin(new LoginCallback() {
							@Override
							public void isLogin(int status, String msg) {
								// Status 1 opens the main screen and finishes this one; 2 opens
								// login without finishing; any other value shows the message (or a
								// generic one when it is empty) and also opens login.
								switch (status) {
									case 1:
										MainActivity.startMain(getmView().getmActivity());
										getmView().getmActivity().finish();
										break;
									case 2:
										LoginActivity.startLogin(getmView().getmActivity());
										break;
									default:
										if (TextUtils.isEmpty(msg)) {
											getmView().showToast("获取信息异常，请退出重试");
										} else {
											getmView().showToast(msg + "，请退出重试");
										}
										LoginActivity.startLogin(getmView().getmActivity());
										break;
								}
							}
						});
					}
				}));
	}

	/**
	 * 上传异常文件
	 */
	private void uploadCrashLog() {
		try {
			//上传成功后删除异常文件
			HttpCallback callback = new HttpCallback<Result>() {
				@Override
				public void onSuccess(Call<Result> call, Response<Result> response) {
					try {
						FileUtils.deleteFile(AppCrashManager.getInstance().getCrashFile());
					} catch (Exception e) {
						e.printStackTrace();
						LogUtil.i(e.getMessage());
					}
				}
			};

			File crashFile = AppCrashManager.getInstance().getCrashFile();
			if (crashFile != null) {
				LogUtil.i(crashFile.getAbsolutePath());
			}
			// There is nothing to send when there is no crash file, it is missing or it has zero
			// length; the early return also skips the network call.
			if (crashFile == null || !crashFile.exists() || crashFile.length() <= 0) {
				LogUtil.i("updateCrashFile：文件不存在或者长度为0");
				return;
			}

			//创建RequestBody存放文件
			RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), crashFile);
			//分别设置Filename , ReqestBody
			MultipartBody.Part body = MultipartBody.Part.createFormData("file", crashFile.getName(), fileBody);
			//调用上传异常文件方法
			ApiServices.OrderApi.getInstance().uploadAppErrorLog(body).enqueue(callback);
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * 检查权限
	 */
	private void requestNeededPermissions() {
		//判断运行时权限
		permissionRequest = PermissionHelper.checkNeededPermission(getmView().getmActivity(), permissions,
				((requestCode, perms) -> onPermissionsGranted(requestCode, perms)),
				((requestCode, perms) -> onPermissionsDenied(requestCode, perms))
		);
	}

	private void onPermissionsGranted(int requestCode, List perms) {
		for (Object perm : perms) {
			LogUtil.i("允许：" + perm);
		}
		// For example, if 4 of the 5 are granted, the tip appears and neither the crash upload nor
		// the login check runs, leaving the user on this screen.
		if (perms.size() == permissions.length) {
			uploadCrashLog();
			scheduleLoginCheck();
		} else {
			getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
		}
	}

	/**
	 * Shows the same tip as a partial grant; no login check is scheduled from here.
	 */
	private void onPermissionsDenied(int requestCode, List perms) {
		for (Object perm : perms) {
			LogUtil.i("拒绝：" + perm);
		}
		getmView().showTip("已拒绝权限，请在权限管理中打开需要的权限");
	}

	void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Results for other request codes are ignored here.
		if (requestCode == PermissionHelper.REQUEST_NEEDED) {
			permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
		}
	}

	@Override
	public void unBind() {
		super.unBind();
	}
}

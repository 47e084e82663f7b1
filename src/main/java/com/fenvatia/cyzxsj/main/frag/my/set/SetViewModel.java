/*
 * Wires the settings rows in init. Click rows start other activities from the captured activity,
 * and each switch row shows a stored boolean and writes every toggle straight back to
 * PreferenceUtils. The package info is read once in init; it gives the versionName shown on the
 * update row and the versionCode that checkUpdate sends. checkUpdate's subscriber either shows the
 * server message when no AppInfo comes back, or shows a dialog whose positive button passes the
 * AppInfo to AppUpdateManager.
 */
package com.fenvatia.cyzxsj.main.frag.my.set;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivitySetBinding;
import com.fenvatia.cyzxsj.main.frag.my.evaluation.EvaluationActivity;
import com.fenvatia.cyzxsj.main.frag.my.help.HelpActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.advice.AdviceActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.appupdate.AppInfo;
import com.fenvatia.cyzxsj.main.frag.my.set.appupdate.AppUpdateManager;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePhoneActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePwdActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.cotactus.ContactUsActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.naviset.NaviSetActivity;

/**
 * 设置: each row opens its screen; changing the phone or the password is started for a result.
 * The switches store 语音播报 (VOICE_ENABLE), 导航语音 (NAVI_VOICE_ENABLE) and 屏幕常亮 (SCREEN_LIGHT,
 * also sent to the main screen as message 1214), with the defaults their readers use.
 * 检查更新 asks the server for a newer version and, when the driver agrees, downloads and installs it.
 */
public class SetViewModel extends BaseViewModel<ActivitySetBinding, SetView> {

    /**
     * These codes are package-private so that SetActivity.onActivityResult can match the phone and
     * password results against the same values.
     */
    static final int REQUEST_CHANGE_PHONE = 1103;
    static final int REQUEST_CHANGE_PWD = 1104;

    public SetViewModel(ActivitySetBinding binding, SetView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // The activity is taken once here, and every click lambda below captures it.
        Activity activity = getmView().getmActivity();
        getmBinding().stvNaviSet.setOnClickListener(v -> NaviSetActivity.startNavi(activity));
        // Only this row and the password row are started with a request code, so only they report
        // back to SetActivity, which logs out on RESULT_OK.
        getmBinding().stvChangePhone.setOnClickListener(v -> ChangePhoneActivity.startChangePhone(activity, REQUEST_CHANGE_PHONE));
        getmBinding().stvChangePwd.setOnClickListener(v -> ChangePwdActivity.startModity(activity, REQUEST_CHANGE_PWD));
        getmBinding().stvAdvice.setOnClickListener(v -> AdviceActivity.startAdvice(activity));
        getmBinding().stvContactUs.setOnClickListener(v -> ContactUsActivity.startContact(activity));
        getmBinding().stvEvaluation.setOnClickListener(v -> EvaluationActivity.start(activity));
        getmBinding().stvHelp.setOnClickListener(v -> HelpActivity.start(activity));
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        // Each switch is set from the stored value before its listener is attached, so restoring
        // the state cannot run the listener and write the preference again.
        getmBinding().stvVoice.setSwitchIsChecked(prefs.getBoolean("VOICE_ENABLE", true));
        getmBinding().stvVoice.setSwitchCheckedChangeListener((button, checked) -> prefs.put("VOICE_ENABLE", checked));
        getmBinding().stvNaviVoice.setSwitchIsChecked(prefs.getBoolean("NAVI_VOICE_ENABLE", true));
        getmBinding().stvNaviVoice.setSwitchCheckedChangeListener((button, checked) -> prefs.put("NAVI_VOICE_ENABLE", checked));
        // Screen-light defaults to false, while both voice switches default to true; a missing key
        // reads as that default.
        getmBinding().stvScreenLight.setSwitchIsChecked(prefs.getBoolean("SCREEN_LIGHT", false));
        getmBinding().stvScreenLight.setSwitchCheckedChangeListener((button, checked) -> {
            prefs.put("SCREEN_LIGHT", checked);
            // The value is stored first and sent second, so the preference already holds the new
            // value when message 1214 goes out.
            Messenger.getDefault().send(checked, 1214);
        });
        // Read once here: the same PackageInfo supplies the displayed versionName and the
        // versionCode that every later tap on the update row sends.
        PackageInfo app = packageInfo(activity);
        getmBinding().stvAppUpdate.setRightString(activity.getString(R.string.my_app_version, app.versionName));
        getmBinding().stvAppUpdate.setOnClickListener(v -> checkUpdate(app.versionCode));
    }

    /**
     * Looks up this app's own package; a NameNotFoundException is rethrown unchecked, so init
     * never gets a null PackageInfo to dereference.
     */
    private static PackageInfo packageInfo(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkUpdate(int versionCode) {
        add(ApiServices.OrderApi.getInstance().getAppVersion(versionCode),
                new ResultSubscriber<Result<AppInfo>, SetView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<AppInfo> result) {
                        AppInfo info = result.getData();
                        // A reply without data means there is no update to offer, so the server's
                        // msg is shown as a tip instead of a dialog.
                        if (info == null) {
                            getmView().showTip(result.getMsg());
                            return;
                        }
                        // The activity is fetched when the reply arrives, and the positive button
                        // captures it together with the whole AppInfo. The negative button has no
                        // listener, so it only closes the dialog.
                        Activity activity = getmView().getmActivity();
                        new AlertDialog.Builder(activity)
                                .setTitle(activity.getString(R.string.my_app_update_found, info.getVersionName()))
                                .setMessage(info.getDescription())
                                .setPositiveButton(R.string.my_app_update_now,
                                        (dialog, which) -> AppUpdateManager.getInstance().downloadAndInstallApp(activity, info))
                                .setNegativeButton(R.string.my_app_update_later, null)
                                .show();
                    }
                });
    }
}

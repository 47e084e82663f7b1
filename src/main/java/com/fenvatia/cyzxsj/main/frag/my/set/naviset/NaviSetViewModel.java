/*
 * Reads three navigation preferences on init, shows them on the binding's rows, and writes them
 * back when the user changes them. Head direction and night mode are stored as ints. Each int
 * equals the item's position in the action-sheet array and the matching case in the label
 * switches, so arrays, switches and stored values must stay in step. Road-condition display is a
 * boolean that defaults to true. The headDirection and nightMode fields mirror the stored ints
 * after loading or selection.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.naviset;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.databinding.ActivityNaviSetBinding;

public class NaviSetViewModel extends BaseViewModel<ActivityNaviSetBinding, NaviSetActivityView> {

    /**
     * Both commands open an action sheet; the layout binds them to the head-direction and
     * night-mode rows.
     */
    public ReplyCommand headDirectionCommand = new ReplyCommand(this::showHeadDirectionDialog);
    public ReplyCommand nightModeCommand = new ReplyCommand(this::showNightModeDialog);

    /**
     * Zero matches the preference defaults, so "follow vehicle heading" and "always day" are the
     * starting choices.
     */
    private int headDirection = 0;
    private int nightMode = 0;

    public NaviSetViewModel(ActivityNaviSetBinding mBinding, NaviSetActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setNaviSetModel(this);
        loadSettings();
        bindTrafficSwitch();
    }

    private void loadSettings() {
        // A missing key yields 0, so a fresh install shows "follow vehicle heading" and "always
        // day".
        headDirection = PreferenceUtils.getInstance().getInt("HEAD_DIRECTION", 0);
        nightMode = PreferenceUtils.getInstance().getInt("NIGHT_MODE", 0);

        // A negative stored value skips the update. A value above the known cases reaches the
        // switch default and also leaves the layout's text.
        if (headDirection >= 0) {
            updateHeadDirectionLabel(headDirection);
        }

        getmBinding().stvRoadCondition.setSwitchIsChecked(PreferenceUtils.getInstance().getBoolean("NAVI_TRAFFIC", true));

        if (nightMode >= 0) {
            updateNightModeLabel(nightMode);
        }
    }

    private void updateHeadDirectionLabel(int mode) {
        switch (mode) {
            case 0:
                getmBinding().stvHeadDirection.setRightString("跟随车头");
                break;
            case 1:
                getmBinding().stvHeadDirection.setRightString("始终向北");
                break;
            default:
                break;
        }
    }

    private void updateNightModeLabel(int mode) {
        switch (mode) {
            case 0:
                getmBinding().stvNightMode.setRightString("始终日间");
                break;
            case 1:
                getmBinding().stvNightMode.setRightString("始终夜间");
                break;
            case 2:
                getmBinding().stvNightMode.setRightString("自动切换");
                break;
            default:
                break;
        }
    }

    private void bindTrafficSwitch() {
        // The listener is attached after loadSettings has set the switch, so restoring the saved
        // state cannot trigger a save.
        getmBinding().stvRoadCondition.setSwitchCheckedChangeListener((buttonView, isChecked) -> saveTrafficSetting(buttonView, isChecked));
    }

    /**
     * Static because it touches only the preference store. It writes exactly the new checked
     * state, and buttonView is unused.
     */
    private static void saveTrafficSetting(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PreferenceUtils.getInstance().put("NAVI_TRAFFIC", true);
        } else {
            PreferenceUtils.getInstance().put("NAVI_TRAFFIC", false);
        }
    }

    private void showHeadDirectionDialog() {
        // Item order defines the stored values: position 0 stores 0 and position 1 stores 1.
        final String[] items = new String[] { "跟随车头", "始终向北"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), items, null);
        // Not cancelable, so back or an outside tap cannot dismiss it; only choosing an item
        // closes it.
        dialog.setCancelable(false);
        dialog.isTitleShow(false).show();
        // The lambda captures the dialog so the handler can dismiss it after saving.
        dialog.setOnOperItemClickL((parent, view, position, id) -> onHeadDirectionSelected(dialog, parent, view, position, id));
    }

    private void onHeadDirectionSelected(ActionSheetDialog dialog, AdapterView parent, View view, int position, long id) {
        // Example: tapping "always north" gives position 1, which stores HEAD_DIRECTION=1 and sets
        // that label. The next loadSettings reads 1 and shows the same text.
        switch (position) {
            case 0:
                headDirection = 0;
                PreferenceUtils.getInstance().put("HEAD_DIRECTION", headDirection);
                getmBinding().stvHeadDirection.setRightString("跟随车头");
                break;
            case 1:
                headDirection = 1;
                PreferenceUtils.getInstance().put("HEAD_DIRECTION", headDirection);
                getmBinding().stvHeadDirection.setRightString("始终向北");
                break;
            default:
                break;
        }
        // Dismissal happens for every position, including unmatched ones.
        dialog.dismiss();
    }

    private void showNightModeDialog() {
        // Position 0 is always day, 1 always night, and 2 automatic switching;
        // updateNightModeLabel uses the same numbering.
        final String[] items = new String[] { "始终日间", "始终夜间", "自动切换"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(), items, null);
        dialog.setCancelable(false);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> onNightModeSelected(dialog, parent, view, position, id));
    }

    private void onNightModeSelected(ActionSheetDialog dialog, AdapterView parent, View view, int position, long id){
        // Example: choosing "automatic switching" gives position 2, which stores NIGHT_MODE=2 and
        // shows that label.
        switch (position) {
            case 0:
                nightMode = 0;
                PreferenceUtils.getInstance().put("NIGHT_MODE", nightMode);
                getmBinding().stvNightMode.setRightString("始终日间");
                break;
            case 1:
                nightMode = 1;
                PreferenceUtils.getInstance().put("NIGHT_MODE", nightMode);
                getmBinding().stvNightMode.setRightString("始终夜间");
                break;
            case 2:
                nightMode = 2;
                PreferenceUtils.getInstance().put("NIGHT_MODE", nightMode);
                getmBinding().stvNightMode.setRightString("自动切换");
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}

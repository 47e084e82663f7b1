/*
 * init finds the views, installs a local realtime model with no window and shows it. It then asks
 * the server for the stored model and shows that instead when it arrives. The radio group, both
 * time pickers and the save button all act on the one ModelBean field, and every change is redrawn
 * from it through show or showWindow. save checks that a 预约 choice has a start and a later end,
 * sends the three values, and closes the screen on success.
 */
package com.fenvatia.cyzxsj.main.mode;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.TimeUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivityModeZxBinding;
import com.fenvatia.cyzxsj.main.model.bean.ModelBean;

import java.util.Calendar;

/**
 * Chooses the listen mode (listen_model "1" 实时, "2" 预约) and, for 预约, the window
 * [yy_start_time, yy_end_time] (epoch ms) of the booked set-out times taken. The choice is the
 * server's (getListenModel / setListenModel), which the self check reports back.
 */
public class ZXModeViewModel extends BaseViewModel<ActivityModeZxBinding, ZXModeView> {

    private static final String MODEL_REALTIME = "1";
    private static final String MODEL_APPOINTMENT = "2";
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000; it is used to push an end time
     * past midnight.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private RadioGroup modelGroup;
    private View windowLayout;
    private TextView startView;
    private TextView endView;
    /**
     * Holds the screen's whole state: the listeners write into it, the views are redrawn from it,
     * and a server reply replaces it entirely.
     */
    private ModelBean model;

    public ZXModeViewModel(ActivityModeZxBinding binding, ZXModeView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        View root = getmBinding().getRoot();
        modelGroup = root.findViewById(R.id.rg_listen_model);
        windowLayout = root.findViewById(R.id.ll_yy_time);
        startView = root.findViewById(R.id.tv_yy_start);
        endView = root.findViewById(R.id.tv_yy_end);

        // A default is installed before the request, so show and the listeners never see a null
        // model; 0 for both times reads as not set.
        model = new ModelBean(MODEL_REALTIME, 0, 0);
        modelGroup.setOnCheckedChangeListener((group, id) -> {
            // Any checked id other than rb_appointment counts as realtime, and the window row is
            // shown only for appointment.
            model.setListen_model(id == R.id.rb_appointment ? MODEL_APPOINTMENT : MODEL_REALTIME);
            windowLayout.setVisibility(id == R.id.rb_appointment ? View.VISIBLE : View.GONE);
        });
        startView.setOnClickListener(v -> pickTime(true));
        endView.setOnClickListener(v -> pickTime(false));
        root.findViewById(R.id.btn_save_model).setOnClickListener(v -> save());
        // The default is drawn at once; if the server reply carries no data, the screen stays on
        // realtime with no window.
        show();
        add(ApiServices.OrderApi.getInstance().getListenModel(),
                new ResultSubscriber<Result<ModelBean>, ZXModeView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<ModelBean> result) {
                        if (result.getData() != null) {
                            // Replacing the object discards any edits made before the reply
                            // arrived. show then goes through modelGroup.check, whose change
                            // listener above sets the window row's visibility when the checked
                            // button changes.
                            model = result.getData();
                            show();
                        }
                    }
                });
    }

    /** The chosen mode and its window. */
    private void show() {
        // Any value other than "2", including null, selects the realtime button.
        modelGroup.check(MODEL_APPOINTMENT.equals(model.getListen_model()) ? R.id.rb_appointment : R.id.rb_realtime);
        showWindow();
    }

    /** A time of day for one end of the window; the end falls on the day after the start when earlier. */
    private void pickTime(boolean start) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the stored time for that end, or on the current time when the stored
        // value is 0.
        long current = start ? model.getYy_start_time() : model.getYy_end_time();
        if (current > 0) {
            calendar.setTimeInMillis(current);
        }
        new TimePickerDialog(getmView().getmActivity(), (picker, hour, minute) -> {
            // The picked hour and minute are placed on today's date with seconds and milliseconds
            // cleared, whatever date the stored value had.
            Calendar chosen = Calendar.getInstance();
            chosen.set(Calendar.HOUR_OF_DAY, hour);
            chosen.set(Calendar.MINUTE, minute);
            chosen.set(Calendar.SECOND, 0);
            chosen.set(Calendar.MILLISECOND, 0);
            if (start) {
                // Picking the start again does not revisit the end, so an end left at or before
                // the new start is caught by the check in save.
                model.setYy_start_time(chosen.getTimeInMillis());
            } else {
                long end = chosen.getTimeInMillis();
                // Example: with a start of 22:00, an end picked as 06:00 the same day is ≤ start,
                // so 86,400,000 ms are added and the end lands at 06:00 the next day. An end equal
                // to the start also moves a full day ahead. With no start set (0), the end is
                // never shifted.
                model.setYy_end_time(end <= model.getYy_start_time() ? end + DAY : end);
            }
            showWindow();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void showWindow() {
        startView.setText(getmView().getmActivity().getString(R.string.s1_yy_start, timeText(model.getYy_start_time())));
        endView.setText(getmView().getmActivity().getString(R.string.s1_yy_end, timeText(model.getYy_end_time())));
    }

    private String timeText(long millis) {
        // A value of 0 or less shows s1_yy_not_set; any other value goes to TimeUtils as a string
        // of milliseconds.
        return millis > 0 ? TimeUtils.getTime(String.valueOf(millis), "MM-dd HH:mm")
                : getmView().getmActivity().getString(R.string.s1_yy_not_set);
    }

    private void save() {
        // Only appointment mode needs a window: the start must be set and the end strictly after
        // it. Realtime saves whatever times the model holds.
        if (MODEL_APPOINTMENT.equals(model.getListen_model())
                && (model.getYy_start_time() <= 0 || model.getYy_end_time() <= model.getYy_start_time())) {
            getmView().showToast(getmView().getmActivity().getString(R.string.s1_yy_window_missing));
            return;
        }
        // All three values go in one call, so the times are sent even in realtime mode.
        add(ApiServices.OrderApi.getInstance().setListenModel(model.getListen_model(), model.getYy_start_time(), model.getYy_end_time()),
                new ResultSubscriber<Result<Object>, ZXModeView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<Object> result) {
                        getmView().showToast(getmView().getmActivity().getString(R.string.s1_listen_model_saved));
                        // finish is called only from onSuccess, after the saved toast is shown.
                        getmView().getmActivity().finish();
                    }
                });
    }
}

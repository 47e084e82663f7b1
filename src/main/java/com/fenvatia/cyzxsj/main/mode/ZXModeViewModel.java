package com.fenvatia.cyzxsj.main.mode;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huage.http.HttpManager;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.TimeUtils;
import com.huage.utils.preference.PreferenceUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityModeZxBinding;
import com.fenvatia.cyzxsj.main.model.bean.ModelBean;

import java.util.Calendar;

/**
 * Chooses the listen mode (listen_model "1" 实时, "2" 预约) and, for 预约, the window
 * [yy_start_time, yy_end_time] (epoch ms) of the booked set-out times taken. The choice is kept in
 * the preferences under {@link #KEY_LISTEN_MODEL} as the ModelBean's JSON.
 */
public class ZXModeViewModel extends BaseViewModel<ActivityModeZxBinding, ZXModeView> {

    private static final String KEY_LISTEN_MODEL = "KEY_LISTEN_MODEL";
    private static final String MODEL_REALTIME = "1";
    private static final String MODEL_APPOINTMENT = "2";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private RadioGroup modelGroup;
    private View windowLayout;
    private TextView startView;
    private TextView endView;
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

        model = load();
        modelGroup.setOnCheckedChangeListener((group, id) -> {
            model.setListen_model(id == R.id.rb_appointment ? MODEL_APPOINTMENT : MODEL_REALTIME);
            windowLayout.setVisibility(id == R.id.rb_appointment ? View.VISIBLE : View.GONE);
        });
        modelGroup.check(MODEL_APPOINTMENT.equals(model.getListen_model()) ? R.id.rb_appointment : R.id.rb_realtime);
        startView.setOnClickListener(v -> pickTime(true));
        endView.setOnClickListener(v -> pickTime(false));
        root.findViewById(R.id.btn_save_model).setOnClickListener(v -> save());
        showWindow();
    }

    /** The stored choice, or real-time with no window. */
    private static ModelBean load() {
        String json = PreferenceUtils.getInstance().getString(KEY_LISTEN_MODEL);
        return TextUtils.isEmpty(json) ? new ModelBean(MODEL_REALTIME, 0, 0)
                : HttpManager.getInstance().getGson().fromJson(json, ModelBean.class);
    }

    /** A time of day for one end of the window; the end falls on the day after the start when earlier. */
    private void pickTime(boolean start) {
        Calendar calendar = Calendar.getInstance();
        long current = start ? model.getYy_start_time() : model.getYy_end_time();
        if (current > 0) {
            calendar.setTimeInMillis(current);
        }
        new TimePickerDialog(getmView().getmActivity(), (picker, hour, minute) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(Calendar.HOUR_OF_DAY, hour);
            chosen.set(Calendar.MINUTE, minute);
            chosen.set(Calendar.SECOND, 0);
            chosen.set(Calendar.MILLISECOND, 0);
            if (start) {
                model.setYy_start_time(chosen.getTimeInMillis());
            } else {
                long end = chosen.getTimeInMillis();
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
        return millis > 0 ? TimeUtils.getTime(String.valueOf(millis), "MM-dd HH:mm")
                : getmView().getmActivity().getString(R.string.s1_yy_not_set);
    }

    private void save() {
        if (MODEL_APPOINTMENT.equals(model.getListen_model())
                && (model.getYy_start_time() <= 0 || model.getYy_end_time() <= model.getYy_start_time())) {
            getmView().showToast(getmView().getmActivity().getString(R.string.s1_yy_window_missing));
            return;
        }
        PreferenceUtils.getInstance().put(KEY_LISTEN_MODEL, HttpManager.getInstance().getGson().toJson(model));
        getmView().showToast(getmView().getmActivity().getString(R.string.s1_listen_model_saved));
        getmView().getmActivity().finish();
    }
}

/*
 * Drives the date step's screen: init binds itself to the layout, reads the RegisterDateParams
 * from the fragment arguments to fill the image and optional content text, and then builds a wheel
 * date picker into the container. The confirm command turns the picker's selected year, month and
 * day into epoch milliseconds. It hands them with the params' date type to the view, then asks the
 * view to hide the fragment by the params' tag.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.common.date;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.widget.picker.common.util.ConvertUtils;
import com.huage.ui.widget.picker.wheelpicker.picker.DatePicker;
import com.huage.ui.widget.picker.wheelpicker.widget.WheelView;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.image.ImageLoader;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FragRegisterDateBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterDateParams;

import java.util.Calendar;

import org.joda.time.DateTime;

public class RegisterDateViewModel extends BaseViewModel<FragRegisterDateBinding, RegisterDateView> {

    private RegisterDateParams params;
    private DatePicker wheelPicker;

    public RegisterDateViewModel(FragRegisterDateBinding mBinding, RegisterDateView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        Bundle arguments = getmView().getmFragment().getArguments();
        if (arguments != null) {
            params = arguments.getParcelable(RegisterDateParams.class.getName());
        }

        if (params != null) {
            ImageLoader.showImageView(getmView().getmActivity(), params.getPicRes(), getmBinding().imageView);
            // An empty or null content hides the text view entirely instead of leaving a blank
            // line.
            if (TextUtils.isEmpty(params.getContent())) {
                getmBinding().contentView.setText("");
                getmBinding().contentView.setVisibility(View.GONE);
            } else {
                getmBinding().contentView.setText(params.getContent());
                getmBinding().contentView.setVisibility(View.VISIBLE);
            }
        }
        setupPicker();
    }

    public ReplyCommand logCommand = new ReplyCommand(() -> logClick());

    private static void logClick() {
        LogUtil.i();
    }

    public ReplyCommand closeCommand = new ReplyCommand(() -> closeFragment());

    private void closeFragment() {
        getmView().hideFragment(params.getTag());
    }

    public ReplyCommand confirmCommand = new ReplyCommand(() -> confirmDate());

    /**
     * The picker returns its selections as strings; they are parsed and combined into a Joda
     * DateTime at 00:00 in the default time zone. Joda months count from 1, so a month string of
     * "5" means May. Any exception, such as a failed parse, is only logged; then no date is
     * reported and the fragment stays open.
     */
    private void confirmDate() {
        try {
            DateTime dateTime = new DateTime(Integer.parseInt(wheelPicker.getSelectedYear()), Integer.parseInt(wheelPicker.getSelectedMonth
                    ()), Integer.parseInt(wheelPicker.getSelectedDay()), 0, 0);
            getmView().onDateConfirm(params.getDateType(), dateTime.getMillis());
            getmView().hideFragment(params.getTag());
        } catch (Exception e) {
            LogUtil.i(e.getMessage());
        }
    }

    private void setupPicker() {

        // This guard keeps repeated init calls from adding a second picker view to the
        // container.
        if (wheelPicker == null) {
            // Offset, divider and text colours below only style the wheel; the divider thickness
            // is 0.5 converted to pixels for this activity.
            wheelPicker = new DatePicker(getmView().getmActivity(), 0);
            wheelPicker.setOffset(3);
            WheelView.DividerConfig divider = new WheelView.DividerConfig();
            divider.setRatio(1.0f);
            divider.setColor(ResUtils.getColor(R.color.color_line));
            divider.setAlpha(150);
            divider.setThick(ConvertUtils.toPx(getmView().getmActivity(), 0.5f));
            wheelPicker.setDividerConfig(divider);
            wheelPicker.setUseWeight(false);
            wheelPicker.setTextColor(ResUtils.getColor(R.color.color_text_dark), ResUtils.getColor(R.color
                    .color_text_second));

            // Calendar months are zero-based, so the range end and the initial selection add one.
            // For example, in March Calendar reports 2 and the picker is given 3. The range ends
            // today and the wheel starts on today.
            Calendar now = Calendar.getInstance();
            Calendar min = Calendar.getInstance();
            min.set(1960, 1, 1);
            Calendar max = Calendar.getInstance();
            max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH));

            wheelPicker.setRangeStart(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get
                    (Calendar.DAY_OF_MONTH));
            wheelPicker.setRangeEnd(max.get(Calendar.YEAR), max.get(Calendar.MONTH) + 1, max.get
                    (Calendar.DAY_OF_MONTH));
            wheelPicker.setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get
                    (Calendar.DAY_OF_MONTH));
            wheelPicker.setLabel("", "", "");
            wheelPicker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onDayWheeled(int index, String day) {
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                }

                @Override
                public void onYearWheeled(int index, String year) {
                }
            });

            // confirmDate later reads its selections from wheelPicker, so the field must keep this
            // same instance.
            getmBinding().container.addView(wheelPicker.getContentView());
        }
    }

}

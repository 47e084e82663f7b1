/*
 * Renders ZXLineBean rows and routes taps back through an OnZXItemClickListener. Each bind sets
 * the data-binding variable, formats the point time and head count, and picks which of the two
 * navigation buttons shows. It then restyles the status strip, action button, address and pin icon
 * from the row's status code. Both navigation views report onNaviClick and both action views
 * report onHandleClick, using the adapter position captured when the row was bound.
 */
package com.fenvatia.cyzxsj.order.zx;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.utils.image.ImageLoader;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ItemOrderZxBinding;
import com.fenvatia.cyzxsj.order.bean.ZXLineBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ZXOrderAdapter extends BaseRecyclerViewAdapter<ZXLineBean> {

    /**
     * Supplies colours and drawables and serves as the image-loading context for the adapter's
     * lifetime.
     */
    private Activity activity;

    public ZXOrderAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_order_zx; viewType is ignored.
        return new ZXOrderHolder(parent,R.layout.item_order_zx);
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Listeners are attached only if one is set at bind time, so a listener set later reaches
        // only rows bound afterwards.
        if(itemClickListener != null){
            final ZXOrderHolder zxOrderHolder = (ZXOrderHolder) holder;
            // naviCheck and navi both report onNaviClick; bindData makes only one of them visible,
            // chosen by isCheckVisible.
            zxOrderHolder.binding.naviCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up at click time using the position from bind time, so if
                    // the data changes without a rebind the listener gets whatever now sits at
                    // that index.
                    itemClickListener.onNaviClick(v,position,getData().get(position));
                }
            });
            zxOrderHolder.binding.navi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onNaviClick(v,position,getData().get(position));
                }
            });
            // The button and the wider handleArea both report onHandleClick, so a tap on either
            // reaches the same callback.
            zxOrderHolder.binding.handle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onHandleClick(v,position,getData().get(position));
                }
            });
            zxOrderHolder.binding.handleArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onHandleClick(v,position,getData().get(position));
                }
            });
        }

    }

    public class ZXOrderHolder extends BaseRecylerViewHolder<ZXLineBean, ItemOrderZxBinding> {

        public ZXOrderHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, ZXLineBean data) {
            // The pattern MM月dd日 HH:mm yields month, day, hour and minute with no year, formatted
            // with a new formatter in the default locale on each bind. The count gets the 人
            // suffix, so 3 becomes 3人.
            binding.setZxLine(data);
            binding.time.setText(TimeUtils.millis2String(data.getPointTime(),new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())));
            binding.number.setText(data.getNumber()+"人");

            // Runs on every bind before the status switch. This restores one navigation view on a
            // recycled holder after status 4, 5, 6 or 11 hid both.
            if(data.isCheckVisible()){
                binding.naviCheck.setVisibility(View.VISIBLE);
                binding.navi.setVisibility(View.GONE);
            }else{
                binding.navi.setVisibility(View.VISIBLE);
                binding.naviCheck.setVisibility(View.GONE);
            }

            // Status codes not listed here change none of the strip, label, button, address or
            // icon, so a recycled holder keeps the previous row's look for them.
            switch (data.getStatus()){
                case 1:
                case 2:
                    // The strip, the label colour, the button text colour and the background
                    // drawable all come from one colour set per status, repeated in each case.
                    binding.statusBackground.setBackgroundColor(activity.getResources().getColor(R.color.color_status_order_driver_accept));
                    binding.status.setText("待出发");

                    // For statuses 1 and 2 the action button is hidden, though its text and style
                    // are still set.
                    binding.handle.setVisibility(View.GONE);

                    binding.handle.setText("开始行程");
                    binding.handle.setTextColor(activity.getResources().getColor(R.color.color_status_order_driver_accept));
                    binding.handle.setBackground(activity.getResources().getDrawable(R.drawable.bg_cornor24_stroke05_order_status_two));

                    // Statuses 1, 2, 9 and 10 show getPointAddress with the blue pin; every other
                    // listed status shows getPointAddressEnd with the red pin.
                    binding.address.setText(data.getPointAddress());


                    ImageLoader.showImageView(activity,R.drawable.ic_location_blue,R.drawable.ic_location_blue,binding.locationIcon);
                    break;
                case 3:

                    binding.statusBackground.setBackgroundColor(activity.getResources().getColor(R.color.color_status_order_start));
                    binding.status.setText("行程中");
                    binding.handle.setText("到达目的地");
                    // Each listed status sets the button's visibility itself, because holders are
                    // reused across rows.
                    binding.handle.setVisibility(View.VISIBLE);
                    binding.handle.setTextColor(activity.getResources().getColor(R.color.color_status_order_start));
                    binding.handle.setBackground(activity.getResources().getDrawable(R.drawable.bg_cornor24_stroke05_order_status_three));
                    binding.address.setText(data.getPointAddressEnd());
                    ImageLoader.showImageView(activity,R.drawable.ic_location_red,R.drawable.ic_location_red,binding.locationIcon);
                    break;

                case 4:
                    binding.statusBackground.setBackgroundColor(activity.getResources().getColor(R.color.color_status_order_end));
                    binding.status.setText("行程结束");
                    binding.handle.setText("已结束");
                    binding.handle.setVisibility(View.VISIBLE);
                    binding.handle.setTextColor(activity.getResources().getColor(R.color.color_status_order_end));
                    binding.handle.setBackground(activity.getResources().getDrawable(R.drawable.bg_cornor24_stroke05_order_status_four));
                    binding.address.setText(data.getPointAddressEnd());

                    // Statuses 4, 5 and 11 share one look: the same label, the end colour and the
                    // status_four background. Like 6, they hide both navigation views.
                    binding.naviCheck.setVisibility(View.GONE);
                    binding.navi.setVisibility(View.GONE);
                    ImageLoader.showImageView(activity,R.drawable.ic_location_red,R.drawable.ic_location_red,binding.locationIcon);
                    break;
                case 5:
                    binding.statusBackground.setBackgroundColor(activity.getResources().getColor(R.color.color_status_order_end));
                    binding.status.setText("行程结束");
                    binding.handle.setText("已结束");
                    binding.handle.setVisibility(View.VISIBLE);
                    binding.handle.setTextColor(activity.getResources().getColor(R.color.color_status_order_end));
                    binding.handle.setBackground(activity.getResources().getDrawable(R.drawable.bg_cornor24_stroke05_order_status_four));
                    binding.address.setText(data.getPointAddressEnd());

                    binding.naviCheck.setVisibility(View.GONE);
                    binding.navi.setVisibility(View.GONE);
                    ImageLoader.showImageView(activity,R.drawable.ic_location_red,R.drawable.ic_location_red,binding.locationIcon);
                    break;
                // Status 6 uses the cancel colour set and the status_six background; otherwise it
                // follows the 4, 5 and 11 pattern.
                case 6:
                    binding.statusBackground.setBackgroundColor(activity.getResources().getColor(R.color.color_status_order_cancel));
                    binding.status.setText("已取消");
                    binding.handle.setText("订单已取消");
                    binding.handle.setVisibility(View.VISIBLE);
                    binding.handle.setTextColor(activity.getResources().getColor(R.color.color_status_order_cancel));
                    binding.handle.setBackground(activity.getResources().getDrawable(R.drawable.bg_cornor24_stroke05_order_status_six));
                    binding.address.setText(data.getPointAddressEnd());

                    binding.naviCheck.setVisibility(View.GONE);
                    binding.navi.setVisibility(View.GONE);

                    ImageLoader.showImageView(activity,R.drawable.ic_location_red,R.drawable.ic_location_red,binding.locationIcon);
                    break;
                // Statuses 9 and 10 leave the navigation views as chosen above and show the blue
                // pin.
                case 9:
                    binding.statusBackground.setBackgroundColor(activity.getResources().getColor(R.color.color_status_order_driver_arrive_start));
                    binding.status.setText("待上车");
                    binding.handle.setText("乘客已上车");
                    binding.handle.setVisibility(View.VISIBLE);
                    binding.handle.setTextColor(activity.getResources().getColor(R.color.color_status_order_driver_arrive_start));
                    binding.handle.setBackground(activity.getResources().getDrawable(R.drawable.bg_cornor24_stroke05_order_status_nine));
                    binding.address.setText(data.getPointAddress());

                    ImageLoader.showImageView(activity,R.drawable.ic_location_blue,R.drawable.ic_location_blue,binding.locationIcon);
                    break;
                case 10:
                    binding.statusBackground.setBackgroundColor(activity.getResources().getColor(R.color.color_status_order_driver_to_start));
                    binding.status.setText("接驾中");
                    binding.handle.setText("到达上车地点");
                    binding.handle.setVisibility(View.VISIBLE);
                    binding.handle.setTextColor(activity.getResources().getColor(R.color.color_status_order_driver_to_start));
                    binding.handle.setBackground(activity.getResources().getDrawable(R.drawable.bg_cornor24_stroke05_order_status_ten));

                    binding.address.setText(data.getPointAddress());

                    ImageLoader.showImageView(activity,R.drawable.ic_location_blue,R.drawable.ic_location_blue,binding.locationIcon);
                    break;
                case 11:
                    binding.statusBackground.setBackgroundColor(activity.getResources().getColor(R.color.color_status_order_end));
                    binding.status.setText("行程结束");
                    binding.handle.setText("已结束");
                    binding.handle.setVisibility(View.VISIBLE);
                    binding.handle.setTextColor(activity.getResources().getColor(R.color.color_status_order_end));
                    binding.handle.setBackground(activity.getResources().getDrawable(R.drawable.bg_cornor24_stroke05_order_status_four));
                    binding.address.setText(data.getPointAddressEnd());

                    binding.naviCheck.setVisibility(View.GONE);
                    binding.navi.setVisibility(View.GONE);
                    ImageLoader.showImageView(activity,R.drawable.ic_location_red,R.drawable.ic_location_red,binding.locationIcon);
                    break;
            }

        }
    }

    /**
     * Row-tap callbacks. Each receives the tapped view, the position at bind time and the item at
     * that index when tapped.
     */
    public interface OnZXItemClickListener{
        void onNaviClick(View view, int position, ZXLineBean dataBean);

        void onHandleClick(View view, int position, ZXLineBean dataBean);

    }

    /**
     * May stay null, in which case rows get no click handlers.
     */
    private OnZXItemClickListener itemClickListener;

    public void setOnZXItemClickListener(OnZXItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}

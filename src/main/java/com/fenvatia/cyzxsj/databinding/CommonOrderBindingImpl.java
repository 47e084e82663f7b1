/*
 * Connects the activity_common_order layout to a TakeOrderBean and a CommonOrderPresenter. The
 * setters and the bean's property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the instance lock and updates just the
 * views whose inputs changed. The bean supplies the reservation address and destination texts,
 * with a string resource shown when the destination is empty, and the presenter supplies click
 * commands for six views. Construction maps the inflated views into an array, keeps the five bound
 * views the base class does not expose, and marks everything dirty for the first pass.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.AMapNaviView;
import com.huage.ui.widget.smrv.SwipeHorizontalMenuLayout;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderPresenter;

public class CommonOrderBindingImpl extends CommonOrderBinding  {

    /**
     * There are no included layouts, so mapBindings resolves only the tagged views and the ids
     * listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 9 to 28 are views that have an id but no binding expression. Indices 0 to 8 are
        // bound views found through their tags. That gives 29 slots in all.
        sViewsWithIds.put(R.id.rl_controller, 9);
        sViewsWithIds.put(R.id.shml_controller, 10);
        sViewsWithIds.put(R.id.smMenuViewLeft, 11);
        sViewsWithIds.put(R.id.smContentView, 12);
        sViewsWithIds.put(R.id.tv_slide_text, 13);
        sViewsWithIds.put(R.id.ll_header, 14);
        sViewsWithIds.put(R.id.iv_user, 15);
        sViewsWithIds.put(R.id.ll_start, 16);
        sViewsWithIds.put(R.id.ll_end, 17);
        sViewsWithIds.put(R.id.ll_order_info, 18);
        sViewsWithIds.put(R.id.tv_order_status, 19);
        sViewsWithIds.put(R.id.tv_phone, 20);
        sViewsWithIds.put(R.id.ll_dis_time, 21);
        sViewsWithIds.put(R.id.tv_distance, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.tv_tips, 24);
        sViewsWithIds.put(R.id.rl_mapView, 25);
        sViewsWithIds.put(R.id.mapView, 26);
        sViewsWithIds.put(R.id.rl_frag_navi, 27);
        sViewsWithIds.put(R.id.tv_amount, 28);
    }
    // views
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    private final TextView tvReservationAddress;
    @NonNull
    private final ImageView ivPhone;
    @NonNull
    private final TextView tvDestination;
    @NonNull
    private final ImageView ivChat;

    public CommonOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 must stay one more than the highest index used (28). Otherwise bindings[28] is out of
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The indices come from the tags and the id table. For example, the base-class tvNavigate is
     * bindings[1] and tvFinish is bindings[8], while rlRoot, tvReservationAddress, tvDestination,
     * ivChat and ivPhone sit at 0, 4, 5, 6 and 7 and are kept in this class. The 1 passed to super
     * is the count of observed local fields, and slot 0 is the order bean.
     */
    private CommonOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[16]
            , (AMapNaviView) bindings[26]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[25]
            , (SwipeHorizontalMenuLayout) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[8]
            , (TextView) bindings[28]
            );
        // The tags served to locate bound views during mapping, so they are cleared once the views
        // are in fields. setRootTag then associates this binding with the root view.
        this.ivNavigate.setTag(null);
        this.ivCall.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvReservationAddress = (TextView) bindings[4];
        this.tvReservationAddress.setTag(null);
        this.tvDestination = (TextView) bindings[5];
        this.tvDestination.setTag(null);
        this.ivChat = (ImageView) bindings[6];
        this.ivChat.setTag(null);
        this.ivPhone = (ImageView) bindings[7];
        this.ivPhone.setTag(null);
        this.tvNavigate.setTag(null);
        this.tvFinish.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 0x10 and schedules the first pass, so
        // every view is filled before any setter runs.
        invalidateAll();
    }

    /**
     * Bit 0x10 is part of the masks 0x15, 0x19 and 0x12, so a full invalidation refreshes the
     * address, the destination and the commands. Assigning rather than or-ing drops any pending
     * bits, and nothing is lost because 0x10 already covers every mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work. The read takes the same lock the setters
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.orderBean == variableId) {
            setOrderBean((TakeOrderBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CommonOrderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderBean(@Nullable TakeOrderBean OrderBean) {
        updateRegistration(0, OrderBean);
        this.mOrderBean = OrderBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderBean);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CommonOrderPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOrderBeanChange((TakeOrderBean) object, fieldId);
        }
        return false;
    }
    /**
     * Narrows the rebind to the property that changed. A reservationAddress change sets 0x4, which
     * only mask 0x15 contains, so only tvReservationAddress is rewritten. A destination change
     * sets 0x8 and touches only tvDestination. BR._all sets 0x1 and refreshes both texts. Any
     * other property id returns false and causes no rebind.
     */
    private boolean onOrderBeanChange(TakeOrderBean OrderBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.reservationAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.destination) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets fresh bits for another pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelNavigateCommand = null;
        String orderBeanReservationAddress = null;
        ReplyCommand viewModelCallCommand = null;
        boolean orderBeanHasDestination = false;
        ReplyCommand viewModelLocateCommand = null;
        ReplyCommand viewModelProcessCommand = null;
        ReplyCommand viewModelTrafficCommand = null;
        ReplyCommand viewModelFinishCommand = null;

        TakeOrderBean orderBean = mOrderBean;
        String destinationText = null;
        CommonOrderPresenter viewModel = mViewModel;

        // With a null bean the address stays null, and tvReservationAddress is given null text
        // below.
        if ((dirtyFlags & 0x15L) != 0) {
            if (orderBean != null) {
                // read orderBean.reservationAddress
                orderBeanReservationAddress = orderBean.getReservationAddress();
            }
        }
        // Example: setOrderBean with a bean whose destination is empty leaves the flags at 0x1.
        // Since 0x1 & 0x19 is nonzero, isEmpty is true and orderBeanHasDestination is false, so
        // the text later becomes the tv_no_location string. A null bean leaves destinationText
        // null and takes the same path.
        if ((dirtyFlags & 0x19L) != 0) {
            if (orderBean != null) {
                // read orderBean.destination
                destinationText = orderBean.getDestination();
            }


            // read !TextUtils.isEmpty(orderBean.destination)
            orderBeanHasDestination = !TextUtils.isEmpty(destinationText);
            if((dirtyFlags & 0x19L) != 0) {
                if(orderBeanHasDestination) {
                        dirtyFlags |= 0x40L;
                    }
                else {
                        dirtyFlags |= 0x20L;
                    }
            }
        }
        // A null presenter leaves all six commands null, and those nulls are still passed to the
        // click adapters below.
        if ((dirtyFlags & 0x12L) != 0) {

                if (viewModel != null) {
                    // read viewModel.callCommand
                    viewModelCallCommand = viewModel.callCommand;
                    // read viewModel.navigateCommand
                    viewModelNavigateCommand = viewModel.navigateCommand;
                    // read viewModel.locateCommand
                    viewModelLocateCommand = viewModel.locateCommand;
                    // read viewModel.processCommand
                    viewModelProcessCommand = viewModel.processCommand;
                    // read viewModel.trafficCommand
                    viewModelTrafficCommand = viewModel.trafficCommand;
                    // read viewModel.finishCommand
                    viewModelFinishCommand = viewModel.finishCommand;
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // no destination on the order: show the no-location text instead
            if (!orderBeanHasDestination) {
                // read @string/tv_no_location
                destinationText = tvDestination.getResources().getString(R.string.tv_no_location);
            }
        }
        // This shares mask 0x12 with the read above, so the commands attached here are always the
        // ones just read in this same pass.
        if ((dirtyFlags & 0x12L) != 0) {

            CommandBindingAdapter.clickCommand(this.ivNavigate, viewModelNavigateCommand);
            CommandBindingAdapter.clickCommand(this.ivCall, viewModelCallCommand);
            CommandBindingAdapter.clickCommand(this.ivChat, viewModelLocateCommand);
            CommandBindingAdapter.clickCommand(this.ivPhone, viewModelTrafficCommand);
            CommandBindingAdapter.clickCommand(this.tvNavigate, viewModelProcessCommand);
            CommandBindingAdapter.clickCommand(this.tvFinish, viewModelFinishCommand);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvReservationAddress, orderBeanReservationAddress);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvDestination, destinationText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

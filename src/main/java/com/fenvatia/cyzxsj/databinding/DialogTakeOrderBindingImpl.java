/*
 * Binds a TakeOrderBean to the take-order dialog's text views through one dirty-flag long.
 * setOrder and setViewModel set bits and request a rebind. onFieldChange turns observed property
 * changes on the order (local field 0) into bits. executeBindings takes and clears the flags under
 * the lock, then writes only the text groups whose mask matches.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.take.TakeOrderViewModel;
import com.fenvatia.cyzxsj.weight.GestureTextView;

/**
 * The take-order dialog. Every view is found by id (slots 1 to 23). The order's pickup address
 * goes to the title texts and its destination to the address texts and its amount to the price, following the order's
 * reservationAddress (BR 9) and destination (BR 121) while it is observed.
 */
public class DialogTakeOrderBindingImpl extends DialogTakeOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so the 24
     * slots asked for in the constructor run from 0 to 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_take_left, 1);
        sViewsWithIds.put(R.id.iv_take_center, 2);
        sViewsWithIds.put(R.id.iv_take_right, 3);
        sViewsWithIds.put(R.id.iv_take_bottom, 4);
        sViewsWithIds.put(R.id.ll_take_top, 5);
        sViewsWithIds.put(R.id.ll_take_head, 6);
        sViewsWithIds.put(R.id.ll_take_info, 7);
        sViewsWithIds.put(R.id.ll_take_price, 8);
        sViewsWithIds.put(R.id.ll_take_route, 9);
        sViewsWithIds.put(R.id.ll_take_bottom, 10);
        sViewsWithIds.put(R.id.ll_take_action, 11);
        sViewsWithIds.put(R.id.ll_take_content, 12);
        sViewsWithIds.put(R.id.ll_take_footer, 13);
        sViewsWithIds.put(R.id.ll_take_button, 14);
        sViewsWithIds.put(R.id.mapView, 15);
        sViewsWithIds.put(R.id.pb_take, 16);
        sViewsWithIds.put(R.id.sv_take, 17);
        sViewsWithIds.put(R.id.tv_take_gesture_title, 18);
        sViewsWithIds.put(R.id.tv_take_title, 19);
        sViewsWithIds.put(R.id.tv_take_gesture_address, 20);
        sViewsWithIds.put(R.id.tv_take_address, 21);
        sViewsWithIds.put(R.id.tv_take_distance, 22);
        sViewsWithIds.put(R.id.tv_take_price, 23);
    }
    /** 0x1 order replaced, 0x2 viewModel replaced, 0x4 reservationAddress, 0x8 destination, 0x10 full refresh. */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the views in slot order, which the
     * private constructor casts and hands to the base class.
     */
    public DialogTakeOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private DialogTakeOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the order is observed, registered as local field 0 in
        // setOrder.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4]
                , (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14], (MapView) bindings[15], (ProgressBar) bindings[16]
                , (ScrollView) bindings[17], (GestureTextView) bindings[18], (TextView) bindings[19]
                , (GestureTextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22]
                , (TextView) bindings[23]);
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root so it can later be found from the view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so a full refresh rewrites all five
            // text views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or observed change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows the variable isn't part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((TakeOrderViewModel) variable);
        } else if (BR.order == variableId) {
            setOrder((TakeOrderBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable TakeOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOrder(@Nullable TakeOrderBean order) {
        // Swaps the observed object for local field 0: later property changes on the new order
        // arrive in onFieldChange, and the old one stops reporting.
        updateRegistration(0, order);
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Example: a destination change arrives as BR.destination and sets 0x8. executeBindings
        // then matches only the 0x19 mask, so just the two address texts are rewritten. BR._all
        // counts as a replaced order, and any other property gives 0 and is ignored.
        long flag = fieldId == BR._all ? 0x1L : fieldId == BR.reservationAddress ? 0x4L : fieldId == BR.destination ? 0x8L : 0;
        if (flag == 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing happen under one lock so a bit set by a setter during the bind
            // is kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TakeOrderBean order = this.order;
        // 0x15 is order replaced, reservationAddress or full refresh; a null order writes null to
        // both title texts.
        if ((dirtyFlags & 0x15L) != 0) {
            String reservationAddress = order != null ? order.getReservationAddress() : null;
            TextViewBindingAdapter.setText(this.gestureTitleText, reservationAddress);
            TextViewBindingAdapter.setText(this.titleText, reservationAddress);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            String destination = order != null ? order.getDestination() : null;
            TextViewBindingAdapter.setText(this.gestureAddressText, destination);
            TextViewBindingAdapter.setText(this.addressText, destination);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The text is the amount joined to the yuan string resource. The 0x11 mask means only
            // a replaced order or a full refresh updates it, since no observed property maps to
            // the price.
            TextViewBindingAdapter.setText(this.priceText, order != null
                    ? order.getAmount() + priceText.getResources().getString(R.string.yuan) : null);
        }
    }
}

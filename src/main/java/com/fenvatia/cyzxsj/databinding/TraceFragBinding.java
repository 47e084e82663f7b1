/*
 * Concrete binding for the order trace layout that maps eleven views to slots and wires the view
 * model's fit command to the fit image view. setViewModel stores the view model in the parent's
 * viewModel field, sets dirty bit 0, notifies listeners of BR.viewModel and requests a rebind. The
 * constructor and invalidateAll set bit 1. executeBindings swaps the flags to zero under the lock.
 * When either bit was set, it passes fitCommand, or null without a view model, to
 * CommandBindingAdapter.clickCommand for ivFit. The map, radio buttons, toggle and text views are
 * only handed to the parent, and nothing here writes to them.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.amap.api.maps.MapView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.order.trace.OrderTraceViewModel;

public class TraceFragBinding extends OrderTraceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids cover slots 2 to 11. Slot 1, the fit image, has no entry but is still cast
        // from bindings[1], and slot 0 is the root.
        sViewsWithIds.put(R.id.ll_dis_time, 2);
        sViewsWithIds.put(R.id.tv_distance, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.ll_trace, 6);
        sViewsWithIds.put(R.id.tb_play, 7);
        sViewsWithIds.put(R.id.rg_trace, 8);
        sViewsWithIds.put(R.id.rb_original, 9);
        sViewsWithIds.put(R.id.rb_trace, 10);
        sViewsWithIds.put(R.id.rb_route, 11);
    }
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TraceFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the fit image and the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TraceFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so the view model is not observed. The views follow the parent's
        // parameter order rather than slot order; for example, the radio buttons arrive as slots
        // 9, 11 and 10, and the group at slot 8 comes after them.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (MapView) bindings[5]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[10]
            , (RadioGroup) bindings[8]
            , (ToggleButton) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the fit image's tag after mapping, as is done for the root below.
        this.ivFit.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 1 plus a rebind request makes the first pass attach the fit command, or null, to
        // ivFit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Bit 1 alone already reapplies everything
                // bit 0 would, because executeBindings() tests both bits with one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and true again after any
            // setter call or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false with no side effects.
        if (BR.viewModel == variableId) {
            setViewModel((OrderTraceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderTraceViewModel ViewModel) {
        // Writes the field declared in the parent, which executeBindings copies into a local.
        this.viewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending bit 1 from being lost.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about the change before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the view model never reach this
        // method. Only setViewModel or invalidateAll refresh ivFit.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand fitCommand = null;
        // Reading the field once into a local keeps both checks below on the same view model, even
        // if setViewModel runs in the meantime.
        OrderTraceViewModel viewModel = this.viewModel;
        // After setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so fitCommand is read
        // whenever the view model is non-null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            fitCommand = viewModel.fitCommand;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for any set bit even when the command is null, so clearing the view model also
            // passes null for ivFit.
            CommandBindingAdapter.clickCommand(this.ivFit, fitCommand);
        }
    }
}

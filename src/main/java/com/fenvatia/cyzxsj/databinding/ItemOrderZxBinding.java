/*
 * Binds one line of a ZX trip: ten views are found by id and handed out as fields, and the
 * navigation check box follows the check property of the ZXLineBean. setZxLine and onFieldChange
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears the
 * bits under the same lock and, if any is set, copies isCheck into the box. The bean is observed
 * as local field 0, the one field the constructor reserves.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.order.bean.ZXLineBean;

/**
 * One passenger line of a ZX trip. Every view is found by id; the only bound value is the
 * navigation check box, which follows zxLine.check (BR 99) while the line is observed.
 */
public class ItemOrderZxBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the slot the constructor casts from; slot 0 is the root, so ten ids plus
        // the root make the 11 slots asked of mapBindings.
        sViewsWithIds.put(R.id.tv_handle, 1);
        sViewsWithIds.put(R.id.iv_call, 2);
        sViewsWithIds.put(R.id.chb, 3);
        sViewsWithIds.put(R.id.iv_navi, 4);
        sViewsWithIds.put(R.id.tv_line_time, 5);
        sViewsWithIds.put(R.id.tv_line_number, 6);
        sViewsWithIds.put(R.id.tv_line_status, 7);
        sViewsWithIds.put(R.id.tv_line_address, 8);
        sViewsWithIds.put(R.id.view_line_status, 9);
        sViewsWithIds.put(R.id.iv_line_location, 10);
    }
    @NonNull
    public final TextView handle;
    @NonNull
    public final ImageView handleArea;
    @NonNull
    public final CheckBox naviCheck;
    @NonNull
    public final ImageView navi;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView address;
    @NonNull
    public final View statusBackground;
    @NonNull
    public final ImageView locationIcon;
    protected ZXLineBean mZxLine;
    /** 0x1 zxLine replaced, 0x2 its check changed, 0x4 full refresh. */
    private long mDirtyFlags = -1L;

    public ItemOrderZxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemOrderZxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.handle = (TextView) bindings[1];
        this.handleArea = (ImageView) bindings[2];
        this.naviCheck = (CheckBox) bindings[3];
        this.navi = (ImageView) bindings[4];
        this.time = (TextView) bindings[5];
        this.number = (TextView) bindings[6];
        this.status = (TextView) bindings[7];
        this.address = (TextView) bindings[8];
        this.statusBackground = (View) bindings[9];
        this.locationIcon = (ImageView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setZxLine(@Nullable ZXLineBean zxLine) {
        // Registering first moves the change listener from the previous bean to this one; with
        // null the previous listener is only removed.
        updateRegistration(0, zxLine);
        this.mZxLine = zxLine;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.zxLine);
        super.requestRebind();
    }

    @Nullable
    public ZXLineBean getZxLine() {
        return mZxLine;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, dropping any pending 0x1 or 0x2 bit; nothing is lost
            // because all three bits lead to the same single binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.zxLine == variableId) {
            setZxLine((ZXLineBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.check) { // check
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to other properties of the bean request no rebind, since no view reads them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under one lock means a change arriving during the pass sets
            // fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZXLineBean zxLine = mZxLine;
        if ((dirtyFlags & 0x7L) != 0) {
            // A null bean unchecks the box: setZxLine(null) sets 0x1, so this pass calls
            // setChecked(false).
            this.naviCheck.setChecked(zxLine != null && zxLine.isCheck());
        }
    }

    @NonNull
    public static ItemOrderZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderZxBinding>inflate(inflater, R.layout.item_order_zx, root, attachToRoot, bindingComponent);
    }

    public static ItemOrderZxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderZxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of item_order_zx; a root of another layout yields another
        // binding class and the cast fails.
        return (ItemOrderZxBinding) bind(bindingComponent, view, R.layout.item_order_zx);
    }
}

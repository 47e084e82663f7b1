/*
 * Binds a ProvinceRegisterViewModel's clickCommand to clicks on the layout's root LinearLayout
 * through CommandBindingAdapter. The constructor maps three slots, hands the card and the list to
 * the superclass, keeps the root itself and invalidates everything. Bit 0 of mDirtyFlags marks a
 * newly set view model and bit 1 a full invalidation. executeBindings copies and clears the flags
 * under the lock and applies the command again when either bit is set. Because clickCommand is
 * read as a plain field, changing it on the model takes effect only after setViewModel or
 * invalidateAll.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.province.ProvinceRegisterViewModel;

public class FragRegisterProvinceBindingImpl extends FragRegisterProvinceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cv_color and slot 2 is xrv. Slot 0, the root, needs no entry here.
        sViewsWithIds.put(R.id.cv_color, 1);
        sViewsWithIds.put(R.id.xrv, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragRegisterProvinceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragRegisterProvinceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidation bit alone. The 0x3 mask in executeBindings treats it like
                // a new view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Any id other than viewModel returns false, and the cast throws if the value is not a
        // ProvinceRegisterViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((ProvinceRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProvinceRegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending invalidation bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ProvinceRegisterViewModel viewModel = this.viewModel;
        // Stays null when the model is null, so the root then receives a null command.
        ReplyCommand viewModelClickCommand = null;

        // Right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the command is
        // read before any model is set and comes out null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied under the same mask as the read, so the adapter runs only on passes where
            // the command may have changed.
            CommandBindingAdapter.clickCommand(this.rootLayout, viewModelClickCommand);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

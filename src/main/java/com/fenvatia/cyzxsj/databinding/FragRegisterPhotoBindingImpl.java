/*
 * Hands a RegisterPhotoViewModel's three ReplyCommand fields to CommandBindingAdapter.clickCommand
 * whenever a model is set or the whole binding is invalidated. Two dirty bits drive this: bit 0
 * marks a newly set view model and bit 1 a full invalidation, and executeBindings acts when either
 * is set. setViewModel stores the model, sets bit 0 and requests a binding pass. executeBindings
 * then takes and clears the flags under the lock, reads the commands from a local copy of the
 * model and applies them. The commands are read as plain fields, so replacing one on the model has
 * no effect until setViewModel or invalidateAll runs again.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.photo.RegisterPhotoViewModel;

/**
 * Puts the view model's commands on three views: close on the cancel button, pick on the confirm
 * button, and the log command on the root layout (slot 0).
 */
public class FragRegisterPhotoBindingImpl extends FragRegisterPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3–6 hold views located by id. Slot 0 (the root) and slots 1 and 2 (the cancel and
        // confirm buttons) are found by mapBindings without entries here.
        sViewsWithIds.put(R.id.rl_handle, 3);
        sViewsWithIds.put(R.id.iv_pic, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    // views
    @NonNull
    private final RelativeLayout handleLayout2;

    public FragRegisterPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the two buttons at 1 and 2, and the four id-mapped views at
        // 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragRegisterPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, rl_handle, becomes the inherited handleLayout field, while the root
        // RelativeLayout in slot 0 is kept separately as handleLayout2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.handleLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.handleLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the invalidation bit. The 0x3 mask in executeBindings treats it
                // the same as a new view model.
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
        // Only the viewModel variable id is recognised. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not a RegisterPhotoViewModel.
            setViewModel((RegisterPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterPhotoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any pending invalidation bit instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers that viewModel changed, then schedules the pass that
        // applies the new commands.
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
        RegisterPhotoViewModel viewModel = this.viewModel;
        // These stay null when the model is null, so each view then receives a null command.
        ReplyCommand viewModelCloseCommand = null;
        ReplyCommand viewModelPickCommand = null;
        ReplyCommand viewModelLogCommand = null;

        // Either bit triggers the read. For example, right after construction dirtyFlags is 0x2,
        // and 0x2 & 0x3 is nonzero, so the commands are read (as null) before any model is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                    // read viewModel.pickCommand
                    viewModelPickCommand = viewModel.pickCommand;
                    // read viewModel.logCommand
                    viewModelLogCommand = viewModel.logCommand;
                }
        }
        // The same mask guards the view updates, so the commands are applied on exactly the passes
        // where they were read.
        if ((dirtyFlags & 0x3L) != 0) {

            CommandBindingAdapter.clickCommand(this.btnCancel, viewModelCloseCommand);
            CommandBindingAdapter.clickCommand(this.btnConfirm, viewModelPickCommand);
            CommandBindingAdapter.clickCommand(this.handleLayout2, viewModelLogCommand);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no field change reaches
        // here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binding for activity_create_order_dj that wires three clickable views, the submit button and the
 * start and end address texts, to commands of a CreateDjOrderViewModel. Setting the view model
 * records bit 0x2 in mDirtyFlags and requests a rebind. executeBindings then reads the three
 * commands and passes each to CommandBindingAdapter.clickCommand. The root LinearLayout and the
 * three clickable views are found by binding tag, while the remaining views are found by id
 * through sViewsWithIds.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.EstimatePriceBean;
import com.fenvatia.cyzxsj.main.frag.cygo.createorder.CreateDjOrderViewModel;

public class CreateOrderBindingImpl extends CreateOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes= null;

    /**
     * Id-only views take slots 4 to 10; slots 0 to 3 hold the root and the three views with click
     * bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_address, 4);
        sViewsWithIds.put(R.id.iv_start, 5);
        sViewsWithIds.put(R.id.iv_end, 6);
        sViewsWithIds.put(R.id.iv_phone, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.rl_amount, 9);
        sViewsWithIds.put(R.id.tv_estimatedestimated_amount, 10);
    }

    // views
    @NonNull
    private final LinearLayout llRoot;

    /**
     * 0x1 means the price bean changed as a whole, 0x2 that the view model was replaced, and 0x4 a
     * full refresh. The field starts with every bit set until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CreateOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // mapBindings fills an 11-slot array, one slot for each view the constructor needs.
        this(bindingComponent, root,mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CreateOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Reserves one observable slot. The view order follows the superclass constructor:
        // btnSubmit comes from slot 3 and the two address texts from slots 1 and 2.
        super(bindingComponent, root, 1,(Button) bindings[3],
                (TextView) bindings[1],
                (EditText) bindings[8], (TextView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[5], (LinearLayout) bindings[4], (RelativeLayout) bindings[9], (TextView) bindings[10]
        );
        this.btnSubmit.setTag(null);
        this.tvAddress.setTag(null);
        this.tvEndAddress.setTag(null);
        // The root LinearLayout is kept only in this class; the superclass has no field for it.
        this.llRoot = (LinearLayout)bindings[0];
        this.llRoot.setTag(null);

        setRootTag(root);
        // Makes the first pass bind the click commands even before a view model is set, giving
        // each of the three views a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of the 0x6 mask in executeBindings, so a full refresh rebinds all three
            // commands.
            mDirtyFlags = 4;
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
        if (BR.estimatePriceBean == variableId) {
            setEstimatePriceBean((EstimatePriceBean) variable);
        }
        else if (BR.createdjVM == variableId) {
            setCreatedjVM((CreateDjOrderViewModel) variable);
        }
        else {
            // An id this layout does not declare leaves both variables unchanged and returns
            // false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEstimatePriceBean(@Nullable EstimatePriceBean estimatePriceBean) {
        this.estimatePriceBean = estimatePriceBean;
    }
    @Override
    public void setCreatedjVM(@Nullable CreateDjOrderViewModel CreatedjVM) {
        // Stores the view model in the superclass field that getCreatedjVM and executeBindings
        // read.
        this.createOrderVM = CreatedjVM;
        synchronized(this) {
            // The view model itself is not observed, so replacing it, which sets 0x2, is the only
            // way the commands get rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.createdjVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEstimatePriceBean((EstimatePriceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEstimatePriceBean(EstimatePriceBean EstimatePriceBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the pending bits under the lock means a change made during this
        // pass starts a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand createdjVMSelectEndCommand = null;
        ReplyCommand createdjVMSelectStartCommand = null;
        // The local copy keeps all three command reads on the same view model.
        CreateDjOrderViewModel createdjVM = createOrderVM;
        ReplyCommand createdjVMSubmitCommand = null;

        // 0x6 matches a replaced view model or a full refresh; with a null view model, all three
        // commands stay null.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (createdjVM != null) {
                        // read createdjVM.selectEndCommand
                        createdjVMSelectEndCommand = createdjVM.selectEndCommand;
                        // read createdjVM.selectStartCommand
                        createdjVMSelectStartCommand = createdjVM.selectStartCommand;
                        // read createdjVM.submitCommand
                        createdjVMSubmitCommand = createdjVM.submitCommand;
                    }
        }
        // Submit goes to btnSubmit, selectStart to tvAddress and selectEnd to tvEndAddress; a null
        // command is still passed on to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            CommandBindingAdapter.clickCommand(this.btnSubmit, createdjVMSubmitCommand);
            CommandBindingAdapter.clickCommand(this.tvAddress, createdjVMSelectStartCommand);
            CommandBindingAdapter.clickCommand(this.tvEndAddress, createdjVMSelectEndCommand);
        }
    }
}

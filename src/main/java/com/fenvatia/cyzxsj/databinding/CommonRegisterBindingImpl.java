/*
 * Connects the activity_common_register layout to a CommonRegisterPresenter by attaching its
 * command fields as click handlers on fifteen views. Only two dirty bits exist, 0x1 from
 * setViewModel and 0x2 from invalidateAll, and executeBindings rebinds every command when either
 * is set. Nothing is registered for change notification, so reassigning a command on the presenter
 * is not picked up until the presenter is set again or the binding is invalidated. Construction
 * maps the layout into a 22-slot array, keeps the root and the bottom bar locally and schedules
 * the first pass.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huage.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.CommonRegisterPresenter;

public class CommonRegisterBindingImpl extends CommonRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 16 to 21 are views that have an id but no binding expression. Indices 0 to 15
        // are bound views found through their tags, which gives the 22 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.rl_driver_license, 17);
        sViewsWithIds.put(R.id.rl_driving_license, 18);
        sViewsWithIds.put(R.id.iv_driving_car_no_arrow, 19);
        sViewsWithIds.put(R.id.tv_driving_car_no_province, 20);
        sViewsWithIds.put(R.id.rl_frag, 21);
    }
    // views
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    private final LinearLayout llBottom;

    public CommonRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 must stay one more than the highest index used, 21, or bindings[21] is out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * For example, btnSubmit is bindings[15], stDriverName is bindings[1] and tvTitle is
     * bindings[7], while llBottom at 8 and rlRoot at 0 are kept in this class. The 0 passed to
     * super is the count of observed local fields.
     */
    private CommonRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (ImageView) bindings[19]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[21]
            , (SuperTextView) bindings[1]
            , (SuperTextView) bindings[11]
            , (SuperTextView) bindings[10]
            , (SuperTextView) bindings[14]
            , (SuperTextView) bindings[12]
            , (SuperTextView) bindings[13]
            , (SuperTextView) bindings[5]
            , (SuperTextView) bindings[3]
            , (SuperTextView) bindings[2]
            , (SuperTextView) bindings[4]
            , (SuperTextView) bindings[9]
            , (SuperTextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            );
        // The tags served to find bound views during mapping and are cleared now that the views
        // are in fields. setRootTag then associates this binding with the root view.
        this.btnSubmit.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.llBottom = (LinearLayout) bindings[8];
        this.llBottom.setTag(null);
        this.stDriverName.setTag(null);
        this.stIdNumber.setTag(null);
        this.stCarColor.setTag(null);
        this.stCarModel.setTag(null);
        this.stCarLength.setTag(null);
        this.stPlateNumber.setTag(null);
        this.stEngine.setTag(null);
        this.stVehicleType.setTag(null);
        this.stDriverLicense.setTag(null);
        this.stDrivingLicense.setTag(null);
        this.stRegion.setTag(null);
        this.stVehicleLoad.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 on its own is enough, because 0x3, the only mask used, includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work. The read takes the same lock the setter
     * uses.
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

    /**
     * Returns false for any id other than BR.viewModel and then leaves the presenter untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CommonRegisterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in mask 0x3, so the next pass re-reads and re-attaches all fifteen commands.
     */
    @Override
    public void setViewModel(@Nullable CommonRegisterPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No local fields are registered, so no change callback can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setViewModel call during this pass
        // sets fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelDriverNameCommand = null;
        ReplyCommand viewModelRegionCommand = null;
        ReplyCommand viewModelVehicleTypeCommand = null;
        ReplyCommand viewModelTitleCommand = null;
        ReplyCommand viewModelCarColorCommand = null;
        ReplyCommand viewModelCarLengthCommand = null;
        ReplyCommand viewModelDriverLicenseCommand = null;
        ReplyCommand viewModelSubmitCommand = null;
        ReplyCommand viewModelPlateNumberCommand = null;
        ReplyCommand viewModelCarModelCommand = null;
        ReplyCommand viewModelVehicleLoadCommand = null;
        ReplyCommand viewModelIdNumberCommand = null;
        ReplyCommand viewModelBottomCommand = null;
        ReplyCommand viewModelEngineCommand = null;
        ReplyCommand viewModelDrivingLicenseCommand = null;

        CommonRegisterPresenter viewModel = mViewModel;

        // A null presenter leaves every command null, and those nulls are still passed to the
        // adapters below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelDriverNameCommand = viewModel.driverNameCommand;
                    viewModelRegionCommand = viewModel.regionCommand;
                    viewModelVehicleTypeCommand = viewModel.vehicleTypeCommand;
                    viewModelTitleCommand = viewModel.titleCommand;
                    viewModelCarColorCommand = viewModel.carColorCommand;
                    viewModelCarLengthCommand = viewModel.carLengthCommand;
                    viewModelDriverLicenseCommand = viewModel.driverLicenseCommand;
                    viewModelSubmitCommand = viewModel.submitCommand;
                    viewModelPlateNumberCommand = viewModel.plateNumberCommand;
                    viewModelCarModelCommand = viewModel.carModelCommand;
                    viewModelVehicleLoadCommand = viewModel.vehicleLoadCommand;
                    viewModelIdNumberCommand = viewModel.idNumberCommand;
                    viewModelBottomCommand = viewModel.bottomCommand;
                    viewModelEngineCommand = viewModel.engineCommand;
                    viewModelDrivingLicenseCommand = viewModel.drivingLicenseCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // submitCommand goes to btnSubmit and bottomCommand goes to the llBottom container.
            // Every other view receives the command that shares its name.
            CommandBindingAdapter.clickCommand(this.btnSubmit, viewModelSubmitCommand);
            CommandBindingAdapter.clickCommand(this.llBottom, viewModelBottomCommand);
            CommandBindingAdapter.clickCommand(this.stDriverName, viewModelDriverNameCommand);
            CommandBindingAdapter.clickCommand(this.stIdNumber, viewModelIdNumberCommand);
            CommandBindingAdapter.clickCommand(this.stCarColor, viewModelCarColorCommand);
            CommandBindingAdapter.clickCommand(this.stCarModel, viewModelCarModelCommand);
            CommandBindingAdapter.clickCommand(this.stCarLength, viewModelCarLengthCommand);
            CommandBindingAdapter.clickCommand(this.stPlateNumber, viewModelPlateNumberCommand);
            CommandBindingAdapter.clickCommand(this.stEngine, viewModelEngineCommand);
            CommandBindingAdapter.clickCommand(this.stVehicleType, viewModelVehicleTypeCommand);
            CommandBindingAdapter.clickCommand(this.stDriverLicense, viewModelDriverLicenseCommand);
            CommandBindingAdapter.clickCommand(this.stDrivingLicense, viewModelDrivingLicenseCommand);
            CommandBindingAdapter.clickCommand(this.stRegion, viewModelRegionCommand);
            CommandBindingAdapter.clickCommand(this.stVehicleLoad, viewModelVehicleLoadCommand);
            CommandBindingAdapter.clickCommand(this.tvTitle, viewModelTitleCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

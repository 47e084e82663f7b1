/*
 * Fills the vs_main_register_not_pass layout from two sources: a DriverLicenseInfoBean, whose
 * phone and real name appear after localized labels, and a MainCyViewModel, whose
 * createOrderCommand becomes the click command of btnRetry. Each source owns a dirty bit, 0x1 for
 * the bean and 0x2 for the model, and invalidateAll sets 0x4. executeBindings masks its snapshot
 * of the flags so that only the views fed by a changed source are rewritten. The bean is also
 * watched as local field 0, so a change it reports with field id 0 marks it dirty again without a
 * new setter call.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.cygo.MainCyViewModel;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.DriverLicenseInfoBean;

public class VsMainRegisterNotPassBindingImpl extends VsMainRegisterNotPassBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable private static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
        // Only tv_create_time is listed by id; mapBindings fills slots 0 to 3 without an entry
        // here.
        mViewsWithIds.put(R.id.tv_create_time, 4);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull private final TextView tvPhone;
    /**
     * tvPhone and tvRealName are private to this class and are written only by executeBindings, as
     * label-plus-value text.
     */
    @NonNull private final TextView tvRealName;

    public VsMainRegisterNotPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 svRoot, 1 tvPhone, 2 tvRealName, 3 btnRetry, 4 tvReason.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, mIncludes, mViewsWithIds));
    }
    private VsMainRegisterNotPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the one watched slot that setDriverlicenseBean fills
        // under id 0.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ScrollView) bindings[0]
            , (TextView) bindings[4]
            );
        // initialize components
        this.btnRetry.setTag(null);
        this.tvPhone = (TextView) bindings[1];
        this.tvPhone.setTag(null);
        this.tvRealName = (TextView) bindings[2];
        this.tvRealName.setTag(null);
        this.svRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks 0x5 and 0x6, so a full invalidation, including
                // the first one from the constructor, rewrites all three bound views.
                mDirtyFlags = 0x4L;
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
        switch (variableId) {
            // Id 70 goes to the bean and id 109 to the model; any other id returns false.
            case 70 :
                setDriverlicenseBean((DriverLicenseInfoBean) variable);
                break;
            case 109 :
                setViewModel((MainCyViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDriverlicenseBean(@Nullable DriverLicenseInfoBean driverLicenseBean) {
        // Registers the new bean in watched slot 0, replacing any earlier one, before the field is
        // stored and the bit set.
        updateRegistration(0, driverLicenseBean);
        this.driverLicenseBean = driverLicenseBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.driverlicenseBean);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MainCyViewModel viewModel) {
        // Unlike the bean, the model is not registered, so changes inside it go unseen until
        // setViewModel is called again.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDriverLicenseBeanChanged((DriverLicenseInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the bean dirty; any other field id returns false and causes no rebind.
     */
    private boolean onDriverLicenseBeanChanged(DriverLicenseInfoBean driverLicenseBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // field declarations
        java.lang.String textViewAndroidStringPhoneStringDriverLicenseBeanGetPhone = null;
        java.lang.String textViewAndroidStringNameStringDriverLicenseBeanGetRealName = null;
        com.kelin.mvvmlight.command.ReplyCommand createOrderCommand = null;
        // variable declarations
        com.fenvatia.cyzxsj.main.frag.cygo.bean.DriverLicenseInfoBean driverLicenseBean = this.driverLicenseBean;
        com.fenvatia.cyzxsj.main.frag.cygo.MainCyViewModel viewModel = this.viewModel;

        // Example: setViewModel alone leaves flags 0x2, so 0x2 & 0x5 is 0 and the texts are
        // skipped, while 0x2 & 0x6 is nonzero and the click command is rebound; the constructor's
        // 0x4 passes both masks.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null bean both values stay null, and the string concatenation below then
                // gives each label followed by the text null.
                if(driverLicenseBean != null) {
                    // read driverLicenseBean.getPhone()
                    textViewAndroidStringPhoneStringDriverLicenseBeanGetPhone = driverLicenseBean.getPhone();
                    // read driverLicenseBean.getRealName()
                    textViewAndroidStringNameStringDriverLicenseBeanGetRealName = driverLicenseBean.getRealName();
                }

                // read @string/phone
                java.lang.String phoneLabel = this.tvPhone.getResources().getString(R.string.phone);
                // read @string/name
                java.lang.String nameLabel = this.tvRealName.getResources().getString(R.string.name);

                // The label and the value are joined with no separator: a label P and a phone 555
                // give P555.
                textViewAndroidStringPhoneStringDriverLicenseBeanGetPhone = phoneLabel + textViewAndroidStringPhoneStringDriverLicenseBeanGetPhone;
                textViewAndroidStringNameStringDriverLicenseBeanGetRealName = nameLabel + textViewAndroidStringNameStringDriverLicenseBeanGetRealName;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.createOrderCommand
                    createOrderCommand = viewModel.createOrderCommand;
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    CommandBindingAdapter.clickCommand(this.btnRetry, createOrderCommand);
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Both texts are set only for bean or full changes; a model-only pass leaves the
                // earlier text in place.
                TextViewBindingAdapter.setText(this.tvPhone, textViewAndroidStringPhoneStringDriverLicenseBeanGetPhone);
                TextViewBindingAdapter.setText(this.tvRealName, textViewAndroidStringNameStringDriverLicenseBeanGetRealName);
            }
        }
    }
}

/*
 * Wires the my-fragment layout to a LoginInfoBean and a MyViewModel through bits in mDirtyFlags.
 * Setters and observable callbacks set bits under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits. For each group whose bits are set, it reads
 * the bean's car_base brand and plate_no, or the view model's seven ReplyCommands, and pushes
 * text, visibility or click commands to the views. The bean and its car_base are observed through
 * registration slots 1 and 0, so their property changes come back in through onFieldChange. The
 * view model is not observed, so its commands are re-read only after setViewModel or
 * invalidateAll.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.huage.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.my.MyViewModel;
import com.fenvatia.cyzxsj.main.frag.my.bean.CarBaseBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.LoginInfoBean;

public class FragmentMainMyBindingImpl extends FragmentMainMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slots in the bindings
        // array: iv_header to 10 and tv_driver_name to 11. The nine bound views fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 10);
        sViewsWithIds.put(R.id.tv_driver_name, 11);
    }
    // views
    @NonNull
    private final ScrollView mScrollRoot;


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20). Every mask tested in executeBindings (0x3b, 0x2b, 0x33,
                // 0x24) contains 0x20, so every view group is rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size: the root ScrollView at 0, nine bound views at 1 to 9 and
        // the two id-only views at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes bean.car_base and slot 1 observes bean, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (SuperTextView) bindings[4]
            , (SuperTextView) bindings[7]
            , (SuperTextView) bindings[9]
            , (SuperTextView) bindings[6]
            , (SuperTextView) bindings[3]
            , (SuperTextView) bindings[5]
            , (SuperTextView) bindings[8]
            , (TextView) bindings[1]
            );
        this.mScrollRoot = (ScrollView) bindings[0];
        // Clears the tags that mapBindings used to locate these views, leaving each view's tag
        // free for other use.
        this.mScrollRoot.setTag(null);
        this.tvBrand.setTag(null);
        this.stvAuthInfo.setTag(null);
        this.stvCarInfo.setTag(null);
        this.stvCarModel.setTag(null);
        this.stvRoute.setTag(null);
        this.stvSettings.setTag(null);
        this.stvNotice.setTag(null);
        this.stvLogout.setTag(null);
        this.tvPlateNo.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the initial null state before any
        // variable is set.
        invalidateAll();
    }

    /**
     * Dispatches on the BR id. It returns false for any id other than bean or viewModel, so a
     * caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((LoginInfoBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable LoginInfoBean Bean) {
        // Moves observation slot 1 to the new bean, so later whole-object changes reach
        // onLoginInfoChanged; a null bean leaves the slot empty.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Flag 0x2 is in masks 0x3b, 0x2b and 0x33, so car_base, the plate number and the
            // brand are all re-read on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MyViewModel ViewModel) {
        // Not registered for observation; flag 0x4 appears only in mask 0x24, so setting the view
        // model refreshes the seven click commands and nothing else.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for car_base and 1 for
        // the bean. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onCarBaseChanged((CarBaseBean) object, fieldId);
            case 1 :
                return onLoginInfoChanged((LoginInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onCarBaseChanged(CarBaseBean CarBase, int fieldId) {
        // A whole-object change sets 0x1, which is in both 0x2b and 0x33, so both the plate number
        // and the brand are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.plate_no) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.brand) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Returning false for any other property means no rebind is requested for it.
        return false;
    }
    private boolean onLoginInfoChanged(LoginInfoBean LoginInfo, int fieldId) {
        // Only a whole-object notification on the bean is acted on. Individual bean property
        // notifications return false and change nothing on screen.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A change that arrives while the
            // views are being updated then sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginInfoBean bean = mBean;
        MyViewModel viewModel = mViewModel;
        CarBaseBean beanCarBase = null;
        String beanCarBasePlateNo = null;
        boolean beanCarBasePlateNoEmpty = false;
        int beanCarBasePlateNoEmptyViewGONEViewVISIBLE = 0;
        String beanCarBaseBrand = null;
        boolean beanCarBaseBrandEmpty = false;
        int beanCarBaseBrandEmptyViewINVISIBLEViewVISIBLE = 0;
        ReplyCommand viewModelAuthInfoCommand = null;
        ReplyCommand viewModelCarInfoCommand = null;
        ReplyCommand viewModelCarModelCommand = null;
        ReplyCommand viewModelRouteCommand = null;
        ReplyCommand viewModelSettingsCommand = null;
        ReplyCommand viewModelNoticeCommand = null;
        ReplyCommand viewModelLogoutCommand = null;

        // Mask 0x3b covers car_base, bean, plate_no, brand and invalidate-all: every flag that can
        // change which car_base is current or what it holds.
        if ((dirtyFlags & 0x3bL) != 0) {

            // read bean.car_base
            if (bean != null) {
                // With a null bean, car_base stays null, so the plate and brand strings below stay
                // null and both views show empty.
                beanCarBase = bean.getCar_base();
            }
            // Re-points slot 0 to whatever car_base the bean holds now, so that object's plate_no
            // and brand notifications reach onCarBaseChanged.
            updateRegistration(0, beanCarBase);

            if ((dirtyFlags & 0x2bL) != 0) {

                // read bean.car_base.plate_no
                if (beanCarBase != null) {
                    beanCarBasePlateNo = beanCarBase.getPlate_no();
                }

                // read TextUtils.isEmpty(bean.car_base.plate_no)
                beanCarBasePlateNoEmpty = TextUtils.isEmpty(beanCarBasePlateNo);
                if ((dirtyFlags & 0x2bL) != 0) {
                    if (beanCarBasePlateNoEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read TextUtils.isEmpty(bean.car_base.plate_no) ? View.GONE : View.VISIBLE
                beanCarBasePlateNoEmptyViewGONEViewVISIBLE = ((beanCarBasePlateNoEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Brand group, mask 0x33. An empty plate number makes tvPlateNo GONE, which frees its
            // space, while an empty brand makes tvBrand INVISIBLE, which keeps its space. For
            // example, a brand of null gives the text null with visibility INVISIBLE, and a brand
            // of "X" gives the text "X" with visibility VISIBLE.
            if ((dirtyFlags & 0x33L) != 0) {

                // read bean.car_base.brand
                if (beanCarBase != null) {
                    beanCarBaseBrand = beanCarBase.getBrand();
                }

                // read TextUtils.isEmpty(bean.car_base.brand)
                beanCarBaseBrandEmpty = TextUtils.isEmpty(beanCarBaseBrand);
                if ((dirtyFlags & 0x33L) != 0) {
                    if (beanCarBaseBrandEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read TextUtils.isEmpty(bean.car_base.brand) ? View.INVISIBLE : View.VISIBLE
                beanCarBaseBrandEmptyViewINVISIBLEViewVISIBLE = ((beanCarBaseBrandEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // Mask 0x24 is the view model or invalidate-all. A null view model leaves all seven
        // commands null, and those nulls are passed to the views.
        if ((dirtyFlags & 0x24L) != 0) {

            if (viewModel != null) {
                viewModelRouteCommand = viewModel.routeCommand;
                viewModelNoticeCommand = viewModel.noticeCommand;
                viewModelAuthInfoCommand = viewModel.authInfoCommand;
                viewModelCarInfoCommand = viewModel.carInfoCommand;
                viewModelLogoutCommand = viewModel.logoutCommand;
                viewModelCarModelCommand = viewModel.carModelCommand;
                viewModelSettingsCommand = viewModel.settingsCommand;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x33L) != 0) {

            // Runs under the same mask that computed beanCarBaseBrand, so the value and visibility
            // written here are always from this pass.
            TextViewBindingAdapter.setText(this.tvBrand, beanCarBaseBrand);
            this.tvBrand.setVisibility(beanCarBaseBrandEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Each row gets its own command from the view model. What a click does with the
            // command is up to CommandBindingAdapter.clickCommand.
            CommandBindingAdapter.clickCommand(this.stvAuthInfo, viewModelAuthInfoCommand);
            CommandBindingAdapter.clickCommand(this.stvCarInfo, viewModelCarInfoCommand);
            CommandBindingAdapter.clickCommand(this.stvCarModel, viewModelCarModelCommand);
            CommandBindingAdapter.clickCommand(this.stvRoute, viewModelRouteCommand);
            CommandBindingAdapter.clickCommand(this.stvSettings, viewModelSettingsCommand);
            CommandBindingAdapter.clickCommand(this.stvNotice, viewModelNoticeCommand);
            CommandBindingAdapter.clickCommand(this.stvLogout, viewModelLogoutCommand);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // Uses the values computed under mask 0x2b above, so a brand-only change skips these
            // two writes.
            TextViewBindingAdapter.setText(this.tvPlateNo, beanCarBasePlateNo);
            this.tvPlateNo.setVisibility(beanCarBasePlateNoEmptyViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): bean.car_base
        flag 1 (0x2L): bean
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): bean.car_base.plate_no
        flag 4 (0x10L): bean.car_base.brand
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): bean.car_base.plate_no not empty
        flag 7 (0x80L): bean.car_base.plate_no empty
        flag 8 (0x100L): bean.car_base.brand not empty
        flag 9 (0x200L): bean.car_base.brand empty
    flag mapping end*/
}

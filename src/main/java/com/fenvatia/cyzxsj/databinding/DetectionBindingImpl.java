/*
 * Binds a detection screen's views to three variables. A show bean supplies texts and boolean
 * flags for four rows, an order bean supplies three summary strings, and a view model supplies two
 * click commands. Setters and property-change callbacks only record what is stale as bits in
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * object lock, recomputes just the affected values and writes them to the views. Both beans are
 * observed through slots 0 and 1, so their property changes arrive via onFieldChange. The view
 * model is not observed, so its commands are reread only after setViewModel or invalidateAll. A
 * text slot, or the layout around it, is GONE when its string is null or empty, while the four row
 * containers follow the boolean flags instead.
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

import com.huage.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionShowBean;
import com.fenvatia.cyzxsj.main.frag.my.help.detection.DetectionViewModel;

/**
 * Views passed to the superclass constructor are reached through its fields (llServerRow,
 * tvStartDetect and the like); the private fields below hold the remaining bound views.
 */
public class DetectionBindingImpl extends ActivityOrderDetectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_detect, 22);
        sViewsWithIds.put(R.id.iv_detect, 23);
        sViewsWithIds.put(R.id.ll_pre_detect, 24);
        sViewsWithIds.put(R.id.ll_detecting, 25);
        sViewsWithIds.put(R.id.stv_net_status, 26);
        sViewsWithIds.put(R.id.stv_location_permission, 27);
        sViewsWithIds.put(R.id.stv_driver_status, 28);
        sViewsWithIds.put(R.id.ll_after_detect, 29);
        sViewsWithIds.put(R.id.tv_detect_result, 30);
        sViewsWithIds.put(R.id.ll_detect_success, 31);
        sViewsWithIds.put(R.id.ll_detect_failure, 32);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * serverLayout, locationLayout, driverStatusLayout and netLayout are shown or hidden by their
     * row's main string (serverText, locationText, driverStatusEnableText, netText). The matching
     * detail TextViews hide on their own strings, and the outer row containers are driven
     * separately by the enable flags.
     */
    @NonNull
    private final LinearLayout serverLayout;
    @NonNull
    private final TextView serverText;
    @NonNull
    private final TextView serverDetailText;
    @NonNull
    private final LinearLayout locationLayout;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final TextView locationDetailText;
    @NonNull
    private final LinearLayout driverStatusLayout;
    @NonNull
    private final TextView driverStatusText;
    @NonNull
    private final TextView driverStatusDetailText;
    /**
     * startAndEndText, orderTypeText and millOrderText show the order bean's matching strings, and
     * each is GONE when that string is null or empty.
     */
    @NonNull
    private final TextView startAndEndText;
    @NonNull
    private final TextView orderTypeText;
    @NonNull
    private final TextView millOrderText;
    @NonNull
    private final LinearLayout netLayout;
    @NonNull
    private final TextView netText;
    @NonNull
    private final TextView netDetailText;

    // bit 0x1: showBean, 0x2: bean, 0x4: viewModel, 0x40000: rebind everything
    private long dirtyFlags = -1L;
    /**
     * Asks mapBindings for a 33-entry array (indices 0 to 32) of the views under root, then hands
     * that array to the private constructor.
     */
    public DetectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed slots, matching updateRegistration slot 0
     * for showBean and slot 1 for bean. Each cast must match the layout's view at that index; a
     * mismatch fails with ClassCastException here.
     */
    private DetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[22]
                , (SuperTextView) bindings[28]
                , (SuperTextView) bindings[27]
                , (SuperTextView) bindings[26]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.llDriverStatusRow.setTag(null);
        this.llLocationRow.setTag(null);
        this.llNetRow.setTag(null);
        this.llServerRow.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serverLayout = (android.widget.LinearLayout) bindings[11];
        this.serverLayout.setTag(null);
        this.serverText = (android.widget.TextView) bindings[12];
        this.serverText.setTag(null);
        this.serverDetailText = (android.widget.TextView) bindings[13];
        this.serverDetailText.setTag(null);
        this.locationLayout = (android.widget.LinearLayout) bindings[15];
        this.locationLayout.setTag(null);
        this.locationText = (android.widget.TextView) bindings[16];
        this.locationText.setTag(null);
        this.locationDetailText = (android.widget.TextView) bindings[17];
        this.locationDetailText.setTag(null);
        this.driverStatusLayout = (android.widget.LinearLayout) bindings[19];
        this.driverStatusLayout.setTag(null);
        this.driverStatusText = (android.widget.TextView) bindings[20];
        this.driverStatusText.setTag(null);
        this.driverStatusDetailText = (android.widget.TextView) bindings[21];
        this.driverStatusDetailText.setTag(null);
        this.startAndEndText = (android.widget.TextView) bindings[3];
        this.startAndEndText.setTag(null);
        this.orderTypeText = (android.widget.TextView) bindings[4];
        this.orderTypeText.setTag(null);
        this.millOrderText = (android.widget.TextView) bindings[5];
        this.millOrderText.setTag(null);
        this.netLayout = (android.widget.LinearLayout) bindings[7];
        this.netLayout.setTag(null);
        this.netText = (android.widget.TextView) bindings[8];
        this.netText.setTag(null);
        this.netDetailText = (android.widget.TextView) bindings[9];
        this.netDetailText.setTag(null);
        this.tvStartDetect.setTag(null);
        this.tvSubmitData.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // returns this object.
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with the rebind-everything flag and
        // schedules the first pass, so every view is written once even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending specific bits can be dropped because
            // 0x40000 is part of every mask in executeBindings and already covers them.
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. The result is false only after executeBindings has
            // cleared the field and no change has arrived since.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id. A false result tells the caller this layout has no variable
        // with that id, and the value is ignored; a wrongly typed value for a known id fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.showBean == variableId) {
            setShowBean((OrderDetectionShowBean) variable);
        } else if (BR.bean == variableId) {
            setBean((OrderDetectionBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DetectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowBean(@Nullable OrderDetectionShowBean ShowBean) {
        // Registers the new bean as observed slot 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ShowBean);
        this.showBean = ShowBean;
        synchronized (this) {
            // Bit 0x1 is part of every show-bean mask, so a new bean, including null, recomputes
            // all views driven by the show bean on the next pass.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding object itself that the variable changed; this is
        // separate from the view update requested next.
        notifyPropertyChanged(BR.showBean);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable OrderDetectionBean Bean) {
        // Uses the same scheme as setShowBean but with slot 1; bit 0x2 is part of every order-bean
        // mask.
        updateRegistration(1, Bean);
        this.bean = Bean;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DetectionViewModel ViewModel) {
        // There is no updateRegistration here, so reassigning the view model's command fields
        // after this call reaches the buttons only when setViewModel or invalidateAll runs again.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those given to updateRegistration. A true result tells the base class
        // that bits were set and a rebind is due, and an unknown slot yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowBean((OrderDetectionShowBean) object, fieldId);
            case 1 :
                return onChangeBean((OrderDetectionBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowBean(OrderDetectionShowBean ShowBean, int fieldId) {
        // BR._all means any property may have changed, so it sets the whole-bean bit 0x1, which
        // selects every show-bean block in executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.netEnable) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.netText) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.netDetailText) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.serverEnable) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.serverText) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.serverDetailText) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.locationEnable) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.locationText) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.locationDetailText) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.driverStatusEnable) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.driverStatusEnableText) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.driverStatusEnableDetailText) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // A property with no mapping sets no bit and returns false, so it requests no rebind.
        return false;
    }
    private boolean onChangeBean(OrderDetectionBean Bean, int fieldId) {
        // Order-bean bits are 0x2 for the whole bean, then 0x8000, 0x10000 and 0x20000 for
        // startAndEnd, orderType and millOrder.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.startAndEnd) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.orderType) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.millOrder) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives while the
        // views are being written then sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read into a local once, and every block below works from these locals.
        com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionShowBean showBean = this.showBean;
        com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionBean bean = this.bean;
        com.fenvatia.cyzxsj.main.frag.my.help.detection.DetectionViewModel viewModel = this.viewModel;
        // Defaults here (null text, visibility 0, which equals View.VISIBLE) stay only in blocks
        // whose mask misses. Every view write further down uses the same mask as the block that
        // computed its value, so a default is never applied to a view.
        java.lang.String showBeanNetText = null;
        int showBeanNetVisibility = 0;
        java.lang.String showBeanServerText = null;
        int showBeanServerVisibility = 0;
        java.lang.String showBeanDriverStatusEnableDetailText = null;
        int showBeanDriverStatusEnableDetailVisibility = 0;
        int showBeanServerEnableVisibility = 0;
        int showBeanNetEnableVisibility = 0;
        java.lang.String showBeanLocationText = null;
        int showBeanLocationTextVisibility = 0;
        int showBeanDriverStatusEnableVisibility = 0;
        java.lang.String showBeanLocationDetailText = null;
        int showBeanLocationDetailVisibility = 0;
        int showBeanLocationEnableVisibility = 0;
        java.lang.String showBeanNetDetailText = null;
        int showBeanNetDetailVisibility = 0;
        java.lang.String showBeanServerDetailText = null;
        int showBeanServerDetailVisibility = 0;
        java.lang.String showBeanDriverStatusEnableText = null;
        int showBeanDriverStatusEnableTextVisibility = 0;
        java.lang.String beanOrderType = null;
        int beanOrderTypeVisibility = 0;
        java.lang.String beanMillOrder = null;
        int beanMillOrderVisibility = 0;
        java.lang.String beanStartAndEnd = null;
        int beanStartAndEndVisibility = 0;
        ReplyCommand viewModelTrafficCommand = null;
        ReplyCommand viewModelSubmitFailureDataCommand = null;

        // 0x47ff9 combines the whole-bean bit 0x1, the property bits 0x8 through 0x4000 and
        // rebind-all 0x40000. The show-bean work is therefore skipped entirely when only the order
        // bean or the view model changed.
        if (((dirtyFlags & 0x47ff9L) != 0)) {
            // Mask 0x40011 is rebind-all, netText or whole bean. With a null showBean the text
            // stays null, and TextUtils.isEmpty treats null like an empty string, so netLayout
            // becomes GONE.
            if (((dirtyFlags & 0x40011L) != 0)) {
                if (showBean != null) {
                    // read showBean.netText
                    showBeanNetText = showBean.getNetText();
                }
                boolean showBeanNetTextEmpty = TextUtils.isEmpty(showBeanNetText);
                if((dirtyFlags & 0x40011L) != 0) {
                    if(showBeanNetTextEmpty) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                showBeanNetVisibility = showBeanNetTextEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x40081L) != 0)) {
                if (showBean != null) {
                    // read showBean.serverText
                    showBeanServerText = showBean.getServerText();
                }
                boolean showBeanServerTextEmpty = TextUtils.isEmpty(showBeanServerText);
                if((dirtyFlags & 0x40081L) != 0) {
                    if(showBeanServerTextEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                showBeanServerVisibility = showBeanServerTextEmpty ? View.GONE : View.VISIBLE;
            }
            // Mask 0x44001 covers only driverStatusEnableDetailText, so this detail view can
            // change without touching driverStatusLayout, which is driven by the 0x42001 block.
            if (((dirtyFlags & 0x44001L) != 0)) {
                if (showBean != null) {
                    // read showBean.driverStatusEnableDetailText
                    showBeanDriverStatusEnableDetailText = showBean.getDriverStatusEnableDetailText();
                }
                boolean showBeanDriverStatusEnableDetailTextEmpty = TextUtils.isEmpty(showBeanDriverStatusEnableDetailText);
                if((dirtyFlags & 0x44001L) != 0) {
                    if(showBeanDriverStatusEnableDetailTextEmpty) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                showBeanDriverStatusEnableDetailVisibility = showBeanDriverStatusEnableDetailTextEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x40041L) != 0)) {
                boolean showBeanServerEnable = false;
                if (showBean != null) {
                    // read showBean.serverEnable
                    showBeanServerEnable = showBean.isServerEnable();
                }
                if((dirtyFlags & 0x40041L) != 0) {
                    if(showBeanServerEnable) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // This is inverted compared with the text rows: an enabled flag hides the view,
                // and a false or missing flag shows it. With a null showBean the flag stays false,
                // so llServerRow is visible.
                showBeanServerEnableVisibility = showBeanServerEnable ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x40009L) != 0)) {
                boolean showBeanNetEnable = false;
                if (showBean != null) {
                    // read showBean.netEnable
                    showBeanNetEnable = showBean.isNetEnable();
                }
                if((dirtyFlags & 0x40009L) != 0) {
                    if(showBeanNetEnable) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // Same inversion: when netEnable is true, llNetRow is GONE.
                showBeanNetEnableVisibility = showBeanNetEnable ? View.GONE : View.VISIBLE;
            }
            // locationLayout's visibility comes from locationText here; locationDetailText has its
            // own 0x40801 block below.
            if (((dirtyFlags & 0x40401L) != 0)) {
                if (showBean != null) {
                    // read showBean.locationText
                    showBeanLocationText = showBean.getLocationText();
                }
                boolean showBeanLocationTextEmpty = TextUtils.isEmpty(showBeanLocationText);
                if((dirtyFlags & 0x40401L) != 0) {
                    if(showBeanLocationTextEmpty) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                showBeanLocationTextVisibility = showBeanLocationTextEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x41001L) != 0)) {
                boolean showBeanDriverStatusEnable = false;
                if (showBean != null) {
                    // read showBean.driverStatusEnable
                    showBeanDriverStatusEnable = showBean.isDriverStatusEnable();
                }
                if((dirtyFlags & 0x41001L) != 0) {
                    if(showBeanDriverStatusEnable) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // driverStatusEnable being true hides llDriverStatusRow. Note that the container is chosen
                // by this flag, not by its name.
                showBeanDriverStatusEnableVisibility = showBeanDriverStatusEnable ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x40801L) != 0)) {
                if (showBean != null) {
                    // read showBean.locationDetailText
                    showBeanLocationDetailText = showBean.getLocationDetailText();
                }
                boolean showBeanLocationDetailTextEmpty = TextUtils.isEmpty(showBeanLocationDetailText);
                if((dirtyFlags & 0x40801L) != 0) {
                    if(showBeanLocationDetailTextEmpty) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                showBeanLocationDetailVisibility = showBeanLocationDetailTextEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x40201L) != 0)) {
                boolean showBeanLocationEnable = false;
                if (showBean != null) {
                    // read showBean.locationEnable
                    showBeanLocationEnable = showBean.isLocationEnable();
                }
                if((dirtyFlags & 0x40201L) != 0) {
                    if(showBeanLocationEnable) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // locationEnable being true hides llLocationRow.
                showBeanLocationEnableVisibility = showBeanLocationEnable ? View.GONE : View.VISIBLE;
            }
            // netDetailText's visibility is computed from netDetailText alone, independent of
            // netText and of the netEnable flag.
            if (((dirtyFlags & 0x40021L) != 0)) {
                if (showBean != null) {
                    // read showBean.netDetailText
                    showBeanNetDetailText = showBean.getNetDetailText();
                }
                boolean showBeanNetDetailTextEmpty = TextUtils.isEmpty(showBeanNetDetailText);
                if((dirtyFlags & 0x40021L) != 0) {
                    if(showBeanNetDetailTextEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                showBeanNetDetailVisibility = showBeanNetDetailTextEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x40101L) != 0)) {
                if (showBean != null) {
                    // read showBean.serverDetailText
                    showBeanServerDetailText = showBean.getServerDetailText();
                }
                boolean showBeanServerDetailTextEmpty = TextUtils.isEmpty(showBeanServerDetailText);
                if((dirtyFlags & 0x40101L) != 0) {
                    if(showBeanServerDetailTextEmpty) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                showBeanServerDetailVisibility = showBeanServerDetailTextEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x42001L) != 0)) {
                if (showBean != null) {
                    // read showBean.driverStatusEnableText
                    showBeanDriverStatusEnableText = showBean.getDriverStatusEnableText();
                }
                boolean showBeanDriverStatusEnableTextEmpty = TextUtils.isEmpty(showBeanDriverStatusEnableText);
                if((dirtyFlags & 0x42001L) != 0) {
                    if(showBeanDriverStatusEnableTextEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                showBeanDriverStatusEnableTextVisibility = showBeanDriverStatusEnableTextEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // 0x78002 combines bean bit 0x2, the property bits 0x8000 to 0x20000 and rebind-all. For
        // example, a startAndEnd change alone sets 0x8000: the orderType mask 0x50002 and the
        // millOrder mask 0x60002 both miss it, so only the 0x48002 block calls getStartAndEnd.
        if (((dirtyFlags & 0x78002L) != 0)) {
            if (((dirtyFlags & 0x50002L) != 0)) {
                // With no order bean, all three strings stay null, so all three summary text views
                // end up GONE.
                if (bean != null) {
                    // read bean.orderType
                    beanOrderType = bean.getOrderType();
                }
                boolean beanOrderTypeEmpty = TextUtils.isEmpty(beanOrderType);
                if((dirtyFlags & 0x50002L) != 0) {
                    if(beanOrderTypeEmpty) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                beanOrderTypeVisibility = beanOrderTypeEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x60002L) != 0)) {
                if (bean != null) {
                    // read bean.millOrder
                    beanMillOrder = bean.getMillOrder();
                }
                boolean beanMillOrderEmpty = TextUtils.isEmpty(beanMillOrder);
                if((dirtyFlags & 0x60002L) != 0) {
                    if(beanMillOrderEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                beanMillOrderVisibility = beanMillOrderEmpty ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0x48002L) != 0)) {
                if (bean != null) {
                    // read bean.startAndEnd
                    beanStartAndEnd = bean.getStartAndEnd();
                }
                boolean beanStartAndEndEmpty = TextUtils.isEmpty(beanStartAndEnd);
                if((dirtyFlags & 0x48002L) != 0) {
                    if(beanStartAndEndEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                beanStartAndEndVisibility = beanStartAndEndEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Commands are read straight from the view model's fields. With a null view model both
        // stay null, and null is what gets passed to the click adapter.
        if (((dirtyFlags & 0x40004L) != 0)) {
                if (viewModel != null) {
                    viewModelTrafficCommand = viewModel.trafficCommand;
                    viewModelSubmitFailureDataCommand = viewModel.submitFailureDataCommand;
                }
        }

        // Write phase: each view is touched only when the mask that computed its value is set, so
        // views unrelated to the change keep their current state.
        if (((dirtyFlags & 0x41001L)) != 0) {
            this.llDriverStatusRow.setVisibility(showBeanDriverStatusEnableVisibility);
        }
        if (((dirtyFlags & 0x40201L)) != 0) {
            this.llLocationRow.setVisibility(showBeanLocationEnableVisibility);
        }
        if (((dirtyFlags & 0x40009L)) != 0) {
            this.llNetRow.setVisibility(showBeanNetEnableVisibility);
        }
        if (((dirtyFlags & 0x40041L)) != 0) {
            this.llServerRow.setVisibility(showBeanServerEnableVisibility);
        }
        // Visibility goes to serverLayout while the string goes to the serverText view inside it.
        if (((dirtyFlags & 0x40081L)) != 0) {
            this.serverLayout.setVisibility(showBeanServerVisibility);
            TextViewBindingAdapter.setText(this.serverText, showBeanServerText);
        }
        if (((dirtyFlags & 0x40101L)) != 0) {
            this.serverDetailText.setVisibility(showBeanServerDetailVisibility);
            TextViewBindingAdapter.setText(this.serverDetailText, showBeanServerDetailText);
        }
        if (((dirtyFlags & 0x40401L)) != 0) {
            this.locationLayout.setVisibility(showBeanLocationTextVisibility);
            TextViewBindingAdapter.setText(this.locationText, showBeanLocationText);
        }
        if (((dirtyFlags & 0x40801L)) != 0) {
            this.locationDetailText.setVisibility(showBeanLocationDetailVisibility);
            TextViewBindingAdapter.setText(this.locationDetailText, showBeanLocationDetailText);
        }
        if (((dirtyFlags & 0x42001L)) != 0) {
            this.driverStatusLayout.setVisibility(showBeanDriverStatusEnableTextVisibility);
            TextViewBindingAdapter.setText(this.driverStatusText, showBeanDriverStatusEnableText);
        }
        if (((dirtyFlags & 0x44001L)) != 0) {
            this.driverStatusDetailText.setVisibility(showBeanDriverStatusEnableDetailVisibility);
            TextViewBindingAdapter.setText(this.driverStatusDetailText, showBeanDriverStatusEnableDetailText);
        }
        // Summary strings are written only on order-bean bits, never on show-bean changes.
        if (((dirtyFlags & 0x48002L)) != 0) {
            this.startAndEndText.setVisibility(beanStartAndEndVisibility);
            TextViewBindingAdapter.setText(this.startAndEndText, beanStartAndEnd);
        }
        if (((dirtyFlags & 0x50002L)) != 0) {
            this.orderTypeText.setVisibility(beanOrderTypeVisibility);
            TextViewBindingAdapter.setText(this.orderTypeText, beanOrderType);
        }
        if (((dirtyFlags & 0x60002L)) != 0) {
            this.millOrderText.setVisibility(beanMillOrderVisibility);
            TextViewBindingAdapter.setText(this.millOrderText, beanMillOrder);
        }
        if (((dirtyFlags & 0x40011L)) != 0) {
            this.netLayout.setVisibility(showBeanNetVisibility);
            TextViewBindingAdapter.setText(this.netText, showBeanNetText);
        }
        if (((dirtyFlags & 0x40021L)) != 0) {
            this.netDetailText.setVisibility(showBeanNetDetailVisibility);
            TextViewBindingAdapter.setText(this.netDetailText, showBeanNetDetailText);
        }
        // Both buttons are rebound together whenever bit 0x4 or rebind-all is set, even if only
        // one of the two commands differs.
        if (((dirtyFlags & 0x40004L)) != 0) {
            CommandBindingAdapter.clickCommand(this.tvStartDetect, viewModelTrafficCommand);
            CommandBindingAdapter.clickCommand(this.tvSubmitData, viewModelSubmitFailureDataCommand);
        }
    }
}

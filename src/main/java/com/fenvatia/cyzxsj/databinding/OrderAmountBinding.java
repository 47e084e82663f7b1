/*
 * Binds an order amount breakdown bean and a view model to a layout of amount rows: total, base,
 * minimum, distance, time, wait, add, back and zxLinePrice. Each row except the total has a number
 * that is formatted by NumberFormatUtils and a note that is wrapped in bracket strings from
 * resources. Setters and bean property callbacks OR bits into the shared dirtyFlags mask while
 * holding the object lock, then ask for a rebind. executeBindings later takes and clears that
 * mask, recomputes only the values whose bits are set, and writes them to the views. The
 * constructor must fill in every view field before its final invalidateAll call, which schedules
 * the first full bind.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.order.amount.OrderAmountViewModel;
import com.fenvatia.cyzxsj.order.bean.OrderAmountWithRuleBean;
import com.fenvatia.cyzxsj.utils.NumberFormatUtils;

/**
 * Supplies the binding logic for ActivityOrderAmountBinding. The superclass holds mAmountBean,
 * mViewModel, llChargeRule and the tv…Text note views used here. This class keeps the remaining
 * row views in its own private fields.
 */
public class OrderAmountBinding extends ActivityOrderAmountBinding {

    /**
     * Null because the layout passes no included sub-layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array that mapBindings fills. These are
     * views that carry an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 28 to 36 come after slots 0 to 27, which hold the other views. Together they give
        // the 37 slots that the constructor requests from mapBindings.
        sViewsWithIds.put(com.fenvatia.cyzxsj.R.id.ll_common_fee, 28);
        sViewsWithIds.put(com.fenvatia.cyzxsj.R.id.tv_base_amount, 29);
        sViewsWithIds.put(com.fenvatia.cyzxsj.R.id.tv_min_amount, 30);
        sViewsWithIds.put(com.fenvatia.cyzxsj.R.id.tv_distance_amount, 31);
        sViewsWithIds.put(com.fenvatia.cyzxsj.R.id.tv_time_amount, 32);
        sViewsWithIds.put(com.fenvatia.cyzxsj.R.id.tv_wait_amount, 33);
        sViewsWithIds.put(com.fenvatia.cyzxsj.R.id.tv_add_amount, 34);
        sViewsWithIds.put(com.fenvatia.cyzxsj.R.id.tv_back_amount, 35);
        sViewsWithIds.put(com.fenvatia.cyzxsj.R.id.tv_zx_line_amount, 36);
    }

    /**
     * Bit layout: 0x1 means the bean was replaced or reported every property changed, and 0x2
     * means the view model was replaced. Bits 0x4 through 0x40000 are one per bean property, in
     * the order markDirty tests them, and 0x80000 means full invalidation. Every read and write
     * happens under the lock on this. The starting value of -1 sets every bit until the
     * constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout totalAmountLayout;
    @NonNull
    private final TextView totalAmountView;
    /**
     * Each amount row pairs a RelativeLayout, whose visibility follows whether the amount is zero,
     * with a TextView for the formatted amount. The total has only its TextView bound.
     */
    @NonNull
    private final TextView distanceAmountView;
    @NonNull
    private final RelativeLayout timeAmountLayout;
    @NonNull
    private final TextView timeAmountView;
    @NonNull
    private final RelativeLayout waitAmountLayout;
    @NonNull
    private final TextView waitAmountView;
    @NonNull
    private final RelativeLayout addAmountLayout;
    @NonNull
    private final TextView addAmountView;
    @NonNull
    private final RelativeLayout baseAmountLayout;
    @NonNull
    private final RelativeLayout backAmountLayout;
    @NonNull
    private final TextView backAmountView;
    @NonNull
    private final RelativeLayout zxLinePriceLayout;
    @NonNull
    private final TextView zxLinePriceView;
    /**
     * Clicking this icon runs the view model's close command.
     */
    @NonNull
    private final ImageView detailIcon;
    @NonNull
    private final TextView baseAmountView;
    @NonNull
    private final RelativeLayout minAmountLayout;
    @NonNull
    private final TextView minAmountView;
    @NonNull
    private final RelativeLayout distanceAmountLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.amountBean == variableId) {
            setAmountBean((OrderAmountWithRuleBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OrderAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmountBean(@Nullable OrderAmountWithRuleBean AmountBean) {
        // Moves the property listener from the previous bean to this one under local field id 0.
        // Later property changes on the new bean then arrive in onFieldChange. Passing null only
        // removes the old listener.
        updateRegistration(0, AmountBean);
        this.mAmountBean = AmountBean;
        synchronized(this) {
            // Bit 0x1 is in every bean-dependent mask, so a new bean refreshes all rows, including
            // the total.
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding object itself. requestRebind is
        // what schedules executeBindings.
        notifyPropertyChanged(BR.amountBean);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OrderAmountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the amount bean, is observed, which matches the count of 1 passed to
        // the superclass constructor. Returning true makes the library request a rebind. A false
        // return ignores the change.
        switch (localFieldId) {
            case 0 :
                return markDirty((OrderAmountWithRuleBean) object, fieldId);
        }
        return false;
    }

    // Each observed property of the bean marks its own dirty bit.
    private boolean markDirty(OrderAmountWithRuleBean object, int fieldId) {
        // BR._all arrives when the bean reports that all of its properties changed. It maps to
        // 0x1, the same as replacing the bean, so every row recomputes.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.totalAmount) { // totalAmount
            // The total's bit reaches only the total text, because no visibility depends on it.
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.baseAmount) { // baseAmount
            // Each amount has one bit and its note has the next bit, so base uses 0x8 and 0x10 and
            // minimum uses 0x20 and 0x40.
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.baseAmountText) { // baseAmountText
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.minAmount) { // minAmount
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.minAmountText) { // minAmountText
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.distanceAmount) { // distanceAmount
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.distanceAmountText) { // distanceAmountText
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.timeAmount) { // timeAmount
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.timeAmountText) { // timeAmountText
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.waitAmount) { // waitAmount
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.waitAmountText) { // waitAmountText
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.addAmount) { // addAmount
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.addAmountText) { // addAmountText
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.backAmount) { // backAmount
            synchronized (this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.backAmountText) { // backAmountText
            synchronized (this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.zxLinePrice) { // zxLinePrice
            // zxLinePrice and its note take the last two property bits, 0x20000 and 0x40000, just
            // below the full-invalidation bit 0x80000.
            synchronized (this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.zxLinePriceText) { // zxLinePriceText
            synchronized (this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Any other property id of the bean returns false, leaving the flags unchanged, so no
        // rebind happens.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears the field in one locked step. Bits set while this pass
        // runs go into the field and produce another pass instead of being lost. For example, if
        // only backAmount changed, the value is 0x8000, only the 0x88001 blocks match, and only
        // backAmountLayout and backAmountView are touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both references are read once, so the whole pass works on one consistent pair. If the
        // bean is null, every getter is skipped, amounts stay 0.0 and notes stay null.
        OrderAmountWithRuleBean amountBean = this.mAmountBean;
        OrderAmountViewModel viewModel = this.mViewModel;
        // These defaults reach a view only when the matching mask also matched in the compute
        // section, and in that case the value has already been overwritten.
        String backAmountTextLabel = null;
        String baseAmountTextLabel = null;
        String timeAmountTextLabel = null;
        String minAmountTextLabel = null;
        String distanceAmountTextLabel = null;
        String waitAmountTextLabel = null;
        String zxLinePriceTextLabel = null;
        String addAmountTextLabel = null;
        String backAmountString = null;
        String waitAmountString = null;
        String addAmountString = null;
        String baseAmountString = null;
        String timeAmountString = null;
        String distanceAmountString = null;
        String zxLinePriceString = null;
        String minAmountString = null;
        String totalAmountString = null;
        int backAmountTextVisibility = 0;
        int baseAmountTextVisibility = 0;
        int timeAmountTextVisibility = 0;
        int minAmountTextVisibility = 0;
        int distanceAmountTextVisibility = 0;
        int waitAmountTextVisibility = 0;
        int zxLinePriceTextVisibility = 0;
        int addAmountTextVisibility = 0;
        int backAmountVisibility = 0;
        int waitAmountVisibility = 0;
        int addAmountVisibility = 0;
        int baseAmountVisibility = 0;
        int timeAmountVisibility = 0;
        int distanceAmountVisibility = 0;
        int zxLinePriceVisibility = 0;
        int minAmountVisibility = 0;
        ReplyCommand viewModelChargeRuleCommand = null;
        ReplyCommand viewModelCloseCommand = null;

        // 0xffffd covers every bit from 0 to 19 except 0x2, so a change to the view model alone
        // skips all bean reads.
        if ((dirtyFlags & 0xffffdL) != 0) {

            // Text fields are shown in brackets and hidden when empty.
            if ((dirtyFlags & 0x90001L) != 0) {
                String amountBeanBackAmountText = null;
                if (amountBean != null) {
                    // read amountBean.backAmountText
                    amountBeanBackAmountText = amountBean.getBackAmountText();
                }
                // TextUtils.isEmpty is true for both null and the empty string, so a missing note
                // and a blank note both hide the view.
                boolean amountBeanBackAmountTextEmpty = TextUtils.isEmpty(amountBeanBackAmountText);
                // With a null note, string concatenation puts the literal word null inside the
                // brackets. That label is still set, but the view is GONE in that case.
                String backAmountTextPrefix = tvBackAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_left) + amountBeanBackAmountText;
                if ((dirtyFlags & 0x90001L) != 0) {
                    if (amountBeanBackAmountTextEmpty) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                backAmountTextVisibility = amountBeanBackAmountTextEmpty ? View.GONE : View.VISIBLE;
                backAmountTextLabel = backAmountTextPrefix + tvBackAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_right);
            }

            // Property bit 0x10, for baseAmountText.
            if ((dirtyFlags & 0x80011L) != 0) {
                String amountBeanBaseAmountText = null;
                if (amountBean != null) {
                    // read amountBean.baseAmountText
                    amountBeanBaseAmountText = amountBean.getBaseAmountText();
                }
                boolean amountBeanBaseAmountTextEmpty = TextUtils.isEmpty(amountBeanBaseAmountText);
                String baseAmountTextPrefix = tvBaseAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_left) + amountBeanBaseAmountText;
                if ((dirtyFlags & 0x80011L) != 0) {
                    if (amountBeanBaseAmountTextEmpty) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                baseAmountTextVisibility = amountBeanBaseAmountTextEmpty ? View.GONE : View.VISIBLE;
                baseAmountTextLabel = baseAmountTextPrefix + tvBaseAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_right);
            }

            // Property bit 0x400, for timeAmountText.
            if ((dirtyFlags & 0x80401L) != 0) {
                String amountBeanTimeAmountText = null;
                if (amountBean != null) {
                    // read amountBean.timeAmountText
                    amountBeanTimeAmountText = amountBean.getTimeAmountText();
                }
                String timeAmountTextPrefix = tvTimeAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_left) + amountBeanTimeAmountText;
                boolean amountBeanTimeAmountTextEmpty = TextUtils.isEmpty(amountBeanTimeAmountText);
                if ((dirtyFlags & 0x80401L) != 0) {
                    if (amountBeanTimeAmountTextEmpty) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                timeAmountTextLabel = timeAmountTextPrefix + tvTimeAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_right);
                timeAmountTextVisibility = amountBeanTimeAmountTextEmpty ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x40, for minAmountText.
            if ((dirtyFlags & 0x80041L) != 0) {
                String amountBeanMinAmountText = null;
                if (amountBean != null) {
                    // read amountBean.minAmountText
                    amountBeanMinAmountText = amountBean.getMinAmountText();
                }
                String minAmountTextPrefix = tvMinAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_left) + amountBeanMinAmountText;
                boolean amountBeanMinAmountTextEmpty = TextUtils.isEmpty(amountBeanMinAmountText);
                if ((dirtyFlags & 0x80041L) != 0) {
                    if (amountBeanMinAmountTextEmpty) {
                        dirtyFlags |= 0x800000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                minAmountTextLabel = minAmountTextPrefix + tvMinAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_right);
                minAmountTextVisibility = amountBeanMinAmountTextEmpty ? View.GONE : View.VISIBLE;
            }

            // Amounts are hidden when zero.
            if ((dirtyFlags & 0x88001L) != 0) {
                // Property bit 0x8000, for backAmount. The 0.0 default means that with a null bean
                // the row is hidden.
                double amountBeanBackAmount = 0.0;
                if (amountBean != null) {
                    // read amountBean.backAmount
                    amountBeanBackAmount = amountBean.getBackAmount();
                }
                // The exact comparison treats -0.0 as zero, while any nonzero value such as 0.01,
                // or NaN, leaves the row visible.
                boolean amountBeanBackAmount00 = amountBeanBackAmount == 0.0;
                // The amount is formatted even when the row will be hidden, so the text view
                // always holds the current value.
                backAmountString = NumberFormatUtils.scaleNumberString(amountBeanBackAmount);
                if ((dirtyFlags & 0x88001L) != 0) {
                    if (amountBeanBackAmount00) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                backAmountVisibility = amountBeanBackAmount00 ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x100, for distanceAmountText.
            if ((dirtyFlags & 0x80101L) != 0) {
                String amountBeanDistanceAmountText = null;
                if (amountBean != null) {
                    // read amountBean.distanceAmountText
                    amountBeanDistanceAmountText = amountBean.getDistanceAmountText();
                }
                boolean amountBeanDistanceAmountTextEmpty = TextUtils.isEmpty(amountBeanDistanceAmountText);
                String distanceAmountTextPrefix = tvDistanceAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_left) + amountBeanDistanceAmountText;
                if ((dirtyFlags & 0x80101L) != 0) {
                    if (amountBeanDistanceAmountTextEmpty) {
                        dirtyFlags |= 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                distanceAmountTextVisibility = amountBeanDistanceAmountTextEmpty ? View.GONE : View.VISIBLE;
                distanceAmountTextLabel = distanceAmountTextPrefix + tvDistanceAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_right);
            }

            // Property bit 0x800, for waitAmount.
            if ((dirtyFlags & 0x80801L) != 0) {
                double amountBeanWaitAmount = 0.0;
                if (amountBean != null) {
                    // read amountBean.waitAmount
                    amountBeanWaitAmount = amountBean.getWaitAmount();
                }
                waitAmountString = NumberFormatUtils.scaleNumberString(amountBeanWaitAmount);
                boolean amountBeanWaitAmount00 = amountBeanWaitAmount == 0.0;
                if ((dirtyFlags & 0x80801L) != 0) {
                    if (amountBeanWaitAmount00) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                waitAmountVisibility = amountBeanWaitAmount00 ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x2000, for addAmount.
            if ((dirtyFlags & 0x82001L) != 0) {
                double amountBeanAddAmount = 0.0;
                if (amountBean != null) {
                    // read amountBean.addAmount
                    amountBeanAddAmount = amountBean.getAddAmount();
                }
                addAmountString = NumberFormatUtils.scaleNumberString(amountBeanAddAmount);
                boolean amountBeanAddAmount00 = amountBeanAddAmount == 0.0;
                if ((dirtyFlags & 0x82001L) != 0) {
                    if (amountBeanAddAmount00) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                addAmountVisibility = amountBeanAddAmount00 ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x8, for baseAmount.
            if ((dirtyFlags & 0x80009L) != 0) {
                double amountBeanBaseAmount = 0.0;
                if (amountBean != null) {
                    // read amountBean.baseAmount
                    amountBeanBaseAmount = amountBean.getBaseAmount();
                }
                baseAmountString = NumberFormatUtils.scaleNumberString(amountBeanBaseAmount);
                boolean amountBeanBaseAmount00 = amountBeanBaseAmount == 0.0;
                if ((dirtyFlags & 0x80009L) != 0) {
                    if (amountBeanBaseAmount00) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                baseAmountVisibility = amountBeanBaseAmount00 ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x1000, for waitAmountText.
            if ((dirtyFlags & 0x81001L) != 0) {
                String amountBeanWaitAmountText = null;
                if (amountBean != null) {
                    // read amountBean.waitAmountText
                    amountBeanWaitAmountText = amountBean.getWaitAmountText();
                }
                String waitAmountTextPrefix = tvWaitAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_left) + amountBeanWaitAmountText;
                boolean amountBeanWaitAmountTextEmpty = TextUtils.isEmpty(amountBeanWaitAmountText);
                if ((dirtyFlags & 0x81001L) != 0) {
                    if (amountBeanWaitAmountTextEmpty) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                waitAmountTextLabel = waitAmountTextPrefix + tvWaitAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_right);
                waitAmountTextVisibility = amountBeanWaitAmountTextEmpty ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x200, for timeAmount.
            if ((dirtyFlags & 0x80201L) != 0) {
                double amountBeanTimeAmount = 0.0;
                if (amountBean != null) {
                    // read amountBean.timeAmount
                    amountBeanTimeAmount = amountBean.getTimeAmount();
                }
                boolean amountBeanTimeAmount00 = amountBeanTimeAmount == 0.0;
                timeAmountString = NumberFormatUtils.scaleNumberString(amountBeanTimeAmount);
                if ((dirtyFlags & 0x80201L) != 0) {
                    if (amountBeanTimeAmount00) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                timeAmountVisibility = amountBeanTimeAmount00 ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x80, for distanceAmount.
            if ((dirtyFlags & 0x80081L) != 0) {
                double amountBeanDistanceAmount = 0.0;
                if (amountBean != null) {
                    // read amountBean.distanceAmount
                    amountBeanDistanceAmount = amountBean.getDistanceAmount();
                }
                boolean amountBeanDistanceAmount00 = amountBeanDistanceAmount == 0.0;
                distanceAmountString = NumberFormatUtils.scaleNumberString(amountBeanDistanceAmount);
                if ((dirtyFlags & 0x80081L) != 0) {
                    if (amountBeanDistanceAmount00) {
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                distanceAmountVisibility = amountBeanDistanceAmount00 ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x20000, for zxLinePrice, giving the mask 0xa0001.
            if ((dirtyFlags & 0xa0001L) != 0) {
                double amountBeanZxLinePrice = 0.0;
                if (amountBean != null) {
                    // read amountBean.zxLinePrice
                    amountBeanZxLinePrice = amountBean.getZxLinePrice();
                }
                boolean amountBeanZxLinePrice00 = amountBeanZxLinePrice == 0.0;
                zxLinePriceString = NumberFormatUtils.scaleNumberString(amountBeanZxLinePrice);
                if ((dirtyFlags & 0xa0001L) != 0) {
                    if (amountBeanZxLinePrice00) {
                        dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                zxLinePriceVisibility = amountBeanZxLinePrice00 ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x40000, for zxLinePriceText, giving the mask 0xc0001.
            if ((dirtyFlags & 0xc0001L) != 0) {
                String amountBeanZxLinePriceText = null;
                if (amountBean != null) {
                    // read amountBean.zxLinePriceText
                    amountBeanZxLinePriceText = amountBean.getZxLinePriceText();
                }
                boolean amountBeanZxLinePriceTextEmpty = TextUtils.isEmpty(amountBeanZxLinePriceText);
                String zxLinePriceTextPrefix = tvZxLinePriceText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_left) + amountBeanZxLinePriceText;
                if ((dirtyFlags & 0xc0001L) != 0) {
                    if (amountBeanZxLinePriceTextEmpty) {
                        dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                zxLinePriceTextVisibility = amountBeanZxLinePriceTextEmpty ? View.GONE : View.VISIBLE;
                zxLinePriceTextLabel = zxLinePriceTextPrefix + tvZxLinePriceText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_right);
            }

            // Property bit 0x20, for minAmount.
            if ((dirtyFlags & 0x80021L) != 0) {
                double amountBeanMinAmount = 0.0;
                if (amountBean != null) {
                    // read amountBean.minAmount
                    amountBeanMinAmount = amountBean.getMinAmount();
                }
                boolean amountBeanMinAmount00 = amountBeanMinAmount == 0.0;
                minAmountString = NumberFormatUtils.scaleNumberString(amountBeanMinAmount);
                if ((dirtyFlags & 0x80021L) != 0) {
                    if (amountBeanMinAmount00) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                minAmountVisibility = amountBeanMinAmount00 ? View.GONE : View.VISIBLE;
            }

            // Property bit 0x4000, for addAmountText.
            if ((dirtyFlags & 0x84001L) != 0) {
                String amountBeanAddAmountText = null;
                if (amountBean != null) {
                    // read amountBean.addAmountText
                    amountBeanAddAmountText = amountBean.getAddAmountText();
                }
                boolean amountBeanAddAmountTextEmpty = TextUtils.isEmpty(amountBeanAddAmountText);
                String addAmountTextPrefix = tvAddAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_left) + amountBeanAddAmountText;
                if ((dirtyFlags & 0x84001L) != 0) {
                    if (amountBeanAddAmountTextEmpty) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                addAmountTextVisibility = amountBeanAddAmountTextEmpty ? View.GONE : View.VISIBLE;
                addAmountTextLabel = addAmountTextPrefix + tvAddAmountText.getResources().getString(com.fenvatia.cyzxsj.R.string.symbol_kuoHao_little_right);
            }

            // Property bit 0x4, for totalAmount. The total has no visibility rule, so it stays
            // shown. With a null bean it shows the formatted 0.0.
            if ((dirtyFlags & 0x80005L) != 0) {
                double amountBeanTotalAmount = 0.0;
                if (amountBean != null) {
                    // read amountBean.totalAmount
                    amountBeanTotalAmount = amountBean.getTotalAmount();
                }
                totalAmountString = NumberFormatUtils.scaleNumberString(amountBeanTotalAmount);
            }
        }
        // This block sits outside the bean section, so bean changes never re-read the commands. A
        // null view model leaves both commands null, and null is what the adapter receives.
        if ((dirtyFlags & 0x80002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chargeRuleCommand
                    viewModelChargeRuleCommand = viewModel.chargeRuleCommand;
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                }
        }
        if ((dirtyFlags & 0x80002L) != 0) {
                // A click on llChargeRule runs the charge-rule command, and a click on the detail
                // icon runs the close command.
                CommandBindingAdapter.clickCommand(this.llChargeRule, viewModelChargeRuleCommand);
                CommandBindingAdapter.clickCommand(this.detailIcon, viewModelCloseCommand);
        }
        // Each write below uses the same mask as the computation that produced its value. A view
        // is therefore written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x80005L) != 0) {
                TextViewBindingAdapter.setText(this.totalAmountView, totalAmountString);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
                // Text and visibility of the distance row update together, because both come from
                // the same distanceAmount read.
                TextViewBindingAdapter.setText(this.distanceAmountView, distanceAmountString);
                this.distanceAmountLayout.setVisibility(distanceAmountVisibility);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
                // The other amount rows follow the same pattern: the layout is hidden at exactly
                // zero and the text view gets the formatted number.
                this.timeAmountLayout.setVisibility(timeAmountVisibility);
                TextViewBindingAdapter.setText(this.timeAmountView, timeAmountString);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
                this.waitAmountLayout.setVisibility(waitAmountVisibility);
                TextViewBindingAdapter.setText(this.waitAmountView, waitAmountString);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
                this.addAmountLayout.setVisibility(addAmountVisibility);
                TextViewBindingAdapter.setText(this.addAmountView, addAmountString);
        }
        if ((dirtyFlags & 0x80009L) != 0) {
                this.baseAmountLayout.setVisibility(baseAmountVisibility);
                TextViewBindingAdapter.setText(this.baseAmountView, baseAmountString);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
                this.backAmountLayout.setVisibility(backAmountVisibility);
                TextViewBindingAdapter.setText(this.backAmountView, backAmountString);
        }
        // zxLinePrice behaves like the other amount rows, but uses the mask 0xa0001.
        if ((dirtyFlags & 0xa0001L) != 0) {
                this.zxLinePriceLayout.setVisibility(zxLinePriceVisibility);
                TextViewBindingAdapter.setText(this.zxLinePriceView, zxLinePriceString);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
                this.minAmountLayout.setVisibility(minAmountVisibility);
                TextViewBindingAdapter.setText(this.minAmountView, minAmountString);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
                // Each note view receives the bracketed label and its own visibility. A note hides
                // only itself, not its amount row.
                TextViewBindingAdapter.setText(this.tvAddAmountText, addAmountTextLabel);
                this.tvAddAmountText.setVisibility(addAmountTextVisibility);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
                TextViewBindingAdapter.setText(this.tvBackAmountText, backAmountTextLabel);
                this.tvBackAmountText.setVisibility(backAmountTextVisibility);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
                TextViewBindingAdapter.setText(this.tvBaseAmountText, baseAmountTextLabel);
                this.tvBaseAmountText.setVisibility(baseAmountTextVisibility);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
                TextViewBindingAdapter.setText(this.tvDistanceAmountText, distanceAmountTextLabel);
                this.tvDistanceAmountText.setVisibility(distanceAmountTextVisibility);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
                TextViewBindingAdapter.setText(this.tvMinAmountText, minAmountTextLabel);
                this.tvMinAmountText.setVisibility(minAmountTextVisibility);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
                TextViewBindingAdapter.setText(this.tvTimeAmountText, timeAmountTextLabel);
                this.tvTimeAmountText.setVisibility(timeAmountTextVisibility);
        }
        if ((dirtyFlags & 0x81001L) != 0) {
                TextViewBindingAdapter.setText(this.tvWaitAmountText, waitAmountTextLabel);
                this.tvWaitAmountText.setVisibility(waitAmountTextVisibility);
        }
        // The zxLinePrice note uses the mask 0xc0001 and is the last write of the pass.
        if ((dirtyFlags & 0xc0001L) != 0) {
                TextViewBindingAdapter.setText(this.tvZxLinePriceText, zxLinePriceTextLabel);
                this.tvZxLinePriceText.setVisibility(zxLinePriceTextVisibility);
        }
    }

    public OrderAmountBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 37-slot array, placing views by
        // their binding tags and by the id table in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private OrderAmountBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the amount bean, under id 0. The
        // LinearLayouts at slots 28 and 26 and the listed TextViews go to the superclass. The
        // remaining slots are assigned to this class's fields below.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other uses.
        this.llChargeRule.setTag(null);
        this.totalAmountLayout = (android.widget.RelativeLayout) bindings[0];
        this.totalAmountLayout.setTag(null);
        this.totalAmountView = (android.widget.TextView) bindings[1];
        this.totalAmountView.setTag(null);
        this.distanceAmountView = (android.widget.TextView) bindings[10];
        this.distanceAmountView.setTag(null);
        this.timeAmountLayout = (android.widget.RelativeLayout) bindings[11];
        this.timeAmountLayout.setTag(null);
        this.timeAmountView = (android.widget.TextView) bindings[13];
        this.timeAmountView.setTag(null);
        this.waitAmountLayout = (android.widget.RelativeLayout) bindings[14];
        this.waitAmountLayout.setTag(null);
        this.waitAmountView = (android.widget.TextView) bindings[16];
        this.waitAmountView.setTag(null);
        this.addAmountLayout = (android.widget.RelativeLayout) bindings[17];
        this.addAmountLayout.setTag(null);
        this.addAmountView = (android.widget.TextView) bindings[19];
        this.addAmountView.setTag(null);
        this.baseAmountLayout = (android.widget.RelativeLayout) bindings[2];
        this.baseAmountLayout.setTag(null);
        this.backAmountLayout = (android.widget.RelativeLayout) bindings[20];
        this.backAmountLayout.setTag(null);
        this.backAmountView = (android.widget.TextView) bindings[22];
        this.backAmountView.setTag(null);
        this.zxLinePriceLayout = (android.widget.RelativeLayout) bindings[23];
        this.zxLinePriceLayout.setTag(null);
        this.zxLinePriceView = (android.widget.TextView) bindings[25];
        this.zxLinePriceView.setTag(null);
        this.detailIcon = (android.widget.ImageView) bindings[27];
        this.detailIcon.setTag(null);
        this.baseAmountView = (android.widget.TextView) bindings[4];
        this.baseAmountView.setTag(null);
        this.minAmountLayout = (android.widget.RelativeLayout) bindings[5];
        this.minAmountLayout.setTag(null);
        this.minAmountView = (android.widget.TextView) bindings[7];
        this.minAmountView.setTag(null);
        this.distanceAmountLayout = (android.widget.RelativeLayout) bindings[8];
        this.distanceAmountLayout.setTag(null);
        this.tvAddAmountText.setTag(null);
        this.tvBackAmountText.setTag(null);
        this.tvBaseAmountText.setTag(null);
        this.tvDistanceAmountText.setTag(null);
        this.tvMinAmountText.setTag(null);
        this.tvTimeAmountText.setTag(null);
        this.tvWaitAmountText.setTag(null);
        this.tvZxLinePriceText.setTag(null);
        // setRootTag links this binding to the root view so the binding can be found from the
        // view.
        setRootTag(root);
        // This must run last, because executeBindings dereferences every view field assigned
        // above. It sets 0x80000, which makes the first pass write every view.
        invalidateAll();
    }

}

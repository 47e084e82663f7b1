/*
 * Binds an order's cost breakdown to a screen of amount rows. Each of nine amounts from an
 * OrderDetailsBean is formatted into its TextView, and its RelativeLayout row is hidden when the
 * amount is exactly zero. A link TextView gets the view model's chargeRulesCommand as its click
 * command. The setters and property-change callbacks only record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. Because the bean is watched through
 * observable slot 0, a change to one of its properties refreshes just that row.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;
import com.fenvatia.cyzxsj.main.frag.order.costdetails.CostDetailsViewModel;
import com.fenvatia.cyzxsj.utils.NumberFormatUtils;

public class CostDetailsBinding extends ActivityCostDetailsBinding  {

    /**
     * No layouts are included here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes= null;

    /**
     * Views found by resource id rather than by binding tag; the key is the id and the value is
     * the view's slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();

    static {
        // ll_cost_details takes slot 21, the last of the 22 slots, and is handed to the superclass
        // constructor instead of being kept in a field here.
        sViewsWithIds.put(R.id.ll_cost_details, 21);
    }

    // views
    @NonNull
    private final RelativeLayout rlTotalAmount;
    /**
     * tvTotalAmount shows the same real_pay string as tvRealPay, but its row rlTotalAmount never
     * has its visibility changed in executeBindings.
     */
    @NonNull
    private final TextView tvTotalAmount;
    @NonNull
    private final RelativeLayout rlDistanceAmount;
    @NonNull
    private final TextView tvDistanceAmount;
    @NonNull
    private final RelativeLayout rlTimeOutAmount;
    @NonNull
    private final TextView tvTimeOutAmount;
    @NonNull
    private final RelativeLayout rlWaitAmount;
    @NonNull
    private final TextView tvWaitAmount;
    @NonNull
    private final RelativeLayout rlRemoteFee;
    @NonNull
    private final TextView tvRemoteFee;
    @NonNull
    private final RelativeLayout rlRoadToll;
    @NonNull
    private final TextView tvRoadToll;
    @NonNull
    private final RelativeLayout rlRealPay;
    /**
     * tvCostDetailsLink shows no amount; it only receives the view model's click command.
     */
    @NonNull
    private final TextView tvCostDetailsLink;
    @NonNull
    private final TextView tvRealPay;
    @NonNull
    private final RelativeLayout rlYhAmount;
    @NonNull
    private final TextView tvYhAmount;
    @NonNull
    private final RelativeLayout rlOtherAmount;
    @NonNull
    private final TextView tvOtherAmount;
    @NonNull
    private final RelativeLayout rlBaseAmount;
    @NonNull
    private final TextView tvBaseAmount;

    /**
     * Bit set of pending updates. 0x1 means the bean was replaced or all its properties changed,
     * and 0x2 means the view model was replaced. 0x4 through 0x400 stand for one bean property
     * each, in order: real_pay, yh_amount, other_amount, base_amount, distance_amount,
     * time_out_amount, wait_amount, remote_fee, road_toll. 0x800 is a full refresh. The field
     * starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public CostDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // mapBindings walks the root view once and fills a 22-slot array with the tagged views
        // plus the id-mapped view from sViewsWithIds.
        this(bindingComponent, root,mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CostDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The local field count of 1 reserves the single observable slot the bean uses; slot 21
        // supplies the id-only LinearLayout.
        super(bindingComponent, root, 1, (LinearLayout) bindings[21]);
        this.rlTotalAmount = (RelativeLayout)bindings[0];
        // Clearing the tag once the view has been located leaves it null; the same is done for
        // every bound view below.
        this.rlTotalAmount.setTag(null);
        this.tvTotalAmount = (TextView)bindings[1];
        this.tvTotalAmount.setTag(null);
        this.rlDistanceAmount = (RelativeLayout)bindings[10];
        this.rlDistanceAmount.setTag(null);
        this.tvDistanceAmount = (TextView)bindings[11];
        this.tvDistanceAmount.setTag(null);
        this.rlTimeOutAmount = (RelativeLayout)bindings[12];
        this.rlTimeOutAmount.setTag(null);
        this.tvTimeOutAmount = (TextView)bindings[13];
        this.tvTimeOutAmount.setTag(null);
        this.rlWaitAmount = (RelativeLayout)bindings[14];
        this.rlWaitAmount.setTag(null);
        this.tvWaitAmount = (TextView)bindings[15];
        this.tvWaitAmount.setTag(null);
        this.rlRemoteFee = (RelativeLayout)bindings[16];
        this.rlRemoteFee.setTag(null);
        this.tvRemoteFee = (TextView)bindings[17];
        this.tvRemoteFee.setTag(null);
        this.rlRoadToll = (RelativeLayout)bindings[18];
        this.rlRoadToll.setTag(null);
        this.tvRoadToll = (TextView)bindings[19];
        this.tvRoadToll.setTag(null);
        this.rlRealPay = (RelativeLayout)bindings[2];
        this.rlRealPay.setTag(null);
        this.tvCostDetailsLink = (TextView)bindings[20];
        this.tvCostDetailsLink.setTag(null);
        this.tvRealPay = (TextView)bindings[3];
        this.tvRealPay.setTag(null);
        this.rlYhAmount = (RelativeLayout)bindings[4];
        this.rlYhAmount.setTag(null);
        this.tvYhAmount = (TextView)bindings[5];
        this.tvYhAmount.setTag(null);
        this.rlOtherAmount = (RelativeLayout)bindings[6];
        this.rlOtherAmount.setTag(null);
        this.tvOtherAmount = (TextView)bindings[7];
        this.tvOtherAmount.setTag(null);
        this.rlBaseAmount = (RelativeLayout)bindings[8];
        this.rlBaseAmount.setTag(null);
        this.tvBaseAmount = (TextView)bindings[9];
        this.tvBaseAmount.setTag(null);

        // Attaches this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view; with no variables set yet, each
        // amount reads as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is part of every update mask in executeBindings, so this one bit refreshes
            // every row and the link. It replaces any pending bits rather than adding to them.
            mDirtyFlags = 2048;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the one set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.costVM == variableId) {
            setCostVM((CostDetailsViewModel) variable);
        }
        else if (BR.costDetailsBean == variableId) {
            setCostDetailsBean((OrderDetailsBean) variable);
        }
        else {
            // An id this layout does not use leaves both variables untouched and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCostVM(@Nullable CostDetailsViewModel CostVM) {
        // The view model is not observed, so only replacing it (bit 0x2) updates the link's click
        // command; changes made inside it are not picked up.
        this.mCostVM = CostVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.costVM);
        super.requestRebind();
    }
    @Override
    public void setCostDetailsBean(@Nullable OrderDetailsBean costDetailsBean) {
        // Registers a property listener on the new bean in slot 0 and drops the listener on any
        // earlier bean, so onFieldChange hears only this bean's changes.
        updateRegistration(0, costDetailsBean);
        this.mCostDetailsBean = costDetailsBean;
        synchronized(this) {
            // Bit 0x1 is in every amount mask, so replacing the bean, even with null, refreshes
            // all nine rows.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.costDetailsBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCostDetailsBean((OrderDetailsBean) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the bean to its dirty flag bit
    private boolean onChangeCostDetailsBean(OrderDetailsBean CostDetailsBean, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as replacing the
        // bean.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.real_pay) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.yh_amount) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.other_amount) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.base_amount) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.distance_amount) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.time_out_amount) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.wait_amount) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.remote_fee) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.road_toll) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // A property id not listed above returns false and leaves mDirtyFlags and the views as
        // they were.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the pending bits happens in one locked step, so a change that
        // arrives while views are being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies of both variables, so the whole pass uses a single bean and a
        // single view model even if a setter runs in the meantime.
        CostDetailsViewModel costVM = mCostVM;
        OrderDetailsBean costDetailsBean = mCostDetailsBean;
        // The command is read only when the view model was replaced or a full refresh is pending;
        // a null view model gives the link a null command.
        ReplyCommand costVMChargeRulesCommand = ((dirtyFlags & 0x802L) != 0 && costVM != null) ? costVM.chargeRulesCommand : null;
        // Each amount defaults to 0, so a null bean reads as zero for every field and every amount
        // row is hidden.
        double costDetailsBeanYh_amount = 0;
        double costDetailsBeanReal_pay0 = 0;
        double costDetailsBeanOther_amount = 0;
        double costDetailsBeanDistance_amount1 = 0;
        double costDetailsBeanWait_amount0 = 0;
        double costDetailsBeanRoad_toll1 = 0;
        double costDetailsBeanBase_amount = 0;
        double costDetailsBeanTime_out_amount = 0;
        double costDetailsBeanRemote_fee0 = 0;
        String costDetailsBeanYh_amount0 = null;
        String costDetailsBeanReal_pay = null;
        String costDetailsBeanOther_amount1 = null;
        String costDetailsBeanDistance_amount = null;
        String costDetailsBeanWait_amount = null;
        String costDetailsBeanRoad_toll = null;
        String costDetailsBeanBase_amount0 = null;
        String costDetailsBeanTime_out_amount0 = null;
        String costDetailsBeanRemote_fee = null;
        // Visibility values are the View constants: 0 is VISIBLE and 8 is GONE.
        int rlYhAmountVisibility = 0;
        int rlRealPayVisibility = 0;
        int rlOtherAmountVisibility = 0;
        int rlDistanceAmountVisibility = 0;
        int rlWaitAmountVisibility = 0;
        int rlRoadTollVisibility = 0;
        int rlBaseAmountVisibility = 0;
        int rlTimeOutAmountVisibility = 0;
        int rlRemoteFeeVisibility = 0;

        // 0xffd covers every bit except 0x2, so a change to the view model alone skips all bean
        // reads.
        if ((dirtyFlags & 0xffdL) != 0) {
            // 0x809 matches a full refresh, a replaced bean, or a changed yh_amount.
            if ((dirtyFlags & 0x809L) != 0) {
                if (costDetailsBean != null) {
                    // read costDetailsBean.yh_amount
                    costDetailsBeanYh_amount = costDetailsBean.getYh_amount();
                }
                // The test is exact equality with 0.0, so any nonzero amount, however small, keeps
                // its row shown.
                boolean yhAmountIsZero = costDetailsBeanYh_amount == 0d;
                // The text is formatted by NumberFormatUtils.scaleNumberString even when the row
                // is about to be hidden.
                costDetailsBeanYh_amount0 = NumberFormatUtils.scaleNumberString(costDetailsBeanYh_amount);
                if ((dirtyFlags & 0x809L) != 0) {
                    dirtyFlags |= yhAmountIsZero ? 0x2000000L : 0x1000000L;
                }
                // hide the row when the amount is zero
                rlYhAmountVisibility = yhAmountIsZero ? 8 : 0;
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (costDetailsBean != null) {
                    // read costDetailsBean.real_pay
                    costDetailsBeanReal_pay0 = costDetailsBean.getReal_pay();
                }
                // This one real_pay string feeds both tvRealPay and tvTotalAmount.
                costDetailsBeanReal_pay = NumberFormatUtils.scaleNumberString(costDetailsBeanReal_pay0);
                boolean realPayIsZero = costDetailsBeanReal_pay0 == 0d;
                if ((dirtyFlags & 0x805L) != 0) {
                    dirtyFlags |= realPayIsZero ? 0x200000L : 0x100000L;
                }
                // Example: a real_pay of 0 sets rlRealPay to GONE, while tvTotalAmount still
                // receives the string for 0 because its row has no visibility binding.
                rlRealPayVisibility = realPayIsZero ? 8 : 0;
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (costDetailsBean != null) {
                    // read costDetailsBean.other_amount
                    costDetailsBeanOther_amount = costDetailsBean.getOther_amount();
                }
                costDetailsBeanOther_amount1 = NumberFormatUtils.scaleNumberString(costDetailsBeanOther_amount);
                boolean otherAmountIsZero = costDetailsBeanOther_amount == 0d;
                if ((dirtyFlags & 0x811L) != 0) {
                    dirtyFlags |= otherAmountIsZero ? 0x2000L : 0x1000L;
                }
                rlOtherAmountVisibility = otherAmountIsZero ? 8 : 0;
            }
            // 0x841 matches a full refresh, a replaced bean, or a changed distance_amount; each
            // block below follows the same pattern with its own property bit.
            if ((dirtyFlags & 0x841L) != 0) {
                if (costDetailsBean != null) {
                    // read costDetailsBean.distance_amount
                    costDetailsBeanDistance_amount1 = costDetailsBean.getDistance_amount();
                }
                costDetailsBeanDistance_amount = NumberFormatUtils.scaleNumberString(costDetailsBeanDistance_amount1);
                boolean distanceAmountIsZero = costDetailsBeanDistance_amount1 == 0d;
                if ((dirtyFlags & 0x841L) != 0) {
                    dirtyFlags |= distanceAmountIsZero ? 0x20000L : 0x10000L;
                }
                rlDistanceAmountVisibility = distanceAmountIsZero ? 8 : 0;
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (costDetailsBean != null) {
                    // read costDetailsBean.wait_amount
                    costDetailsBeanWait_amount0 = costDetailsBean.getWait_amount();
                }
                boolean waitAmountIsZero = costDetailsBeanWait_amount0 == 0d;
                costDetailsBeanWait_amount = NumberFormatUtils.scaleNumberString(costDetailsBeanWait_amount0);
                if ((dirtyFlags & 0x901L) != 0) {
                    dirtyFlags |= waitAmountIsZero ? 0x80000L : 0x40000L;
                }
                rlWaitAmountVisibility = waitAmountIsZero ? 8 : 0;
            }
            // 0xc01 combines the road_toll bit 0x400 with 0x800 and 0x1.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (costDetailsBean != null) {
                    // read costDetailsBean.road_toll
                    costDetailsBeanRoad_toll1 = costDetailsBean.getRoad_toll();
                }
                boolean roadTollIsZero = costDetailsBeanRoad_toll1 == 0d;
                costDetailsBeanRoad_toll = NumberFormatUtils.scaleNumberString(costDetailsBeanRoad_toll1);
                if ((dirtyFlags & 0xc01L) != 0) {
                    dirtyFlags |= roadTollIsZero ? 0x8000L : 0x4000L;
                }
                rlRoadTollVisibility = roadTollIsZero ? 8 : 0;
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (costDetailsBean != null) {
                    // read costDetailsBean.base_amount
                    costDetailsBeanBase_amount = costDetailsBean.getBase_amount();
                }
                boolean baseAmountIsZero = costDetailsBeanBase_amount == 0d;
                costDetailsBeanBase_amount0 = NumberFormatUtils.scaleNumberString(costDetailsBeanBase_amount);
                if ((dirtyFlags & 0x821L) != 0) {
                    dirtyFlags |= baseAmountIsZero ? 0x800000L : 0x400000L;
                }
                rlBaseAmountVisibility = baseAmountIsZero ? 8 : 0;
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (costDetailsBean != null) {
                    // read costDetailsBean.time_out_amount
                    costDetailsBeanTime_out_amount = costDetailsBean.getTime_out_amount();
                }
                costDetailsBeanTime_out_amount0 = NumberFormatUtils.scaleNumberString(costDetailsBeanTime_out_amount);
                boolean timeOutAmountIsZero = costDetailsBeanTime_out_amount == 0d;
                if ((dirtyFlags & 0x881L) != 0) {
                    dirtyFlags |= timeOutAmountIsZero ? 0x8000000L : 0x4000000L;
                }
                rlTimeOutAmountVisibility = timeOutAmountIsZero ? 8 : 0;
            }
            // 0xa01 combines the remote_fee bit 0x200 with 0x800 and 0x1.
            if ((dirtyFlags & 0xa01L) != 0) {
                if (costDetailsBean != null) {
                    // read costDetailsBean.remote_fee
                    costDetailsBeanRemote_fee0 = costDetailsBean.getRemote_fee();
                }
                costDetailsBeanRemote_fee = NumberFormatUtils.scaleNumberString(costDetailsBeanRemote_fee0);
                boolean remoteFeeIsZero = costDetailsBeanRemote_fee0 == 0d;
                if ((dirtyFlags & 0xa01L) != 0) {
                    dirtyFlags |= remoteFeeIsZero ? 0x20000000L : 0x10000000L;
                }
                rlRemoteFeeVisibility = remoteFeeIsZero ? 8 : 0;
            }
        }
        // Views are written under the same masks used for the reads above, so every computed value
        // gets applied, and rows whose bits are clear keep their current text and visibility.
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalAmount, costDetailsBeanReal_pay);
            this.rlRealPay.setVisibility(rlRealPayVisibility);
            TextViewBindingAdapter.setText(this.tvRealPay, costDetailsBeanReal_pay);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.rlDistanceAmount.setVisibility(rlDistanceAmountVisibility);
            TextViewBindingAdapter.setText(this.tvDistanceAmount, costDetailsBeanDistance_amount);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.rlTimeOutAmount.setVisibility(rlTimeOutAmountVisibility);
            TextViewBindingAdapter.setText(this.tvTimeOutAmount, costDetailsBeanTime_out_amount0);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.rlWaitAmount.setVisibility(rlWaitAmountVisibility);
            TextViewBindingAdapter.setText(this.tvWaitAmount, costDetailsBeanWait_amount);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.rlRemoteFee.setVisibility(rlRemoteFeeVisibility);
            TextViewBindingAdapter.setText(this.tvRemoteFee, costDetailsBeanRemote_fee);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.rlRoadToll.setVisibility(rlRoadTollVisibility);
            TextViewBindingAdapter.setText(this.tvRoadToll, costDetailsBeanRoad_toll);
        }
        // The click command is rebound when the view model is replaced or on a full refresh; a
        // change to the bean leaves it in place.
        if ((dirtyFlags & 0x802L) != 0) {
            CommandBindingAdapter.clickCommand(this.tvCostDetailsLink, costVMChargeRulesCommand);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            this.rlYhAmount.setVisibility(rlYhAmountVisibility);
            TextViewBindingAdapter.setText(this.tvYhAmount, costDetailsBeanYh_amount0);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.rlOtherAmount.setVisibility(rlOtherAmountVisibility);
            TextViewBindingAdapter.setText(this.tvOtherAmount, costDetailsBeanOther_amount1);
        }
        // base_amount is the last row written; like the other rows, it is shown only when its
        // amount is nonzero.
        if ((dirtyFlags & 0x821L) != 0) {
            this.rlBaseAmount.setVisibility(rlBaseAmountVisibility);
            TextViewBindingAdapter.setText(this.tvBaseAmount, costDetailsBeanBase_amount0);
        }
    }
}

/*
 * Keeps the finish-order fare screen in step with four bound objects: a fare breakdown bean, an
 * order bean, a bean of editable extras, and a FinishOrderViewModel whose commands become click
 * handlers. Setters and observable change callbacks only record what changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, recomputes
 * only the values whose inputs changed, and writes only the matching views. A fare row is shown
 * only when its amount is not exactly 0.0. A fare note is shown only when its text is non-empty,
 * placed between two symbol string resources.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huage.ui.widget.swipereveallayout.SwipeRevealLayout;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.order.bean.EditOrderAmountBean;
import com.fenvatia.cyzxsj.order.bean.OrderAmountWithRuleBean;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.finish.FinishOrderViewModel;
import com.fenvatia.cyzxsj.utils.NumberFormatUtils;

public class FinishOrderAmountBinding extends FinishOrderBinding {

    /**
     * No included layouts are used, so mapBindings receives null here and resolves only views of
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs layout view ids with fixed slots 40 to 57 of the bindings array, so mapBindings finds
     * these views by id; tagged views fill slots 0 to 39. Each value must stay below the 58 slots
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number may appear only once; two ids on one slot would make two views compete
        // for the same array entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_header, 40);
        sViewsWithIds.put(R.id.iv_user, 41);
        sViewsWithIds.put(R.id.ll_start, 42);
        sViewsWithIds.put(R.id.ll_end, 43);
        sViewsWithIds.put(R.id.cv_controller, 44);
        sViewsWithIds.put(R.id.srl_controller, 45);
        sViewsWithIds.put(R.id.tv_slide_text, 46);
        sViewsWithIds.put(R.id.ll_common_fee, 47);
        sViewsWithIds.put(R.id.tv_base_amount, 48);
        sViewsWithIds.put(R.id.tv_min_amount, 49);
        sViewsWithIds.put(R.id.tv_distance_amount, 50);
        sViewsWithIds.put(R.id.tv_time_amount, 51);
        sViewsWithIds.put(R.id.tv_wait_amount, 52);
        sViewsWithIds.put(R.id.tv_add_amount, 53);
        sViewsWithIds.put(R.id.tv_back_amount, 54);
        sViewsWithIds.put(R.id.tv_zx_line_amount, 55);
        sViewsWithIds.put(R.id.ll_taxi_fee, 56);
        sViewsWithIds.put(R.id.ll_amount_edit, 57);
    }

    /**
     * Views declared in this class are the ones only it binds; the rest arrive through the
     * FinishOrderBinding constructor. Each is assigned once in the private constructor from its
     * slot.
     */
    @NonNull
    private final RelativeLayout rlReservationRow;
    @NonNull
    private final RelativeLayout rlMinAmount;
    /**
     * Shows the formatted minAmount; its parent row rlMinAmount is hidden when that amount is
     * exactly 0.0.
     */
    @NonNull
    private final TextView tvMinAmount;
    @NonNull
    private final RelativeLayout rlDistanceAmount;
    /**
     * Holds the formatted distanceAmount, written together with the visibility of
     * rlDistanceAmount.
     */
    @NonNull
    private final TextView tvDistanceAmount;
    @NonNull
    private final RelativeLayout rlTimeAmount;
    @NonNull
    private final TextView tvTimeAmount;
    @NonNull
    private final RelativeLayout rlWaitAmount;
    /**
     * Shows orderBean's reservation address, or null text when orderBean is null.
     */
    @NonNull
    private final TextView tvReservationAddress;
    @NonNull
    private final TextView tvWaitAmount;
    @NonNull
    private final RelativeLayout rlAddAmount;
    @NonNull
    private final TextView tvAddAmount;
    @NonNull
    private final RelativeLayout rlBackAmount;
    @NonNull
    private final TextView tvBackAmount;
    @NonNull
    private final RelativeLayout rlZxLinePrice;
    /**
     * Shows orderBean's destination and is refreshed on its own bit 0x400000, apart from the
     * reservation address.
     */
    @NonNull
    private final TextView tvDestination;
    @NonNull
    private final TextView tvZxLinePrice;
    /**
     * Click target for decreaseRoadTollCommand, set in executeBindings; the image views below are
     * wired to the other fee commands in the same way.
     */
    @NonNull
    private final ImageView ivStartCommand;
    @NonNull
    private final ImageView ivEndCommand;
    /**
     * Shows roadToll from editAmountBean followed by the yuan string resource.
     */
    @NonNull
    private final TextView tvRoadToll;
    @NonNull
    private final ImageView ivRoadTollCommand;
    @NonNull
    private final ImageView ivRemoteFeeCommand;
    /**
     * Shows remoteFee followed by the yuan string resource, refreshed on bit 0x1000000.
     */
    @NonNull
    private final TextView tvRemoteFee;
    @NonNull
    private final ImageView ivOtherChargesCommand;
    @NonNull
    private final ImageView ivEditCommand;
    /**
     * Shows otherCharges followed by the yuan string resource, refreshed on bit 0x2000000.
     */
    @NonNull
    private final TextView tvOtherCharges;
    /**
     * Click target for callCompanyCommand.
     */
    @NonNull
    private final TextView tvCommand;
    /**
     * Always visible; only its text follows totalAmount.
     */
    @NonNull
    private final TextView tvTotalAmount;
    /**
     * Row hidden when baseAmount is exactly 0.0.
     */
    @NonNull
    private final RelativeLayout rlBaseAmount;
    @NonNull
    private final TextView tvBaseAmount;
    /**
     * One bit per pending input: 0x1, 0x2, 0x4 and 0x8 for replacing amountBean, orderBean,
     * editAmountBean and viewModel; 0x10 to 0x100000 for the seventeen amountBean properties;
     * 0x200000 and 0x400000 for reservationAddress and destination; 0x800000, 0x1000000 and
     * 0x2000000 for roadToll, remoteFee and otherCharges; 0x4000000 for a full refresh. It is read
     * and written only inside synchronized(this). It starts at -1L, with every bit set, until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree into a 58-slot array, filling tagged views and the
     * sViewsWithIds slots, and hands that array to the private constructor.
     */
    public FinishOrderAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 58,
                        sIncludes, sViewsWithIds));
    }

    /**
     * Takes views out of the bindings array by slot. Each cast must match the view type at that
     * slot in the layout, or a ClassCastException is thrown here.
     */
    private FinishOrderAmountBinding(DataBindingComponent bindingComponent, View view,
                                     Object[] bindings) {
        // The 3 is the number of observable objects this binding can register, matching
        // registration ids 0, 1 and 2 used by the bean setters; the view model is not one of them.
        // The view arguments are positional and must follow the superclass constructor order.
        super(bindingComponent, view, 3
                , (CardView) bindings[44]
                , (CardView) bindings[40]
                , (ImageView) bindings[1]
                , (ImageView) bindings[41]
                , (LinearLayout) bindings[57]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[56]
                , (SwipeRevealLayout) bindings[45]
                , (TextView) bindings[53]
                , (TextView) bindings[23]
                , (TextView) bindings[54]
                , (TextView) bindings[26]
                , (TextView) bindings[48]
                , (TextView) bindings[8]
                , (TextView) bindings[50]
                , (TextView) bindings[14]
                , (TextView) bindings[49]
                , (TextView) bindings[11]
                , (TextView) bindings[46]
                , (TextView) bindings[51]
                , (TextView) bindings[17]
                , (TextView) bindings[52]
                , (TextView) bindings[20]
                , (TextView) bindings[55]
                , (TextView) bindings[29]
        );
        // Clears the tag that mapBindings used to find each view; these two inherited views get
        // click commands in executeBindings.
        this.ivCallCustomer.setTag(null);
        this.llShowRule.setTag(null);
        // Slots 0 to 39 are views located by their binding tags; each is stored and its tag
        // cleared in turn.
        this.rlReservationRow = (RelativeLayout) bindings[0];
        this.rlReservationRow.setTag(null);
        this.rlMinAmount = (RelativeLayout) bindings[10];
        this.rlMinAmount.setTag(null);
        this.tvMinAmount = (TextView) bindings[12];
        this.tvMinAmount.setTag(null);
        this.rlDistanceAmount = (RelativeLayout) bindings[13];
        this.rlDistanceAmount.setTag(null);
        this.tvDistanceAmount = (TextView) bindings[15];
        this.tvDistanceAmount.setTag(null);
        this.rlTimeAmount = (RelativeLayout) bindings[16];
        this.rlTimeAmount.setTag(null);
        this.tvTimeAmount = (TextView) bindings[18];
        this.tvTimeAmount.setTag(null);
        this.rlWaitAmount = (RelativeLayout) bindings[19];
        this.rlWaitAmount.setTag(null);
        this.tvReservationAddress = (TextView) bindings[2];
        this.tvReservationAddress.setTag(null);
        this.tvWaitAmount = (TextView) bindings[21];
        this.tvWaitAmount.setTag(null);
        this.rlAddAmount = (RelativeLayout) bindings[22];
        this.rlAddAmount.setTag(null);
        this.tvAddAmount = (TextView) bindings[24];
        this.tvAddAmount.setTag(null);
        this.rlBackAmount = (RelativeLayout) bindings[25];
        this.rlBackAmount.setTag(null);
        this.tvBackAmount = (TextView) bindings[27];
        this.tvBackAmount.setTag(null);
        this.rlZxLinePrice = (RelativeLayout) bindings[28];
        this.rlZxLinePrice.setTag(null);
        this.tvDestination = (TextView) bindings[3];
        this.tvDestination.setTag(null);
        this.tvZxLinePrice = (TextView) bindings[30];
        this.tvZxLinePrice.setTag(null);
        this.ivStartCommand = (ImageView) bindings[31];
        this.ivStartCommand.setTag(null);
        this.ivEndCommand = (ImageView) bindings[32];
        this.ivEndCommand.setTag(null);
        this.tvRoadToll = (TextView) bindings[33];
        this.tvRoadToll.setTag(null);
        this.ivRoadTollCommand = (ImageView) bindings[34];
        this.ivRoadTollCommand.setTag(null);
        this.ivRemoteFeeCommand = (ImageView) bindings[35];
        this.ivRemoteFeeCommand.setTag(null);
        this.tvRemoteFee = (TextView) bindings[36];
        this.tvRemoteFee.setTag(null);
        this.ivOtherChargesCommand = (ImageView) bindings[37];
        this.ivOtherChargesCommand.setTag(null);
        this.ivEditCommand = (ImageView) bindings[38];
        this.ivEditCommand.setTag(null);
        this.tvOtherCharges = (TextView) bindings[39];
        this.tvOtherCharges.setTag(null);
        this.tvCommand = (TextView) bindings[4];
        this.tvCommand.setTag(null);
        this.tvTotalAmount = (TextView) bindings[6];
        this.tvTotalAmount.setTag(null);
        this.rlBaseAmount = (RelativeLayout) bindings[7];
        this.rlBaseAmount.setTag(null);
        this.tvBaseAmount = (TextView) bindings[9];
        this.tvBaseAmount.setTag(null);
        // The inherited note views are cleared the same way; executeBindings sets their text and
        // visibility.
        this.tvAddAmountText.setTag(null);
        this.tvBackAmountText.setTag(null);
        this.tvBaseAmountText.setTag(null);
        this.tvDistanceAmountText.setTag(null);
        this.tvMinAmountText.setTag(null);
        this.tvTimeAmountText.setTag(null);
        this.tvWaitAmountText.setTag(null);
        this.tvZxLinePriceText.setTag(null);
        // Marks the root view so this binding can later be looked up from it.
        setRootTag(view);
        // Sets the full-refresh bit so the first executeBindings pass computes and writes every
        // view, not only those a setter touched.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x4000000 replaces any pending bits. Nothing is lost, because every
     * mask tested in executeBindings includes 0x4000000.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000000L;
        }
        // Schedules executeBindings instead of running it; the bits wait in mDirtyFlags until
        // then.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the -1L start value and the full-refresh bit.
     * It returns false only after executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter. An unknown id returns false and changes
     * nothing. A known id with an object of the wrong type throws ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.amountBean == variableId) {
            setAmountBean((OrderAmountWithRuleBean) variable);
        } else if (BR.orderBean == variableId) {
            setOrderBean((TakeOrderBean) variable);
        } else if (BR.editAmountBean == variableId) {
            setEditAmountBean((EditOrderAmountBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FinishOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the bean under local id 0 so its property notifications reach onFieldChange,
     * replacing any earlier registration under that id. Bit 0x1 is part of every amountBean mask,
     * so replacing the bean reruns all seventeen fare sections on the next pass.
     */
    @Override
    public void setAmountBean(@Nullable OrderAmountWithRuleBean AmountBean) {
        updateRegistration(0, AmountBean);
        this.amountBean = AmountBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the amountBean variable changed, then asks for a
        // rebind.
        notifyPropertyChanged(BR.amountBean);
        super.requestRebind();
    }

    @Override
    public void setOrderBean(@Nullable TakeOrderBean OrderBean) {
        // Same pattern under local id 1; bit 0x2 refreshes both address texts.
        updateRegistration(1, OrderBean);
        this.orderBean = OrderBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderBean);
        super.requestRebind();
    }

    @Override
    public void setEditAmountBean(@Nullable EditOrderAmountBean EditAmountBean) {
        // Same pattern under local id 2; bit 0x4 refreshes the road toll, remote fee and other
        // charges texts.
        updateRegistration(2, EditAmountBean);
        this.editAmountBean = EditAmountBean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editAmountBean);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FinishOrderViewModel viewModel) {
        // Unlike the bean setters, this makes no updateRegistration call, so changes inside the
        // view model never trigger a rebind. Only calling this setter again rewires the nine click
        // commands, through bit 0x8.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called for a property change on an object registered through updateRegistration;
     * localFieldId is the id passed there: 0 for amountBean, 1 for orderBean, 2 for
     * editAmountBean. A true result marks the binding dirty and schedules a rebind; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAmountBeanChange((OrderAmountWithRuleBean) object, fieldId);
            case 1:
                return onOrderBeanChange((TakeOrderBean) object, fieldId);
            case 2:
                return onEditAmountBeanChange((EditOrderAmountBean) object, fieldId);
        }
        return false;
    }

    // Field ids come from the generated BR class; each maps to the dirty bit of the property it refreshes.
    private boolean onAmountBeanChange(OrderAmountWithRuleBean AmountBean, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as replacing the
        // bean. Example: a notification for minAmountText sets 0x100. executeBindings matches that
        // bit only with mask 0x4000101, so it rebuilds only tvMinAmountText's text and visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.totalAmount) { // totalAmount
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.baseAmount) { // baseAmount
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.baseAmountText) { // baseAmountText
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.minAmount) { // minAmount
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.minAmountText) { // minAmountText
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.distanceAmount) { // distanceAmount
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.distanceAmountText) { // distanceAmountText
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.timeAmount) { // timeAmount
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.timeAmountText) { // timeAmountText
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.waitAmount) { // waitAmount
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BR.waitAmountText) { // waitAmountText
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BR.addAmount) { // addAmount
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BR.addAmountText) { // addAmountText
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == BR.backAmount) { // backAmount
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == BR.backAmountText) { // backAmountText
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == BR.zxLinePrice) { // zxLinePrice
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == BR.zxLinePriceText) { // zxLinePriceText
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // A property id not listed here returns false, so its change schedules no rebind.
        return false;
    }

    private boolean onOrderBeanChange(TakeOrderBean OrderBean, int fieldId) {
        // reservationAddress and destination each have their own bit; _all sets 0x2, which is in
        // both address masks.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.reservationAddress) { // reservationAddress
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == BR.destination) { // destination
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onEditAmountBeanChange(EditOrderAmountBean EditAmountBean, int fieldId) {
        // roadToll, remoteFee and otherCharges map to 0x800000, 0x1000000 and 0x2000000; a change
        // to any other property of this bean is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.roadToll) { // roadToll
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == BR.remoteFee) { // remoteFee
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == BR.otherCharges) { // otherCharges
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three stages: compute values for each section whose mask meets the dirty bits, read
     * the view model's commands, then write only the views whose masks match. Each mask combines
     * the full-refresh bit, the owning object's replace bit and one property bit. A single
     * property change therefore recomputes a single view pair.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being written
        // sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter running meanwhile cannot swap a
        // bean halfway through this pass.
        OrderAmountWithRuleBean amountBean = this.amountBean;
        TakeOrderBean orderBean = this.orderBean;
        EditOrderAmountBean editAmountBean = this.editAmountBean;
        FinishOrderViewModel viewModel = this.viewModel;

        // Locals start as null or 0, and 0 equals View.VISIBLE. Each local is written to a view
        // only under the same mask that computes it. A starting value therefore reaches a view
        // only where a section relies on it, as the addAmountText section does for View.VISIBLE.
        String backAmountTextBracketed = null;
        int backAmountTextVisibility = 0;
        String baseAmountTextBracketed = null;
        int baseAmountTextVisibility = 0;
        String timeAmountTextBracketed = null;
        int timeAmountTextVisibility = 0;
        String minAmountTextBracketed = null;
        int minAmountTextVisibility = 0;
        String backAmountFormatted = null;
        int backAmountVisibility = 0;
        String distanceAmountTextBracketed = null;
        int distanceAmountTextVisibility = 0;
        String waitAmountFormatted = null;
        int waitAmountVisibility = 0;
        String addAmountFormatted = null;
        int addAmountVisibility = 0;
        String baseAmountFormatted = null;
        int baseAmountVisibility = 0;
        String waitAmountTextBracketed = null;
        int waitAmountTextVisibility = 0;
        String timeAmountFormatted = null;
        int timeAmountVisibility = 0;
        String distanceAmountFormatted = null;
        int distanceAmountVisibility = 0;
        String zxLinePriceFormatted = null;
        int zxLinePriceVisibility = 0;
        String zxLinePriceTextBracketed = null;
        int zxLinePriceTextVisibility = 0;
        String minAmountFormatted = null;
        int minAmountVisibility = 0;
        String addAmountTextBracketed = null;
        int addAmountTextVisibility = 0;
        String totalAmountFormatted = null;

        // Outer guard: 0x41ffff1 is the full-refresh bit, bit 0x1 and the seventeen amountBean
        // property bits 0x10 to 0x100000. Nothing below runs when only orderBean, editAmountBean
        // or viewModel changed.
        if ((dirtyFlags & 0x41ffff1L) != 0) {
            // Back amount note, mask 0x4040001. A null bean gives a null text, which
            // TextUtils.isEmpty counts as empty. The note is hidden when empty; otherwise it shows
            // the text between the left and right symbol string resources. Java concatenation
            // turns a null text into the word null, but that case is always hidden.
            if ((dirtyFlags & 0x4040001L) != 0) {
                String amountBeanBackAmountText;
                if (amountBean != null) {
                    amountBeanBackAmountText = amountBean.getBackAmountText();
                } else {
                    amountBeanBackAmountText = null;
                }
                boolean backAmountTextEmpty = TextUtils.isEmpty(amountBeanBackAmountText);
                String leftBracketBackAmountText = tvBackAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_left) + amountBeanBackAmountText;
                if ((dirtyFlags & 0x4040001L) != 0) {
                    if (backAmountTextEmpty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                backAmountTextVisibility = backAmountTextEmpty ? View.GONE : View.VISIBLE;
                backAmountTextBracketed = leftBracketBackAmountText + tvBackAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_right);
            }
            // Base amount note, mask 0x4000041: full refresh 0x4000000, baseAmountText 0x40 and
            // amountBean 0x1; it is built and hidden the same way as the back amount note.
            if ((dirtyFlags & 0x4000041L) != 0) {
                String amountBeanBaseAmountText;
                if (amountBean != null) {
                    amountBeanBaseAmountText = amountBean.getBaseAmountText();
                } else {
                    amountBeanBaseAmountText = null;
                }
                boolean baseAmountTextEmpty = TextUtils.isEmpty(amountBeanBaseAmountText);
                String leftBracketBaseAmountText = tvBaseAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_left) + amountBeanBaseAmountText;
                if ((dirtyFlags & 0x4000041L) != 0) {
                    if (baseAmountTextEmpty) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                baseAmountTextVisibility = baseAmountTextEmpty ? View.GONE : View.VISIBLE;
                baseAmountTextBracketed = leftBracketBaseAmountText + tvBaseAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_right);
            }
            // Time amount note, mask 0x4001001. The text is joined before the emptiness test,
            // which changes nothing, since both only read the same local.
            if ((dirtyFlags & 0x4001001L) != 0) {
                String amountBeanTimeAmountText;
                if (amountBean != null) {
                    amountBeanTimeAmountText = amountBean.getTimeAmountText();
                } else {
                    amountBeanTimeAmountText = null;
                }
                String leftBracketTimeAmountText = tvTimeAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_left) + amountBeanTimeAmountText;
                boolean timeAmountTextEmpty = TextUtils.isEmpty(amountBeanTimeAmountText);
                if ((dirtyFlags & 0x4001001L) != 0) {
                    if (timeAmountTextEmpty) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                timeAmountTextBracketed = leftBracketTimeAmountText + tvTimeAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_right);
                timeAmountTextVisibility = timeAmountTextEmpty ? View.GONE : View.VISIBLE;
            }
            // Min amount note, mask 0x4000101; a null bean yields a null text and so a hidden
            // tvMinAmountText.
            if ((dirtyFlags & 0x4000101L) != 0) {
                String amountBeanMinAmountText = amountBean != null ? amountBean.getMinAmountText() : null;
                String leftBracketMinAmountText = tvMinAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_left) + amountBeanMinAmountText;
                boolean minAmountTextEmpty = TextUtils.isEmpty(amountBeanMinAmountText);
                if ((dirtyFlags & 0x4000101L) != 0) {
                    if (minAmountTextEmpty) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                minAmountTextBracketed = leftBracketMinAmountText + tvMinAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_right);
                minAmountTextVisibility = minAmountTextEmpty ? View.GONE : View.VISIBLE;
            }
            // Back amount row: the row is hidden only when the value equals exactly 0.0, so a null
            // bean hides it. Any other value, negative included, shows the row with the text from
            // NumberFormatUtils.scaleNumberString.
            if ((dirtyFlags & 0x4020001L) != 0) {
                double amountBeanBackAmount;
                if (amountBean != null) {
                    amountBeanBackAmount = amountBean.getBackAmount();
                } else {
                    amountBeanBackAmount = 0.0;
                }
                boolean backAmountZero = amountBeanBackAmount == 0.0;
                backAmountFormatted = NumberFormatUtils.scaleNumberString(amountBeanBackAmount);
                if ((dirtyFlags & 0x4020001L) != 0) {
                    if (backAmountZero) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                backAmountVisibility = backAmountZero ? View.GONE : View.VISIBLE;
            }
            // Distance note, mask 0x4000401: runs on a distanceAmountText change (0x400), bean
            // replacement or full refresh.
            if ((dirtyFlags & 0x4000401L) != 0) {
                String amountBeanDistanceAmountText;
                if (amountBean != null) {
                    amountBeanDistanceAmountText = amountBean.getDistanceAmountText();
                } else {
                    amountBeanDistanceAmountText = null;
                }
                boolean distanceAmountTextEmpty = TextUtils.isEmpty(amountBeanDistanceAmountText);
                String leftBracketDistanceAmountText = tvDistanceAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_left) + amountBeanDistanceAmountText;
                if ((dirtyFlags & 0x4000401L) != 0) {
                    if (distanceAmountTextEmpty) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                distanceAmountTextVisibility = distanceAmountTextEmpty ? View.GONE : View.VISIBLE;
                distanceAmountTextBracketed = leftBracketDistanceAmountText + tvDistanceAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_right);
            }
            // Wait amount row, mask 0x4002001. The formatted text is computed even when the row
            // will be hidden, so tvWaitAmount still holds the zero text behind a GONE row.
            if ((dirtyFlags & 0x4002001L) != 0) {
                double amountBeanWaitAmount;
                if (amountBean != null) {
                    amountBeanWaitAmount = amountBean.getWaitAmount();
                } else {
                    amountBeanWaitAmount = 0.0;
                }
                waitAmountFormatted = NumberFormatUtils.scaleNumberString(amountBeanWaitAmount);
                boolean waitAmountZero = amountBeanWaitAmount == 0.0;
                if ((dirtyFlags & 0x4002001L) != 0) {
                    if (waitAmountZero) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                waitAmountVisibility = waitAmountZero ? View.GONE : View.VISIBLE;
            }
            // Add amount row, mask 0x4008001, with the same exact-zero rule as the other rows.
            if ((dirtyFlags & 0x4008001L) != 0) {
                double amountBeanAddAmount;
                if (amountBean != null) {
                    amountBeanAddAmount = amountBean.getAddAmount();
                } else {
                    amountBeanAddAmount = 0.0;
                }
                addAmountFormatted = NumberFormatUtils.scaleNumberString(amountBeanAddAmount);
                boolean addAmountZero = amountBeanAddAmount == 0.0;
                if ((dirtyFlags & 0x4008001L) != 0) {
                    if (addAmountZero) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                addAmountVisibility = addAmountZero ? View.GONE : View.VISIBLE;
            }
            // Base amount row. A bean with baseAmount 12.5 leaves rlBaseAmount visible and passes
            // 12.5 to scaleNumberString. A value of 0.0, or a null bean, sets rlBaseAmount to
            // GONE.
            if ((dirtyFlags & 0x4000021L) != 0) {
                double amountBeanBaseAmount;
                if (amountBean != null) {
                    amountBeanBaseAmount = amountBean.getBaseAmount();
                } else {
                    amountBeanBaseAmount = 0.0;
                }
                baseAmountFormatted = NumberFormatUtils.scaleNumberString(amountBeanBaseAmount);
                boolean baseAmountZero = amountBeanBaseAmount == 0.0;
                if ((dirtyFlags & 0x4000021L) != 0) {
                    if (baseAmountZero) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                baseAmountVisibility = baseAmountZero ? View.GONE : View.VISIBLE;
            }
            // Wait amount note, mask 0x4004001 (waitAmountText 0x4000).
            if ((dirtyFlags & 0x4004001L) != 0) {
                String amountBeanWaitAmountText;
                if (amountBean != null) {
                    amountBeanWaitAmountText = amountBean.getWaitAmountText();
                } else {
                    amountBeanWaitAmountText = null;
                }
                String leftBracketWaitAmountText = tvWaitAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_left) + amountBeanWaitAmountText;
                boolean waitAmountTextEmpty = TextUtils.isEmpty(amountBeanWaitAmountText);
                if ((dirtyFlags & 0x4004001L) != 0) {
                    if (waitAmountTextEmpty) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                waitAmountTextBracketed = leftBracketWaitAmountText + tvWaitAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_right);
                waitAmountTextVisibility = waitAmountTextEmpty ? View.GONE : View.VISIBLE;
            }
            // Time amount row, mask 0x4000801 (timeAmount 0x800).
            if ((dirtyFlags & 0x4000801L) != 0) {
                double amountBeanTimeAmount;
                if (amountBean != null) {
                    amountBeanTimeAmount = amountBean.getTimeAmount();
                } else {
                    amountBeanTimeAmount = 0.0;
                }
                boolean timeAmountZero = amountBeanTimeAmount == 0.0;
                timeAmountFormatted = NumberFormatUtils.scaleNumberString(amountBeanTimeAmount);
                if ((dirtyFlags & 0x4000801L) != 0) {
                    if (timeAmountZero) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                timeAmountVisibility = timeAmountZero ? View.GONE : View.VISIBLE;
            }
            // Distance amount row, mask 0x4000201 (distanceAmount 0x200).
            if ((dirtyFlags & 0x4000201L) != 0) {
                double amountBeanDistanceAmount;
                if (amountBean != null) {
                    amountBeanDistanceAmount = amountBean.getDistanceAmount();
                } else {
                    amountBeanDistanceAmount = 0.0;
                }
                boolean distanceAmountZero = amountBeanDistanceAmount == 0.0;
                distanceAmountFormatted = NumberFormatUtils.scaleNumberString(amountBeanDistanceAmount);
                if ((dirtyFlags & 0x4000201L) != 0) {
                    if (distanceAmountZero) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                distanceAmountVisibility = distanceAmountZero ? View.GONE : View.VISIBLE;
            }
            // zxLinePrice row, mask 0x4080001. The zero test uses exact double equality, so a
            // small non-zero remainder such as 0.0001 keeps the row visible.
            if ((dirtyFlags & 0x4080001L) != 0) {
                double amountBeanZxLinePrice;
                if (amountBean != null) {
                    amountBeanZxLinePrice = amountBean.getZxLinePrice();
                } else {
                    amountBeanZxLinePrice = 0.0;
                }
                boolean zxLinePriceZero = amountBeanZxLinePrice == 0.0;
                zxLinePriceFormatted = NumberFormatUtils.scaleNumberString(amountBeanZxLinePrice);
                if ((dirtyFlags & 0x4080001L) != 0) {
                    if (zxLinePriceZero) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                zxLinePriceVisibility = zxLinePriceZero ? View.GONE : View.VISIBLE;
            }
            // zxLinePriceText note, mask 0x4100001 (zxLinePriceText 0x100000).
            if ((dirtyFlags & 0x4100001L) != 0) {
                String amountBeanZxLinePriceText;
                if (amountBean != null) {
                    amountBeanZxLinePriceText = amountBean.getZxLinePriceText();
                } else {
                    amountBeanZxLinePriceText = null;
                }
                boolean zxLinePriceTextEmpty = TextUtils.isEmpty(amountBeanZxLinePriceText);
                String leftBracketZxLinePriceText = tvZxLinePriceText.getResources()
                        .getString(R.string.symbol_kuoHao_little_left) + amountBeanZxLinePriceText;
                if ((dirtyFlags & 0x4100001L) != 0) {
                    if (zxLinePriceTextEmpty) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
                zxLinePriceTextVisibility = zxLinePriceTextEmpty ? View.GONE : View.VISIBLE;
                zxLinePriceTextBracketed = leftBracketZxLinePriceText + tvZxLinePriceText.getResources()
                        .getString(R.string.symbol_kuoHao_little_right);
            }
            // Min amount row, mask 0x4000081 (minAmount 0x80).
            if ((dirtyFlags & 0x4000081L) != 0) {
                double amountBeanMinAmount;
                if (amountBean != null) {
                    amountBeanMinAmount = amountBean.getMinAmount();
                } else {
                    amountBeanMinAmount = 0.0;
                }
                boolean minAmountZero = amountBeanMinAmount == 0.0;
                minAmountFormatted = NumberFormatUtils.scaleNumberString(amountBeanMinAmount);
                if ((dirtyFlags & 0x4000081L) != 0) {
                    if (minAmountZero) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                minAmountVisibility = minAmountZero ? View.GONE : View.VISIBLE;
            }
            // Add amount note, mask 0x4010001 (addAmountText 0x10000).
            if ((dirtyFlags & 0x4010001L) != 0) {
                String amountBeanAddAmountText;
                if (amountBean != null) {
                    amountBeanAddAmountText = amountBean.getAddAmountText();
                } else {
                    amountBeanAddAmountText = null;
                }
                boolean addAmountTextEmpty = TextUtils.isEmpty(amountBeanAddAmountText);
                String leftBracketAddAmountText = tvAddAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_left) + amountBeanAddAmountText;
                if ((dirtyFlags & 0x4010001L) != 0) {
                    if (addAmountTextEmpty) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                // Unlike the other notes, visibility is set only in the empty case. Otherwise
                // addAmountTextVisibility keeps its starting 0, which equals View.VISIBLE, giving
                // the same result as the other notes.
                if (addAmountTextEmpty) {
                    addAmountTextVisibility = View.GONE;
                }
                addAmountTextBracketed = leftBracketAddAmountText + tvAddAmountText.getResources()
                        .getString(R.string.symbol_kuoHao_little_right);
            }
            // The total has no visibility rule: tvTotalAmount always shows the formatted value,
            // 0.0 included when the bean is null.
            if ((dirtyFlags & 0x4000011L) != 0) {
                totalAmountFormatted = NumberFormatUtils.scaleNumberString(
                        amountBean != null ? amountBean.getTotalAmount() : 0.0);
            }
        }

        String orderBeanDestination = null;
        String orderBeanReservationAddress = null;
        // Address section, mask 0x4600002: full refresh, destination 0x400000, reservationAddress
        // 0x200000 and orderBean 0x2. A null bean leaves both locals null, and null is then passed
        // to setText.
        if ((dirtyFlags & 0x4600002L) != 0) {
            if ((dirtyFlags & 0x4200002L) != 0 && orderBean != null) {
                orderBeanReservationAddress = orderBean.getReservationAddress();
            }
            if ((dirtyFlags & 0x4400002L) != 0 && orderBean != null) {
                orderBeanDestination = orderBean.getDestination();
            }
        }

        String otherChargesYuan = null;
        String roadTollYuan = null;
        String remoteFeeYuan = null;
        // Extras section, mask 0x7800004. Each amount is joined straight to the yuan string
        // resource with Java's double-to-string, not NumberFormatUtils. A road toll of 5 therefore
        // shows as 5.0 followed by that resource, and a null bean shows 0.0.
        if ((dirtyFlags & 0x7800004L) != 0) {
            // Mask 0x6000004 is full refresh, otherCharges 0x2000000 and editAmountBean 0x4.
            if ((dirtyFlags & 0x6000004L) != 0) {
                double editAmountBeanOtherCharges;
                if (editAmountBean != null) {
                    editAmountBeanOtherCharges = editAmountBean.getOtherCharges();
                } else {
                    editAmountBeanOtherCharges = 0.0;
                }
                otherChargesYuan = editAmountBeanOtherCharges
                        + tvOtherCharges.getResources().getString(R.string.yuan);
            }
            // Mask 0x5000004 is full refresh, remoteFee 0x1000000 and editAmountBean 0x4.
            if ((dirtyFlags & 0x5000004L) != 0) {
                double editAmountBeanRemoteFee;
                if (editAmountBean != null) {
                    editAmountBeanRemoteFee = editAmountBean.getRemoteFee();
                } else {
                    editAmountBeanRemoteFee = 0.0;
                }
                remoteFeeYuan = editAmountBeanRemoteFee
                        + tvRemoteFee.getResources().getString(R.string.yuan);
            }
            // Mask 0x4800004 is full refresh, roadToll 0x800000 and editAmountBean 0x4.
            if ((dirtyFlags & 0x4800004L) != 0) {
                roadTollYuan = (editAmountBean != null ? editAmountBean.getRoadToll() : 0.0)
                        + tvRoadToll.getResources().getString(R.string.yuan);
            }
        }

        ReplyCommand callCompanyCommand = null;
        ReplyCommand decreaseOtherChargesCommand = null;
        ReplyCommand increaseOtherChargesCommand = null;
        ReplyCommand decreaseRoadTollCommand = null;
        ReplyCommand showRuleCommand = null;
        ReplyCommand decreaseRemoteFeeCommand = null;
        ReplyCommand increaseRemoteFeeCommand = null;
        ReplyCommand increaseRoadTollCommand = null;
        ReplyCommand callCustomerCommand = null;
        // Commands are read only when the view model is replaced or on full refresh. With a null
        // view model every command stays null and is still passed to the click adapter below.
        if ((dirtyFlags & 0x4000008L) != 0 && viewModel != null) {
            increaseOtherChargesCommand = viewModel.increaseOtherChargesCommand;
            decreaseRoadTollCommand = viewModel.decreaseRoadTollCommand;
            showRuleCommand = viewModel.showRuleCommand;
            decreaseRemoteFeeCommand = viewModel.decreaseRemoteFeeCommand;
            increaseRemoteFeeCommand = viewModel.increaseRemoteFeeCommand;
            increaseRoadTollCommand = viewModel.increaseRoadTollCommand;
            callCustomerCommand = viewModel.callCustomerCommand;
            decreaseOtherChargesCommand = viewModel.decreaseOtherChargesCommand;
            callCompanyCommand = viewModel.callCompanyCommand;
        }
        // Wiring as written: ivStartCommand and ivEndCommand take the decrease and increase road
        // toll commands; ivRoadTollCommand and ivRemoteFeeCommand take the remote fee pair;
        // ivOtherChargesCommand and ivEditCommand take the other charges pair; tvCommand takes the
        // call company command.
        if ((dirtyFlags & 0x4000008L) != 0) {
            CommandBindingAdapter.clickCommand(this.ivCallCustomer, callCustomerCommand);
            CommandBindingAdapter.clickCommand(this.llShowRule, showRuleCommand);
            CommandBindingAdapter.clickCommand(this.ivStartCommand, decreaseRoadTollCommand);
            CommandBindingAdapter.clickCommand(this.ivEndCommand, increaseRoadTollCommand);
            CommandBindingAdapter.clickCommand(this.ivRoadTollCommand, decreaseRemoteFeeCommand);
            CommandBindingAdapter.clickCommand(this.ivRemoteFeeCommand, increaseRemoteFeeCommand);
            CommandBindingAdapter.clickCommand(this.ivOtherChargesCommand, decreaseOtherChargesCommand);
            CommandBindingAdapter.clickCommand(this.ivEditCommand, increaseOtherChargesCommand);
            CommandBindingAdapter.clickCommand(this.tvCommand, callCompanyCommand);
        }
        // Write stage: each block repeats the mask of the section that computed its values, so a
        // view is set only in a pass where those values were just recomputed.
        if ((0x4000081L & dirtyFlags) != 0) {
            this.rlMinAmount.setVisibility(minAmountVisibility);
            TextViewBindingAdapter.setText(this.tvMinAmount, minAmountFormatted);
        }
        if ((dirtyFlags & 0x4000201L) != 0) {
            this.rlDistanceAmount.setVisibility(distanceAmountVisibility);
            TextViewBindingAdapter.setText(this.tvDistanceAmount, distanceAmountFormatted);
        }
        if ((dirtyFlags & 0x4000801L) != 0) {
            this.rlTimeAmount.setVisibility(timeAmountVisibility);
            TextViewBindingAdapter.setText(this.tvTimeAmount, timeAmountFormatted);
        }
        if ((dirtyFlags & 0x4002001L) != 0) {
            this.rlWaitAmount.setVisibility(waitAmountVisibility);
            TextViewBindingAdapter.setText(this.tvWaitAmount, waitAmountFormatted);
        }
        // Address texts are written separately, so a destination change leaves
        // tvReservationAddress untouched.
        if ((dirtyFlags & 0x4200002L) != 0) {
            TextViewBindingAdapter.setText(this.tvReservationAddress, orderBeanReservationAddress);
        }
        if ((dirtyFlags & 0x4008001L) != 0) {
            this.rlAddAmount.setVisibility(addAmountVisibility);
            TextViewBindingAdapter.setText(this.tvAddAmount, addAmountFormatted);
        }
        if ((dirtyFlags & 0x4020001L) != 0) {
            this.rlBackAmount.setVisibility(backAmountVisibility);
            TextViewBindingAdapter.setText(this.tvBackAmount, backAmountFormatted);
        }
        if ((dirtyFlags & 0x4080001L) != 0) {
            this.rlZxLinePrice.setVisibility(zxLinePriceVisibility);
            TextViewBindingAdapter.setText(this.tvZxLinePrice, zxLinePriceFormatted);
        }
        if ((dirtyFlags & 0x4400002L) != 0) {
            TextViewBindingAdapter.setText(this.tvDestination, orderBeanDestination);
        }
        // The three extras texts each have their own mask, so changing roadToll rewrites only
        // tvRoadToll.
        if ((0x4800004L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvRoadToll, roadTollYuan);
        }
        if ((0x5000004L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvRemoteFee, remoteFeeYuan);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            TextViewBindingAdapter.setText(this.tvOtherCharges, otherChargesYuan);
        }
        // Rewritten on a totalAmount change (0x10), bean replacement or full refresh.
        if ((0x4000011L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalAmount, totalAmountFormatted);
        }
        if ((0x4000021L & dirtyFlags) != 0) {
            this.rlBaseAmount.setVisibility(baseAmountVisibility);
            TextViewBindingAdapter.setText(this.tvBaseAmount, baseAmountFormatted);
        }
        // The note views are inherited fields; text is set first, then visibility, under the same
        // masks as their note sections.
        if ((dirtyFlags & 0x4010001L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddAmountText, addAmountTextBracketed);
            this.tvAddAmountText.setVisibility(addAmountTextVisibility);
        }
        if ((0x4040001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvBackAmountText, backAmountTextBracketed);
            this.tvBackAmountText.setVisibility(backAmountTextVisibility);
        }
        if ((0x4000041L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvBaseAmountText, baseAmountTextBracketed);
            this.tvBaseAmountText.setVisibility(baseAmountTextVisibility);
        }
        if ((0x4000401L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDistanceAmountText, distanceAmountTextBracketed);
            this.tvDistanceAmountText.setVisibility(distanceAmountTextVisibility);
        }
        if ((0x4000101L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvMinAmountText, minAmountTextBracketed);
            this.tvMinAmountText.setVisibility(minAmountTextVisibility);
        }
        if ((0x4001001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTimeAmountText, timeAmountTextBracketed);
            this.tvTimeAmountText.setVisibility(timeAmountTextVisibility);
        }
        if ((0x4004001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvWaitAmountText, waitAmountTextBracketed);
            this.tvWaitAmountText.setVisibility(waitAmountTextVisibility);
        }
        // Last note block: zxLinePriceText, mask 0x4100001, with visibility following the
        // emptiness test computed above.
        if ((dirtyFlags & 0x4100001L) != 0) {
            TextViewBindingAdapter.setText(this.tvZxLinePriceText, zxLinePriceTextBracketed);
            this.tvZxLinePriceText.setVisibility(zxLinePriceTextVisibility);
        }
    }
}

/*
 * Binding for the order-details layout that copies status, addresses and click commands from an
 * OrderDetailsBean and an OrderDetailsViewModel into the views. The constructor maps 22 views from
 * the root into an array, passes 14 of them to the parent class, keeps 8 more as private fields,
 * clears their tags and calls invalidateAll. Setters and onFieldChange only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the view groups whose bits are set. The bits are 1 for the order bean, 2
 * for the details object, 4 for the view model, 8 for the reservation address, 0x10 for the
 * destination and 0x20 for a full refresh.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huage.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsItemBean;
import com.fenvatia.cyzxsj.main.frag.order.details.OrderDetailsViewModel;
import com.fenvatia.cyzxsj.main.frag.order.details.status.OrderStatusUtil;

public class OrderDetailsBinding extends ActivityOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // view 的 id 与 bindings 数组下标的映射
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views found by id rather than by binding tag; mapBindings stores each one at the
        // given array index, and the constructor reads them back from there (iv_header at 16, for
        // example).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_date, 15);
        sViewsWithIds.put(R.id.iv_header, 16);
        sViewsWithIds.put(R.id.tv_order_desc, 17);
        sViewsWithIds.put(R.id.tv_pay_status, 18);
        sViewsWithIds.put(R.id.tv_pay_desc, 19);
        sViewsWithIds.put(R.id.tv_pay_money, 20);
        sViewsWithIds.put(R.id.view_bottom, 21);
    }

    @NonNull
    private final ScrollView svContent;
    @NonNull
    private final SuperTextView stvCancel;
    @NonNull
    private final SuperTextView stvPay;
    @NonNull
    private final SuperTextView stvDetail;
    @NonNull
    private final LinearLayout llStatusInfo;
    @NonNull
    private final LinearLayout llPayInfo;
    @NonNull
    private final SuperTextView stvContact;
    @NonNull
    private final SuperTextView stvRefund;
    /**
     * Guarded by synchronized(this) whenever it is read or written; executeBindings works on a
     * local copy.
     */
    private long dirtyFlags;

    public OrderDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 must exceed the highest index used, 21 for view_bottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (ImageView) bindings[16]
                , (SuperTextView) bindings[10]
                , (SuperTextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[1]
                , (View) bindings[21]
        );

        // Sets every bit; invalidateAll below then overwrites it with 0x20.
        this.dirtyFlags = -1L;

        // Each tagged view is captured into a field, then its tag is cleared.
        this.ivPassengerHead.setTag(null);

        this.svContent = (ScrollView) bindings[0];
        this.svContent.setTag(null);

        this.stvCancel = (SuperTextView) bindings[12];
        this.stvCancel.setTag(null);

        this.stvPay = (SuperTextView) bindings[13];
        this.stvPay.setTag(null);

        this.stvDetail = (SuperTextView) bindings[14];
        this.stvDetail.setTag(null);

        this.llStatusInfo = (LinearLayout) bindings[4];
        this.llStatusInfo.setTag(null);

        this.llPayInfo = (LinearLayout) bindings[6];
        this.llPayInfo.setTag(null);

        this.stvContact = (SuperTextView) bindings[8];
        this.stvContact.setTag(null);

        this.stvRefund = (SuperTextView) bindings[9];
        this.stvRefund.setTag(null);

        this.stvGoTrip.setTag(null);
        this.stvTrace.setTag(null);
        this.tvCostDetails.setTag(null);
        this.tvDestination.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvReservationAddress.setTag(null);

        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings (0x3a,
            // 0x2a, 0x32, 0x22, 0x24), so this one bit refreshes every view group.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * DataBinding框架提供，UI是否需要被重新刷新
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that the id belongs to some other binding.
        boolean variableSet = true;
        if (BR.orderbean == variableId) {
            setOrderbean((OrderDetailsItemBean) variable);
        } else if (BR.orderdetails == variableId) {
            setOrderdetails((OrderDetailsBean) variable);
        } else if (BR.detailsViewModel == variableId) {
            setDetailsViewModel((OrderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderbean(@Nullable OrderDetailsItemBean Orderbean) {
        this.mOrderbean = Orderbean;
    }

    @Override
    public void setOrderdetails(@Nullable OrderDetailsBean Orderdetails) {
        // Registers a change listener in slot 1, replacing any earlier object's listener there, so
        // property changes on the new bean reach onFieldChange with localFieldId 1.
        updateRegistration(1, Orderdetails);
        this.mOrderdetails = Orderdetails;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.orderdetails);
        // Schedules executeBindings; several setter calls before it runs are folded into one pass
        // by the ORed bits.
        super.requestRebind();
    }

    @Override
    public void setDetailsViewModel(@Nullable OrderDetailsViewModel detailsViewModel) {
        this.mDetailsViewModel = detailsViewModel;
        synchronized (this) {
            // Bit 4 matches only the 0x24 tests, so a new view model rebinds click commands and
            // leaves text and visibility alone.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.detailsViewModel);
        super.requestRebind();
    }

    /************************* 监听Bindable类变量的变化 ***************************************************************/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; the return value reports
        // whether the change marked anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeOrderbean((OrderDetailsItemBean) object, fieldId);
            case 1:
                return onChangeOrderdetails((OrderDetailsBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderbean(OrderDetailsItemBean Orderbean, int fieldId) {
        // BR._all means the whole object changed, so only bit 1 is set.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderdetails(OrderDetailsBean Orderdetails, int fieldId) {
        // A whole-object change sets bit 2, which reaches every details-derived group through
        // masks 0x2a, 0x32 and 0x22.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BR.reservation_address) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BR.destination) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and reset under the lock, so a change that arrives while binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderDetailsBean orderDetails = OrderDetailsBinding.this.mOrderdetails;
        OrderDetailsViewModel detailsViewModel = OrderDetailsBinding.this.mDetailsViewModel;
        String statusDescription = null;
        ReplyCommand confirmCashCommand = null;
        ReplyCommand goOrderDetailCommand = null;
        ReplyCommand callPassengerCommand = null;
        ReplyCommand traceCommand = null;
        ReplyCommand complaintCommand = null;
        ReplyCommand dialPassengerCommand = null;
        ReplyCommand costDetailsCommand = null;
        ReplyCommand urgePayCommand = null;
        ReplyCommand cancelCommand = null;
        int orderDetailStatus = 0;
        String reservation_address = null;
        String destination = null;

        int payShow = 0;
        int orderInfoShow = 0;
        int payInfoShow = 0;

        boolean isShowPayView = false, isShowOrderInfoView = false, isShowPayInfoView = false;

        // 0x3a is 0x20|0x10|0x08|0x02: a full refresh, a new details object or either field
        // notification.
        if ((dirtyFlags & 0x3aL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {
                if (orderDetails != null) {
                    reservation_address = orderDetails.getReservation_address();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (orderDetails != null) {
                    destination = orderDetails.getDestination();
                }
            }
            // 0x22 holds only the full-refresh and new-object bits, so the status is not re-read
            // on field notifications; with a null details object the status stays 0 and is still
            // passed to OrderStatusUtil.
            if ((dirtyFlags & 0x22L) != 0) {
                if (orderDetails != null) {
                    orderDetailStatus = orderDetails.getStatus();
                }

                // Example: if OrderViewShow returns 0, llStatusInfo is shown and llPayInfo hidden;
                // 1 does the reverse; any other value hides both.
                int orderViewShow = OrderStatusUtil.OrderViewShow(orderDetailStatus);
                isShowPayView = OrderStatusUtil.IsShowPayView(orderDetailStatus) != 0;
                statusDescription = OrderStatusUtil.OrderStatus(orderDetailStatus);

                // OrderViewShow 为 0 时显示 llStatusInfo，为 1 时显示 llPayInfo
                isShowOrderInfoView = orderViewShow == 0;
                isShowPayInfoView = orderViewShow == 1;

                if ((dirtyFlags & 0x22L) != 0) {
                    if (isShowOrderInfoView) {
                        // These bits are added only to the local copy, so they do not mark the
                        // binding dirty again.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                if ((dirtyFlags & 0x22L) != 0) {
                    if (isShowPayInfoView) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                if ((dirtyFlags & 0x22L) != 0) {
                    if (!isShowPayView) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // IsShowPayView 返回 false 时才显示 stvPay 和 stvDetail
                if (isShowPayView) {
                    // A nonzero IsShowPayView result hides both buttons.
                    payShow = View.GONE;
                } else {
                    payShow = View.VISIBLE;
                }

                if (isShowOrderInfoView) {
                    orderInfoShow = View.VISIBLE;
                } else {
                    orderInfoShow = View.GONE;
                }

                if (isShowPayInfoView) {
                    payInfoShow = View.VISIBLE;
                } else {
                    payInfoShow = View.GONE;
                }
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // With a null view model every command stays null and is bound that way below.
            if (detailsViewModel != null) {
                confirmCashCommand = detailsViewModel.confirmCashCommand;
                goOrderDetailCommand = detailsViewModel.goOrderDetailCommand;
                callPassengerCommand = detailsViewModel.callPassengerCommand;
                traceCommand = detailsViewModel.traceCommand;
                complaintCommand = detailsViewModel.complaintCommand;
                dialPassengerCommand = detailsViewModel.dialPassengerCommand;
                costDetailsCommand = detailsViewModel.costDetailsCommand;
                urgePayCommand = detailsViewModel.urgePayCommand;
                cancelCommand = detailsViewModel.cancelCommand;
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // All nine commands are rebound together, so swapping the view model replaces every
            // click handler in one pass.
            CommandBindingAdapter.clickCommand(this.ivPassengerHead, callPassengerCommand);
            CommandBindingAdapter.clickCommand(this.stvCancel, cancelCommand);
            CommandBindingAdapter.clickCommand(this.stvPay, urgePayCommand);
            CommandBindingAdapter.clickCommand(this.stvDetail, confirmCashCommand);
            CommandBindingAdapter.clickCommand(this.stvContact, dialPassengerCommand);
            CommandBindingAdapter.clickCommand(this.stvRefund, complaintCommand);
            CommandBindingAdapter.clickCommand(this.stvGoTrip, goOrderDetailCommand);
            CommandBindingAdapter.clickCommand(this.stvTrace, traceCommand);
            CommandBindingAdapter.clickCommand(this.tvCostDetails, costDetailsCommand);
        }

        // Uses the same mask as the block that computed these values; applying them otherwise
        // would use the defaults of 0, which equals View.VISIBLE, and show every view.
        if ((dirtyFlags & 0x22L) != 0) {
            this.stvPay.setVisibility(payShow);
            this.stvDetail.setVisibility(payShow);
            this.llStatusInfo.setVisibility(orderInfoShow);
            this.llPayInfo.setVisibility(payInfoShow);
            TextViewBindingAdapter.setText(this.tvOrderStatus, statusDescription);
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // Runs on a full refresh, a new details object or a destination notification; a null
            // details object sets the text to null.
            TextViewBindingAdapter.setText(this.tvDestination, destination);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Mask 0x2a matches the block that read the address, so the value is always fresh when
            // it is applied.
            TextViewBindingAdapter.setText(this.tvReservationAddress, reservation_address);
        }

    }
}

/*
 * Fills seven text views from a StatisticsBean, turning its numbers into strings with
 * NumberFormatUtils, MapUtils and unit string resources. The bean is registered as observable
 * local field 0, so a whole-bean notification from it sets dirty bit 0 through onFieldChange and
 * onBeanChanged, just as setBean does. executeBindings takes and clears the flags under the lock.
 * When bit 0 or the invalidation bit 2 is set, it reads every getter once, builds all seven
 * strings and writes them to the views together.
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
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.utils.NumberFormatUtils;
import com.fenvatia.cyzxsj.main.frag.my.assessment.AssessmentViewModel;
import com.fenvatia.cyzxsj.main.frag.my.bean.StatisticsBean;
import com.fenvatia.cyzxsj.thridparty.amaplocation.MapUtils;

public class StatisticsBindingImpl extends StatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8–15 are views located by id and handed to the superclass. Slots 1–7 are the bound
        // text views and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_time_left, 8);
        sViewsWithIds.put(R.id.iv_time_right, 9);
        sViewsWithIds.put(R.id.tv_zhi, 10);
        sViewsWithIds.put(R.id.tv_start_time, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.rl_no_data, 13);
        sViewsWithIds.put(R.id.sv_data, 14);
        sViewsWithIds.put(R.id.tv_success_rate, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView onlineMillText;
    @NonNull
    private final TextView orderCountText;
    @NonNull
    private final TextView incomeText;
    @NonNull
    private final TextView averageText;
    @NonNull
    private final TextView timesText;
    @NonNull
    private final TextView onlineTimeText;
    @NonNull
    private final TextView complaintText;

    public StatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0, the seven bound text views at 1–7 and the eight id-mapped
        // views at 8–15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private StatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setBean uses for the
        // bean. The superclass arguments take slots 8, 9, 13, 14, 12, 11, 15 and 10 in that order,
        // so the order follows the superclass parameters rather than slot numbers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each bound text view is taken from its slot and has the tag that mapBindings used
        // cleared.
        this.onlineMillText = (android.widget.TextView) bindings[1];
        this.onlineMillText.setTag(null);
        this.orderCountText = (android.widget.TextView) bindings[2];
        this.orderCountText.setTag(null);
        this.incomeText = (android.widget.TextView) bindings[3];
        this.incomeText.setTag(null);
        this.averageText = (android.widget.TextView) bindings[4];
        this.averageText.setTag(null);
        this.timesText = (android.widget.TextView) bindings[5];
        this.timesText.setTag(null);
        this.onlineTimeText = (android.widget.TextView) bindings[6];
        this.onlineTimeText.setTag(null);
        this.complaintText = (android.widget.TextView) bindings[7];
        this.complaintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the invalidation bit. Together with bean bit 0, it forms the 0x5 mask
                // used in executeBindings.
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
        // Unknown ids return false. The casts throw if a value has the wrong type.
        if (BR.viewmodel == variableId) {
            setViewmodel((AssessmentViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((StatisticsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AssessmentViewModel Viewmodel) {
        this.viewModel = Viewmodel;
    }
    @Override
    public void setBean(@Nullable StatisticsBean Bean) {
        // Registers the new bean in observable slot 0 before storing it, replacing any earlier
        // registration, so later whole-bean notifications come from the current bean.
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            // OR-ing keeps a pending invalidation bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bean, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((StatisticsBean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the caller a binding pass is needed. A notification for a single bean
     * property returns false and leaves the views unchanged until a whole-bean notification
     * arrives or setBean runs again.
     */
    private boolean onBeanChanged(StatisticsBean Bean, int fieldId) {
        // field id 0 stands for a change of the whole bean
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean
        StatisticsBean bean = this.bean;
        // bean.complaintsNumber
        int beanComplaintsNumber = 0;
        // bean.income
        double beanIncome = 0.0;
        // bean.onlineMill
        double beanOnlineMill = 0.0;
        // bean.orderTotalNumberSuccess
        int beanOrderTotalNumberSuccess = 0;
        // bean.average
        double beanAverage = 0.0;
        // bean.orderTotalNumber
        int beanOrderTotalNumber = 0;
        // bean.onlineTime
        int beanOnlineTime = 0;
        // These stay null only until the masked block below runs. Inside that block every string
        // is built even for a null bean, from the zero defaults.
        java.lang.String beanComplaintsNumberString = null;
        java.lang.String beanIncomeString = null;
        java.lang.String beanOnlineMillString = null;
        java.lang.String orderCountTextText = null;
        java.lang.String averageTextText = null;
        java.lang.String onlineMillTextText = null;
        java.lang.String timesTextText = null;
        java.lang.String onlineTimeTextText = null;

        // Bit 0 (bean set or changed) or bit 2 (invalidation) triggers recomputing every string.
        // For example, after construction dirtyFlags is 0x4, and 0x4 & 0x5 is nonzero, so the
        // views are filled from zeros before any bean arrives.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the getters are skipped, and each numeric value keeps its 0 or
                // 0.0 default, so the views show formatted zeros rather than empty text.
                if (bean != null) {
                    // read bean.complaintsNumber
                    beanComplaintsNumber = bean.getComplaintsNumber();
                    // read bean.income
                    beanIncome = bean.getIncome();
                    // read bean.onlineMill
                    beanOnlineMill = bean.getOnlineMill();
                    // read bean.orderTotalNumberSuccess
                    beanOrderTotalNumberSuccess = bean.getOrderTotalNumberSuccess();
                    // read bean.average
                    beanAverage = bean.getAverage();
                    // read bean.orderTotalNumber
                    beanOrderTotalNumber = bean.getOrderTotalNumber();
                    // read bean.onlineTime
                    beanOnlineTime = bean.getOnlineTime();
                }


                // read String.valueOf(bean.complaintsNumber)
                beanComplaintsNumberString = java.lang.String.valueOf(beanComplaintsNumber);
                // read NumberFormatUtils.chineseAmount(bean.income)
                beanIncomeString = NumberFormatUtils.chineseAmount(beanIncome);
                // read NumberFormatUtils.distanceKM(bean.onlineMill)
                beanOnlineMillString = NumberFormatUtils.distanceKM(beanOnlineMill);
                // read bean.orderTotalNumberSuccess + orderCountText.getResources().getString(R.string.unit_order)
                orderCountTextText = beanOrderTotalNumberSuccess + orderCountText.getResources().getString(R.string.unit_order);
                // read NumberFormatUtils.scaleNumberString(bean.average)
                averageTextText = NumberFormatUtils.scaleNumberString(beanAverage);
                // read bean.orderTotalNumber + onlineMillText.getResources().getString(R.string.unit_order)
                onlineMillTextText = beanOrderTotalNumber + onlineMillText.getResources().getString(R.string.unit_order);
                // read String.valueOf(bean.complaintsNumber) + timesText.getResources().getString(R.string.unit_times)
                timesTextText = beanComplaintsNumberString + timesText.getResources().getString(R.string.unit_times);
                // read MapUtils.getFriendlyTime(bean.onlineTime * 60)
                onlineTimeTextText = MapUtils.getFriendlyTime(beanOnlineTime * 60);
        }
        // Uses the same mask as the computation, so the views are written only when new strings
        // were built. For example, orderTotalNumberSuccess 12 becomes "12" followed by the
        // unit_order string, and onlineTime 90 is multiplied by 60 to give 5400 before
        // MapUtils.getFriendlyTime formats it.
        if ((dirtyFlags & 0x5L) != 0) {

            // onlineMillText shows orderTotalNumber with the order unit, not the online distance.
            TextViewBindingAdapter.setText(this.onlineMillText, onlineMillTextText);
            TextViewBindingAdapter.setText(this.orderCountText, orderCountTextText);
            TextViewBindingAdapter.setText(this.incomeText, beanIncomeString);
            TextViewBindingAdapter.setText(this.averageText, averageTextText);
            // timesText gets the complaint count with the unit_times string appended. For example,
            // complaintsNumber 3 gives "3" followed by that string.
            TextViewBindingAdapter.setText(this.timesText, timesTextText);
            TextViewBindingAdapter.setText(this.onlineTimeText, onlineTimeTextText);
            // complaintText receives the NumberFormatUtils.distanceKM string built from
            // onlineMill.
            TextViewBindingAdapter.setText(this.complaintText, beanOnlineMillString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}

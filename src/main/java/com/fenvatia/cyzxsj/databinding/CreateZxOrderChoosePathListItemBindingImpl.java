/*
 * Binds a route to one list row: the start and end address texts, plus a background colour and
 * text colours that switch when the route's check flag is set. setZxRoute, or a change
 * notification from the route, raises bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. That pass copies and clears the flags under the lock, then writes only the
 * views whose inputs are covered by the raised bits. The route is registered in observable slot 0,
 * so its property notifications arrive in onFieldChange.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.bean.ZXRouteBean;

public class CreateZxOrderChoosePathListItemBindingImpl extends CreateZxOrderChoosePathListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The arrow has no binding expression, so it is found by id and placed in slot 3. The two
        // address texts get slots 1 and 2 from their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_right_arrows, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CreateZxOrderChoosePathListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CreateZxOrderChoosePathListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable field, matching the single updateRegistration slot the route
        // uses.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.endAddressText.setTag(null);
        this.startAddressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. executeBindings tests masks 0x7 and 0x5, and this
                // one bit falls inside both, so it refreshes the colours and the texts alike.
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
        // Any other id returns false, which tells callers this layout has no such variable.
        if (BR.zxRoute == variableId) {
            setZxRoute((ZXRouteBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setZxRoute(@Nullable ZXRouteBean route) {
        // Registering before storing moves the change observer from any previous route to the new
        // one. Passing null drops the old registration.
        updateRegistration(0, route);
        this.route = route;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.zxRoute);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoute((ZXRouteBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoute(ZXRouteBean route, int fieldId) {
        // BR._all means the whole object changed, so it sets bit 0 as if a new route had been
        // assigned, and the texts refresh too.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.check) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids return false, so they request no rebind.
        return false;
    }


        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String routeEndAddressDetail = null;
            java.lang.String routeStartAddressDetail = null;
            // These defaults apply when route is null. A false check gives a transparent
            // background and the default text colour, and null addresses clear both texts.
            boolean routeCheck = false;
            int rootLayoutBackgroundColor = 0;
            int startAddressTextColor = 0;
            int endAddressTextColor = 0;
            com.fenvatia.cyzxsj.main.bean.ZXRouteBean route = this.route;

            long dirtyFlagsLocal = dirtyFlags & 0x7L;
            if (dirtyFlagsLocal != 0) {

                    if (route != null) {
                        // read route.check
                        routeCheck = route.isCheck();
                    }
                    if(dirtyFlagsLocal != 0) {
                        if(routeCheck) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // highlighted background for the selected route
                    rootLayoutBackgroundColor = ((routeCheck) ? (getColorFromResource(rootLayout, R.color.colorPrimaryLightLightLight)) : (getColorFromResource(rootLayout, R.color.color_transparent)));
                    // Each colour is resolved against the view it will be applied to, so the
                    // resource is looked up through that view's context.
                    startAddressTextColor = ((routeCheck) ? (getColorFromResource(startAddressText, R.color.color_white)) : (getColorFromResource(startAddressText, R.color.color_createzxorder_choosepath_text)));
                    endAddressTextColor = ((routeCheck) ? (getColorFromResource(endAddressText, R.color.color_white)) : (getColorFromResource(endAddressText, R.color.color_createzxorder_choosepath_text)));

                    // Addresses are read only for bit 0 or bit 2, that is, a new route or a full
                    // invalidate, and never for a check-only change.
                    if ((dirtyFlags & 0x5L) != 0 && route != null) {
                        // read route.startAddressDetail
                        routeStartAddressDetail = route.getStartAddressDetail();
                        // read route.endAddressDetail
                        routeEndAddressDetail = route.getEndAddressDetail();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // The colour int is wrapped in a drawable before it is set, because the background
                // setter takes a drawable.
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
                this.endAddressText.setTextColor(endAddressTextColor);
                this.startAddressText.setTextColor(startAddressTextColor);
            }
            if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.endAddressText, routeEndAddressDetail);
                TextViewBindingAdapter.setText(this.startAddressText, routeStartAddressDetail);
            }
        }
        // dirty flag: bit 0 route, bit 1 route.check, bit 2 invalidateAll
        private  long mDirtyFlags = 0xffffffffffffffffL;
    }

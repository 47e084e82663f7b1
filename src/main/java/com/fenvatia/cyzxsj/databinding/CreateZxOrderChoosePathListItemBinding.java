/*
 * Typed handle for the createzxorder_choosepath_list_item layout, exposing an arrow image, two
 * address texts and the route object bound to them. The route setter is abstract, so the subclass
 * decides how assigning a route marks views for refresh. The getter simply returns the stored
 * field. All inflate and bind overloads go through the data-binding helper with this layout's
 * resource id and cast the result to this type.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.bean.ZXRouteBean;

public abstract class CreateZxOrderChoosePathListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView endAddressText;
    @NonNull
    public final TextView startAddressText;
    /**
     * Assigned by the subclass's setter and read back by getZxRoute and by the binding pass. Null
     * is allowed.
     */
    protected ZXRouteBean route;

    protected CreateZxOrderChoosePathListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView arrowImage, TextView endAddressText, TextView startAddressText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowImage = arrowImage;
        this.endAddressText = endAddressText;
        this.startAddressText = startAddressText;
    }

    /**
     * An implementation must both store the route and schedule a rebind. Assigning the field
     * directly would leave the row's views showing the old route.
     */
    public abstract void setZxRoute(@Nullable ZXRouteBean route);

    @Nullable
    public ZXRouteBean getZxRoute() {
        return this.route;
    }

    @NonNull
    public static CreateZxOrderChoosePathListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateZxOrderChoosePathListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot false, the parent's layout parameters are applied to the
        // row root without adding the row to the parent.
        return (CreateZxOrderChoosePathListItemBinding)DataBindingUtil.inflate(inflater, R.layout.createzxorder_choosepath_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CreateZxOrderChoosePathListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreateZxOrderChoosePathListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the layout parameters on the row's XML root are not applied until
        // the caller attaches it.
        return (CreateZxOrderChoosePathListItemBinding)DataBindingUtil.inflate(inflater, R.layout.createzxorder_choosepath_list_item, null, false, bindingComponent);
    }

    public static CreateZxOrderChoosePathListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CreateZxOrderChoosePathListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CreateZxOrderChoosePathListItemBinding)bind(bindingComponent, view, R.layout.createzxorder_choosepath_list_item);
    }
}

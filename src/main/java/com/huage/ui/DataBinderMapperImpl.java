package com.huage.ui;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.databinding.BaseListBindingImpl;

/**
 * The mapper of this library's binding layouts (base_list); the app's mapper lists it as a
 * dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_BASE_LIST = "layout/base_list_0";

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.base_list) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (TAG_BASE_LIST.equals(tag)) {
            return new BaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_list is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this library has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_BASE_LIST.equals(tag) ? R.layout.base_list : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The library's layouts bind no variables.
        return null;
    }
}

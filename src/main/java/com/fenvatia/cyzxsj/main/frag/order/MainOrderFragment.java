/*
 * Hosts the order list screen: it names the fragment_main_order layout, builds a
 * MainOrderViewModel over the bound layout with itself as the view, and passes lifecycle events on
 * to that view model. init runs from onFragStart, and a reload runs each time the fragment becomes
 * visible unless shouldSkipLoad says not to. New intents and error-refresh taps reach the view
 * model after the base class has handled them, and each forward first checks that a view model
 * exists.
 */
package com.fenvatia.cyzxsj.main.frag.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FragmentMainOrderBinding;
import com.fenvatia.cyzxsj.main.frag.base.BaseMainFragment;

public class MainOrderFragment extends BaseMainFragment implements MainOrderView {

    @Override
    public int setContentResId() {
        return R.layout.fragment_main_order;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    /**
     * Kept apart from initViewModel so a subclass can return its own view model; the cast holds
     * only while the layout's binding is FragmentMainOrderBinding.
     */
    protected MainOrderViewModel createViewModel() {
        return new MainOrderViewModel((FragmentMainOrderBinding) mBinding, this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {

        ((MainOrderViewModel) getmViewModel()).init();
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();

        if (shouldSkipLoad()){
            return;
        }
        if (getmViewModel() != null){
            ((MainOrderViewModel)getmViewModel()).reload();
            // Cleared once a reload has been started on this visit.
            needLoad = false;
        }

    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        if (getmViewModel() != null){
            ((MainOrderViewModel)getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    public void errorRefresh(View v) {
        super.errorRefresh(v);
        if (getmViewModel() != null){
            ((MainOrderViewModel)getmViewModel()).errorRefresh(v);
        }
    }
}

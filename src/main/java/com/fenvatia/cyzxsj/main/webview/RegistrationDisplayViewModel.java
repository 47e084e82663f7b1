/*
 * Sets up the join page's button. A SingleClickListener starts RegisterTypeActivity for a result
 * under REQUEST_REGISTER, and the page's activity acts on the returned result.
 */
package com.fenvatia.cyzxsj.main.webview;

import android.view.View;

import com.huage.ui.listener.SingleClickListener;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.databinding.ActivityRegistrationDisplayBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.register.type.RegisterTypeActivity;

/**
 * The join page: its button starts the registration (request 1110), whose RESULT_OK closes the
 * page (RegistrationDisplayActivity.onActivityResult).
 */
public class RegistrationDisplayViewModel extends BaseViewModel<ActivityRegistrationDisplayBinding, RegistrationDisplayView> {

    /**
     * Package-private so the page's activity can compare onActivityResult's requestCode with this
     * same value.
     */
    static final int REQUEST_REGISTER = 1110;

    public RegistrationDisplayViewModel(ActivityRegistrationDisplayBinding binding, RegistrationDisplayView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().btnJoin.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The activity is read from the view at click time rather than captured in init,
                // and it is the one that receives the registration result.
                RegisterTypeActivity.start(getmView().getmActivity(), REQUEST_REGISTER);
            }
        });
    }
}

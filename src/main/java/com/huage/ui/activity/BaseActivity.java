package com.huage.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.bean.ActionBarBean;
import com.huage.ui.view.BaseActivityView;
import com.huage.ui.view.BaseViewDelegate;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.statusbar.StatusBarUtil;

/**
 * Base of the screens: a toolbar over the screen's layout ({@link #getLayoutId()}, bound into
 * {@link #mBinding}) with its loading/error/empty states, and the screen's view model from
 * {@link #initViewModel()}. Order in onCreate: status bar, layout, view model, then
 * {@link #onActivityStart(Bundle)}. The view model is unbound in onDestroy; its init hook and the
 * other lifecycle calls are left to the screen.
 */
public abstract class BaseActivity<AV extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements BaseActivityView {
    protected AV mBinding;
    private VM mViewModel;
    private Toolbar toolbar;
    private TextView rightView;
    private ActionBarBean actionBarBean;
    private BaseViewDelegate viewDelegate;

    protected abstract int getLayoutId();

    /** The screen's view model; mBinding is already set when this is called. */
    protected abstract BaseViewModel initViewModel();

    public abstract void onActivityStart(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!setupStatusBar() && getStatusBarColor() != 0) {
            StatusBarUtil.tintStatusBar(getWindow(), ContextCompat.getColor(this, getStatusBarColor()));
        }
        setContentView(baseLayoutId());
        toolbar = findViewById(R.id.base_toolbar);
        rightView = findViewById(R.id.base_toolbar_right);
        toolbar.setNavigationOnClickListener(v -> finish());
        rightView.setOnClickListener(this::onRightClick);
        if (getToolbarColor() != 0) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, getToolbarColor()));
        }
        showToolbar(isToolbarEnabled());
        setActionBarBean(new ActionBarBean(String.valueOf(getTitle()),
                ContextCompat.getDrawable(toolbar.getContext(), R.drawable.abc_ic_ab_back_material), null));
        viewDelegate = new BaseViewDelegate(this, findViewById(R.id.base_state), this::errorRefresh);
        mBinding = BaseViewDelegate.inflateInto(viewDelegate.getContent(), getLayoutId());
        onContentCreated();
        mViewModel = (VM) initViewModel();
        onActivityStart(savedInstanceState);
    }

    /** The frame around the screen's layout; it has the ids of base_activity. */
    int baseLayoutId() {
        return R.layout.base_activity;
    }

    /** Runs after mBinding is set and before the view model is made. */
    void onContentCreated() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewDelegate.release();
        if (mViewModel != null) {
            mViewModel.unBind();
        }
    }

    public VM getmViewModel() {
        return mViewModel;
    }

    @Override
    public FragmentActivity getmActivity() {
        return this;
    }

    /** Whether the screen starts with its toolbar shown. */
    protected boolean isToolbarEnabled() {
        return true;
    }

    /** Colour resource for the status bar, 0 to keep the theme's. */
    protected int getStatusBarColor() {
        return 0;
    }

    /** Colours the status bar itself; true when done, so the base leaves it alone. */
    protected boolean setupStatusBar() {
        return false;
    }

    /** Colour resource for the toolbar, 0 to keep the theme's. */
    protected int getToolbarColor() {
        return 0;
    }

    public void showToolbar(boolean show) {
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setActionBarBean(ActionBarBean bean) {
        actionBarBean = bean;
        toolbar.setTitle(bean.getTitle());
        toolbar.setNavigationIcon(bean.getLeftIcon());
        rightView.setText(bean.getRightText());
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, bean.getRightIcon(), null);
        rightView.setVisibility(bean.getRightText() != null || bean.getRightIcon() != null ? View.VISIBLE : View.GONE);
    }

    /** Changes only the title; icons and the right-hand action stay. */
    public void setActionBarBean(String title) {
        actionBarBean.setTitle(title);
        toolbar.setTitle(title);
    }

    public void setActionBarBean(int titleRes) {
        setActionBarBean(getString(titleRes));
    }

    /** The toolbar's right-hand text or icon was tapped. */
    protected void onRightClick(View view) {
    }

    /** The error view was tapped: shows loading; subclasses then load again. */
    public void errorRefresh(View view) {
        showContent(0);
    }

    @Override
    public void showTip(String msg) {
        BaseViewDelegate.showTip(this, msg);
    }

    @Override
    public void showToast(String msg) {
        showTip(msg);
    }

    @Override
    public void showContent(int state) {
        viewDelegate.showContent(state);
    }

    @Override
    public void showProgress(boolean show, int msgRes) {
        viewDelegate.showProgress(show, msgRes);
    }

    /** The login has expired; subclasses open the login screen. */
    @Override
    public void noAuth() {
        showTip("登录已失效，请重新登录");
    }
}

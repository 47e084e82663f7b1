// Replacement of the data-binding runtime (not served): binds a ViewStub's layout when the stub inflates.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public final class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private ViewStub.OnInflateListener mOnInflateListener;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(this::onInflate);
    }

    /** Binds the inflated layout, runs the caller's listener, then refreshes the containing binding at once. */
    private void onInflate(ViewStub stub, View inflated) {
        mRoot = inflated;
        mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent, inflated, stub.getLayoutResource());
        mViewStub = null;
        if (mOnInflateListener != null) {
            mOnInflateListener.onInflate(stub, inflated);
            mOnInflateListener = null;
        }
        mContainingBinding.invalidateAll();
        mContainingBinding.executeBindings();
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    /** The stub, or null once it has inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /** The binding of the inflated layout, or null before inflation. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** Listener called after the inflated layout is bound; ignored once the stub has inflated. */
    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (mViewStub != null) {
            mOnInflateListener = listener;
        }
    }
}

package com.huage.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenvatia.cyzxsj.R;

/**
 * The display side of {@link BaseView} that activities and fragments share: the state views of
 * layout base_state, the progress dialog and the tips.
 */
public class BaseViewDelegate {
    private final Context context;
    private final View[] states = new View[4];
    private ProgressDialog progressDialog;

    /**
     * @param stateRoot the base_state view
     * @param retry     runs when the error view is tapped
     */
    public BaseViewDelegate(Context context, View stateRoot, View.OnClickListener retry) {
        this.context = context;
        states[0] = stateRoot.findViewById(R.id.base_loading);
        states[1] = stateRoot.findViewById(R.id.base_content);
        states[2] = stateRoot.findViewById(R.id.base_error);
        states[3] = stateRoot.findViewById(R.id.base_empty);
        states[2].setOnClickListener(retry);
    }

    /** Where the screen's own layout goes. */
    public ViewGroup getContent() {
        return (ViewGroup) states[1];
    }

    public void showContent(int state) {
        for (int i = 0; i < states.length; i++) {
            states[i].setVisibility(i == state ? View.VISIBLE : View.GONE);
        }
    }

    public void showProgress(boolean show, int msgRes) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(msgRes != 0 ? context.getString(msgRes) : "加载中...");
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Inflates a layout into the parent and returns its binding (null if the layout has none);
     * a layout id of 0 adds nothing.
     */
    public static <T extends ViewDataBinding> T inflateInto(ViewGroup parent, int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, true);
    }

    public static void showTip(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Closes the dialog when the screen goes away. */
    public void release() {
        showProgress(false, 0);
    }
}

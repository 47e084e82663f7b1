package com.fenvatia.cyzxsj.weight;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * A small confirm dialog (layout dialog_call): a message and the actions cancel and confirm.
 * The caller sets the texts and click handlers through the getters; until then cancel closes
 * the dialog.
 */
public class CallDialog extends Dialog {
    private final TextView mTvContent;
    private final TextView mTvCancel;
    private final TextView mTvSure;

    public CallDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
        setContentView(R.layout.dialog_call);
        mTvContent = findViewById(R.id.tv_call_content);
        mTvCancel = findViewById(R.id.tv_call_cancel);
        mTvSure = findViewById(R.id.tv_call_sure);
        mTvCancel.setOnClickListener(v -> cancel());
    }

    public TextView getmTvContent() {
        return mTvContent;
    }

    public TextView getmTvCancel() {
        return mTvCancel;
    }

    public TextView getmTvSure() {
        return mTvSure;
    }
}

package com.fenvatia.cyzxsj.weight.paydialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * Builds the pay popup (layout dialog_pay): a title, the amount in yuan, a tip, and the ways to
 * pay. Choosing WeChat or Alipay closes the popup and calls its listener; "取消" or a touch
 * outside only closes it. The balance row ("余额支付") is shown or hidden as set and has no
 * action of its own.
 */
public class PayDialogBuilder {
    private final Activity activity;
    private String title;
    private String money;
    private boolean yeViewIsShow = true;
    private String contentTip;
    private int contentTipTextColor;
    private WXPayListener wxPayListener;
    private ZHBPayListener zhbPayListener;

    public PayDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public PayDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /** The amount, in yuan. */
    public PayDialogBuilder setMoney(String money) {
        this.money = money;
        return this;
    }

    /** Whether the balance row is shown. */
    public PayDialogBuilder setYEViewIsShow(boolean show) {
        this.yeViewIsShow = show;
        return this;
    }

    public PayDialogBuilder setContentTip(String contentTip) {
        this.contentTip = contentTip;
        return this;
    }

    /** A colour value (0xAARRGGBB), not a resource id; 0 keeps the layout's grey. */
    public PayDialogBuilder setContentTipTextColor(int color) {
        this.contentTipTextColor = color;
        return this;
    }

    public PayDialogBuilder setWXPayListener(WXPayListener listener) {
        this.wxPayListener = listener;
        return this;
    }

    public PayDialogBuilder setZHBPayListener(ZHBPayListener listener) {
        this.zhbPayListener = listener;
        return this;
    }

    public PayDialog build() {
        return new PayDialog(this);
    }

    /** The popup; {@link #show(View)} opens it at the bottom of the anchor's window. */
    public static class PayDialog extends PopupWindow {

        PayDialog(PayDialogBuilder builder) {
            super(LayoutInflater.from(builder.activity).inflate(R.layout.dialog_pay, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            View view = getContentView();
            ((TextView) view.findViewById(R.id.tv_pay_title)).setText(builder.title);
            ((TextView) view.findViewById(R.id.tv_pay_money)).setText(builder.money + " 元");
            TextView tip = view.findViewById(R.id.tv_pay_tip);
            tip.setText(builder.contentTip);
            if (builder.contentTipTextColor != 0) {
                tip.setTextColor(builder.contentTipTextColor);
            }
            view.findViewById(R.id.tv_pay_ye).setVisibility(builder.yeViewIsShow ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_pay_wx).setOnClickListener(v -> {
                dismiss();
                builder.wxPayListener.onClick();
            });
            view.findViewById(R.id.tv_pay_zhb).setOnClickListener(v -> {
                dismiss();
                builder.zhbPayListener.onClick();
            });
            view.findViewById(R.id.tv_pay_cancel).setOnClickListener(v -> dismiss());
            // a background lets an outside touch close the popup
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOutsideTouchable(true);
        }

        public void show(View anchor) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}

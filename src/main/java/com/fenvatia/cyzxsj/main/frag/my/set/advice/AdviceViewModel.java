/*
 * Runs the feedback form. init exposes this model to the layout and attaches a text watcher that
 * keeps a remaining-character label, the submit button's look and enabled state, and a
 * 300-character cap in step with the input. Submitting hides the keyboard, requires at least 5
 * characters, then posts the text to the server. On success the server's message is shown and the
 * field is cleared, which the watcher turns back into an empty, disabled form.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.advice;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.AdviceBinding;

public class AdviceViewModel extends BaseViewModel<AdviceBinding, AdviceView> {
    /**
     * Cap on the feedback length; both the counter label and the trimming in afterTextChanged read
     * it.
     */
    private int maxInputLength = 300;

    public AdviceViewModel(AdviceBinding mBinding, AdviceView mView) {
        super(mBinding, mView);
    }
    public ReplyCommand submitCommand = new ReplyCommand(this::submitAdvice);

    @Override
    protected void init() {
        getmBinding().setAdVM(this);
        bindInputWatcher();
    }

    /**
     * 输入字数监听，超出上限时删除多余输入
     */
    private void bindInputWatcher() {
        getmBinding().etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The label shows the cap minus the current length, e.g. 12 characters gives 288.
                // A paste past the cap can briefly show a negative figure, until afterTextChanged
                // trims the text and this runs again with 300 characters, showing 0.
                getmBinding().tvInputCount.setText("你还可以输入" + (maxInputLength - s.toString().length())
                        + "个字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text gives the btn_shape background and a disabled button; any non-empty
                // text switches it to btn_shape_bule and enables it.
                if (s.toString().length() <= 0) {
                    getmBinding().btnSubmit
                            .setBackgroundResource(R.drawable.btn_shape);
                    getmBinding().btnSubmit.setTextColor(Color.WHITE);
                    getmBinding().btnSubmit.setEnabled(false);
                } else {
                    getmBinding().btnSubmit
                            .setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().btnSubmit.setTextColor(Color.BLACK);
                    getmBinding().btnSubmit.setEnabled(true);
                }
                // Cuts everything after position 300; the delete re-enters this watcher, which
                // then sees exactly 300 characters and leaves them alone.
                if (s.length() > maxInputLength) {
                    s.delete(maxInputLength, s.length());
                }
            }
        });
    }

    /**
     * 发布
     */
    private void submitAdvice() {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        InputMethodManager imm = (InputMethodManager) getmView().getmActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(getmView().getmActivity().getWindow()
                    .getDecorView().getWindowToken(), 0);
        }
        if (TextUtils.isEmpty(getmBinding().etAdvice.getText()
                .toString())) {
            getmView().showTip("请输入意见或者建议");
            return;
        }
        // Fewer than 5 characters is rejected, e.g. a 4-character entry shows the tip and nothing
        // is sent.
        if (getmBinding().etAdvice.getText().toString().length() < 5) {
            getmView().showTip("请输入5个字以上的建议描述，帮助我们更好改进");
            return;
        }

        commitAdvice();
    }

    /**
     * 提交意见
     */
    private void commitAdvice() {

        // Sends the text as typed. setText(null) on success fires the watcher, which disables the
        // button and resets the counter to 300.
        add(ApiServices.OrderApi.getInstance().commintAdvice(getmBinding().etAdvice.getText()
                .toString()), new ResultSubscriber<Result, AdviceView>(getmView(), true) {
            @Override
            protected void onSuccess(Result result) {
                LogUtil.d(result.toString());
                InputMethodManager imm = (InputMethodManager) AdviceViewModel.this.getmView().getmActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(AdviceViewModel.this.getmView().getmActivity().getWindow()
                            .getDecorView().getWindowToken(), 0);
                }
                AdviceViewModel.this.getmView().showTip(result.getMsg());
                AdviceViewModel.this.getmBinding().etAdvice.setText(null);

            }
        },true);

    }


}

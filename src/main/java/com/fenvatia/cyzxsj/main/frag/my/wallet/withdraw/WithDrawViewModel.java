/*
 * Drives the withdrawal form. Text watchers copy each field into cached strings and rerun
 * checkCanSubmit, which enables the submit button only when every cached value passes. Submitting
 * reads the fields again, repeats the checks with a tip for each failure, compares the amount with
 * the balance fetched at init, and then sends the request. The bank id comes from outside:
 * WithDrawActivity writes bankId after the bank chooser returns.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.withdraw;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.databinding.WithDrawBinding;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.CanTXAmountBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.choosebank.ChooseBankActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WithDrawViewModel extends BaseViewModel<WithDrawBinding,
        WithDrawView> {

    public WithDrawViewModel(WithDrawBinding mBinding, WithDrawView mView) {
        super(mBinding, mView);
    }

    private String realName;
    private String cardNumber;
    /**
     * Public so WithDrawActivity can set it from the chosen bank. It is null until a bank is
     * picked, which keeps submit disabled.
     */
    public String bankId;

    private String branchName;
    private String amount;
    private String loginPassword;
    //可提现的余额
    private double canTxAmount = 0;


    @Override
    protected void init() {
        getmBinding().setTiXianVM(this);
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        getmView().getmActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_PAN);
        //设置监听，修改提交按钮的状态
        bindTextWatchers();
        //加载可提现余额
        loadCanTxAmount();
        realName = PreferenceUtils.getInstance().getString("KEY_REAL_NAME");
        if (!TextUtils.isEmpty(realName)) {
            getmBinding().etHolderName.setText(realName);
            // The holder-name field has no watcher, so setText does not trigger a check and it is
            // run here directly. It still disables submit until the other fields are filled.
            checkCanSubmit();
        } else {
            disableSubmit();
        }
        // bankId is null on first launch, so this disables the button. WithDrawActivity calls it
        // again after a bank is chosen.
        initBankName();
    }

    public void initBankName(){
        if (TextUtils.isEmpty(bankId)){
            disableSubmit();
        }else {
            checkCanSubmit();
        }
    }

    /**
     * Checks the cached values in the same order as submitWithdraw, but it uses realName from
     * preferences instead of the holder-name field and skips the balance check. The first failure
     * disables the button; for example, a 16-digit card with a wrong check digit stops at
     * isValidBankCard.
     */
    private void checkCanSubmit() {
        LogUtil.d("isCanAble");
        if (TextUtils.isEmpty(realName)) {
            disableSubmit();
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            disableSubmit();
            return;
        }
        if (!isValidBankCard(cardNumber)) {
            disableSubmit();
            return;
        }

        if (TextUtils.isEmpty(bankId)) {
            disableSubmit();
            return;
        }

        if (TextUtils.isEmpty(branchName)) {
            disableSubmit();
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            disableSubmit();
            return;
        }
        if (!isValidAmount(amount)) {
            disableSubmit();
            return;
        }
        if (TextUtils.isEmpty(loginPassword)) {
            disableSubmit();
            return;
        }

        if (loginPassword.length() < 6) {
            disableSubmit();
            return;
        }
        enableSubmit();
    }

    /**
     * 绑定监听，信息改变后要设置提交按钮的状态
     */
    private void bindTextWatchers() {
        getmBinding().etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int edNumber = s.toString().length();
                // Each watcher caches the full text before branching, so checks started by other
                // fields see the latest value. An emptied field disables submit at once.
                cardNumber = s.toString();
                if (edNumber > 0) {
                    checkCanSubmit();
                } else {
                    disableSubmit();
                }
            }
        });
        getmBinding().etBranchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int edNumber = s.toString().length();
                branchName = s.toString();
                if (edNumber > 0) {
                    checkCanSubmit();
                } else {
                    disableSubmit();
                }
            }
        });
        getmBinding().etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int edNumber = s.toString().length();
                amount = s.toString();
                if (edNumber > 0) {
                    checkCanSubmit();
                } else {
                    disableSubmit();
                }
            }
        });

        getmBinding().etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int edNumber = s.toString().length();
                loginPassword = s.toString();
                // The password watcher reruns the check only at 6 or more characters, matching the
                // length rule in checkCanSubmit. With 1 to 5 characters the button stays disabled.
                if (edNumber > 5) {
                    checkCanSubmit();
                } else {
                    disableSubmit();
                }
            }
        });
    }


    /**
     * 选择银行卡
     */
    public ReplyCommand chooseBankCommand = new ReplyCommand(() -> {
        onChooseBank();
    });

    private void onChooseBank() {
        // Request code 1112 is the one WithDrawActivity.onActivityResult waits for.
        ChooseBankActivity.startBank(getmView().getmActivity(),1112);
    }

    /**
     * 点击持卡人姓名，提示不可更改
     */
    public ReplyCommand nameClickCommand = new ReplyCommand(() -> {
        onNameClick();
    });

    private void onNameClick() {
        // Clicking the holder name changes nothing here; it hides the keyboard and shows a fixed
        // tip.
        hideKeyboard();
        getmView().showTip("\u4e0d\u53ef\u66f4\u6539\u6301\u5361\u4eba\u59d3\u540d");
    }

    /**
     * 提现
     */
    public ReplyCommand submitCommand = new ReplyCommand(() -> {
        onSubmitClick();
    });

    private void onSubmitClick() {
        submitWithdraw();
    }

    private void submitWithdraw() {

        // Each check below reads the views directly instead of the cached fields. It shows a tip
        // and returns at the first failure.
        hideKeyboard();
        //持卡人姓名
        if (TextUtils.isEmpty(getmBinding().etHolderName.getText().toString())) {
            getmView().showTip("\u6301\u5361\u4eba\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        //银行卡号
        if (TextUtils.isEmpty(getmBinding().etCardNumber.getText().toString())) {
            getmView().showTip("\u94f6\u884c\u5361\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (!isValidBankCard(getmBinding().etCardNumber.getText().toString())) {
            getmView().showTip("\u94f6\u884c\u5361\u53f7\u4e0d\u6b63\u786e");
            return;
        }
        //开户行
        if (TextUtils.isEmpty(getmBinding().stvBank.getRightString().toString())) {
            getmView().showTip("\u5f00\u6237\u884c\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        //开户行具体名称
        if (TextUtils.isEmpty(getmBinding().etBranchName.getText().toString())) {
            getmView().showTip("\u5f00\u6237\u884c\u5177\u4f53\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        //提现金额
        if (TextUtils.isEmpty(getmBinding().etAmount.getText().toString())) {
            getmView().showTip("\u63d0\u73b0\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (!isValidAmount(getmBinding().etAmount.getText().toString())) {
            getmView().showTip("\u63d0\u73b0\u91d1\u989d\u4e0d\u6b63\u786e");
            return;
        }
        //登录密码
        if (TextUtils.isEmpty(getmBinding().etPassword.getText().toString())) {
            getmView().showTip("\u767b\u5f55\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (getmBinding().etPassword.getText().toString().length() < 6) {
            getmView().showTip("\u767b\u5f55\u5bc6\u7801\u5fc5\u987b\u4e3a5\u4f4d\u4ee5\u4e0a");
            return;
        }

        // parseDouble cannot fail here, because isValidAmount has already accepted the text.
        // canTxAmount stays 0 until loadCanTxAmount succeeds, so before then any amount above 0 is
        // rejected; for example, "50" against 0 fails.
        if (Double.parseDouble(getmBinding().etAmount.getText().toString()) > canTxAmount) {
            getmView().showTip("\u53ef\u63d0\u73b0\u91d1\u989d\u4e0d\u8db3");
            return;
        }

        // Holder name and card number go through EncryptUtils.encrypt and the password through
        // EncryptUtils.getMD5. Bank id, branch name and amount are sent as entered.
        add(OrderApi.getInstance().tixian(EncryptUtils.encrypt(getmBinding().etHolderName.getText().toString()),
                EncryptUtils.encrypt(getmBinding().etCardNumber.getText().toString()),
                bankId, getmBinding().etBranchName.getText().toString(),
                getmBinding().etAmount.getText().toString(),
                EncryptUtils.getMD5(getmBinding().etPassword.getText().toString())), new ResultSubscriber<Result, WithDrawView>(getmView(), true) {


            @Override
            protected void onSuccess(Result response) {
                LogUtil.d(response.toString());
                // Only a 200 code shows the response message; other codes that reach onSuccess
                // show nothing from here.
                if (response.getCode() == 200) {
                    WithDrawViewModel.this.getmView().showTip(response.getMsg());
                }
            }
        }, true);

    }

    /**
     * 获取可提现的金额
     */
    private void loadCanTxAmount() {
        add(OrderApi.getInstance().
                tixianjine("1"), new ResultSubscriber<Result<CanTXAmountBean>, WithDrawView>(getmView(), true) {


            @Override
            protected void onSuccess(Result<CanTXAmountBean> response) {
                LogUtil.d(response.toString());
                if (response.getCode() == 200) {
                    //获取可提现余额
                    if (response.getData() != null) {
                        // The balance is updated only on code 200 with non-null data. Otherwise it
                        // keeps its previous value, which is 0 at start.
                        canTxAmount = response.getData().getTxAmount();
                        if (canTxAmount > 0) {
                            // A double is concatenated, so a balance of 100 shows as 100.0. A
                            // balance of zero or below shows the can_use_money resource instead.
                            WithDrawViewModel.this.getmBinding().tvCanTxAmount.setText("本次可提现金额为" + canTxAmount);
                        } else {
                            WithDrawViewModel.this.getmBinding().tvCanTxAmount.setText(WithDrawViewModel.this.getmView().getmActivity().getResources().getString(R.string.can_use_money));
                        }
                    }

                }
            }
        }, true);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getmView().getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the call is guarded. The decor view's token
        // identifies the activity window whose keyboard is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getmView().getmActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    /**
     * 判断银行卡号是否正确
     */
    private static boolean isValidBankCard(String bankCard) {
        // Accepts 15 to 19 characters. All but the last go to the Luhn calculation, and the last
        // must equal the result. Any non-digit before the last character gives 'N' and fails,
        // while a non-digit last character simply does not match.
        if (bankCard.length() >= 15 && bankCard.length() <= 19) {
            char checkDigit = calculateLuhnCheckDigit(bankCard.substring(0,
                    bankCard.length() - 1));
            if (checkDigit == 'N') {
                return false;
            }
            return bankCard.charAt(bankCard.length() - 1) == checkDigit;
        } else {
            return false;
        }
    }

    /**
     * Computes the Luhn check digit for a number that does not yet have one. Starting from the
     * rightmost digit, every other digit is doubled and the two digits of the product are added.
     * For example, 7992739871 sums to 67, the tail is 7, and the result is '3'.
     */
    private static char calculateLuhnCheckDigit(String number) {
        // 'N' marks input that is null, blank or contains anything other than digits.
        if (null == number || number.trim().length() == 0
                || !number.matches("\\d+")) {
            return 'N';
        }

        int sum = 0;
        char[] digits = number.trim().toCharArray();
        for (int i = digits.length - 1, p = 0; i >= 0; i--, p++) {
            int digit = digits[i] - '0';
            if (p % 2 == 0) {
                digit *= 2;
                sum += digit / 10 + digit % 10;
            } else {
                sum += digit;
            }

        }

        // A tail of 0 needs check digit 0. Otherwise the digit is 10 minus the tail, which makes
        // the total a multiple of 10.
        int tail = sum % 10;
        return tail == 0 ? '0' : (char) (10 - tail + '0');
    }

    /**
     * 判断用户提现金额是否符合规范
     */
    private static boolean isValidAmount(String input) {
        // The integer part is a single 0 or starts with 1 to 9, and may be followed by a point
        // with at most two digits. "0.5", "12." and "100.25" pass; "012", "1.234" and ".5" fail.
        Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
        // 创建 matcher 对象
        Matcher matcher = pattern.matcher(input);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 提交按钮的属性设置
     */

    private void enableSubmit() {
        // Both button methods set background, text colour and enabled flag together, so the
        // button's look always matches whether it accepts clicks.
        getmBinding().btnSubmit.setBackgroundResource(R.drawable.btn_shape_bule);
        getmBinding().btnSubmit.setTextColor(Color.BLACK);
        getmBinding().btnSubmit.setEnabled(true);
    }

    private void disableSubmit() {
        getmBinding().btnSubmit.setBackgroundResource(R.drawable.btn_shape);
        getmBinding().btnSubmit.setTextColor(Color.WHITE);
        getmBinding().btnSubmit.setEnabled(false);
    }
}

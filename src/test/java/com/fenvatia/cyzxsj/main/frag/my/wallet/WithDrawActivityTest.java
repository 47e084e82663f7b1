/*
 * Drives the withdraw screen end to end against a stub server. Before each test, 200 is booked as
 * income for driver 1, the app's clock is fixed inside the withdraw window, and the wallet and
 * withdraw screens are opened through the app's own navigation. Tests fill the text fields by
 * their hints, pick a bank on the bank screen and press submit. They read refusals from the
 * button's enabled state and from toasts. Outcomes are checked in the stub's ledger and through
 * the same order API the app calls. Each test ends by restoring the system clock and stopping the
 * server.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet;

import static com.fenvatia.cyzxsj.main.frag.my.wallet.WalletScreens.DRIVER;
import static com.fenvatia.cyzxsj.main.frag.my.wallet.WalletScreens.assertTip;
import static com.fenvatia.cyzxsj.main.frag.my.wallet.WalletScreens.button;
import static com.fenvatia.cyzxsj.main.frag.my.wallet.WalletScreens.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.fenvatia.cyzxsj.AppHost;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordDetailBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.choosebank.ChooseBankActivity;
import com.huage.utils.preference.PreferenceUtils;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import stubserver.Ledger;
import stubserver.StubServer;

/** J72 withdraw with its field checks, J73 choose a bank, the card check digit, the amount rules and the balance after a withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WithDrawActivityTest {
    /**
     * This number is also in the valid list of the card-number test, so fill() always starts from
     * a card the screen accepts.
     */
    private static final String CARD = "6222021001112223331";
    private StubServer server;
    private Ledger ledger;
    /**
     * Read after the income is added and before any screen opens, so tests can show that a refused
     * submission left the balance untouched.
     */
    private double before;
    private Activity wallet;
    private Activity withdraw;
    private Button submit;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        ledger = server.state().orders().ledger();
        // Booked before the screens open, so the amount the withdraw screen loads already includes
        // it.
        ledger.add(DRIVER, 200, Ledger.TYPE_INCOME, "订单收入", System.currentTimeMillis());
        before = ledger.balance(DRIVER);
        WalletScreens.inWithdrawWindow();
        wallet = WalletScreens.openWallet();
        withdraw = WalletScreens.openWithdraw(wallet);
        // Looked up inside the withdraw activity because the wallet has its own 提现 button, which
        // openWithdraw pressed.
        submit = button(withdraw, "提现");
    }

    @After
    public void tearDown() {
        // Without this, the Monday 10:00 clock would stay fixed for whatever runs next.
        DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    @Test
    public void eachFieldCheckRefusesItsCaseWithItsTip() {
        // Every field is valid but no bank is chosen yet, so the bank check is the only one that
        // can refuse.
        fill(CARD, "徐汇支行", "10", "abc12345");
        assertRefused("开户行不能为空");
        // With a bank chosen the whole form passes, so each case below breaks exactly one field.
        chooseBank("招商银行");
        assertTrue(submit.isEnabled());
        String[][] cases = {
                {"请输入银行卡号", "", "银行卡号不能为空"}, {"请输入银行卡号", "6222021001112223334", "银行卡号不正确"},
                {"请输入开户支行", "", "开户行具体名称不能为空"}, {"请输入提现金额", "", "提现金额不能为空"},
                {"请输入提现金额", "10.005", "提现金额不正确"}, {"请输入登录密码", "", "登录密码不能为空"},
                {"请输入登录密码", "abc12", "登录密码必须为5位以上"}};
        // Each case keeps the field's text, breaks it, checks its tip, then restores it; the
        // enabled check names the case if the restore left the form invalid.
        for (String[] c : cases) {
            String kept = field(withdraw, c[0]).getText().toString();
            field(withdraw, c[0]).setText(c[1]);
            assertRefused(c[2]);
            field(withdraw, c[0]).setText(kept);
            assertTrue(c[2], submit.isEnabled());
        }
        // One cent over passes every format rule, so the button stays on and only the balance rule
        // refuses.
        field(withdraw, "请输入提现金额").setText(overAvailable());
        assertTrue(submit.isEnabled());
        assertTip("可提现金额不足", submit);
        // The holder's name comes from the login: the field takes no typing, and a tap says so.
        assertTip("不可更改持卡人姓名", field(withdraw, "持卡人姓名"));
        field(withdraw, "持卡人姓名").setText("");
        assertTip("持卡人姓名不能为空", submit);
        // Exact equality: none of the refused submissions booked anything.
        assertEquals(before, ledger.balance(DRIVER), 0);
    }

    @Test
    public void aValidRequestIsRecordedAndLowersTheBalanceAndWhatCanBeWithdrawn() {
        // The label holds the balance as Java prints a double, so the concatenation must match the
        // screen's text exactly.
        assertTrue(AppHost.describe(withdraw).contains("[本次可提现金额为" + before + "]"));
        chooseBank("招商银行");
        fill(CARD, "徐汇支行", "12.5", "abc12345");
        assertTip("提现申请已提交，请等待审核", submit);
        // Tolerance because the expected value is a double subtraction.
        assertEquals(before - 12.5, ledger.balance(DRIVER), 0.001);
        assertEquals(12.5, newest().getAmount(), 0);
        assertEquals(0, newest().getState());
        withdraw.finish();
        // Reopening from the wallet loads the amount again, now lowered by 12.5.
        assertTrue(AppHost.describe(WalletScreens.openWithdraw(wallet)).contains("[本次可提现金额为" + (before - 12.5) + "]"));
        assertTrue(AppHost.describe(AppHost.launch(WalletActivity.class)).contains("[" + (before - 12.5) + "元]"));
    }

    @Test
    public void theServerRechecksPasswordHolderAndWhatCanBeWithdrawn() {
        chooseBank("中国工商银行");
        // abc12346 passes the client's length rule, so only the server can refuse it.
        fill(CARD, "上海分行营业部", "100", "abc12346");
        assertTip("登录密码错误", submit);
        field(withdraw, "请输入登录密码").setText("abc12345");
        field(withdraw, "持卡人姓名").setText("李师傅");
        assertTip("持卡人姓名与实名信息不符", submit);
        field(withdraw, "持卡人姓名").setText(PreferenceUtils.getInstance().getString("KEY_REAL_NAME"));
        // Spent elsewhere after the screen loaded what could be withdrawn.
        ledger.add(DRIVER, ledger.balance(DRIVER) - 99.99, Ledger.TYPE_EXPENSE, "代付订单", System.currentTimeMillis());
        assertTip("可提现金额不足", submit);
        assertEquals(99.99, ledger.balance(DRIVER), 0.001);
        field(withdraw, "请输入提现金额").setText("99.99");
        // 99.99 equals the whole remaining balance, which is accepted and leaves 0.
        assertTip("提现申请已提交，请等待审核", submit);
        assertEquals(0, ledger.balance(DRIVER), 0.001);
    }

    @Test
    public void theCardNumberNeeds15To19DigitsEndingInItsCheckDigit() {
        chooseBank("中国银行");
        fill(CARD, "徐汇支行", "10", "abc12345");
        // The valid cards are 15 to 19 digits. The invalid ones change only the last digit of a
        // valid number (…898 to …890 or …897, …111 to …112), or have 14 digits.
        String[] valid = {"6225881234567898", "622588123456784", "6222021001112223331", "4111111111111111"};
        String[] invalid = {"6225881234567890", "6225881234567897", "62258812345675", "4111111111111112"};
        for (String card : valid) {
            field(withdraw, "请输入银行卡号").setText(card);
            assertTrue(card, submit.isEnabled());
        }
        for (String card : invalid) {
            field(withdraw, "请输入银行卡号").setText(card);
            assertFalse(card, submit.isEnabled());
            assertTip("银行卡号不正确", submit);
        }
    }

    @Test
    public void theAmountHasAtMostTwoDecimalsAndStaysWithinWhatCanBeWithdrawn() {
        chooseBank("中国银行");
        fill(CARD, "徐汇支行", "10", "abc12345");
        // The accepted forms include a trailing dot ("12.") and the exact balance. The refused
        // forms below are three decimals, a leading zero, a leading dot, an exponent and a sign.
        for (String amount : new String[]{"0.5", "12", "12.3", "12.34", "12.", String.valueOf(ledger.balance(DRIVER))}) {
            field(withdraw, "请输入提现金额").setText(amount);
            assertTrue(amount, submit.isEnabled());
        }
        for (String amount : new String[]{"12.345", "012", ".5", "1e2", "-3"}) {
            field(withdraw, "请输入提现金额").setText(amount);
            assertFalse(amount, submit.isEnabled());
            assertTip("提现金额不正确", submit);
        }
        field(withdraw, "请输入提现金额").setText(overAvailable());
        assertTip("可提现金额不足", submit);
        assertEquals(before, ledger.balance(DRIVER), 0);
    }

    @Test
    public void choosingABankShowsTheServersListAndReturnsTheChosenOne() {
        // The list is compared in the order the server returns it.
        AppHost.clickText(withdraw, "开户银行（点击选择）");
        Activity banks = WalletScreens.opened(withdraw, ChooseBankActivity.class);
        String shown = AppHost.describe(banks);
        assertTrue(shown, shown.contains("[中国工商银行] [中国建设银行] [中国农业银行] [中国银行] [招商银行]"));
        AppHost.clickText(banks, "中国农业银行");
        assertTrue(banks.isFinishing());
        // The bank screen has only finished; AppHost.returnResult is what hands its result to the
        // withdraw screen.
        AppHost.returnResult(banks, withdraw);
        assertTrue(AppHost.describe(withdraw).contains("[中国农业银行]"));
        fill(CARD, "昆山支行", "10", "abc12345");
        assertTip("提现申请已提交，请等待审核", submit);
        // Reads the stored request back through the API to prove the chosen bank reached the
        // server, not only the label.
        PresentRecordDetailBean detail = OrderApi.getInstance().recordDetail(newest().getRecordId()).toBlocking().single().getData();
        assertEquals("中国农业银行", detail.getBankName());
    }

    /**
     * Fields are found by hint, so a changed hint text breaks every test that fills the form.
     */
    private void fill(String card, String branch, String amount, String password) {
        field(withdraw, "请输入银行卡号").setText(card);
        field(withdraw, "请输入开户支行").setText(branch);
        field(withdraw, "请输入提现金额").setText(amount);
        field(withdraw, "请输入登录密码").setText(password);
    }

    /**
     * Any submission meant to pass must call this first; otherwise the form is refused with
     * 开户行不能为空.
     */
    private void chooseBank(String name) {
        AppHost.clickText(withdraw, "开户银行（点击选择）");
        Activity banks = WalletScreens.opened(withdraw, ChooseBankActivity.class);
        AppHost.clickText(banks, name);
        AppHost.returnResult(banks, withdraw);
    }

    /** The button is off, and pressed anyway the view model's own check names the field. */
    private void assertRefused(String tip) {
        // Both halves are needed: the disabled button, and the tip when it is clicked anyway.
        assertFalse(tip, submit.isEnabled());
        assertTip(tip, submit);
    }

    /** One cent more than the driver has. */
    private String overAvailable() {
        // BigDecimal avoids double rounding, so a balance of 212.5 gives "212.51". toPlainString
        // avoids exponent notation, which the amount rule refuses ("1e2").
        return BigDecimal.valueOf(ledger.balance(DRIVER)).add(new BigDecimal("0.01")).toPlainString();
    }

    /** The driver's latest withdrawal request, as the server lists it. */
    private static PresentRecordBean newest() {
        // Takes the first entry of page 0 with an empty filter, so it relies on the server listing
        // the most recent request first.
        return OrderApi.getInstance().presentRecord(0, "").toBlocking().single().getData().get(0);
    }
}

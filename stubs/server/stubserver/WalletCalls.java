// Replacement of the app's server for local runs and tests: wallet calls (balance, bill, withdrawals, banks).
package stubserver;

import com.huage.http.bean.Result;
import com.huage.utils.encrypt.EncryptUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;

import stubserver.ServerState.Driver;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Request;

/**
 * getBalance, billDetail, tixianjine, tixian, getBankList, presentRecord and recordDetail, for the
 * driver of the session. Balance and bill come from the {@link Ledger}; what can be withdrawn is the
 * balance, and a withdrawal request is booked in it as an expense at once. Banks, the fee rate and
 * earlier requests come from seed-wallet.json. Codes: 4000 bad field, 4002 wrong login password,
 * 4101 holder is not the driver, 4102 unknown bank, 4103 amount over what can be withdrawn,
 * 4104 no such record.
 */
final class WalletCalls {
    static final int PAGE_SIZE = 10;
    static final String WITHDRAW_TITLE = "提现";

    static class Bank {
        int id;
        String bankName;
        String bankBin;
    }

    /** A withdrawal request; status 0 待审核 1 审核通过 2 审核未通过 3 已提现 4 打款中 5 打款失败. */
    static class Withdrawal {
        int id;
        int driverId;
        double amount;
        double poundage;
        int bankId;
        String branch;
        String card;
        int status;
        long createTime;
        long updateTime;

        /** The list's state: 0 提现中, 1 提现成功, 2 提现失败. */
        int state() {
            return status == 3 ? 1 : status == 2 || status == 5 ? 2 : 0;
        }
    }

    private static class Seed {
        double feeRate;
        List<Bank> banks = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
    }

    private final ServerState state;
    private final Ledger ledger;
    private final double feeRate;
    private final List<Bank> banks;
    /** All drivers' requests, oldest first; a request's id is its place in the list, from 1. */
    private final List<Withdrawal> withdrawals;

    private WalletCalls(ServerState state, Ledger ledger, Seed seed) {
        this.state = state;
        this.ledger = ledger;
        feeRate = seed.feeRate;
        banks = seed.banks;
        withdrawals = seed.withdrawals;
        for (int i = 0; i < withdrawals.size(); i++) {
            withdrawals.get(i).id = i + 1;
            withdrawals.get(i).poundage = Ledger.cents(withdrawals.get(i).amount * feeRate);
        }
    }

    static void register(Map<String, Handler> calls, ServerState state, Ledger ledger) {
        WalletCalls wallet = new WalletCalls(state, ledger, load());
        calls.put("getBalance", r -> AuthCalls.ok("", Collections.singletonMap("balance", ledger.balance(wallet.driver(r).id))));
        calls.put("billDetail", wallet::bill);
        calls.put("tixianjine", r -> AuthCalls.ok("", Collections.singletonMap("txAmount", wallet.withdrawable(wallet.driver(r)))));
        calls.put("tixian", wallet::withdraw);
        calls.put("getBankList", r -> AuthCalls.ok("", Collections.singletonMap("bankList", wallet.banks)));
        calls.put("presentRecord", wallet::records);
        calls.put("recordDetail", wallet::recordDetail);
    }

    private static Seed load() {
        try (Reader in = new InputStreamReader(WalletCalls.class.getResourceAsStream("/seed-wallet.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Driver driver(Request r) {
        return state.sessionDriver(r.token);
    }

    private double withdrawable(Driver driver) {
        return Math.max(0, ledger.balance(driver.id));
    }

    /** The entries of the month that starts at {@code date}, by type, grouped by day, newest first, with the totals. */
    private Result<?> bill(Request r) {
        int driverId = driver(r).id;
        int type = r.getInt("type");
        if (type < 1 || type > 3) {
            throw new ApiError(4000, "参数错误type");
        }
        long start;
        try {
            start = Long.parseLong(r.get("date"));
        } catch (NumberFormatException e) {
            throw new ApiError(4000, "参数错误date");
        }
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start);
        end.add(Calendar.MONTH, 1);
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        double all = 0;
        for (Ledger.Entry entry : ledger.entries(driverId)) {
            if (entry.time < start || entry.time >= end.getTimeInMillis() || (type != 1 && entry.type != type)) {
                continue;
            }
            double amount = entry.type == Ledger.TYPE_INCOME ? entry.amount : -entry.amount;
            Map<String, Object> day = days.computeIfAbsent(dayFormat.format(new Date(entry.time)), date -> {
                Map<String, Object> section = new LinkedHashMap<>();
                section.put("date", date);
                section.put("count", 0.0);
                section.put("children", new ArrayList<Map<String, Object>>());
                return section;
            });
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("create_time", String.valueOf(entry.time));
            item.put("title", entry.title);
            item.put("amount", amount);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> children = (List<Map<String, Object>>) day.get("children");
            children.add(item);
            day.put("count", Ledger.cents((Double) day.get("count") + amount));
            all += amount;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allAmount", Ledger.cents(all));
        data.put("billBeans", new ArrayList<>(days.values()));
        return AuthCalls.ok("", data);
    }

    /** Checks the request, records it and books the amount as an expense. */
    private Result<?> withdraw(Request r) {
        Driver driver = driver(r);
        if (!driver.password.equalsIgnoreCase(r.get("password"))) {
            throw new ApiError(4002, "登录密码错误");
        }
        if (!EncryptUtils.decrypt(r.get("name")).equals(driver.realName)) {
            throw new ApiError(4101, "持卡人姓名与实名信息不符");
        }
        int bankId = r.getInt("bankId");
        if (banks.stream().noneMatch(bank -> bank.id == bankId)) {
            throw new ApiError(4102, "请选择开户银行");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("amount"));
        } catch (NumberFormatException e) {
            throw new ApiError(4000, "提现金额不正确");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new ApiError(4000, "提现金额不正确");
        }
        if (amount.compareTo(BigDecimal.valueOf(withdrawable(driver))) > 0) {
            throw new ApiError(4103, "可提现金额不足");
        }
        Withdrawal withdrawal = new Withdrawal();
        withdrawal.id = withdrawals.size() + 1;
        withdrawal.driverId = driver.id;
        withdrawal.amount = amount.doubleValue();
        withdrawal.poundage = Ledger.cents(withdrawal.amount * feeRate);
        withdrawal.bankId = bankId;
        withdrawal.branch = r.get("branch");
        withdrawal.card = EncryptUtils.decrypt(r.get("card"));
        withdrawal.createTime = withdrawal.updateTime = System.currentTimeMillis();
        withdrawals.add(withdrawal);
        ledger.add(driver.id, withdrawal.amount, Ledger.TYPE_EXPENSE, WITHDRAW_TITLE, withdrawal.createTime);
        return AuthCalls.ok("提现申请已提交，请等待审核", null);
    }

    /** The driver's requests, newest first, PAGE_SIZE a page from page 0 (a page below 0 is the first). */
    private Result<?> records(Request r) {
        int driverId = driver(r).id;
        int page = Math.max(0, r.getInt("page"));
        String stateFilter = r.get("state");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal withdrawal = withdrawals.get(i);
            if (withdrawal.driverId == driverId && (stateFilter.isEmpty() || stateFilter.equals(String.valueOf(withdrawal.state())))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("recordId", withdrawal.id);
                row.put("amount", withdrawal.amount);
                row.put("createTime", String.valueOf(withdrawal.createTime));
                row.put("state", withdrawal.state());
                rows.add(row);
            }
        }
        int from = Math.min(rows.size(), page * PAGE_SIZE);
        return AuthCalls.ok("", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }

    private Result<?> recordDetail(Request r) {
        int driverId = driver(r).id;
        int id = r.getInt("recordId");
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.id == id && withdrawal.driverId == driverId) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("amount", withdrawal.amount);
                data.put("bankName", banks.stream().filter(bank -> bank.id == withdrawal.bankId).findFirst().map(bank -> bank.bankName).orElse(""));
                data.put("bankNo", withdrawal.card);
                data.put("createTime", withdrawal.createTime);
                data.put("poundage", withdrawal.poundage);
                data.put("status", withdrawal.status);
                data.put("updateTime", withdrawal.updateTime);
                return AuthCalls.ok("", data);
            }
        }
        throw new ApiError(4104, "提现记录不存在");
    }
}

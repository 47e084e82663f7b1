// Replacement of the app's server for local runs and tests: the drivers' balances and their income and expense entries.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A driver's balance is the opening balance of seed-orders.json plus the income entries minus the
 * expense entries. Amounts are yuan, rounded to cents; times epoch ms.
 */
public class Ledger {
    /** Entry types, the same numbers billDetail filters by ("2" income, "3" expense). */
    public static final int TYPE_INCOME = 2;
    public static final int TYPE_EXPENSE = 3;

    /** One booking. {@code amount} is positive; {@code type} says whether it adds or takes. */
    public static class Entry {
        public final int driverId;
        public final double amount;
        public final int type;
        public final String title;
        public final long time;

        Entry(int driverId, double amount, int type, String title, long time) {
            this.driverId = driverId;
            this.amount = amount;
            this.type = type;
            this.title = title;
            this.time = time;
        }
    }

    private final Map<Integer, Double> opening;
    private final List<Entry> entries = new ArrayList<>();

    Ledger(Map<Integer, Double> opening) {
        this.opening = opening;
    }

    public synchronized double balance(int driverId) {
        double balance = opening.getOrDefault(driverId, 0.0);
        for (Entry entry : entries) {
            if (entry.driverId == driverId) {
                balance += entry.type == TYPE_INCOME ? entry.amount : -entry.amount;
            }
        }
        return cents(balance);
    }

    /** The driver's entries, newest first. */
    public synchronized List<Entry> entries(int driverId) {
        List<Entry> mine = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.driverId == driverId) {
                mine.add(entry);
            }
        }
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        return mine;
    }

    /** Books a positive amount as TYPE_INCOME (adds to the balance) or TYPE_EXPENSE (takes from it). */
    public synchronized Entry add(int driverId, double amount, int type, String title, long time) {
        if (amount <= 0 || (type != TYPE_INCOME && type != TYPE_EXPENSE)) {
            throw new IllegalArgumentException("amount " + amount + ", type " + type);
        }
        Entry entry = new Entry(driverId, cents(amount), type, title, time);
        entries.add(entry);
        return entry;
    }

    static double cents(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}

package com.fenvatia.cyzxsj.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts and distances as shown: rounded half up to a fixed number of decimals.
 */
public class NumberFormatUtils {

    /** Two decimals: 12.3 → "12.30". */
    public static String scaleNumberString(double number) {
        return scaleNumberString(number, 2);
    }

    /** The given number of decimals: (12.35, 1) → "12.4". */
    public static String scaleNumberString(double number, int scale) {
        return BigDecimal.valueOf(number).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount in yuan: 12.3 → "12.30元". */
    public static String chineseAmount(double amount) {
        return scaleNumberString(amount) + "元";
    }

    /** A distance in kilometres: 12.3 → "12.30公里". */
    public static String distanceKM(double km) {
        return scaleNumberString(km) + "公里";
    }
}

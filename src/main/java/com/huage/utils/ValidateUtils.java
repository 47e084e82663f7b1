package com.huage.utils;

/**
 * Input rules of the forms: mainland mobile numbers, passwords, licence plates.
 */
public class ValidateUtils {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    /** Ordinary plate: province, city letter, five characters (the last may be 挂学警港澳). */
    private static final String PLATE = "[" + PROVINCES + "][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]";
    /** New-energy plate: province, city letter, six characters with D/F first or last. */
    private static final String PLATE_NEW_ENERGY = "[" + PROVINCES + "][A-Z]([DF][A-HJ-NP-Z0-9][0-9]{4}|[0-9]{5}[DF])";

    /** 11 digits starting with 13 to 19. */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone.matches("1[3-9][0-9]{9}");
    }

    /** 8 to 16 letters and digits, with at least one of each. */
    public static boolean isUsePwd(String pwd) {
        return pwd.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,16}");
    }

    public static boolean isCarPlateNumber(String carNo) {
        return carNo.matches(PLATE) || carNo.matches(PLATE_NEW_ENERGY);
    }
}

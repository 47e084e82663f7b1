package com.huage.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.huage.utils.ResUtils;

/**
 * The app's one preference store. Every value is kept as a string, so a key written as an int can
 * be read as a String and the other way round.
 */
public class PreferenceUtils {
    private static final String FILE_NAME = "huage_preferences";
    private static final PreferenceUtils INSTANCE = new PreferenceUtils();

    public static PreferenceUtils getInstance() {
        return INSTANCE;
    }

    /** "" when the key is missing. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /** 0 when the key is missing or not a number. */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        try {
            return Integer.parseInt(prefs().getString(key, null));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = prefs().getString(key, null);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    /** Stores String.valueOf(value). */
    public void put(String key, Object value) {
        prefs().edit().putString(key, String.valueOf(value)).apply();
    }

    private SharedPreferences prefs() {
        return ResUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}

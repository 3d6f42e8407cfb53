/*
 * Wraps one private SharedPreferences file behind typed get and save overloads for strings,
 * booleans, integers and dates; ServerConfUtil, LanguageUtil and VersionUtil read and write
 * through it. Saves use apply, so a change is visible in memory at once and reaches disk in the
 * background.
 */
package com.briririx.namaz.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Reads and writes the app's settings in one private preferences file. Each get returns the
 * given default when nothing is stored under the key.
 */
public class SharedPrefUtil {

    /**
     * Looked up by the same Constants name on every call; the platform hands back one instance per
     * name, so all methods share its state.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(Constants.SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }

    public static String getPreferences(Context context, String key, String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public static Boolean getPreferences(Context context, String key, Boolean defaultValue) {
        SharedPreferences preferences = getSharedPreferences(context);
        // Checking contains first lets a null default come back for an absent key, which
        // getBoolean's primitive default cannot express.
        return preferences.contains(key) ? preferences.getBoolean(key, false) : defaultValue;
    }

    public static Integer getPreferences(Context context, String key, Integer defaultValue) {
        SharedPreferences preferences = getSharedPreferences(context);
        // Same contains check as for booleans, so an absent key gives the default, possibly null,
        // not 0.
        return preferences.contains(key) ? preferences.getInt(key, 0) : defaultValue;
    }

    public static void savePreferences(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void savePreferences(Context context, String key, Boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void savePreferences(Context context, String key, Integer value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Null when no date is stored under the key.
     */
    public static Date getDatePreferences(Context context, String key) {
        SharedPreferences preferences = getSharedPreferences(context);
        // Dates are stored as epoch milliseconds, so a stored 0 reads back as the 1970 epoch; only
        // an absent key gives null.
        return preferences.contains(key) ? new Date(preferences.getLong(key, 0L)) : null;
    }

    public static void saveDatePreferences(Context context, String key, Date date) {
        // date must not be null, since getTime() is called on it.
        getSharedPreferences(context).edit().putLong(key, date.getTime()).apply();
    }
}

/*
 * Copies a ServerConfDTO into SharedPrefUtil's preference file field by field and builds one back
 * from it. Both methods pair each field with the same Constants key, so a save followed by a get
 * returns the saved values; a new field needs a line in each method, and in
 * DTOUtil.getServerConfDTO to be read from the server at all. Nothing is cached here: every get
 * reads the preferences afresh.
 */
package com.briririx.namaz.util;

import android.content.Context;

import com.briririx.namaz.dto.ServerConfDTO;

/**
 * Keeps the server's configuration in the preferences, one key a value, so that classes reading
 * a single key (the banner switches, the app version) see it too. A value never received keeps
 * the default of a new ServerConfDTO.
 */
public class ServerConfUtil {

    /**
     * Builds a new DTO on each call, so a save is seen by the next get; apply() updates the
     * in-memory preferences at once.
     */
    public static ServerConfDTO getServerConfDTO(Context context) {
        ServerConfDTO conf = new ServerConfDTO();
        // The new DTO's getter is the fallback, so a key never saved yields the DTO's default
        // instead of null.
        conf.setAppUrl(SharedPrefUtil.getPreferences(context, Constants.SHARED_APP_URL_KEY, conf.getAppUrl()));
        conf.setCurrentAppVersion(SharedPrefUtil.getPreferences(context, Constants.SHARED_CURRENT_APP_VERSION_KEY, conf.getCurrentAppVersion()));
        conf.setNamazTimeUrl(SharedPrefUtil.getPreferences(context, Constants.SHARED_NAMAZ_TIME_URL, conf.getNamazTimeUrl()));
        conf.setTimeUrlCountryCodeKey(SharedPrefUtil.getPreferences(context, Constants.SHARED_NAMAZ_TIME_URL_COUNTRY_CODE_KEY, conf.getTimeUrlCountryCodeKey()));
        conf.setTimeUrlStateCodeKey(SharedPrefUtil.getPreferences(context, Constants.SHARED_NAMAZ_TIME_URL_STATE_CODE_KEY, conf.getTimeUrlStateCodeKey()));
        conf.setTimeUrlCityCodeKey(SharedPrefUtil.getPreferences(context, Constants.SHARED_NAMAZ_TIME_URL_CITY_CODE_KEY, conf.getTimeUrlCityCodeKey()));
        conf.setTimeUrlPeriodKey(SharedPrefUtil.getPreferences(context, Constants.SHARED_NAMAZ_TIME_URL_PERIOD_KEY, conf.getTimeUrlPeriodKey()));
        conf.setTimeUrlPeriodValue(SharedPrefUtil.getPreferences(context, Constants.SHARED_NAMAZ_TIME_URL_PERIOD_VALUE, conf.getTimeUrlPeriodValue()));
        conf.setTimeUrlTableSelectKey(SharedPrefUtil.getPreferences(context, Constants.SHARED_NAMAZ_TIME_URL_TABLE_SELECT_KEY, conf.getTimeUrlTableSelectKey()));
        conf.setTimeUrlTableTdKey(SharedPrefUtil.getPreferences(context, Constants.SHARED_NAMAZ_TIME_URL_TABLE_TD_KEY, conf.getTimeUrlTableTdKey()));
        conf.setTimeParseDateFormat(SharedPrefUtil.getPreferences(context, Constants.SHARED_NAMAZ_TIME_PARSE_DATE_FORMAT, conf.getTimeParseDateFormat()));
        // The switches go through the Boolean overload, which checks contains(key), so a stored
        // false comes back as false rather than the default.
        conf.setDashBoardFirstBannerOn(SharedPrefUtil.getPreferences(context, Constants.SHARED_DASHBOARD_FIRST_BANNER_ON, conf.getDashBoardFirstBannerOn()));
        conf.setDashBoardSecondBannerOn(SharedPrefUtil.getPreferences(context, Constants.SHARED_DASHBOARD_SECOND_BANNER_ON, conf.getDashBoardSecondBannerOn()));
        conf.setDashBoardTopBannerOn(SharedPrefUtil.getPreferences(context, Constants.SHARED_DASHBOARD_TOP_BANNER_ON, conf.getDashBoardTopBannerOn()));
        return conf;
    }

    /**
     * Each line is its own edit().apply(), fourteen in all, so the keys change one after another
     * rather than in a single write.
     */
    public static void saveServerConfDTO(Context context, ServerConfDTO conf) {
        // Android's putString with a null value removes the key, so a null field saved here reads
        // back as the DTO's default.
        SharedPrefUtil.savePreferences(context, Constants.SHARED_APP_URL_KEY, conf.getAppUrl());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_CURRENT_APP_VERSION_KEY, conf.getCurrentAppVersion());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_NAMAZ_TIME_URL, conf.getNamazTimeUrl());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_NAMAZ_TIME_URL_COUNTRY_CODE_KEY, conf.getTimeUrlCountryCodeKey());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_NAMAZ_TIME_URL_STATE_CODE_KEY, conf.getTimeUrlStateCodeKey());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_NAMAZ_TIME_URL_CITY_CODE_KEY, conf.getTimeUrlCityCodeKey());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_NAMAZ_TIME_URL_PERIOD_KEY, conf.getTimeUrlPeriodKey());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_NAMAZ_TIME_URL_PERIOD_VALUE, conf.getTimeUrlPeriodValue());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_NAMAZ_TIME_URL_TABLE_SELECT_KEY, conf.getTimeUrlTableSelectKey());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_NAMAZ_TIME_URL_TABLE_TD_KEY, conf.getTimeUrlTableTdKey());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_NAMAZ_TIME_PARSE_DATE_FORMAT, conf.getTimeParseDateFormat());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_DASHBOARD_FIRST_BANNER_ON, conf.getDashBoardFirstBannerOn());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_DASHBOARD_SECOND_BANNER_ON, conf.getDashBoardSecondBannerOn());
        SharedPrefUtil.savePreferences(context, Constants.SHARED_DASHBOARD_TOP_BANNER_ON, conf.getDashBoardTopBannerOn());
    }
}

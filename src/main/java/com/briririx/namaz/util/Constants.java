/*
 * Collects the app's shared constants as public static final fields, with no methods and no values
 * that change. Most entries are preference keys built by appending a dotted suffix to
 * SHARED_PREF_KEY. The rest are intent extra names, alarm and listener tags, notification ids and
 * alarm request codes, JSON and HTML-scraping keys, server and site addresses, date patterns and
 * default values. String fields built only from literals and other such fields are compile-time
 * constants that Java copies into each class reading them, so changing one means rebuilding those
 * classes. The Integer and Boolean fields and DEFAULT_AD_CONF_TYPE are not compile-time constants;
 * they are set when Constants is initialised.
 */
package com.briririx.namaz.util;

import com.briririx.namaz.enumeration.AdConfigurationType;

/**
 * Utility class that holds the static constants shared by the app's components.
 */

public class Constants {

    /**
     * Boxed Boolean rather than boolean, so it is assigned at class initialisation, is not inlined
     * into callers, and is unboxed wherever it is used as a condition.
     */
    public final static Boolean ADS_ON = true;

    /**
     * Package identifiers of three separate apps, none equal to PACKAGE_NAME; PKG_PRAYER_TIMES_PRO
     * is also the id carried in the query of APP_URL and APP_URL_SHORT.
     */
    public static final String PKG_PRAYER_TIMES = "com.curioussoft.prayertimes";
    public static final String PKG_PRAYER_TIMES_PRO = "com.curioussoft.namaz";
    public static final String PKG_ZIKIRMATIK = "com.curioussoft.zikirmatik";

    /**
     * Application generic constants.
     */
    public static final String PACKAGE_NAME = "com.briririx.namaz";
    /**
     * APP_URL and APP_URL_SHORT hold identical text, but they are independent literals, so editing
     * one leaves the other unchanged.
     */
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.curioussoft.namaz";
    public static final String APP_URL_SHORT = "https://play.google.com/store/apps/details?id=com.curioussoft.namaz";
    public static final String WWW_NAMAZ_TAKIP_COM = "http://www.service.example";
    /**
     * The same three letters appear typed out in the app parameter of both
     * NAMAZ_TAKIP_SERVER_CONF_URL constants and at the end of both topic names near the bottom of
     * the file; none of those is built from APP_CODE, so changing it does not change them.
     */
    public static final String APP_CODE = "prt";
    /**
     * Each value is PACKAGE_NAME plus a dot and its own name, for example
     * com.briririx.namaz.LOCATION_DATA_EXTRA, so these names never equal the unprefixed
     * FETCH_ADDRESS_* tags that follow.
     */
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final String RESULT_ERROR_MSG = PACKAGE_NAME + ".RESULT_ERROR_MSG";
    public static final String RESULT_CITY = PACKAGE_NAME + ".RESULT_CITY";
    public static final String RESULT_STATE = PACKAGE_NAME + ".RESULT_STATE";
    public static final String RESULT_COUNTRY = PACKAGE_NAME + ".RESULT_COUNTRY";
    /**
     * Plain tags with no package prefix; each value equals its constant name.
     */
    public static final String FETCH_ADDRESS_SERVICE = "FETCH_ADDRESS_SERVICE";
    public static final String FETCH_ADDRESS_INTENT_SERVICE = "FETCH_ADDRESS_INTENT_SERVICE";
    /**
     * Root of every SHARED_* key: PACKAGE_NAME plus the digit 4, giving com.briririx.namaz4, so
     * SHARED_DEFAULT_COUNTRY_ID becomes com.briririx.namaz4.defaultCountryId. Changing this value
     * renames every derived key at once, and values stored under the old names are no longer
     * reached through these constants.
     */
    public static final String SHARED_PREF_KEY = PACKAGE_NAME + "4";
    /**
     * Built on PACKAGE_NAME with a dot rather than on SHARED_PREF_KEY, so it is a different string
     * from SHARED_APP_FIRST_RUN further down.
     */
    public static final String FIRST_RUN = PACKAGE_NAME + ".FIRST_RUN";
    /**
     * Two distinct int result codes, 0 for success and 1 for failure; as primitives with literal
     * values they are compile-time constants and may serve as switch case labels, unlike the boxed
     * Integer ids below.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    public static final String NAMAZ_TIMES_ALARM_SERVICE = "NAMAZ_TIMES_ALARM_SERVICE";
    /**
     * The value ends in 2 and so differs from the constant's own name; code matching on this tag
     * has to use the constant, not the name spelled out.
     */
    public static final String NAMAZ_DAY_ALARM_SERVICE = "NAMAZ_DAY_ALARM_SERVICE2";
    /**
     * Three more extra names of the same PACKAGE_NAME-plus-suffix form as LOCATION_DATA_EXTRA.
     */
    public static final String NAFILE_NAMAZ_ID = PACKAGE_NAME + ".NAFILE_NAMAZ_ID";
    public static final String NAFILE_NAMAZ_DATE = PACKAGE_NAME + ".NAFILE_NAMAZ_DATE";
    public static final String NAFILE_NAMAZ_DAY_ID = PACKAGE_NAME + ".NAFILE_NAMAZ_DAY_ID";
    public static final String NAMAZ_EXPIRY_ALARM_SERVICE = "NAMAZ_EXPIRY_ALARM_SERVICE";
    public static final String REPORT_NOTIFICATION_ALARM_SERVICE = "REPORT_NOTIFICATION_ALARM_SERVICE";
    /**
     * Notification ids, all distinct within this file: 1 to 4 here, 21 to 26 for the before-time
     * group, 31 to 36 for the on-time group and 47 for news. A new id must avoid these numbers to
     * stay distinct. Being boxed Integers, they cannot be switch case labels.
     */
    public static final Integer NAMAZ_EXPIRY_NOTIFICATION_ALARM_SERVICE_NOTIFICATION_ID = 1;
    public static final Integer NAMAZ_EXPIRY_NOTIFICATION_BEFORE_ALARM_SERVICE_NOTIFICATION_ID = 2;
    public static final Integer NAMAZ_NOTIFICATION_ON_TIME_ALARM_SERVICE_NOTIFICATION_ID = 3;
    public static final Integer REPORT_NOTIFICATION_ALARM_SERVICE_NOTIFICATION_ID = 4;

    /**
     * Before-time ids follow the order IMSAK, GUNES, OGLE, IKINDI, AKSAM, YATSI as 21 through 26,
     * and the on-time group keeps the same order as 31 through 36, so each on-time id is its
     * before-time id plus 10.
     */
    public static final Integer IMSAK_NOTIFICATION_BEFORE_ALARM_SERVICE_NOTIFICATION_ID = 21;
    public static final Integer GUNES_NOTIFICATION_BEFORE_ALARM_SERVICE_NOTIFICATION_ID = 22;
    public static final Integer OGLE_NOTIFICATION_BEFORE_ALARM_SERVICE_NOTIFICATION_ID = 23;
    public static final Integer IKINDI_NOTIFICATION_BEFORE_ALARM_SERVICE_NOTIFICATION_ID = 24;
    public static final Integer AKSAM_NOTIFICATION_BEFORE_ALARM_SERVICE_NOTIFICATION_ID = 25;
    public static final Integer YATSI_NOTIFICATION_BEFORE_ALARM_SERVICE_NOTIFICATION_ID = 26;

    /**
     * Example of the offset: OGLE is 23 before and 33 on time, a difference of 10, as for all six
     * entries.
     */
    public static final Integer IMSAK_NOTIFICATION_ON_TIME_ALARM_SERVICE_NOTIFICATION_ID = 31;
    public static final Integer GUNES_NOTIFICATION_ON_TIME_ALARM_SERVICE_NOTIFICATION_ID = 32;
    public static final Integer OGLE_NOTIFICATION_ON_TIME_ALARM_SERVICE_NOTIFICATION_ID = 33;
    public static final Integer IKINDI_NOTIFICATION_ON_TIME_ALARM_SERVICE_NOTIFICATION_ID = 34;
    public static final Integer AKSAM_NOTIFICATION_ON_TIME_ALARM_SERVICE_NOTIFICATION_ID = 35;
    public static final Integer YATSI_NOTIFICATION_ON_TIME_ALARM_SERVICE_NOTIFICATION_ID = 36;

    /**
     * Id 47 lies outside both six-id ranges and above the 1 to 4 group.
     */
    public static final Integer FIRE_BASE_SERVICE_NOTIFICATION_NEWS_ID = 47;


    /**
     * Alarm tags whose values equal their constant names, with no package prefix.
     */
    public static final String ON_TIME_ALARM_SERVICE = "ON_TIME_ALARM_SERVICE";
    public static final String NAMAZ_TIME_BEFORE_ALARM_SERVICE = "NAMAZ_TIME_BEFORE_ALARM_SERVICE";

    public static final String SERVER_CONF_ALARM_SERVICE = "SERVER_CONF_ALARM_SERVICE";

    public static final String OZEL_GUN_ALARM_SERVICE = "OZEL_GUN_ALARM_SERVICE";

    /**
     * Listener type tags. Each value equals its constant name except
     * LISTENER_TYPE_OZEL_GUNLISTACTIVITY, whose value is spelled with GUUN; a comparison must use
     * the constant rather than a literal retyped from the name, or it will not match.
     */
    public static final String LISTENER_TYPE_DASHBOARDMAINCARDVIEW = "LISTENER_TYPE_DASHBOARDMAINCARDVIEW";
    public static final String LISTENER_TYPE_DASHBOARDACTIVITY = "LISTENER_TYPE_DASHBOARDACTIVITY";
    public static final String LISTENER_TYPE_NAMAZTIMEMONTHLYLISTACTIVITY = "LISTENER_TYPE_NAMAZTIMEMONTHLYLISTACTIVITY";
    public static final String LISTENER_TYPE_NAMAZCALENDARACTIVITY = "LISTENER_TYPE_NAMAZCALENDARACTIVITY";
    public static final String LISTENER_TYPE_REGIONALSETTINGSACTIVITY = "LISTENER_TYPE_REGIONALSETTINGSACTIVITY";
    public static final String LISTENER_TYPE_NAFILENAMAZEDITACTIVITY = "LISTENER_TYPE_NAFILENAMAZEDITACTIVITY";
    public static final String LISTENER_TYPE_OZEL_GUNLISTACTIVITY = "LISTENER_TYPE_OZEL_GUUNLISTACTIVITY";
    public static final String LISTENER_TYPE_CONNECTIONCONTROLLER = "LISTENER_TYPE_CONNECTIONCONTROLLER";
    public static final String LISTENER_TYPE_TODAYSNAMAZSUMMARYCARDVIEW = "LISTENER_TYPE_TODAYSNAMAZSUMMARYCARDVIEW";
    public static final String LISTENER_TYPE_BIRAYETCARDVIEW = "LISTENER_TYPE_BIRAYETCARDVIEW";
    public static final String LISTENER_TYPE_BIRHADISCARDVIEW = "LISTENER_TYPE_BIRHADISCARDVIEW";
    public static final String LISTENER_TYPE_BIRDUACARDVIEW = "LISTENER_TYPE_BIRDUACARDVIEW";
    public static final String LISTENER_TYPE_BIRFIRE_BASECARDVIEW = "LISTENER_TYPE_BIRFIRE_BASECARDVIEW";
    public static final String LISTENER_TYPE_BATCH_INTENT = "LISTENER_TYPE_BATCH_INTENT";
    public static final String LISTENER_TYPE_WEEKLYNAMAZDAYSCARDVIEW = "LISTENER_TYPE_WEEKLYNAMAZDAYSCARDVIEW";
    public static final String LISTENER_TYPE_WEEKSNAMAZDAYLISTACTIVITY = "LISTENER_TYPE_WEEKSNAMAZDAYLISTACTIVITY";


    /**
     * Default location as string ids with display names: country 2, state 539, city 9541. State
     * and city share the same display text but have different ids, so only the id tells them
     * apart. Because the ids are strings, they can be appended directly: DIYANET_STATE_URL plus
     * DEFAULT_COUNTRY_ID ends in countryCode=2.
     */
    public static final String DEFAULT_COUNTRY_ID = "2";
    /**
     * These names contain non-ASCII letters, so the source must be compiled with the encoding the
     * file is saved in, or the strings will hold the wrong characters.
     */
    public static final String DEFAULT_COUNTRY_NAME = "Türkiye";
    public static final String DEFAULT_STATE_ID = "539";
    public static final String DEFAULT_STATE_NAME = "İstanbul";
    public static final String DEFAULT_CITY_ID = "9541";
    public static final String DEFAULT_CITY_NAME = "İstanbul";

    /**
     * Bare two-letter language codes with no country part.
     */
    public static final String LANGUAGE_TR_KEY = "tr";
    public static final String LANGUAGE_EN_KEY = "en";
    public static final String LANGUAGE_AR_KEY = "ar";
    public static final String LANGUAGE_IN_KEY = "in";


    /**
     * Three id/name key pairs whose names match the DEFAULT_COUNTRY_*, DEFAULT_STATE_* and
     * DEFAULT_CITY_* values above; the id keys lack the _KEY suffix and the name keys have it, but
     * every one is a full preference key under SHARED_PREF_KEY.
     */
    public static final String SHARED_DEFAULT_COUNTRY_ID = SHARED_PREF_KEY + ".defaultCountryId";
    public static final String SHARED_DEFAULT_COUNTRY_NAME_KEY = SHARED_PREF_KEY + ".defaultCountryName";
    public static final String SHARED_DEFAULT_STATE_ID = SHARED_PREF_KEY + ".defaultStateId";
    public static final String SHARED_DEFAULT_STATE_NAME_KEY = SHARED_PREF_KEY + ".defaultStateName";
    public static final String SHARED_DEFAULT_CITY_ID = SHARED_PREF_KEY + ".defaultCityId";
    public static final String SHARED_DEFAULT_CITY_NAME_KEY = SHARED_PREF_KEY + ".defaultCityName";
    public static final String SHARED_LANGUAGE_IS_CHANGED_KEY = SHARED_PREF_KEY + ".defaultLanguageIsChanged";

    public static final String SHARED_INITIAL_NAMAZS_CREATED = SHARED_PREF_KEY + ".initialNamazsCreated";
    public static final String SHARED_APP_FIRST_RUN = SHARED_PREF_KEY + ".appFirstRun";
    /**
     * These keys are named after the plain constants further down, with a SHARED_ prefix:
     * SHARED_NAMAZ_TIME_URL beside NAMAZ_TIME_URL, SHARED_NAMAZ_TIME_PARSE_DATE_FORMAT beside
     * NAMAZ_TIME_PARSE_DATE_FORMAT, and so on through the period value. Each key therefore has a
     * literal of the same kind in this class.
     */
    public static final String SHARED_NAMAZ_TIME_PARSE_DATE_FORMAT = SHARED_PREF_KEY + ".namazTimeParseDateFormat";
    public static final String SHARED_NAMAZ_TIME_URL = SHARED_PREF_KEY + ".namazTimeUrl";
    public static final String SHARED_NAMAZ_TIME_URL_TABLE_SELECT_KEY = SHARED_PREF_KEY + ".timeUrltable_selectKey";
    public static final String SHARED_NAMAZ_TIME_URL_TABLE_TD_KEY = SHARED_PREF_KEY + ".timeUrltableTdKey";
    public static final String SHARED_NAMAZ_TIME_URL_COUNTRY_CODE_KEY = SHARED_PREF_KEY + ".timeUrlcountryCodeKey";
    public static final String SHARED_NAMAZ_TIME_URL_STATE_CODE_KEY = SHARED_PREF_KEY + ".timeUrlstateCodeKey";
    public static final String SHARED_NAMAZ_TIME_URL_CITY_CODE_KEY = SHARED_PREF_KEY + ".timeUrlcityCodeKey";
    public static final String SHARED_NAMAZ_TIME_URL_PERIOD_KEY = SHARED_PREF_KEY + ".timeUrlperiodKey";
    public static final String SHARED_NAMAZ_TIME_URL_PERIOD_VALUE = SHARED_PREF_KEY + ".timeUrlperiod_value";

    /**
     * Per-entry settings come in groups of six, one key per name in the order IMSAK, GUNES, OGLE,
     * IKINDI, AKSAM, YATSI, the same order as the notification ids. The minute and alarm-sound
     * groups below share their wording with DEFAULT_BEFORE_EXPIRY_MINUTE and
     * DEFAULT_BEFORE_EXPIRY_SOUND, both 10.
     */
    public static final String SHARED_IMSAK_ON_BEFORE_EXPIRY = SHARED_PREF_KEY + ".imsakOnBeforeExpiry";
    public static final String SHARED_GUNES_ON_BEFORE_EXPIRY = SHARED_PREF_KEY + ".gunesOnBeforeExpiry";
    public static final String SHARED_OGLE_ON_BEFORE_EXPIRY = SHARED_PREF_KEY + ".ogleOnBeforeExpiry";
    public static final String SHARED_IKINDI_ON_BEFORE_EXPIRY = SHARED_PREF_KEY + ".ikindiOnBeforeExpiry";
    public static final String SHARED_AKSAM_ON_BEFORE_EXPIRY = SHARED_PREF_KEY + ".aksamOnBeforeExpiry";
    public static final String SHARED_YATSI_ON_BEFORE_EXPIRY = SHARED_PREF_KEY + ".yatsiOnBeforeExpiry";

    public static final String SHARED_IMSAK_ON_BEFORE_EXPIRY_MINUTE = SHARED_PREF_KEY + ".imsakOnBeforeExpiryMinute";
    public static final String SHARED_GUNES_ON_BEFORE_EXPIRY_MINUTE = SHARED_PREF_KEY + ".gunesOnBeforeExpiryMinute";
    public static final String SHARED_OGLE_ON_BEFORE_EXPIRY_MINUTE = SHARED_PREF_KEY + ".ogleOnBeforeExpiryMinute";
    public static final String SHARED_IKINDI_ON_BEFORE_EXPIRY_MINUTE = SHARED_PREF_KEY + ".ikindiOnBeforeExpiryMinute";
    public static final String SHARED_AKSAM_ON_BEFORE_EXPIRY_MINUTE = SHARED_PREF_KEY + ".aksamOnBeforeExpiryMinute";
    public static final String SHARED_YATSI_ON_BEFORE_EXPIRY_MINUTE = SHARED_PREF_KEY + ".yatsiOnBeforeExpiryMinute";

    public static final String SHARED_IMSAK_ON_BEFORE_EXPIRY_ALARM_SOUND = SHARED_PREF_KEY + ".imsakOnBeforeExpiryAlarmSound";
    public static final String SHARED_GUNES_ON_BEFORE_EXPIRY_ALARM_SOUND = SHARED_PREF_KEY + ".gunesOnBeforeExpiryAlarmSound";
    public static final String SHARED_OGLE_ON_BEFORE_EXPIRY_ALARM_SOUND = SHARED_PREF_KEY + ".ogleOnBeforeExpiryAlarmSound";
    public static final String SHARED_IKINDI_ON_BEFORE_EXPIRY_ALARM_SOUND = SHARED_PREF_KEY + ".ikindiOnBeforeExpiryAlarmSound";
    public static final String SHARED_AKSAM_ON_BEFORE_EXPIRY_ALARM_SOUND = SHARED_PREF_KEY + ".aksamOnBeforeExpiryAlarmSound";
    public static final String SHARED_YATSI_ON_BEFORE_EXPIRY_ALARM_SOUND = SHARED_PREF_KEY + ".yatsiOnBeforeExpiryAlarmSound";

    /**
     * The on-time group has six keys again, in the same order.
     */
    public static final String SHARED_IMSAK_ON_TIME = SHARED_PREF_KEY + ".imsakOnTime";
    public static final String SHARED_GUNES_ON_TIME = SHARED_PREF_KEY + ".gunesOnTime";
    public static final String SHARED_OGLE_ON_TIME = SHARED_PREF_KEY + ".ogleOnTime";
    public static final String SHARED_IKINDI_ON_TIME = SHARED_PREF_KEY + ".ikindiOnTime";
    public static final String SHARED_AKSAM_ON_TIME = SHARED_PREF_KEY + ".aksamOnTime";
    public static final String SHARED_YATSI_ON_TIME = SHARED_PREF_KEY + ".yatsiOnTime";

    /**
     * This group has five keys, with no GUNES entry, unlike the six-key groups above.
     */
    public static final String SHARED_IMSAK_EZAN_OKU = SHARED_PREF_KEY + ".imsakEzanOku";
    public static final String SHARED_OGLE_EZAN_OKU = SHARED_PREF_KEY + ".ogleEzanOku";
    public static final String SHARED_IKINDI_EZAN_OKU = SHARED_PREF_KEY + ".ikindiEzanOku";
    public static final String SHARED_AKSAM_EZAN_OKU = SHARED_PREF_KEY + ".aksamEzanOku";
    public static final String SHARED_YATSI_EZAN_OKU = SHARED_PREF_KEY + ".yatsiEzanOku";

    public static final String SHARED_CURRENT_APP_VERSION_KEY = SHARED_PREF_KEY + ".currentAppVersion";
    public static final String SHARED_LAST_DISSMISED_APP_VERSION_KEY = SHARED_PREF_KEY + ".lastDissmisedAppVersion";
    public static final String SHARED_APP_URL_KEY = SHARED_PREF_KEY + ".appURLKey";
    /**
     * When set (e.g. "http://127.0.0.1:8080"), it replaces the scheme, host and port of every
     * server address the app calls.
     */
    public static final String SHARED_SERVER_ADDRESS = SHARED_PREF_KEY + ".serverAddress";

    /**
     * The four key names match the literal constants DIYANET_COUNTRY_URL through DIYANET_TIMES_URL
     * further down, with SHARED_ added.
     */
    public static final String SHARED_DIYANET_COUNTRY_URL = SHARED_PREF_KEY + ".diyanetCountryUrl";
    public static final String SHARED_DIYANET_STATE_URL = SHARED_PREF_KEY + ".diyanetStateUrl";
    public static final String SHARED_DIYANET_CITY_URL = SHARED_PREF_KEY + ".diyanetCityUrl";
    public static final String SHARED_DIYANET_TIMES_URL = SHARED_PREF_KEY + ".diyanetTimesUrl";

    /**
     * Each key here is named after a plain constant below, COUNTRIES_DATA_URL and the scraping
     * keys, with a SHARED_ prefix; the stored value and the literal share that name.
     */
    public static final String SHARED_COUNTRIES_DATA_URL = SHARED_PREF_KEY + ".countriesDataUrl";
    public static final String SHARED_COUNTRIES_DATA_URL_SCRAPE_COUNTRY_CODE_KEY = SHARED_PREF_KEY + ".countriesDataUrlScrapeCountryCodeKey";
    public static final String SHARED_COUNTRIES_DATA_URL_SCRAPE_VALUE_KEY = SHARED_PREF_KEY + ".countriesDataUrlScrapeValueKey";
    public static final String SHARED_STATES_DATA_URL = SHARED_PREF_KEY + ".statesDataUrl";
    public static final String SHARED_STATES_DATA_URL_COUNTRY_CODE_KEY = SHARED_PREF_KEY + ".statesDataUrlCountryCodeKey";
    public static final String SHARED_CITIES_DATA_URL = SHARED_PREF_KEY + ".citiesDataUrl";
    public static final String SHARED_CITIES_DATA_URL_STATE_CODE = SHARED_PREF_KEY + ".citiesDataUrlStateCode";

    public static final String SHARED_CURRENT_DIYANET_COUNTRY_RESPONSE = SHARED_PREF_KEY + ".diyanetCountryResponse";
    public static final String SHARED_CURRENT_DIYANET_STATE_RESPONSE = SHARED_PREF_KEY + ".diyanetStateResponse";
    public static final String SHARED_CURRENT_DIYANET_CITY_RESPONSE = SHARED_PREF_KEY + ".diyanetCityResponse";
    public static final String SHARED_CURRENT_OZEL_GUN_RESPONSE = SHARED_PREF_KEY + ".ozelGunResponse";

    /**
     * Two flags under separate keys, one for server configuration and one for the OZEL_GUN data,
     * so setting or clearing one leaves the other as it was.
     */
    public static final String SHARED_SERVER_CONFIGURATION_INITIALIZED = SHARED_PREF_KEY + ".serverConfigurationInitialized";
    public static final String SHARED_OZEL_GUN_INITIALIZED = SHARED_PREF_KEY + ".ozelGunInitialized";

    public static final String SHARED_COUNTRIES_REQUEST_LOCALE = SHARED_PREF_KEY + ".countriesRequestLocale";
    public static final String SHARED_BEFORE_NAMAZ_NOTIFICATION_NAMAZ_TYPE_KEY = SHARED_PREF_KEY + ".beforeNamazNotificationNamazTypeKey";
    public static final String SHARED_ON_TIME_NAMAZ_NOTIFICATION_NAMAZ_TYPE_KEY = SHARED_PREF_KEY + ".ontimeNamazNotificationNamazTypeKey";

    /**
     * Counter key whose name matches DEFAULT_DASH_BOARD_SWIPE_MAX_WARNING_COUNT, which is 2.
     */
    public static final String SHARED_DASH_BOARD_SWIPE_WARNING_COUNT = SHARED_PREF_KEY + ".dashboardSwipeWarningCount";
    /**
     * Banner switches; each has a DEFAULT_DASH_BOARD_*_BANNER_ON constant below, and all of those
     * are true.
     */
    public static final String SHARED_DASHBOARD_FIRST_BANNER_ON = SHARED_PREF_KEY + ".dashboardFirstBannerOn";
    public static final String SHARED_DASHBOARD_SECOND_BANNER_ON = SHARED_PREF_KEY + ".dashboardSecondBannerOn";
    public static final String SHARED_DASHBOARD_TOP_BANNER_ON = SHARED_PREF_KEY + ".dashboardTopBannerOn";
    /**
     * Key names for the ad configuration. DEFAULT_AD_CONF_TYPE is text taken from
     * AdConfigurationType.LOW.toString(); if that returns the enum name,
     * AdConfigurationType.valueOf turns it back, and valueOf throws IllegalArgumentException on
     * any other text.
     */
    public static final String SHARED_DEFAULT_AD_CONF_NAME_KEY = SHARED_PREF_KEY + ".defaultAdConfName";
    public static final String SHARED_AD_CONF_TYPE = SHARED_PREF_KEY + ".adConfType";
    public static final String SHARED_USER_CHANGED_AD_CONF = SHARED_PREF_KEY + ".userChangedAdConf";

    public static final String SHARED_DEFAULT_LANG_CONF_NAME_KEY = SHARED_PREF_KEY + ".defaultLangConfName";
    public static final String SHARED_USER_CHANGED_LANG_CONF = SHARED_PREF_KEY + ".userChangedLangConf";

    /**
     * Interstitial pacing keys; the matching defaults below are 96 hours and 100 activity starts.
     */
    public static final String SHARED_INTERSTITIAL_FREQUENCY_HOUR = SHARED_PREF_KEY + ".interstitialFrequencyHour";
    public static final String SHARED_INTERSTITIAL_FREQUENCY_START_ACTIVITY = SHARED_PREF_KEY + ".interstitialFrequencyStartActivity";
    public static final String SHARED_INTERSTITIAL_ACTIVITY_START_FROM_LAST_DISPLAY = SHARED_PREF_KEY + ".interstitialActivityStartFromLastDisplay";
    public static final String SHARED_LAST_INTERSTITIAL_DISPLAY_TIME = SHARED_PREF_KEY + ".lastInterstitialDisplayTime";
    public static final String SHARED_NEXT_INTERSTITIAL_DISPLAY_TIME = SHARED_PREF_KEY + ".nextInterstitialDisplayTime";
    /**
     * One master switch and one switch per screen; these values spell interstial throughout, so
     * lookups must use the constants exactly as written.
     */
    public static final String SHARED_INTERSTITIAL_ON = SHARED_PREF_KEY + ".InterstitialOn";
    public static final String SHARED_INTERSTIAL_DASHBOARD_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialDashboardActivityOn";
    public static final String SHARED_INTERSTIAL_OZEL_GUN_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialOzelGunActivityOn";
    public static final String SHARED_INTERSTIAL_MONTLY_TIMES_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialMontlyTimesActivityOn";
    public static final String SHARED_INTERSTIAL_KIBLE__ACTIVITY_ON = SHARED_PREF_KEY + ".interstialKibleActivityOn";
    public static final String SHARED_INTERSTIAL_NAMAZ_CALENDAR_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialNamazCalendarActivityOn";
    public static final String SHARED_INTERSTIAL_LOCATION_SETTINGS_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialLocationSettingsActivityOn";
    public static final String SHARED_INTERSTIAL_NOTIFICATION_USER_GUIDE_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialUserGuideActivityOn";
    public static final String SHARED_INTERSTIAL_REPORTS_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialReportsActivityOn";
    public static final String SHARED_INTERSTIAL_NOTIFICATION_SETTINGS_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialNotificationSettingsActivityOn";
    public static final String SHARED_INTERSTIAL_SETTINGS_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialSettingsActivityOn";
    public static final String SHARED_INTERSTIAL_WEEKS_NAMAZ_DAYS_ACTIVITY_ON = SHARED_PREF_KEY + ".interstialWeeksNamazDaysActivityOn";

    /**
     * Ratio keys whose defaults below are 1, 2 and 3 for LOW, MEDIUM and HIGH.
     */
    public static final String SHARED_LOW_INTERSTITIAL_RATIO = SHARED_PREF_KEY + ".lowInterstitialRatio";
    public static final String SHARED_MEDIUM_INTERSTITIAL_RATIO = SHARED_PREF_KEY + ".mediumInterstitialRatio";
    public static final String SHARED_HIGH_INTERSTITIAL_RATIO = SHARED_PREF_KEY + ".highInterstitialRatio";

    /**
     * Rater keys use snake_case suffixes, unlike most keys here, for example
     * com.briririx.namaz4.app_rater_launch_count.
     */
    public static final String SHARED_APP_RATER_LAUNCH_COUNT = SHARED_PREF_KEY + ".app_rater_launch_count";
    public static final String SHARED_APP_RATER_DONT_SHOW_AGAIN = SHARED_PREF_KEY + ".app_rater_dont_show_again";
    public static final String SHARED_APP_RATER_FIRST_LAUNCH = SHARED_PREF_KEY + ".app_rater_first_launch";

    public static final String SHARED_APP_INSTALL_TIME = SHARED_PREF_KEY + ".appInstallTime";
    public static final String SHARED_LAST_REPORT_INFO_NOTIFICATION = SHARED_PREF_KEY + ".lastReportInfoNotification";
    public static final String SHARED_LAST_WEEK_REPORT_INFO_NOTIFICATION = SHARED_PREF_KEY + ".lastWeekReportInfoNotification";
    public static final String SHARED_REPORT_INFO_NOTIFICATIONS_ON = SHARED_PREF_KEY + ".reportInfoNotificationsOn";

    /**
     * Each of the three cards, ayet, hadis and dua, has the same six keys: show flag, last update
     * time, next retry time, current id, text and footer.
     */
    public static final String SHARED_SHOW_BIR_AYET_CARD = SHARED_PREF_KEY + ".showBirAyetCard";
    public static final String SHARED_SHOW_BIR_HADIS_CARD = SHARED_PREF_KEY + ".showBirHadisCard";
    public static final String SHARED_SHOW_BIR_DUA_CARD = SHARED_PREF_KEY + ".showBirDuaCard";

    public static final String SHARED_BIR_AYET_CARD_LAST_UPDATE_TIME = SHARED_PREF_KEY + ".birAyetCardLastUpdateTime";
    public static final String SHARED_BIR_AYET_CARD_NEXT_RETRY_TIME = SHARED_PREF_KEY + ".birAyetCardNextRetryTime";
    public static final String SHARED_BIR_HADIS_CARD_LAST_UPDATE_TIME = SHARED_PREF_KEY + ".birHadisCardLastUpdateTime";
    public static final String SHARED_BIR_HADIS_CARD_NEXT_RETRY_TIME = SHARED_PREF_KEY + ".birHadisCardNextRetryTime";
    public static final String SHARED_BIR_DUA_CARD_LAST_UPDATE_TIME = SHARED_PREF_KEY + ".birDuaCardLastUpdateTime";
    public static final String SHARED_BIR_DUA_CARD_NEXT_RETRY_TIME = SHARED_PREF_KEY + ".birDuaCardNextRetryTime";

    public static final String SHARED_CURRENT_BIR_AYET_ID = SHARED_PREF_KEY + ".currentBirAyetId";
    public static final String SHARED_CURRENT_BIR_AYET_TEXT = SHARED_PREF_KEY + ".currentBirAyetText";
    public static final String SHARED_CURRENT_BIR_AYET_FOOTER = SHARED_PREF_KEY + ".currentBirAyetFooter";
    public static final String SHARED_CURRENT_BIR_HADIS_ID = SHARED_PREF_KEY + ".currentBirHadisId";
    public static final String SHARED_CURRENT_BIR_HADIS_TEXT = SHARED_PREF_KEY + ".currentBirHadisText";
    public static final String SHARED_CURRENT_BIR_HADIS_FOOTER = SHARED_PREF_KEY + ".currentBirHadisFooter";
    public static final String SHARED_CURRENT_BIR_DUA_ID = SHARED_PREF_KEY + ".currentBirDuaId";
    public static final String SHARED_CURRENT_BIR_DUA_TEXT = SHARED_PREF_KEY + ".currentBirDuaText";
    public static final String SHARED_CURRENT_BIR_DUA_FOOTER = SHARED_PREF_KEY + ".currentBirDuaFooter";

    public static final String SHARED_CURRENT_FIRE_BASE_NOTIFICATION_NEWS_LAST_ID = SHARED_PREF_KEY + ".fireBaseLastNotificationId";

    /**
     * Switch key whose default, DEFAULT_FIRE_BASE_ON below, is true.
     */
    public static final String SHARED_FIREBASE_ON = SHARED_PREF_KEY + ".firebaseOn";
    public static final String SHARED_FIRE_BASE_NEWS_SHOW_ICON_ON_DASHBOARD = SHARED_PREF_KEY + ".fireBaseNews_show_icon_on_dashboard";

    /**
     * The last news item is kept under four keys: time, expiry time, body and footer. The expiry
     * and footer share their wording with the payload key names hour and footer near the end of
     * the file.
     */
    public static final String SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_TIME = SHARED_PREF_KEY + ".fireBaseLastNotificationTime";
    public static final String SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_EXPIRY_TIME = SHARED_PREF_KEY + ".fireBaseLastNotificationExpTime";
    public static final String SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_BODY = SHARED_PREF_KEY + ".fireBaseLastNotificationBody";
    public static final String SHARED_FIRE_BASE_LAST_NOTIFICATION_NEWS_FOOTER = SHARED_PREF_KEY + ".fireBaseLastNotificationFooter";

    /**
     * Keys for the last subscribed news and apps topics; the topic names this class defines are
     * FIRE_BASE_NOTIFICATION_TOPIC_NEWS and FIRE_BASE_NOTIFICATION_TOPIC_APP below.
     */
    public static final String SHARED_FIRE_BASE_LAST_SUBSCRIBED_NEWS_TOPIC = SHARED_PREF_KEY + ".fire_base_last_subscribed_news_topic";
    public static final String SHARED_FIRE_BASE_LAST_SUBSCRIBED_APPS_TOPIC = SHARED_PREF_KEY + ".fire_base_last_subscribed_apps_topic";

    /**
     * Preference keys named after ADDRESS_JSON_NAME_KEY and ADDRESS_JSON_VALUE_KEY, whose literals
     * are name and value.
     */
    public static final String SHARED_ADDRESS_JSON_NAME_KEY = SHARED_PREF_KEY + ".addressJsonNameKey";
    public static final String SHARED_ADDRESS_JSON_VALUE_KEY = SHARED_PREF_KEY + ".addressJsonValueKey";

    //json parser keys
    public static final String COUNTRY_ID_JSON_KEY = "id";
    /**
     * Country entries use lowercase id and text, while the address keys below use Value and Text
     * with capitals. JSON member names are case-sensitive, so the two sets cannot stand in for
     * each other.
     */
    public static final String COUNTRY_VALUE_JSON_KEY = "text";
    public static final String ADDRESS_ID_JSON_KEY = "Value";
    public static final String ADDRESS_VALUE_JSON_KEY = "Text";

    //address name/value keys
    public static final String ADDRESS_JSON_NAME_KEY = "name";
    public static final String ADDRESS_JSON_VALUE_KEY = "value";

    //html scraping keys
    public static final String COUNTRIES_DATA_URL_SCRAPE_COUNTRY_CODE_KEY = "Country";
    /**
     * Parameter and attribute names for the scraped pages. STATES_DATA_URL and CITIES_DATA_URL
     * carry no query, so their parameter names countryCode and itemId are given here;
     * DIYANET_STATE_URL and DIYANET_CITY_URL already end in those same names followed by =.
     */
    public static final String COUNTRIES_DATA_URL_SCRAPE_VALUE_KEY = "value";
    public static final String STATES_DATA_URL_COUNTRY_CODE_KEY = "countryCode";
    public static final String CITIES_DATA_URL_STATE_CODE = "itemId";
    /**
     * CSS selector that picks every tr row inside a table element with the class form; each row's
     * cells are then selected with the td tag in the next constant.
     */
    public static final String NAMAZ_TIME_URL_TABLE_SELECT_KEY = "table.form tr";
    public static final String NAMAZ_TIME_URL_TABLE_TD_KEY = "td";
    /**
     * Query parameter names for the times page plus the fixed period value; both
     * NAMAZ_TAKIP_TIMES_URL constants end in ?, so a query built from these names is appended
     * straight after them.
     */
    public static final String NAMAZ_TIME_URL_COUNTRY_CODE_KEY = "country";
    public static final String NAMAZ_TIME_URL_STATE_CODE_KEY = "state";
    public static final String NAMAZ_TIME_URL_CITY_CODE_KEY = "city";
    public static final String NAMAZ_TIME_URL_PERIOD_KEY = "period";
    public static final String NAMAZ_TIME_URL_PERIOD_VALUE = "Aylik";

    /**
     * COUNTRIES_DATA_URL and NAMAZ_TIME_URL hold the same text as DIYANET_COUNTRY_URL and
     * DIYANET_TIMES_URL below; STATES_DATA_URL and CITIES_DATA_URL differ from their DIYANET_*
     * counterparts only by lacking the trailing query parameter.
     */
    public static final String COUNTRIES_DATA_URL = "http://www.diyanet.gov.tr/tr/PrayerTime/WorldPrayerTimes";
    public static final String STATES_DATA_URL = "http://www.diyanet.gov.tr/PrayerTime/FillState";
    public static final String CITIES_DATA_URL = "http://www.diyanet.gov.tr/PrayerTime/FillCity";
    public static final String NAMAZ_TIME_URL = "http://www.diyanet.gov.tr/tr/PrayerTime/PrayerTimesList";

    /**
     * Hosts and ports are kept as separate strings with no scheme, so joining host, colon and port
     * gives an address part without any number conversion.
     */
    public final static String NAMAZ_TAKIP_SERVER_TEST = "api.service.example";
    public final static String NAMAZ_TAKIP_SERVER_PROD = "api.service.example";

    public final static String NAMAZ_TAKIP_SERVER_TEST_PORT = "8080";
    public final static String NAMAZ_TAKIP_SERVER_PROD_PORT = "8080";

    public static final String NAMAZ_TAKIP_SERVER_BILGI_PROD = "service.example";

    /**
     * Endpoints come in PROD/TEST pairs. The PROD form has no port and its path starts at api; the
     * TEST form adds port 8080 and a namaz-portal segment before api. Values ending in itemId= or
     * countryCode= expect the id appended as is, so appending DEFAULT_STATE_ID gives itemId=539.
     */
    public static final String NAMAZ_TAKIP_ADDRESS_CITY_URL_PROD = "http://api.service.example/api/PrayerTime/FillCity?itemId=";
    public static final String NAMAZ_TAKIP_ADDRESS_CITY_URL_TEST = "http://api.service.example:8080/namaz-portal/api/PrayerTime/FillCity?itemId=";
    public static final String NAMAZ_TAKIP_ADDRESS_STATE_URL_PROD = "http://api.service.example/api/PrayerTime/FillState?countryCode=";
    public static final String NAMAZ_TAKIP_ADDRESS_STATE_URL_TEST = "http://api.service.example:8080/namaz-portal/api/PrayerTime/FillState?countryCode=";
    public static final String NAMAZ_TAKIP_ADDRESS_COUNTRY_URL_PROD = "http://api.service.example/api/PrayerTime/countries";
    public static final String NAMAZ_TAKIP_ADDRESS_COUNTRY_URL_TEST = "http://api.service.example:8080/namaz-portal/api/PrayerTime/countries";
    public static final String NAMAZ_TAKIP_OZEL_GUN_URL_PROD = "http://api.service.example/api/bilgi/ozelgunlist";
    public static final String NAMAZ_TAKIP_OZEL_GUN_URL_TEST = "http://api.service.example:8080/namaz-portal/api/bilgi/ozelgunlist";
    public static final String NAMAZ_TAKIP_BIR_AYET_URL_PROD = "http://api.service.example/api/bilgi/birayet";
    public static final String NAMAZ_TAKIP_BIR_AYET_URL_TEST = "http://api.service.example:8080/namaz-portal/api/bilgi/birayet";
    public static final String NAMAZ_TAKIP_BIR_HADIS_URL_PROD = "http://api.service.example/api/bilgi/birhadis";
    public static final String NAMAZ_TAKIP_BIR_HADIS_URL_TEST = "http://api.service.example:8080/namaz-portal/api/bilgi/birhadis";
    public static final String NAMAZ_TAKIP_TIMES_URL_PROD = "http://api.service.example/api/PrayerTime/PrayerTimesList?";
    public static final String NAMAZ_TAKIP_TIMES_URL_TEST = "http://api.service.example:8080/namaz-portal/api/PrayerTime/PrayerTimesList?";
    public static final String NAMAZ_TAKIP_BIR_BILGI_PAYLAS_LINK_URL_PROD = "http://service.example";
    public static final String NAMAZ_TAKIP_BIR_BILGI_PAYLAS_LINK_URL_TEST = "http://api.service.example";
    public static final String NAMAZ_TAKIP_LOCATE_URL_PROD = "http://api.service.example:8080/namaz-portal/api/PrayerTime/locationMapping";
    public static final String NAMAZ_TAKIP_LOCATE_URL_TEST = "http://api.service.example:8080/namaz-portal/api/PrayerTime/locationMapping";
    public static final String NAMAZ_TAKIP_BIR_DUA_URL_PROD = "http://api.service.example/api/bilgi/birdua";
    public static final String NAMAZ_TAKIP_BIR_DUA_URL_TEST = "http://api.service.example:8080/namaz-portal/api/bilgi/birdua";

    /**
     * Both values carry app=prt in their query, the same text as APP_CODE, but typed as a literal.
     */
    public static final String NAMAZ_TAKIP_SERVER_CONF_URL_PROD = "http://api.service.example/api/server/conf?app=prt";
    public static final String NAMAZ_TAKIP_SERVER_CONF_URL_TEST = "http://api.service.example:8080/namaz-portal/api/server/conf?app=prt";

    /**
     * DIYANET_STATE_URL and DIYANET_CITY_URL end in an open query parameter for an appended id;
     * DIYANET_COUNTRY_URL and DIYANET_TIMES_URL have no query.
     */
    public static final String DIYANET_COUNTRY_URL = "http://www.diyanet.gov.tr/tr/PrayerTime/WorldPrayerTimes";
    public static final String DIYANET_STATE_URL = "http://www.diyanet.gov.tr/PrayerTime/FillState?countryCode=";
    public static final String DIYANET_CITY_URL = "http://www.diyanet.gov.tr/PrayerTime/FillCity?itemId=";
    public static final String DIYANET_TIMES_URL = "http://www.diyanet.gov.tr/tr/PrayerTime/PrayerTimesList";
    /**
     * Java date patterns: dd and MM give two-digit day and month, yyyy the year, HH an hour from 0
     * to 23 and mm minutes, so TIME_FORMAT renders five past two in the afternoon as 14:05.
     * Parsing with NAMAZ_TIME_PARSE_DATE_FORMAT needs dot-separated text in day, month, year
     * order.
     */
    public static final String NAMAZ_TIME_PARSE_DATE_FORMAT = "dd.MM.yyyy";
    /**
     * EEEE gives the full weekday name and E the short form, both in the formatter's locale.
     */
    public static final String DAY_NAME_FORMAT = "EEEE";
    public static final String DAY_NAME_FORMAT_SHORT = "E";
    public static final String DAY_FORMAT = "dd MMM yyyy";
    /**
     * The pattern starts with a space, so the formatted text begins with one.
     */
    public static final String MONTH_DAY_FORMAT = " dd MMM";
    public static final String TIME_FORMAT = "HH:mm";
    /**
     * COUNTER_LIST_DATE_FORMAT puts the time first, then day, short month name and year, with a
     * spaced hyphen between; DATE_FORMAT and OZEL_GUN_DATE_FORMAT are year-first, and the second
     * has no time part.
     */
    public static final String COUNTER_LIST_DATE_FORMAT = "HH:mm - dd MMM yyyy";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String OZEL_GUN_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Alarm request codes are distinct multiples of 10 from 10 to 80; a new kind of alarm should
     * take a value not already in this list.
     */
    public static final Integer ALARM_REQUEST_CODE_BEFORE = 10;
    public static final Integer ALARM_REQUEST_CODE_ON_TIME = 20;
    public static final Integer ALARM_REQUEST_CODE_NIGHTLY = 30;
    public static final Integer ALARM_REQUEST_CODE_FETCH_SERVER_CONF = 40;
    public static final Integer ALARM_REQUEST_CODE_FETCH_TIMES = 50;
    public static final Integer ALARM_REQUEST_CODE_NAMAZ_EXPIRY = 60;
    public static final Integer ALARM_REQUEST_CODE_REPORT = 70;
    public static final Integer ALARM_REQUEST_CODE_FETCH_OZEL_GUN = 80;
    /**
     * Boxed Integer defaults. DEFAULT_BEFORE_EXPIRY_MINUTE and DEFAULT_BEFORE_EXPIRY_SOUND are
     * both 10 but are separate constants, so changing one leaves the other as it is.
     */
    public static final Integer DEFAULT_NEXT_RETRY_MINITUE = 1;
    public static final Integer DEFAULT_UPDATE_DAY = 1;
    public static final Integer DEFAULT_BEFORE_EXPIRY_MINUTE = 10;
    public static final Integer DEFAULT_BEFORE_EXPIRY_SOUND = 10;
    public static final Integer DEFAULT_DASH_BOARD_SWIPE_MAX_WARNING_COUNT = 2;

    public static final Integer DEFAULT_INTERSTITIAL_FREQUENCY_START_ACTIVITY = 100;
    /**
     * 96 hours is 4 days.
     */
    public static final Integer DEFAULT_INTERSTITIAL_FREQUENCY_HOUR = 96;
    /**
     * The ratios 1, 2 and 3 rise with the level name, so HIGH is three times LOW.
     */
    public static final Integer DEFAULT_LOW_INTERSTITIAL_RATIO = 1;
    public static final Integer DEFAULT_MEDIUM_INTERSTITIAL_RATIO = 2;
    public static final Integer DEFAULT_HIGH_INTERSTITIAL_RATIO = 3;
    /**
     * Computed from AdConfigurationType.LOW.toString() when Constants is first initialised, not at
     * compile time; reading the enum constant also initialises AdConfigurationType.
     */
    public static final String DEFAULT_AD_CONF_TYPE = AdConfigurationType.LOW.toString();
    /**
     * All five Boolean defaults here are true.
     */
    public static final Boolean DEFAULT_FIRE_BASE_ON = true;
    public static final Boolean DEFAULT_INTERSTITIAL_ON = true;
    public static final Boolean DEFAULT_DASH_BOARD_FIRST_BANNER_ON = true;
    public static final Boolean DEFAULT_DASH_BOARD_SECOND_BANNER_ON = true;
    public static final Boolean DEFAULT_DASH_BOARD_TOP_BANNER_ON = true;

    /**
     * Both topic names end in _prt, which matches APP_CODE in text only.
     */
    public static final String FIRE_BASE_NOTIFICATION_TOPIC_NEWS = "News_prt";
    public static final String FIRE_BASE_NOTIFICATION_TOPIC_APP = "App_prt";

    /**
     * Payload key names; the expiry key is the word hour, matching the hour-based name of its
     * constant.
     */
    public static final String FIRE_BASE_NOTIFICATION_ID_KEY = "id";
    public static final String FIRE_BASE_NOTIFICATION_EXPIRY_HOUR_KEY = "hour";
    public static final String FIRE_BASE_NOTIFICATION_FOOTER_KEY = "footer";

    /**
     * Extra name with no package prefix, unlike LOCATION_DATA_EXTRA and the RESULT_* names.
     */
    public static final String DASH_BOARD_INTENT_EXTRA_FIRE_BASE_NOTIFICATION = "FromFirebaseNotification";

}

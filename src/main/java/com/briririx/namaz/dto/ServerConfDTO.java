/*
 * Holds one set of configuration as a Serializable bean: source URLs and lookup keys for country,
 * state, city and namaz-time data, a date-parse format, a default location, and ad, banner and
 * Firebase switches. Most fields start from defaults in Constants, so a bare new instance is
 * usable before any other values are set. Each setter simply replaces one value. The class itself
 * reads none of its fields; callers decide what each means. The default interstitial activity list
 * is taken from ActivityIntertitalType when the object is built.
 */
package com.briririx.namaz.dto;

import com.briririx.namaz.enumeration.ActivityIntertitalType;
import com.briririx.namaz.util.Constants;

import java.io.Serializable;

/**
 * Every field is a String, a boxed Boolean or Integer, or a String array, all of which Java
 * serialization can write, so an instance serializes whole. No constructor is declared, so only
 * the implicit no-argument one exists.
 */
public class ServerConfDTO implements Serializable {

    /**
     * This default and the ones below are copied in once per instance, at construction; a later
     * setter call changes only that instance.
     */
    private String appUrl = Constants.APP_URL;

    /**
     * Like every key below, these URLs are plain strings with no validation, so whatever a setter
     * receives, null or empty included, is stored as given.
     */
    private String namazTimeUrl = Constants.NAMAZ_TIME_URL;

    private String countiresDataUrl = Constants.COUNTRIES_DATA_URL;

    private String statesDataUrl = Constants.STATES_DATA_URL;

    private String citiesDataUrl = Constants.CITIES_DATA_URL;

    /**
     * Name and value keys for address JSON; this class only holds them, and the code that reads
     * the address data applies them.
     */
    private String addressJsonNameKey = Constants.ADDRESS_JSON_NAME_KEY;

    private String addressJsonValueKey = Constants.ADDRESS_JSON_VALUE_KEY;

    private String countriesUrlScrapeCountryCodeKey = Constants.COUNTRIES_DATA_URL_SCRAPE_COUNTRY_CODE_KEY;

    private String countriesUrlScrapeValueKey = Constants.COUNTRIES_DATA_URL_SCRAPE_VALUE_KEY;

    private String statesUrlCountryCodeKey = Constants.STATES_DATA_URL_COUNTRY_CODE_KEY;

    private String citiesUrlStateCode = Constants.CITIES_DATA_URL_STATE_CODE;

    /**
     * These are the keys for the namaz-time request: country, state and city codes, a period key
     * with its default value, then the table select and td keys.
     */
    private String timeUrlCountryCodeKey = Constants.NAMAZ_TIME_URL_COUNTRY_CODE_KEY;

    private String timeUrlStateCodeKey = Constants.NAMAZ_TIME_URL_STATE_CODE_KEY;

    private String timeUrlCityCodeKey = Constants.NAMAZ_TIME_URL_CITY_CODE_KEY;

    private String timeUrlPeriodKey = Constants.NAMAZ_TIME_URL_PERIOD_KEY;

    private String timeUrlPeriodValue = Constants.NAMAZ_TIME_URL_PERIOD_VALUE;

    private String timeUrlTableSelectKey = Constants.NAMAZ_TIME_URL_TABLE_SELECT_KEY;

    private String timeUrlTableTdKey = Constants.NAMAZ_TIME_URL_TABLE_TD_KEY;

    /**
     * The parse pattern is held as text; nothing here checks that it is a valid date format.
     */
    private String timeParseDateFormat = Constants.NAMAZ_TIME_PARSE_DATE_FORMAT;

    /**
     * The default location ids and names start as empty strings rather than null, so callers can
     * test or compare them before any default is chosen. Passing null to a setter removes that
     * guarantee.
     */
    private String defaultCountryId="";
    private String defaultStateId="";
    private String defaultCityId="";
    private String defaultCountryName="";
    private String defaultStateName="";
    private String defaultCityName="";

    /**
     * The ad and Firebase settings are public fields and also have getters and setters, so code
     * may write them either way. Both paths touch the same field, and neither one validates.
     */
    public  Boolean dashBoardFirstBannerOn = Constants.DEFAULT_DASH_BOARD_FIRST_BANNER_ON;
    public  Boolean dashBoardSecondBannerOn = Constants.DEFAULT_DASH_BOARD_SECOND_BANNER_ON;
    public  Boolean dashBoardTopBannerOn = Constants.DEFAULT_DASH_BOARD_TOP_BANNER_ON;
    public  Boolean interstitialOn = Constants.DEFAULT_INTERSTITIAL_ON;
    /**
     * These are boxed Integers, so a setter may store null, and any caller that unboxes that value
     * to int throws NullPointerException.
     */
    public  Integer interstitialFrequencyStartActivity = Constants.DEFAULT_INTERSTITIAL_FREQUENCY_START_ACTIVITY;
    public  Integer interstitialFrequencyHour = Constants.DEFAULT_INTERSTITIAL_FREQUENCY_HOUR;
    /**
     * These three ratios line up by name with the LOW, MEDIUM and HIGH levels of
     * AdConfigurationType, but nothing in this class links them.
     */
    public  Integer lowInterstitialRatio = Constants.DEFAULT_LOW_INTERSTITIAL_RATIO;
    public  Integer mediumInterstitialRatio = Constants.DEFAULT_MEDIUM_INTERSTITIAL_RATIO;
    public  Integer highInterstitialRatio = Constants.DEFAULT_HIGH_INTERSTITIAL_RATIO;
    /**
     * The level is kept as a name string. AdConfigurationType.getConfigurationByName turns it back
     * and gives MEDIUM for anything other than LOW or HIGH, null included.
     */
    public String adConfigurationType = Constants.DEFAULT_AD_CONF_TYPE;
    /**
     * Built per instance by ActivityIntertitalType.getInterstitalOnActivities, which returns a
     * fresh array of the flagged names in declaration order. With the current flags that is six
     * names, namaz_calendar through reports.
     */
    public String[] interstitalActivities =  ActivityIntertitalType.getInterstitalOnActivities();
    public  Boolean firebaseOn = Constants.DEFAULT_FIRE_BASE_ON;
    /**
     * Empty string until set, not null.
     */
    public String currentAppVersion = "";

    public String getNamazTimeUrl() {
        return namazTimeUrl;
    }

    public void setNamazTimeUrl(String namazTimeUrl) {
        this.namazTimeUrl = namazTimeUrl;
    }

    public String getCountiresDataUrl() {
        return countiresDataUrl;
    }

    public void setCountiresDataUrl(String countiresDataUrl) {
        this.countiresDataUrl = countiresDataUrl;
    }

    public String getStatesDataUrl() {
        return statesDataUrl;
    }

    public void setStatesDataUrl(String statesDataUrl) {
        this.statesDataUrl = statesDataUrl;
    }

    public String getCitiesDataUrl() {
        return citiesDataUrl;
    }

    public void setCitiesDataUrl(String citiesDataUrl) {
        this.citiesDataUrl = citiesDataUrl;
    }

    public String getAddressJsonNameKey() {
        return addressJsonNameKey;
    }

    public void setAddressJsonNameKey(String addressJsonNameKey) {
        this.addressJsonNameKey = addressJsonNameKey;
    }

    public String getAddressJsonValueKey() {
        return addressJsonValueKey;
    }

    public void setAddressJsonValueKey(String addressJsonValueKey) {
        this.addressJsonValueKey = addressJsonValueKey;
    }

    public String getCountriesUrlScrapeCountryCodeKey() {
        return countriesUrlScrapeCountryCodeKey;
    }

    public void setCountriesUrlScrapeCountryCodeKey(String countriesUrlScrapeCountryCodeKey) {
        this.countriesUrlScrapeCountryCodeKey = countriesUrlScrapeCountryCodeKey;
    }

    public String getCountriesUrlScrapeValueKey() {
        return countriesUrlScrapeValueKey;
    }

    public void setCountriesUrlScrapeValueKey(String countriesUrlScrapeValueKey) {
        this.countriesUrlScrapeValueKey = countriesUrlScrapeValueKey;
    }

    public String getStatesUrlCountryCodeKey() {
        return statesUrlCountryCodeKey;
    }

    public void setStatesUrlCountryCodeKey(String statesUrlCountryCodeKey) {
        this.statesUrlCountryCodeKey = statesUrlCountryCodeKey;
    }

    public String getCitiesUrlStateCode() {
        return citiesUrlStateCode;
    }

    public void setCitiesUrlStateCode(String citiesUrlStateCode) {
        this.citiesUrlStateCode = citiesUrlStateCode;
    }

    public String getTimeUrlCountryCodeKey() {
        return timeUrlCountryCodeKey;
    }

    public void setTimeUrlCountryCodeKey(String timeUrlCountryCodeKey) {
        this.timeUrlCountryCodeKey = timeUrlCountryCodeKey;
    }

    public String getTimeUrlStateCodeKey() {
        return timeUrlStateCodeKey;
    }

    public void setTimeUrlStateCodeKey(String timeUrlStateCodeKey) {
        this.timeUrlStateCodeKey = timeUrlStateCodeKey;
    }

    public String getTimeUrlCityCodeKey() {
        return timeUrlCityCodeKey;
    }

    public void setTimeUrlCityCodeKey(String timeUrlCityCodeKey) {
        this.timeUrlCityCodeKey = timeUrlCityCodeKey;
    }

    public String getTimeUrlPeriodKey() {
        return timeUrlPeriodKey;
    }

    public void setTimeUrlPeriodKey(String timeUrlPeriodKey) {
        this.timeUrlPeriodKey = timeUrlPeriodKey;
    }

    public String getTimeUrlPeriodValue() {
        return timeUrlPeriodValue;
    }

    public void setTimeUrlPeriodValue(String timeUrlPeriodValue) {
        this.timeUrlPeriodValue = timeUrlPeriodValue;
    }

    public String getTimeUrlTableSelectKey() {
        return timeUrlTableSelectKey;
    }

    public void setTimeUrlTableSelectKey(String timeUrlTableSelectKey) {
        this.timeUrlTableSelectKey = timeUrlTableSelectKey;
    }

    public String getTimeUrlTableTdKey() {
        return timeUrlTableTdKey;
    }

    public void setTimeUrlTableTdKey(String timeUrlTableTdKey) {
        this.timeUrlTableTdKey = timeUrlTableTdKey;
    }

    public String getTimeParseDateFormat() {
        return timeParseDateFormat;
    }

    public void setTimeParseDateFormat(String timeParseDateFormat) {
        this.timeParseDateFormat = timeParseDateFormat;
    }

    public String getDefaultCountryId() {
        return defaultCountryId;
    }

    public void setDefaultCountryId(String defaultCountryId) {
        this.defaultCountryId = defaultCountryId;
    }

    public String getDefaultStateId() {
        return defaultStateId;
    }

    public void setDefaultStateId(String defaultStateId) {
        this.defaultStateId = defaultStateId;
    }

    public String getDefaultCityId() {
        return defaultCityId;
    }

    public void setDefaultCityId(String defaultCityId) {
        this.defaultCityId = defaultCityId;
    }

    public String getDefaultCountryName() {
        return defaultCountryName;
    }

    public void setDefaultCountryName(String defaultCountryName) {
        this.defaultCountryName = defaultCountryName;
    }

    public String getDefaultStateName() {
        return defaultStateName;
    }

    public void setDefaultStateName(String defaultStateName) {
        this.defaultStateName = defaultStateName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public void setDefaultCityName(String defaultCityName) {
        this.defaultCityName = defaultCityName;
    }


    /**
     * Returns the box itself; if null was stored, a caller that tests it in an if statement throws
     * on unboxing.
     */
    public Boolean getInterstitialOn() {
        return interstitialOn;
    }

    public void setInterstitialOn(Boolean interstitialOn) {
        this.interstitialOn = interstitialOn;
    }

    /**
     * Frequencies are stored as received, with no range check, so zero or negative values reach
     * callers unchanged.
     */
    public Integer getInterstitialFrequencyStartActivity() {
        return interstitialFrequencyStartActivity;
    }

    public void setInterstitialFrequencyStartActivity(Integer interstitialFrequencyStartActivity) {
        this.interstitialFrequencyStartActivity = interstitialFrequencyStartActivity;
    }

    public Integer getInterstitialFrequencyHour() {
        return interstitialFrequencyHour;
    }

    public void setInterstitialFrequencyHour(Integer interstitialFrequencyHour) {
        this.interstitialFrequencyHour = interstitialFrequencyHour;
    }

    public Integer getLowInterstitialRatio() {
        return lowInterstitialRatio;
    }

    public void setLowInterstitialRatio(Integer lowInterstitialRatio) {
        this.lowInterstitialRatio = lowInterstitialRatio;
    }

    public Integer getMediumInterstitialRatio() {
        return mediumInterstitialRatio;
    }

    public void setMediumInterstitialRatio(Integer mediumInterstitialRatio) {
        this.mediumInterstitialRatio = mediumInterstitialRatio;
    }

    public Integer getHighInterstitialRatio() {
        return highInterstitialRatio;
    }

    public void setHighInterstitialRatio(Integer highInterstitialRatio) {
        this.highInterstitialRatio = highInterstitialRatio;
    }

    /**
     * This returns the raw stored name; pass it to AdConfigurationType.getConfigurationByName to
     * get a level.
     */
    public String getAdConfigurationType() {
        return adConfigurationType;
    }

    public void setAdConfigurationType(String adConfigurationType) {
        this.adConfigurationType = adConfigurationType;
    }

    public Boolean getDashBoardFirstBannerOn() {
        return dashBoardFirstBannerOn;
    }

    public void setDashBoardFirstBannerOn(Boolean dashBoardFirstBannerOn) {
        this.dashBoardFirstBannerOn = dashBoardFirstBannerOn;
    }

    public Boolean getDashBoardSecondBannerOn() {
        return dashBoardSecondBannerOn;
    }

    public void setDashBoardSecondBannerOn(Boolean dashBoardSecondBannerOn) {
        this.dashBoardSecondBannerOn = dashBoardSecondBannerOn;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes an element also
     * changes this configuration.
     */
    public String[] getInterstitalActivities() {
        return interstitalActivities;
    }

    /**
     * Keeps the passed array by reference, and null is accepted; later changes the caller makes to
     * that array show up here.
     */
    public void setInterstitalActivities(String[] interstitalActivities) {
        this.interstitalActivities = interstitalActivities;
    }


    public Boolean getFirebaseOn() {
        return firebaseOn;
    }

    public void setFirebaseOn(Boolean firebaseOn) {
        this.firebaseOn = firebaseOn;
    }

    public Boolean getDashBoardTopBannerOn() {
        return dashBoardTopBannerOn;
    }

    public void setDashBoardTopBannerOn(Boolean dashBoardTopBannerOn) {
        this.dashBoardTopBannerOn = dashBoardTopBannerOn;
    }

    /**
     * The version string is only stored; nothing in this class compares it with anything.
     */
    public String getCurrentAppVersion() {
        return currentAppVersion;
    }

    public void setCurrentAppVersion(String currentAppVersion) {
        this.currentAppVersion = currentAppVersion;
    }

    /**
     * Like the other URL fields, appUrl accepts null or empty values without complaint.
     */
    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}

/*
 * Answers NamazTime queries for the location saved in shared preferences. Country, state and city
 * ids are read on every call, defaulting to an empty string when unset, and passed to the static
 * NamazTimeDao. Stored times are "HH:mm" strings, which the date methods split and set as hour and
 * minute on a Calendar for the requested day. When no row exists for that day, fixed fallback
 * times are used instead. Saving a batch also regenerates today's day and Namaz records through
 * PersistencyContext, then raises a NAMAZ_TIME_RECIEVED event.
 */
package com.briririx.namaz.service;

import android.content.Context;
import android.util.Log;

import com.briririx.namaz.comp.EventController;
import com.briririx.namaz.dao.NamazTimeDao;
import com.briririx.namaz.enumeration.ActivityEventType;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.PrayTime;
import com.briririx.namaz.util.SharedPrefUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NamazTimeServiceImpl extends NamazTimeService {

    public NamazTimeServiceImpl(Context context) {
        super(context);
    }

    /**
     * Single lookup by id, available only on this class and not through the NamazTimeService
     * contract.
     */
    public NamazTime getNamazTime(Long id) {
        return NamazTimeDao.get(id);
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public Date getPrayTimeNamazDate() {
        PrayTime prayTime = new PrayTime();
        double lat = 41.023467;
        double lon = 29.020158;
        double timezone = 3;
        List<String> times = prayTime.fetchTimes(lat, lon, timezone);
        List<String> names = prayTime.getTimeNames();
        for (String namaz : names) {
            Log.d("namazNames", namaz);
        }
        for (String namaz : times) {
            Log.d("namazTimes", namaz);
        }
        return new Date();
    }

    @Override
    public List<NamazTime> getNamazTimesUntilDate(Date date) {
        // Country and state must both be non-blank; otherwise an empty mutable list is returned
        // without touching the DAO. The city id may be blank and is passed on as it is.
        String defaultCountryId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_COUNTRY_ID, "");
        String defaultStateId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_STATE_ID, "");
        String defaultCityId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_CITY_ID, "");
        if (StringUtils.isBlank(defaultCountryId) || StringUtils.isBlank(defaultStateId)) {
            return new ArrayList<>();
        }
        return NamazTimeDao.getNamazTimesUntilDate(defaultCountryId, defaultStateId, defaultCityId, date);
    }

    @Override
    public Date getNamazDate(NamazType namazType, Date namazDayDate) {
        String defaultCountryId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_COUNTRY_ID, "");
        String defaultStateId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_STATE_ID, "");
        String defaultCityId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_CITY_ID, "");
        // Row for the calendar day of namazDayDate at the saved location; when it is null, the
        // fixed times below are used.
        NamazTime namazTime = NamazTimeDao.getByDay(namazDayDate, defaultCountryId, defaultStateId, defaultCityId);
        if (namazTime == null) {
            // This fallback sets no Gunes time, only the five clock times that the switch reads.
            namazTime = new NamazTime();
            namazTime.setImsak("06:00");
            namazTime.setOgle("13:00");
            namazTime.setIkindi("16:00");
            namazTime.setAksam("18:30");
            namazTime.setYatsi("21:00");
        }
        // Stays null for any type without a case below, GUNES included.
        Date ret = null;
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are replaced below, so the date, seconds and milliseconds come from
        // namazDayDate; a day value at 10:42:17 with Ogle "13:00" yields 13:00:17 on that day.
        calendar.setTime(namazDayDate);
        switch (namazType) {
            case SABAH: {
                // split(":") on "06:00" gives ["06", "00"], so the hour is 6 and the minute 0; a
                // value without a colon throws ArrayIndexOutOfBoundsException, and a non-numeric
                // part throws NumberFormatException.
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getImsak().split(":")[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getImsak().split(":")[1]));
                ret = calendar.getTime();
            }
            break;
            case OGLE: {
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getOgle().split(":")[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getOgle().split(":")[1]));
                ret = calendar.getTime();
            }
            break;
            case IKINDI: {
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getIkindi().split(":")[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getIkindi().split(":")[1]));
                ret = calendar.getTime();
            }
            break;
            case AKSAM: {
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getAksam().split(":")[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getAksam().split(":")[1]));
                ret = calendar.getTime();
            }
            break;
            case YATSI: {
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getYatsi().split(":")[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getYatsi().split(":")[1]));
                ret = calendar.getTime();
            }
            break;
        }
        return ret;
    }

    @Override
    public Map<NamazType, Date> getAllNamazDayDates(Date namazDayDate) {
        String defaultCountryId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_COUNTRY_ID, "");
        String defaultStateId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_STATE_ID, "");
        String defaultCityId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_CITY_ID, "");
        // Same location lookup as getNamazDate; the returned map always holds six entries, one per
        // time, whether or not a row was found.
        NamazTime namazTime = NamazTimeDao.getByDay(namazDayDate, defaultCountryId, defaultStateId, defaultCityId);
        Map<NamazType, Date> namazTypeDateMap = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(namazDayDate);
        // The fallback also fills in Gunes and the day, because all six entries below read from
        // it. timeEntegration is true when the times came from a stored row and false when they
        // came from this default.
        if (namazTime == null) {
            namazTime = new NamazTime();
            namazTime.setDay(namazDayDate);
            namazTime.setImsak("05:00");
            namazTime.setGunes("06:00");
            namazTime.setOgle("12:00");
            namazTime.setIkindi("16:00");
            namazTime.setAksam("19:00");
            namazTime.setYatsi("21:00");
            namazTime.setTimeEntegration(false);
        } else {
            namazTime.setTimeEntegration(true);
        }
        // One Calendar is reused: each block overwrites hour and minute, and getTime takes a
        // separate Date snapshot. Every entry therefore lies on the day of namazDayDate and keeps
        // its seconds and milliseconds.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getImsak().split(":")[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getImsak().split(":")[1]));
        namazTypeDateMap.put(NamazType.SABAH, calendar.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getGunes().split(":")[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getGunes().split(":")[1]));
        namazTypeDateMap.put(NamazType.GUNES, calendar.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getOgle().split(":")[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getOgle().split(":")[1]));
        namazTypeDateMap.put(NamazType.OGLE, calendar.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getIkindi().split(":")[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getIkindi().split(":")[1]));
        namazTypeDateMap.put(NamazType.IKINDI, calendar.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getAksam().split(":")[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getAksam().split(":")[1]));
        namazTypeDateMap.put(NamazType.AKSAM, calendar.getTime());

        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(namazTime.getYatsi().split(":")[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(namazTime.getYatsi().split(":")[1]));
        namazTypeDateMap.put(NamazType.YATSI, calendar.getTime());
        return namazTypeDateMap;
    }

    @Override
    public void saveAll(List<NamazTime> namazTimeList) {
        // Persisted first so that the regeneration below reads the new times; the event carries
        // the list the DAO returns, not the input list.
        List<NamazTime> recievedNamaztimeList = NamazTimeDao.saveAll(namazTimeList);
        // Today's prayers made from the fallback times take the stored times now.
        PersistencyContext.getNamazDayService(getContext()).generateNamazDayAndNamazs(getContext(), new Date());
        // Raised last, after the day records are rebuilt, with null as its first argument.
        EventController.onEvent(null, ActivityEventType.NAMAZ_TIME_RECIEVED, recievedNamaztimeList);
    }

    @Override
    public void deleteAll() {
        // Delegates straight to the DAO; unlike saveAll, it raises no event and regenerates no day
        // records.
        NamazTimeDao.deleteAll();
    }

    @Override
    public ArrayList<NamazTime> getMonthly() {
        String defaultCountryId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_COUNTRY_ID, "");
        String defaultStateId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_STATE_ID, "");
        String defaultCityId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_CITY_ID, "");
        // Same guard as getNamazTimesUntilDate: a blank country or state yields an empty list.
        if (StringUtils.isBlank(defaultCountryId) || StringUtils.isBlank(defaultStateId)) {
            return new ArrayList<>();
        }
        return NamazTimeDao.getMonthly(defaultCountryId, defaultStateId, defaultCityId);
    }

    @Override
    public int getMonthlyNamazTimesCount() {
        String defaultCountryId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_COUNTRY_ID, "");
        String defaultStateId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_STATE_ID, "");
        String defaultCityId = SharedPrefUtil.getPreferences(getContext(), Constants.SHARED_DEFAULT_CITY_ID, "");
        // No blank check here, so unset ids reach the DAO as empty strings.
        return NamazTimeDao.getMonthlyNamazTimesCount(defaultCountryId, defaultStateId, defaultCityId);
    }
}

package com.briririx.namaz.util;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Computes today's prayer times for a place with the adhan library: fajr and isha by the sun's
 * depression angles of the Muslim World League (18 and 17 degrees), asr at a shadow of one length.
 */
public class PrayTime {

    private static final List<String> TIME_NAMES = Arrays.asList("Imsak", "Gunes", "Ogle", "Ikindi", "Aksam", "Yatsi");

    /**
     * The day's six times as "HH:mm", in the order of getTimeNames. The timezone is the place's
     * offset from UTC in hours, and "today" is the current day at that offset.
     */
    public List<String> fetchTimes(double lat, double lon, double timezone) {
        TimeZone zone = new SimpleTimeZone((int) Math.round(timezone * 3600000), "UTC" + timezone);
        Calendar today = Calendar.getInstance(zone);
        DateComponents date = new DateComponents(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        CalculationParameters parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        PrayerTimes prayerTimes = new PrayerTimes(new Coordinates(lat, lon), date, parameters);

        SimpleDateFormat format = new SimpleDateFormat(Constants.TIME_FORMAT, Locale.US);
        format.setTimeZone(zone);
        List<String> times = new ArrayList<>();
        for (Date time : new Date[]{prayerTimes.fajr, prayerTimes.sunrise, prayerTimes.dhuhr,
                prayerTimes.asr, prayerTimes.maghrib, prayerTimes.isha}) {
            times.add(format.format(time));
        }
        return times;
    }

    public List<String> getTimeNames() {
        return TIME_NAMES;
    }
}

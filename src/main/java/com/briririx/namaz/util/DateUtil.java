package com.briririx.namaz.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the app. Stored dates use Constants.DATE_FORMAT ("yyyy-MM-dd HH:mm:ss" in the
 * device's time zone, ASCII digits), the form SQLite's date() and datetime() read. Display formats
 * follow the device locale.
 */
public class DateUtil {

    /**
     * The text stored in the database for a date; null stays null.
     */
    public static String getFormattedDate(Context context, Date date) {
        return date == null ? null : new SimpleDateFormat(Constants.DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * Reads text written by getFormattedDate. Null or unreadable text gives null.
     */
    public static Date getDate(Context context, String dateAsString) {
        return getDate(context, dateAsString, Constants.DATE_FORMAT);
    }

    public static Date getDate(Context context, String dateAsString, String pattern) {
        if (dateAsString == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(dateAsString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static DateFormat getTimeFormat(Context context) {
        return new SimpleDateFormat(Constants.TIME_FORMAT, Locale.getDefault());
    }

    public static String getFormattedTime(Context context, Date date) {
        return getTimeFormat(context).format(date);
    }

    public static DateFormat getMonthDateFormat(Context context) {
        return new SimpleDateFormat(Constants.MONTH_DAY_FORMAT, Locale.getDefault());
    }

    public static DateFormat getDayNameFormatShort(Context context) {
        return new SimpleDateFormat(Constants.DAY_NAME_FORMAT_SHORT, Locale.getDefault());
    }

    /**
     * Row title of a day, e.g. "18 Dec 2026 Friday".
     */
    public static String getNamazDayTitle(Context context, Date date) {
        return new SimpleDateFormat(Constants.DAY_FORMAT + " " + Constants.DAY_NAME_FORMAT, Locale.getDefault()).format(date);
    }

    /**
     * Short title of a day, e.g. "Fri 18 Dec".
     */
    public static String getNamazDayTitleShort(Context context, Date date) {
        return new SimpleDateFormat(Constants.DAY_NAME_FORMAT_SHORT + Constants.MONTH_DAY_FORMAT, Locale.getDefault()).format(date);
    }

    public static boolean isDateInToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True for a date from the start of the day a week ago to the end of today: the span the
     * weekly lists show.
     */
    public static boolean isDateInThisWeek(Date date) {
        if (date == null) {
            return false;
        }
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, -7);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_YEAR, 8);
        return !date.before(start.getTime()) && date.before(end.getTime());
    }
}

/*
 * Stores and looks up NamazTime rows, each tied to a day and to a country, a state and an optional
 * city, through static methods that share the Context and DBHelper set by init. Each place-based
 * lookup picks one of two query forms. When cityId is blank (null, empty or only whitespace), the
 * city is left out of the filter; otherwise it is added. Dates are sent as yyyy-MM-dd text, and
 * the lower bound of the upcoming-day queries is today by the device clock. saveAll uses getByDay
 * so that it inserts only days not yet stored for a place.
 */
package com.briririx.namaz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.briririx.namaz.dao.contract.EntityReaderContract;
import com.briririx.namaz.modal.NamazTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class NamazTimeDao {

    private static Context context;
    private static DBHelper dbHelper;

    public static void init(Context context) {
        NamazTimeDao.context = context;
        dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Unlike the other DAOs, init also runs CREATE_NAMAZ_TIME on every call, so that statement
        // must succeed on a database where it has already run.
        db.execSQL(Queries.CREATE_NAMAZ_TIME);
    }

    /**
     * Returns every row in NAMAZ_TIME_SORT_ORDER, or an empty list when the table has none.
     */
    public static List<NamazTime> getAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor namazTimeCursor = db.query(EntityReaderContract.NamazTimeColumns.TABLE_NAME, Queries.NAMAZ_TIME_PROJECTION, null,
                null, null, null, Queries.NAMAZ_TIME_SORT_ORDER);
        List<NamazTime> result;
        if (namazTimeCursor.moveToFirst()) {
            result = new ArrayList<>();
            do {
                NamazTime namazTime = DAOUtil.fetchNamazTime(namazTimeCursor, context);
                result.add(namazTime);
            } while (namazTimeCursor.moveToNext() && !namazTimeCursor.isAfterLast());
            namazTimeCursor.close();
            return result;
        }
        namazTimeCursor.close();
        result = new ArrayList<>();
        return result;
    }

    /**
     * Returns the place's rows between today and maxDate, both as yyyy-MM-dd text, so the time on
     * maxDate is dropped. Each argument array lists the two dates first, then country, state and,
     * when given, city, matching the placeholder order of the chosen selection.
     */
    public static List<NamazTime> getNamazTimesUntilDate(String countryId, String stateId, String cityId, Date maxDate) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String minDateFormatted = DateFormatUtils.format(new Date(), "yyyy-MM-dd"); // bugunun 00:00 ina esit ya da daha büyük olacak
        String maxdateFormatted =  DateFormatUtils.format(maxDate, "yyyy-MM-dd");
        Cursor namazTimeCursor;
        // Blank covers null, empty and whitespace-only values; such a cityId is never bound, so
        // the four-argument selection is used.
        if (StringUtils.isBlank(cityId)) {
            String[] selectionArguments = new String[]{minDateFormatted, maxdateFormatted, countryId, stateId};
            namazTimeCursor = db.query(EntityReaderContract.NamazTimeColumns.TABLE_NAME, Queries.NAMAZ_TIME_PROJECTION, Queries.NAMAZ_TIME_TO_SELECTION_WITHOUT_CITY,
                    selectionArguments, null, null, Queries.NAMAZ_TIME_SORT_ORDER);
        } else {
            String[] selectionArguments = new String[]{minDateFormatted, maxdateFormatted, countryId, stateId, cityId};
            namazTimeCursor = db.query(EntityReaderContract.NamazTimeColumns.TABLE_NAME, Queries.NAMAZ_TIME_PROJECTION, Queries.NAMAZ_TIME_TO_SELECTION,
                    selectionArguments, null, null, Queries.NAMAZ_TIME_SORT_ORDER);
        }
        List<NamazTime> result;
        if (namazTimeCursor.moveToFirst()) {
            result = new ArrayList<>();
            do {
                NamazTime namazTime = DAOUtil.fetchNamazTime(namazTimeCursor, context);
                result.add(namazTime);
            } while (namazTimeCursor.moveToNext() && !namazTimeCursor.isAfterLast());
            namazTimeCursor.close();
            return result;
        }
        namazTimeCursor.close();
        result = new ArrayList<>();
        return result;
    }

    /**
     * Counts the place's rows whose DAY, passed through SQLite date(), is today or later. date()
     * gives YYYY-MM-DD text, the same layout as minDateFormatted, so the text comparison follows
     * calendar order. Here the date is the last argument because the raw SQL places it last.
     */
    public static int getMonthlyNamazTimesCount(String countryId, String stateId, String cityId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String minDateFormatted = DateFormatUtils.format(new Date(), "yyyy-MM-dd"); // bugunun 00:00 ina esit ya da daha büyük olacak

        String[] selectionArgumentsWithoutCity = new String[]{countryId, stateId, minDateFormatted};
        // Both arrays are built, but only the one that fits the chosen query is passed.
        String[] selectionArguments = new String[]{countryId, stateId, cityId, minDateFormatted};
        Cursor count;
        if (StringUtils.isBlank(cityId)) {
            count = db.rawQuery("select count(*) from NAMAZ_TIME " +
                    "where COUNTRY_ID =? AND STATE_ID = ? " +
                    " AND date(DAY) >= ?", selectionArgumentsWithoutCity);
        } else {
            count = db.rawQuery("select count(*) from NAMAZ_TIME " +
                    "where COUNTRY_ID =? AND STATE_ID = ? AND CITY_ID = ? " +
                    "AND date(DAY) >= ?", selectionArguments);
        }
        // count(*) returns one row even when nothing matches, so the result is 0 and never an
        // empty cursor.
        count.moveToFirst();
        int countInt= count.getInt(0);
        count.close();
        return countInt;
    }

    /**
     * Returns, as an ArrayList in NAMAZ_TIME_SORT_ORDER, the place's rows picked by the monthly
     * selections from today on, or an empty list when nothing matches.
     */
    public static ArrayList<NamazTime> getMonthly(String countryId, String stateId, String cityId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String minDateFormatted = DateFormatUtils.format(new Date(), "yyyy-MM-dd"); // bugunun 00:00 ina esit ya da daha büyük olacak

        Cursor namazTimeCursor;
        if (StringUtils.isBlank(cityId)) {
            // In these selections the date comes first, ahead of country, state and city.
            String[] selectionArgumentsWithoutCity = new String[]{minDateFormatted, countryId, stateId};
            namazTimeCursor = db.query(EntityReaderContract.NamazTimeColumns.TABLE_NAME, Queries.NAMAZ_TIME_PROJECTION, Queries.NAMAZ_TIME_MONTHLY_SELECTION_WITHOUT_CITY,
                    selectionArgumentsWithoutCity, null, null, Queries.NAMAZ_TIME_SORT_ORDER);
        } else {
            String[] selectionArguments = new String[]{minDateFormatted, countryId, stateId, cityId};
            namazTimeCursor = db.query(EntityReaderContract.NamazTimeColumns.TABLE_NAME, Queries.NAMAZ_TIME_PROJECTION, Queries.NAMAZ_TIME_MONTHLY_SELECTION,
                    selectionArguments, null, null, Queries.NAMAZ_TIME_SORT_ORDER);
        }
        ArrayList<NamazTime> result;
        if (namazTimeCursor.moveToFirst()) {
            result = new ArrayList<>();
            do {
                NamazTime namazTime = DAOUtil.fetchNamazTime(namazTimeCursor, context);
                result.add(namazTime);
            } while (namazTimeCursor.moveToNext() && !namazTimeCursor.isAfterLast());
            namazTimeCursor.close();
            return result;
        }
        namazTimeCursor.close();
        result = new ArrayList<>();
        return result;
    }

    /**
     * Finds one row by id; returns null when no row has it, and a null id throws
     * NullPointerException.
     */
    public static NamazTime get(Long id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] selectionArguments = new String[]{id.toString()};
        Cursor namazTimeCursor = db.query(EntityReaderContract.NamazTimeColumns.TABLE_NAME, Queries.NAMAZ_TIME_PROJECTION, Queries.NAMAZ_TIME_SELECTION,
                selectionArguments, null, null, null);
        NamazTime result = null;
        if (namazTimeCursor.moveToFirst()) {
            result = DAOUtil.fetchNamazTime(namazTimeCursor, context);
        }
        namazTimeCursor.close();
        return result;
    }

    /**
     * o günün namaz programı kayıtlımıydı?
     */
    public static NamazTime getByDay(Date namazDate, String countryId, String stateId, String cityId) {
        // Reads the row for the same yyyy-MM-dd day and place. If several match, only the first
        // one the cursor returns is used, and null means nothing is stored for that day.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String dateStr = DateFormatUtils.format(namazDate, "yyyy-MM-dd");
        Cursor namazTimeCursor;
        if (StringUtils.isBlank(cityId)) {
            String[] selectionArguments = new String[]{dateStr, countryId, stateId};
            namazTimeCursor = db.query(EntityReaderContract.NamazTimeColumns.TABLE_NAME, Queries.NAMAZ_TIME_PROJECTION, Queries.NAMAZ_TIME_DAY_SELECTION_WITHOUT_CITY,
                    selectionArguments, null, null, null);
        } else {
            String[] selectionArguments = new String[]{dateStr, countryId, stateId, cityId};
            namazTimeCursor = db.query(EntityReaderContract.NamazTimeColumns.TABLE_NAME, Queries.NAMAZ_TIME_PROJECTION, Queries.NAMAZ_TIME_DAY_SELECTION,
                    selectionArguments, null, null, null);
        }
        NamazTime result = null;
        if (namazTimeCursor.moveToFirst()) {
            result = DAOUtil.fetchNamazTime(namazTimeCursor, context);
        }
        namazTimeCursor.close();
        return result;
    }

    /**
     * Inserts the row and stores the generated id on the object; SQLiteDatabase.insert returns -1
     * when no row is written.
     */
    public static NamazTime insert(NamazTime namazTime) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNamazTimeValues(namazTime, false,context);
        long namazTimeId = db.insert(EntityReaderContract.NamazTimeColumns.TABLE_NAME, null, values);
        namazTime.setId(namazTimeId);
        return namazTime;
    }

    /**
     * Rewrites the row with the same id; a null id throws NullPointerException.
     */
    public static NamazTime update(NamazTime namazTime) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNamazTimeValues(namazTime, true,context);
        String[] updateArgs = new String[]{namazTime.getId().toString()};
        db.update(EntityReaderContract.NamazTimeColumns.TABLE_NAME, values, Queries.WHERE_NAMAZ_TIME_UPDATE, updateArgs);
        return namazTime;
    }

    /**
     * A null where clause removes every row in the table.
     */
    public static void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(EntityReaderContract.NamazTimeColumns.TABLE_NAME, null, null);
    }

    /**
     * Inserts each entry whose day and place are not stored yet, stamps its create and update
     * dates and copies the new id back. Entries already present are left untouched: no update is
     * made and no id is set. Each check sees what is stored at that moment, so two entries for one
     * day and place yield one insert, because the second finds the first. The same list object is
     * returned.
     */
    public static List<NamazTime> saveAll(List<NamazTime> namazTimeList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        for (NamazTime namazTime : namazTimeList) {
            // One lookup per entry, so n entries cost up to 2n statements, each committed on its
            // own.
            NamazTime existEntity = getByDay(namazTime.getDay(), namazTime.getCountryId(), namazTime.getStateId(), namazTime.getCityId());
            if (existEntity == null) {
                // create;
                namazTime.setCreateDate(new Date());
                // Both dates are set before the values are built, so they are already on the
                // object when populateNamazTimeValues reads it.
                namazTime.setUpdateDate(new Date());
                ContentValues values = DAOUtil.populateNamazTimeValues(namazTime, false,context);
                long namazTimeId = db.insert(EntityReaderContract.NamazTimeColumns.TABLE_NAME, null, values);
                namazTime.setId(namazTimeId);
            }
        }

        return namazTimeList;
    }
}

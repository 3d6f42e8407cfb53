/*
 * Reads and writes NAMAZ_DAY rows and their NAMAZ child rows through one static DBHelper, turning
 * cursor rows into NamazDay and BaseNamaz objects with DAOUtil. Reads load the day row first and
 * then fill its prayer list with getNamazs. Writes handle the day row first and then each prayer,
 * passing the day id down so that each child row points at its day. Dates are matched as
 * "yyyy-MM-dd" text, formatted by DateFormatUtils in the default time zone.
 */
package com.briririx.namaz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.briririx.namaz.dao.contract.EntityReaderContract;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.namaz.BaseNamaz;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;


/**
 * Static DAO for NAMAZ_DAY and its child NAMAZ rows, like NafileNamazDayDao; it writes the NAMAZ
 * rows itself, so it works before NamazDao is set up. init must run first.
 */
public class NamazDayDao {
    /**
     * Passed to every DAOUtil call; because it is static, one context serves all callers.
     */
    private static Context context;
    private static DBHelper dbHelper;

    public static void init(Context context) {
        NamazDayDao.context = context;
        dbHelper = new DBHelper(context);
        dbHelper.getReadableDatabase();
    }

    /**
     * Days strictly after fromDate's calendar day, newest first, each with its prayers.
     */
    public static NamazDay[] getNamazDays(Date fromDate) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] selectionArguments = new String[]{DateFormatUtils.format(fromDate, "yyyy-MM-dd")};
        Cursor namazDayCursor = db.query(EntityReaderContract.NamazDayColumns.TABLE_NAME, Queries.NAMAZ_DAY_PROJECTION, Queries.NAMAZ_DAY_SELECTION_BY_FROM_DATE,
                selectionArguments, null, null, Queries.NAMAZ_DAY_SORT_ORDER);
        // On an empty result moveToFirst fails and the count is zero, so the loop never runs and
        // an empty array is returned.
        namazDayCursor.moveToFirst();
        NamazDay[] result = new NamazDay[namazDayCursor.getCount()];
        for (int i = 0; i < result.length; i++) {
            result[i] = DAOUtil.fetchNamazDay(namazDayCursor, context);
            // Advancing before the prayers are loaded does no harm, because getNamazs opens its
            // own cursor on the NAMAZ table.
            namazDayCursor.moveToNext();
            result[i].setNamazs(getNamazs(result[i].getId()));
        }
        namazDayCursor.close();
        return result;
    }

    /**
     * namazDayId must be non-null, since toString turns it into the query argument; the day is
     * read from the first row the cursor holds.
     */
    public static NamazDay getNamazDay(Long namazDayId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] selectionArguments = new String[]{namazDayId.toString()};
        Cursor namazDayCursor = db.query(EntityReaderContract.NamazDayColumns.TABLE_NAME, Queries.NAMAZ_DAY_PROJECTION, Queries.NAMAZ_DAY_SELECTION,
                selectionArguments, null, null, Queries.NAMAZ_DAY_SORT_ORDER);
        namazDayCursor.moveToFirst();
        NamazDay namazDay = DAOUtil.fetchNamazDay(namazDayCursor, context);
        namazDayCursor.close();
        namazDay.setNamazs(getNamazs(namazDayId));
        return namazDay;
    }

    /**
     * The day stored for date's calendar day without its prayers, or null.
     */
    public static NamazDay getNamazDayByDate(Date date) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] selectionArguments = new String[]{DateFormatUtils.format(date, "yyyy-MM-dd")};
        Cursor namazDayCursor = db.query(EntityReaderContract.NamazDayColumns.TABLE_NAME, Queries.NAMAZ_DAY_PROJECTION, Queries.NAMAZ_DAY_SELECTION_BY_DATE,
                selectionArguments, null, null, null);
        NamazDay namazDay = null;
        // If several rows share the date, only the first is read; no sort order is given, so the
        // database decides which row that is.
        if (namazDayCursor.moveToFirst()) {
            namazDay = DAOUtil.fetchNamazDay(namazDayCursor, context);
        }
        namazDayCursor.close();
        return namazDay;
    }

    /**
     * getNamazDayByDate with the day's prayers loaded; null when no day has that date.
     */
    public static NamazDay getNamazDayByDateWithNamazs(Date date) {
        NamazDay namazDay = getNamazDayByDate(date);
        if (namazDay != null) {
            namazDay.setNamazs(getNamazs(namazDay.getId()));
        }
        return namazDay;
    }

    /**
     * The day's prayers, earliest first; an empty list when it has none.
     */
    public static List<BaseNamaz> getNamazs(Long namazDayId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] selectionArguments = new String[]{namazDayId.toString()};
        Cursor namazCursor = db.query(EntityReaderContract.NamazColumns.TABLE_NAME, Queries.NAMAZ_PROJECTION, Queries.NAMAZ_SELECTION,
                selectionArguments, null, null, Queries.NAMAZ_SORT_ORDER_BY_NAMAZ_DATE);
        List<BaseNamaz> result = new ArrayList<>();
        // The cursor starts before the first row, so moveToNext alone visits every row, the first
        // one included.
        while (namazCursor.moveToNext()) {
            result.add(DAOUtil.fetchNamaz(namazCursor, context));
        }
        namazCursor.close();
        return result;
    }

    /**
     * Inserts the day, then its prayers with the new day id.
     */
    public static NamazDay insertNamazDay(NamazDay namazDay) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNamazDayValues(namazDay, false, context);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; that value is
        // set on the day and handed unchanged to each prayer.
        long namazDayId = db.insert(EntityReaderContract.NamazDayColumns.TABLE_NAME, null, values);
        namazDay.setId(namazDayId);
        for (BaseNamaz namaz : namazDay.getNamazs()) {
            // Each prayer is tied to the new day before its own insert, and that insert stores the
            // prayer's new row id on it.
            namaz.setNamazDayId(namazDayId);
            insertNamaz(namaz);
        }
        return namazDay;
    }

    /**
     * Updates the day; its prayers without an id are inserted, the others updated.
     */
    public static NamazDay updateNamazDay(NamazDay namazDay) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNamazDayValues(namazDay, true, context);
        // The day must already have an id; a null id throws here on toString.
        String[] updateArgs = new String[]{namazDay.getId().toString()};
        db.update(EntityReaderContract.NamazDayColumns.TABLE_NAME, values, Queries.WHERE_NAMAZ_DAY_UPDATE, updateArgs);
        for (BaseNamaz namaz : namazDay.getNamazs()) {
            namaz.setNamazDayId(namazDay.getId());
            // A null id marks a prayer that was never saved. insertNamaz then gives it an id, so a
            // second update of the same day updates that prayer instead of inserting it again.
            if (namaz.getId() == null) {
                insertNamaz(namaz);
            } else {
                updateNamaz(namaz);
            }
        }
        return namazDay;
    }

    private static void insertNamaz(BaseNamaz namaz) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Storing the returned row id on the prayer is what lets updateNamazDay later tell saved
        // prayers from new ones.
        namaz.setId(db.insert(EntityReaderContract.NamazColumns.TABLE_NAME, null, DAOUtil.populateNamazValues(namaz, false, context)));
    }

    private static void updateNamaz(BaseNamaz namaz) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] updateArgs = new String[]{namaz.getId().toString()};
        db.update(EntityReaderContract.NamazColumns.TABLE_NAME, DAOUtil.populateNamazValues(namaz, true, context), Queries.WHERE_NAMAZ_UPDATE, updateArgs);
    }

    /**
     * Deletes the day's prayers, then the day.
     */
    public static void deleteNamazDay(Long id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // One argument array serves both deletes: the prayers are matched by their day id and the
        // day by its own id.
        String[] deleteArgs = new String[]{id.toString()};
        db.delete(EntityReaderContract.NamazColumns.TABLE_NAME, Queries.WHERE_NAMAZ_DELETE_BY_NAMAZ_DAY_ID, deleteArgs);
        db.delete(EntityReaderContract.NamazDayColumns.TABLE_NAME, Queries.WHERE_NAMAZ_DAY_DELETE, deleteArgs);
    }
}

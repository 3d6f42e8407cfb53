/*
 * Reads and writes NafileNamazDay rows and the NafileNamaz rows attached to each of them in
 * SQLite. Every public method is static and works on the Context and DBHelper stored by init, so
 * init must run before any other call. Reads fetch the day first, then load its children by the
 * day's id through getNamazs and attach them with setNamazs. Writes go the other way: the day is
 * stored first so its id can be copied into each child's day id before that child is inserted or
 * updated. DAOUtil converts between rows and objects, and Queries supplies the table selections,
 * projections and sort orders.
 */
package com.briririx.namaz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.briririx.namaz.dao.contract.EntityReaderContract;
import com.briririx.namaz.modal.NafileNamazDay;
import com.briririx.namaz.modal.namaz.NafileNamaz;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class NafileNamazDayDao {
    /**
     * Shared by every method of the class; both stay null until init runs, so an earlier call
     * fails with NullPointerException.
     */
    private static Context context;
    private static DBHelper dbHelper;

    public static void init(Context context) {
        NafileNamazDayDao.context = context;
        dbHelper = new DBHelper(context);
        // The returned handle is dropped; this call only opens the database now instead of on the
        // first query.
        dbHelper.getReadableDatabase();
    }

    /**
     * Returns one day per matching row, in NAFILE_NAMAZ_DAY_SORT_ORDER, each with its child list
     * filled. The date is reduced to yyyy-MM-dd, so the time of day plays no part, and no match
     * gives an empty array.
     */
    public static NafileNamazDay[] getNamazDays(Date fromDate) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String dateStr = DateFormatUtils.format(fromDate, "yyyy-MM-dd");
        String[] selectionArguments = new String[]{dateStr};
        Cursor namazDayCursor = db.query(EntityReaderContract.NafileNamazDayColumns.TABLE_NAME, Queries.NAFILE_NAMAZ_DAY_PROJECTION, Queries.NAFILE_NAMAZ_DAY_SELECTION_BY_FROM_DATE,
                selectionArguments, null, null, Queries.NAFILE_NAMAZ_DAY_SORT_ORDER);
        namazDayCursor.moveToFirst();
        // The array is sized from the row count, so the loop reads exactly that many rows;
        // moveToFirst must come before the first fetch.
        NafileNamazDay[] result = new NafileNamazDay[namazDayCursor.getCount()];
        for (int i = 0; i < result.length; i++) {
            result[i] = DAOUtil.fetchNafileNamazDay(namazDayCursor,context);
            namazDayCursor.moveToNext();
            // getNamazs opens its own cursor, so this child query leaves the day cursor's position
            // alone. Three days cost four queries: one for the days and one per day.
            result[i].setNamazs(getNamazs(result[i].getId()));
        }
        namazDayCursor.close();
        return result;
    }

    /**
     * Loads one day by id and attaches its children; a null id throws NullPointerException at
     * toString.
     */
    public static NafileNamazDay getNamazDay(Long namazDayId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] selectionArguments = new String[]{namazDayId.toString()};
        Cursor namazDayCursor = db.query(EntityReaderContract.NafileNamazDayColumns.TABLE_NAME, Queries.NAFILE_NAMAZ_DAY_PROJECTION, Queries.NAFILE_NAMAZ_DAY_SELECTION,
                selectionArguments, null, null, Queries.NAFILE_NAMAZ_DAY_SORT_ORDER);
        namazDayCursor.moveToFirst();
        NafileNamazDay namazDay = DAOUtil.fetchNafileNamazDay(namazDayCursor, context);
        namazDayCursor.close();
        // Children are loaded after the day cursor is closed, using the id that was passed in.
        namazDay.setNamazs(getNamazs(namazDayId));
        return namazDay;
    }

    /**
     * Returns the first day whose row matches the yyyy-MM-dd form of the date, or null when none
     * does; its child list is not loaded here.
     */
    public static NafileNamazDay getNamazDayByDate(Date date) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String dateStr = DateFormatUtils.format(date, "yyyy-MM-dd");
        String[] selectionArguments = new String[]{dateStr};
        Cursor namazDayCursor = db.query(EntityReaderContract.NafileNamazDayColumns.TABLE_NAME, Queries.NAFILE_NAMAZ_DAY_PROJECTION, Queries.NAFILE_NAMAZ_DAY_SELECTION_BY_DATE,
                selectionArguments, null, null, null);
        NafileNamazDay namazDay = null;
        // The count is checked first, so an empty result yields null instead of a read from a
        // cursor with no row.
        if (isRecordExist(namazDayCursor)) {
            namazDayCursor.moveToFirst();
            namazDay = DAOUtil.fetchNafileNamazDay(namazDayCursor, context);
        }
        namazDayCursor.close();

        return namazDay;
    }

    public static NafileNamazDay getNamazDayByDateWithNamazs(Date date) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String dateStr = DateFormatUtils.format(date, "yyyy-MM-dd");
        String[] selectionArguments = new String[]{dateStr};
        Cursor namazDayCursor = db.query(EntityReaderContract.NafileNamazDayColumns.TABLE_NAME, Queries.NAFILE_NAMAZ_DAY_PROJECTION, Queries.NAFILE_NAMAZ_DAY_SELECTION_BY_DATE,
                selectionArguments, null, null, null);
        NafileNamazDay namazDay = null;
        if (isRecordExist(namazDayCursor)) {
            namazDayCursor.moveToFirst();
            namazDay = DAOUtil.fetchNafileNamazDay(namazDayCursor, context);
            // Children are loaded with the id read back from the stored row.
            namazDay.setNamazs(getNamazs(namazDay.getId()));
        }
        namazDayCursor.close();

        return namazDay;
    }

    private static boolean isRecordExist(Cursor cursor) {
        return cursor.getCount()>0;
    }

    /**
     * Collects the child rows selected by NAFILE_NAMAZ_SELECTION for the given day id, in
     * NAFILE_NAMAZ_SORT_ORDER. With no rows, the loop runs zero times and an empty list is
     * returned.
     */
    public static List<NafileNamaz> getNamazs(Long namazDayId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] selectionArguments = new String[]{namazDayId.toString()};
        Cursor namazCursor = db.query(EntityReaderContract.NafileNamazColumns.TABLE_NAME, Queries.NAFILE_NAMAZ_PROJECTION, Queries.NAFILE_NAMAZ_SELECTION,
                selectionArguments, null, null, Queries.NAFILE_NAMAZ_SORT_ORDER);
        namazCursor.moveToFirst();
        List<NafileNamaz> result = new ArrayList<>();
        for (int i = 0; i < namazCursor.getCount(); i++) {
            NafileNamaz namaz = DAOUtil.fetchNafileNamaz(namazCursor, context);
            result.add(namaz);
            namazCursor.moveToNext();
        }
        namazCursor.close();

        return result;
    }

    /**
     * Inserts the day, copies the generated row id onto it, then stores each child with that id as
     * its day id. The day must go first because the children need its id. SQLiteDatabase.insert
     * returns -1 when no row is written, and that -1 is then what the day and its children carry.
     */
    public static NafileNamazDay insertNamazDay(NafileNamazDay namazDay) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNafileNamazDayValues(namazDay, false,context);
        long namazDayId = db.insert(EntityReaderContract.NafileNamazDayColumns.TABLE_NAME, null, values);
        namazDay.setId(namazDayId);

        // getNamazs must not be null here; an empty list stores the day alone.
        for (NafileNamaz namaz : namazDay.getNamazs()) {
            namaz.setNamazDayId(namazDayId);
            insertNamaz(namaz);
        }
        return namazDay;
    }

    /**
     * Removes the day row, then every child row matched by the same id, reusing one argument array
     * for both deletes; they run as two separate statements.
     */
    public static void deleteNamazDay(Long id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] deleteArgs = new String[]{id.toString()};
        db.delete(EntityReaderContract.NafileNamazDayColumns.TABLE_NAME, Queries.WHERE_NAFILE_NAMAZ_DAY_DELETE, deleteArgs);
        db.delete(EntityReaderContract.NafileNamazColumns.TABLE_NAME, Queries.WHERE_NAFILE_NAMAZ_DELETE_BY_NAMAZ_DAY_ID, deleteArgs);
    }

    /**
     * Rewrites the day row by id, then walks its children: those with no id are inserted and the
     * rest are updated. Children dropped from the list keep their stored rows. Example: one stored
     * child and one new child give one update and one insert.
     */
    public static NafileNamazDay updateNamazDay(NafileNamazDay namazDay) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNafileNamazDayValues(namazDay, true, context);
        String[] updateArgs = new String[]{namazDay.getId().toString()};
        db.update(EntityReaderContract.NafileNamazDayColumns.TABLE_NAME, values, Queries.WHERE_NAFILE_NAMAZ_DAY_UPDATE, updateArgs);

        for (NafileNamaz namaz : namazDay.getNamazs()) {
            // Set even on stored children, so a newly added child is linked to this day before it
            // is inserted.
            namaz.setNamazDayId(namazDay.getId());
            if (namaz.getId() == null) {
                insertNamaz(namaz);
            } else {
                updateNamaz(namaz);
            }
        }
        return namazDay;
    }
    /**
     * Inserts a single child row; its day id must already be set, as insertNamazDay and
     * updateNamazDay do, and its id is replaced by the generated row id.
     */
    public static NafileNamaz insertNamaz(NafileNamaz namaz) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNafileNamazValues(namaz, false, context);
        long namazId = db.insert(EntityReaderContract.NafileNamazColumns.TABLE_NAME, null, values);
        namaz.setId(namazId);
        return namaz;
    }

    /**
     * Rewrites the child row with the same id; a null id throws NullPointerException.
     */
    public static NafileNamaz updateNamaz(NafileNamaz namaz) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNafileNamazValues(namaz, true, context);
        String[] updateArgs = new String[]{namaz.getId().toString()};
        db.update(EntityReaderContract.NafileNamazColumns.TABLE_NAME, values, Queries.WHERE_NAFILE_NAMAZ_UPDATE, updateArgs);
        return namaz;
    }
}

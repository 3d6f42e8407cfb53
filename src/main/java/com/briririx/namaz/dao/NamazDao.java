/*
 * Counts, reads and writes Namaz rows in SQLite through static methods that share the Context and
 * DBHelper set by init, which must be called first. Dates become query text through
 * DateUtil.getFormattedDate. The type and status filters use the enum constants' toString values,
 * so these must match the text stored in the NAMAZ_TYPE and NAMAZ_DURUM columns. DAOUtil converts
 * rows to Namaz objects and back.
 */
package com.briririx.namaz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.briririx.namaz.dao.contract.EntityReaderContract;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.namaz.Namaz;
import com.briririx.namaz.util.DateUtil;

import java.util.Date;

public class NamazDao {
    /**
     * Shared by every method; both are null until init runs.
     */
    private static Context context;
    private static DBHelper dbHelper;

    public static void init(Context context) {
        NamazDao.context = context;
        dbHelper = new DBHelper(context);
        // The handle is discarded; the call only opens the database at init.
        dbHelper.getReadableDatabase();
    }

    /**
     * Counts rows of the given type and status whose NAMAZ_DATE, passed through SQLite datetime(),
     * is later than beforeDate. The comparison is between text, so the formatted date must use
     * datetime()'s layout for the order to follow time. The arguments follow the placeholders:
     * type, status, date.
     */
    public static Integer getNamazCount(NamazType namazType, Date beforeDate, NamazDurum namazDurum) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String nowStr = DateUtil.getFormattedDate(context, beforeDate);
        String[] selectionArguments = new String[]{namazType.toString(), namazDurum.toString(), nowStr};
        Cursor count = db.rawQuery("select count(*) from NAMAZ " +
                    "where NAMAZ_TYPE =? " +
                    "AND NAMAZ_DURUM = ? " +
                    "AND datetime(NAMAZ_DATE) > ?", selectionArguments);
        // count(*) always yields exactly one row, so moveToFirst lands on it even when nothing
        // matches, and the result is then 0.
        count.moveToFirst();
        int countInt= count.getInt(0);
        count.close();
        return countInt;
    }
    /**
     * The same count without a date bound, taken over rows of any date.
     */
    public static Integer getNamazCount(NamazType namazType, NamazDurum namazDurum) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] selectionArguments = new String[]{namazType.toString(), namazDurum.toString()};
        Cursor count = db.rawQuery("select count(*) from NAMAZ " +
                "where NAMAZ_TYPE =? " +
                "AND NAMAZ_DURUM = ?", selectionArguments);
        count.moveToFirst();
        int countInt= count.getInt(0);
        count.close();
        return countInt;
    }

    /**
     * Returns the rows picked by NAMAZ_SELECTION_BY_FROM_DATE, with the formatted date and the
     * WAITING status as its two arguments, in NAMAZ_SORT_ORDER_BY_NAMAZ_DATE order; no match gives
     * an empty array.
     */
    public static Namaz[] getLastNamazBefore(Date beforeDate) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String nowStr = DateUtil.getFormattedDate(context, beforeDate);
        String[] selectionArguments = new String[]{nowStr, NamazDurum.WAITING.toString()};
        Cursor namazCursor = db.query(EntityReaderContract.NamazColumns.TABLE_NAME, Queries.NAMAZ_PROJECTION, Queries.NAMAZ_SELECTION_BY_FROM_DATE,
                selectionArguments, null, null, Queries.NAMAZ_SORT_ORDER_BY_NAMAZ_DATE);
        namazCursor.moveToFirst();
        Namaz[] result = new Namaz[namazCursor.getCount()];
        for (int i = 0; i < result.length; i++) {
            Namaz namaz = DAOUtil.fetchNamaz(namazCursor, context);
            result[i] = namaz;
            namazCursor.moveToNext();
        }
        namazCursor.close();
        return result;
    }

    /**
     * Loads the row with this id; a null id throws NullPointerException.
     */
    public static Namaz getNamaz(Long id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] selectionArguments = new String[]{id.toString()};
        Cursor namazCursor = db.query(EntityReaderContract.NamazColumns.TABLE_NAME, Queries.NAMAZ_PROJECTION, Queries.NAMAZ_SELECTION_BY_ID,
                selectionArguments, null, null, Queries.NAMAZ_SORT_ORDER);
        namazCursor.moveToFirst();
        Namaz namaz = DAOUtil.fetchNamaz(namazCursor, context);
        namazCursor.close();
        return namaz;
    }

    /**
     * Inserts the row and stores the generated id on the object; SQLiteDatabase.insert returns -1
     * when no row is written.
     */
    public static Namaz insertNamaz(Namaz namaz) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNamazValues(namaz, false,context);
        long namazId = db.insert(EntityReaderContract.NamazColumns.TABLE_NAME, null, values);
        namaz.setId(namazId);
        return namaz;
    }

    /**
     * Rewrites the row with the same id; the object must already carry an id.
     */
    public static Namaz updateNamaz(Namaz namaz) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = DAOUtil.populateNamazValues(namaz, true,context);
        String[] updateArgs = new String[]{namaz.getId().toString()};
        db.update(EntityReaderContract.NamazColumns.TABLE_NAME, values, Queries.WHERE_NAMAZ_UPDATE, updateArgs);
        return namaz;
    }
    /**
     * Deletes by id; an id with no row removes nothing.
     */
    public static void deleteNamaz(Long namazId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String[] deleteArgs = new String[]{namazId.toString()};
        db.delete(EntityReaderContract.NamazColumns.TABLE_NAME, Queries.WHERE_NAMAZ_DELETE_BY_ID, deleteArgs);
    }
}

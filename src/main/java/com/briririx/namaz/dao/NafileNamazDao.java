/*
 * Static data access for nafile namaz rows, sharing one Context and DBHelper across calls. init
 * must run first: it stores both and opens the database once so creation or upgrade happens up
 * front, and every other method uses them without a check. Reads build objects with
 * DAOUtil.fetchNafileNamaz and writes take their values from DAOUtil.populateNafileNamazValues;
 * dates in queries use the same DateUtil formatting as stored rows.
 */
package com.briririx.namaz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.briririx.namaz.dao.contract.EntityReaderContract;
import com.briririx.namaz.enumeration.NafileNamazType;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.modal.namaz.NafileNamaz;
import com.briririx.namaz.util.DateUtil;

import java.util.Date;

public class NafileNamazDao {

	private static Context context;
	private static DBHelper dbHelper;

	public static void init(final Context cnt) {
		context = cnt;
		dbHelper = new DBHelper(context);
		dbHelper.getReadableDatabase();
	}

	public static Integer getNamazCount(final NafileNamazType namazType, final Date fromDate, final NamazDurum namazDurum) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String date = DateUtil.getFormattedDate(context, fromDate);
		String[] args = new String[] { namazType.toString(), namazDurum.toString(), date };
		// datetime() returns text or NULL, so the comparison is textual: it orders correctly only
		// if the formatted fromDate has the same layout as datetime()'s output, and a NAMAZ_DATE
		// it cannot parse is not counted. A date equal to fromDate is excluded.
		Cursor cursor = db.rawQuery("select count(*) from NAFILE_NAMAZ where NAMAZ_TYPE =? AND NAMAZ_DURUM = ? AND datetime(NAMAZ_DATE) > ?", args);
		// count(*) always yields exactly one row, so moveToFirst succeeds even when nothing
		// matches and the result is then 0.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	public static Integer getNamazCount(final NafileNamazType namazType, final NamazDurum namazDurum) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String[] args = new String[] { namazType.toString(), namazDurum.toString() };
		Cursor cursor = db.rawQuery("select count(*) from NAFILE_NAMAZ where NAMAZ_TYPE =? AND NAMAZ_DURUM = ?", args);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	public static NafileNamaz[] getLastNamazBefore(Date dateBefore) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		final String date = DateUtil.getFormattedDate(context, dateBefore);
		String[] args = new String[] { date, NamazDurum.WAITING.toString() };
		Cursor cursor = db.query(EntityReaderContract.NafileNamazColumns.TABLE_NAME, Queries.NAFILE_NAMAZ_PROJECTION, Queries.NAFILE_NAMAZ_SELECTION_BY_FROM_DATE,
				args, null, null, Queries.NAFILE_NAMAZ_SORT_ORDER_BY_NAMAZ_DATE);
		cursor.moveToFirst();
		// The array is sized from the cursor and the loop moves in step with it; an empty result
		// gives an empty array, because the loop never runs.
		NafileNamaz[] namaz = new NafileNamaz[cursor.getCount()];
		for (int i = 0; i < namaz.length; i++) {
			namaz[i] = DAOUtil.fetchNafileNamaz(cursor, context);
			cursor.moveToNext();
		}
		cursor.close();
		return namaz;
	}

	public static NafileNamaz getNamaz(Long id) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String[] args = new String[] { id.toString() };
		Cursor cursor = db.query(EntityReaderContract.NafileNamazColumns.TABLE_NAME, Queries.NAFILE_NAMAZ_PROJECTION, Queries.NAFILE_NAMAZ_SELECTION_BY_ID, args,
				null, null, Queries.NAFILE_NAMAZ_SORT_ORDER);
		// The id must exist: with no matching row moveToFirst returns false and reading the cursor
		// throws.
		cursor.moveToFirst();
		NafileNamaz namaz = DAOUtil.fetchNafileNamaz(cursor, context);
		cursor.close();
		return namaz;
	}

	public static NafileNamaz insertNamaz(final NafileNamaz namaz) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = DAOUtil.populateNafileNamazValues(namaz, false, context);
		// insert returns -1 when the row cannot be written, and that value is then stored on the
		// object as its id.
		long id = db.insert(EntityReaderContract.NafileNamazColumns.TABLE_NAME, null, values);
		namaz.setId(id);
		return namaz;
	}

	public static NafileNamaz updateNamaz(final NafileNamaz namaz) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = DAOUtil.populateNafileNamazValues(namaz, true, context);
		String[] whereArgs = { namaz.getId().toString() };
		db.update(EntityReaderContract.NafileNamazColumns.TABLE_NAME, values, Queries.WHERE_NAFILE_NAMAZ_UPDATE, whereArgs);
		return namaz;
	}

	public static void deleteNamaz(final Long id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String[] whereArgs = { id.toString() };
		db.delete(EntityReaderContract.NafileNamazColumns.TABLE_NAME, Queries.WHERE_NAFILE_NAMAZ_DELETE_BY_ID, whereArgs);
	}
}

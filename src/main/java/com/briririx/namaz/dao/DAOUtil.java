/*
 * Translates between SQLite rows and the app's model objects in both directions. The fetch methods
 * read whatever row the caller's cursor is on, look each column up by name, turn date text into
 * dates through DateUtil.getDate and status text into enum constants through valueOf. The populate
 * methods go the other way, building ContentValues for an insert or update with dates formatted by
 * DateUtil.getFormattedDate, which fetch later parses with getDate and the same Context, so the
 * two must share one format. The fetch methods never move or close the cursor and the populate
 * methods never put an id; both stay with the calling DAO.
 */
package com.briririx.namaz.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.briririx.namaz.dao.contract.EntityReaderContract;
import com.briririx.namaz.enumeration.NafileNamazType;
import com.briririx.namaz.enumeration.NamazCompDurum;
import com.briririx.namaz.enumeration.NamazDurum;
import com.briririx.namaz.enumeration.NamazType;
import com.briririx.namaz.modal.NafileNamazDay;
import com.briririx.namaz.modal.NamazDay;
import com.briririx.namaz.modal.NamazTime;
import com.briririx.namaz.modal.namaz.AksamNamazi;
import com.briririx.namaz.modal.namaz.BaseNamaz;
import com.briririx.namaz.modal.namaz.IkindiNamazi;
import com.briririx.namaz.modal.namaz.NafileNamaz;
import com.briririx.namaz.modal.namaz.Namaz;
import com.briririx.namaz.modal.namaz.OglenNamazi;
import com.briririx.namaz.modal.namaz.SabahNamazi;
import com.briririx.namaz.modal.namaz.YatsiNamazi;
import com.briririx.namaz.util.DateUtil;

public class DAOUtil {

	/**
	 * Builds a NamazDay from the current row only, so the cursor must already sit on a valid row,
	 * and getColumnIndexOrThrow throws IllegalArgumentException if the query's projection left a
	 * needed column out. The time-integration flag is stored as an integer: 1 reads as true and 0
	 * as false, matching the 1 or 0 that populateNamazDayValues writes, and any other positive
	 * value also reads as true.
	 */
	public static NamazDay fetchNamazDay(Cursor cursor, final Context context) {
		long id = cursor.getLong(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazDayColumns.COLUMN_NAME_ID));
		String namazDayDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE));
		String createDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazDayColumns.COLUMN_NAME_CREATE_DATE));
		String updateDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazDayColumns.COLUMN_NAME_UPDATE_DATE));
		boolean timeEntegration = cursor.getInt(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazDayColumns.COLUMN_NAME_TIME_ENTEGRATION)) > 0;
		NamazDay namazDay = new NamazDay();
		namazDay.setId(id);
		// Each date column's text goes to DateUtil.getDate exactly as stored, so the result
		// depends on it reading the layout that getFormattedDate wrote.
		namazDay.setNamazDayDate(DateUtil.getDate(context, namazDayDateAsString));
		namazDay.setCreateDate(DateUtil.getDate(context, createDateAsString));
		namazDay.setUpdateDate(DateUtil.getDate(context, updateDateAsString));
		namazDay.setTimeEntegration(timeEntegration);
		return namazDay;
	}

	/**
	 * Same steps as fetchNamazDay for the nafile day table, which has no time-integration column,
	 * so no flag is read.
	 */
	public static NafileNamazDay fetchNafileNamazDay(Cursor cursor, final Context context) {
		long id = cursor.getLong(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_ID));
		String namazDayDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE));
		String createDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_CREATE_DATE));
		String updateDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_UPDATE_DATE));
		NafileNamazDay namazDay = new NafileNamazDay();
		namazDay.setId(id);
		namazDay.setNamazDayDate(DateUtil.getDate(context, namazDayDateAsString));
		namazDay.setCreateDate(DateUtil.getDate(context, createDateAsString));
		namazDay.setUpdateDate(DateUtil.getDate(context, updateDateAsString));
		return namazDay;
	}

	/**
	 * Only the create, update and day columns are parsed as dates; the six prayer-time columns and
	 * the country, state and city ids are copied as the raw stored text, in whatever form
	 * populateNamazTimeValues wrote them.
	 */
	public static NamazTime fetchNamazTime(Cursor cursor, final Context context) {
		String createDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CREATE_DATE));
		String updateDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_UPDATE_DATE));
		String dayAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY));
		NamazTime namazTime = new NamazTime();
		namazTime.setId(cursor.getLong(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_ID)));
		namazTime.setCreateDate(DateUtil.getDate(context, createDateAsString));
		namazTime.setUpdateDate(DateUtil.getDate(context, updateDateAsString));
		namazTime.setDay(DateUtil.getDate(context, dayAsString));
		namazTime.setImsak(cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_IMSAK)));
		namazTime.setGunes(cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_GUNES)));
		namazTime.setOgle(cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_OGLE)));
		namazTime.setIkindi(cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_IKINDI)));
		namazTime.setAksam(cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_AKSAM)));
		namazTime.setYatsi(cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_YATSI)));
		namazTime.setCountryId(cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID)));
		namazTime.setStateId(cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID)));
		namazTime.setCityId(cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CITY_ID)));
		return namazTime;
	}

	/**
	 * Reads every namaz column first, converts the text, and only then creates the object, because
	 * the stored type decides which subclass is built; a row whose type is OGLE, for example,
	 * comes back as an OglenNamazi.
	 */
	public static BaseNamaz fetchNamaz(Cursor cursor, final Context context) {
		long id = cursor.getLong(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_ID));
		long namazDayId = cursor.getLong(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DAY_ID));
		String createDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_CREATE_DATE));
		String updateDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_UPDATE_DATE));
		String namazTypeStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_TYPE));
		String namazDurumStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DURUM));
		String ilkSunnetDurumStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_ILK_SUNNET_DURUM));
		String farzDurumStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_FARZ_DURUM));
		String sonSunnetDurumStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_SON_SUNNET_DURUM));
		String zuhriAhirDurumStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_ZUHRI_AHIR_DURUM));
		String vaktinSonSunnetiDurumStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_VAKTIN_SON_SUNNETI_DURUM));
		String vacipDurumStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_VACIP_DURUM));
		String namazDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DATE));
		String namazExpirationDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_EXPIRATION_DATE));

		// valueOf needs the exact constant name: text matching no constant throws
		// IllegalArgumentException and a NULL column throws NullPointerException, so all eight of
		// these columns must hold a value before the row can be read.
		NamazType namazType = NamazType.valueOf(namazTypeStr);
		NamazDurum namazDurum = NamazDurum.valueOf(namazDurumStr);
		NamazCompDurum ilkSunnetDurum = NamazCompDurum.valueOf(ilkSunnetDurumStr);
		NamazCompDurum farzDurum = NamazCompDurum.valueOf(farzDurumStr);
		NamazCompDurum sonSunnetDurum = NamazCompDurum.valueOf(sonSunnetDurumStr);
		NamazCompDurum zuhriAhirDurum = NamazCompDurum.valueOf(zuhriAhirDurumStr);
		NamazCompDurum vaktinSonSunnetiDurum = NamazCompDurum.valueOf(vaktinSonSunnetiDurumStr);
		NamazCompDurum vacipDurum = NamazCompDurum.valueOf(vacipDurumStr);

		// newNamazByType returns null for a type it has no case for, and the setId call below then
		// throws NullPointerException.
		BaseNamaz namaz = newNamazByType(namazType);
		namaz.setId(id);
		namaz.setNamazDayId(namazDayId);
		namaz.setCreateDate(DateUtil.getDate(context, createDateAsString));
		namaz.setUpdateDate(DateUtil.getDate(context, updateDateAsString));
		namaz.setNamazDate(DateUtil.getDate(context, namazDateAsString));
		namaz.setNamazExpirationDate(DateUtil.getDate(context, namazExpirationDateAsString));
		namaz.setNamazDurum(namazDurum);

		namaz.setIlkSunnetDurum(ilkSunnetDurum);
		namaz.setFarzDurum(farzDurum);
		namaz.setSonSunnetDurum(sonSunnetDurum);
		namaz.setZuhriAhirDurum(zuhriAhirDurum);
		namaz.setVaktinSonSunnetiDurum(vaktinSonSunnetiDurum);
		namaz.setVacipDurum(vacipDurum);
		return namaz;
	}

	/**
	 * Unlike fetchNamaz, one NafileNamaz class covers every nafile type, which is kept as a field
	 * instead of choosing a subclass; the row has no expiration date or component statuses but
	 * carries a rekat count read as an int.
	 */
	public static NafileNamaz fetchNafileNamaz(Cursor cursor, final Context context) {
		long id = cursor.getLong(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_ID));
		int rekat = cursor.getInt(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_REKAT));
		long namazDayId = cursor.getLong(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DAY_ID));
		String createDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_CREATE_DATE));
		String updateDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_UPDATE_DATE));
		String namazTypeStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_TYPE));
		String namazDurumStr = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DURUM));
		String namazDateAsString = cursor.getString(cursor.getColumnIndexOrThrow(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DATE));

		// Same valueOf rule as in fetchNamaz: a stored name that is not a constant of
		// NafileNamazType or NamazDurum, or a NULL column, makes the read throw.
		NafileNamazType namazType = NafileNamazType.valueOf(namazTypeStr);
		NamazDurum namazDurum = NamazDurum.valueOf(namazDurumStr);

		NafileNamaz namaz = new NafileNamaz();
		namaz.setId(id);
		namaz.setNamazDayId(namazDayId);
		namaz.setCreateDate(DateUtil.getDate(context, createDateAsString));
		namaz.setUpdateDate(DateUtil.getDate(context, updateDateAsString));
		namaz.setNamazDate(DateUtil.getDate(context, namazDateAsString));
		namaz.setNamazDurum(namazDurum);
		namaz.setNamazType(namazType);
		namaz.setRekat(rekat);
		return namaz;
	}

	/**
	 * Maps each of the five handled NamazType constants to its subclass, giving an empty object
	 * whose fields fetchNamaz fills in; any other constant falls to default and yields null.
	 */
	private static BaseNamaz newNamazByType(NamazType namazType) {
		BaseNamaz baseNamaz;
		// namazType here always comes from valueOf in fetchNamaz, so it is never null and the
		// switch cannot throw on it.
		switch (namazType) {
		case SABAH:
			baseNamaz = new SabahNamazi();
			break;
		case OGLE:
			baseNamaz = new OglenNamazi();
			break;
		case IKINDI:
			baseNamaz = new IkindiNamazi();
			break;
		case AKSAM:
			baseNamaz = new AksamNamazi();
			break;
		case YATSI:
			baseNamaz = new YatsiNamazi();
			break;
		default:
			baseNamaz = null;
		}
		return baseNamaz;
	}

	/**
	 * Builds the column values for a namaz row. With updateMode false all 13 columns are put,
	 * create date included; with true the create date is left out, so an update's 12 values never
	 * overwrite the stored creation time. Each type and status is written with toString, so a null
	 * one on the object throws NullPointerException before anything is saved.
	 */
	public static ContentValues populateNamazValues(final Namaz namaz, boolean updateMode, final Context context) {
		ContentValues values = new ContentValues();
		if (!updateMode) values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_CREATE_DATE, DateUtil.getFormattedDate(context, namaz.getCreateDate()));
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DATE, DateUtil.getFormattedDate(context, namaz.getNamazDate()));
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_EXPIRATION_DATE, DateUtil.getFormattedDate(context, namaz.getNamazExpirationDate()));
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_UPDATE_DATE, DateUtil.getFormattedDate(context, namaz.getUpdateDate()));
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DAY_ID, namaz.getNamazDayId());
		// Each enum is stored as text rather than its ordinal, so fetchNamaz can read it back only
		// if that text is a constant name that valueOf accepts.
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_TYPE, namaz.getNamazType().toString());
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DURUM, namaz.getNamazDurum().toString());
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_ILK_SUNNET_DURUM, namaz.getIlkSunnetDurum().toString());
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_FARZ_DURUM, namaz.getFarzDurum().toString());
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_SON_SUNNET_DURUM, namaz.getSonSunnetDurum().toString());
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_ZUHRI_AHIR_DURUM, namaz.getZuhriAhirDurum().toString());
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_VAKTIN_SON_SUNNETI_DURUM, namaz.getVaktinSonSunnetiDurum().toString());
		values.put(EntityReaderContract.NamazColumns.COLUMN_NAME_VACIP_DURUM, namaz.getVacipDurum().toString());
		return values;
	}

	/**
	 * Same pattern for a nafile row: 7 values on insert, 6 on update without the create date.
	 * Rekat goes in as an integer, and the type and status as their toString text, which
	 * fetchNafileNamaz later feeds to valueOf.
	 */
	public static ContentValues populateNafileNamazValues(final NafileNamaz namaz, boolean updateMode, final Context context) {
		ContentValues values = new ContentValues();
		if (!updateMode) values.put(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_CREATE_DATE, DateUtil.getFormattedDate(context, namaz.getCreateDate()));
		values.put(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DATE, DateUtil.getFormattedDate(context, namaz.getNamazDate()));
		values.put(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_UPDATE_DATE, DateUtil.getFormattedDate(context, namaz.getUpdateDate()));
		values.put(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DAY_ID, namaz.getNamazDayId());
		values.put(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_TYPE, namaz.getNamazType().toString());
		values.put(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DURUM, namaz.getNamazDurum().toString());
		values.put(EntityReaderContract.NafileNamazColumns.COLUMN_NAME_REKAT, namaz.getRekat());
		return values;
	}

	/**
	 * The boolean flag is stored as 1 or 0 because SQLite has no boolean type; fetchNamazDay turns
	 * it back with a greater-than-zero test.
	 */
	public static ContentValues populateNamazDayValues(final NamazDay namazDay, boolean updateMode, final Context context) {
		ContentValues values = new ContentValues();
		if (!updateMode) values.put(EntityReaderContract.NamazDayColumns.COLUMN_NAME_CREATE_DATE, DateUtil.getFormattedDate(context, namazDay.getCreateDate()));
		values.put(EntityReaderContract.NamazDayColumns.COLUMN_NAME_UPDATE_DATE, DateUtil.getFormattedDate(context, namazDay.getUpdateDate()));
		values.put(EntityReaderContract.NamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE, DateUtil.getFormattedDate(context, namazDay.getNamazDayDate()));
		values.put(EntityReaderContract.NamazDayColumns.COLUMN_NAME_TIME_ENTEGRATION, namazDay.getTimeEntegration() ? 1 : 0);
		return values;
	}

	/**
	 * On update only the update and day dates are written, so the stored create date stays as it
	 * was.
	 */
	public static ContentValues populateNafileNamazDayValues(final NafileNamazDay namazDay, boolean updateMode, final Context context) {
		ContentValues values = new ContentValues();
		if (!updateMode) values.put(EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_CREATE_DATE, DateUtil.getFormattedDate(context, namazDay.getCreateDate()));
		values.put(EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_UPDATE_DATE, DateUtil.getFormattedDate(context, namazDay.getUpdateDate()));
		values.put(EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE, DateUtil.getFormattedDate(context, namazDay.getNamazDayDate()));
		return values;
	}

	/**
	 * The prayer times and location ids are put as plain strings with no conversion, mirroring
	 * fetchNamazTime, which reads them back unchanged.
	 */
	public static ContentValues populateNamazTimeValues(final NamazTime namazTime, boolean updateMode, final Context context) {
		ContentValues values = new ContentValues();
		if (!updateMode) values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CREATE_DATE, DateUtil.getFormattedDate(context, namazTime.getCreateDate()));
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_UPDATE_DATE, DateUtil.getFormattedDate(context, namazTime.getUpdateDate()));
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY, DateUtil.getFormattedDate(context, namazTime.getDay()));
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_IMSAK, namazTime.getImsak());
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_GUNES, namazTime.getGunes());
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_OGLE, namazTime.getOgle());
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_IKINDI, namazTime.getIkindi());
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_AKSAM, namazTime.getAksam());
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_YATSI, namazTime.getYatsi());
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID, namazTime.getCountryId());
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID, namazTime.getStateId());
		values.put(EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CITY_ID, namazTime.getCityId());
		return values;
	}
}

/*
 * Builds the SQL text the data layer runs against SQLite, once, when the class is initialised:
 * CREATE TABLE statements for six tables, WHERE clauses with ? placeholders, ORDER BY clauses and
 * column projection arrays. Every table and column name comes from the nested holders in
 * EntityReaderContract, so renaming a constant there changes the schema and every clause that
 * names it. The tables must exist before any clause here can run. Values are bound to the ? marks
 * by position, in the order the marks appear in each string.
 */
package com.briririx.namaz.dao;

import com.briririx.namaz.dao.contract.EntityReaderContract;

/**
 * Holds only static strings and arrays. It has no instance state, and each value is built by
 * concatenating the contract constants with the type and separator fragments below.
 */
public class Queries {

    public static String DB_NAME ="COM_JART_NAMAZ.db";


    /**
     * Each type fragment starts with a space, so appending it straight after a column name gives
     * "CODE VARCHAR". The separator has no space, so columns run as "CODE VARCHAR,TITLE VARCHAR".
     * In SQLite a declared VARCHAR gets TEXT affinity.
     */
    private static final String TEXT_TYPE = " VARCHAR";
    /**
     * INTEGER gives INTEGER affinity. It is used for the day-id link columns, REKAT and
     * TIME_ENTEGRATION.
     */
    private static final String NUMBER_TYPE = " INTEGER";
    /**
     * SQLite has no date type, and a declared DATETIME gets NUMERIC affinity. The stored form
     * therefore depends on what callers write, and the date() and datetime() clauses below match
     * only values that SQLite's date functions can parse.
     */
    private static final String DATETIME_TYPE = " DATETIME";
    /**
     * Goes only between column definitions. The last column before " )" takes no separator, so
     * adding a column at the end means adding COMMA_SEP to the line before it.
     */
    private static final String COMMA_SEP = ",";

    /**
     * Unlike the other tables, NOTIFICATION declares no ID or primary key column, so its rows
     * carry only SQLite's implicit rowid. No selection, projection or delete clause in this class
     * names this table.
     */
    public static String CREATE_NOTIFICATION =
            "CREATE TABLE IF NOT EXISTS " + EntityReaderContract.NotificationColumns.TABLE_NAME + " ( " +
                    EntityReaderContract.NotificationColumns.COLUMN_NAME_CODE + TEXT_TYPE +COMMA_SEP +
                    EntityReaderContract.NotificationColumns.COLUMN_NAME_TITLE + TEXT_TYPE +COMMA_SEP +
                    EntityReaderContract.NotificationColumns.COLUMN_NAME_VALUE + TEXT_TYPE +COMMA_SEP +
                    EntityReaderContract.NotificationColumns.COLUMN_NAME_DURUM + TEXT_TYPE +COMMA_SEP +
                    EntityReaderContract.NotificationColumns.COLUMN_NAME_NOTIFICATION_START_DATE + DATETIME_TYPE +COMMA_SEP +
                    EntityReaderContract.NotificationColumns.COLUMN_NAME_NOTIFICATION_END_DATE + DATETIME_TYPE +COMMA_SEP +
                    EntityReaderContract.NotificationColumns.COLUMN_NAME_CREATE_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NotificationColumns.COLUMN_NAME_UPDATE_DATE + DATETIME_TYPE +
                    " )";

    /**
     * Expands to "CREATE TABLE IF NOT EXISTS NAFILE_NAMAZ_DAY ( ID INTEGER PRIMARY KEY
     * AUTOINCREMENT,STATUS VARCHAR,NAMAZ_DAY_DATE DATETIME,CREATE_DATE DATETIME,UPDATE_DATE
     * DATETIME )". IF NOT EXISTS makes it a no-op when the table is already there, so it never
     * adds a new column to an existing table. AUTOINCREMENT stops ids of deleted rows from being
     * handed out again.
     */
    public static String CREATE_NAFILE_NAMAZ_DAY =
            "CREATE TABLE IF NOT EXISTS " + EntityReaderContract.NafileNamazDayColumns.TABLE_NAME + " ( " +
                    EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_STATUS + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_CREATE_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_UPDATE_DATE + DATETIME_TYPE +
                    " )";


    public static String CREATE_NAFILE_NAMAZ =
            "CREATE TABLE IF NOT EXISTS " + EntityReaderContract.NafileNamazColumns.TABLE_NAME + " ( " +
                    EntityReaderContract.NafileNamazColumns.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DAY_ID + NUMBER_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazColumns.COLUMN_NAME_CREATE_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazColumns.COLUMN_NAME_UPDATE_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazColumns.COLUMN_NAME_STATUS + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazColumns.COLUMN_NAME_REKAT + NUMBER_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_TYPE + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DURUM + TEXT_TYPE + COMMA_SEP +
                    "FOREIGN KEY("+ EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DAY_ID+ ") REFERENCES " + EntityReaderContract.NafileNamazDayColumns.TABLE_NAME + "(" + EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_ID + ")"+
                    " )";


    /**
     * Parent table for NAMAZ rows. Apart from ID, TIME_ENTEGRATION is its only INTEGER column.
     */
    public static String CREATE_NAMAZ_DAY =
            "CREATE TABLE IF NOT EXISTS " + EntityReaderContract.NamazDayColumns.TABLE_NAME + " ( " +
                    EntityReaderContract.NamazDayColumns.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    EntityReaderContract.NamazDayColumns.COLUMN_NAME_STATUS + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazDayColumns.COLUMN_NAME_TIME_ENTEGRATION + NUMBER_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazDayColumns.COLUMN_NAME_CREATE_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazDayColumns.COLUMN_NAME_UPDATE_DATE + DATETIME_TYPE +
                    " )";

    /**
     * Shaped like NAFILE_NAMAZ, but it has no REKAT column and adds NAMAZ_EXPIRATION_DATE plus six
     * more *_DURUM text columns. NAMAZ_DAY_ID links each row to NAMAZ_DAY.ID, and the rows of one
     * day are found with NAMAZ_SELECTION or removed with WHERE_NAMAZ_DELETE_BY_NAMAZ_DAY_ID.
     */
    public static String CREATE_NAMAZ =
            "CREATE TABLE IF NOT EXISTS " + EntityReaderContract.NamazColumns.TABLE_NAME + " ( " +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DAY_ID + NUMBER_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_EXPIRATION_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_CREATE_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_UPDATE_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_STATUS + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_TYPE + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DURUM + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_ILK_SUNNET_DURUM + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_FARZ_DURUM + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_SON_SUNNET_DURUM + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_ZUHRI_AHIR_DURUM + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_VAKTIN_SON_SUNNETI_DURUM + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazColumns.COLUMN_NAME_VACIP_DURUM + TEXT_TYPE + COMMA_SEP +
                    "FOREIGN KEY("+ EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DAY_ID+ ") REFERENCES " + EntityReaderContract.NamazDayColumns.TABLE_NAME + "(" + EntityReaderContract.NamazDayColumns.COLUMN_NAME_ID + ")"+
                    " )";


    /**
     * Each row holds a DAY, a country/state/city triple stored as text and six text time columns.
     * DAY is declared DATE, which SQLite also gives NUMERIC affinity. Nothing in the schema stops
     * two rows for the same day and place, and in that case the day selections return both.
     */
    public static String CREATE_NAMAZ_TIME =
            "CREATE TABLE IF NOT EXISTS " + EntityReaderContract.NamazTimeColumns.TABLE_NAME + " ( " +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CREATE_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_UPDATE_DATE + DATETIME_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CITY_ID + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + " DATE" + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_IMSAK + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_GUNES + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_OGLE + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_IKINDI + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_AKSAM + TEXT_TYPE + COMMA_SEP +
                    EntityReaderContract.NamazTimeColumns.COLUMN_NAME_YATSI + TEXT_TYPE +

                    " )";


    /**
     * Newest day first. DESC on NAMAZ_DAY_DATE gives calendar order only while dates are stored in
     * a sortable form such as 'YYYY-MM-DD HH:MM:SS'.
     */
    public static String NAMAZ_DAY_SORT_ORDER = EntityReaderContract.NamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE + " DESC";
    /**
     * Same newest-first ordering for the nafile day table, with the same storage-format condition.
     */
    public static String NAFILE_NAMAZ_DAY_SORT_ORDER = EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE + " DESC";
    /**
     * A single ? bound to the day's ID. The identical text is also kept as separate update and
     * delete constants.
     */
    public static String NAMAZ_DAY_SELECTION = EntityReaderContract.NamazDayColumns.COLUMN_NAME_ID + " = ?";
    public static String NAFILE_NAMAZ_DAY_SELECTION =EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_ID + " = ?";
    public static String WHERE_NAMAZ_DAY_UPDATE = EntityReaderContract.NamazDayColumns.COLUMN_NAME_ID + " = ?";
    public static String WHERE_NAFILE_NAMAZ_DAY_UPDATE = EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_ID + " = ?";

    /**
     * The columns a NAMAZ_DAY read returns, in this order. STATUS is not listed, so it cannot be
     * read from a cursor built with this array.
     */
    public static String[] NAMAZ_DAY_PROJECTION = {
            EntityReaderContract.NamazDayColumns.COLUMN_NAME_ID,
            EntityReaderContract.NamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE,
            EntityReaderContract.NamazDayColumns.COLUMN_NAME_CREATE_DATE,
            EntityReaderContract.NamazDayColumns.COLUMN_NAME_UPDATE_DATE,
            EntityReaderContract.NamazDayColumns.COLUMN_NAME_TIME_ENTEGRATION
    };


    /**
     * TIME_ENTEGRATION exists only in NAMAZ_DAY, so it is absent here. STATUS is not listed
     * either.
     */
    public static String[] NAFILE_NAMAZ_DAY_PROJECTION = {
            EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_ID,
            EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE,
            EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_CREATE_DATE,
            EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_UPDATE_DATE
    };

    /**
     * Oldest prayer time first. The trailing space is harmless inside an ORDER BY clause.
     */
    public static String NAMAZ_SORT_ORDER_BY_NAMAZ_DATE = EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DATE + " ASC ";
    public static String NAFILE_NAMAZ_SORT_ORDER_BY_NAMAZ_DATE = EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DATE + " ASC ";
    /**
     * Orders by creation time instead, which differs from NAMAZ_DATE order when rows are inserted
     * out of prayer-time order. Rows with equal CREATE_DATE come back in no guaranteed order.
     */
    public static String NAMAZ_SORT_ORDER = EntityReaderContract.NamazColumns.COLUMN_NAME_CREATE_DATE + " ASC ";
    public static String NAFILE_NAMAZ_SORT_ORDER = EntityReaderContract.NafileNamazColumns.COLUMN_NAME_CREATE_DATE + " ASC ";

    /**
     * Selects every prayer row of one day. For example, binding "7" returns all NAMAZ rows whose
     * NAMAZ_DAY_ID is 7.
     */
    public static String NAMAZ_SELECTION = EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DAY_ID + " = ?";
    public static String NAFILE_NAMAZ_SELECTION = EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DAY_ID + " = ?";
    /**
     * date() cuts the stored value down to 'YYYY-MM-DD', so the argument must be in exactly that
     * form: a stored 'YYYY-MM-DD HH:MM:SS' matches an argument equal to its date part. A stored
     * value that date() cannot parse yields NULL and never matches.
     */
    public static String NAMAZ_DAY_SELECTION_BY_DATE = "date(" + EntityReaderContract.NamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE + ") = ?";
    public static String NAFILE_NAMAZ_DAY_SELECTION_BY_DATE = "date(" + EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE + ") = ?";
    /**
     * Strictly later days only: > leaves out the given day itself. Comparing two 'YYYY-MM-DD'
     * strings as text follows calendar order.
     */
    public static String NAMAZ_DAY_SELECTION_BY_FROM_DATE = "date(" + EntityReaderContract.NamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE + ") > ?";
    public static String NAFILE_NAMAZ_DAY_SELECTION_BY_FROM_DATE = "date(" + EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_NAMAZ_DAY_DATE + ") > ?";
    /**
     * Takes two placeholders in this order: a cutoff compared with NAMAZ_DATE after datetime()
     * turns it into 'YYYY-MM-DD HH:MM:SS', then the exact NAMAZ_DURUM text. A cutoff of only
     * 'YYYY-MM-DD' sorts before every time on that day, so that day's rows fail the < test.
     */
    public static String NAMAZ_SELECTION_BY_FROM_DATE = "datetime(" + EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DATE + ") < ? AND "+ EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DURUM +"= ?";
    public static String NAFILE_NAMAZ_SELECTION_BY_FROM_DATE = "datetime(" + EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DATE + ") < ? AND "+ EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DURUM +"= ?";


    /**
     * Matches one row by ID for reads. The update and delete constants below hold the same clause.
     */
    public static String NAMAZ_SELECTION_BY_ID = EntityReaderContract.NamazColumns.COLUMN_NAME_ID + " = ?";
    public static String NAFILE_NAMAZ_SELECTION_BY_ID = EntityReaderContract.NafileNamazColumns.COLUMN_NAME_ID + " = ?";
    public static String WHERE_NAMAZ_UPDATE = EntityReaderContract.NamazColumns.COLUMN_NAME_ID + " = ?";
    public static String WHERE_NAFILE_NAMAZ_UPDATE = EntityReaderContract.NafileNamazColumns.COLUMN_NAME_ID + " = ?";

    /**
     * Fourteen columns: every NAMAZ column except STATUS. Any reader that takes cursor columns by
     * position depends on this order, so new entries are least disruptive at the end.
     */
    public static String[] NAMAZ_PROJECTION = {
            EntityReaderContract.NamazColumns.COLUMN_NAME_ID,
            EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DAY_ID,
            EntityReaderContract.NamazColumns.COLUMN_NAME_CREATE_DATE,
            EntityReaderContract.NamazColumns.COLUMN_NAME_UPDATE_DATE,
            EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_TYPE,
            EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DURUM,
            EntityReaderContract.NamazColumns.COLUMN_NAME_ILK_SUNNET_DURUM,
            EntityReaderContract.NamazColumns.COLUMN_NAME_FARZ_DURUM,
            EntityReaderContract.NamazColumns.COLUMN_NAME_SON_SUNNET_DURUM,
            EntityReaderContract.NamazColumns.COLUMN_NAME_ZUHRI_AHIR_DURUM,
            EntityReaderContract.NamazColumns.COLUMN_NAME_VAKTIN_SON_SUNNETI_DURUM,
            EntityReaderContract.NamazColumns.COLUMN_NAME_VACIP_DURUM,
            EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DATE,
            EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_EXPIRATION_DATE
    };

    /**
     * Eight columns: every NAFILE_NAMAZ column except STATUS, with REKAT third.
     */
    public static String[] NAFILE_NAMAZ_PROJECTION = {
            EntityReaderContract.NafileNamazColumns.COLUMN_NAME_ID,
            EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DAY_ID,
            EntityReaderContract.NafileNamazColumns.COLUMN_NAME_REKAT,
            EntityReaderContract.NafileNamazColumns.COLUMN_NAME_CREATE_DATE,
            EntityReaderContract.NafileNamazColumns.COLUMN_NAME_UPDATE_DATE,
            EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_TYPE,
            EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DURUM,
            EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DATE
    };


    /**
     * Sorts by DAY ascending, earliest day first.
     */
    public static String NAMAZ_TIME_SORT_ORDER = EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + " ASC,"+ EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY +" DESC";
    public static String NAMAZ_TIME_SELECTION = EntityReaderContract.NamazTimeColumns.COLUMN_NAME_ID + " = ?";
    /**
     * Takes four placeholders in order: the day as 'YYYY-MM-DD', then country, state and city. The
     * ids are text columns, so each argument must equal the stored string exactly.
     */
    public static String NAMAZ_TIME_DAY_SELECTION = "date(" + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + ") = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID + " = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID + " = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CITY_ID + " = ?";
    /**
     * The same test without the city, taking three arguments. If several cities are stored for one
     * state and day, it returns a row for each.
     */
    public static String NAMAZ_TIME_DAY_SELECTION_WITHOUT_CITY = "date(" + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + ") = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID + " = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID + " = ?";
    /**
     * Has no upper bound: it returns every stored day on or after the first argument for one
     * location, and takes four arguments in all.
     */
    public static String NAMAZ_TIME_MONTHLY_SELECTION = "date(" + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + ") >= ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID + " = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID + " = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CITY_ID + " = ?";
    /**
     * Inclusive range, with >= at the start and <= at the end, so equal from and to values return
     * that single day. Arguments are from, to, country, state and city.
     */
    public static String NAMAZ_TIME_TO_SELECTION = "date(" + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + ") >= ?" +" AND date(" + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + ") <= ?"+" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID + " = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID + " = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CITY_ID + " = ?";
    /**
     * The open-ended range for a whole state, taking three arguments: from, country and state.
     */
    public static String NAMAZ_TIME_MONTHLY_SELECTION_WITHOUT_CITY = "date(" + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + ") >= ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID + " = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID + " = ?";
    /**
     * The inclusive range for a whole state, taking four arguments: from, to, country and state.
     */
    public static String NAMAZ_TIME_TO_SELECTION_WITHOUT_CITY = "date(" + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + ") >= ?" +" AND date(" + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY + ") <= ?"+" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID + " = ?" +" AND " + EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID + " = ?";

    public static String WHERE_NAMAZ_TIME_UPDATE = EntityReaderContract.NamazTimeColumns.COLUMN_NAME_ID + " = ?";
    /**
     * All fourteen NAMAZ_TIME columns, in table order. The comma after the last entry is legal in
     * a Java array initializer and adds no element.
     */
    public static String[] NAMAZ_TIME_PROJECTION = {
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_ID,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_NAME,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CREATE_DATE,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_UPDATE_DATE,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_COUNTRY_ID,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_STATE_ID,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_CITY_ID,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_DAY,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_IMSAK,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_GUNES,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_OGLE,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_IKINDI,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_AKSAM,
            EntityReaderContract.NamazTimeColumns.COLUMN_NAME_YATSI,
    };


    /**
     * Single-row deletes, each matching one table's ID.
     */
    public static String WHERE_NAMAZ_TIME_DELETE_BY_ID = EntityReaderContract.NamazTimeColumns.COLUMN_NAME_ID + " = ?";
    public static String WHERE_NAMAZ_DAY_DELETE = EntityReaderContract.NamazDayColumns.COLUMN_NAME_ID + " = ?";
    public static String WHERE_NAFILE_NAMAZ_DAY_DELETE = EntityReaderContract.NafileNamazDayColumns.COLUMN_NAME_ID + " = ?";
    public static String WHERE_NAMAZ_DELETE_BY_ID = EntityReaderContract.NamazColumns.COLUMN_NAME_ID + " = ?";
    public static String WHERE_NAFILE_NAMAZ_DELETE_BY_ID = EntityReaderContract.NafileNamazColumns.COLUMN_NAME_ID + " = ?";
    /**
     * Matches every child row of one day. With foreign keys enforced, these rows must be removed
     * before WHERE_NAMAZ_DAY_DELETE can delete the day row.
     */
    public static String WHERE_NAMAZ_DELETE_BY_NAMAZ_DAY_ID = EntityReaderContract.NamazColumns.COLUMN_NAME_NAMAZ_DAY_ID + " = ?";
    public static String WHERE_NAFILE_NAMAZ_DELETE_BY_NAMAZ_DAY_ID = EntityReaderContract.NafileNamazColumns.COLUMN_NAME_NAMAZ_DAY_ID + " = ?";


}

/*
 * Defines the table and column name strings that the schema and query text share, with one nested
 * holder per table, so SQL strings refer to names through constants instead of literals. Each
 * holder is abstract and carries only static final strings. The outer class adds nothing beyond
 * grouping them.
 */
package com.briririx.namaz.dao.contract;

import android.provider.BaseColumns;

/**
 * Final, so it cannot be subclassed. Its public constructor creates an instance with no state,
 * since everything here is static.
 */
public final class EntityReaderContract {

    public EntityReaderContract(){

    }

    /**
     * Implementing BaseColumns brings in its _ID and _COUNT constants ("_id" and "_count"). No
     * table created from these holders has an "_id" column: the others use COLUMN_NAME_ID ("ID"),
     * and NOTIFICATION has no key column.
     */
    public static abstract class NotificationColumns implements BaseColumns {
        public static final String TABLE_NAME = "NOTIFICATION";
        public static final String COLUMN_NAME_CODE = "CODE";
        public static final String COLUMN_NAME_TITLE = "TITLE";
        public static final String COLUMN_NAME_VALUE = "VALUE";
        public static final String COLUMN_NAME_DURUM = "DURUM";
        public static final String COLUMN_NAME_NOTIFICATION_START_DATE = "NOTIFICATION_START_DATE";
        public static final String COLUMN_NAME_NOTIFICATION_END_DATE = "NOTIFICATION_END_DATE";
        public static final String COLUMN_NAME_CREATE_DATE = "CREATE_DATE";
        public static final String COLUMN_NAME_UPDATE_DATE = "UPDATE_DATE";
    }

    /**
     * Several holders define the same strings (ID, STATUS, CREATE_DATE, UPDATE_DATE,
     * NAMAZ_DAY_DATE). A query joining two of these tables would need to qualify them with the
     * table name to avoid ambiguous columns.
     */
    public static abstract class NafileNamazDayColumns implements BaseColumns {
        public static final String TABLE_NAME = "NAFILE_NAMAZ_DAY";
        public static final String COLUMN_NAME_ID = "ID";
        public static final String COLUMN_NAME_STATUS = "STATUS";
        public static final String COLUMN_NAME_CREATE_DATE = "CREATE_DATE";
        public static final String COLUMN_NAME_UPDATE_DATE = "UPDATE_DATE";
        public static final String COLUMN_NAME_NAMAZ_DAY_DATE = "NAMAZ_DAY_DATE";
    }

    public static abstract class NafileNamazColumns implements BaseColumns {
        public static final String TABLE_NAME = "NAFILE_NAMAZ";
        public static final String COLUMN_NAME_ID = "ID";
        /**
         * Holds a NafileNamazDayColumns ID value. The FOREIGN KEY in the NAFILE_NAMAZ create
         * statement ties the two together.
         */
        public static final String COLUMN_NAME_NAMAZ_DAY_ID = "NAMAZ_DAY_ID";
        public static final String COLUMN_NAME_CREATE_DATE = "CREATE_DATE";
        public static final String COLUMN_NAME_UPDATE_DATE = "UPDATE_DATE";
        public static final String COLUMN_NAME_STATUS = "STATUS";
        public static final String COLUMN_NAME_REKAT = "REKAT";
        public static final String COLUMN_NAME_NAMAZ_TYPE = "NAMAZ_TYPE";
        public static final String COLUMN_NAME_NAMAZ_DURUM = "NAMAZ_DURUM";
        public static final String COLUMN_NAME_NAMAZ_DATE = "NAMAZ_DATE";
    }

    public static abstract class NamazDayColumns implements BaseColumns {
        public static final String TABLE_NAME = "NAMAZ_DAY";
        public static final String COLUMN_NAME_ID = "ID";
        public static final String COLUMN_NAME_STATUS = "STATUS";
        public static final String COLUMN_NAME_CREATE_DATE = "CREATE_DATE";
        public static final String COLUMN_NAME_UPDATE_DATE = "UPDATE_DATE";
        public static final String COLUMN_NAME_TIME_ENTEGRATION = "TIME_ENTEGRATION";
        public static final String COLUMN_NAME_NAMAZ_DAY_DATE = "NAMAZ_DAY_DATE";
        // NAMAZ_DAY FOREIGN KEY IN NAMAZ TABLE
    }

    public static abstract class NamazColumns implements BaseColumns {
        public static final String TABLE_NAME = "NAMAZ";
        public static final String COLUMN_NAME_ID = "ID";
        /**
         * Holds a NamazDayColumns ID. It has the same name as the column in NAFILE_NAMAZ, but it
         * points at the other day table.
         */
        public static final String COLUMN_NAME_NAMAZ_DAY_ID = "NAMAZ_DAY_ID";
        public static final String COLUMN_NAME_CREATE_DATE = "CREATE_DATE";
        public static final String COLUMN_NAME_NAMAZ_DATE = "NAMAZ_DATE";
        public static final String COLUMN_NAME_NAMAZ_EXPIRATION_DATE = "NAMAZ_EXPIRATION_DATE";
        public static final String COLUMN_NAME_UPDATE_DATE = "UPDATE_DATE";
        public static final String COLUMN_NAME_STATUS = "STATUS";
        public static final String COLUMN_NAME_NAMAZ_TYPE = "NAMAZ_TYPE";
        public static final String COLUMN_NAME_NAMAZ_DURUM = "NAMAZ_DURUM";
        public static final String COLUMN_NAME_ILK_SUNNET_DURUM = "ILK_SUNNET_DURUM";
        public static final String COLUMN_NAME_FARZ_DURUM = "FARZ_DURUM";
        public static final String COLUMN_NAME_SON_SUNNET_DURUM = "SON_SUNNET_DURUM";
        public static final String COLUMN_NAME_ZUHRI_AHIR_DURUM = "ZUHRI_AHIR_DURUM";
        public static final String COLUMN_NAME_VAKTIN_SON_SUNNETI_DURUM = "VAKTIN_SON_SUNNETI_DURUM";
        public static final String COLUMN_NAME_VACIP_DURUM = "VACIP_DURUM";
    }




    /**
     * DAY is the column the date() selections apply to. The three location ids are kept as text.
     */
    public static abstract class NamazTimeColumns implements BaseColumns {
        public static final String TABLE_NAME = "NAMAZ_TIME";
        public static final String COLUMN_NAME_ID = "ID";
        public static final String COLUMN_NAME_NAME = "NAME";
        public static final String COLUMN_NAME_CREATE_DATE = "CREATE_DATE";
        public static final String COLUMN_NAME_UPDATE_DATE = "UPDATE_DATE";
        public static final String COLUMN_NAME_COUNTRY_ID = "COUNTRY_ID";
        public static final String COLUMN_NAME_STATE_ID = "STATE_ID";
        public static final String COLUMN_NAME_CITY_ID = "CITY_ID";
        public static final String COLUMN_NAME_DAY = "DAY";
        public static final String COLUMN_NAME_IMSAK = "IMSAK";
        public static final String COLUMN_NAME_GUNES = "GUNES";
        public static final String COLUMN_NAME_OGLE = "OGLE";
        public static final String COLUMN_NAME_IKINDI = "IKINDI";
        public static final String COLUMN_NAME_AKSAM = "AKSAM";
        public static final String COLUMN_NAME_YATSI = "YATSI";

    }
}

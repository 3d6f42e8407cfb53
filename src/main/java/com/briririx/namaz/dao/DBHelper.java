/*
 * Opens the app's SQLite database named by Queries.DB_NAME at version 4. A new database gets all
 * six tables from onCreate; an older one goes through onUpgrade, and a newer one runs the same
 * code via onDowngrade.
 */
package com.briririx.namaz.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	public DBHelper(Context context) {
		super(context, Queries.DB_NAME, null, DATABASE_VERSION);
	}

	public static final int DATABASE_VERSION = 4;

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(Queries.CREATE_NAMAZ_DAY);
		db.execSQL(Queries.CREATE_NAMAZ);
		db.execSQL(Queries.CREATE_NAMAZ_TIME);
		db.execSQL(Queries.CREATE_NAFILE_NAMAZ_DAY);
		db.execSQL(Queries.CREATE_NAFILE_NAMAZ);
		db.execSQL(Queries.CREATE_NOTIFICATION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, final int oldVersion, final int newVersion) {
		// The framework passes the constructor's version, so this holds on every call; only the
		// nafile day, nafile and notification tables are created here.
		if (newVersion == DATABASE_VERSION) {
			db.execSQL(Queries.CREATE_NAFILE_NAMAZ_DAY);
			db.execSQL(Queries.CREATE_NAFILE_NAMAZ);
			db.execSQL(Queries.CREATE_NOTIFICATION);
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onUpgrade(db, oldVersion, newVersion);
	}
}

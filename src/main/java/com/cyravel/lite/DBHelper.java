/*
 * Records which supported packages have been found installed, one SQLite row per package name with
 * its open date and time kept as text. CheckPackage tests for a row before AddPackage inserts one,
 * GetAllPackage turns every row back into an EntityInstallInfo, and DeletePackage removes one row
 * by name. Each method gets the database from the helper when called, and the helper builds the
 * table on first access.
 */
package com.cyravel.lite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One table with a row per supported package found installed: its name, and the date and time it
 * was opened.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String TABLE = "install_info";
    private static final String PACKAGE_NAME = "package_name";
    private static final String DATE_OPEN = "date_open";
    private static final String TIME_OPEN = "time_open";

    public DBHelper(Context context) {
        // Version 1 is the schema that onCreate builds; the helper calls onCreate only when the
        // database file does not exist yet.
        super(context, "messenger.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // package_name is the primary key, so SQLite refuses a second row for the same package;
        // insert then returns -1 instead of throwing, and AddPackage does not look at that result.
        db.execSQL("CREATE TABLE " + TABLE + " (" + PACKAGE_NAME + " TEXT PRIMARY KEY, "
                + DATE_OPEN + " TEXT, " + TIME_OPEN + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean CheckPackage(String packageName) {
        Cursor cursor = getReadableDatabase().query(TABLE, null, PACKAGE_NAME + " = ?",
                new String[]{packageName}, null, null, null);
        try {
            // A match on the primary key yields at most one row, so the count is 0 or 1.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public void AddPackage(EntityInstallInfo info) {
        ContentValues values = new ContentValues();
        values.put(PACKAGE_NAME, info.getPackageName());
        values.put(DATE_OPEN, info.getDateOpen());
        values.put(TIME_OPEN, info.getTimeOpen());
        getWritableDatabase().insert(TABLE, null, values);
    }

    public List<EntityInstallInfo> GetAllPackage() {
        List<EntityInstallInfo> list = new ArrayList<>();
        // The columns are asked for as date, time, name, so cursor indexes 0, 1 and 2 line up with
        // the constructor's dateOpen, timeOpen and packageName parameters.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{DATE_OPEN, TIME_OPEN, PACKAGE_NAME},
                null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(new EntityInstallInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void DeletePackage(String packageName) {
        getWritableDatabase().delete(TABLE, PACKAGE_NAME + " = ?", new String[]{packageName});
    }
}

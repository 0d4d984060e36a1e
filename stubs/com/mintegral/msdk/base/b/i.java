package com.mintegral.msdk.base.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the Mintegral SDK's SQLite database, which holds the package install times.
 */
public class i extends SQLiteOpenHelper {

    private i(Context context) {
        super(context, "mintegral.db", null, 1);
    }

    public static i a(Context context) {
        return new i(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE package_time (package_name TEXT PRIMARY KEY, type INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

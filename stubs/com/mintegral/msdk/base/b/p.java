package com.mintegral.msdk.base.b;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mintegral.msdk.base.entity.k;

/**
 * Stand-in for the Mintegral SDK's table of package install times.
 */
public class p {

    private final i database;

    private p(i database) {
        this.database = database;
    }

    public static p a(i database) {
        return new p(database);
    }

    /** The stored record of the package, or null. */
    public k a(String packageName) {
        Cursor cursor = database.getReadableDatabase().query("package_time", new String[]{"type", "time"},
                "package_name = ?", new String[]{packageName}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            k record = new k();
            record.a(packageName);
            record.a(cursor.getInt(0));
            record.a(cursor.getLong(1));
            return record;
        } finally {
            cursor.close();
        }
    }

    public void a(k record) {
        ContentValues values = new ContentValues();
        values.put("package_name", record.a());
        values.put("type", record.b());
        values.put("time", record.c());
        database.getWritableDatabase().insertWithOnConflict("package_time", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}

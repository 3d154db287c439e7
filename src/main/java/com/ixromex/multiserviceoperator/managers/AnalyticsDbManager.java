package com.ixromex.multiserviceoperator.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixromex.multiserviceoperator.db.ApiLogTable;
import com.ixromex.multiserviceoperator.db.CrashLogTable;
import com.ixromex.multiserviceoperator.db.NotificationLogTable;
import com.ixromex.multiserviceoperator.db.RideJobsLogsTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own analytics store (API, notification, crash and ride-job logs) that the debugging screens read.
 * Newest rows come first.
 */
public class AnalyticsDbManager {
    private static final String DATABASE_NAME = "analyticsdatabase";
    private static final int DATABASE_VERSION = 1;

    private final Context context;
    private final SQLiteOpenHelper helper;

    public AnalyticsDbManager(Context context) {
        this.context = context;
        this.helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE api_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, apiname TEXT, url TEXT, postingparams TEXT, response TEXT, tmestamp TEXT)");
                db.execSQL("CREATE TABLE notification_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT, tmestamp TEXT)");
                db.execSQL("CREATE TABLE crash_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, crash_log TEXT, tmestamp TEXT)");
                db.execSQL("CREATE TABLE ride_jobs_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, ride_id TEXT, tmestamp TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<ApiLogTable> getApiLogs() {
        return readApiLogs(helper.getReadableDatabase().rawQuery(
                "SELECT apiname, url, postingparams, response, tmestamp FROM api_logs ORDER BY id DESC", null));
    }

    /** The calls whose name or address contains the filter text. */
    public List<ApiLogTable> getApiLogs(String filter) {
        String like = "%" + filter + "%";
        return readApiLogs(helper.getReadableDatabase().rawQuery(
                "SELECT apiname, url, postingparams, response, tmestamp FROM api_logs WHERE apiname LIKE ? OR url LIKE ? ORDER BY id DESC",
                new String[]{like, like}));
    }

    private List<ApiLogTable> readApiLogs(Cursor cursor) {
        List<ApiLogTable> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(new ApiLogTable(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public List<NotificationLogTable> getNotificationLogs() {
        List<NotificationLogTable> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT title, body FROM notification_logs ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                list.add(new NotificationLogTable(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public List<CrashLogTable> getCrashogs() {
        List<CrashLogTable> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT crash_log, tmestamp FROM crash_logs ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                list.add(new CrashLogTable(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public List<RideJobsLogsTable> getRidejobLogs() {
        List<RideJobsLogsTable> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT ride_id, tmestamp FROM ride_jobs_logs ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                list.add(new RideJobsLogsTable(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public void saveCrashLog(String crashLog) {
        ContentValues values = new ContentValues();
        values.put("crash_log", crashLog);
        values.put("tmestamp", "" + System.currentTimeMillis());
        helper.getWritableDatabase().insert("crash_logs", null, values);
    }
}

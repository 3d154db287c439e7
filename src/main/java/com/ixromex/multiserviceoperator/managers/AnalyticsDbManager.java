/*
 * Keeps five local SQLite log tables in one database, with insert and read methods for each. The
 * SQLiteOpenHelper built in the constructor creates every table the first time the database is
 * opened. Each read method runs one query, maps each row into a table object and closes its
 * cursor, and returns a new list that is empty when nothing matches. Each save method stamps its
 * row with the current time in milliseconds, stored as text. The location read sorts oldest first,
 * unlike the other reads.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import com.ixromex.multiserviceoperator.db.ApiLogTable;
import com.ixromex.multiserviceoperator.db.CrashLogTable;
import com.ixromex.multiserviceoperator.db.LocationLogTable;
import com.ixromex.multiserviceoperator.db.NotificationLogTable;
import com.ixromex.multiserviceoperator.db.RideJobsLogsTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own analytics store (API, notification, crash, location and ride-job logs) that the app writes as it
 * works and the debugging screens read. Newest rows come first.
 */
public class AnalyticsDbManager {
    /**
     * These are the file name and schema version. Raising the version would call the empty
     * onUpgrade, which leaves the existing tables as they are.
     */
    private static final String DATABASE_NAME = "analyticsdatabase";
    private static final int DATABASE_VERSION = 1;

    private final Context context;
    private final SQLiteOpenHelper helper;

    public AnalyticsDbManager(Context context) {
        this.context = context;
        // The database file is opened, and onCreate run, only on the first getReadableDatabase or
        // getWritableDatabase call, not here.
        this.helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Every value, timestamps included, is stored as TEXT. The AUTOINCREMENT id
                // records insertion order, which the reads sort by.
                db.execSQL("CREATE TABLE api_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, apiname TEXT, url TEXT, postingparams TEXT, response TEXT, tmestamp TEXT)");
                db.execSQL("CREATE TABLE notification_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT, tmestamp TEXT)");
                db.execSQL("CREATE TABLE crash_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, crash_log TEXT, tmestamp TEXT)");
                db.execSQL("CREATE TABLE ride_jobs_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, ride_id TEXT, tmestamp TEXT)");
                db.execSQL("CREATE TABLE location_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, latitude TEXT, longitude TEXT, accuracy TEXT, bearing TEXT, sync_at_be TEXT, tmestamp TEXT, ride_id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<ApiLogTable> getApiLogs() {
        // The column order here must match the ApiLogTable constructor's argument order, because
        // readApiLogs reads the columns by position.
        return readApiLogs(helper.getReadableDatabase().rawQuery(
                "SELECT apiname, url, postingparams, response, tmestamp FROM api_logs ORDER BY id DESC", null));
    }

    /** The calls whose name or address contains the filter text. */
    public List<ApiLogTable> getApiLogs(String filter) {
        // The filter is wrapped in % for LIKE and bound as a query argument, so "login" matches
        // any name or URL that contains it. A % or _ typed into the filter still acts as a
        // wildcard.
        String like = "%" + filter + "%";
        return readApiLogs(helper.getReadableDatabase().rawQuery(
                "SELECT apiname, url, postingparams, response, tmestamp FROM api_logs WHERE apiname LIKE ? OR url LIKE ? ORDER BY id DESC",
                new String[]{like, like}));
    }

    private List<ApiLogTable> readApiLogs(Cursor cursor) {
        List<ApiLogTable> list = new ArrayList<>();
        // The finally block closes the cursor even when building an entry throws. This matches
        // what try-with-resources does for the other readers.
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
        // Only the title and body are read. The stored timestamp does not go into
        // NotificationLogTable here.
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

    /** The locations of one ride ("" for those taken outside a ride), oldest first. */
    public List<LocationLogTable> getLocationLogs(String rideId) {
        List<LocationLogTable> list = new ArrayList<>();
        // Rows are matched by exact ride id and sorted by ascending id, so the path comes out in
        // the order it was recorded.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT latitude, longitude, accuracy, bearing, sync_at_be, tmestamp, ride_id FROM location_logs WHERE ride_id = ? ORDER BY id",
                new String[]{rideId})) {
            while (cursor.moveToNext()) {
                list.add(new LocationLogTable(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        }
        return list;
    }

    public void saveApiLog(String apiname, String url, String postingparams, String response) {
        ContentValues values = new ContentValues();
        values.put("apiname", apiname);
        values.put("url", url);
        values.put("postingparams", postingparams);
        values.put("response", response);
        // The timestamp is System.currentTimeMillis written as text, such as "1700000000000".
        values.put("tmestamp", "" + System.currentTimeMillis());
        // Each insert asks the helper for the writable database. The helper keeps one open
        // database and returns it on later calls.
        helper.getWritableDatabase().insert("api_logs", null, values);
    }

    public void saveNotificationLog(String title, String body) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("body", body);
        values.put("tmestamp", "" + System.currentTimeMillis());
        helper.getWritableDatabase().insert("notification_logs", null, values);
    }

    /** syncAtBe: "1" when the location was sent to the server. */
    public void saveLocationLog(Location location, String syncAtBe, String rideId) {
        ContentValues values = new ContentValues();
        // Coordinates, accuracy and bearing are stored as their Java double and float text, so a
        // latitude of 12.5 becomes "12.5".
        values.put("latitude", "" + location.getLatitude());
        values.put("longitude", "" + location.getLongitude());
        values.put("accuracy", "" + location.getAccuracy());
        values.put("bearing", "" + location.getBearing());
        // Stored as given. The column has no constraint, so a null value is accepted.
        values.put("sync_at_be", syncAtBe);
        values.put("tmestamp", "" + System.currentTimeMillis());
        values.put("ride_id", rideId);
        helper.getWritableDatabase().insert("location_logs", null, values);
    }

    /** A ride the driver works on; one row per ride. */
    public void saveRideJobLog(String rideId) {
        // This lookup means only a new ride id is inserted. A ride already logged returns early,
        // so saving "77" twice leaves one row with the first timestamp.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id FROM ride_jobs_logs WHERE ride_id = ?", new String[]{rideId})) {
            if (cursor.moveToNext()) {
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put("ride_id", rideId);
        values.put("tmestamp", "" + System.currentTimeMillis());
        helper.getWritableDatabase().insert("ride_jobs_logs", null, values);
    }

    public void saveCrashLog(String crashLog) {
        ContentValues values = new ContentValues();
        values.put("crash_log", crashLog);
        values.put("tmestamp", "" + System.currentTimeMillis());
        helper.getWritableDatabase().insert("crash_logs", null, values);
    }
}

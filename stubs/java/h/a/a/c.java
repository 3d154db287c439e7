/*
 * The app's name for CustomActivityOnCrash (cat.ereza:customactivityoncrash is not served): b(context, intent) is
 * getAllErrorDetailsFromIntent: the app version, the device and the crash's stack trace (the intent's
 * EXTRA_STACK_TRACE) as one text.
 */
package h.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class c {
    public static final String EXTRA_STACK_TRACE = "cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE";

    private c() {
    }

    public static String b(Context context, Intent intent) {
        String version = "Unknown";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            // version stays unknown
        }
        String details = "Build version: " + version + " \n"
                + "Current date: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " \n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + " \n"
                + "OS version: Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ") \n \n"
                + "Stack trace:  \n";
        String stackTrace = intent == null ? null : intent.getStringExtra(EXTRA_STACK_TRACE);
        return details + (stackTrace == null ? "" : stackTrace);
    }
}

/*
 * The app's name for CustomActivityOnCrash (cat.ereza:customactivityoncrash is not served): install(context, screen)
 * makes an uncaught exception open the error screen with its stack trace (then the thread's old handler runs);
 * b(context, intent) is getAllErrorDetailsFromIntent: the app version, the device and the crash's stack trace
 * (the intent's EXTRA_STACK_TRACE) as one text.
 */
package h.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class c {
    public static final String EXTRA_STACK_TRACE = "cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE";

    private static Context application;
    private static Class<? extends Activity> errorActivity;

    private c() {
    }

    /** Once per process; a later call only points the handler at the newest application and screen. */
    public static void install(Context context, Class<? extends Activity> errorActivityClass) {
        application = context.getApplicationContext();
        errorActivity = errorActivityClass;
        final Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        if (old != null && old.getClass().getName().startsWith(c.class.getName())) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            application.startActivity(new Intent(application, errorActivity)
                    .putExtra(EXTRA_STACK_TRACE, trace.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            if (old != null) {
                old.uncaughtException(thread, throwable);
            }
        });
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

/*
 * Turns push data into system notifications on a single channel. getNotificationId maps the push
 * type and segment to a fixed id, so a new push of the same kind replaces the old one and
 * finishNotificaiton can remove it. Every notification is built by getBuilder. Pushes with a
 * picture url download the image on a worker thread, then post on the main thread, falling back to
 * plain big-text style when the image is missing or cannot be decoded.
 */
package com.ixromex.multiserviceoperator.managers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.ixromex.multiserviceoperator.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the app's system notifications. Each kind of push has its own notification id (the constants
 * below), so a screen can take away the notification that belongs to it.
 */
public class ZNotificationManager {
    /**
     * All ids share one numeric space from 1 to 17, with GENERAL last; keep new values distinct or
     * two kinds of push will replace each other.
     */
    public static final int NOTIFICATION_ONINE_OFFLINE = 1;
    public static final int PROMOTIONAL_NOTIFICATION = 2;
    public static final int DELIVERY_SEGMENT_ALLOTMENT = 3;
    public static final int DRIVER_SEGMENT_ALLOTMENT = 4;
    public static final int ORDER_PROCESS_START = 5;
    public static final int DROP_CHANGED = 6;
    public static final int RIDE_EXPIRED = 7;
    public static final int BOOKINF_EXPIRE = 8;
    public static final int UPCOMING_RIDE = 9;
    public static final int CANCEL_BOOKING = 10;
    public static final int CANCEL_ORDER = 11;
    public static final int HANDYMAN = 12;
    public static final int LOGOUT = 13;
    public static final int ONLINE_PAYMENT_RECEIVED = 14;
    public static final int READY_FOR_PICKUP = 15;
    public static final int ORDER_CANCELLED = 16;
    /** Any other kind of push. */
    public static final int GENERAL = 17;

    /**
     * Every notification goes through this one channel; renaming it on Android 8+ creates a new
     * channel beside the old.
     */
    private static final String CHANNEL_ID = "my_channel_01";

    private final Context context;

    public ZNotificationManager(Context context) {
        this.context = context;
    }

    /** The notification id that a push of this type (and segment slug) is shown under. */
    public static int getNotificationId(String notiType, String segment) {
        // Prefixing "" makes a null type the string "null", which matches no case and falls to
        // GENERAL instead of throwing.
        switch ("" + notiType) {
            case "ONLINE_OFFLINE":
                return NOTIFICATION_ONINE_OFFLINE;
            case "NOTIFICATION":
                return PROMOTIONAL_NOTIFICATION;
            case "NEW_BOOKING":
            case "UPCOMING_BOOKING":
            case "NEW_ORDER":
                // For example, NEW_ORDER with segment "HANDYMAN" gives 12, with "DELIVERY" gives
                // 3, and with any other slug (including null) gives 4.
                if ("HANDYMAN".equals(segment)) {
                    return HANDYMAN;
                }
                return "DELIVERY".equals(segment) ? DELIVERY_SEGMENT_ALLOTMENT : DRIVER_SEGMENT_ALLOTMENT;
            case "ORDER_PROCESS_START":
                return ORDER_PROCESS_START;
            case "DROP_CHANGED":
                return DROP_CHANGED;
            case "RIDE_EXPIRED":
                return RIDE_EXPIRED;
            case "BOOKING_EXPIRED":
                return BOOKINF_EXPIRE;
            case "UPCOMING_RIDE":
                return UPCOMING_RIDE;
            case "CANCEL_BOOKING":
                return CANCEL_BOOKING;
            case "CANCEL_ORDER":
                return CANCEL_ORDER;
            case "LOGOUT":
                return LOGOUT;
            case "ONLINE_PAYMENT_RECEIVED":
                return ONLINE_PAYMENT_RECEIVED;
            case "READY_FOR_PICKUP":
                return READY_FOR_PICKUP;
            case "ORDER_CANCELLED":
                return ORDER_CANCELLED;
            default:
                return GENERAL;
        }
    }

    /**
     * The image argument plays no part here; the message is shown in expandable big-text style.
     */
    public void SimplNotification(String title, String message, String image, PendingIntent pendingIntent, String notiType, String segment) {
        getNotificationManager().notify(getNotificationId(notiType, segment), getBuilder(title, message, pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message)).build());
    }

    /** Shows the picture at the image address below the text; the picture is fetched off the main thread. */
    public void SimplBigNotification(String title, String message, String image, PendingIntent pendingIntent, String notiType, String segment, Context context) {
        int id = getNotificationId(notiType, segment);
        // A null image or one not starting with "http" (which also admits "https") takes the plain
        // path at once, with no thread started.
        if (image == null || !image.startsWith("http")) {
            SimplNotification(title, message, image, pendingIntent, notiType, segment);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // Network access is not allowed on the main thread, so the download runs on its own
        // thread; any failure simply leaves the picture null.
        new Thread(() -> {
            Bitmap picture = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(image).openConnection();
                try (InputStream inputStream = connection.getInputStream()) {
                    picture = BitmapFactory.decodeStream(inputStream);
                }
            } catch (Exception e) {
                picture = null;
            }
            // The lambda needs an effectively final variable, and picture is reassigned, so it is
            // copied here.
            Bitmap bigPicture = picture;
            // Building and posting happen back on the main looper; the id was worked out before
            // the thread started.
            handler.post(() -> {
                NotificationCompat.Builder builder = getBuilder(title, message, pendingIntent);
                if (bigPicture != null) {
                    builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(message));
                } else {
                    builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
                }
                getNotificationManager().notify(id, builder.build());
            });
        }).start();
    }

    /** Posts the report of the crash the app just restarted from. */
    public void postCrashNotificationNotification(String crashLog) {
        // Type "CRASH" has no case, so it is shown under GENERAL (17), and with no PendingIntent,
        // tapping only dismisses it.
        SimplNotification("" + context.getString(R.string.app_name), crashLog, "", null, "CRASH", "");
    }

    public void finishNotificaiton(int notificationId) {
        getNotificationManager().cancel(notificationId);
    }

    private NotificationCompat.Builder getBuilder(String title, String message, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_circular)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_circular))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // A null intent leaves no content action; auto-cancel still removes the notification when
        // tapped.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        return builder;
    }

    private NotificationManager getNotificationManager() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8+ drops notifications posted to a channel that does not exist; creating a
            // channel that already exists does not change its importance, so repeating this on
            // every call is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return notificationManager;
    }
}

/*
 * Turns each incoming push data message into local effects: a system notification whose tap opens
 * a chosen screen, EventBus events for screens already listening, changes to stored session state,
 * or an immediate wake-and-launch of an allotment screen. onMessageReceived logs the message,
 * saves it to the analytics store, parses the "body" field into ModelFirebase and switches on its
 * notification type. The branches share the instance fields modelFirebase, title, sedata and
 * sessionManager, so these must be set in onMessageReceived before any helper runs.
 * showNotification always posts with id 0, so a newer notification replaces the one before it.
 */
package com.ixromex.multiserviceoperator.firebase;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.CMSActivity;
import com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity;
import com.ixromex.multiserviceoperator.activity.URLLoaderActivity;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.AnalyticsDbManager;
import com.ixromex.multiserviceoperator.managers.NotificationStatusManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;
import com.ixromex.multiserviceoperator.models.ModelChatNotification;
import com.ixromex.multiserviceoperator.service.FloatingViewService;
import com.ixromex.multiserviceoperator.utils.ServiceUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import j.e.a.a;

import java.util.HashMap;

/**
 * Firebase messaging service; the system creates it and calls onMessageReceived for each data
 * message, and each call overwrites the fields below.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    /**
     * At 23 characters the tag stays within the length limit that Log.isLoggable enforced on older
     * Android releases.
     */
    private static final String TAG = "FireBaseMessagingServic";
    public static final int NOTIFICATION_ID = 1;
    public static String NOTIFICATION_CHANNEL_ID = "com.itw.firebasepushnotificationdemo";
    /**
     * Parsed payload of the latest message. The network callbacks in offlineDriver read it when
     * they run later, so they use whichever message was parsed last at that moment.
     */
    public ModelFirebase modelFirebase;
    /**
     * The raw "title" value from the data map; it becomes the notification title in every branch
     * that shows one.
     */
    private String title;
    /**
     * Plain Gson used to re-serialize parts of the payload into extras strings, separate from the
     * shared instance used for parsing.
     */
    public Gson gS;
    /**
     * Scratch string set per branch: either the whole segment data as JSON or a single id
     * serialized by Gson, so an id of 57 becomes the text 57.
     */
    private String sedata;
    /**
     * Recreated for every message, so no state from a previous message is reused through it.
     */
    public SessionManager sessionManager;
    public ActivityStatesManager activityStatesManager;

    /**
     * Only logs the refreshed token; nothing here stores it or sends it anywhere.
     */
    @Override
    public void onNewToken(String s)
    {
        Log.e("tokennnew", "Refreshed token: " + s);
    }

    /**
     * Single entry point for data messages. It reads "title" and "body" from the data map, parses
     * the body, and runs at most one case of the switch.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Calls the base implementation before any handling of its own.
        super.onMessageReceived(remoteMessage);
        Log.d("***Message1", "From: " + remoteMessage.getData());
        Log.e("title", "Message Notification title: " + remoteMessage.getData().get("title"));
        Log.e("message", "Message Notification message: " + remoteMessage.getData().get("body"));
        // Null when the message has no "title" key; the notification then has no title text.
        title = remoteMessage.getData().get("title");
        // Concatenating with "" turns a missing title or body into the text "null" before it is
        // saved to the analytics log.
        new AnalyticsDbManager(getApplicationContext()).saveNotificationLog("" + title, "" + remoteMessage.getData().get("body"));
        // A missing body becomes the string "null", which Gson parses to a null model; the switch
        // below then throws and control goes to the catch block, so no notification is shown.
        modelFirebase = MainApplication.getgson().fromJson("" + remoteMessage.getData().get("body"), ModelFirebase.class);
        // Checks for null so this debug log cannot throw when parsing produced no model.
        Log.d(TAG, "" + (modelFirebase == null ? null : modelFirebase.getNotification_type()));
        gS = new Gson();
        // Both managers need the application context and are created before the switch because
        // several branches read or write through them.
        sessionManager = new SessionManager(getApplicationContext());
        activityStatesManager = new ActivityStatesManager(getApplicationContext());

        // Any exception thrown in a branch, such as a null segment data or segment type, or an id
        // that Integer.valueOf cannot convert, ends the handling of this message at that point;
        // steps already taken in that branch, like posted events, stay in effect.
        try
        {

            // A switch on a String throws a NullPointerException when the type is null, which
            // sends control to the catch block.
            switch (modelFirebase.getNotification_type())
            {
                case "SHARE_VEHICLE_OTP":
                    // Passing a null intent gives a notification with no tap action.
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), null);
                    break;
                case "NEW_BOOKING":
                    // Sub group 3 goes to AllotmentActivity and sub group 4 to
                    // DeliveryAllotmentScreen; any other sub group does nothing for NEW_BOOKING.
                    if (modelFirebase.getSegment_sub_group() == 3)  // instant booking
                    {

                        // The whole segment data travels to the allotment screen as one JSON
                        // string in the SCRIPT extra.
                        sedata = gS.toJson(modelFirebase.getSegment_data());
                        Log.e("segment", sedata);

                        // The notification keeps a way back to the same screen if the direct
                        // launch below is dismissed or not seen.
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, AllotmentActivity.class)
                                .putExtra("SCRIPT", sedata)
                                .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                .putExtra("SEGMENT_SUB_GROUP", "" + modelFirebase.getSegment_sub_group())
                                .putExtra("type", "instant")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                        // Wakes the device and launches the screen right away, after the
                        // notification has been posted.
                        openAllotmentScreen("" + sedata, "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_sub_group(), "instant");
                    } else if (modelFirebase.getSegment_sub_group() == 4) // instant order
                    {

                        sedata = gS.toJson(modelFirebase.getSegment_data());
                        Log.e("segment", sedata);

                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, DeliveryAllotmentScreen.class)
                                .putExtra("SCRIPT", sedata)
                                .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                .putExtra("type", "instant")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                        // The delivery screen receives no sub group extra, unlike the allotment
                        // screen.
                        openDeliveryAllotmentScreen("" + sedata, "" + modelFirebase.getSegment_type(), "instant");

                    }

                    break;

                case "READY_FOR_PICKUP":
                    // Only the id is forwarded; for example an id of 57 gives sedata 57, which is
                    // then prefixed with "" and put into ORDER_ID.
                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, DriveModeTrackingActivity.class)
                            .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                            .putExtra("ORDER_ID", "" + sedata)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));


                    // The segment data reaches the event through string concatenation, so
                    // receivers get its toString() text, not the JSON built by gS.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.READY_FOR_PICKUP, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));


                    break;

                case "CHAT":

                    // Only the chat's booking id is used as ORDER_ID; the full segment JSON in st
                    // is what feeds the ChatEvent.
                    sedata = gS.toJson(modelFirebase.getSegment_data().getChat().getBooking_id());
                    String st = gS.toJson(modelFirebase.getSegment_data());

                    Log.e("chat", st);
                    Log.e("segment", sedata);

                    // The unread chat counter goes up for every chat message, whether or not a
                    // notification is shown.
                    sessionManager.setChatCount(sessionManager.getChatCount() + 1);

                    // The stored lifecycle state of ChatActivity decides whether a notification is
                    // needed.
                    String chatActivity = activityStatesManager.getActivityState(ChatActivity.class.getSimpleName());

                    // Posted before the state check so an open chat screen receives the message
                    // even when no notification is shown.
                    EventBus.getDefault().post(getChatEvent(st));

                    // States "NA", "OnPause" and "OnDestroy" all get the same notification; any
                    // other stored state gets only the event.
                    if (chatActivity.equals("NA")) {
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, ChatActivity.class)
                                .putExtra("ORDER_ID", "" + sedata)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }

                    else if (chatActivity.equals("OnPause")) {
                        // Same target and extras as the "NA" case above.
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, ChatActivity.class)
                                .putExtra("ORDER_ID", "" + sedata)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }

                    else if (chatActivity.equals("OnDestroy")) {
                        // Same target and extras as the "NA" case above.
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, ChatActivity.class)
                                .putExtra("ORDER_ID", "" + sedata)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }


                    break;

                case "ORDER_PROCESS_START":
                    // Only sub groups 1 and 2 are handled; other sub groups neither post the event
                    // nor notify.
                    if (modelFirebase.getSegment_sub_group() == 1 || modelFirebase.getSegment_sub_group() == 2) {
                        sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                        Log.e("segment", sedata);
                        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_PROCESS_START, "" + modelFirebase.getNotification_type(),
                                "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, DriveModeTrackingActivity.class)
                                .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                .putExtra("ORDER_ID", "" + sedata)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }
                    break;

                case "BOOKING_ACCEPTED_BY_OTHER_DRIVER":
                    // This case posts two events and shows no system notification.
                    EventBus.getDefault().post(new AllotmentCancelEvent("id goes here "));
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.BOOKINF_EXPIRE, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));


                    break;

                case "RIDE_EXPIRED":

                    // The event is posted before the id is converted, so listeners still get it if
                    // that conversion throws.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.RIDE_EXPIRED, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, FoodGroceryZenviRioActivity.class)
                            .putExtra("ORDER_ID", "" + sedata)
                            .putExtra("SEGMENT_SLUG",modelFirebase.getSegment_type())
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    break;
                case "BOOKING_EXPIRED":
                    // Unlike RIDE_EXPIRED, this case posts no event and only shows the
                    // notification.
                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, FoodGroceryZenviRioActivity.class)
                            .putExtra("ORDER_ID", "" + sedata)
                            .putExtra("SEGMENT_SLUG",modelFirebase.getSegment_type())
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    break;


                case "NEW_ORDER":
                    // This check and the HANDYMAN check below are independent, so both can run for
                    // one message; the second notification then replaces the first because both
                    // use id 0.
                    if (modelFirebase.getSegment_sub_group() == 1 || modelFirebase.getSegment_sub_group() == 2) {

                        sedata = gS.toJson(modelFirebase.getSegment_data());
                        Log.e("segment", sedata);

                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, AllotmentActivity.class)
                                .putExtra("SCRIPT", sedata)
                                .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                .putExtra("SEGMENT_SUB_GROUP", "" + modelFirebase.getSegment_sub_group())
                                .putExtra("type", "instant")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                        openAllotmentScreen("" + sedata, "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_sub_group(), "instant");

                    }

                    // Calling equals on the segment type throws when it is null, which ends
                    // handling of this message.
                    if (modelFirebase.getSegment_type().equals("HANDYMAN")) {
                        EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.HANDYMAN, "" + modelFirebase.getNotification_type(),
                                "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                        // HANDYMAN leads use the order id field, not the id field the other
                        // branches read.
                        sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getOrder_id()));
                        Log.e("segment", sedata);

                        // This intent carries no launch flags, unlike most targets here.
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, LeadsAllotmentActivity.class)
                                .putExtra("id", "" + sedata));

                    }

                    break;


                case "UPCOMING_BOOKING":
                    // Upcoming bookings pass the type "later" instead of "instant" to the same
                    // allotment screens used for new bookings.
                    if (modelFirebase.getSegment_sub_group() == 3) {

                        sedata = gS.toJson(modelFirebase.getSegment_data());
                        Log.e("segment", sedata);

                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, AllotmentActivity.class)
                                .putExtra("SCRIPT", sedata)
                                .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                .putExtra("SEGMENT_SUB_GROUP", "" + modelFirebase.getSegment_sub_group())
                                .putExtra("type", "later")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                        openAllotmentScreen("" + sedata, "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_sub_group(), "later");

                    }

                    // A separate if rather than else-if, but sub group 3 and 4 cannot both match
                    // one value, so at most one of the two runs.
                    if (modelFirebase.getSegment_sub_group() == 4) {

                        // This branch re-serializes the segment data without logging it.
                        sedata = gS.toJson(modelFirebase.getSegment_data());

                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, DeliveryAllotmentScreen.class)
                                .putExtra("SCRIPT", sedata)
                                .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                                .putExtra("type", "later")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                        openDeliveryAllotmentScreen("" + sedata, "" + modelFirebase.getSegment_type(), "later");
                    }

                    break;


                case "ORDER_DELIVERY_REMINDER":
                    // The five reminder and approval cases that follow all open MainActivity with
                    // an empty NOTIFICATION_ONLINE_OFFLINE extra.
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                            .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    break;


                case "DOCUMENT_EXPIRE_REMINDER":
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                            .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    break;


                case "DOCUMENT_EXPIRED":
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                            .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    break;


                case "VEHICLE_APPROVED":
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                            .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    break;


                case "DRIVER_APPROVED":

                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                            .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                    break;
                case "TEMP_DOC_REJECTED":
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                            .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    break;

                case "DRIVER_REJECTED":
                    // The session is cleared before the notification; setOnline runs afterwards,
                    // so the online flag ends false whatever clearSession resets.
                    sessionManager.clearSession();
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, ConfigLoaderActivity.class));
                    sessionManager.setOnline(false);
                    break;
                case "TERMS_AND_CONDITIONS":
                    // A missing URL becomes the text "null" in the WEB_URL extra.
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, URLLoaderActivity.class)
                            .putExtra("WEB_URL", "" + modelFirebase.getSegment_data().getUrl()));

                    break;
                case "NOTIFICATION":

                    // A null image throws here, so the notification count below is then not
                    // incremented.
                    if (!modelFirebase.getSegment_data().getImage().equals("NA")) {
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, URLLoaderActivity.class)
                                .putExtra("WEB_URL", "" + modelFirebase.getSegment_data().getUrl()));
                    } else {
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, URLLoaderActivity.class)
                                .putExtra("WEB_URL", "" + modelFirebase.getSegment_data().getUrl()));

                    }
                    // The notification counter increases only after the notification has been
                    // shown.
                    sessionManager.setNotificationCount(sessionManager.getNotificationCount() + 1);
                    break;


                case "WALLET_UPDATE":

                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, WalletActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    break;


                case "ONLINE_OFFLINE":
                    // Passes "" for the value offlineDriver checks, which makes its status
                    // parameter "2".
                    offlineDriver(title, "", "", "", modelFirebase.getNotification_type(), modelFirebase.getSegment_type());

                    break;
                case "TIP_ADDED":

                    // Only listeners are told; no system notification is shown.
                    EventBus.getDefault().post(new TipAddedEvent());

                    break;

                case "CANCEL_ORDER":
                    // The event goes out before the HANDYMAN check, so every parsed CANCEL_ORDER
                    // reaches listeners.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_ORDER, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                    if (modelFirebase.getSegment_type().equals("HANDYMAN")) {
                        sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                        Log.e("segment", sedata);
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, LeadsAllotmentActivity.class)
                                .putExtra("id", "" + sedata));
                    }

                    else {
                        // Non-HANDYMAN orders only notify for sub groups 1 and 2.
                        if (modelFirebase.getSegment_sub_group() == 1 || modelFirebase.getSegment_sub_group() == 2) {
                            sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                            Log.e("segment", sedata);
                            showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, FoodGroceryZenviRioActivity.class)
                                    .putExtra("ORDER_ID", "" + sedata)
                                    .putExtra("SEGMENT_SLUG",modelFirebase.getSegment_type())
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        }
                    }
                    break;


                case "CANCEL_BOOKING":
                    // Notifies first, then stores the notification type as the cancel marker and
                    // informs listeners.
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, ConfigLoaderActivity.class));
                    sessionManager.setCancel(modelFirebase.getNotification_type());
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_BOOKING, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                    // The stop request is posted as a plain String event only while the floating
                    // view service is running.
                    if (ServiceUtils.isMyServiceRunning(getApplicationContext(), FloatingViewService.class))
                    {
                        EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                    }
                    break;

                case "ONLINE_PAYMENT_RECEIVED":
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ONLINE_PAYMENT_RECEIVED, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                    // Only TAXI payments show a notification leading to the final screen; other
                    // segments just post the event.
                    if (modelFirebase.getSegment_type().equals("TAXI"))
                    {
                        sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                        Log.e("segment", sedata);
                        showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, TaxiFinalActivity.class)
                                .putExtra("ORDER_ID", "" + sedata)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }
                    break;


                case "LOGOUT":
                    // Notification is posted before the session is cleared, so the session is
                    // still intact while the notification is built.
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, ConfigLoaderActivity.class));
                    sessionManager.clearSession();
                    if (ServiceUtils.isMyServiceRunning(getApplicationContext(), FloatingViewService.class))
                    {
                        EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                    }
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.LOGOUT, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));

                    // Set after clearSession, so the online flag ends false whatever clearSession
                    // resets.
                    sessionManager.setOnline(false);
                    break;


                case "DROP_CHANGED":
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.DROP_CHANGED, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    // ORDER_ID here is sedata itself rather than "" plus sedata; the value is the
                    // same non-null string.
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, TaxiTrackingActivity.class)
                            .putExtra("ORDER_ID", sedata)
                            .putExtra("SEGMENT_SLUG", modelFirebase.getSegment_type())
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                    break;

                case "PAYMENT_SUCCESS":

                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, WalletActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

                    break;

                case "UPCOMING_RIDE":
                    // Same order as RIDE_EXPIRED: event first, then the id conversion and
                    // notification.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.UPCOMING_RIDE, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                    sedata = gS.toJson(Integer.valueOf(modelFirebase.getSegment_data().getId()));
                    Log.e("segment", sedata);
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, FoodGroceryZenviRioActivity.class)
                            .putExtra("ORDER_ID", "" + sedata)
                            .putExtra("SEGMENT_SLUG",modelFirebase.getSegment_type())
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    break;

                case "ORDER_CANCELLED":
                    // Listeners only; no notification for this type.
                    EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_CANCELLED, "" + modelFirebase.getNotification_type(),
                            "" + modelFirebase.getSegment_type(), "" + modelFirebase.getSegment_data()));
                    break;


                case "REASSIGNED_ONGOING_ORDER":
                // These three types fall through to one shared handler in
                // NotificationStatusManager.
                case "CARD_ADDED":
                case "DOWNLOAD_APK":
                    // Null segment data is checked here so the id lookup cannot throw, and the sub
                    // group is passed as text.
                    new NotificationStatusManager(this).createNotification(title, modelFirebase.getMessage(), null, modelFirebase.getNotification_type(),
                            modelFirebase.getSegment_type(), modelFirebase.getSegment_data() == null ? null : modelFirebase.getSegment_data().getId(), null, null, "" + modelFirebase.getSegment_sub_group());
                    break;

                default:
                    // Any type not listed above opens the CMS screen with the terms key and the
                    // localized terms title.
                    showNotification(getBaseContext(), title, modelFirebase.getMessage(), new Intent(this, CMSActivity.class)
                            .putExtra("TITLE", "" + getString(R.string.terms_and_condition))
                            .putExtra("CMS_KEY", "terms_and_Conditions"));
                    break;

            }
        }

        catch (Exception e)
        {

        }

    }


    /**
     * Marks the driver offline: posts the current position with status "2" to the location updater
     * endpoint, shows a notification at once, and on completion sets the session offline and stops
     * LocationService.
     */
    private void offlineDriver(String fupdateTitle, String flongitude, String fmessage,
                               String flatitude, String notification_type, String segment_type)
    {
        HashMap<String, String> param = new HashMap<>();
        // Status is "1" only when flatitude is exactly "1"; any other value, including the ""
        // passed by ONLINE_OFFLINE, gives "2".
        param.put("status", !flatitude.equals("1") ? "2" : "1");
        param.put("latitude", "" + a.b().getLatitude());
        param.put("longitude", "" + a.b().getLongitude());
        // Built from the stored base URL, so the target follows whatever server the session is
        // configured for.
        String pathUpdateStatus = sessionManager.getBaseUrl() + EndPoints.LocationUpdater.second;
        final ANRequest.PostRequestBuilder req = new ANRequest.PostRequestBuilder(pathUpdateStatus);
        // Reads the access token from the stored driver details, so a session with driver details
        // is required.
        req.addHeaders("Authorization", "Bearer " + sessionManager.getDriverDetails().getData().getAccess_token());

        // Position fields are read fresh for each body parameter at request build time.
        req.addBodyParameter("latitude", "" + a.b().getLatitude());
        req.addBodyParameter("longitude", "" + a.b().getLongitude());
        req.addBodyParameter("bearing", "" + a.b().getBearing());
        req.addBodyParameter("status", "2");
        ANRequest request = new ANRequest(req);
        // Asynchronous; this method returns before either callback runs.
        request.getAsString(new StringRequestListener()
        {


            @Override
            public void onResponse(String serviceCat)
            {
                // On success the driver is marked offline, a notification with id 0 replaces the
                // one posted below, and LocationService is stopped.
                sessionManager.setOnline(false);
                showNotification(getBaseContext(), fupdateTitle, modelFirebase.getMessage(), new Intent(getApplicationContext(), MainActivity.class)
                        .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                stopService(new Intent(getApplicationContext(),LocationService.class));

            }

            @Override
            public void onError(ANError errorCode)
            {
                // On failure the local state is still set offline and location tracking stops,
                // with no further notification.
                sessionManager.setOnline(false);
                stopService(new Intent(getApplicationContext(),LocationService.class));
            }


        });


        // Posted right after the request is queued, so the user sees it before the server
        // responds.
        showNotification(getBaseContext(), fupdateTitle, modelFirebase.getMessage(), new Intent(this, MainActivity.class)
                .putExtra("NOTIFICATION_ONLINE_OFFLINE", "")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    //show notification
    private void showNotification(Context context, String title, String message, Intent intent)
    {

        // One fixed channel id is used for every notification from this service.
        String channelId = "my_channel_01";
        String description = "Channel human readable title";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel mChannel = null;
        // Channels exist only from API 26 (O); on older versions mChannel stays null and is never
        // passed on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            mChannel = new NotificationChannel(channelId, description, importance);
        }

        NotificationManager mNotifyManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Creating a channel that already exists does not fail; the system keeps the existing
            // channel's importance.
            mNotifyManager.createNotificationChannel(mChannel);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means intents to the same activity share one
        // PendingIntent, whose extras are replaced by the latest; FLAG_IMMUTABLE is required on
        // Android 12 and later.
        PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On API 26 and later the channel's settings govern sound and vibration; the builder
        // values below apply on older versions.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The large icon is decoded from resources on every call.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.logo_circular);

        // The vibration pattern alternates off and on durations in milliseconds: nine values of
        // 500 give four 500 ms buzzes separated by pauses.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.logo_circular)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500})
                        .setContentIntent(pendingIntent);

        // Fixed id 0 means each new notification from this service replaces the previous one.
        int mNotificationId = 0;

        // Builds the notification and issues it.
        mNotifyManager.notify(mNotificationId, mBuilder.build());
    }

    /**
     * Builds a ChatEvent from the segment data JSON; concatenation with "" turns any missing chat
     * field into the text "null".
     */
    private ChatEvent getChatEvent(String st)
    {
        // Parses the JSON a second time into the chat model instead of reusing ModelFirebase.
        ModelChatNotification config = MainApplication.getgson().fromJson("" + st, ModelChatNotification.class);


        return new ChatEvent(
                "" + config.getChat().getMessage(),
                "" + config.getChat().getTimestamp(),
                "" + config.getChat().getUsername(),
                "" + config.getChat().getSender()
        );
    }

    /**
     * The lint suppression covers the empty wake lock tag used below.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void openAllotmentScreen(String scriptt, String segment, String order, String type)
    {
        // The sequence is split at API 26; both branches wake the screen, lift the keyguard and
        // start AllotmentActivity.
        if (Build.VERSION.SDK_INT < 26)
        {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, not only keeps it
            // on.
            PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "");
            // The timeout of 30 * 1000 = 30000 ms releases the lock automatically.
            wakeLock.acquire(30 * 1000L);
            KeyguardManager myKM = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = myKM.newKeyguardLock("keyguard");
            // The keyguard stays lifted until the delayed task below restores it 30000 ms later on
            // the main thread.
            keyguardLock.disableKeyguard();
            new Handler(Looper.getMainLooper()).postDelayed(keyguardLock::reenableKeyguard, 30 * 1000L);

            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
            startActivity(new Intent(getApplicationContext(), AllotmentActivity.class)
                    .putExtra("SCRIPT", scriptt)
                    .putExtra("SEGMENT_SLUG", segment)
                    .putExtra("SEGMENT_SUB_GROUP", order)
                    .putExtra("type", "" + type)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

        } else
        {
            // Same wake, keyguard and launch sequence as the branch above, for API 26 and later.
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "");
            wakeLock.acquire(30 * 1000L);
            KeyguardManager myKM = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = myKM.newKeyguardLock("keyguard");
            keyguardLock.disableKeyguard();
            new Handler(Looper.getMainLooper()).postDelayed(keyguardLock::reenableKeyguard, 30 * 1000L);
            startActivity(new Intent(getApplicationContext(), AllotmentActivity.class)
                    .putExtra("SCRIPT", scriptt)
                    .putExtra("SEGMENT_SLUG", segment)
                    .putExtra("SEGMENT_SUB_GROUP", order)
                    .putExtra("type", "" + type)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }

    /**
     * Same 30-second wake lock and keyguard sequence as openAllotmentScreen, with no version
     * split, then starts DeliveryAllotmentScreen.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void openDeliveryAllotmentScreen(String scriptt, String segment, String type)
    {

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "");
        // Released automatically after 30000 ms.
        wakeLock.acquire(30 * 1000L);
        KeyguardManager myKM = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = myKM.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();
        new Handler(Looper.getMainLooper()).postDelayed(keyguardLock::reenableKeyguard, 30 * 1000L);

        // Starts the delivery screen with the script, segment and type extras but no sub group.
        startActivity(new Intent(this, DeliveryAllotmentScreen.class)
                .putExtra("SCRIPT", scriptt)

                .putExtra("SEGMENT_SLUG", segment)
                .putExtra("type", "" + type)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

    }

    /**
     * Wakes the device through the given context and opens WalletActivity; any exception is caught
     * and logged, not thrown.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void openWalletActivity(Context context)
    {
        try
        {
            PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "");
            wakeLock.acquire(30 * 1000L);
            KeyguardManager myKM = (KeyguardManager) context.getSystemService(KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = myKM.newKeyguardLock("keyguard");
            keyguardLock.disableKeyguard();
            // Re-enables the keyguard after 30000 ms through a main-looper handler.
            new Handler(Looper.getMainLooper()).postDelayed(keyguardLock::reenableKeyguard, 30 * 1000L);

            context.startActivity(new Intent(context, WalletActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        } catch (Exception e)
        {
            // Logs only the exception message under TAG and does not rethrow.
            Log.e(TAG, "openDriveModelTrackingScreen: " + e.getMessage());
        }
    }


}

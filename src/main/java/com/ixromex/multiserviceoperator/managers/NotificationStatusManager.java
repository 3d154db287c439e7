/*
 * Turns one incoming push, identified by its type string, into a mix of four actions: a system
 * notification whose tap target comes from PendingIntentmanager, EventBus events for screens that
 * are listening, SessionManager updates, and for some types a direct screen launch.
 * createNotification is the only public entry point, and every private helper is reached from its
 * switch. The helpers all share the managers and the context built in the constructor. The
 * screen-launching helpers wake the device and lift the keyguard for 30 seconds before starting an
 * activity. ONLINE_OFFLINE also sends a location request, then marks the driver offline and stops
 * LocationService.
 */
package com.ixromex.multiserviceoperator.managers;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.di.ActivityContext;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.models.ModelChatNotification;
import com.ixromex.multiserviceoperator.models.ModelNotificationSegmentData;
import com.ixromex.multiserviceoperator.service.FloatingViewService;
import com.ixromex.multiserviceoperator.utils.ServiceUtils;

import j.d.a.c;
import com.androidnetworking.interfaces.StringRequestListener;
import j.e.a.a;

import java.util.HashMap;

import u.b.b;

/**
 * Turns one incoming push, keyed by its type string, into a system notification, a screen launch
 * and session updates.
 */
public class NotificationStatusManager {
    private static final String TAG = "NotificationStatusManager";
    /**
     * Shows every system notification in this class, through SimplNotification or, for
     * NOTIFICATION pushes, SimplBigNotification.
     */
    public ZNotificationManager zNotificationManager;
    /**
     * Used for system services, activity launches, stopping LocationService and building the
     * dialog in openAdd; it is injected as an activity context.
     */
    public Context mContext;
    /**
     * Supplies the PendingIntent attached to each notification, which decides which screen a tap
     * opens.
     */
    public PendingIntentmanager pendingIntentmanager;
    /**
     * Persisted driver state touched here: base URL, access token, online flag, chat and
     * notification counters, the cancel marker, and the whole session on LOGOUT or
     * DRIVER_REJECTED.
     */
    public SessionManager sessionManager;
    public ProgressNotification progressNotification;
    public ActivityStatesManager activityStatesManager;

    /**
     * Builds each helper with the same context, so all of them act on behalf of the same
     * component.
     */
    public NotificationStatusManager(@ActivityContext Context mContext) {
        this.mContext = mContext;
        this.zNotificationManager = new ZNotificationManager(mContext);
        this.pendingIntentmanager = new PendingIntentmanager(mContext);
        this.sessionManager = new SessionManager(mContext);
        this.activityStatesManager = new ActivityStatesManager(mContext);
    }

    /**
     * Parses the chat JSON carried by a CHAT push and copies message, timestamp, username and
     * sender into a ChatEvent. Each value is prefixed with "", so a missing field arrives as the
     * text "null" rather than null. If getChat() returns null, the chained getters throw
     * NullPointerException.
     */
    private ChatEvent getChatEvent(String cDATA) {
        ModelChatNotification modelChatNotification = MainApplication.getgson().fromJson("" + cDATA, ModelChatNotification.class);
        ChatEvent chatEvent = new ChatEvent("" + modelChatNotification.getChat().getMessage(), "" + modelChatNotification.getChat().getTimestamp(), "" + modelChatNotification.getChat().getUsername(), "" + modelChatNotification.getChat().getSender());
        return chatEvent;
    }

    @SuppressLint("InvalidWakeLockTag")
    private void openWalletActivity(Context mcContext) {
        try {
            PowerManager pm = (PowerManager) mcContext.getSystemService(Context.POWER_SERVICE);
            // FULL_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock
            // is acquired, rather than only keeping an already lit screen on.
            PowerManager.WakeLock screenLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "");
            // The timeout releases the lock after 30000 ms, which is 30 seconds, so no explicit
            // release call is needed.
            screenLock.acquire(30000);

            KeyguardManager km = (KeyguardManager) mcContext.getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
            // disableKeyguard lifts the lock screen so the activity is visible; the delayed task
            // on the main looper re-enables it after the same 30 seconds.
            kl.disableKeyguard();
            new Handler(Looper.getMainLooper()).postDelayed(kl::reenableKeyguard, 30000);

            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that may not
            // be an activity. CLEAR_TOP closes activities stacked above an existing WalletActivity
            // in its task.
            mcContext.startActivity(new Intent(mcContext, WalletActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        } catch (Exception e) {
            Log.e("", "openDriveModelTrackingScreen: " + e.getMessage());
        }

    }


    /**
     * Reads the image from the segment JSON. It returns "NA" when parsing throws, and the text
     * "null" when parsing succeeds but the image is null, because of the "" prefix on the return.
     */
    private String getBigImage(String cDATA) {
        String image = "NA";
        try {
            image = MainApplication.getgson().fromJson(cDATA + "", ModelNotificationSegmentData.class).getImage();
        } catch (Exception e) {

        }
        return "" + image;
    }

    @SuppressLint("LongLogTag")
    private void dowloadAndInstallFile(String url) {

    }

    private void handleDownLoadApk(String segmentData) {

    }

    /**
     * Handles a server-driven online or offline switch by posting the current position to the
     * location endpoint. The caller passes its values shifted against these names: notiType holds
     * the title, title holds the image URL, data holds the trip id and screen holds the push type.
     * The SimplNotification calls below therefore get the same argument order as the other
     * branches.
     */
    private void offlineDriver(String notiType, String message, String title, String data, String screen, String segmentName) {
        HashMap<String, String> profileData;
        profileData = new HashMap<>();
        String status = data.equals("1") ? "1" : "2";
        profileData.put("status", status);
        profileData.put("latitude", "" + a.b().getLatitude());
        profileData.put("longitude", "" + a.b().getLongitude());
        // The URL comes from the stored base URL, so changing the base URL in SessionManager
        // redirects this request too.
        String url = sessionManager.getBaseUrl() + EndPoints.LocationUpdater.second;
        c.e_2 apiRequestBuilder = new c.e_2<>(url);
        // The Authorization header carries the stored access token as a Bearer token.
        apiRequestBuilder.b("Authorization", "Bearer " + sessionManager.getDriverDetails().getData().getAccess_token());
        apiRequestBuilder.f.put("latitude", "" + a.b().getLatitude());
        apiRequestBuilder.f.put("longitude", "" + a.b().getLongitude());
        apiRequestBuilder.f.put("bearing", "" + a.b().getBearing());
        // The status sent in this request is the literal "2", whatever data holds.
        apiRequestBuilder.f.put("status", "2");
        new c<>(apiRequestBuilder)
                .f(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        sessionManager.setOnline(false);
                        zNotificationManager.SimplNotification("" + notiType, "" + message, "" + title, pendingIntentmanager.getMainScreen(data), screen, segmentName);
                        mContext.stopService(new Intent(mContext, LocationService.class));

                    }

                    @Override
                    public void onError(com.androidnetworking.error.ANError response) {
                        Log.e("", "offlineDriver: " + response.getMessage());
                        sessionManager.setOnline(false);
                        mContext.stopService(new Intent(mContext, LocationService.class));
                    }
                });
        // This notification is shown on every call, regardless of which callback runs.
        zNotificationManager.SimplNotification("" + notiType, "" + message, "" + title, pendingIntentmanager.getMainScreen(data), screen, segmentName);

    }

    @SuppressLint("InvalidWakeLockTag")
    private void openAdd(String title, String message) {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one. AlertDialog.show() also needs mContext to be an activity context.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Test Alert");
                DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                };
                builder.setMessage("Test message goes here accordingly ");
                builder.setPositiveButton(null, confirmListener);

                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                };

                builder.setNegativeButton("Cancel", cancelListener);

                builder.show();
            }
        });
    }

    @SuppressLint("InvalidWakeLockTag")
    private void openAllotmentScreen(String segmentData, String segment, String handyManSegment, String sheduletype) {
        if (Build.VERSION.SDK_INT < 26) {
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock screenLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "");
            screenLock.acquire(30000);

            KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
            kl.disableKeyguard();
            new Handler(Looper.getMainLooper()).postDelayed(kl::reenableKeyguard, 30000);
            mContext.startActivity(new Intent(mContext, AllotmentActivity.class)
                    .putExtra("SCRIPT", segmentData)
                    .putExtra("SEGMENT_SLUG", segment)
                    .putExtra("SEGMENT_SUB_GROUP", handyManSegment)
                    .putExtra("type", "" + sheduletype)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

        } else {
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock screenLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "");
            screenLock.acquire(30000);

            KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
            kl.disableKeyguard();
            new Handler(Looper.getMainLooper()).postDelayed(kl::reenableKeyguard, 30000);
            mContext.startActivity(new Intent(mContext, AllotmentActivity.class)
                    .putExtra("SCRIPT", segmentData)
                    .putExtra("SEGMENT_SLUG", segment)
                    .putExtra("SEGMENT_SUB_GROUP", handyManSegment)
                    .putExtra("type", "" + sheduletype)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));


        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private void openDeliveryAllotmentScreen(String script, String segmentSlug, String type) {
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock screenLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "");
        screenLock.acquire(30000);

        KeyguardManager km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
        kl.disableKeyguard();
        new Handler(Looper.getMainLooper()).postDelayed(kl::reenableKeyguard, 30000);
        mContext.startActivity(new Intent(mContext, DeliveryAllotmentScreen.class)
                .putExtra("SCRIPT", script)
                .putExtra("SEGMENT_SLUG", segmentSlug)
                .putExtra("type", "" + type)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }


    // Shows the notification and posts the event that belong to the given notification type
    public void createNotification(String title, String message, String imageUrl, String notiType, String segmentData, String tripid, String data, String notificationGroup, String screen) throws b {
        // A switch on a String compares with equals, so the type must match exactly, case
        // included, and a null notiType throws NullPointerException before any case runs.
        // Arguments prefixed with "" turn null into the text "null", while imageUrl passed bare in
        // several cases stays null.
        switch (notiType) {
            case "ORDER_PROCESS_START":
                // Only screen codes 1 and 2 react; any other code leaves this type with no effect.
                // screen must not be null, because equals is called on it.
                if (screen.equals("1") || screen.equals("2")) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_PROCESS_START, "" + notiType, "" + segmentData, "" + tripid));
                    zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getDriverModeTrackingScreen(tripid, segmentData), notiType, segmentData);
                }
                break;
            case "DROP_CHANGED":


                // Posts the event before notifying, with a tap target on the tracking screen for
                // this trip.
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.DROP_CHANGED, "" + notiType, "" + segmentData, "" + tripid));
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getTracking(tripid), notiType, segmentData);

                break;
            case "REASSIGNED_ONGOING_ORDER": {
                zNotificationManager.SimplNotification("" + title, "" + message, imageUrl, pendingIntentmanager.getDriverModeTrackingScreen(tripid, segmentData), notiType, segmentData);

                break;
            }
            case "RIDE_EXPIRED":
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.RIDE_EXPIRED, "" + notiType, "" + segmentData, "" + tripid));
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getDriveModeSpecificScreen(tripid, segmentData), notiType, segmentData);

                break;

            case "BOOKING_EXPIRED":
                zNotificationManager.SimplNotification("" + title, "" + message, imageUrl, pendingIntentmanager.getDriveModeSpecificScreen(tripid, segmentData), notiType, segmentData);

                break;

            case "BOOKING_ACCEPTED_BY_OTHER_DRIVER":
                // No notification for this type. Listeners receive an AllotmentCancelEvent
                // carrying the trip id, followed by a NotificationEvent.
                org.greenrobot.eventbus.EventBus.getDefault().post(new AllotmentCancelEvent("" + tripid));
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.BOOKINF_EXPIRE, "" + notiType, "" + segmentData, "" + tripid));
                break;

            case "NEW_BOOKING":
                // Screen code 3 opens the general allotment screen and code 4 the delivery one,
                // both as instant bookings. Any other code shows nothing.
                if (screen.equals("3")) {
                    Log.e("modelnotification", tripid.toString());
                    zNotificationManager.SimplNotification("" + title, "" + message, imageUrl, pendingIntentmanager.getDriverModelAllotment(tripid, segmentData, screen, "instant"), notiType, segmentData);
                    openAllotmentScreen("" + tripid, "" + segmentData, "" + screen, "instant");
                }
                if (screen.equals("4")) {
                    zNotificationManager.SimplNotification("" + title, "" + message, imageUrl, pendingIntentmanager.getDeliveryAllotment(tripid, segmentData, "instant"), notiType, segmentData);
                    openDeliveryAllotmentScreen("" + tripid, "" + segmentData, "instant");
                }
                break;

            case "CANCEL_BOOKING":
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getSplashScreen(), notiType, segmentData);
                // Stores the push type as the cancel marker before the event reaches listeners.
                sessionManager.setCancel(notiType);
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_BOOKING, "" + notiType, "" + segmentData, "" + tripid));

                // The floating service is told to stop through a plain string EventBus message,
                // and only when ServiceUtils reports it as running.
                if (ServiceUtils.isMyServiceRunning(mContext, FloatingViewService.class)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                }
                break;

            case "UPCOMING_RIDE":
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.UPCOMING_RIDE, "" + notiType, "" + segmentData, "" + tripid));
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getDriveModeSpecificScreen(tripid, segmentData), notiType, segmentData);
                break;

            case "CHAT":
                // The unread chat counter is read, increased by one and written back, so 4 becomes
                // 5, before the event is posted.
                int chatCount = sessionManager.getChatCount() + 1;
                sessionManager.setChatCount(chatCount);
                activityStatesManager.getActivityState(ChatActivity.class.getSimpleName());
                // Here tripid carries the chat JSON. If Gson fails to parse it, it throws, and the
                // notification on the next line is not shown.
                org.greenrobot.eventbus.EventBus.getDefault().post(getChatEvent(tripid));
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getChatScreen(tripid), notiType, segmentData);
                break;

            case "WALLET_UPDATE":
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getWalletScreen(), notiType, segmentData);
                break;

            case "PAYMENT_SUCCESS":
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getWalletScreen(), notiType, segmentData);
                // The notification comes first and then the forced wallet launch; if the launch
                // fails it is only logged and the notification remains.
                openWalletActivity(mContext);

                break;

            case "NOTIFICATION":
                getBigImage(tripid).equals("NA");
                // Big-style notification whose tap opens a URL screen built from tripid; the
                // stored notification counter then goes up by one.
                zNotificationManager.SimplBigNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getUrlLoadingScreen(tripid), notiType, segmentData, mContext);
                int count = sessionManager.getNotificationCount() + 1;
                sessionManager.setNotificationCount(count);


                break;
            case "DOWNLOAD_APK":
                handleDownLoadApk(tripid);
                break;
            case "UPCOMING_BOOKING":
                // Scheduled bookings: segment TAXI opens the allotment screen and screen code 4
                // the delivery screen, both flagged later. The two checks are independent, so a
                // TAXI push with screen code 4 opens both.
                if (segmentData.equals("TAXI")) {

                    zNotificationManager.SimplNotification("" + title, "" + message, imageUrl, pendingIntentmanager.getDriverModelAllotment(tripid, segmentData, screen, "later"), notiType, segmentData);

                    openAllotmentScreen("" + tripid, "" + segmentData, "" + screen, "later");
                }
                if (screen.equals("4")) {
                    zNotificationManager.SimplNotification("" + title, "" + message, imageUrl, pendingIntentmanager.getDeliveryAllotment(tripid, segmentData, "later"), notiType, segmentData);
                    openDeliveryAllotmentScreen("" + tripid, "" + segmentData, "later");
                }

                break;

            case "CANCEL_ORDER":
                // The event is posted for every segment. The notification goes to the handyman
                // allotment screen for HANDYMAN; for other segments it is shown only for screen
                // codes 1 and 2.
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.CANCEL_ORDER, "" + notiType, "" + segmentData, "" + tripid));
                if (segmentData.equals("HANDYMAN")) {
                    zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getHandyManAllotmentScreen(tripid), notiType, segmentData);

                } else {
                    if (screen.equals("1") || screen.equals("2")) {
                        zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getDriveModeSpecificScreen(tripid, segmentData), notiType, segmentData);
                    }
                }
                break;

            case "NEW_ORDER":
                // The screen check and the HANDYMAN check are independent, so one push can trigger
                // both. Only the HANDYMAN path posts an event, and only the screen path opens the
                // allotment screen.
                if (screen.equals("1") || screen.equals("2")) {
                    zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getDriverModelAllotment(tripid, segmentData, screen, "instant"), notiType, segmentData);

                    openAllotmentScreen("" + tripid, "" + segmentData, "" + screen, "instant");
                }
                if (segmentData.equals("HANDYMAN")) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.HANDYMAN, "" + notiType, "" + segmentData, "" + tripid));
                    zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getHandyManAllotmentScreen(tripid), notiType, segmentData);
                }

                break;

            case "DRIVER_REJECTED":
                // The session is cleared before the splash-screen notification is built, and the
                // online flag is reset afterwards.
                sessionManager.clearSession();
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getSplashScreen(), notiType, segmentData);
                sessionManager.setOnline(false);

                break;

            case "TIP_ADDED":
                // Event only, with no notification and no session change.
                org.greenrobot.eventbus.EventBus.getDefault().post(new TipAddedEvent());
                break;
            case "DRIVER_APPROVED":


                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getMainScreen(tripid), notiType, segmentData);
                break;
            case "LOGOUT":
                // The splash-screen notification is built before clearSession runs. The
                // floating-service stop, the logout event and the offline flag follow in that
                // order.
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getSplashScreen(), notiType, segmentData);
                sessionManager.clearSession();
                if (ServiceUtils.isMyServiceRunning(mContext, FloatingViewService.class)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.LOGOUT, "" + notiType, "" + segmentData, "" + tripid));
                sessionManager.setOnline(false);
                break;


            case "VEHICLE_APPROVED":
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getMainScreen(tripid), notiType, segmentData);
                break;

            case "ONLINE_OFFLINE":
                // The argument order differs from offlineDriver's parameter names; offlineDriver's
                // comment shows how they line up.
                offlineDriver(title, message, imageUrl, tripid, notiType, segmentData);
                break;

            case "ONLINE_PAYMENT_RECEIVED":

                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ONLINE_PAYMENT_RECEIVED, "" + notiType, "" + segmentData, "" + tripid));
                // Only TAXI gets a notification, opening the final taxi screen; other segments
                // receive just the event.
                if (segmentData.equals("TAXI")) {
                    zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getFinaltaxi(tripid), notiType, segmentData);
                }

                break;


            // Any type not listed lands here and opens terms and conditions. Java runs default
            // only when no case matches, wherever it sits, and its break keeps it from falling
            // into READY_FOR_PICKUP.
            default:
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getTermsAndConditionScreen(), notiType, segmentData);
                break;
            case "READY_FOR_PICKUP":

                zNotificationManager.SimplNotification("" + title, "" + message, imageUrl, pendingIntentmanager.getDriverModeTrackingScreen(tripid, segmentData), notiType, segmentData);

                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.READY_FOR_PICKUP, "" + notiType, "" + segmentData, "" + tripid));


                break;

            case "SHARE_VEHICLE_OTP":

                // Passes null instead of a PendingIntent, so this notification gets no tap target
                // from this class.
                zNotificationManager.SimplNotification("" + title, "" + message, imageUrl, null, notiType, segmentData);

                break;
            case "TERMS_AND_CONDITIONS":
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getUrlLoadingScreen(tripid), notiType, segmentData);
                break;

            case "ADD":
                // tripid and segmentData are passed into openAdd's title and message parameters.
                openAdd(tripid, segmentData);

                break;


            case "CARD_ADDED":
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getWalletScreen(), notiType, segmentData);

                break;
            // This type and the three document and reminder types below all open the main screen
            // with tripid.
            case "TEMP_DOC_REJECTED":
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getMainScreen(tripid), notiType, segmentData);

                break;

            case "DOCUMENT_EXPIRED":
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getMainScreen(tripid), notiType, segmentData);

                break;

            case "DOCUMENT_EXPIRE_REMINDER":
                zNotificationManager.SimplNotification("" + title, "" + message, "" + imageUrl, pendingIntentmanager.getMainScreen(tripid), notiType, segmentData);

                break;

            case "ORDER_DELIVERY_REMINDER":
                zNotificationManager.SimplNotification("" + title, "" + message, imageUrl, pendingIntentmanager.getMainScreen(tripid), notiType, segmentData);
                break;
            case "ORDER_CANCELLED":
                // Event only; no notification is shown for a cancelled order.
                org.greenrobot.eventbus.EventBus.getDefault().post(new NotificationEvent(ZNotificationManager.ORDER_CANCELLED, "" + notiType, "" + segmentData, "" + tripid));
                break;
        }
    }


}

/*
 * Turns broadcasts into screen launches. OPEN_TRACKING_SCREEN wakes the screen, lifts the keyguard
 * for 30 seconds and starts a tracking activity chosen from the segment extras, and
 * OPEN_LAST_SCREEN starts the app's launch intent. Requests with subgroup "3" or slug DELIVERY or
 * TAXI go to TaxiTrackingActivity; all others go to DriveModeTrackingActivity. Both tracking
 * helpers share the same wake-and-unlock steps and only log their failures, so onReceive always
 * goes on to the EventBus post.
 */
package com.ixromex.multiserviceoperator.broadcastreceiver;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.utils.BraodcastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the app's broadcasts. It opens the tracking screens and the launch screen, and forwards
 * every other action to EventBus.getDefault().post.
 */
public class CustomBraodcastReceiver extends BroadcastReceiver {
    private static final String TAG = "CustomBraodcastReceiver";

    @SuppressLint("InvalidWakeLockTag")
    private void openTaxiDeliveryTracking(String orderId, String segmentSlug, Context context, String subGroupId) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "");
            // The timeout form of acquire lets the lock lapse after 30 000 ms without an explicit
            // release.
            wl.acquire(30000);
            KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = myKM.newKeyguardLock("keyguard");
            keyguardLock.disableKeyguard();
            // Re-enabling is posted to the main looper with the same 30 000 ms delay, so the
            // keyguard returns about when the wake lock lapses.
            new Handler(Looper.getMainLooper()).postDelayed(keyguardLock::reenableKeyguard, 30000);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an Activity.
            context.startActivity(new Intent(context, TaxiTrackingActivity.class)
                    .putExtra("ORDER_ID", orderId)
                    .putExtra("SEGMENT_SLUG", segmentSlug)
                    .putExtra("SEGMENT_SUB_GROUP", subGroupId)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        } catch (Exception e) {
            // Failures from the system services or startActivity are only logged, so onReceive
            // still reaches its EventBus post.
            Log.e(TAG, "openDriveModelTrackingScreen: " + e.getMessage());
        }
    }


    @SuppressLint("InvalidWakeLockTag")
    private void openFoodGroceryTrackingScreen(String orderId, String segmentSlug, Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "");
            wl.acquire(30000);
            KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager.KeyguardLock keyguardLock = myKM.newKeyguardLock("keyguard");
            keyguardLock.disableKeyguard();
            new Handler(Looper.getMainLooper()).postDelayed(keyguardLock::reenableKeyguard, 30000);
            context.startActivity(new Intent(context, DriveModeTrackingActivity.class)
                    .putExtra("ORDER_ID", orderId)
                    .putExtra("SEGMENT_SLUG", segmentSlug)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        } catch (Exception e) {
            Log.e(TAG, "openDriveModelTrackingScreen: " + e.getMessage());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getAction();
        if (("" + BraodcastUtils.OPEN_TRACKING_SCREEN).equals(message)) {
            // For example, subgroup "1" with slug "TAXI" takes the second branch, and subgroup "1"
            // with slug "FOOD" falls through to DriveModeTrackingActivity. The "" prefixes pass a
            // missing extra on as the text "null".
            if (intent.getExtras().getString("SEGMENT_SUB_GROUP").equals("3") || intent.getExtras().getString("SEGMENT_SLUG").equals("DELIVERY")){
                openTaxiDeliveryTracking("" + intent.getExtras().getString("ORDER_ID"), "" + intent.getExtras().getString("SEGMENT_SLUG"),context,"" + intent.getExtras().getString("SEGMENT_SUB_GROUP"));
            }else if (intent.getExtras().getString("SEGMENT_SLUG").equals("TAXI")){
                openTaxiDeliveryTracking("" + intent.getExtras().getString("ORDER_ID"),  "" + intent.getExtras().getString("SEGMENT_SLUG"),context,"" + intent.getExtras().getString("SEGMENT_SUB_GROUP"));
            }else {
                openFoodGroceryTrackingScreen("" + intent.getExtras().getString("ORDER_ID"), "" + intent.getExtras().getString("SEGMENT_SLUG"),context);
            }
        }

        // The tracking action is not OPEN_LAST_SCREEN, so after opening its screen it is also
        // passed to EventBus.getDefault().post.
        if (intent.getAction().equals("OPEN_LAST_SCREEN")) {
            openLastScreen(context);
        }else {
            EventBus.getDefault().post("" + intent.getAction());
        }
        // Logs every received action, whichever branch handled it.
        Log.d(TAG, "onReceive: " + intent.getAction());
    }

    private void openLastScreen(Context context) {
        // Looks up the launcher intent for this app's own package and starts it from the
        // receiver's context.
        Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(LaunchIntent);
    }
}

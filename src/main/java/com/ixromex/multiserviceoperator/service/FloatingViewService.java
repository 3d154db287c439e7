/*
 * Runs a small overlay bubble over other apps while the app is in the background. follow() counts
 * the app's started activities: when the count drops to zero it starts this service, and when it
 * rises from zero it posts STOP_FLOATING_SERVICE. The service listens for that string on the
 * EventBus and stops itself. A tap on the bubble broadcasts either to the tracking screen of the
 * ride kept in the session or to the last screen.
 */
package com.ixromex.multiserviceoperator.service;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.broadcastreceiver.CustomBraodcastReceiver;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.utils.BraodcastUtils;
import com.ixromex.multiserviceoperator.utils.ServiceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The floating widget: while the driver is on duty and the app is in the background, a bubble over other apps
 * whose tap opens the ride's tracking screen (the ride kept in the session) or else the app. It goes when the app
 * comes back, or when "STOP-FLOATING_SERVICE" is posted on the EventBus (a cancelled booking or a logout).
 */
public class FloatingViewService extends Service {
    /**
     * The EventBus event string that ends the service; it is matched by equals, so any sender must
     * post this exact string.
     */
    public static final String STOP_FLOATING_SERVICE = "STOP-FLOATING_SERVICE";

    /**
     * The overlay view. It is added to the WindowManager in onCreate and must be removed in
     * onDestroy, or the window outlives the service.
     */
    public ImageView bubble;

    /** Starts the widget when the app's last screen stops, for an online driver who let it draw over apps. */
    public static void follow(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onStart and onStop across the whole app, so 0 means no
            // screen of the app is visible.
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                // The move from 0 to 1 means the app came back to the foreground, so the bubble is
                // dismissed, but only if the service is actually running.
                if (started++ == 0 && ServiceUtils.isMyServiceRunning(activity, FloatingViewService.class)) {
                    EventBus.getDefault().post(STOP_FLOATING_SERVICE);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The move to 0 starts the bubble. Rotation also stops the activity, which
                // isChangingConfigurations filters out. From API 23 the overlay permission is a
                // user setting, so it is checked before anything is drawn.
                if (--started == 0 && !activity.isChangingConfigurations() && new SessionManager(activity).isOnline()
                        && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(activity))) {
                    activity.startService(new Intent(activity, FloatingViewService.class));
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bubble = new ImageView(this);
        bubble.setImageResource(R.drawable.logo_circular);
        bubble.setOnClickListener(v -> open());
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY, while older versions use
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE lets key input keep going to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(bubble, params);
    }

    private void open() {
        // The fallback action is OPEN_LAST_SCREEN. It is replaced only if the session's ride
        // details parse as JSON and contain all three keys.
        Intent open = new Intent(this, CustomBraodcastReceiver.class).setAction("OPEN_LAST_SCREEN");
        try {
            // If the parse fails or any key is missing, an exception jumps past setAction, so the
            // intent keeps the fallback action with no extras.
            JSONObject ride = new JSONObject(new SessionManager(this).getRideDetails());
            open.setAction(BraodcastUtils.OPEN_TRACKING_SCREEN)
                    .putExtra("ORDER_ID", ride.getString("ORDER_ID"))
                    .putExtra("SEGMENT_SLUG", ride.getString("SEGMENT_SLUG"))
                    .putExtra("SEGMENT_SUB_GROUP", ride.getString("SEGMENT_SUB_GROUP"));
        } catch (Exception e) {
            // "NA": no ride on
        }
        // The broadcast is explicit, addressed to CustomBraodcastReceiver, and that receiver
        // decides which screen to open.
        sendBroadcast(open);
    }

    /**
     * Delivered on the main thread, where stopSelf and the later removeView in onDestroy are
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (STOP_FLOATING_SERVICE.equals(event)) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a started service only; it does not support binding.
        return null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(bubble);
        super.onDestroy();
    }
}

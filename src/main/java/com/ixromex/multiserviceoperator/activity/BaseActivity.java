/*
 * Activity base class: onCreate fills the shared managers through Dagger before anything else, and
 * each lifecycle callback writes the screen's simple class name with its state, which
 * openMainScreenIfClosed later reads. While started, the screen is registered on the default
 * EventBus and passes booking-expire and cancel pushes to two overridable hooks. Subclasses must
 * call attachRootView before using the snackbar helpers; dialogs go to the support fragment
 * manager, and granted camera or storage permissions reach two more overridable hooks.
 */
package com.ixromex.multiserviceoperator.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.error.ANError;
import com.google.android.material.snackbar.Snackbar;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnOkListener;
import com.ixromex.multiserviceoperator.di.DaggerMainComponent;
import com.ixromex.multiserviceoperator.di.ProjectMainModule;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.ErrorBottomDialoge;
import com.ixromex.multiserviceoperator.dialogs.LoadingBottomDialogue;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.AnalyticsDbManager;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.GsonManager;
import com.ixromex.multiserviceoperator.managers.Mediamanager;
import com.ixromex.multiserviceoperator.managers.PermissionManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import com.google.gson.Gson;

/**
 * Base of the app's screens: injects the shared managers and offers the dialogs, snackbars and API-error
 * handling that every screen uses. It records each lifecycle state in ActivityStatesManager.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Anchor for every snackbar; null until attachRootView is called, and hidekeyBoard falls back
     * to the decor view while it is.
     */
    public View rootView;

    @Inject
    public GsonManager gsonManager;
    @Inject
    public ApiManager apiManager;
    @Inject
    public ActivityStatesManager activityStatesManager;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public SessionManager sessionManager;
    @Inject
    public PermissionManager permissionManager;
    @Inject
    public AnalyticsDbManager analyticsDbManager;
    @Inject
    public Mediamanager mediamanager;

    /**
     * Created lazily by getLoadingBottomDialogue and reused afterwards, so every caller shows the
     * same sheet instance.
     */
    private LoadingBottomDialogue loadingBottomDialogue;

    /** Set to "1" by a screen just before it opens the camera for a dialog (meter photo, package photos). */
    public static String ISCHECKk = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the managers are already set when fragments
        // restored there attach, and when the state is recorded two lines down.
        DaggerMainComponent.builder().projectMainModule(new ProjectMainModule(this)).build().inject(this);
        super.onCreate(savedInstanceState);
        // Keyed by simple class name, so every instance of the same screen class writes one shared
        // entry and the last lifecycle call wins.
        activityStatesManager.setActivityState(getClass().getSimpleName(), ActivityStatesManager.ON_CREATE);
    }

    /** Every screen hears the app's events (pushes, chat, location) while it is started. */
    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop means no events are delivered to a stopped screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityStatesManager.setActivityState(getClass().getSimpleName(), ActivityStatesManager.ON_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityStatesManager.setActivityState(getClass().getSimpleName(), ActivityStatesManager.ON_PAUSE);
    }

    @Override
    protected void onDestroy() {
        // Written before super.onDestroy; openMainScreenIfClosed treats this state the same as a
        // screen never opened.
        activityStatesManager.setActivityState(getClass().getSimpleName(), ActivityStatesManager.ON_DESTROY);
        super.onDestroy();
    }

    public void attachRootView(View rootView) {
        this.rootView = rootView;
    }

    public ApiManager getApiManager() {
        return apiManager;
    }

    public SessionManager getSessionmanager() {
        return sessionManager;
    }

    public ConfigurationManager getConfigurationManager() {
        return configurationManager;
    }

    public AnalyticsDbManager getAnalyticsDbManager() {
        return analyticsDbManager;
    }

    public ZNotificationManager getNotificationPoster() {
        return getZNotificationManager();
    }

    public PermissionManager getPermissionManager() {
        return permissionManager;
    }

    public Mediamanager getMediamanager() {
        return mediamanager;
    }

    public Gson getGson() {
        // Returns the app-wide Gson from MainApplication, not the injected gsonManager.
        return MainApplication.getgson();
    }

    public LoadingBottomDialogue getLoadingBottomDialogue() {
        // Built on first request with the loading string; later calls return the same instance,
        // even after it has been dismissed.
        if (loadingBottomDialogue == null) {
            loadingBottomDialogue = LoadingBottomDialogue.newInstance(getString(R.string.loading));
        }
        return loadingBottomDialogue;
    }

    public void hidekeyBoard() {
        View view = rootView == null ? getWindow().getDecorView() : rootView;
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSnackbar(String message) {
        Snackbar.make(rootView, "" + message, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackbarIndefinate(String message) {
        Snackbar.make(rootView, "" + message, Snackbar.LENGTH_INDEFINITE).show();
    }

    /** The snackbar stays until its OK is tapped. */
    public void showSnackbarWithokButton(String message) {
        Snackbar snackbar = Snackbar.make(rootView, "" + message, Snackbar.LENGTH_INDEFINITE);
        // The lambda captures this snackbar, so its OK dismisses only the one it belongs to.
        snackbar.setAction(getString(R.string.ok), v -> snackbar.dismiss());
        snackbar.show();
    }

    public void showErrorDialoge(String message) {
        ErrorBottomDialoge.newInstance(message).show(getSupportFragmentManager(), "error");
    }

    public void showErrorDialoge(String heading, String message) {
        // newInstance takes the message first and the heading second, the reverse of this method's
        // parameters.
        ErrorBottomDialoge.newInstance(message, heading).show(getSupportFragmentManager(), "error");
    }

    public void showErrorDialoge(String heading, String message, OnOkListener onOkListener) {
        ErrorBottomDialoge.newInstance(message, heading, onOkListener).show(getSupportFragmentManager(), "error");
    }

    public void showAlert(String header, String message, boolean cancelable, AlertBottonDialog.OnAlertDialogDismissListener listener) {
        AlertBottonDialog dialog = AlertBottonDialog.newInstance(header, message, listener);
        // cancelable decides whether back presses and outside taps close the sheet; the listener
        // is handed to the sheet.
        dialog.setCancelable(cancelable);
        dialog.show(getSupportFragmentManager(), "alert");
    }

    public void showAlert(String header, String message, boolean cancelable, DialogInterface.OnClickListener listener) {
        // This overload uses an AppCompat AlertDialog instead of the bottom sheet, with a single
        // OK button that calls listener.
        new AlertDialog.Builder(this).setTitle(header).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(R.string.ok, listener).show();
    }

    /** Code 0 means no answer came: the retry sheet opens. Any other code is shown in a snackbar. */
    public void handleApiErroCode(ANError error, NoInternetbottomDialog.OnNoInternetConnectionListener onNoInternetConnectionListener) {
        if (error.g == 0) {
            showNointernetDialog(onNoInternetConnectionListener);
        } else {
            // Unlike BaseFragment, any other g value is shown with h in a snackbar that stays
            // until its OK is tapped.
            showSnackbarWithokButton("Server Error code:" + error.g + " ERR:" + error.h);
        }
    }

    public void showNointernetDialog(NoInternetbottomDialog.OnNoInternetConnectionListener onNoInternetConnectionListener) {
        NoInternetbottomDialog fragment = NoInternetbottomDialog.newInstance(onNoInternetConnectionListener);
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "no-internet");
    }

    /**
     * Removes every notification this app has posted, not only one.
     */
    public void clearNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public ZNotificationManager getZNotificationManager() {
        // A new instance on each call, built on this activity; getNotificationPoster also goes
        // through here.
        return new ZNotificationManager(this);
    }

    /** Takes away the system notification with this id (one of ZNotificationManager's constants). */
    public void clearUpNotification(int notificationId) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    public void callToPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Opens the main screen again when it is no longer running (closed, or never opened). */
    public void openMainScreenIfClosed() {
        String state = activityStatesManager.getActivityState(MainActivity.class.getSimpleName());
        // Only NA and ON_DESTROY start it: a paused main screen (ON_PAUSE) counts as running and
        // is not opened a second time, while ON_DESTROY starts a new MainActivity.
        if (ActivityStatesManager.NA.equals(state) || ActivityStatesManager.ON_DESTROY.equals(state)) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    /** Hands the point to a navigation app: turn-by-turn when navigate is true, else the point on a map. */
    public void goTonavigationApplication(String latitude, String longitude, boolean navigate) {
        // With latitude 12.9 and longitude 77.6 the URI is google.navigation:q=12.9,77.6, or
        // geo:12.9,77.6?q=12.9,77.6 where the q part marks the point on the map.
        Uri uri = navigate ? Uri.parse("google.navigation:q=" + latitude + "," + longitude)
                : Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        try {
            // Any failure, such as no app handling the URI, becomes a snackbar instead of a crash;
            // this needs rootView to be attached.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            showSnackbar("" + e.getMessage());
        }
    }

    /** Pushes that concern every screen: an offer taken by another driver, a booking cancelled. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificatonEvents(NotificationEvent notificationEvent) {
        // Other notification keys are ignored; a subclass that overrides this method must call
        // super to keep both hooks working.
        if (notificationEvent.notificationKey == ZNotificationManager.BOOKINF_EXPIRE) {
            onBookingExpire();
        } else if (notificationEvent.notificationKey == ZNotificationManager.CANCEL_BOOKING) {
            onRideCancelEvent();
        }
    }

    /** The offer on screen is gone; the allotment screens close themselves here. */
    public void onBookingExpire() {
    }

    /** The customer cancelled the ride: there is no active ride any more. */
    public void onRideCancelEvent() {
        // A subclass overriding this should call super, or the saved ride details stay in the
        // session.
        getSessionmanager().setRideDetails("NA");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: an empty or denied result calls nothing, and a request
        // for several permissions counts as granted when its first one is.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Codes other than PermissionManager's two call neither hook, even when granted.
            if (requestCode == PermissionManager.CAMERA_REQUEST) {
                onExternalCamersPermissionAllowed();
            } else if (requestCode == PermissionManager.STORAGE_REQUEST) {
                onExternalStoragePermissionAllowed();
            }
        }
    }

    /** The camera may be used now (after PermissionManager asked for it). */
    public void onExternalCamersPermissionAllowed() {
    }

    /** Storage may be used now (after PermissionManager asked for it). */
    public void onExternalStoragePermissionAllowed() {
    }
}

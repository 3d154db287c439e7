/*
 * Listens for incoming SMS for one OTP screen at a time and passes the body of each message from
 * the expected sender to that screen. bind() keeps the single active reader in the static field
 * current, unregistering the previous one first. A lifecycle callback unregisters the reader when
 * its screen is destroyed, so bind must be called from a live activity.
 */
package com.ixromex.multiserviceoperator.service;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Reads incoming SMS while the OTP screen is open and hands the text of a message from the given
 * sender to the screen.
 */
public class OtpReader extends BroadcastReceiver {

    public interface OTPListeners {
        void otpReceived(String messageText);
    }

    /**
     * The most recent reader. It is static so that a new bind can unregister the old one, and it
     * is cleared only by its own screen's destruction.
     */
    private static OtpReader current;

    private final Activity activity;
    private final OTPListeners otpListener;
    private final String senderNumber;

    private OtpReader(Activity activity, OTPListeners otpListener, String senderNumber) {
        this.activity = activity;
        this.otpListener = otpListener;
        this.senderNumber = senderNumber;
    }

    /** The screen gets every message whose sender contains senderNumber; the last bound screen only. */
    public static <T extends Activity & OTPListeners> void bind(T activity, String senderNumber) {
        // A previous screen may already have unregistered, which throws IllegalArgumentException;
        // that exception is swallowed.
        if (current != null) {
            try {
                current.activity.unregisterReceiver(current);
            } catch (IllegalArgumentException e) {
                // the earlier screen is gone
            }
        }
        // The activity serves as both the Context and the listener, which the generic bound T
        // extends Activity & OTPListeners guarantees.
        current = new OtpReader(activity, activity, senderNumber);
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // API 33 added the export flag argument. The SMS broadcast comes from outside the app, so
        // the receiver is registered as exported.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(current, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(current, filter);
        }
        // A final local copy is taken so the callback always refers to this reader even after
        // current is replaced.
        final OtpReader reader = current;
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                // Destruction events from other activities are ignored, so each callback reacts
                // only to its own screen.
                if (a != reader.activity) {
                    return;
                }
                application.unregisterActivityLifecycleCallbacks(this);
                try {
                    a.unregisterReceiver(reader);
                } catch (IllegalArgumentException e) {
                    // already unregistered by a later bind
                }
                // current is cleared only if no later bind has replaced it; otherwise the newer
                // reader stays tracked.
                if (current == reader) {
                    current = null;
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        for (SmsMessage message : messages) {
            if (message == null) {
                continue;
            }
            // The concatenation with "" turns a null address into the text "null". The match is by
            // substring, so a sender number of 12345 also matches +9112345.
            String sender = "" + message.getDisplayOriginatingAddress();
            if (sender.contains(senderNumber)) {
                // Each matching part of a multipart message is delivered on its own, so the
                // listener may be called several times for one SMS.
                otpListener.otpReceived("" + message.getMessageBody());
            }
        }
    }
}

package com.ixromex.multiserviceoperator.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
        if (current != null) {
            try {
                current.activity.unregisterReceiver(current);
            } catch (IllegalArgumentException e) {
                // the earlier screen is gone
            }
        }
        current = new OtpReader(activity, activity, senderNumber);
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(current, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(current, filter);
        }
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
            String sender = "" + message.getDisplayOriginatingAddress();
            if (sender.contains(senderNumber)) {
                otpListener.otpReceived("" + message.getMessageBody());
            }
        }
    }
}

/*
 * Builds the PendingIntents that tapped notifications launch: each public method picks one target
 * activity, attaches the extras that screen reads and hands the Intent to getPendingIntent. Two
 * methods first parse a push's JSON with MainApplication.getgson() to pull out a booking id or
 * url, falling back to an empty string when parsing fails. Every PendingIntent gets a fresh
 * request code from a counter shared by all instances, so several notifications can stay live with
 * their own extras.
 */
package com.ixromex.multiserviceoperator.managers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.CMSActivity;
import com.ixromex.multiserviceoperator.activity.URLLoaderActivity;
import com.ixromex.multiserviceoperator.activity.allotment.AllotmentActivity;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.activity.wallet.SplashScreenActivity;
import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity;
import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.models.ModelChatNotification;
import com.ixromex.multiserviceoperator.models.ModelNotificationSegmentData;

/**
 * The screens a tapped notification opens, with the extras each screen reads.
 */
public class PendingIntentmanager {
    /**
     * Shared by every instance and incremented for each PendingIntent built, so no two intents
     * from this class share a request code while the process lives.
     */
    private static int requestCode = 0;
    private final Context mContext;

    public PendingIntentmanager(Context mContext) {
        this.mContext = mContext;
    }

    private PendingIntent getPendingIntent(Intent intent) {
        // NEW_TASK lets the activity start from a non-activity context such as a push receiver;
        // CLEAR_TOP and REORDER_TO_FRONT reuse an instance of the target already on the back stack
        // rather than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Android matches PendingIntents on the Intent (ignoring extras) plus the request code, so
        // without a new code FLAG_UPDATE_CURRENT would overwrite the extras of an earlier
        // notification that opens the same screen.
        return PendingIntent.getActivity(mContext, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public PendingIntent getMainScreen(String data) {
        // The extra's value is always empty, so only the presence of the key can be read on the
        // other side.
        return getPendingIntent(new Intent(mContext, MainActivity.class).putExtra("NOTIFICATION_ONLINE_OFFLINE", ""));
    }

    public PendingIntent getDriverModeTrackingScreen(String orderId, String segmentSlug) {
        // Concatenating with "" turns a null id into the text "null" instead of leaving the extra
        // null.
        return getPendingIntent(new Intent(mContext, DriveModeTrackingActivity.class)
                .putExtra("SEGMENT_SLUG", segmentSlug)
                .putExtra("ORDER_ID", "" + orderId));
    }

    public PendingIntent getTracking(String orderId) {
        return getPendingIntent(new Intent(mContext, TaxiTrackingActivity.class).putExtra("ORDER_ID", "" + orderId));
    }

    public PendingIntent getDriveModeSpecificScreen(String orderId, String segmentSlug) {
        return getPendingIntent(new Intent(mContext, FoodGroceryZenviRioActivity.class)
                .putExtra("ORDER_ID", "" + orderId)
                .putExtra("SEGMENT_SLUG", segmentSlug));
    }

    /** script: the booking JSON the allotment screen shows; type "instant" or "later". */
    public PendingIntent getDriverModelAllotment(String script, String segmentSlug, String segmentSubGroup, String type) {
        // The keys SCRIPT, SEGMENT_SLUG, SEGMENT_SUB_GROUP and type must match the names the
        // receiving screen reads.
        return getPendingIntent(new Intent(mContext, AllotmentActivity.class)
                .putExtra("SCRIPT", script)
                .putExtra("SEGMENT_SLUG", segmentSlug)
                .putExtra("SEGMENT_SUB_GROUP", segmentSubGroup)
                .putExtra("type", "" + type));
    }

    public PendingIntent getDeliveryAllotment(String script, String segmentSlug, String type) {
        return getPendingIntent(new Intent(mContext, DeliveryAllotmentScreen.class)
                .putExtra("SCRIPT", script)
                .putExtra("SEGMENT_SLUG", segmentSlug)
                .putExtra("type", "" + type));
    }

    public PendingIntent getSplashScreen() {
        return getPendingIntent(new Intent(mContext, SplashScreenActivity.class));
    }

    /** chatData: the chat JSON of the push; the chat of its booking opens. */
    public PendingIntent getChatScreen(String chatData) {
        String bookingId = "";
        try {
            // Any failure (malformed JSON, or a missing chat object, which makes getChat() return
            // null) is caught, and the screen then opens with an empty ORDER_ID.
            bookingId = MainApplication.getgson().fromJson("" + chatData, ModelChatNotification.class).getChat().getBooking_id();
        } catch (Exception e) {
            bookingId = "";
        }
        return getPendingIntent(new Intent(mContext, ChatActivity.class).putExtra("ORDER_ID", "" + bookingId));
    }

    public PendingIntent getWalletScreen() {
        return getPendingIntent(new Intent(mContext, WalletActivity.class));
    }

    /** segmentData: the push's JSON with the url to load. */
    public PendingIntent getUrlLoadingScreen(String segmentData) {
        String url = "";
        try {
            // As with the chat push, a parse failure or missing field leaves the url empty rather
            // than aborting the notification.
            url = MainApplication.getgson().fromJson("" + segmentData, ModelNotificationSegmentData.class).getUrl();
        } catch (Exception e) {
            url = "";
        }
        return getPendingIntent(new Intent(mContext, URLLoaderActivity.class).putExtra("WEB_URL", "" + url));
    }

    public PendingIntent getHandyManAllotmentScreen(String id) {
        return getPendingIntent(new Intent(mContext, LeadsAllotmentActivity.class).putExtra("id", "" + id));
    }

    public PendingIntent getFinaltaxi(String orderId) {
        return getPendingIntent(new Intent(mContext, TaxiFinalActivity.class).putExtra("ORDER_ID", "" + orderId));
    }

    public PendingIntent getTermsAndConditionScreen() {
        // The title is resolved from resources in the current locale when the intent is built;
        // CMS_KEY selects which content page is loaded.
        return getPendingIntent(new Intent(mContext, CMSActivity.class)
                .putExtra("TITLE", "" + mContext.getString(R.string.terms_and_condition))
                .putExtra("CMS_KEY", "terms_and_Conditions"));
    }
}

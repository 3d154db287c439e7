/*
 * The app's name for the OneSignal push SDK facade (com.onesignal.OneSignal; push delivery is a host that is not
 * rebuilt here, so this is a plain stand-in). It keeps the device's push ids and the notifications the app asks
 * it to send:
 *   h()        clearOneSignalNotifications: cancels the app's shown notifications;
 *   r().a.i    the subscription state's user (player) id, null until the push service has registered the device;
 *   v(l_2)     idsAvailable: the handler gets (playerId, registrationId) now if known, else once they are set;
 *   A(c, r_2)  postNotification: the payload is kept (sent()) and answered with its id and recipient count.
 * The push service's registration is given by setIds (a test or the start driver calls it).
 */
package j.u;

import android.app.ActivityThread;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import u.b.c;

public class q1 {
    /** IdsAvailableHandler */
    public interface l_2 {
        void a(String userId, String registrationId);
    }

    /** PostNotificationResponseHandler */
    public interface r_2 {
        void onSuccess(c response);

        void onFailure(c response);
    }

    /** The subscription status: i = user (player) id, j = push token. */
    public static class SubscriptionStatus {
        public String i;
        public String j;
    }

    /** The permission-subscription state: a = its subscription status. */
    public static class State {
        public final SubscriptionStatus a = new SubscriptionStatus();
    }

    private static final State STATE = new State();
    private static final List<l_2> WAITING = new ArrayList<>();
    private static final List<c> SENT = new ArrayList<>();

    public static synchronized State r() {
        return STATE;
    }

    /** The push service has registered this device. */
    public static void setIds(String userId, String registrationId) {
        List<l_2> handlers;
        synchronized (q1.class) {
            STATE.a.i = userId;
            STATE.a.j = registrationId;
            handlers = new ArrayList<>(WAITING);
            WAITING.clear();
        }
        for (l_2 handler : handlers) {
            handler.a(userId, registrationId);
        }
    }

    public static void v(l_2 handler) {
        String userId;
        String registrationId;
        synchronized (q1.class) {
            userId = STATE.a.i;
            registrationId = STATE.a.j;
            if (userId == null) {
                WAITING.add(handler);
                return;
            }
        }
        handler.a(userId, registrationId);
    }

    public static void h() {
        Application app = ActivityThread.currentApplication();
        if (app != null) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }
    }

    public static void A(c notification, r_2 handler) {
        c response = new c();
        try {
            JSONArray players = notification.optJSONArray("include_player_ids");
            if (!notification.has("app_id") || players == null || players.length() == 0) {
                response.put("errors", new JSONArray().put("All included players are not subscribed"));
                handler.onFailure(response);
                return;
            }
            synchronized (q1.class) {
                SENT.add(notification);
            }
            response.put("id", UUID.randomUUID().toString());
            response.put("recipients", players.length());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.onSuccess(response);
    }

    /** The notifications posted through A, oldest first. */
    public static synchronized List<c> sent() {
        return new ArrayList<>(SENT);
    }
}

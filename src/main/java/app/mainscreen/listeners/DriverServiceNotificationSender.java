/*
 * Builds a push-notification payload for the logged-in driver and passes it to q1.A together with
 * a PostNotificationCallback bound to MainActivity. It is invoked through a(playerId, token):
 * playerId goes into the include_player_ids list and is appended to the data text, while token is
 * not used. The greeting, phone number and id come from the session manager's driver details, and
 * delivery is set to a time of day five minutes ahead.
 */
package app.mainscreen.listeners;

import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.PostNotificationCallback;
import com.ixromex.multiserviceoperator.common.Log;

import j.u.q1;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import u.b.a;
import u.b.b;
import u.b.c;

public final class DriverServiceNotificationSender implements q1.l_2 {
    public final MainActivity activity;

    public DriverServiceNotificationSender(MainActivity $receiver) {
        this.activity = $receiver;
    }

    @Override
    public final void a(String playerId, String token) {
        c notification = new c();

        try {
            // app_id is set before the login check, so a logged-out session still posts a payload
            // that holds only this key.
            notification.v("app_id", "YOUR_APP_ID");


            if (this.activity.getSessionmanager().isLogin()) {
                a playerIds = new a();
                playerIds.a_4.add(playerId);
                notification.v("include_player_ids", playerIds);
                c contents = new c();
                contents.v("en", "Hi " + this.activity.getSessionmanager().getDriverDetails().getData().getDriver().getFirst_name() + " ,Please open app for better ride services");
                notification.v("contents", contents);
                c data = new c();
                data.v("type", "Service");
                data.v("data", "Service is workingDriver-number:- " + this.activity.getSessionmanager().getDriverDetails().getData().getDriver().getPhone_number() + " ,Driver-id:- " + this.activity.getSessionmanager().getDriverDetails().getData().getDriver().getId() + " ," + playerId);
                notification.v("data", data);
                c headings = new c();
                headings.v("en", "Hi " + this.activity.getSessionmanager().getDriverDetails().getData().getDriver().getFirst_name() + " ,Please open app for better ride services");
                notification.v("headings", headings);

                long t =Calendar.getInstance().getTimeInMillis();
                // The pattern "hh:mma" gives text like "02:05PM", and the AM/PM marker follows the
                // device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mma", Locale.getDefault());
                // Adds 5 * 60 * 1000 = 300000 ms, which is five minutes; at 1:58 PM local time the
                // formatted value becomes "02:03PM".
                Date resultdate = new Date((t + (5 * 60     * 1000)));

                String timeMillisecondToTimeStamp = sdf.format(resultdate);
                Log.e("timezone",timeMillisecondToTimeStamp.toString());


                notification.v("delivery_time_of_day", timeMillisecondToTimeStamp);
                notification.v("delayed_option", "timezone");
            }
        } catch (b exception) {
            exception.printStackTrace();
        }

        // Any exception from posting is discarded.
        try {
            q1.A(notification, new PostNotificationCallback(this.activity));
        } catch (Exception ignored) {
        }


    }
}

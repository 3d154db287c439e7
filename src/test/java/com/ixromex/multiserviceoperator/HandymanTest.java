/*
 * Drives the main screen under Robolectric for one handyman account and checks the handyman home:
 * its set-up prompts and its lead tabs. Each test edits the backend's store directly, such as
 * orders, the driver record or its work area, then opens the main screen. It waits with waitFor
 * for views that load asynchronously, and asserts on visibility, on the next started activity or
 * on the store. Pushes go straight into the app's messaging service through push. fragment finds
 * the handyman home by tag, and tab finds a lead page inside the home's child fragment manager.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.HandymanFragment;
import com.ixromex.multiserviceoperator.activity.mainactivity.LeadsFragment;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderMainScreenLeadsHandyman;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.firebase.MyFirebaseMessagingService;
import com.ixromex.multiserviceoperator.holders.handymanleads.HolderNoDataFound;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

/**
 * The handyman's home: the set-up prompts and the five lead tabs.
 */
public class HandymanTest extends AppTest {
    /**
     * The account's phone as openMainScreen takes it; the store keeps the same driver under the
     * number with a "+91" prefix, which is what rahul() matches on.
     */
    private static final String RAHUL = "9876500002";

    @Test
    public void afterLoginAHandymanSeesTheLeadTabsInsteadOfTheMapAndARowOpensTheLead() {
        MainActivity main = openMainScreen(RAHUL);
        // A non-null pager adapter means the lead tabs are in place; in the no-work-area test the
        // adapter stays null while the prompt shows.
        waitFor("the handyman home", () -> fragment(main) != null && fragment(main).pager.getAdapter() != null);
        HandymanFragment home = fragment(main);
        // For a handyman the main screen hides its map and floating menu, and neither set-up
        // prompt shows because the seeded driver has both a work area and services.
        assertEquals(View.GONE, main.multimapView.getVisibility());
        assertEquals(View.GONE, main.floating_menu.getVisibility());
        assertEquals(View.GONE, home.noAreaSetupView.getVisibility());
        assertEquals(View.GONE, home.noServiceSetupLayout.getVisibility());
        assertEquals(5, home.tabLayout.getTabCount());

        LeadsFragment all = tab(main, "ALL");
        // Rows arrive asynchronously, so the test first waits for at least one lead row and only
        // then asserts that no other holder kind is mixed in.
        waitFor("the leads", () -> rows(all.placeholder).stream().anyMatch(r -> r instanceof HolderMainScreenLeadsHandyman));
        assertTrue(rows(all.placeholder).stream().allMatch(r -> r instanceof HolderMainScreenLeadsHandyman));
        assertTrue(rows(all.placeholder).size() >= 2);

        // The first row starts LeadsAllotmentActivity; its "id" extra must name an order that
        // really exists in the backend store.
        row(all.placeholder, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LeadsAllotmentActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(backend.store().byId("orders", intent.getStringExtra("id")));
    }

    @Test
    public void withoutLeadsATabSaysSoAndANewOrderPushRefreshesIt() {
        // The returned array is the list the backend serves, so removing from it changes what the
        // app fetches next.
        JsonArray orders = backend.store().list("orders");
        JsonArray handyman = new JsonArray();
        // Walks backwards so each remove(i) shifts only elements already visited; with four
        // orders, removing index 3 and then 2 leaves 0 and 1 in place.
        for (int i = orders.size() - 1; i >= 0; i--) {
            // An order without segment_id reads as 0 and stays; only segment 5 and up, the ones
            // this handyman's tabs show, are set aside.
            if (Store.integer(orders.get(i).getAsJsonObject(), "segment_id", 0) >= 5) {
                handyman.add(orders.remove(i));
            }
        }
        MainActivity main = openMainScreen(RAHUL);
        waitFor("the tabs", () -> tab(main, "ALL") != null);
        LeadsFragment all = tab(main, "ALL");
        // Non-empty is checked as well, because an empty list would also satisfy allMatch.
        waitFor("no data", () -> !rows(all.placeholder).isEmpty() && rows(all.placeholder).stream().allMatch(r -> r instanceof HolderNoDataFound));
        row(all.placeholder, 0);
        assertEquals(main.getString(R.string.no_data_found), ((HolderNoDataFound) rows(all.placeholder).get(0)).text.getText().toString());

        // Restoring the orders alone is not what the test waits on; the NEW_ORDER push is what
        // makes the tab fetch again and show the lead.
        orders.addAll(handyman);
        push("NEW_ORDER", "602");
        waitFor("the new lead", () -> rows(all.placeholder).stream().anyMatch(r -> r instanceof HolderMainScreenLeadsHandyman));
    }

    @Test
    public void whenTheLeadsCannotBeFetchedTheTabTriesAgainUntilTheServerAnswers() {
        MainActivity main = openMainScreen(RAHUL);
        waitFor("the tabs", () -> tab(main, "ALL") != null);
        LeadsFragment all = tab(main, "ALL");
        waitFor("the leads", () -> rows(all.placeholder).stream().anyMatch(r -> r instanceof HolderMainScreenLeadsHandyman));
        // The token is kept because the restarted backend comes up with a new store; writing it
        // back lets the app's existing session be accepted again.
        String token = Store.str(rahul(), "access_token");
        backend.stop();

        // With the backend down, the push makes the tab refetch; the failed fetch clears the lead
        // rows and raises the "no-internet" sheet in the tab's own child fragment manager.
        push("NEW_ORDER", "602");
        waitFor("the list cleared", () -> rows(all.placeholder).stream().noneMatch(r -> r instanceof HolderMainScreenLeadsHandyman));
        // Restarts on the same port() so the app's configured address reaches the new server.
        backend = server.BackendServer.start(port());
        rahul().addProperty("access_token", token);
        // The sheet can be found before its view exists; waiting for tryAgainButton avoids
        // clicking a null button.
        waitFor("the retry sheet", () -> all.getChildFragmentManager().findFragmentByTag("no-internet") != null
                && ((NoInternetbottomDialog) all.getChildFragmentManager().findFragmentByTag("no-internet")).tryAgainButton != null);
        ((NoInternetbottomDialog) all.getChildFragmentManager().findFragmentByTag("no-internet")).tryAgainButton.performClick();
        waitFor("the leads again", () -> rows(all.placeholder).stream().anyMatch(r -> r instanceof HolderMainScreenLeadsHandyman));
    }

    @Test
    public void withoutAWorkAreaTheHandymanIsAskedToSetOne() {
        // Without driver_address the handyman has no work area, which should bring up the area
        // prompt instead of the tabs.
        rahul().remove("driver_address");
        MainActivity main = openMainScreen(RAHUL);
        waitFor("the handyman home", () -> fragment(main) != null && fragment(main).noAreaSetupView != null);
        HandymanFragment home = fragment(main);
        waitFor("the prompt", () -> home.noAreaSetupView.getVisibility() == View.VISIBLE);
        // The pager adapter stays null: the lead tabs are never set up while the prompt shows.
        assertEquals(null, home.pager.getAdapter());

        home.noAreaSetupView.performClick();
        assertEquals(WorkAreaSetterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutServicesTheHandymanIsAskedToSetThemUpInTheWorkConfiguration() {
        // With online_config_status false, the services prompt shows instead.
        rahul().addProperty("online_config_status", false);
        MainActivity main = openMainScreen(RAHUL);
        waitFor("the handyman home", () -> fragment(main) != null && fragment(main).noServiceSetupLayout != null);
        HandymanFragment home = fragment(main);
        waitFor("the prompt", () -> home.noServiceSetupLayout.getVisibility() == View.VISIBLE);

        home.noServiceSetupLayout.performClick();
        // The work configuration opens as a dialog tagged "work-configuration" on the main
        // activity, not as a new activity.
        waitFor("the work configuration", () -> dialog(main, "work-configuration") != null);
    }

    @Test
    public void aMovedWorkAreaIsSavedWithItsNewCenterAndTheStoredRadius() {
        // The radius is stored as the string "12"; saving must keep it while latitude and
        // longitude take the dragged marker's position.
        Store.obj(rahul(), "driver_address").addProperty("radius", "12");
        MainActivity main = openMainScreen(RAHUL);
        main.mainSceenMenuView.four.performClick();
        SettingsActivity settings = next(main, SettingsActivity.class);
        settings.workAreaBtn.performClick();
        WorkAreaSetterActivity area = next(settings, WorkAreaSetterActivity.class);
        // The map fragment is looked up by the tag "multi_map_" plus the multimap view's id.
        SupportMapFragment map = (SupportMapFragment) area.getSupportFragmentManager().findFragmentByTag("multi_map_" + area.multimapView.getId());
        // getMap() is null until the map is ready, and the stored area's marker is added after
        // that.
        waitFor("the stored area", () -> map.getMap() != null && !map.getMap().getMarkers().isEmpty());
        map.getMap().dragMarker(map.getMap().getMarkers().get(0), new LatLng(28.57, 77.32));

        area.saveTextButton.performClick();
        // The save is asynchronous, so the test waits on latitude before checking longitude and
        // radius, all compared as strings.
        waitFor("the saved area", () -> "28.57".equals(Store.str(Store.obj(rahul(), "driver_address"), "latitude")));
        assertEquals("77.32", Store.str(Store.obj(rahul(), "driver_address"), "longitude"));
        assertEquals("12", Store.str(Store.obj(rahul(), "driver_address"), "radius"));
    }

    private JsonObject rahul() {
        // get(0) throws if no driver has this number.
        return backend.store().where("drivers", "phone_number", "+919876500002").get(0);
    }

    private static HandymanFragment fragment(MainActivity main) {
        // Returns null until the main activity has added the fragment tagged "handyman_frag".
        return (HandymanFragment) main.getSupportFragmentManager().findFragmentByTag("handyman_frag");
    }

    /** A page of the lead tabs, which the handyman home keeps in its own fragment manager. */
    private static LeadsFragment tab(MainActivity main, String key) {
        HandymanFragment home = fragment(main);
        // With no home yet the loop runs over an empty list and returns null, so waitFor
        // predicates can call this early without throwing.
        for (Fragment f : home == null ? java.util.Collections.<Fragment>emptyList() : home.getChildFragmentManager().getFragments()) {
            // A page counts only once its placeholder list exists, so callers can read rows from
            // it at once.
            if (f instanceof LeadsFragment && key.equals(((LeadsFragment) f).name) && ((LeadsFragment) f).placeholder != null) {
                return (LeadsFragment) f;
            }
        }
        return null;
    }

    /** Hands a push to the app's own messaging service, as the push service does. */
    private static void push(String type, String orderId) {
        // A new service instance is created for every push.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The "body" data is a JSON string with the type and order id pasted in unescaped, so
        // neither may contain a quote.
        service.onMessageReceived(new RemoteMessage.Builder("driver@push").addData("title", "New job")
                .addData("body", "{\"notification_type\":\"" + type + "\",\"message\":\"A new job near you\",\"segment_type\":\"HANDYMAN\","
                        + "\"segment_sub_group\":4,\"segment_data\":{\"order_id\":\"" + orderId + "\"}}").build());
    }
}

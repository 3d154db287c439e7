package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Runs the app in Robolectric against the backend stand-in, on the port that the base_url setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // EventBus keeps its default instance (and the main looper it was made on) from test to test.
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // So does Material's SnackbarManager with the last test's snackbar, whose timeout went with that test's
        // looper: a new snackbar would wait behind it.
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        backend = BackendServer.start(port());
    }

    /** The port of the server that the base_url setting names (a checkout may point it elsewhere). */
    protected static int port() {
        return android.net.Uri.parse(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the screen that the given one started, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but " + intent.getComponent().getClassName() + " was started");
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static <T extends Activity> T waitForNext(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    protected static Fragment dialog(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Logs in through the app (launcher → configuration → login, password secret123) and opens the main screen it starts. */
    protected static com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity openMainScreen(String phone) {
        Activity splash = Robolectric.buildActivity(com.ixromex.multiserviceoperator.activity.wallet.SplashScreenActivity.class).setup().get();
        Activity loader = next(splash, com.ixromex.multiserviceoperator.activity.ConfigLoaderActivity.class);
        com.ixromex.multiserviceoperator.activity.LoginActivity login = waitForNext(loader, com.ixromex.multiserviceoperator.activity.LoginActivity.class);
        login.phoneEdt.setText(phone);
        login.passwordEdt.setText("secret123");
        login.loginButton.performClick();
        return waitForNext(login, com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity.class);
    }

    /** The holders a PlaceHolderView shows, in order. */
    protected static java.util.List<Object> rows(com.mindorks.placeholderview.PlaceHolderView view) {
        java.util.List<Object> rows = new java.util.ArrayList<>();
        for (j.q.a.l_2<?, ?> binder : view.J0.a) {
            rows.add(binder.getResolver());
        }
        return rows;
    }

    /** Whether the view, once laid out, has a height and the scroll container around it scrolls it into its sight. */
    protected static boolean scrollsTo(android.view.View view) {
        waitFor("the layout", () -> !view.isLayoutRequested());
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        android.view.ViewGroup scroll = (android.view.ViewGroup) view.getParent();
        while (!(scroll instanceof android.widget.ScrollView || scroll instanceof androidx.core.widget.NestedScrollView)) {
            if (!(scroll.getParent() instanceof android.view.ViewGroup)) {
                return false;
            }
            scroll = (android.view.ViewGroup) scroll.getParent();
        }
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        scroll.offsetDescendantRectToMyCoords(view, rect);
        return view.getHeight() > 0 && rect.top >= scroll.getScrollY() && rect.bottom <= scroll.getScrollY() + scroll.getHeight();
    }

    /** The text of the snackbar last shown on the screen, or null. */
    static String snackbar(Activity activity) {
        java.util.List<android.widget.TextView> found = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, found);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(android.view.View view, int id, java.util.List<android.widget.TextView> found) {
        if (view.getId() == id && view instanceof android.widget.TextView) {
            found.add((android.widget.TextView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** A pull to refresh: the listener the screen set on its SwipeRefreshLayout runs, as on a swipe. */
    protected static void refresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last known GPS fix the app's location code reads. */
    protected static void setLocation(double lat, double lng) {
        android.location.LocationManager manager = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /** The view of a PlaceHolderView's row, once laid out. */
    protected static android.view.View row(com.mindorks.placeholderview.PlaceHolderView view, int position) {
        view.scrollToPosition(position);
        waitFor("row " + position, () -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }
}

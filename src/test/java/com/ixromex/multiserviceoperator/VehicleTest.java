package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.AddVehicleActivity;
import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.VehicleListActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.holders.vehiclelist.HolderVehicleListItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/**
 * Vehicles, documents, services and prices, availability, work photos and issue reports.
 */
public class VehicleTest extends AppTest {
    private static final String ARJUN = "9876543210";

    @Test
    public void aVehicleAddedByTheFormIsInMyVehicles() {
        SettingsActivity settings = settings(openMainScreen(ARJUN));
        VehicleListActivity list = myVehicles(settings);
        waitFor("the vehicles", () -> rows(list.placeholder).size() == 2);
        list.floatingActionButton.performClick();
        AddVehicleActivity form = next(list, AddVehicleActivity.class);
        waitFor("the form's choices", () -> form.butonLayout.getVisibility() == View.VISIBLE);

        form.proceedButton.performClick();
        waitFor("the message", () -> form.getString(R.string.required_fied_miss_incorrect).equals(snackbar(form)));

        choose(form.vehicleTypeLayout, 0);
        choose(form.vehicleMakeLayout, 1);
        waitFor("the models", () -> form.vehicleModelSpinKit.getVisibility() == View.GONE);
        choose(form.vehicleModelLayout, 0);
        assertEquals("City", form.vehicleModelText.getText().toString());
        choose(form.vehicleColourLayout, 3);
        choose(form.vehicleCodeLayout, 1);
        choose(form.modelYearLayout, 2);
        form.vehicleNumberEdt.setText("DL 09 ZZ 4455");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photo(form, form.vehicleImageView);
        photo(form, form.vehicleNumberPlateImageView);
        form.proceedButton.performClick();
        waitFor("the success alert", () -> dialog(form, "alert") != null);
        ((AlertBottonDialog) dialog(form, "alert")).okButton.performClick();
        assertTrue(form.isFinishing());

        JsonObject added = backend.store().byId("driver_vehicles", form.getSessionmanager().getVehicleId());
        assertEquals("1", Store.str(added, "driver_id"));
        assertEquals("Honda", Store.str(added, "vehicle_make"));
        assertEquals("DL09ZZ4455", Store.str(added, "vehicle_number"));
        assertEquals("Silver", Store.str(added, "vehicle_color"));
        assertTrue(Store.str(added, "vehicle_number_plate_image").startsWith("data:image/png;base64,/9j/"));
        VehicleListActivity again = myVehicles(settings);
        waitFor("the new vehicle", () -> rows(again.placeholder).size() == 3);
        HolderVehicleListItem row = (HolderVehicleListItem) rows(again.placeholder).get(2);
        assertEquals("DL09ZZ4455", row.mData.getVehicle_number());
        assertEquals(1, row.mData.getOther_pending());
    }

    @Test
    public void aNumberAlreadyRegisteredIsRefused() {
        VehicleListActivity list = myVehicles(settings(openMainScreen(ARJUN)));
        list.floatingActionButton.performClick();
        AddVehicleActivity form = next(list, AddVehicleActivity.class);
        waitFor("the form's choices", () -> form.butonLayout.getVisibility() == View.VISIBLE);
        choose(form.vehicleTypeLayout, 0);
        choose(form.vehicleMakeLayout, 0);
        waitFor("the models", () -> form.vehicleModelSpinKit.getVisibility() == View.GONE);
        choose(form.vehicleModelLayout, 1);
        choose(form.vehicleColourLayout, 0);
        choose(form.vehicleCodeLayout, 0);
        choose(form.modelYearLayout, 0);
        form.vehicleNumberEdt.setText("DL05XY4321");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photo(form, form.vehicleImageView);
        photo(form, form.vehicleNumberPlateImageView);
        form.proceedButton.performClick();
        waitFor("the refusal", () -> "A vehicle with number DL05XY4321 is already registered".equals(snackbar(form)));
        assertEquals(3, backend.store().list("driver_vehicles").size());
        assertNull(dialog(form, "alert"));
    }

    // ---- helpers ----

    private static SettingsActivity settings(MainActivity main) {
        main.mainSceenMenuView.four.performClick();
        return next(main, SettingsActivity.class);
    }

    /** Settings → manage vehicles. */
    private static VehicleListActivity myVehicles(SettingsActivity settings) {
        settings.manageVehicleText.performClick();
        return next(settings, VehicleListActivity.class);
    }

    /** Opens a picker and chooses the item at index. */
    private static void choose(View picker, int index) {
        picker.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, 0);
    }

    /** Takes a photo with the camera for the image view that opens the chooser. */
    private static void photo(Activity activity, View imageView) {
        imageView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
    }

    /** The text of the snackbar last shown on the screen, or null. */
    private static String snackbar(Activity activity) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, found);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View view, int id, List<TextView> found) {
        if (view.getId() == id && view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}

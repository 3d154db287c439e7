/*
 * Works the driver's vehicle and profile screens through their views against the test backend,
 * then reads the backend's store to check what was sent. It covers adding vehicles by form or
 * share code, the vehicle list and its menu, documents, a handyman's services, prices and time
 * slots, work photos and an issue report. Screens are reached from the main screen through
 * settings and myVehicles. Forms are filled with choose, date, photo and pickImage, which act on
 * the latest dialog or the latest activity started, so each must run right after the click that
 * opens it. Screens started for a result are answered by hand with receiveResult.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.ixromex.multiserviceoperator.activity.AddVehicleActivity;
import com.ixromex.multiserviceoperator.activity.AvailabilityActivity;
import com.ixromex.multiserviceoperator.activity.DocumentListActivity;
import com.ixromex.multiserviceoperator.activity.DocumentViewerActivity;
import com.ixromex.multiserviceoperator.activity.SettingsActivity;
import com.ixromex.multiserviceoperator.activity.VehicleListActivity;
import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.workphoto.UpdateIssueActivity;
import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotoViewerActivity;
import com.ixromex.multiserviceoperator.activity.workphoto.WorkPhotosActivity;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.holders.HolderLiveOngoingOrders;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomAddVehicleFromCodeDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomInputDialog;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;
import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;
import com.ixromex.multiserviceoperator.holders.vehiclelist.HolderVehicleListItem;
import com.mindorks.placeholderview.PlaceHolderView;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import server.Store;

/**
 * Vehicles, documents, services and prices, availability, work photos and issue reports.
 */
public class VehicleTest extends AppTest {
    /**
     * The asserts show that these numbers sign in as drivers 1 (ARJUN), 5 (SARA) and 4 (RAHUL) in
     * the store.
     */
    private static final String ARJUN = "9876543210";
    private static final String SARA = "9876500003";
    private static final String RAHUL = "9876500002";

    @Test
    public void aVehicleAddedByTheFormIsInMyVehicles() {
        SettingsActivity settings = settings(openMainScreen(ARJUN));
        VehicleListActivity list = myVehicles(settings);
        // ARJUN starts with two vehicles. After the add the list has three, with the new one last.
        waitFor("the vehicles", () -> rows(list.placeholder).size() == 2);
        list.floatingActionButton.performClick();
        AddVehicleActivity form = next(list, AddVehicleActivity.class);
        waitFor("the form's choices", () -> form.butonLayout.getVisibility() == View.VISIBLE);

        // Proceeding with nothing chosen shows the required-fields snackbar.
        form.proceedButton.performClick();
        waitFor("the message", () -> form.getString(R.string.required_fied_miss_incorrect).equals(snackbar(form)));

        // choose picks items by index in each list dialog. The make must be chosen before the
        // models load, and the model list is opened only after its spinner is gone. Index 0 of the
        // models for make 1 is City.
        choose(form.vehicleTypeLayout, 0);
        choose(form.vehicleMakeLayout, 1);
        waitFor("the models", () -> form.vehicleModelSpinKit.getVisibility() == View.GONE);
        choose(form.vehicleModelLayout, 0);
        assertEquals("City", form.vehicleModelText.getText().toString());
        choose(form.vehicleColourLayout, 3);
        choose(form.vehicleCodeLayout, 1);
        choose(form.modelYearLayout, 2);
        // The number is typed with spaces, but the store receives DL09ZZ4455, so the spaces are
        // removed before sending.
        form.vehicleNumberEdt.setText("DL 09 ZZ 4455");
        // The camera permission is granted so that the first item of photo's chooser starts the
        // camera instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photo(form, form.vehicleImageView);
        photo(form, form.vehicleNumberPlateImageView);
        form.proceedButton.performClick();
        waitFor("the success alert", () -> dialog(form, "alert") != null);
        ((AlertBottonDialog) dialog(form, "alert")).okButton.performClick();
        assertTrue(form.isFinishing());

        // The new vehicle is found by the id the app's session now holds. Its fields show what the
        // form sent: make index 1 gave Honda, and colour index 3 gave Silver.
        JsonObject added = backend.store().byId("driver_vehicles", form.getSessionmanager().getVehicleId());
        assertEquals("1", Store.str(added, "driver_id"));
        assertEquals("Honda", Store.str(added, "vehicle_make"));
        assertEquals("DL09ZZ4455", Store.str(added, "vehicle_number"));
        assertEquals("Silver", Store.str(added, "vehicle_color"));
        // The number plate photo is sent inline as a data:image/png;base64 URI.
        assertTrue(Store.str(added, "vehicle_number_plate_image").startsWith("data:image/png;base64,/9j/"));
        VehicleListActivity again = myVehicles(settings);
        waitFor("the new vehicle", () -> rows(again.placeholder).size() == 3);
        // The third row is the new vehicle, with one item still pending.
        HolderVehicleListItem row = (HolderVehicleListItem) rows(again.placeholder).get(2);
        assertEquals("DL09ZZ4455", row.mData.getVehicle_number());
        assertEquals(1, row.mData.getOther_pending());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onASmallScreenTheFormScrollsDownToItsProceedButton() {
        VehicleListActivity list = myVehicles(settings(openMainScreen(ARJUN)));
        list.floatingActionButton.performClick();
        AddVehicleActivity form = next(list, AddVehicleActivity.class);
        waitFor("the form's choices", () -> form.butonLayout.getVisibility() == View.VISIBLE);
        assertTrue(scrollsTo(form.proceedButton));
    }

    @Test
    public void aNumberAlreadyRegisteredIsRefused() {
        // DL05XY4321 already belongs to a stored vehicle. The backend refuses it with a snackbar
        // naming the number, the store keeps its three vehicles, and no success alert appears.
        AddVehicleActivity form = fill(myVehicles(settings(openMainScreen(ARJUN))), "DL05XY4321");
        form.proceedButton.performClick();
        waitFor("the refusal", () -> "A vehicle with number DL05XY4321 is already registered".equals(snackbar(form)));
        assertEquals(3, backend.store().list("driver_vehicles").size());
        assertNull(dialog(form, "alert"));
    }

    @Test
    public void withRegistrationDatesTheExpiryMustBeAYearAfterTheRegistration() {
        // Turning on vehicle_model_expire in general_config makes the form show the registration
        // and expiry dates.
        Store.obj(Store.obj(backend.store().settings(), "config"), "general_config").addProperty("vehicle_model_expire", true);
        AddVehicleActivity form = fill(myVehicles(settings(openMainScreen(ARJUN))), "DL07GH1212");
        assertEquals(View.VISIBLE, form.registerDateLayout.getVisibility());
        LocalDate today = LocalDate.now();
        // Example: a registration 360 days ago and an expiry today are 360 days apart and are
        // refused with difference_one_year. An expiry 400 days ahead is 760 days after
        // registration and is accepted.
        date(form.registerDateLayout, today.minusDays(360));
        date(form.expiryDateLayout, today);
        form.proceedButton.performClick();
        assertEquals(form.getString(R.string.difference_one_year), ShadowToast.getTextOfLatestToast());
        date(form.expiryDateLayout, today.plusDays(400));
        form.proceedButton.performClick();
        waitFor("the success alert", () -> dialog(form, "alert") != null);
        JsonObject added = backend.store().byId("driver_vehicles", form.getSessionmanager().getVehicleId());
        // Dates are stored as yyyy-MM-dd, the form LocalDate.toString gives.
        assertEquals(today.minusDays(360).toString(), Store.str(added, "register_date"));
        assertEquals(today.plusDays(400).toString(), Store.str(added, "expire_date"));
    }

    @Test
    public void theAcAndWheelchairSwitchesAreSavedWithTheVehicle() {
        JsonObject general = Store.obj(Store.obj(backend.store().settings(), "config"), "general_config");
        // Enabling both options shows the two switches. One click each turns them on and they are
        // stored as 1, while baby_seat, left untouched, is sent as 0.
        general.addProperty("vehicle_ac_enable", true);
        general.addProperty("wheel_chair_enable", true);
        AddVehicleActivity form = fill(myVehicles(settings(openMainScreen(ARJUN))), "DL07GH5656");
        assertEquals(View.VISIBLE, form.acNonAcLayout.getVisibility());
        assertEquals(View.VISIBLE, form.wheelChairLayout.getVisibility());
        form.acNonAcSwitch.performClick();
        form.wheelChairSwitch.performClick();
        form.proceedButton.performClick();
        waitFor("the success alert", () -> dialog(form, "alert") != null);
        JsonObject added = backend.store().byId("driver_vehicles", form.getSessionmanager().getVehicleId());
        assertEquals("1", Store.str(added, "ac_nonac"));
        assertEquals("1", Store.str(added, "wheel_chair"));
        assertEquals("0", Store.str(added, "baby_seat"));
    }

    @Test
    public void aVehicleSharedByCodeIsAddedWithItsOwnersCodeAndWrongCodesAreRefused() {
        // existing_vehicle_enable shows the button for adding a vehicle by its share code.
        Store.obj(Store.obj(backend.store().settings(), "config"), "general_config").addProperty("existing_vehicle_enable", true);
        VehicleListActivity list = myVehicles(settings(openMainScreen(SARA)));
        list.floatingActionButton.performClick();
        AddVehicleActivity form = next(list, AddVehicleActivity.class);
        assertEquals(View.VISIBLE, form.vehcileCodeButton.getVisibility());
        form.vehcileCodeButton.performClick();
        waitFor("the code dialog", () -> dialog(form, "vehicle_Add_dialog") != null);
        BottomAddVehicleFromCodeDialog codeDialog = (BottomAddVehicleFromCodeDialog) dialog(form, "vehicle_Add_dialog");
        // ZZ0000 matches no vehicle and is refused with a toast. dl1234 is accepted in lower case
        // and fills the form with vehicle 101's number, DL01AB1234, and its make.
        codeDialog.editText.setText("ZZ0000");
        codeDialog.okButton.performClick();
        waitFor("the refusal", () -> "No vehicle has this code".equals(ShadowToast.getTextOfLatestToast()));
        codeDialog.editText.setText("dl1234");
        codeDialog.okButton.performClick();
        waitFor("the shared vehicle", () -> "DL01AB1234".equals(form.vehicleNumberEdt.getText().toString()));
        // Once a shared vehicle is loaded, the code button changes to add_own_vehicle, the way
        // back to a new vehicle.
        assertEquals(form.getString(R.string.add_own_vehicle), form.vehcileCodeButton.getText().toString());
        assertEquals("Maruti Suzuki", form.vehicleMakeText.getText().toString());

        form.proceedButton.performClick();
        // Proceeding with a shared vehicle asks for a code. 00000 is refused with a snackbar
        // starting with "Wrong code", and proceeding again asks anew.
        waitFor("the code input", () -> dialog(form, "dialog") != null);
        BottomInputDialog otp = (BottomInputDialog) dialog(form, "dialog");
        otp.editText.setText("00000");
        otp.okButton.performClick();
        waitFor("the wrong code", () -> snackbar(form) != null && snackbar(form).startsWith("Wrong code"));
        form.proceedButton.performClick();
        waitFor("the code input", () -> dialog(form, "dialog") != null);
        BottomInputDialog again = (BottomInputDialog) dialog(form, "dialog");
        // The right code is read from the first vehicle_requests entry the backend stored for this
        // request.
        again.editText.setText(Store.str(backend.store().list("vehicle_requests").get(0).getAsJsonObject(), "otp"));
        again.okButton.performClick();
        waitFor("the success alert", () -> dialog(form, "alert") != null);
        JsonObject copy = backend.store().byId("driver_vehicles", form.getSessionmanager().getVehicleId());
        // The copy belongs to driver 5 and records vehicle 101 in shared_from.
        assertEquals("5", Store.str(copy, "driver_id"));
        assertEquals("101", Store.str(copy, "shared_from"));
        assertEquals("DL01AB1234", Store.str(copy, "vehicle_number"));
    }

    @Test
    public void choicesThatNoLongerHoldAreClearedAndADeniedCameraIsNotAskedForAgain() {
        Store.obj(Store.obj(backend.store().settings(), "config"), "general_config").addProperty("existing_vehicle_enable", true);
        AddVehicleActivity form = fill(myVehicles(settings(openMainScreen(SARA))), "DL07GH3434");
        form.vehcileCodeButton.performClick();
        waitFor("the code dialog", () -> dialog(form, "vehicle_Add_dialog") != null);
        BottomAddVehicleFromCodeDialog codeDialog = (BottomAddVehicleFromCodeDialog) dialog(form, "vehicle_Add_dialog");
        codeDialog.editText.setText("dl1234");
        codeDialog.okButton.performClick();
        waitFor("the shared vehicle", () -> "DL01AB1234".equals(form.vehicleNumberEdt.getText().toString()));
        // Clicking the code button again goes back to a new vehicle and clears the shared
        // vehicle's choices. Proceeding with only a typed number therefore shows the
        // required-fields message.
        form.vehcileCodeButton.performClick();
        form.vehicleNumberEdt.setText("DL07GH3434");
        form.proceedButton.performClick();
        waitFor("the message", () -> form.getString(R.string.required_fied_miss_incorrect).equals(snackbar(form)));

        choose(form.vehicleTypeLayout, 0);
        choose(form.vehicleMakeLayout, 0);
        waitFor("the models", () -> form.vehicleModelSpinKit.getVisibility() == View.GONE);
        // A model is chosen under make 0, then make 1 is picked. The old model no longer fits, so
        // its text is emptied, and proceeding marks the model header muted_red.
        choose(form.vehicleModelLayout, 1);
        choose(form.vehicleMakeLayout, 1);
        waitFor("the models", () -> form.vehicleModelSpinKit.getVisibility() == View.GONE);
        assertEquals("", form.vehicleModelText.getText().toString());
        form.proceedButton.performClick();
        assertEquals(form.getColor(R.color.muted_red), form.vehicleModelHeaderText.getCurrentTextColor());

        // With the camera denied, item 0 of the chooser asks for the permission, and the denial is
        // passed back by hand.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        form.vehicleImageView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame shows that no new permission request was made after the denial.
        assertSame(asked, shadowOf(form).getLastRequestedPermission());
    }

    @Test
    public void myVehiclesShowWhatEachNeedsAndTheRowMenuOpensItsDocumentsOrItsServices() {
        // With document 4 removed, the first row, vehicle 101, asks for its documents and shows
        // share code DL1234. The second row, vehicle 103, asks for its services.
        backend.store().list("driver_documents").remove(backend.store().byId("driver_documents", "4"));
        VehicleListActivity list = myVehicles(settings(openMainScreen(ARJUN)));
        waitFor("the vehicles", () -> rows(list.placeholder).size() == 2);
        View first = row(list.placeholder, 0);
        assertEquals("Upload the documents", ((TextView) first.findViewById(R.id.status)).getText().toString());
        assertEquals("DL1234", ((TextView) first.findViewById(R.id.share_code)).getText().toString());
        // The menu click builds the row's popup. The listener of its first item is then called
        // directly, and the screen it opens depends on the row: documents for 101, services for
        // 103.
        first.findViewById(R.id.menu).performClick();
        HolderVehicleListItem documentsRow = (HolderVehicleListItem) rows(list.placeholder).get(0);
        shadowOf(documentsRow.popup).getOnMenuItemClickListener().onMenuItemClick(documentsRow.popup.getMenu().getItem(0));
        Intent documents = shadowOf(list).getNextStartedActivity();
        assertEquals(DocumentListActivity.class.getName(), documents.getComponent().getClassName());
        assertEquals("101", documents.getStringExtra("DRIVER_VEHICLE_ID"));
        assertEquals("VEHICLE", documents.getStringExtra("DOCUMENT_FOR"));

        View second = row(list.placeholder, 1);
        assertEquals("Set up the services", ((TextView) second.findViewById(R.id.status)).getText().toString());
        second.findViewById(R.id.menu).performClick();
        HolderVehicleListItem servicesRow = (HolderVehicleListItem) rows(list.placeholder).get(1);
        shadowOf(servicesRow.popup).getOnMenuItemClickListener().onMenuItemClick(servicesRow.popup.getMenu().getItem(0));
        Intent services = shadowOf(list).getNextStartedActivity();
        assertEquals(LanraLinActivity.class.getName(), services.getComponent().getClassName());
        assertEquals("103", services.getStringExtra("DRIVER_VEHICLE_ID"));
    }

    @Test
    public void aDocumentOpenedFromTheChecklistIsUpdatedAndTheListShowsItUnderReview() throws Exception {
        // With online_enable false and document 2 removed, the main screen shows a five-row
        // checklist whose row 1 leads to the documents.
        backend.store().byId("drivers", "1").addProperty("online_enable", false);
        backend.store().list("driver_documents").remove(backend.store().byId("driver_documents", "2"));
        MainActivity main = openMainScreen(ARJUN);
        waitFor("the checklist", () -> rows(main.mainSceenMenuView.placeHolderView).size() == 5);
        row(main.mainSceenMenuView.placeHolderView, 1).findViewById(R.id.text_button).performClick();
        DocumentListActivity documents = next(main, DocumentListActivity.class);
        waitFor("the documents", () -> rows(documents.placeholder).size() == 3);
        // Row 1 of the three documents is the one removed, shown as Not uploaded. It is an
        // Identity Card with no expiry date field.
        assertEquals("Not uploaded", ((TextView) row(documents.placeholder, 1).findViewById(R.id.document_status_text)).getText().toString());

        row(documents.placeholder, 1).performClick();
        DocumentViewerActivity viewer = next(documents, DocumentViewerActivity.class);
        assertEquals("Identity Card", viewer.documentNameText.getText().toString());
        assertEquals(View.GONE, viewer.expiryDateLayout.getVisibility());
        viewer.updateButton.performClick();
        // Updating without an image is refused with please_select_image.
        waitFor("the message", () -> viewer.getString(R.string.please_select_image).equals(snackbar(viewer)));
        // ImagePickerActivity.pick sets the files the picker will return. pickImage then answers
        // the request that the image click started.
        ImagePickerActivity.pick(Collections.singletonList(imageFile().getPath()));
        viewer.documentImage.performClick();
        pickImage(viewer);
        viewer.documentNumberEdt.setText("ID-7777");
        viewer.updateButton.performClick();
        waitFor("the update", viewer::isFinishing);
        // The update is stored as a new last entry of driver_documents: document 2 for driver 1,
        // number ID-7777, status PENDING.
        JsonObject held = backend.store().list("driver_documents").get(backend.store().list("driver_documents").size() - 1).getAsJsonObject();
        assertEquals("2", Store.str(held, "document_id"));
        assertEquals("1", Store.str(held, "driver_id"));
        assertEquals("ID-7777", Store.str(held, "document_number"));
        assertEquals("PENDING", Store.str(held, "status"));
        assertTrue(Store.str(held, "document_image").startsWith("data:image/png;base64,/9j/"));

        row(main.mainSceenMenuView.placeHolderView, 1).findViewById(R.id.text_button).performClick();
        DocumentListActivity again = next(main, DocumentListActivity.class);
        waitFor("the documents", () -> rows(again.placeholder).size() == 3);
        // Opened again from the checklist, the document now shows Under review.
        assertEquals("Under review", ((TextView) row(again.placeholder, 1).findViewById(R.id.document_status_text)).getText().toString());
    }

    /** Rahul's services and prices screen, opened from the settings, with its two services shown. */
    private static LanraLinActivity openServices() {
        SettingsActivity settings = settings(openMainScreen(RAHUL));
        settings.segment_setup_text.performClick();
        LanraLinActivity services = next(settings, LanraLinActivity.class);
        // The wait also needs the content to be visible, not just the two service rows.
        waitFor("the services", () -> rows(services.servicesPlaceholder).size() == 2 && services.contentLayout.getVisibility() == View.VISIBLE);
        return services;
    }

    @Test
    public void aHandymanChoosesServicesAndSetsAPriceWithThePlusAndMinusButtons() {
        LanraLinActivity services = openServices();
        ((CheckBox) row(services.servicesPlaceholder, 1).findViewById(R.id.check_box)).performClick();
        row(services.servicesPlaceholder, 0).findViewById(R.id.edit_button).performClick();
        // The wait also needs the dialog's view, because its buttons are looked up in it.
        waitFor("the price dialog", () -> dialog(services, "SET-AMOUNT") != null && dialog(services, "SET-AMOUNT").getView() != null);
        SetAmountDialouge price = (SetAmountDialouge) dialog(services, "SET-AMOUNT");
        // Two plus clicks and one minus click leave the amount one step up, shown as 401.0. It is
        // saved under amounts key 6 of segment 5.
        price.getView().findViewById(R.id.plus_button).performClick();
        price.getView().findViewById(R.id.plus_button).performClick();
        price.getView().findViewById(R.id.minus_btn).performClick();
        assertEquals("401.0", price.amount_edt.getText().toString());
        price.getView().findViewById(R.id.save_button).performClick();
        services.saveButton.performClick();
        waitFor("the continue dialog", () -> dialog(services, "continue-setup") != null);
        JsonObject plumbing = backend.store().byId("drivers", "4").getAsJsonArray("segment_services").get(1).getAsJsonObject();
        assertEquals("5", Store.str(plumbing, "segment_id"));
        assertEquals("[6]", plumbing.get("service_type_ids").toString());
        assertEquals("401.0", Store.str(Store.obj(plumbing, "amounts"), "6"));
        ((ContinueSetupDialog) dialog(services, "continue-setup")).doItLaterBtn.performClick();
        assertTrue(services.isFinishing());
    }

    @Test
    public void aServiceUntickedBeforeSwitchingThePriceTypeStaysUnticked() {
        LanraLinActivity services = openServices();
        ((CheckBox) row(services.servicesPlaceholder, 1).findViewById(R.id.check_box)).performClick();
        // Switching to hourly pricing must keep row 1 unticked, and the save still sends only [6].
        services.hourlyRadioButton.performClick();
        assertFalse(((CheckBox) row(services.servicesPlaceholder, 1).findViewById(R.id.check_box)).isChecked());
        services.saveButton.performClick();
        waitFor("the continue dialog", () -> dialog(services, "continue-setup") != null);
        JsonObject plumbing = backend.store().byId("drivers", "4").getAsJsonArray("segment_services").get(1).getAsJsonObject();
        assertEquals("[6]", plumbing.get("service_type_ids").toString());
    }

    @Test
    public void savingAClearedPriceKeepsThePriceDialogOpen() {
        LanraLinActivity services = openServices();
        row(services.servicesPlaceholder, 0).findViewById(R.id.edit_button).performClick();
        waitFor("the price dialog", () -> dialog(services, "SET-AMOUNT") != null && dialog(services, "SET-AMOUNT").getView() != null);
        SetAmountDialouge price = (SetAmountDialouge) dialog(services, "SET-AMOUNT");
        // An empty amount is not saved, and the dialog stays added.
        price.amount_edt.setText("");
        price.getView().findViewById(R.id.save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(price.isAdded());
    }

    @Test
    public void hourlyPricingSendsTheChargeAndTheHoursAndSavingNoServiceIsRefused() {
        LanraLinActivity services = openServices();
        // Hourly pricing shows the hourly charges layout. Its dialog sets the hour count with
        // add_hour and minus_hour.
        services.hourlyRadioButton.performClick();
        assertEquals(View.VISIBLE, services.hourlyChargesLayout.getVisibility());
        services.hourlyAmountText.performClick();
        waitFor("the hourly dialog", () -> dialog(services, "SET-HOURLY-AMOUNT") != null && dialog(services, "SET-HOURLY-AMOUNT").getView() != null);
        View hourly = dialog(services, "SET-HOURLY-AMOUNT").getView();
        // Two adds and one minus give min_hours 2, sent with hourly_amount 300.0 and price_type 2.
        hourly.findViewById(R.id.add_hour).performClick();
        hourly.findViewById(R.id.add_hour).performClick();
        hourly.findViewById(R.id.minus_hour).performClick();
        hourly.findViewById(R.id.save_button).performClick();
        // With both services unticked, the save is refused with select_at_least_one_service.
        // Ticking row 0 again lets it through.
        for (int i = 0; i < 2; i++) {
            ((CheckBox) row(services.servicesPlaceholder, i).findViewById(R.id.check_box)).setChecked(false);
        }
        services.saveButton.performClick();
        waitFor("the message", () -> services.getString(R.string.select_at_least_one_service).equals(snackbar(services)));
        ((CheckBox) row(services.servicesPlaceholder, 0).findViewById(R.id.check_box)).setChecked(true);
        services.saveButton.performClick();
        waitFor("the continue dialog", () -> dialog(services, "continue-setup") != null);
        JsonObject plumbing = backend.store().byId("drivers", "4").getAsJsonArray("segment_services").get(1).getAsJsonObject();
        assertEquals("2", Store.str(plumbing, "price_type"));
        assertEquals("300.0", Store.str(plumbing, "hourly_amount"));
        assertEquals("2", Store.str(plumbing, "min_hours"));
    }

    @Test
    public void aHandymanTogglesTimeSlotsAndSavesThemButNotNone() {
        SettingsActivity settings = settings(openMainScreen(RAHUL));
        settings.handymanSettingLayout.performClick();
        AvailabilityActivity availability = next(settings, AvailabilityActivity.class);
        waitFor("the days", () -> rows(availability.timeSlotPlaceHolder).size() == 3 && availability.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, availability.explanationContainer.getVisibility());
        assertTrue(availability.explanationText.getText().toString().contains(" 1 "));
        PlaceHolderView monday = row(availability.timeSlotPlaceHolder, 0).findViewById(R.id.placeholder);
        // Clicking each of Monday's three slots leaves none selected, as the refusal with
        // no_time_slot_selected shows.
        for (int i = 0; i < 3; i++) {
            row(monday, i).findViewById(R.id.textview).performClick();
        }
        availability.saveButton.performClick();
        waitFor("the message", () -> availability.getString(R.string.no_time_slot_selected).equals(snackbar(availability)));

        View tuesday = row(availability.timeSlotPlaceHolder, 1);
        assertEquals("Tuesday", ((TextView) tuesday.findViewById(R.id.day_name)).getText().toString());
        // Tuesday's slot at row 1, slot 5, is picked and saved as the first time_slots entry of
        // driver 4.
        row(tuesday.findViewById(R.id.placeholder), 1).findViewById(R.id.textview).performClick();
        availability.saveButton.performClick();
        waitFor("saved", () -> availability.getString(R.string.slots_updated_succ).equals(snackbar(availability)));
        assertEquals("[5]", Store.arr(backend.store().byId("drivers", "4"), "time_slots").get(0).getAsJsonObject().get("slot_ids").toString());
    }

    @Test
    public void aSaveTheBackendRefusesLeavesTheSlotsAndTheSaveButtonReady() {
        SettingsActivity settings = settings(openMainScreen(RAHUL));
        settings.handymanSettingLayout.performClick();
        AvailabilityActivity availability = next(settings, AvailabilityActivity.class);
        waitFor("the days", () -> rows(availability.timeSlotPlaceHolder).size() == 3 && availability.contentLayout.getVisibility() == View.VISIBLE);
        row(row(availability.timeSlotPlaceHolder, 1).findViewById(R.id.placeholder), 1).findViewById(R.id.textview).performClick();
        // Day 1 in time_slot_days gets status 2 after the slot is picked, so the backend refuses
        // slot 5. The screen stays as it was, with the save button ready for another try.
        backend.store().list("time_slot_days").get(1).getAsJsonObject().addProperty("status", 2);
        availability.saveButton.performClick();
        waitFor("the refusal", () -> "Slot 5 is not open".equals(snackbar(availability)));
        assertEquals(View.VISIBLE, availability.contentLayout.getVisibility());
        assertTrue(availability.saveButton.isClickable());
        assertEquals(availability.getString(R.string.save), availability.saveButton.getText().toString());
    }

    @Test
    public void switchingTheSegmentShowsEachDaysSlotsOnce() {
        SettingsActivity settings = settings(openMainScreen(RAHUL));
        settings.handymanSettingLayout.performClick();
        AvailabilityActivity availability = next(settings, AvailabilityActivity.class);
        // segment runs from 1 down to 0, switching to the second segment and then back. After each
        // switch the days reload, and the first day must still list its three slots, not a doubled
        // set.
        for (int segment = 1; segment >= 0; segment--) {
            waitFor("the days", () -> rows(availability.timeSlotPlaceHolder).size() == 3 && availability.contentLayout.getVisibility() == View.VISIBLE);
            availability.segmentorSelectorButton.performClick();
            waitFor("the segments", () -> dialog(availability, "select_segment") != null && dialog(availability, "select_segment").getView() != null);
            row(dialog(availability, "select_segment").getView().findViewById(R.id.place_holder_view), segment).findViewById(R.id.root).performClick();
        }
        waitFor("the days", () -> rows(availability.timeSlotPlaceHolder).size() == 3 && availability.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(3, rows(row(availability.timeSlotPlaceHolder, 0).findViewById(R.id.placeholder)).size());
    }

    @Test
    public void workPhotosOfASegmentAreShownAddedFromThePickerAndOpenedFullScreen() throws Exception {
        SettingsActivity settings = settings(openMainScreen(RAHUL));
        settings.findViewById(R.id.work_photos_text).performClick();
        WorkPhotosActivity photos = next(settings, WorkPhotosActivity.class);
        // The list starts with one photo. Picking two files uploads both, so the store holds at
        // least three, the list shows three, and the third is tagged segment 5.
        waitFor("the photos", () -> rows(photos.placeholder).size() == 1);
        ImagePickerActivity.pick(Arrays.asList(imageFile("one.jpg").getPath(), imageFile("two.jpg").getPath()));
        photos.findViewById(R.id.add_button).performClick();
        pickImage(photos);
        waitFor("the uploads", () -> backend.store().list("work_photos").size() >= 3);
        assertEquals(3, rows(photos.placeholder).size());
        assertEquals("5", Store.str(backend.store().list("work_photos").get(2).getAsJsonObject(), "segment_id"));

        // Tapping a photo opens the viewer with the photo's data URI in PHOTO_LINK.
        row(photos.placeholder, 0).findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(photos).getNextStartedActivity();
        assertEquals(WorkPhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("PHOTO_LINK").startsWith("data:image/png;base64,"));
    }

    @Test
    public void anIssueOnAnOrderIsReportedWithItsDescriptionAndTwoPhotos() throws Exception {
        MainActivity main = openMainScreen(SARA);
        // SARA's dashboard lists a live food order. Its row opens the drive-mode tracking screen,
        // which has the issue button.
        foodRow(main).findViewById(R.id.root).performClick();
        DriveModeTrackingActivity tracking = next(main, DriveModeTrackingActivity.class);
        tracking.btn_update_issues.performClick();
        UpdateIssueActivity issue = next(tracking, UpdateIssueActivity.class);
        // Send checks the description first and then the photos, giving a separate toast for each
        // missing one.
        issue.send.performClick();
        assertEquals("Add Description", ShadowToast.getTextOfLatestToast());
        issue.description.setText("The shop gave the wrong parcel");
        issue.send.performClick();
        assertEquals("Upload Image", ShadowToast.getTextOfLatestToast());

        // The starting drawables are kept so that each wait ends when its view holds a different
        // drawable object.
        Drawable first = issue.firstImage.getDrawable();
        Drawable second = issue.secondImage.getDrawable();
        ImagePickerActivity.pick(Collections.singletonList(imageFile("one.jpg").getPath()));
        issue.firstImage.performClick();
        pickImage(issue);
        waitFor("the first photo", () -> issue.firstImage.getDrawable() != first);
        ImagePickerActivity.pick(Collections.singletonList(imageFile("two.jpg").getPath()));
        issue.secondImage.performClick();
        pickImage(issue);
        waitFor("the second photo", () -> issue.secondImage.getDrawable() != second);
        issue.send.performClick();
        waitFor("the report", issue::isFinishing);
        // The single report holds order 506, the description and the second photo as a data URI.
        JsonObject report = backend.store().list("order_issues").get(0).getAsJsonObject();
        assertEquals("506", Store.str(report, "order_id"));
        assertEquals("The shop gave the wrong parcel", Store.str(report, "description"));
        assertTrue(Store.str(report, "image2").startsWith("data:image/png;base64,/9j/"));
    }

    // ---- helpers ----

    private static SettingsActivity settings(MainActivity main) {
        // Clicking the main screen menu's four view opens the settings screen.
        main.mainSceenMenuView.four.performClick();
        return next(main, SettingsActivity.class);
    }

    /** Settings → manage vehicles. */
    private static VehicleListActivity myVehicles(SettingsActivity settings) {
        settings.manageVehicleText.performClick();
        return next(settings, VehicleListActivity.class);
    }

    /** Opens the add-vehicle form from my vehicles and fills it in, with two photos from the camera. */
    private static AddVehicleActivity fill(VehicleListActivity list, String number) {
        // The choices are fixed (type 0, make 0, model 1, colour 0, code 0, year 0), so only the
        // number differs between the tests that use this.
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
        form.vehicleNumberEdt.setText(number);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photo(form, form.vehicleImageView);
        photo(form, form.vehicleNumberPlateImageView);
        return form;
    }

    /** Opens a date picker and sets the date. */
    private static void date(View picker, LocalDate date) {
        picker.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0 to 11 while LocalDate months run from 1 to 12, hence
        // the minus one. After OK the looper is idled so the form's date listener has run.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a picker and chooses the item at index. */
    private static void choose(View picker, int index) {
        // The click must leave an AlertDialog list as the latest dialog. The item click goes
        // through the list's listener as a tap would.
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

    /** Hands the files given to ImagePickerActivity.pick back to the screen that opened the picker. */
    private static void pickImage(Activity activity) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The picker is built from the intent the screen started, so it answers that request. Its
        // result code and intent are then delivered back to the screen.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The dashboard row of Sara's food order. */
    private static View foodRow(MainActivity main) {
        PlaceHolderView dashboard = main.mainSceenMenuView.placeHolderView;
        // Rows are searched only once the first one is a live-orders holder. The row whose
        // segment_name is Food is returned, or null if there is none.
        waitFor("the live orders", () -> !rows(dashboard).isEmpty() && rows(dashboard).get(0) instanceof HolderLiveOngoingOrders);
        for (int i = 0; i < rows(dashboard).size(); i++) {
            if ("Food".equals(((TextView) row(dashboard, i).findViewById(R.id.segment_name)).getText().toString())) {
                return row(dashboard, i);
            }
        }
        return null;
    }

    /** A small JPEG photo in the app's cache folder. */
    private static File imageFile() throws IOException {
        return imageFile("photo.jpg");
    }

    private static File imageFile(String name) throws IOException {
        // The file is written to the app's cache folder and overwritten on each call with the same
        // name: a 60 by 80 JPEG at quality 90.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

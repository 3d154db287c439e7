/*
 * Shows a delivery booking offered to the driver and lets them accept or reject it within sixty
 * seconds. onCreate binds views, clears notifications, configures the sliding button and starts an
 * alert sound. setDataOnView then parses the booking JSON from the intent into
 * modelDeliveryAllotment, starts the countdown and fills the PlaceHolderView with detail rows.
 * Sliding the button cancels the countdown and posts an accept (instant or later, chosen by the
 * intent's type extra) or a reject; depending on the outcome, the callbacks stop the sound, hide
 * the button or finish the screen. The countdown running out, the booking-expiry callback or
 * destruction also ends the offer.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.BookingExpiredDialog;
import com.ixromex.multiserviceoperator.holders.delivery.HolderDeliveryAdditionalNotes;
import com.ixromex.multiserviceoperator.holders.delivery.HolderDeliveryAddress;
import com.ixromex.multiserviceoperator.holders.delivery.HolderDeliveryCustomerDetails;
import com.ixromex.multiserviceoperator.holders.delivery.HolderDeliveryLater;
import com.ixromex.multiserviceoperator.holders.delivery.HolderDeliveryPackageDetails;
import com.ixromex.multiserviceoperator.holders.delivery.HolderDeliveryPrice;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;
import com.ixromex.multiserviceoperator.models.ModelDeliveryAllotment;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends BaseActivity, whose API, media, session and configuration managers and dialog helpers
 * supply the network calls, sound and error display used throughout.
 */
public class DeliveryAllotmentScreen extends BaseActivity {


    /**
     * Parsed booking; it stays null until setDataOnView succeeds, and all three request methods
     * read its id, so none may run before parsing.
     */
    public ModelDeliveryAllotment modelDeliveryAllotment = null;

    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;

    @BindView(R.id.timer_text)
    public TextView timerText;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.order_no_text)
    public TextView orderNoText;

    @BindView(R.id.description_text)
    public TextView descriptionText;

    /**
     * Sliding control: its action gesture accepts, its cancel gesture rejects, and it shows
     * loading text while a request runs.
     */
    @BindView(R.id.accept_buton)
    public ApporioTaxiSlidingButton acceptButon;

    /**
     * Created by startTimer and null until then, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * Player handle returned when the offer sound starts; it is passed back to stopPlayer on the
     * paths that end the offer.
     */
    public MediaPlayer mediaPlayer;


    public ApporioTaxiSlidingButton.OnSlideListener onTaxiSlidngListener = new ApporioTaxiSlidingButton.OnSlideListener() {
        @Override
        public void onAction() {
            try {
                // Stops the countdown first, so its onFinish cannot close the screen while the
                // request is pending.
                countDownTimer.cancel();
                // The type extra picks the endpoint: "instant" gets the full accept, "later" the
                // upcoming-booking accept; any other value only stops the countdown.
                if (getIntent().getExtras().getString("type").equals("instant")) {
                    fetchAcceptOrder();
                } else if (getIntent().getExtras().getString("type").equals("later")) {
                    fetchPartialAccept();
                }
            } catch (Exception e) {
                // Any exception in this handler is shown in an error dialog with its message.
                showErrorDialoge(e.getMessage() + "");
            }
        }

        @Override
        public void onCancel() {
            try {
                // The cancel gesture rejects the booking; exceptions here are swallowed without
                // any message.
                countDownTimer.cancel();
                fetchRejectOrder();
            } catch (Exception e) {

            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_allotment_screen);
        // Binding has to follow setContentView, because every bound field is used right below.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Notifications are cleared once the offer is on screen.
        clearUpNotification(ZNotificationManager.DELIVERY_SEGMENT_ALLOTMENT);
        clearNotification();


        // The button style comes from the app configuration, and this screen's listener is
        // attached before any booking data is loaded.
        acceptButon.setButtonType(getConfigurationManager().getRideButonType());
        acceptButon.setListeners(onTaxiSlidngListener);
        acceptButon.setText("" + getString(R.string.accept_order));
        acceptButon.setLoadingColour("761827");


        try {
            // SCRIPT carries the booking JSON and SEGMENT_SLUG the segment; both come from the
            // intent that opened this screen.
            String script = getIntent().getExtras().getString("SCRIPT");
            String segment_slug = getIntent().getExtras().getString("SEGMENT_SLUG");
            // The sound starts before the booking is parsed. If parsing fails, the catch below
            // stops it.
            mediaPlayer = getMediamanager().startPlayer();

            setDataOnView(script ,segment_slug);
        } catch (Exception e) {
            // On any failure the sound is stopped and an error dialog is shown, whose callback
            // finishes the screen.
            getMediamanager().stopPlayer(mediaPlayer);
            showErrorDialoge("" + e.getMessage(), "" + e.getMessage(), () -> finish());
        }

    }

    /**
     * Posts an ACCEPT status to the accept/reject endpoint with the booking id, latitude,
     * longitude, vehicle id and segment slug. On success, a DELIVERY slug opens
     * TaxiTrackingActivity with the raw response as its SCRIPT extra, and any other slug shows a
     * toast. Both the success and the zero-result paths finish this screen.
     */
    public final void fetchAcceptOrder() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("segment_slug", "" + getIntent().getExtras().getString("SEGMENT_SLUG"));
        hashMap.put("booking_order_id", modelDeliveryAllotment.getId() + "");
        hashMap.put("status", "ACCEPT");
        hashMap.put("latitude", "" + j.e.a.a.b().getLatitude());
        hashMap.put("longitude", "" + j.e.a.a.b().getLongitude());
        hashMap.put("driver_vehicle_id", "" + getSessionmanager().getWorkConfig().getDriver_vehicle_id());
        hashMap.put("segment_id", "");

        getApiManager().postRequest(EndPoints.AcceptReject, new OnApiCallListeners() {
            @Override
            public void onError(String originalResponse, com.androidnetworking.error.ANError errorInfo) {
                acceptButon.setVisibility(View.GONE);
                // The retry is handed to the base error handler as a lambda that calls this method
                // again, so the request map is rebuilt.
                handleApiErroCode(errorInfo, () -> fetchAcceptOrder());
            }

            @Override
            public void onResultOne(String tag, String response) {
                getMediamanager().stopPlayer(mediaPlayer);
                acceptButon.setVisibility(View.GONE);

                // Only the DELIVERY slug leads to tracking; any other slug shows the toast, and
                // the screen still finishes below.
                if(getIntent().getExtras().getString("SEGMENT_SLUG").equals("DELIVERY")){
                    startActivity(new Intent(DeliveryAllotmentScreen.this, TaxiTrackingActivity.class)
                            .putExtra("SCRIPT", "" + response)
                            .putExtra("SEGMENT_SLUG", "" + getIntent().getExtras().getString("SEGMENT_SLUG")));
                }else{
                    Toast.makeText(DeliveryAllotmentScreen.this, "Wrong input found", Toast.LENGTH_SHORT).show();
                }

                finish();
            }

            @Override
            public void onResultZero(String originalResponse, String message) {
                getMediamanager().stopPlayer(mediaPlayer);
                acceptButon.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onProgress(String message, String loadingMessage) {
                // The button's loading state serves as the progress indicator for this request.
                acceptButon.showLoading("" + getString(R.string.accepting_order));
            }

            @Override
            public void onApiParseException(String originalResponse, String errorMessage) {
                acceptButon.setVisibility(View.GONE);
                // A parse failure shows the raw response and the message; the dialog's callback
                // finishes the screen.
                showErrorDialoge("" + originalResponse, "" + errorMessage, () -> finish());
                getMediamanager().stopPlayer(mediaPlayer);

            }
        }, hashMap);

    }

    /**
     * Accept for a "later" booking, sending only the booking id and vehicle id. On success it
     * opens MainActivity and finishes this screen.
     */
    public final void fetchPartialAccept() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("booking_id", "" + modelDeliveryAllotment.getId());
        hashMap.put("driver_vehicle_id", "" + getSessionmanager().getWorkConfig().getDriver_vehicle_id());

        getApiManager().postRequest(EndPoints.AcceptUpcomingBooking, new OnApiCallListeners() {
            @Override
            public void onError(String originalResponse, com.androidnetworking.error.ANError errorInfo) {
                // Retries by calling this method again through the base error handler.
                handleApiErroCode(errorInfo, () -> fetchPartialAccept());

            }

            @Override
            public void onResultOne(String originalResponse, String message) {
                try {

                    // On success the sound stops and the app returns to MainActivity, replacing
                    // this screen.
                    getMediamanager().stopPlayer(mediaPlayer);
                    startActivity(new Intent(DeliveryAllotmentScreen.this, MainActivity.class));
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResultZero(String originalResponse, String message) {
                getMediamanager().stopPlayer(mediaPlayer);
                acceptButon.setVisibility(View.GONE);
                // A zero result shows the server's message in an alert whose callback finishes the
                // screen.
                showAlert("Alert !", "" + message, true, () -> finish());
            }

            @Override
            public void onProgress(String message, String loadingMessage) {
                acceptButon.showLoading("" + getString(R.string.accepting_order));
            }

            @Override
            public void onApiParseException(String originalResponse, String errorMessage) {
                try {
                    showErrorDialoge("" + originalResponse, "" + errorMessage);
                } catch (Exception e) {

                }
                // Runs even if showing the dialog throws, because that exception is caught above,
                // so the sound always stops here.
                getMediamanager().stopPlayer(mediaPlayer);

            }
        }, hashMap);

    }

    /**
     * Posts a REJECT status to the same accept/reject endpoint, with the accept's fields plus
     * location accuracy.
     */
    public final void fetchRejectOrder() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("segment_slug", "" + getIntent().getExtras().getString("SEGMENT_SLUG"));
        hashMap.put("booking_order_id", modelDeliveryAllotment.getId() + "");
        hashMap.put("status", "REJECT");

        hashMap.put("segment_id", "");
        hashMap.put("latitude", "" + j.e.a.a.b().getLatitude());
        hashMap.put("longitude", "" + j.e.a.a.b().getLongitude());
        hashMap.put("driver_vehicle_id", "" + getSessionmanager().getWorkConfig().getDriver_vehicle_id());
        hashMap.put("accuracy", "" + j.e.a.a.b().getAccuracy());


        getApiManager().postRequest(EndPoints.AcceptReject, new OnApiCallListeners() {
            @Override
            public void onError(String originalResponse, com.androidnetworking.error.ANError errorInfo) {
                acceptButon.setVisibility(View.GONE);
                handleApiErroCode(errorInfo, () -> fetchRejectOrder());
            }

            @Override
            public void onResultOne(String originalResponse, String sucessMessage) {
                // Success only closes the screen; finishing leads to onDestroy, which stops the
                // sound and cancels the timer.
                acceptButon.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onResultZero(String originalResponse, String message) {
                acceptButon.setVisibility(View.GONE);
                getMediamanager().stopPlayer(mediaPlayer);
                // A zero result keeps the screen open and shows the server message with an OK
                // button.
                showSnackbarWithokButton("" + (message));

            }

            @Override
            public void onProgress(String message, String loadingMessage) {
                acceptButon.showLoading("" + getString(R.string.cancelling));

            }

            @Override
            public void onApiParseException(String originalResponse, String errorMessage) {
                acceptButon.setVisibility(View.GONE);
                getMediamanager().stopPlayer(mediaPlayer);
                showErrorDialoge("" + originalResponse, "" + errorMessage);
            }
        }, hashMap);
    }


    /**
     * Stops the sound and shows the expiry dialog, whose callback finishes the screen; the tag
     * names the fragment in the fragment manager.
     */
    private void showExpiredDialog() {
        getMediamanager().stopPlayer(mediaPlayer);
        BookingExpiredDialog.getInstance(() -> finish()).show(getSupportFragmentManager(), "booking_expire");
    }

    /**
     * Takes a View, so it overloads rather than overrides the activity's back-key handler; it
     * closes the screen without sending a reject.
     */
    public void onBackPressed(View view) {
        finish();
    }

    /**
     * Called through BaseActivity when the booking expires. It hides the button so no accept or
     * reject can start, then shows the expiry dialog; any failure is ignored.
     */
    @Override
    public void onBookingExpire() {
        try {
            getMediamanager().stopPlayer(mediaPlayer);
            acceptButon.setVisibility(View.GONE);
            showExpiredDialog();
        }catch (Exception e){

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the sound here covers exits that do not stop it themselves, such as a plain
        // finish after a reject or a timeout.
        getMediamanager().stopPlayer(mediaPlayer);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Parses the booking and builds the screen from it. A JSON error or a null section in the
     * model throws out of this method, and onCreate turns that into an error dialog. Rows are
     * appended in this order: customer, instant or later timing, price, addresses, package
     * details, then notes if there are any.
     */
    public void setDataOnView(String script, String segment_slug) {
        modelDeliveryAllotment = MainApplication.getgson().fromJson("" + script, ModelDeliveryAllotment.class);
        // Sixty seconds to respond; the progress bar maximum of 60 set below matches, so each
        // one-second tick shows the seconds left.
        startTimer(60000);

        acceptButon.setCancelable(modelDeliveryAllotment.isCancel_able());

        // Only the first customer is shown, and an empty list adds no customer row.
        if(modelDeliveryAllotment.getCustomer_details().size()>0) {
            placeholder.addView(new HolderDeliveryCustomerDetails(getApplicationContext(), modelDeliveryAllotment.getCustomer_details().get(0)));
        }
        progressBar.setMax(60);


        // Order Number and Description

        orderNoText.setText(getString(R.string.booking_number) + " #" + modelDeliveryAllotment.getHighlights().getNumber());
        descriptionText.setText("" + modelDeliveryAllotment.getHighlights().getDescription());

        // The same date and time are passed either way; only the mode string differs, "instant" or
        // "later".
        if (getIntent().getExtras().getString("type").equals("instant")) {
            placeholder.addView(new HolderDeliveryLater(this, modelDeliveryAllotment.getLater_booking_date(), modelDeliveryAllotment.getLater_booking_time(), "instant"));
        } else {
            placeholder.addView(new HolderDeliveryLater(this, modelDeliveryAllotment.getLater_booking_date(), modelDeliveryAllotment.getLater_booking_time(), "later"));
        }

        placeholder.addView(new HolderDeliveryPrice(this, modelDeliveryAllotment.getHighlights().getDescription(), modelDeliveryAllotment.getHighlights().getPrice(), modelDeliveryAllotment.getHighlights().getPayment_mode()));

        ArrayList<String> address = new ArrayList<>();

        // Pick-up lines come before drop lines, each prefixed with its label; one pick-up and two
        // drops give three entries, with the pick-up first.
        for (int i = 0; i < modelDeliveryAllotment.getPickup_details().getLocations().size(); i++) {
            address.add(getString(R.string.pick) + ": " + modelDeliveryAllotment.getPickup_details().getLocations().get(i).getAddress());
        }

        for (int i = 0; i < modelDeliveryAllotment.getDrop_details().getLocations().size(); i++) {
            address.add(getString(R.string.drop) + ": " + modelDeliveryAllotment.getDrop_details().getLocations().get(i).getAddress());
        }
        placeholder.addView(new HolderDeliveryAddress(this, address));
        placeholder.addView(new HolderDeliveryPackageDetails(this, modelDeliveryAllotment.getPackage_details()));

        if (modelDeliveryAllotment.getAdditional_notes().size() > 0) {
            placeholder.addView(new HolderDeliveryAdditionalNotes(modelDeliveryAllotment.getAdditional_notes()));
        }


    }


    /**
     * Counts down from milli in one-second ticks and writes the whole seconds left to the text and
     * the progress bar; when it runs out, the screen finishes and the offer is dropped.
     */
    public void startTimer(long milli) {
        countDownTimer = new CountDownTimer(milli, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45800 ms left shows 45.
                timerText.setText("" + (millisUntilFinished / 1000));
                progressBar.setProgress((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }
}

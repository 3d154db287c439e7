/*
 * Presents an incoming job offer and lets the driver accept or reject it with a sliding button.
 * onCreate binds the views, lets the window show over the lock screen, and sets up the map. When
 * the map reports ready, setDataOnView parses the "SCRIPT" intent extra into modelAllotment, fills
 * in the views, starts the alert sound and an optional countdown, requests a route to the pickup,
 * and then reveals the button. The slider's callbacks post accept, reserve or reject requests; on
 * success the screen opens a tracking or order screen or simply finishes. modelAllotment,
 * mediaPlayer and countDownTimer are shared across these steps, and onDestroy stops the sound and
 * timer.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;
import com.ixromex.multiserviceoperator.dialogs.BookingExpiredDialog;
import com.ixromex.multiserviceoperator.events.AllotmentCancelEvent;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;
import com.ixromex.multiserviceoperator.models.ModelAllotment;
import com.ixromex.multiserviceoperator.models.ModelDirection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

import library.location.core.LocationHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllotmentActivity extends BaseActivity {

  private static final String TAG = "FoodGroceryAllotmentAct";
  @BindView(R.id.rootView)
  public LinearLayout rootView;
  @BindView(R.id.distance_pick_up_address)
  public TextView distance_pick_up_address;
  @BindView(R.id.distance_pick_up_time)
  public TextView distance_pick_up_time;
  @BindView(R.id.accept_button)
  public ApporioTaxiSlidingButton acceptButton;
  @BindView(R.id.countdown_text)
  public TextView countdownText;
  @BindView(R.id.paymentType)
  public TextView paymentType;
  @BindView(R.id.orderPrice)
  public TextView orderPrice;
  @BindView(R.id.orderDescription)
  public TextView orderDescription;
  @BindView(R.id.pickUpHeading)
  public TextView pickUpHeading;
  @BindView(R.id.dropOffHeading)
  public TextView dropOffHeading;
  @BindView(R.id.pickUpAddress)
  public TextView pickUpAddress;
  @BindView(R.id.dropOffAddress)
  public TextView dropOffAddress;
  @BindView(R.id.multi_map_view)
  public MultiMapView multiMapView;
  @BindView(R.id.ll_drop_detaild)
  public LinearLayout ll_drop_detaild;
  @BindView(R.id.segment_name)
  public TextView segmentName;
  @BindView(R.id.image_pick)
  public ImageView image_pick;
  @BindView(R.id.ride_later_date)
  public TextView ride_later_date;
  @BindView(R.id.ride_later_time)
  public TextView ride_later_time;
  @BindView(R.id.layout_ride_later)
  public LinearLayout layout_ride_later;
  @BindView(R.id.time_slot)
  public TextView timeSlot;
  @BindView(R.id.ll_timeslot)
  public LinearLayout lltimeslot;
  /**
   * Handle returned by the media manager's startPlayer in startMediaPlayer; it is handed back to
   * stopPlayer to silence the offer alert.
   */
  public MediaPlayer mediaPlayer;
  /**
   * Stays null until setDataOnView parses the SCRIPT extra. Every fetch method dereferences it, so
   * they rely on setDataOnView having run, and the accept button is kept hidden until that point.
   */
  public ModelAllotment modelAllotment = null;
  /**
   * Created only when the offer carries a non-zero timer, so stopMediaPlayer has to null-check it.
   */
  private CountDownTimer countDownTimer = null;
  /**
   * Registered on the slider in setDataOnView. The "type" extra picks the request: "instant"
   * accepts outright, "later" reserves an upcoming booking, and any other value does nothing. An
   * exception, such as a missing extra or a null modelAllotment, appears as a short snackbar
   * instead of crashing the screen.
   */
  public ApporioTaxiSlidingButton.OnTaxiSlidngListener onTaxiSlidngListener = new ApporioTaxiSlidingButton.OnTaxiSlidngListener() {
    @Override
    public void onAction() {
      try {
        if (getIntent().getExtras().getString("type").equals("instant")) {
          fetchAcceptOrder();
        } else if (getIntent().getExtras().getString("type").equals("later")) {
          fetchPartialAccept();
        }
      } catch (Exception e) {
        Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
      }
    }

    @Override
    public void onCancel() {
      try {
        fetchRejectOrder();
      } catch (Exception e) {
        Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
      }
    }
  };

  /**
   * onMapReady is what starts loading the offer, so fetchDirection only runs once the map exists
   * and can draw the route.
   */
  public MultiMapView.OnMultiMapViewListeners onMultiMapViewListeners = new MultiMapView.OnMultiMapViewListeners() {
    @Override
    public void OnException(String exceptionMsg, Exception e) {

    }

    @Override
    public void onMapReady() {
      try {
        // The button stays hidden while setDataOnView runs, which shows it again only on its last
        // line. If any step throws partway, the button stays hidden and the snackbar's OK finishes
        // the screen.
        acceptButton.setVisibility(View.GONE);
        setDataOnView();
      } catch (Exception e) {
        stopMediaAndShowSnackbar("" + e.getMessage());
      }

    }

    @Override
    public void OnMarkerDrag(Marker marker) {

    }
  };


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_food_grocery_allotment);
    // Binds against the decor view so every @BindView field resolves before the map listener can
    // use them.
    ButterKnife.bind(this, getWindow().getDecorView());
    clearNotification();
    final Window window;
    window = getWindow();
    // Show the allotment over the lock screen and wake the device
    window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

    attachRootView(rootView);
    image_pick.setImageDrawable(getResources().getDrawable(R.drawable.ic_food_location_pin_vector));
    // Map callbacks go to onMultiMapViewListeners, whose onMapReady drives the rest of the setup.
    multiMapView.setupMultiMapView(getSupportFragmentManager(), false, onMultiMapViewListeners);
    try {
      // A failure to enable the location layer appears as a toast, and setup carries on without
      // it.
      multiMapView.enableCurrentLocation(true);
    } catch (Exception e) {
      Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }


  /**
   * Posts status ACCEPT to the same AcceptReject endpoint that fetchRejectOrder uses with
   * "REJECT". It sends the driver's current position and vehicle id, with segment_id left empty.
   * On success it stops the alert and hands off to a tracking screen chosen by SEGMENT_SUB_GROUP.
   */
  public final void fetchAcceptOrder() {
    HashMap<String, String> stringHashMap = new HashMap<>();
    stringHashMap.put("segment_slug", "" + getIntent().getExtras().getString("SEGMENT_SLUG"));
    stringHashMap.put("booking_order_id", "" + modelAllotment.getId());
    stringHashMap.put("status", "ACCEPT");
    // LocationHelper.getLocation() must return a fix. When this runs from onAction, an exception
    // here is caught there and shown as a snackbar.
    stringHashMap.put("latitude", "" + LocationHelper.getLocation().getLatitude());
    stringHashMap.put("longitude", "" + LocationHelper.getLocation().getLongitude());
    stringHashMap.put("driver_vehicle_id", "" + getSessionmanager().getWorkConfig().getDriver_vehicle_id());
    stringHashMap.put("segment_id", "");
    getApiManager().postRequest(EndPoints.AcceptReject, new OnApiCallListeners() {
      @Override
      public void onResultOne(String code, String jsonResopnse) {

        getMediamanager().stopPlayer(mediaPlayer);
        acceptButton.setVisibility(View.GONE);
        // Sub group "3" is tracked as a taxi ride
        if (getIntent().getExtras().getString("SEGMENT_SUB_GROUP").equals("3")) {
          // Taxi tracking receives the whole accept response as its "SCRIPT" (and the order id,
          // which a drop change re-reads). Other sub groups get only the order id.
          startActivity(new Intent(AllotmentActivity.this, TaxiTrackingActivity.class)
                  .putExtra("SCRIPT", "" + jsonResopnse)
                  .putExtra("ORDER_ID", "" + modelAllotment.getId())
                  .putExtra("SEGMENT_SLUG", "" + getIntent().getExtras().getString("SEGMENT_SLUG"))
                  .putExtra("SEGMENT_SUB_GROUP", "" + getIntent().getExtras().getString("SEGMENT_SUB_GROUP")));
        } else {
          startActivity(new Intent(AllotmentActivity.this, DriveModeTrackingActivity.class)
                  .putExtra("ORDER_ID", "" + modelAllotment.getId())
                  .putExtra("SEGMENT_SLUG", "" + getIntent().getExtras().getString("SEGMENT_SLUG")));
        }
        // Finishes so the offer screen cannot be returned to from the tracking screen.
        AllotmentActivity.this.finish();
      }

      // Shows the server's message as an indefinite snackbar whose OK finishes, then the expired
      // dialog, whose callback also finishes.
      @Override
      public void onResultZero(String code, String jsonResopnse) {
        acceptButton.setVisibility(View.GONE);
        stopMediaAndShowSnackbar("" + jsonResopnse);
        try {
          showExpiredDialog();
        } catch (Exception e) {
        }
      }

      @Override
      public void onError(String code, com.androidnetworking.error.ANError apiErrorInfo) {
        acceptButton.setVisibility(View.GONE);
        // Passes a retry lambda, so the error handler can re-run the whole accept request.
        handleApiErroCode(apiErrorInfo, () -> fetchAcceptOrder());
      }

      @Override
      public void onApiParseException(String code, String exceptionMessage) {
        acceptButton.setVisibility(View.GONE);
        stopMediaAndShowSnackbar("Parsing Exception: " + exceptionMessage);
        // After a parse failure the order state is unknown, so the error dialog's callback closes
        // the screen.
        AllotmentActivity.this.showErrorDialoge("" + code, "" + exceptionMessage, () -> finish());
      }

      @Override
      public void onProgress(String tag, String progressMessage) {
        // Swaps the slider for a loading label while the request is in flight.
        acceptButton.showLoading("" + getString(R.string.accepting_order));
      }
    }, stringHashMap);
  }

  /**
   * Requests a route from the driver's current position to latLng, called with the pickup point.
   * On success it draws one drop-style marker and the returned polyline. Zero, error and parse
   * results are ignored, so the offer stays usable without a route.
   */
  private void fetchDirection(LatLng latLng) {

    HashMap<String, String> stringHashMap = new HashMap<>();
    stringHashMap.put("from_longitude", "" + LocationHelper.getLocation().getLongitude());
    stringHashMap.put("from_latitude", "" + LocationHelper.getLocation().getLatitude());
    stringHashMap.put("to_latitude", "" + latLng.latitude);
    stringHashMap.put("to_longitude", "" + latLng.longitude);
    stringHashMap.put("booking_id", "" + modelAllotment.getId());
    stringHashMap.put("segment_slug", "" + getIntent().getExtras().getString("SEGMENT_SLUG"));
    getApiManager().postRequest(EndPoints.DirectionApi, new OnApiCallListeners() {
      @Override
      public void onResultOne(String code, String jsonResopnse) {
        // Assumes the response always carries data with poly points; otherwise setSingleMarker
        // receives a null or the call throws inside this callback.
        ModelDirection modelDirection = MainApplication.getgson().fromJson(jsonResopnse, ModelDirection.class);
        multiMapView.setSingleMarker(latLng, R.layout.marker_drop, modelDirection.getData().getPoly_point(), true);
      }

      @Override
      public void onResultZero(String code, String jsonResopnse) {

      }

      @Override
      public void onError(String code, com.androidnetworking.error.ANError apiErrorInfo) {

      }

      @Override
      public void onApiParseException(String code, String exceptionMessage) {

      }

      @Override
      public void onProgress(String tag, String progressMessage) {

      }
    }, stringHashMap);


  }

  /**
   * Reserves a "later" booking and opens its order details. On a zero result the alert's OK opens
   * MainActivity and finishes this screen.
   */
  public final void fetchPartialAccept() {
    // Sends only the booking id and vehicle id, with no location, unlike the accept and reject
    // requests.
    HashMap<String, String> stringHashMap = new HashMap<>();
    stringHashMap.put("booking_id", "" + modelAllotment.getId());
    stringHashMap.put("driver_vehicle_id", "" + getSessionmanager().getWorkConfig().getDriver_vehicle_id());
    getApiManager().postRequest(EndPoints.AcceptUpcomingBooking, new OnApiCallListeners() {
      @Override
      public void onResultOne(String code, String jsonResopnse) {
        try {
          // Stops the alert before leaving for the order details screen.
          getMediamanager().stopPlayer(mediaPlayer);
          startActivity(new Intent(AllotmentActivity.this, FoodGroceryZenviRioActivity.class)
                  .putExtra("SEGMENT_SLUG", "" + getIntent().getExtras().getString("SEGMENT_SLUG"))
                  .putExtra("ORDER_ID", "" + modelAllotment.getId()));
          AllotmentActivity.this.finish();
        } catch (Exception e) {

        }
      }

      @Override
      public void onResultZero(String code, String jsonResopnse) {
        try {
          AllotmentActivity.this.showAlert("Alert !", "" + jsonResopnse, false, () -> {
            startActivity(new Intent(AllotmentActivity.this, MainActivity.class));
            AllotmentActivity.this.finish();
          });
          // Silences the alert and cancels the countdown while the alert is up, so the timer
          // cannot also raise the expired dialog.
          stopMediaPlayer();
        } catch (Exception e) {
        }
      }

      @Override
      public void onError(String code, com.androidnetworking.error.ANError apiErrorInfo) {
        // The retry lambda re-sends the same reservation.
        AllotmentActivity.this.handleApiErroCode(apiErrorInfo, () -> fetchPartialAccept());
      }

      @Override
      public void onApiParseException(String code, String exceptionMessage) {
        try {
          stopMediaAndShowSnackbar("Parsing Exception: " + exceptionMessage);
          // Uses the two-argument error dialog, which does not finish by itself. The snackbar's OK
          // action still closes the screen.
          showErrorDialoge("" + code, "" + exceptionMessage);
        } catch (Exception e) {
        }
      }

      @Override
      public void onProgress(String tag, String progressMessage) {
        acceptButton.showLoading("" + getString(R.string.accepting_order));
      }
    }, stringHashMap);
  }


  /**
   * Same payload as fetchAcceptOrder with status "REJECT", plus the location accuracy.
   */
  public final void fetchRejectOrder() {
    HashMap<String, String> stringHashMap = new HashMap<>();
    stringHashMap.put("segment_slug", "" + getIntent().getExtras().getString("SEGMENT_SLUG"));
    stringHashMap.put("booking_order_id", "" + modelAllotment.getId());
    stringHashMap.put("status", "REJECT");
    stringHashMap.put("segment_id", "");
    stringHashMap.put("latitude", "" + LocationHelper.getLocation().getLatitude());
    stringHashMap.put("longitude", "" + LocationHelper.getLocation().getLongitude());
    stringHashMap.put("driver_vehicle_id", "" + getSessionmanager().getWorkConfig().getDriver_vehicle_id());
    stringHashMap.put("accuracy", "" + LocationHelper.getLocation().getAccuracy());
    getApiManager().postRequest(EndPoints.AcceptReject, new OnApiCallListeners() {
      @Override
      public void onResultOne(String code, String jsonResopnse) {

        acceptButton.setVisibility(View.GONE);
        // The alert is not stopped here; onDestroy's stopMediaPlayer silences it once finish takes
        // effect.
        finish();
        openMainScreenIfClosed();
      }

      @Override
      public void onResultZero(String code, String jsonResopnse) {
        acceptButton.setVisibility(View.GONE);
        stopMediaAndShowSnackbar("" + jsonResopnse);
        try {
          showExpiredDialog();
        } catch (Exception e) {
        }
      }

      @Override
      public void onError(String code, com.androidnetworking.error.ANError apiErrorInfo) {
        acceptButton.setVisibility(View.GONE);
        // The retry lambda re-sends the rejection.
        handleApiErroCode(apiErrorInfo, () -> fetchRejectOrder());
      }

      @Override
      public void onApiParseException(String code, String exceptionMessage) {
        // Unlike accept, a parse failure here only shows the snackbar, whose OK finishes.
        acceptButton.setVisibility(View.GONE);
        stopMediaAndShowSnackbar("Parsing Exception: " + exceptionMessage);

      }

      @Override
      public void onProgress(String tag, String progressMessage) {
        acceptButton.showLoading("" + getString(R.string.cancelling));
      }
    }, stringHashMap);
  }

  /**
   * The order matters: modelAllotment is parsed before any view reads it, every field is filled
   * before the sound and timer start, and the button becomes visible only at the end. Any
   * exception not caught locally propagates to onMapReady's catch.
   */
  private void setDataOnView() {
    // Dismisses the allotment notification now that the offer is on screen.
    getZNotificationManager().finishNotificaiton(ZNotificationManager.DRIVER_SEGMENT_ALLOTMENT);
    acceptButton.setButtonType(getConfigurationManager().getRideButonType());
    acceptButton.setListeners(onTaxiSlidngListener);
    acceptButton.setText("" + getString(R.string.accept_order));
    acceptButton.setButtonColour("761827");
    acceptButton.setLoadingColour("761827");
    acceptButton.setListeners(onTaxiSlidngListener);

    // A missing SCRIPT extra becomes the text "null", which Gson parses to null. The next line
    // then throws, and onMapReady reports it.
    modelAllotment = MainApplication.getgson().fromJson("" + getIntent().getExtras().getString("SCRIPT"), ModelAllotment.class);
    segmentName.setText("" + modelAllotment.getHighlights().getName());
    Log.e("model", "" + modelAllotment.getHighlights().getDescription());
    orderDescription.setText("" + modelAllotment.getHighlights().getDescription());
    orderPrice.setText("" + modelAllotment.getHighlights().getPrice());


    paymentType.setText("" + modelAllotment.getHighlights().getPayment_mode());
    acceptButton.setCancelable(modelAllotment.isCancel_able());

    acceptButton.setText("" + getString(R.string.accept_order));

    pickUpHeading.setText("" + modelAllotment.getPickup_details().getHeader());
    // Only the first pickup location is shown; an empty list throws IndexOutOfBoundsException,
    // which ends setup via onMapReady.
    pickUpAddress.setText("" + modelAllotment.getPickup_details().getLocations().get(0).getAddress());

    Location locationA = new Location("locationA");
    locationA.setLatitude(LocationHelper.getLocation().getLatitude());
    locationA.setLongitude(LocationHelper.getLocation().getLongitude());

    Location source = new Location("locationA");
    // Coordinates arrive as strings; a non-numeric value throws NumberFormatException and aborts
    // setup.
    source.setLatitude(Double.parseDouble(modelAllotment.getPickup_details().getLocations().get(0).getLat()));
    source.setLongitude(Double.parseDouble(modelAllotment.getPickup_details().getLocations().get(0).getLng()));
    // The distance to the pickup is computed but not shown
    locationA.distanceTo(source);

    // The distance row and time row stay hidden for every offer.
    distance_pick_up_address.setVisibility(View.GONE);
    distance_pick_up_time.setVisibility(View.GONE);

    try {
      // A missing "type" throws inside this try, leaving the later-booking row as the layout
      // defines it.
      if (getIntent().getExtras().getString("type").equals("instant")) {
        layout_ride_later.setVisibility(View.GONE);
      } else {
        layout_ride_later.setVisibility(View.VISIBLE);
        ride_later_date.setText(modelAllotment.getLater_booking_date());
        ride_later_time.setText(modelAllotment.getLater_booking_time());
      }
    } catch (Exception e) {
    }

    try {
      // Only FOOD offers show a time slot. A null segment type throws here and leaves the slot row
      // as laid out.
      if (modelAllotment.getSegment_type().equals("FOOD")) {
        timeSlot.setText("" + modelAllotment.getTiming());
      } else {
        lltimeslot.setVisibility(View.GONE);
      }
    } catch (Exception e) {
    }

    try {
      ll_drop_detaild.setVisibility(View.VISIBLE);
    } catch (Exception e) {
    }

    try {
      // An empty first drop address hides the drop block. If drop_details or its list is missing,
      // the exception is swallowed and the block stays visible from the step above.
      if (modelAllotment.getDrop_details().getLocations().get(0).getAddress().equals("")) {
        ll_drop_detaild.setVisibility(View.GONE);
      } else {
        ll_drop_detaild.setVisibility(View.VISIBLE);
        dropOffHeading.setText("" + modelAllotment.getDrop_details().getHeader());
        dropOffAddress.setText("" + modelAllotment.getDrop_details().getLocations().get(0).getAddress());
      }

    } catch (Exception e) {
    }


    // The timer is used directly as milliseconds by CountDownTimer. For example, 30000 counts down
    // 30 seconds, while 0 hides the countdown text and starts no timer.
    long l = 0;
    if (modelAllotment.getTimer() == 0) {
      countdownText.setVisibility(View.GONE);
    } else {
      l = Long.parseLong("" + modelAllotment.getTimer());
    }

    // The alert sound starts whether or not there is a timer.
    startMediaPlayer(l);


    // The route is always requested to the first pickup location.
    fetchDirection(new LatLng(Double.parseDouble("" + modelAllotment.getPickup_details().getLocations().get(0).getLat()),
            Double.parseDouble("" + modelAllotment.getPickup_details().getLocations().get(0).getLng())));
    // Reached only when every step above succeeded, so a partly filled offer can never be
    // accepted.
    acceptButton.setVisibility(View.VISIBLE);
  }

  /**
   * Overrides the base class hook: it hides the button so no request can start, then shows the
   * expiry dialog.
   */
  @Override
  public void onBookingExpire() {
    try {
      acceptButton.setVisibility(View.GONE);
      showExpiredDialog();
    } catch (Exception e) {

    }
  }

  /**
   * Stops the sound and countdown first, then shows a dialog whose callback finishes the screen.
   */
  private void showExpiredDialog() {
    stopMediaPlayer();
    BookingExpiredDialog.getInstance(() -> finish()).show(getSupportFragmentManager(), "booking_expire");
  }

  private void startCountdown(long duration) {
    // Ticks every 1000 ms and shows whole seconds by integer division. For example, 9500 ms left
    // shows "9", and since 9 is at most 10 the badge switches to the highlight style; 10999 ms
    // shows "10" and is also highlighted.
    countDownTimer = new CountDownTimer(duration, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {

        countdownText.setText("" + millisUntilFinished / 1000);
        long l = millisUntilFinished / 1000;
        // Highlight the last ten seconds
        if (l <= 10) {
          countdownText.setBackground(getResources().getDrawable(R.drawable.drop_marker));
          countdownText.setTextColor(getResources().getColor(R.color.white));
        }
      }

      @Override
      public void onFinish() {
        // When the countdown runs out, the offer is treated as expired.
        try {
          showExpiredDialog();
        } catch (Exception e) {

        }
      }
    }.start();
  }

  /**
   * The sound starts before the countdown so that stopMediaPlayer, which stops both, always has a
   * player to stop.
   */
  private void startMediaPlayer(long duration) {
    mediaPlayer = getMediamanager().startPlayer();
    if (duration != 0) {
      startCountdown(duration);
    }
  }

  /**
   * The indefinite snackbar stays until OK, which finishes the screen. If stopping fails, a
   * snackbar with the exception message and no OK action is shown instead.
   */
  private void stopMediaAndShowSnackbar(String message) {
    try {
      stopMediaPlayer();
      Snackbar.make(rootView, "" + message, Snackbar.LENGTH_INDEFINITE)
              .setAction(""+getResources().getString(R.string.ok), view -> finish())
              .show();
    } catch (Exception e) {
      Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_INDEFINITE).show();
    }
  }

  /**
   * Handles offers that never created a timer (timer 0) by skipping cancel.
   */
  private void stopMediaPlayer() {
    getMediamanager().stopPlayer(mediaPlayer);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }


  /**
   * Back presses are ignored, so the offer can only be left by accepting, rejecting or expiring.
   */
  @Override
  public void onBackPressed() {

  }

  /**
   * Silences the alert and cancels the countdown on every teardown, including after a successful
   * reject, which does not stop them itself.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    try {
      stopMediaPlayer();
    } catch (Exception e) {
      Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void rideAcceptedByOtherEvent(AllotmentCancelEvent allotmentCancelEvent) {
  }


}

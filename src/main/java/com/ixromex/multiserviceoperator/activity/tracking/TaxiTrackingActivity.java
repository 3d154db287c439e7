/*
 * Runs the driver's screen for one active taxi or delivery booking. It loads the booking from the
 * intent or from the server and shows the customer, destination, map and action buttons. Each
 * swipe of the sliding button moves the booking to its next numeric status: changeStatusOfRide
 * picks the arrive, start, reached or end request, and opens an OTP, meter image, signature, QR or
 * toll dialog first when the booking's flags need one. The arrive, start, reached, end, cancel and
 * ride-info requests report progress and results to setLoadingAndVisibility, which redraws the
 * screen through setDataOnView for most of them, so BOOKING_ID, SEGMENT, STATUS and
 * modelTaxiRideInfo are refreshed after each step. Nothing loads until the map reports ready, and
 * EventBus subscribers handle location fixes, distance updates, chat counts and booking
 * notifications.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.chat.ChatActivity;
import com.ixromex.multiserviceoperator.activity.mainactivity.MainActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.DistanceClass;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.Log;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomOtpVerifierDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomTollCalculatorDialog;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
import com.ixromex.multiserviceoperator.dialogs.MeterImageBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.SignatureInputDialog;
import com.ixromex.multiserviceoperator.events.ChatEvent;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.models.ModelCancelReasons;
import com.ixromex.multiserviceoperator.models.ModelSos;
import com.ixromex.multiserviceoperator.models.ModelTaxiRideInfo;
import com.ixromex.multiserviceoperator.service.FloatingViewService;
import com.ixromex.multiserviceoperator.utils.ServiceUtils;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.blikoon.qrcodescanner.QrCodeActivity;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.PolyUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import lib.tracking.sdk.AppRuntime;
import lib.tracking.sdk.SocketCallback;
import lib.tracking.sdk.logging.SdkLog;
import lib.tracking.sdk.socket.SocketManager;
import lib.tracking.sdk.socket.StartTripAckListener;
import lib.tracking.sdk.socket.StopTripAckListener;

import app.listeners.taxitracking.DeliveryImagesDismissListener;
import app.listeners.taxitracking.NoOpTaxiAlertDismissListener;
import app.listeners.taxitracking.NoOpTaxiClickListener;
import app.listeners.taxitracking.TaxiArriveRetryListener;
import app.listeners.taxitracking.TaxiFinalNavigateOkListener;
import app.listeners.taxitracking.TaxiFinishOkListener;
import app.listeners.taxitracking.TaxiFinishOkListenerEighth;
import app.listeners.taxitracking.TaxiFinishOkListenerFifth;
import app.listeners.taxitracking.TaxiFinishOkListenerFourth;
import app.listeners.taxitracking.TaxiFinishOkListenerSecond;
import app.listeners.taxitracking.TaxiFinishOkListenerSeventh;
import app.listeners.taxitracking.TaxiFinishOkListenerSixth;
import app.listeners.taxitracking.TaxiFinishOkListenerThird;
import app.listeners.taxitracking.TaxiNestedFinishOkListener;
import app.listeners.taxitracking.TaxiNestedFinishOkListenerFifth;
import app.listeners.taxitracking.TaxiNestedFinishOkListenerFourth;
import app.listeners.taxitracking.TaxiNestedFinishOkListenerSecond;
import app.listeners.taxitracking.TaxiNestedFinishOkListenerSixth;
import app.listeners.taxitracking.TaxiNestedFinishOkListenerThird;
import app.listeners.taxitracking.TaxiRideInfoRetryListener;
import app.listeners.taxitracking.TaxiSlidingButtonOkListener;
import app.listeners.taxitracking.TaxiTrackingCancelRideRetryListener;
import app.listeners.taxitracking.TaxiTrackingFetchCancelReasonsRetryListener;
import app.listeners.taxitracking.TaxiTrackingFinishOkListener;
import app.listeners.taxitracking.TaxiTrackingFinishOkListenerB;
import app.listeners.taxitracking.TaxiTrackingFinishOkListenerC;
import app.listeners.taxitracking.TaxiTrackingSlidingButtonResetListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Network calls, dialogs, permission checks and the session and configuration stores all come from
 * inherited helpers such as getApiManager, showErrorDialoge, handleApiErroCode, getSessionmanager
 * and getConfigurationManager, since none of them is declared in this class.
 */
public class TaxiTrackingActivity extends BaseActivity {








    /**
     * Fallback that getRating returns when the rating text cannot be parsed as a float.
     */
    public static final int DEFAULT_ZERO = 0;
    private static final String TAG = "TaxiTrackingActivity";
    /**
     * Request code given to each QrCodeActivity launch. onActivityResult parses a scan only when
     * it gets back this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;

    @BindView(R.id.customer_image)
    public RoundedImageView customerImage;
    @BindView(R.id.customer_name_txt)
    public TextView customerNameTxt;
    @BindView(R.id.current_destination_text)
    public TextView currentDestinationText;
    @BindView(R.id.customer_phone_txt)
    public TextView customerPhoneTxt;
    @BindView(R.id.payment_method_name_txt)
    public TextView paymentMethodNameTxt;
    @BindView(R.id.rating)
    public RatingBar rating;
    @BindView(R.id.multiMapView)
    public MultiMapView multiMapView;
    @BindView(R.id.chat_icon)
    public ImageView chatIcon;
    @BindView(R.id.apporioTaxiSlidingButton)
    public ApporioTaxiSlidingButton apporioTaxiSlidingButton;
    @BindView(R.id.customer_layout)
    public LinearLayout customerLayout;
    @BindView(R.id.timeLayout)
    public CardView timeLayout;

    @BindView(R.id.addressLayout)
    public CardView addressLayout;
    @BindView(R.id.spin_kit)
    public SpinKitView spin_kit;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.chatCount)
    public TextView chatCount;
    @BindView(R.id.chatButton)
    public FrameLayout chatButton;
    @BindView(R.id.additionalTextView)
    public TextView viewAdditionalNotes;
    @BindView(R.id.actionContainer)
    public LinearLayout actionContainer;
    @BindView(R.id.actionLayout)
    public LinearLayout actionLayout;

    /**
     * Looked up with findViewById in onCreate rather than bound. onMessageEvent writes the seconds
     * from each DistanceClass event into it.
     */
    public TextView standingTime;

    /**
     * Also looked up by hand in onCreate. onMessageEvent shows each distance here with two
     * decimals and a " KM" suffix.
     */
    public TextView distanceKM;

    /**
     * Assigned inside reminderApiHandler. The runnable reposts itself on mSendReminder, and
     * removeCallbacks with this field is what stops the loop.
     */
    public Runnable mRunnableSendReminder;
    public int standingTimeNumber = 0;
    @BindView(R.id.locationEditIcon)
    public ImageView locationEditIcon;

    /**
     * Numeric booking status from the last parsed response or the last swipe. As
     * changeStatusOfRide reads it, 1002 means the next swipe reports arrival at pickup, 1003
     * starts the ride, 1004 ends it, and 1006 is shown as cancelled. onLocationEvent and onResume
     * branch on it.
     */
    private int STATUS;
    /**
     * "NA" means no booking has been loaded yet. getDataForPreviouslogic reads the intent only
     * while BOOKING_ID is still "NA", and setDataOnView overwrites both fields from every response
     * it renders.
     */
    private String BOOKING_ID = "NA", SEGMENT = "NA";

    /**
     * Set to true when the reminder runnable first runs with reminders enabled. setDataOnView
     * checks it so that later renders at status 1002 do not start a second loop. This class has no
     * line that sets it back to false.
     */
    private boolean running = false;

    @BindView(R.id.back_arrow)
    public ImageView back_arrow;

    /**
     * Text form of the latest distance from onMessageEvent. It starts as "0" and is replaced on
     * each DistanceClass event.
     */
    private String distance = "0";
    /**
     * Numeric copy of the latest distance. onMessageEvent assigns it and formats it for
     * distanceKM.
     */
    public double distance_double = 0;
    public double mileDistance = 0;

    /**
     * Read from the intent on first load, then replaced from each rendered response.
     */
    private String SEGMENT_SUB_GROUP = "NA";


    @BindView(R.id.distance_layout)
    public LinearLayout distance_layout;

    /**
     * Both lists are filled from product_loaded_images in setDataOnView. Once the fill loop has
     * run, images_uploaded_by_driver points to the same list object as imageadded, so clearing one
     * clears the other. The list is handed to DeliveryPackageInfoDialog.
     */
    public List<String> images_uploaded_by_driver = new ArrayList<>();
    public List<String> imageadded = new ArrayList<>();

    //send reminder

    public Handler mSendReminder = new Handler();

    /**
     * Copied from isDelivery_drop_otp on each swipe, and only there. onResume reopens the
     * signature dialog when this is set and STATUS is 1004.
     */
    private boolean OTP;


    /**
     * Shown only when the receiver name of the last drop-off in the response is non-empty, as
     * decided by the loop in setDataOnView.
     */
    @BindView(R.id.receiver_layout)
    public LinearLayout receiver_layout;

    @BindView(R.id.receiver_name_txt)
    public TextView receiver_name_txt;

    @BindView(R.id.receiver_phone_txt)
    public TextView receiver_phone_txt;


    /**
     * Held so that onPause can dismiss it. onResume may then create and show a new one.
     */
    public SignatureInputDialog signatureInputDialog = null;

    /**
     * Last parsed booking response, null until setDataOnView first parses one. Only the swipe
     * handler and onLocationEvent check it for null before reading it.
     */
    public ModelTaxiRideInfo modelTaxiRideInfo = null;

    /**
     * Set by onMapReady. Until then onResume skips loading, so the first load of booking data
     * always waits for the map.
     */
    private boolean mapReady = false;

    /**
     * Callbacks from MultiMapView. The exception and marker-drag callbacks do nothing, and only
     * onMapReady acts.
     */
    private MultiMapView.OnMultiMapViewListeners onMultiMapViewListeners = new MultiMapView.OnMultiMapViewListeners() {
        @Override
        public void OnException(String s, Exception exception) {

        }

        @Override
        public void OnMarkerDrag(Marker marker) {

        }

        @Override
        public void onMapReady() {
            // The flag is set before loading starts so that an onResume arriving after this point
            // also refreshes.
            mapReady = true;
            // Any exception from the first load, including a bad response passed as SCRIPT, is
            // shown as an error dialog whose OK runs TaxiFinishOkListenerFourth.
            try {
                getDataForPreviouslogic();
            } catch (Exception e) {
                showErrorDialoge("getDataForPreviouslogic", new StringBuilder("").append(e.getMessage()).toString(), new TaxiFinishOkListenerFourth(TaxiTrackingActivity.this));
            }
        }
    };

    /**
     * Swipe actions on the sliding button. onAction moves the booking forward, and onCancel starts
     * the cancel flow with its list of reasons.
     */
    private ApporioTaxiSlidingButton.OnSlidingActionListener onTaxiSlidngListener = new ApporioTaxiSlidingButton.OnSlidingActionListener() {
        @Override
        public void onAction() {


            // Sliding before any ride info has been rendered leaves nothing to act on: an error is
            // shown, and its OK closes the screen.
            if (modelTaxiRideInfo == null) {
                showErrorDialoge("No Booking ID", "Tt seems that no booking id in system for this ride", new TaxiFinishOkListener(TaxiTrackingActivity.this));
            } else {
                // STATUS and OTP are refreshed from the model before dispatch, so later checks in
                // onResume see the state this swipe acted on.
                OTP = modelTaxiRideInfo.getData().getHighlights().isDelivery_drop_otp();
                STATUS = modelTaxiRideInfo.getData().getHighlights().getStatus();
                // Every flag comes from the same highlights object. The slug goes through
                // StringBuilder, so a null slug becomes "null". That does not equal "TAXI", so the
                // call takes the delivery branch instead of throwing.
                changeStatusOfRide(modelTaxiRideInfo.getData().getHighlights().getStatus(), modelTaxiRideInfo.getData().getHighlights().getService_type(), modelTaxiRideInfo.getData().getHighlights().isDelivery_drop_otp(), modelTaxiRideInfo.getData().getHighlights().isRide_start_otp(), modelTaxiRideInfo.getData().getHighlights().isDelivery_drop_qr(), modelTaxiRideInfo.getData().getHighlights().isReached_at_multi_drop(), new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getSegment_slug()).toString());
            }
        }

        @Override
        public void onCancel() {
            // A failure while building the reasons request, for example a null ride model inside
            // fetchCancelReasons, is swallowed here and nothing is shown.
            try {
                fetchCancelReasons();
            } catch (Exception ignored) {
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the views and wires up the map and the sliding button. Loading booking data is
        // left to the map's onMapReady callback.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_tracking);
        // Binding must happen before any @BindView field is used on the lines below.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        // These two views are not bound, so they are found here by hand after setContentView.
        distanceKM = (TextView) findViewById(R.id.distance_km);
        standingTime = (TextView) findViewById(R.id.standingTime);
        // Registering onMultiMapViewListeners here is what later brings the onMapReady call and
        // with it the first load of the ride.
        multiMapView.setupMultiMapView(getSupportFragmentManager(), true, onMultiMapViewListeners);
        // Cancel is allowed until the first response is rendered. After that, setDataOnView sets
        // it from isCancel_able.
        apporioTaxiSlidingButton.setCancelable(true);
        apporioTaxiSlidingButton.setListeners(onTaxiSlidngListener);

        // Taps on the customer card do nothing, because the listener is a shared no-op instance.
        customerLayout.setOnClickListener(NoOpTaxiClickListener.INSTANCE);

        viewAdditionalNotes.setBackground(StatusUtil.getRoundCornerBackground("761827"));
        // With the "ar" locale the back arrow is turned 180 degrees to point the other way.
        if (getSessionmanager().getLocale().equals("ar")) {
            back_arrow.setRotation(180);
        }
        // Chat stays hidden when configuration turns it off. setLoadingAndVisibility applies the
        // same rule again after each ride-info load.
        if (getConfigurationManager().isChatEnable()) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }


    }


    @Override
    public void onExternalStoragePermissionAllowed() {
        // Once storage permission is granted, the scanner opens straight away with the shared
        // request code.
        Intent i = new Intent(TaxiTrackingActivity.this, QrCodeActivity.class);
        startActivityForResult(i, REQUEST_CODE_QR_SCAN);
    }

    @Override
    public void onExternalCamersPermissionAllowed() {
        // After camera permission is granted, storage is still checked before the scanner
        // launches, matching the two checks in openScannerScreen.
        if (getPermissionManager().isStoragePermission(true, this)) {
            Intent i = new Intent(TaxiTrackingActivity.this, QrCodeActivity.class);
            startActivityForResult(i, REQUEST_CODE_QR_SCAN);
        }
    }

    /**
     * Splits the scanned text on underscores and sends the third part as the receiver OTP to a
     * drop endpoint. For "a_b_c" the parts are ["a","b","c"] and "c" is sent. Text with fewer than
     * three parts throws ArrayIndexOutOfBoundsException, which onActivityResult catches and shows
     * as a snackbar.
     */
    private void breakQRAndProceedRide(String rawQRCode) {
        String shareId;
        String location;
        String rideId;
        String[] parts = rawQRCode.split("_");
        shareId = parts[0];
        location = parts[1];
        rideId = parts[2];
        // A booking not yet at a multi-drop stop is ended. Otherwise only the reached call is
        // made, with the scanned value as OTP.
        if (!modelTaxiRideInfo.getData().getHighlights().isReached_at_multi_drop()) {
            fetchRideEnd("", "", rideId, "", "");
        } else {
            fetchReached(rideId, "", "");
        }
    }

    /**
     * Maps the current status and booking flags to the next request, or to the dialog that must
     * come first. Example: status 1003, slug "TAXI", no start OTP and service_type 2 opens the
     * meter image dialog, while the same booking with service_type 1 starts the trip at once.
     */
    private void changeStatusOfRide(int status, int service_type, boolean delivery_drop_otp, boolean ride_start_otp, boolean delivery_drop_qr, boolean isReachedAtMultiDrop, String segment_slug) {
        switch (status) {
            case 1002:
                //1002 arrived at pickup
                fetchArriveAtPickUp();
                break;
            case 1003:
                //1003 Start Ride
                if (segment_slug.equals("TAXI")) {
                    // For a taxi start, an OTP check comes first when it is required. The OTP
                    // dialog then applies the same service-type rule for the meter image after a
                    // successful check.
                    if (!ride_start_otp) {
                        //don't verify start OTP
                        if (service_type == 2 || service_type == 4) {
                            //not to verify start otp
                            //need to capture meter image
                            showDialogForMeterImage();
                        } else {
                            //service_type==1 or any other
                            //not to verify start otp
                            //no need to capture meter image
                            //directly start ride
                            fetchStartTrip("", "", "", "", "");
                        }
                    } else {
                        //verify start otp
                        showDialogForOtpVerification(service_type);
                    }

                } else {
                    //MUST BE Delivery
                    if (!ride_start_otp) {
                        //not to verify start otp
                        //no need to capture meter image
                        //directly start ride
                        fetchStartTrip("", "", "", "", "");
                    } else {
                        //verify start otp
                        showDialogForOtpVerification(service_type);
                    }
                }

                break;
            case 1004:
                //1004 End Ride
                if (segment_slug.equals("TAXI")) {
                    // At the end of a taxi ride, service types 2 and 4 take a meter reading first.
                    // The meter dialog's callback then chooses between ending the ride and
                    // reporting reached.
                    if (service_type == 2 || service_type == 4) {
                        //need to capture meter image
                        showDialogForMeterImage();
                    } else if (!isReachedAtMultiDrop) {
                        // end ride at drop off
                        fetchRideEnd("", "", "", "", "");
                    } else {
                        //call reached at api
                        fetchReached("", "", "");
                    }
                } else {
                    //MUST BE Delivery.
                    if (delivery_drop_otp && !delivery_drop_qr) {
                        //need to verify otp and not to verify qr
                        showSignatureDialog();
                    }
                    // The four conditions each cover one combination of the two flags, so exactly
                    // one of these delivery branches runs on a swipe.
                    if (!delivery_drop_otp && delivery_drop_qr) {
                        //not to verify otp and need to verify qr
                        openScannerScreen();
                    }
                    // With both checks enabled, only a toast is shown and no request is sent.
                    if (delivery_drop_otp && delivery_drop_qr) {
                        //need to verify otp and qr both
                        Toast.makeText(this, "OTP and QR are both enabled", Toast.LENGTH_SHORT).show();
                    }
                    // Here the multi-drop flag is read again from the model instead of from the
                    // isReachedAtMultiDrop argument. On a swipe, both come from the same
                    // highlights object.
                    if (!delivery_drop_otp && !delivery_drop_qr) {
                        //not to verify both qr and otp
                        if (!modelTaxiRideInfo.getData().getHighlights().isReached_at_multi_drop()) {
                            // end ride at drop off
                            fetchRideEnd("", "", "", "", "");
                        } else {
                            //call reached at api
                            fetchReached("", "", "");
                        }
                    }
                }

                break;
            case 1007:
                // Status 1007 and any unknown status open MainActivity. This screen is not
                // finished by this call.
                startActivity(new Intent(TaxiTrackingActivity.this, MainActivity.class));
                break;

            default:
                startActivity(new Intent(TaxiTrackingActivity.this, MainActivity.class));
                break;
        }
    }

    /**
     * Reports arrival at the pickup with the booking, the segment and the current fix. On success
     * setLoadingAndVisibility redraws the screen from the response body.
     */
    public final void fetchArriveAtPickUp() {
        HashMap<String, String> map = new HashMap<>();
        {
            map.put("booking_order_id", "" + BOOKING_ID);
            map.put("segment_slug", "" + SEGMENT);
            // Latitude, longitude and accuracy come from AppRuntime's last known location and are
            // sent as strings.
            map.put("latitude", "" + AppRuntime.getLocation().getLatitude());
            map.put("longitude", "" + AppRuntime.getLocation().getLongitude());
            map.put("accuracy", "" + AppRuntime.getLocation().getAccuracy());
        }

        // A result-zero answer shows the server's message with TaxiFinishOkListenerThird. Network
        // errors are handed to handleApiErroCode with TaxiArriveRetryListener.
        getApiManager().postRequest(EndPoints.AriveAtPickUp, new OnApiCallListeners() {
            @Override
            public void onResultZero(String tag, String error) {
                showErrorDialoge("" + tag, "" + error, new TaxiFinishOkListenerThird(TaxiTrackingActivity.this));
            }

            @Override
            public void onResultOne(String tag, String result) {
                setLoadingAndVisibility(EndPoints.AriveAtPickUp.first, false, result);

            }

            @Override
            public void onProgress(String tag, String status) {
                setLoadingAndVisibility(EndPoints.AriveAtPickUp.first, true, "");

            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                handleApiErroCode(errorInfo, new TaxiArriveRetryListener(TaxiTrackingActivity.this));
            }

            @Override
            public void onApiParseException(String tag, String exception) {
                try {
                    showErrorDialoge("" + tag, "" + exception, new TaxiFinishOkListenerFifth(TaxiTrackingActivity.this));
                } catch (Exception ignored) {
                }
            }
        }, map);
    }

    /**
     * Loads the cancel reasons for this booking's segment id and lists them in a bottom sheet.
     * Picking a reason calls fetchCancelRide with that reason's id.
     */
    public final void fetchCancelReasons() {
        HashMap<String, String> map = new HashMap<>();
        {
            // Reads the model with no null check, so this call needs a rendered booking. onCancel
            // swallows the exception otherwise.
            map.put("segment_id", new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getSegment_id()).toString());
        }
        getApiManager().postRequest(EndPoints.CancelReasons, new OnApiCallListeners() {
            @Override
            public void onResultZero(String tag, String error) {
                showSnackbar("" + error);
            }

            @Override
            public void onResultOne(String tag, String result) {

                ModelCancelReasons modelCancelReasons;
                modelCancelReasons = MainApplication.getgson().fromJson("" + result, ModelCancelReasons.class);
                // Only the dialog step is guarded. A null reason list makes
                // showbottomCancelReasonDialog throw, and the exception message becomes a
                // snackbar.
                try {
                    showbottomCancelReasonDialog(modelCancelReasons.getData());
                } catch (Exception e) {
                    showSnackbar(new StringBuilder("").append(e.getMessage()).toString());
                }

            }

            @Override
            public void onProgress(String tag, String status) {
                // ON_START shows the shared loading sheet, and any other progress status dismisses
                // it.
                if (("" + ApiListenerKeys.ON_START).equals(status)) {
                    getLoadingBottomDialogue().show(getSupportFragmentManager(), "loading");
                } else {
                    getLoadingBottomDialogue().dismiss();
                }
            }


            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                handleApiErroCode(errorInfo, new TaxiTrackingFetchCancelReasonsRetryListener(TaxiTrackingActivity.this));
            }

            @Override
            public void onApiParseException(String tag, String exception) {
                try {
                    showErrorDialoge("" + tag, "" + exception);
                } catch (Exception ignored) {
                }

            }
        }, map);


    }

    /**
     * Cancels the booking with the chosen reason id and the current fix. On success the button
     * resets and a non-cancelable "trip cancelled" dialog appears.
     */
    public final void fetchCancelRide(String cancelReasonid) {
        HashMap<String, String> map = new HashMap<>();
        {
            map.put("booking_order_id", "" + BOOKING_ID);
            map.put("segment_slug", "" + SEGMENT);
            map.put("latitude", "" + AppRuntime.getLocation().getLatitude());
            map.put("longitude", "" + AppRuntime.getLocation().getLongitude());
            map.put("accuracy", "" + AppRuntime.getLocation().getAccuracy());
            map.put("cancel_reason_id", "" + cancelReasonid);
        }

        getApiManager().postRequest(EndPoints.CancelOrder, new OnApiCallListeners() {
            @Override
            public void onResultZero(String tag, String error) {
                showErrorDialoge("" + tag, "" + error, new TaxiTrackingFinishOkListener(TaxiTrackingActivity.this));
            }

            @Override
            public void onResultOne(String tag, String result) {
                setLoadingAndVisibility(EndPoints.CancelOrder.first, false, result);
                // The stored ride summary is cleared only after the server confirms the cancel, so
                // a failed cancel leaves it in place.
                getSessionmanager().setRideDetails("NA");
            }

            @Override
            public void onProgress(String tag, String status) {
                setLoadingAndVisibility(EndPoints.CancelOrder.first, true, "");
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                // The reason id is passed to the retry listener together with the activity.
                handleApiErroCode(errorInfo, new TaxiTrackingCancelRideRetryListener(TaxiTrackingActivity.this, cancelReasonid));
            }

            @Override
            public void onApiParseException(String tag, String exception) {
                try {
                    showErrorDialoge("" + tag, "" + exception, new TaxiTrackingFinishOkListenerB(TaxiTrackingActivity.this));
                } catch (Exception ignored) {
                }

            }
        }, map);
    }

    /**
     * Reports arrival at a drop-off of a multi-drop booking. It sends the receiver OTP, name and
     * signature image, each empty when that step was not required. Success redraws the screen from
     * the reply through setLoadingAndVisibility.
     */
    private void fetchReached(String delivery_drop_otp, String receiver_name, String receiverImage) {
        HashMap<String, String> map = new HashMap<>();
        {
            map.put("booking_id", "" + BOOKING_ID);
            map.put("latitude", "" + AppRuntime.getLocation().getLatitude());
            map.put("longitude", "" + AppRuntime.getLocation().getLongitude());
            map.put("receiver_otp", "" + delivery_drop_otp);
            map.put("receiver_name", "" + receiver_name);
            map.put("receiver_image", "" + receiverImage);
            map.put("segment_slug", "" + SEGMENT);
        }
        getApiManager().postRequest(EndPoints.Reached, new OnApiCallListeners() {
            @Override
            public void onResultZero(String tag, String error) {
                // Result-zero and parse failures show an error whose OK runs
                // TaxiSlidingButtonOkListener.
                showErrorDialoge("" + tag, "" + error, new TaxiSlidingButtonOkListener(TaxiTrackingActivity.this));
            }

            @Override
            public void onResultOne(String tag, String result) {
                setLoadingAndVisibility(EndPoints.Reached.first, false, result);
            }

            @Override
            public void onProgress(String tag, String status) {
                setLoadingAndVisibility(EndPoints.Reached.first, true, "");
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                // A network error here passes an empty retry action to handleApiErroCode.
                handleApiErroCode(errorInfo, () -> {
                });
            }

            @Override
            public void onApiParseException(String tag, String exception) {
                try {
                    showErrorDialoge("" + tag, "" + exception, new TaxiSlidingButtonOkListener(TaxiTrackingActivity.this));
                } catch (Exception ignored) {
                }
            }
        }, map);
    }


    /**
     * Settles the toll before ending the ride. A toll_enable of "0" or "" sends a toll of "0"
     * straight away. Any other value, including "null" from a missing field, opens
     * BottomTollCalculatorDialog and ends the ride with the total it returns.
     */
    private void fetchRideEnd(String meter_image, String meter_value, String delivery_drop_otp, String receiver_name, String receiverImage) {

        String toll_enable = "" + new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getToll_enable()).toString();
        if (toll_enable.equals("0") || toll_enable.equals("")) {
            callRideEndApi(meter_image, meter_value, delivery_drop_otp, receiver_name, receiverImage, "0");
        } else {
            // The toll dialog receives the toll_enable text and the booking id. Its callback value
            // is joined into a string and sent as manual_toll_charge.
            BottomTollCalculatorDialog.newInstance(tolal -> {
                new Handler();
                callRideEndApi(meter_image, meter_value, delivery_drop_otp, receiver_name, receiverImage, "" + tolal);
            }, "" + toll_enable, "" + new StringBuilder("").append(BOOKING_ID).toString()).show(getSupportFragmentManager(), "toll");
        }


    }

    /**
     * Builds the end-ride form. It then either posts the form directly, or, when
     * getLatLongStoringAt is 2, first asks the tracking socket to stop the trip and adds the
     * returned polyline before posting.
     */
    private void callRideEndApi(String meter_image, String meter_value, String delivery_drop_otp, String receiver_name, String receiverImage, String manual_toll_charge) {
        HashMap<String, String> map = new HashMap<>();
        {
            map.put("booking_id", "" + BOOKING_ID);
            map.put("latitude", "" + AppRuntime.getLocation().getLatitude());
            map.put("longitude", "" + AppRuntime.getLocation().getLongitude());
            // Meter, OTP, receiver and toll fields are always sent, as empty strings or "0" when
            // not collected.
            map.put("send_meter_image", "" + meter_image);
            map.put("send_meter_value", "" + meter_value);
            map.put("receiver_otp", "" + delivery_drop_otp);
            map.put("receiver_name", "" + receiver_name);
            map.put("receiver_image", "" + receiverImage);
            map.put("manual_toll_charge", "" + manual_toll_charge);

            if (!distance.equals("0")) {
                if (distance.equals("0.0")) {
                } else {

                }
            }

            Log.d("distanced2", "" + distance);
        }
        // In storage mode 2 the server is called only from the socket callback below. Until the
        // socket answers, nothing is posted.
        if (getConfigurationManager().getLatLongStoringAt() == 2) {
            // The booking id doubles as the trip identifier that the tracking socket uses.
            String tripIdentifier = new StringBuilder("").append(BOOKING_ID).toString();
            SocketCallback socketCallback = new SocketCallback() {
                @Override
                public void onFailed(String s) {
                    // With no saved polyline, a socket failure only shows a snackbar and the ride
                    // is not ended. With a saved one, that path is sent in place of the socket's
                    // reply.
                    if (getSessionmanager().getBookingPolyline().length() == 0) {
                        showSnackbar("" + s);
                    } else {
                        map.put("booking_polyline", new StringBuilder("").append(getSessionmanager().getBookingPolyline()).toString());
                        getApiManager().postRequest(EndPoints.EndTaxiRide, new OnApiCallListeners() {
                            @Override
                            public void onResultZero(String tag, String error) {
                                showErrorDialoge("" + tag, "" + error, new TaxiNestedFinishOkListener(TaxiTrackingActivity.this));
                            }

                            @Override
                            public void onResultOne(String tag, String result) {
                                setLoadingAndVisibility(EndPoints.EndTaxiRide.first, false, result);
                                // Both the ride summary and the saved polyline are cleared only
                                // after the end succeeds.
                                getSessionmanager().setRideDetails("NA");
                                getSessionmanager().setBookingPolyline("");
                            }

                            @Override
                            public void onProgress(String tag, String status) {
                                setLoadingAndVisibility(EndPoints.EndTaxiRide.first, true, "");

                            }

                            @Override
                            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                                handleApiErroCode(errorInfo, () -> {
                                });
                            }

                            @Override
                            public void onApiParseException(String tag, String exception) {
                                try {
                                    showErrorDialoge("" + tag, "" + exception, new TaxiNestedFinishOkListenerSecond(TaxiTrackingActivity.this));
                                } catch (Exception ignored) {
                                }
                            }
                        }, map);
                    }

                }

                @Override
                public void onSuccess(String s) {
                    // The polyline is saved before posting. If this request then fails, a later
                    // end attempt whose socket stop also fails can still send this path.
                    getSessionmanager().setBookingPolyline("" + s);
                    map.put("booking_polyline", "" + s);
                    getApiManager().postRequest(EndPoints.EndTaxiRide, new OnApiCallListeners() {
                        @Override
                        public void onResultZero(String tag, String error) {
                            // spin_kit is shown while this request runs and hidden again on each
                            // of its outcomes.
                            spin_kit.setVisibility(View.GONE);
                            showErrorDialoge("" + tag, "" + error, new TaxiNestedFinishOkListenerThird(TaxiTrackingActivity.this));
                        }

                        @Override
                        public void onResultOne(String tag, String result) {
                            setLoadingAndVisibility(EndPoints.EndTaxiRide.first, false, result);
                            getSessionmanager().setRideDetails("NA");
                            spin_kit.setVisibility(View.GONE);
                            getSessionmanager().setBookingPolyline("");
                        }

                        @Override
                        public void onProgress(String tag, String status) {
                            spin_kit.setVisibility(View.VISIBLE);
                            setLoadingAndVisibility(EndPoints.EndTaxiRide.first, true, "");
                        }

                        @Override
                        public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                            spin_kit.setVisibility(View.GONE);
                            handleApiErroCode(errorInfo, () -> {
                            });
                        }

                        @Override
                        public void onApiParseException(String tag, String exception) {
                            try {
                                spin_kit.setVisibility(View.GONE);
                                showErrorDialoge("" + tag, "" + exception, new TaxiNestedFinishOkListenerFourth(TaxiTrackingActivity.this));
                            } catch (Exception ignored) {
                            }
                        }
                    }, map);
                }
            };
            // ask the tracking socket to stop the trip and return the recorded polyline
            try {
                // When socket.b is true, STOP_TRIP is sent with the tracker id and the trip
                // identifier, and StopTripAckListener receives socketCallback. Otherwise, and on
                // any exception, SocketManager.reportFailure is given a message and the same
                // callback.
                if (SocketManager.socket.b) {
                    Object[] args = new Object[2];
                    JSONObject payload = new JSONObject();
                    payload.put("ats_id", "" + AppRuntime.getTrackerId());
                    payload.put("tripIdentifier", tripIdentifier);
                    args[0] = payload;
                    args[1] = new StopTripAckListener(socketCallback);
                    SocketManager.socket.a("STOP_TRIP", args);
                } else {
                    SocketManager.reportFailure("Your are not connected to the Server", socketCallback, 2);
                }
            } catch (Exception e) {
                SocketManager.reportFailure("Exception: " + e.getMessage(), socketCallback, 2);
            }
        } else {
            // When coordinates are not stored in mode 2, the form is posted at once and no
            // polyline is sent.
            getApiManager().postRequest(EndPoints.EndTaxiRide, new OnApiCallListeners() {
                @Override
                public void onResultZero(String tag, String error) {
                    showErrorDialoge("" + tag, "" + error, new TaxiFinishOkListenerSixth(TaxiTrackingActivity.this));
                }

                @Override
                public void onResultOne(String tag, String result) {
                    setLoadingAndVisibility(EndPoints.EndTaxiRide.first, false, result);
                    getSessionmanager().setRideDetails("NA");
                }

                @Override
                public void onProgress(String tag, String status) {
                    setLoadingAndVisibility(EndPoints.EndTaxiRide.first, true, "");

                }

                @Override
                public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                    handleApiErroCode(errorInfo, () -> {
                    });
                }

                @Override
                public void onApiParseException(String tag, String exception) {
                    try {
                        showErrorDialoge("" + tag, "" + exception, new TaxiFinishOkListenerSeventh(TaxiTrackingActivity.this));
                    } catch (Exception ignored) {
                    }
                }
            }, map);
        }

    }

    /**
     * Starts the trip with an optional meter image, meter value and receiver data. In storage mode
     * 2 the server is called only after START_TRIP succeeds on the tracking socket. A socket
     * failure shows a snackbar and sends nothing to the server.
     */
    private void fetchStartTrip(String meter_image, String meter_value, String delivery_drop_otp, String receiver_name, String receiverImage) {
        HashMap<String, String> map = new HashMap<>();
        {
            map.put("booking_order_id", "" + BOOKING_ID);
            map.put("segment_slug", "" + SEGMENT);
            map.put("latitude", "" + AppRuntime.getLocation().getLatitude());
            map.put("longitude", "" + AppRuntime.getLocation().getLongitude());
            map.put("accuracy", "" + AppRuntime.getLocation().getAccuracy());
            map.put("send_meter_image", "" + meter_image);
            map.put("send_meter_value", "" + meter_value);
            map.put("receiver_otp", "" + delivery_drop_otp);
            map.put("receiver_name", "" + receiver_name);
            map.put("receiver_image", "" + receiverImage);
        }
        // Same two paths as callRideEndApi, except that no polyline or session state is involved.
        if (getConfigurationManager().getLatLongStoringAt() == 2) {
            String tripIdentifier = new StringBuilder("").append(BOOKING_ID).toString();
            SocketCallback socketCallback = new SocketCallback() {
                @Override
                public void onFailed(String s) {
                    showSnackbar("" + s);
                }

                @Override
                public void onSuccess(String s) {
                    getApiManager().postRequest(EndPoints.PickOrder, new OnApiCallListeners() {
                        @Override
                        public void onResultZero(String tag, String error) {
                            showErrorDialoge("" + tag, "" + error, new TaxiNestedFinishOkListenerFifth(TaxiTrackingActivity.this));
                        }

                        @Override
                        public void onResultOne(String tag, String result) {
                            setLoadingAndVisibility(EndPoints.PickOrder.first, false, result);
                        }

                        @Override
                        public void onProgress(String tag, String status) {
                            setLoadingAndVisibility(EndPoints.PickOrder.first, true, "");
                        }

                        @Override
                        public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                            handleApiErroCode(errorInfo, () -> {
                            });
                        }

                        @Override
                        public void onApiParseException(String tag, String exception) {
                            try {
                                showErrorDialoge("" + tag, "" + exception, new TaxiNestedFinishOkListenerSixth(TaxiTrackingActivity.this));
                            } catch (Exception ignored) {
                            }
                        }
                    }, map);
                }
            };
            // ask the tracking socket to start the trip before telling the server
            try {
                // When socket.b is true, START_TRIP is sent with the tracker id and booking id,
                // and StartTripAckListener receives socketCallback. Otherwise, and on any
                // exception, reportFailure gets the callback.
                if (SocketManager.socket.b) {
                    SdkLog.log("SocketManager", "Connected ", "e");
                    Object[] args = new Object[2];
                    JSONObject payload = new JSONObject();
                    payload.put("ats_id", "" + AppRuntime.getTrackerId());
                    payload.put("tripIdentifier", tripIdentifier);
                    args[0] = payload;
                    args[1] = new StartTripAckListener(socketCallback);
                    SocketManager.socket.a("START_TRIP", args);
                } else {
                    SdkLog.log("SocketManager", "Not Connected ", "e");
                    SocketManager.reportFailure("You are not connected to server", socketCallback, 2);
                }
            } catch (Exception e) {
                SocketManager.reportFailure("Exception: " + e.getMessage(), socketCallback, 2);
            }
        } else {
            // Outside mode 2, the start request is posted at once.
            getApiManager().postRequest(EndPoints.PickOrder, new OnApiCallListeners() {
                @Override
                public void onResultZero(String tag, String error) {
                    showErrorDialoge("" + tag, "" + error, new TaxiFinishOkListenerEighth(TaxiTrackingActivity.this));
                }

                @Override
                public void onResultOne(String tag, String result) {
                    setLoadingAndVisibility(EndPoints.PickOrder.first, false, result);
                }

                @Override
                public void onProgress(String tag, String status) {
                    setLoadingAndVisibility(EndPoints.PickOrder.first, true, "");
                }

                @Override
                public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                    handleApiErroCode(errorInfo, () -> {
                    });
                }

                @Override
                public void onApiParseException(String tag, String exception) {
                    try {
                        showErrorDialoge("" + tag, "" + exception, new TaxiTrackingFinishOkListenerC(TaxiTrackingActivity.this));
                    } catch (Exception ignored) {
                    }
                }
            }, map);
        }
    }

    /**
     * Loads the booking by id and segment, plus the current fix. Success redraws the whole screen
     * through setLoadingAndVisibility. Network errors can be retried through
     * TaxiRideInfoRetryListener.
     */
    public final void fetchRideInfo() {
        HashMap<String, String> map = new HashMap<>();
        {
            map.put("booking_order_id", "" + BOOKING_ID);
            map.put("segment_slug", "" + SEGMENT);
            map.put("latitude", "" + AppRuntime.getLocation().getLatitude());
            map.put("longitude", "" + AppRuntime.getLocation().getLongitude());
            map.put("accuracy", "" + AppRuntime.getLocation().getAccuracy());
        }

        getApiManager().postRequest(EndPoints.BookingOrderInfo, new OnApiCallListeners() {
            @Override
            public void onResultZero(String tag, String error) {

                // A result-zero answer first posts a stop event if FloatingViewService is running,
                // then closes this screen when the error is acknowledged.
                if (ServiceUtils.isMyServiceRunning(TaxiTrackingActivity.this, FloatingViewService.class)) {
                    EventBus.getDefault().post("STOP-FLOATING_SERVICE");
                }
                showErrorDialoge("" + tag, "" + error, () -> {
                    TaxiTrackingActivity.this.finish();
                });
            }

            @Override
            public void onResultOne(String tag, String result) {
                setLoadingAndVisibility(EndPoints.BookingOrderInfo.first, false, result);
            }

            @Override
            public void onProgress(String tag, String status) {
                setLoadingAndVisibility(EndPoints.BookingOrderInfo.first, true, "");
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {

                handleApiErroCode(errorInfo, new TaxiRideInfoRetryListener(TaxiTrackingActivity.this));
            }

            @Override
            public void onApiParseException(String tag, String exception) {
                try {
                    // A body that fails to parse is reported with a fixed "Wrong Response" title,
                    // and its OK runs TaxiFinishOkListenerSecond.
                    showErrorDialoge("Wrong Response", "" + exception, new TaxiFinishOkListenerSecond(TaxiTrackingActivity.this));
                } catch (Exception ignored) {
                }
            }
        }, map);
    }

    /**
     * Fetches the SOS contacts with no form body and lists their names in a bottom sheet. Failures
     * show a toast, except network errors: onError does nothing.
     */
    private void fetchSosDetails(String action) {
        getApiManager().postRequestAsObject(EndPoints.SOS, new OnApiCallListeners() {
            @Override
            public void onResultZero(String tag, String error) {
                Toast.makeText(TaxiTrackingActivity.this, "" + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResultOne(String tag, String result) {
                ModelSos modelSos = MainApplication.getgson().fromJson("" + result, ModelSos.class);
                showBottomListForSos(action, modelSos);

            }

            @Override
            public void onProgress(String tag, String status) {
                if (("" + ApiListenerKeys.ON_START).equals(status)) {
                    getLoadingBottomDialogue().show(getSupportFragmentManager(), "show_loading");
                } else {
                    getLoadingBottomDialogue().dismiss();
                }
            }


            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {

            }

            @Override
            public void onApiParseException(String tag, String exception) {
                Toast.makeText(TaxiTrackingActivity.this, "" + exception, Toast.LENGTH_SHORT).show();
            }
        }, null);
    }
    /**
     * Chooses where the screen's data comes from. On first load (BOOKING_ID still "NA") it reads
     * the intent. A SCRIPT extra is rendered directly as a response without any request; otherwise
     * a booking id and segment are needed and fetched. Once an id is known, every later call
     * refetches.
     */
    private void getDataForPreviouslogic() {
        if (BOOKING_ID.equals("NA")) {

            String SCRIPT = null;
            try {
                // Each extra is read in its own try, so a missing extras bundle leaves every field
                // as it was instead of stopping the other reads.
                SCRIPT = getIntent().getExtras().getString("SCRIPT");
            } catch (Exception ignored) {
            }
            try {
                // When extras exist but ORDER_ID is absent, StringBuilder stores the text "null",
                // which is not "NA". Only a missing extras bundle leaves "NA" and reaches the
                // Missing dialog.
                BOOKING_ID = new StringBuilder("").append(getIntent().getExtras().getString("ORDER_ID")).toString();
            } catch (Exception ignored) {
            }
            try {
                SEGMENT = new StringBuilder("").append(getIntent().getExtras().getString("SEGMENT_SLUG")).toString();
            } catch (Exception ignored) {
            }
            try {
                SEGMENT_SUB_GROUP = new StringBuilder("").append(getIntent().getExtras().getString("SEGMENT_SUB_GROUP")).toString();
            } catch (Exception ignored) {
            }

            if (SCRIPT != null) {
                setDataOnView("" + SCRIPT);
            } else if (BOOKING_ID.equals("NA") || SEGMENT.equals("NA")) {
                // OK on this error finishes the screen, because there is nothing to show.
                showErrorDialoge("Missing ", "Found No Booking ID or segment slug", this::finish);
            } else {
                fetchRideInfo();
            }
        } else {
            fetchRideInfo();
        }
    }

    /**
     * Parses the rating text, giving 0 when it cannot be parsed. Example: "4.5" gives 4.5f, while
     * null becomes "null" and, like "abc", gives 0.
     */
    private float getRating(String rating) {
        float ratingInFloat = DEFAULT_ZERO;

        try {
            ratingInFloat = Float.parseFloat("" + rating);
        } catch (Exception ignored) {
        }
        return ratingInFloat;
    }

    /**
     * Sends a reminder for this booking. Only a result-zero answer is shown, in an error dialog
     * with TaxiTrackingSlidingButtonResetListener. Success, progress and parse errors are silent.
     */
    private void hitReminderApi() {
        HashMap<String, String> map = new HashMap<>();
        {
            map.put("booking_id", new StringBuilder("").append(BOOKING_ID).toString());
        }
        getApiManager().postRequest(EndPoints.SendReminder, new OnApiCallListeners() {
            @Override
            public void onResultZero(String tag, String error) {
                showErrorDialoge("" + tag, "" + error, new TaxiTrackingSlidingButtonResetListener(TaxiTrackingActivity.this));
            }

            @Override
            public void onResultOne(String tag, String result) {

            }

            @Override
            public void onProgress(String tag, String status) {

            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
                handleApiErroCode(errorInfo, () -> {
                });
            }

            @Override
            public void onApiParseException(String tag, String exception) {

            }
        }, map);
    }

    /**
     * Launches the scanner when both permission checks pass. The two permission callbacks above
     * also launch it once permission is granted.
     */
    private void openScannerScreen() {
        // Because of &&, the storage check runs only after the camera check has passed.
        if (getPermissionManager().isCameraPermission(true, this) && getPermissionManager().isStoragePermission(true, this)) {
            Intent i = new Intent(TaxiTrackingActivity.this, QrCodeActivity.class);
            startActivityForResult(i, REQUEST_CODE_QR_SCAN);
        }
    }

    /**
     * Runs the action string of a server-defined button. Each of the four known actions returns
     * early, and any other string falls through to a snackbar.
     */
    private void performAction(String action) {
        switch (action) {
            case "SOS":
                //SOS screen
                fetchSosDetails(action);
                return;
            case "PACKAGE_DETAILS":
                //more info about the package
                showPackageInformationDialog();
                return;
            case "NAVIGATE":
                // NAVIGATE sends the lat and longX of the current destination's first marker as
                // strings.
                goTonavigationApplication(new StringBuilder("").append(modelTaxiRideInfo.getData().getCurrent_destination_details().getMarkers().get(0).getLat()).toString(), new StringBuilder("").append(modelTaxiRideInfo.getData().getCurrent_destination_details().getMarkers().get(0).getLongX()).toString(), true);
                return;
            case "PHONE":
                // PHONE calls the customer's number as given in the response.
                callToPhone(new StringBuilder("").append(modelTaxiRideInfo.getData().getCustomer_details().getPhone_number()).toString());
                return;
        }
        showSnackbar("No Implementation for " + action);
    }

    /**
     * Starts the reminder loop. The runnable runs once at once on the UI thread, then reposts
     * itself every 60000 ms (one minute). Each run calls the endpoint only while reminders are
     * enabled, but it reschedules either way until removeCallbacks is called in setDataOnView or
     * onDestroy.
     */
    private void reminderApiHandler() {


        try {// Reminder Api call
            // The runnable is stored in the field in the same expression that runs it, so
            // removeCallbacks can later find the instance that is queued.
            runOnUiThread(mRunnableSendReminder = () -> {
                if (getConfigurationManager().isDriverReminderEnable())
                {
                    running = true;
                    hitReminderApi();
                }
                try {

                    // Rescheduling sits in its own try, so a failed reminder call never stops the
                    // loop.
                    mSendReminder.postDelayed(mRunnableSendReminder, 60000);
                } catch (Exception ignored) {
                }

            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Rebuilds the action row each time. Removing the old views first keeps repeated renders from
     * stacking duplicate buttons.
     */
    private void setActionButtons() {
        actionLayout.removeAllViews();
        actionContainer.setBackground(StatusUtil.getRectangularRounded("FFFFFF"));
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < modelTaxiRideInfo.getData().getAction_buttons().size(); i++) {
            // Inflated with no parent, and added to actionLayout only after its icon and click
            // listener are set.
            View view = inflater.inflate(R.layout.layout_action_button, null);
            RoundedImageView iconImage = view.findViewById(R.id.icon_image);
            Glide.with(this).load("" + modelTaxiRideInfo.getData().getAction_buttons().get(i).getIcon()).into(iconImage);
            // index is an effectively final copy of i for the lambda. The action is looked up in
            // modelTaxiRideInfo at click time, so it reads whichever model is current then.
            int index = i;
            iconImage.setOnClickListener((View v) -> {
                performAction("" + modelTaxiRideInfo.getData().getAction_buttons().get(index).getAction());
            });
            actionLayout.addView(view);
        }
    }

    /**
     * Parses a booking response into modelTaxiRideInfo and applies it to every part of the screen.
     * Apart from the swipe handler, this is the only place STATUS is assigned.
     */
    private void setDataOnView(String response) {
        apporioTaxiSlidingButton.reset();
        apporioTaxiSlidingButton.setButtonType(getConfigurationManager().getRideButonType());
        Glide.with(this).load("https://i.ibb.co/xYJjNKZ/Group-36.png").into(chatIcon);
        // If the response is malformed, parsing throws before any booking field below changes. The
        // callers in setLoadingAndVisibility catch this and show an error that finishes the
        // screen.
        modelTaxiRideInfo = MainApplication.getgson().fromJson("" + response, ModelTaxiRideInfo.class);
        // The booking id and segment from the response replace whatever came from the intent, so
        // later requests use the server's values.
        BOOKING_ID = new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getId()).toString();
        STATUS = modelTaxiRideInfo.getData().getHighlights().getStatus();
        SEGMENT = new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getSegment_slug()).toString();
        SEGMENT_SUB_GROUP = new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getSegment_sub_group()).toString();
        customerLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load("" + modelTaxiRideInfo.getData().getCustomer_details().getProfile_image()).into(customerImage);
        // From here on the cancel swipe follows the booking's isCancel_able flag.
        apporioTaxiSlidingButton.setCancelable(modelTaxiRideInfo.getData().getHighlights().isCancel_able());
        apporioTaxiSlidingButton.setText(new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getStatus_text()).toString());

        // At status 1002 the reminder loop starts at most once. Any other status removes its
        // pending runnable. Example: moving from 1002 to 1003 stops further reminders.
        if (getConfigurationManager().isDriverReminderEnable()) {
            if (modelTaxiRideInfo.getData().getHighlights().getStatus() == 1002) {
                if (!running) {
                    reminderApiHandler();
                }
            }
            if (modelTaxiRideInfo.getData().getHighlights().getStatus() != 1002) {
                mSendReminder.removeCallbacks(mRunnableSendReminder);
            }

        }


        // A null last name shows the first name alone, without a trailing space.
        if (modelTaxiRideInfo.getData().getCustomer_details().getLast_name() == null) {
            customerNameTxt.setText(new StringBuilder("").append(modelTaxiRideInfo.getData().getCustomer_details().getFirst_name()).toString());
        } else {
            customerNameTxt.setText(new StringBuilder("").append(modelTaxiRideInfo.getData().getCustomer_details().getFirst_name()).append(" ").append(modelTaxiRideInfo.getData().getCustomer_details().getLast_name()).toString());
        }

        // For "ar" the leading "+" is moved to the end of the number. Example: "+123" is shown as
        // "123+".
        if (getSessionmanager().getLocale().equals("ar")) {
            String phoneNumber = modelTaxiRideInfo.getData().getCustomer_details().getPhone_number().replace("+", "");
            customerPhoneTxt.setText(phoneNumber + "+");
        } else {
            customerPhoneTxt.setText(new StringBuilder("").append(modelTaxiRideInfo.getData().getCustomer_details().getPhone_number()).toString());
        }
        paymentMethodNameTxt.setText(new StringBuilder("").append(modelTaxiRideInfo.getData().getPayment_details().getPayment_method()).toString());
        paymentMethodNameTxt.setBackgroundDrawable(StatusUtil.getRoundCornerBackground(R.color.muted_green));

        // The first drop-off's location decides whether the address card is shown, but the text
        // shown is the current destination's address.
        if (modelTaxiRideInfo.getData().getDrop_off_details().get(0).getLocation().equals("")) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            currentDestinationText.setText(new StringBuilder("").append(modelTaxiRideInfo.getData().getCurrent_destination_details().getAddress_text()).toString());
        }
        // Each drop-off overwrites the receiver fields, so the last entry wins. A non-empty name
        // shows its name and phone, and an empty one hides the layout.
        for (int i = 0; i < modelTaxiRideInfo.getData().getDrop_off_details().size(); i++) {

            if (modelTaxiRideInfo.getData().getDrop_off_details().get(i).getReceiver_details().getReceiver_name().equals("")) {
                receiver_layout.setVisibility(View.GONE);
            } else {
                receiver_layout.setVisibility(View.VISIBLE);
                receiver_name_txt.setText(new StringBuilder("").append(modelTaxiRideInfo.getData().getDrop_off_details().get(i).getReceiver_details().getReceiver_name()).toString());
                receiver_phone_txt.setText(new StringBuilder("").append(modelTaxiRideInfo.getData().getDrop_off_details().get(i).getReceiver_details().getReceiver_phone()).toString());

            }

        }

        // The number dialled is the text on screen, which belongs to the last drop-off with a
        // receiver name.
        receiver_phone_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callToPhone(receiver_phone_txt.getText().toString());
            }
        });


        if (modelTaxiRideInfo.getData().getCurrent_destination_details().isEditable()) {
            locationEditIcon.setVisibility(View.VISIBLE);
        } else {
            locationEditIcon.setVisibility(View.GONE);
        }
        // getRating turns unparsable ratings into 0 stars instead of throwing.
        rating.setRating(getRating(modelTaxiRideInfo.getData().getCustomer_details().getRating()));
        setActionButtons();
        // This runs on every render, so the stored ride summary tracks the latest status text.
        setUpFloatingWidget();
        setDataOverMap(modelTaxiRideInfo);
        // At status 1004 the end-ride swipe gets its own button colour, given as a hex string.
        if (modelTaxiRideInfo.getData().getHighlights().getStatus() == 1004) {
            apporioTaxiSlidingButton.setButtonColour("E74C3C");
        }
        // Both lists are cleared before the refill, so images from an earlier render do not pile
        // up.
        imageadded.clear();
        images_uploaded_by_driver.clear();
        for (int i = 0; i < modelTaxiRideInfo.getData().getProduct_loaded_images().size(); i++) {
            imageadded.add(new StringBuilder("").append(modelTaxiRideInfo.getData().getProduct_loaded_images().get(i)).toString());
            Log.e("sssizzeeimage", String.valueOf(imageadded.size()));
            // From this point both fields name the same list object.
            images_uploaded_by_driver = imageadded;

            Log.e("sssizzee", String.valueOf(images_uploaded_by_driver.size()));
        }
        // The notes button appears only when the notes text is non-empty.
        if (modelTaxiRideInfo.getData().getHighlights().getAdditional_notes().length() == 0) {
            viewAdditionalNotes.setVisibility(View.GONE);
        } else {
            viewAdditionalNotes.setVisibility(View.VISIBLE);
        }


        // A booking already at 1006 when rendered goes straight to the cancelled alert, which
        // finishes the screen.
        if (modelTaxiRideInfo.getData().getHighlights().getStatus() == 1006) {
            onRideCancelEvent();
        }

    }

    /**
     * With no server polyline, markers are placed by status text: "Arrive" draws the driver's fix
     * and the first pickup, "Start Ride" or "End Ride" draws the fix and the first drop-off, and
     * any other text only enables the current-location layer. With a polyline, the path is drawn
     * with the drop marker at its last point.
     */
    private void setDataOverMap(ModelTaxiRideInfo modelTaxiRideInfo) {
        if (modelTaxiRideInfo.getData().getPoly_line().equals("")) {
            if (modelTaxiRideInfo.getData().getHighlights().getStatus_text().equals("Arrive")) {
                double lat = Double.parseDouble(modelTaxiRideInfo.getData().getPick_up_details().get(0).getLat());
                double lng = Double.parseDouble(modelTaxiRideInfo.getData().getPick_up_details().get(0).getLng());
                multiMapView.setDobleMarker(new LatLng(AppRuntime.getLocation().getLatitude(), AppRuntime.getLocation().getLongitude()), R.layout.driver_marker, new LatLng(lat, lng), R.layout.marker_drop);
            } else if (modelTaxiRideInfo.getData().getHighlights().getStatus_text().equals("Start Ride") || modelTaxiRideInfo.getData().getHighlights().getStatus_text().equals("End Ride")) {
                double lat = Double.parseDouble(modelTaxiRideInfo.getData().getDrop_off_details().get(0).getLat());
                double lng = Double.parseDouble(modelTaxiRideInfo.getData().getDrop_off_details().get(0).getLng());
                multiMapView.setDobleMarker(new LatLng(AppRuntime.getLocation().getLatitude(), AppRuntime.getLocation().getLongitude()), R.layout.driver_marker, new LatLng(lat, lng), R.layout.marker_drop);
            } else {
                try {
                    multiMapView.enableCurrentLocation(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // PolyUtil decodes the encoded path into points, and the drop marker goes on the last
            // one. A path_type of "ANIMATED" asks the map to animate.
            List<LatLng> latLngs = PolyUtil.decode(modelTaxiRideInfo.getData().getPoly_line());
            multiMapView.setSingleMarker(latLngs.get(latLngs.size() - 1), R.layout.marker_drop, new StringBuilder("").append(modelTaxiRideInfo.getData().getPoly_line()).toString(), modelTaxiRideInfo.getData().getPath_type().equals("ANIMATED"));
        }
    }

    /**
     * Handles progress and results for each endpoint, keyed by the endpoint's .first tag. A status
     * of true means a request has started and shows loading text on the button. A status of false
     * means success, and result is the response body.
     */
    private void setLoadingAndVisibility(String tag, boolean status, String result) {

        // While the booking loads, the customer card, address and chat button are hidden. After
        // rendering, chat visibility is restored from configuration.
        if (tag.equals(EndPoints.BookingOrderInfo.first)) {
            if (status) {
                customerLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                apporioTaxiSlidingButton.setLoadingText(new StringBuilder("").append(getString(R.string.fetching_ride_info)).toString());
                chatButton.setVisibility(View.GONE);
            } else {
                customerLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);
                // The button is reset before rendering, and setDataOnView resets it again before
                // setting its text and type.
                apporioTaxiSlidingButton.reset();
                try {
                    setDataOnView(result);
                } catch (Exception e) {
                    showErrorDialoge("setDataOnView", new StringBuilder("").append(e.getMessage()).toString(), this::finish);
                }
                if (getConfigurationManager().isChatEnable()) {
                    chatButton.setVisibility(View.VISIBLE);
                } else {
                    chatButton.setVisibility(View.GONE);
                }
            }
        }
        // Arrival, start and reached each hide the address while loading and redraw the screen
        // from the reply on success.
        if (tag.equals(EndPoints.AriveAtPickUp.first)) {
            if (status) {
                addressLayout.setVisibility(View.GONE);
                apporioTaxiSlidingButton.setLoadingText(new StringBuilder("").append(getString(R.string.arriving_at_picj_up)).toString());
            } else {
                addressLayout.setVisibility(View.VISIBLE);
                try {
                    setDataOnView(result);
                } catch (Exception e) {
                    showErrorDialoge("setDataOnView", new StringBuilder("").append(e.getMessage()).toString(), this::finish);
                }
            }
        }
        if (tag.equals(EndPoints.PickOrder.first)) {
            if (status) {
                addressLayout.setVisibility(View.GONE);
                apporioTaxiSlidingButton.setLoadingText(new StringBuilder("").append(getString(R.string.starting_trip)).toString());
            } else {
                addressLayout.setVisibility(View.VISIBLE);
                apporioTaxiSlidingButton.reset();
                try {
                    setDataOnView(result);
                } catch (Exception e) {
                    showErrorDialoge("setDataOnView", new StringBuilder("").append(e.getMessage()).toString(), this::finish);
                }
            }
        }
        // A cancel success does not redraw the screen. It resets the button and shows the
        // cancelled dialog, whose OK finishes the screen.
        if (tag.equals(EndPoints.CancelOrder.first)) {
            if (status) {
                apporioTaxiSlidingButton.setLoadingText(new StringBuilder("").append(getString(R.string.cancelling)).toString());
            } else {
                apporioTaxiSlidingButton.reset();
                showTripCancelledDialog();
            }
        }

        // The raw end-ride body is passed on to showRideCompleteDialog, and from there to
        // TaxiFinalNavigateOkListener.
        if (tag.equals(EndPoints.EndTaxiRide.first)) {
            if (status) {
                apporioTaxiSlidingButton.setLoadingText(new StringBuilder("").append(getString(R.string.compliting_ride)).toString());
            } else {
                apporioTaxiSlidingButton.reset();
                showRideCompleteDialog(result);
            }
        }
        if (tag.equals(EndPoints.Reached.first)) {
            if (status) {
                addressLayout.setVisibility(View.GONE);
                // The reached request uses the same loading text as ending a ride.
                apporioTaxiSlidingButton.setLoadingText(new StringBuilder("").append(getString(R.string.compliting_ride)).toString());
            } else {
                addressLayout.setVisibility(View.VISIBLE);
                apporioTaxiSlidingButton.reset();
                try {
                    setDataOnView(result);
                } catch (Exception e) {
                    showErrorDialoge("setDataOnView", new StringBuilder("").append(e.getMessage()).toString(), this::finish);
                }
            }
        }

    }

    /**
     * Stores a summary of the current ride in the session as JSON, and logs the ride. Writing "NA"
     * through setRideDetails elsewhere marks that there is no active ride.
     */
    private void setUpFloatingWidget() {
        // Values are joined with an empty string, so null fields are stored as the text "null"
        // rather than left out.
        HashMap<String, String> map = new HashMap<>();
        {
            map.put("ORDER_NAME", new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getSegment_name()).toString());
            map.put("ORDER_NUM", "" + modelTaxiRideInfo.getData().getHighlights().getNumber());
            map.put("ORDER_STATUS_TEXT", "" + modelTaxiRideInfo.getData().getHighlights().getStatus_text());
            map.put("SEGMENT_SLUG", "" + modelTaxiRideInfo.getData().getHighlights().getSegment_slug());
            map.put("SEGMENT_SUB_GROUP", "" + modelTaxiRideInfo.getData().getHighlights().getSegment_sub_group());
            map.put("ORDER_ID", "" + modelTaxiRideInfo.getData().getHighlights().getId());
            map.put("WIDGET_IMAGE", "" + modelTaxiRideInfo.getData().getHighlights().getWidget_image());
        }
        getSessionmanager().setRideDetails("" + new StringBuilder("").append(MainApplication.getgson().toJson(map)).toString());
        // The job log call is made on every render with the booking id.
        getAnalyticsDbManager().saveRideJobLog("" + modelTaxiRideInfo.getData().getHighlights().getId());
    }

    /**
     * A list position maps straight back into modelSos.getData(), so the name tapped and the
     * number dialled line up by index.
     */
    private void showBottomListForSos(String action, ModelSos modelSos) {
        String[] sosText = new String[modelSos.getData().size()];
        for (int i = 0; i < modelSos.getData().size(); i++) {
            sosText[i] = modelSos.getData().get(i).getName();
        }
        BottomListDialog.newInstance(sosText, "" + action, getString(R.string.please_pselect_one_no), new BottomListDialog.OnBottonDialogListener() {
            @Override
            public void OnCancel() {

            }

            @Override
            public void onItemSelect(int pos) {
                callToPhone(new StringBuilder("").append(modelSos.getData().get(pos).getNumber()).toString());
            }
        }).show(getSupportFragmentManager(), "sos");
    }

    /**
     * Resets the button and restores its text, then asks for a meter photo and reading. The
     * callback checks the status at that moment: 1003 starts the trip, and 1004 ends it or, at a
     * multi-drop stop, only reports reached without the meter data. The image goes out as a PNG
     * data URI, such as "data:image/png;base64,abc".
     */
    private void showDialogForMeterImage() {
        apporioTaxiSlidingButton.reset();
        BaseActivity.ISCHECKk = "1";
        apporioTaxiSlidingButton.setText(new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getStatus_text()).toString());
        DialogFragment meterImageBottomDialog = MeterImageBottomDialog.newInstance((String meterImage, String meterValue) -> {
            if (modelTaxiRideInfo.getData().getHighlights().getStatus() == 1003) {
                //start ride
                fetchStartTrip("data:image/png;base64," + meterImage, meterValue, "", "", "");
            } else if (modelTaxiRideInfo.getData().getHighlights().getStatus() == 1004) {
                if (!modelTaxiRideInfo.getData().getHighlights().isReached_at_multi_drop()) {
                    fetchRideEnd("data:image/png;base64," + meterImage, meterValue, "", "", "");
                } else {
                    fetchReached("", "", "");
                }

            }
        });
        // The driver can dismiss the meter dialog, and in that case no request is sent.
        meterImageBottomDialog.setCancelable(true);
        meterImageBottomDialog.show(getSupportFragmentManager(), "meterimage");
    }

    /**
     * Checks the start OTP for this booking id. On success, service types 2 and 4 still need the
     * meter image and other types start at once. A failure shows a toast and sends nothing.
     */
    private void showDialogForOtpVerification(int service_type) {
        apporioTaxiSlidingButton.reset();
        BottomOtpVerifierDialog.newInstance("" + modelTaxiRideInfo.getData().getHighlights().getId(), (boolean isVerified) -> {
            if (isVerified) {
                if (service_type == 2 || service_type == 4) {
                    showDialogForMeterImage();
                } else {
                    fetchStartTrip("", "", "", "", "");
                }
            } else {
                Toast.makeText(this, R.string.please_enter_correct_otp, Toast.LENGTH_SHORT).show();
            }
        }).show(getSupportFragmentManager(), "verifyotp");

    }

    /**
     * Shows only the first package, together with the images listed as uploaded by the driver. An
     * empty package list shows a snackbar instead.
     */
    private void showPackageInformationDialog() {
        BaseActivity.ISCHECKk = "1";

        if (modelTaxiRideInfo.getData().getPackages().size() > 0) {

            DeliveryPackageInfoDialog
                    .getInstance(modelTaxiRideInfo.getData().getPackages().get(0), images_uploaded_by_driver, new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getId()).toString(), new DeliveryImagesDismissListener(this))
                    .show(getSupportFragmentManager(), "info");
        } else {
            showSnackbar("No package Details found in response.");
        }
    }

    /**
     * Not cancelable, so the driver must confirm. Confirming opens the final screen with the
     * receipt the end request answered.
     */
    private void showRideCompleteDialog(String response) {

        DialogFragment af;
        af = AlertBottonDialog.newInstance(getString(R.string.ride_completed), new StringBuilder("").append(getString(R.string.please_confirm_your_taxi_ride_end)).toString(), new TaxiFinalNavigateOkListener(this, response));
        af.setCancelable(false);
        af.show(getSupportFragmentManager(), "alert");
    }

    /**
     * Collects a signature, the receiver OTP and the receiver name. Only delivery bookings act on
     * them: 1003 starts the trip, and 1004 ends it or reports reached at a multi-drop stop. The
     * two status checks are separate ifs, and the signature is sent as a PNG data URI.
     */
    private void showSignatureDialog() {
        apporioTaxiSlidingButton.reset();
        signatureInputDialog = SignatureInputDialog.getInstance((signature, receiverOtp, receiverName) -> {
            if (modelTaxiRideInfo.getData().getHighlights().getSegment_slug().equals("DELIVERY")) {
                if (modelTaxiRideInfo.getData().getHighlights().getStatus() == 1003) {
                    //start ride
                    fetchStartTrip("", "", "" + receiverOtp, "" + receiverName, "data:image/png;base64," + signature);
                }
                if (modelTaxiRideInfo.getData().getHighlights().getStatus() == 1004) {
                    //REached
                    if (!modelTaxiRideInfo.getData().getHighlights().isReached_at_multi_drop()) {
                        fetchRideEnd("", "", "" + receiverOtp, "" + receiverName, "data:image/png;base64," + signature);
                    } else {
                        fetchReached("" + receiverOtp, "" + receiverName, "data:image/png;base64," + signature);
                    }
                }
            } else {
                // For a booking that is not a delivery, the collected input is discarded and an
                // error is shown.
                showErrorDialoge("Performing logic for other that delivery");
            }
        });
        signatureInputDialog.show(getSupportFragmentManager(), "signature");
    }

    private void showTripCancelledDialog() {

        // Not cancelable, so the driver must confirm, and confirming finishes the screen.
        DialogFragment af = AlertBottonDialog.newInstance(new StringBuilder("").append(getString(R.string.trip_cancelled)).toString(), new StringBuilder("").append(getString(R.string.your_trip_is_cancelled)).toString(), this::finish);
        af.setCancelable(false);
        af.show(getSupportFragmentManager(), "cancel");
    }

    /**
     * An empty reason list shows a snackbar. Otherwise each reason's text fills a bottom list, and
     * the tapped position picks the id to send.
     */
    private void showbottomCancelReasonDialog(List<ModelCancelReasons.DataBean> data) {
        if (data.size() == 0) {
            showSnackbar(getString(R.string.no_cancel_reason_found));
        } else {
            String[] listForCancellation = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                listForCancellation[i] = data.get(i).getReason();
            }
            BottomListDialog
                    .newInstance(listForCancellation, new StringBuilder("").append(getString(R.string.cancel_rdie)).toString(), new StringBuilder("").append(getString(R.string.please_select_cancel_reason_explaination)).toString(), new BottomListDialog.OnBottonDialogListener() {
                        @Override
                        public void OnCancel() {
                        }

                        @Override
                        public void onItemSelect(int pos) {
                            fetchCancelRide(new StringBuilder("").append(data.get(pos).getId()).toString());
                        }
                    }).show(getSupportFragmentManager(), "cancelreason");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_QR_SCAN) {
                if (data == null)
                    return;
                //Getting the passed result
                String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
                try {
                    breakQRAndProceedRide(result);
                } catch (Exception e) {
                    showSnackbar(new StringBuilder("").append(e.getMessage()).toString());
                }
            }
        } else {
            Log.d(TAG, "COULD NOT GET A GOOD RESULT.");
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image");
            if (result != null) {
                // A plain framework alert whose only button closes it, with nothing sent.
                AlertDialog alertDialog = new AlertDialog.Builder(TaxiTrackingActivity.this).create();
                alertDialog.setTitle("Scan Error");
                alertDialog.setMessage("QR Code could not be scanned");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }

            return;
        }
    }

    public void onAdditionalNotesClick(View view) {
        // Shows the booking's additional notes. The dismiss listener is a shared no-op instance.
        showAlert(new StringBuilder("").append(getString(R.string.additional_notes)).toString(), new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getAdditional_notes()).toString(), false, NoOpTaxiAlertDismissListener.INSTANCE);
    }

    public void onChatButtonClick(View view) {
        // The booking number and id are passed as strings, so ChatActivity opens the thread for
        // this booking.
        startActivity(new Intent(this, ChatActivity.class)
                .putExtra("ORDER_NUMBER", new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getNumber()).toString())
                .putExtra("ORDER_ID", new StringBuilder("").append(modelTaxiRideInfo.getData().getHighlights().getId()).toString()));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatNotificationEvent(ChatEvent chatEvent) {
        // A chat event shows the chat button even when configuration has chat turned off. Unlike
        // onResume, a count of 0 is shown here as "0".
        chatButton.setVisibility(View.VISIBLE);
        chatCount.setText(new StringBuilder("").append(getSessionmanager().getChatCount()).toString());
    }

    /**
     * Statuses 1003 to 1005 route from the new fix to the first drop-off; any other status,
     * including 1002, routes to the first pickup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(Location location) {
        // Fixes that arrive before the first render are dropped.
        if (modelTaxiRideInfo == null) {
            return;
        }
        // Each fix redraws the line from the fix to the target, using the fix's bearing. The
        // booking id and the api manager are passed to editPolyLine with it.
        switch (STATUS) {
            case 1002:
                multiMapView.editPolyLine(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getPick_up_details().get(0).getLat()).toString()), Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getPick_up_details().get(0).getLng()).toString())), location.getBearing(), getApiManager(), "" + modelTaxiRideInfo.getData().getHighlights().getId());
                return;
            case 1003:
                multiMapView.editPolyLine(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getDrop_off_details().get(0).getLat()).toString()), Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getDrop_off_details().get(0).getLng()).toString())), location.getBearing(), getApiManager(), "" + modelTaxiRideInfo.getData().getHighlights().getId());
                return;
            case 1004:
                multiMapView.editPolyLine(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getDrop_off_details().get(0).getLat()).toString()), Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getDrop_off_details().get(0).getLng()).toString())), location.getBearing(), getApiManager(), "" + modelTaxiRideInfo.getData().getHighlights().getId());
                return;
            case 1005:
                multiMapView.editPolyLine(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getDrop_off_details().get(0).getLat()).toString()), Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getDrop_off_details().get(0).getLng()).toString())), location.getBearing(), getApiManager(), "" + modelTaxiRideInfo.getData().getHighlights().getId());
                return;
        }
        multiMapView.editPolyLine(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getPick_up_details().get(0).getLat()).toString()), Double.parseDouble(new StringBuilder("").append(modelTaxiRideInfo.getData().getPick_up_details().get(0).getLng()).toString())), location.getBearing(), getApiManager(), "" + modelTaxiRideInfo.getData().getHighlights().getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DistanceClass distanceClass) {
        android.util.Log.d("distanced1", distanceClass.distance.toString());
        // distance keeps the full toString text, while distance_double is assigned inside the
        // format call on the next line.
        distance = distanceClass.distance.toString();
        // Example: 3.14159 is formatted to "3.14" and shown as "3.14 KM".
        String angle = String.format("%.2f", distance_double = distanceClass.distance.doubleValue());

        double aaa = distance_double;
        String astr = String.format("%.5f", aaa);
        distanceKM.setText(angle + " KM");
        standingTime.setText(distanceClass.time + " sec");
        Log.d("distanced1", "" + distance);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificatonEvents(NotificationEvent notificationEvent) {
        // ORDER_CANCELLED opens MainActivity, and this screen is not finished by this call.
        if (notificationEvent.NotificatioType.equals("ORDER_CANCELLED")) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // DROP_CHANGED takes the id and segment from the intent again, if it has extras, and then
        // reloads the booking.
        if (notificationEvent.NotificatioType.equals("DROP_CHANGED")) {
            try {
                BOOKING_ID = "" + getIntent().getExtras().getString("ORDER_ID");
            } catch (Exception ignored) {
            }
            try {
                SEGMENT = "" + getIntent().getExtras().getString("SEGMENT_SLUG");
            } catch (Exception ignored) {
            }
            fetchRideInfo();
        }
        // CANCEL_BOOKING clears the stored ride and shows the cancelled alert.
        if (notificationEvent.NotificatioType.equals("CANCEL_BOOKING")) {
            onRideCancelEvent();
        }
    }

    @Override
    public void onPause() {
        // The open signature dialog is dismissed on pause. onResume may show a new one.
        if (this.signatureInputDialog != null) {
            this.signatureInputDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chat badge is blank for a count of zero and shows the number otherwise.
        chatCount.setText(getSessionmanager().getChatCount() == 0 ? "" : new StringBuilder("").append(getSessionmanager().getChatCount()).toString());
        try {
            // A reload runs only after the map is ready, so returning to the screen refreshes the
            // booking, and nothing loads before onMapReady.
            if (mapReady) {
                getDataForPreviouslogic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // OTP is set only by a swipe, so this reopens the signature dialog only after a swipe at
        // 1004 recorded that a drop OTP is needed.
        if (STATUS == 1004) {
            if (OTP) {
                showSignatureDialog();
            }


        }
    }

    @Override
    public void onRideCancelEvent() {
        // Clears both the stored ride summary and the cancel marker, then shows an alert whose
        // dismissal finishes the screen.
        getSessionmanager().setRideDetails("NA");
        getSessionmanager().setCancel("NA");
        showAlert(getString(R.string.ride_cancel), new StringBuilder("").append(getString(R.string.this_ride_is_cancelled_by_driver)).toString(), false, () -> {
            finish();
        });
    }

    @Override
    public void onDestroy() {
        // Removes the pending reminder runnable so the loop stops posting once the screen is
        // destroyed.
        mSendReminder.removeCallbacks(mRunnableSendReminder);
        super.onDestroy();
    }

    public void onbackButtonClick(View view) {
        // Back only finishes this screen and sends no request.
        finish();
    }

}

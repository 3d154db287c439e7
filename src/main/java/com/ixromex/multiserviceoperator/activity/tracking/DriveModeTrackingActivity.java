/*
 * Moves one driver-mode order from pickup to handover: it loads the order by id and segment, shows
 * its details, OTP and customer card, and advances it one stage per slide of the sliding button.
 * Each stage request and each load returns the whole order, which replaces
 * modelFoodGroceryRideInfo and passes through setDataOnView; once the order reports reached, the
 * screen hands over to FoodGroceryFinalActivity and closes. Cancelling, from the slider or the
 * customer card, first loads the reasons for the segment, then posts the chosen reason's id and
 * closes on success. Push events reload or close the screen, but only while it is resumed.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.ixromex.apporiotaxislidingbutton.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.finalscreen.FoodGroceryFinalActivity;
import com.ixromex.multiserviceoperator.activity.workphoto.UpdateIssueActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.holders.tracking.HolderUserInfo;
import com.ixromex.multiserviceoperator.models.ModelCancelReasons;
import com.ixromex.multiserviceoperator.models.ModelFoodGroceryRideInfo;
import com.mindorks.placeholderview.PlaceHolderView;

import app.listeners.taxitracking.DriveModeCancelReasonsRetryListener;
import app.listeners.taxitracking.DriveModeToggleDrawerClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * Tracking of a driver-mode order (food, grocery, ...; extras ORDER_ID, SEGMENT_SLUG): the order, its
 * OTP and customer, the slider that takes it from the store to the customer, the issue report,
 * cancelling with a reason. Pushes about the order reload it.
 */
public class DriveModeTrackingActivity extends BaseActivity implements OnBottomSheetAction {
    /**
     * Filled by ButterKnife.bind in onCreate; the fields are public so the binding can assign
     * them.
     */
    public ImageView btn_update_issues;
    public CoordinatorLayout rootView;
    public PlaceHolderView placeholder;
    public ApporioTaxiSlidingButton apporioTaxiSlidingButton;
    public FrameLayout sliderLayout;
    public TextView orderNameText;
    public TextView orderPriceText;
    public TextView orderDescriptionText;
    public TextView paymentTypeText;
    public TextView orderIdText;
    public ImageView sliderButton;
    public TextView otpText;
    public MultiMapView multimapView;

    /**
     * Both come from the starting intent and go into every order request; a missing extra becomes
     * the text "null".
     */
    private String orderId = "";
    private String segmentSlug = "";
    /**
     * Latest order reply; null until the first load succeeds, which the slider and the call action
     * check before use.
     */
    private ModelFoodGroceryRideInfo modelFoodGroceryRideInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_mode_tracking);
        // Binding has to come before attachRootView and the listeners below, which all use the
        // bound views.
        ButterKnife.bind(this);
        attachRootView(rootView);
        orderId = "" + getIntent().getExtras().getString("ORDER_ID");
        segmentSlug = "" + getIntent().getExtras().getString("SEGMENT_SLUG");
        sliderButton.setOnClickListener(new DriveModeToggleDrawerClickListener(this));
        apporioTaxiSlidingButton.setButtonType(getConfigurationManager().getRideButonType());
        apporioTaxiSlidingButton.setListeners(new ApporioTaxiSlidingButton.OnSlidingActionListener() {
            @Override
            public void onAction() {
                // Each slide moves the order one step: at the store, picked up, at the customer.
                if (modelFoodGroceryRideInfo == null) {
                    // No order loaded yet, so the slide is undone and the button can be used
                    // again.
                    apporioTaxiSlidingButton.reset();
                    return;
                }
                int status = modelFoodGroceryRideInfo.getData().getStatus();
                // Status 1002 sends AriveAtPickUp, 1003 sends PickOrder, and any other value sends
                // Reached.
                fetchStep(status == 1002 ? EndPoints.AriveAtPickUp : status == 1003 ? EndPoints.PickOrder : EndPoints.Reached);
            }

            @Override
            public void onCancel() {
                // Cancelling from the slider takes the same reasons-then-cancel path as the CANCEL
                // action.
                fetchCancelReasons();
            }
        });
        btn_update_issues.setOnClickListener(v -> {
            // Last known fix, possibly null; the issue screen then gets empty coordinates.
            android.location.Location location = LocationService.getLastLocation();
            startActivity(new Intent(this, UpdateIssueActivity.class)
                    .putExtra("ORDER_ID", orderId)
                    .putExtra("lat", location == null ? "" : "" + location.getLatitude())
                    .putExtra("lng", location == null ? "" : "" + location.getLongitude()));
        });
        // First load; the slider stays inert until it succeeds.
        fetchRideInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus refuses to register the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so events are handled only while the screen is resumed.
        EventBus.getDefault().unregister(this);
    }

    private void fetchStep(android.util.Pair<String, String> endPoint) {
        // Starts from the order params, then adds booking_id with the same order id and the last
        // fix; latitude, longitude and accuracy are empty strings when no fix is known.
        HashMap<String, String> params = getOrderParams();
        android.location.Location location = LocationService.getLastLocation();
        params.put("booking_id", orderId);
        params.put("latitude", location == null ? "" : "" + location.getLatitude());
        params.put("longitude", location == null ? "" : "" + location.getLongitude());
        params.put("accuracy", location == null ? "" : "" + location.getAccuracy());
        getApiManager().postRequest(endPoint, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
                if (ApiListenerKeys.ON_START.equals(state)) {
                    // The button shows its waiting state until setDataOnView or an error callback
                    // resets it.
                    apporioTaxiSlidingButton.showLoading(getString(R.string.please_wait));
                }
            }

            @Override
            public void onResultOne(String flag, String json) {
                // A stage reply carries the full order, so it replaces the model and refreshes the
                // screen just as a load does.
                modelFoodGroceryRideInfo = MainApplication.getgson().fromJson(json, ModelFoodGroceryRideInfo.class);
                setDataOnView(modelFoodGroceryRideInfo.getData());
            }

            @Override
            public void onResultZero(String flag, String message) {
                // Reset so the driver can slide again after the error.
                apporioTaxiSlidingButton.reset();
                showErrorDialoge("" + message);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                apporioTaxiSlidingButton.reset();
                showErrorDialoge("" + message);
            }

            @Override
            public void onError(String flag, ANError error) {
                apporioTaxiSlidingButton.reset();
                // The retry action re-sends the same stage to the same endpoint.
                handleApiErroCode(error, () -> fetchStep(endPoint));
            }
        }, params);
    }

    /**
     * A new map per call, so keys added by one request never carry over into another.
     */
    private HashMap<String, String> getOrderParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_order_id", orderId);
        params.put("segment_slug", segmentSlug);
        return params;
    }

    public final void fetchRideInfo() {
        getApiManager().postRequest(EndPoints.BookingOrderInfo, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
            }

            @Override
            public void onResultOne(String flag, String json) {
                modelFoodGroceryRideInfo = MainApplication.getgson().fromJson(json, ModelFoodGroceryRideInfo.class);
                setDataOnView(modelFoodGroceryRideInfo.getData());
            }

            @Override
            public void onResultZero(String flag, String message) {
                // A refused or unreadable load passes finish as the dialog's action, so the screen
                // closes from there.
                showErrorDialoge("" + flag, "" + message, DriveModeTrackingActivity.this::finish);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                showErrorDialoge("" + flag, "" + message, DriveModeTrackingActivity.this::finish);
            }

            @Override
            public void onError(String flag, ANError error) {
                // The retry repeats the whole load.
                handleApiErroCode(error, () -> fetchRideInfo());
            }
        }, getOrderParams());
    }

    private void setDataOnView(ModelFoodGroceryRideInfo.DataBean data) {
        // Reached ends tracking here; the return keeps the closing screen from being filled.
        if (data.isReached()) {
            // At the customer: the payment and completion follow on the final screen.
            startActivity(new Intent(this, FoodGroceryFinalActivity.class).putExtra("ORDER_ID", orderId).putExtra("SEGMENT_SLUG", segmentSlug));
            finish();
            return;
        }
        apporioTaxiSlidingButton.setText("" + data.getAction_text());
        // Cancelling is offered only at statuses 1002 and 1003.
        apporioTaxiSlidingButton.setCancelable(data.getStatus() == 1002 || data.getStatus() == 1003);
        // Resetting after the new text is set ends the waiting state started by fetchStep.
        apporioTaxiSlidingButton.reset();
        // The merchant's order number wins; a null merchant_order_id and id 57 show "#57".
        orderIdText.setText("#" + (data.getMerchant_order_id() == null ? data.getId() : data.getMerchant_order_id()));
        orderNameText.setText("" + data.getOrder_name());
        // Session currency, a space, then the price.
        orderPriceText.setText(getSessionmanager().getCurrency() + " " + data.getOrder_price());
        orderDescriptionText.setText("" + data.getOrder_description());
        paymentTypeText.setText("" + data.getPayment_type());
        // A null OTP shows as blank rather than "null".
        otpText.setText(data.getOtp() == null ? "" : data.getOtp());
        // Cleared first so a reload replaces the customer card instead of adding a second one;
        // without customer details the list stays empty.
        placeholder.removeAllViews();
        if (data.getCustomer_details() != null) {
            placeholder.addView(new HolderUserInfo(this, data.getCustomer_details(), this));
        }
    }

    /** Opens or closes the order's bottom drawer. */
    public void toggleDrawerState() {
        // VISIBLE becomes GONE, and any other state, INVISIBLE included, becomes VISIBLE.
        placeholder.setVisibility(placeholder.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void fetchCancelReasons() {
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_slug", segmentSlug);
        getApiManager().postRequest(EndPoints.CancelReasons, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
            }

            @Override
            public void onResultOne(String flag, String json) {
                ModelCancelReasons modelCancelReasons = MainApplication.getgson().fromJson(json, ModelCancelReasons.class);
                // Names are copied in list order, so the picked position indexes the same reason
                // in getData() for its id.
                String[] reasons = new String[modelCancelReasons.getData().size()];
                for (int i = 0; i < reasons.length; i++) {
                    reasons[i] = "" + modelCancelReasons.getData().get(i).getReason();
                }
                BottomListDialog.newInstance(reasons, new BottomListDialog.OnBottonDialogListener() {
                    @Override
                    public void OnCancel() {
                    }

                    @Override
                    public void onItemSelect(int position) {
                        fetchCancelOrder("" + modelCancelReasons.getData().get(position).getId());
                    }
                }).show(getSupportFragmentManager(), "cancel_reasons");
            }

            @Override
            public void onResultZero(String flag, String message) {
                // These errors only show a snackbar; the order is left unchanged.
                showSnackbar("" + message);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                showSnackbar("" + message);
            }

            @Override
            public void onError(String flag, ANError error) {
                handleApiErroCode(error, new DriveModeCancelReasonsRetryListener(DriveModeTrackingActivity.this));
            }
        }, params);
    }

    private void fetchCancelOrder(String cancelReasonId) {
        // Order params plus the id of the reason picked in the list.
        HashMap<String, String> params = getOrderParams();
        params.put("cancel_reason_id", cancelReasonId);
        getApiManager().postRequest(EndPoints.CancelOrder, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
            }

            @Override
            public void onResultOne(String flag, String json) {
                // Any success closes the screen without reading the reply.
                finish();
            }

            @Override
            public void onResultZero(String flag, String message) {
                showErrorDialoge("" + message);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                showErrorDialoge("" + message);
            }

            @Override
            public void onError(String flag, ANError error) {
                handleApiErroCode(error, () -> fetchCancelOrder(cancelReasonId));
            }
        }, params);
    }

    @Override
    public void onActionPerformClick(String action) {
        // Calling needs a loaded order with customer details; otherwise the tap does nothing.
        if ("CALL_USER".equals(action) && modelFoodGroceryRideInfo != null && modelFoodGroceryRideInfo.getData().getCustomer_details() != null) {
            callToPhone("" + modelFoodGroceryRideInfo.getData().getCustomer_details().getCustomer_phone());
        } else if ("CANCEL".equals(action)) {
            fetchCancelReasons();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificatonEvents(NotificationEvent notificationEvent) {
        // The concatenation turns a null type into "null", which falls to default instead of
        // throwing in the switch.
        switch ("" + notificationEvent.NotificatioType) {
            case "READY_FOR_PICKUP":
            case "ORDER_PROCESS_START":
                // Both reload the order so the screen shows its new stage.
                fetchRideInfo();
                break;
            case "CANCEL_ORDER":
            case "ORDER_CANCELLED":
                // Both cancel notices close the screen without sending a request.
                finish();
                break;
            default:
                break;
        }
    }

    public void onBackButtonClick(View view) {
        // Leaves the order as it is; no request is sent.
        finish();
    }
}

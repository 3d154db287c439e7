/*
 * Shows one booking fetched from the server. onCreate reads the ORDER_ID and SEGMENT_SLUG extras
 * into fields and calls fetchPartialAccept, which posts them to BookingOrderInfo. Its listener
 * switches between a loading layout and the content layout, parses a successful answer into
 * ModelBookingDetails and passes the data to setDataOnView. setDataOnView fills the text views,
 * rating and map image, then rebuilds one button per server action: CALL_USER dials the customer
 * and every other action closes the screen. A failed answer shows an error dialog that has finish
 * as its callback.
 */
package com.ixromex.multiserviceoperator.activity.zenvirio;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelBookingDetails;
import com.makeramen.roundedimageview.RoundedImageView;

import app.zenvirio.listeners.RetryFetchPartialAcceptListener;

import java.util.HashMap;

/**
 * The detail of one booking (extras ORDER_ID, SEGMENT_SLUG): status, pickup and drop, date, estimates,
 * payment, vehicle and customer, with a button per action the server offers.
 */
public class FoodGroceryZenviRioActivity extends BaseActivity {
    public LinearLayout rootView;
    public RoundedImageView mapImage;
    public LinearLayout statusContainer;
    public LinearLayout billContainer;
    public LinearLayout billingLayout;
    public LinearLayout distanceContainer;
    public LinearLayout meteringLayout;
    public LinearLayout contentLayout;
    public TextView orderIdText;
    public TextView pick_address_text;
    public TextView drop_addresss_test;
    public TextView statusText;
    public LinearLayout layout_stops;
    public TextView paymentDetails;
    public TextView vehicleTypeText;
    public TextView vehicleNameText;
    public TextView vehicleNumberText;
    public TextView customerNameText;
    public TextView customerPhoneText;
    public RatingBar customerRating;
    public TextView loadingText;
    public TextView paymentprice;
    public TextView dateDaytxt;
    public TextView estimatedtime;
    public TextView ridetype;
    public LinearLayout multistopContainer;
    public LinearLayout pick_drop_details;
    public TextView estimateddistance;
    public LinearLayout ridedetails;
    public LinearLayout loadingLayout;
    public LinearLayout buttonContainer;
    public LinearLayout vehicle_layout;
    public LinearLayout layoutridedateday;

    /**
     * Request keys for this booking. They are set once in onCreate before the fetch and sent as
     * booking_order_id and segment_slug.
     */
    private String orderId = "";
    private String segmentSlug = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_grocery_zenvi_rio);
        // The layout is inflated before binding, and rootView is passed to attachRootView only
        // after binding has run.
        ButterKnife.bind(this);
        attachRootView(rootView);
        // The string concatenation turns a missing extra into the text "null" instead of a null
        // field, so both request parameters always hold a string.
        orderId = "" + getIntent().getExtras().getString("ORDER_ID");
        segmentSlug = "" + getIntent().getExtras().getString("SEGMENT_SLUG");
        fetchPartialAccept();
    }

    /** Reads the booking and shows it. */
    public final void fetchPartialAccept() {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_order_id", orderId);
        params.put("segment_slug", segmentSlug);
        getApiManager().postRequest(EndPoints.BookingOrderInfo, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
                // Only ON_START shows the loader; any other state, such as ON_END, hides it and
                // shows the content.
                boolean loading = ApiListenerKeys.ON_START.equals(state);
                loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
                contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onResultOne(String flag, String json) {
                // The whole answer is parsed, but only its data object is handed on for display.
                ModelBookingDetails modelBookingDetails = MainApplication.getgson().fromJson(json, ModelBookingDetails.class);
                setDataOnView(modelBookingDetails.getData());
            }

            @Override
            public void onResultZero(String flag, String message) {
                // The flag and message go into the dialog, and finish is passed as its callback,
                // as it is for a parse failure below.
                showErrorDialoge("" + flag, "" + message, FoodGroceryZenviRioActivity.this::finish);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                showErrorDialoge("" + flag, "" + message, FoodGroceryZenviRioActivity.this::finish);
            }

            @Override
            public void onError(String flag, ANError error) {
                // Network-level errors go to the base class's handler together with a
                // RetryFetchPartialAcceptListener built on this activity.
                handleApiErroCode(error, new RetryFetchPartialAcceptListener(FoodGroceryZenviRioActivity.this));
            }
        }, params);
    }

    private void setDataOnView(ModelBookingDetails.DataBean data) {
        // The merchant's order id is preferred, with the numeric id as fallback: a null merchant
        // id and id 42 give "#42".
        orderIdText.setText("#" + (data.getMerchant_order_id() == null ? data.getId() : data.getMerchant_order_id()));
        // Fields built with "" + show the text "null" when the value is missing, while the
        // ternaries below show an empty string instead.
        statusText.setText("" + data.getStatus_text());
        pick_address_text.setText("" + data.getPick_address());
        drop_addresss_test.setText(data.getDrop_address() == null ? "" : data.getDrop_address());
        dateDaytxt.setText("" + data.getDate_day());
        estimatedtime.setText(data.getEstimated_time() == null ? "" : data.getEstimated_time());
        estimateddistance.setText(data.getEstimated_distance() == null ? "" : data.getEstimated_distance());
        ridetype.setText(data.getRide_type() == null ? "" : data.getRide_type());
        // The session currency is put before the price: currency "USD" and price 12.5 give "USD
        // 12.5".
        paymentprice.setText(getSessionmanager().getCurrency() + " " + data.getPayment_price());
        // Only the payment method from the payment details is shown; missing details give an empty
        // line.
        paymentDetails.setText(data.getPayment_details() == null ? "" : data.getPayment_details().getPayment_method());
        vehicleTypeText.setText(data.getVehicle_type() == null ? "" : data.getVehicle_type());
        vehicleNameText.setText(data.getVehicle_name() == null ? "" : data.getVehicle_name());
        vehicleNumberText.setText(data.getVehicle_number() == null ? "" : data.getVehicle_number());
        customerNameText.setText("" + data.getCustomer_name());
        customerPhoneText.setText("" + data.getCustomer_phone());
        customerRating.setRating(data.getCustomer_rating());
        // Glide loads the map only for a non-empty URL; otherwise mapImage keeps whatever it
        // showed before.
        if (data.getMap_image() != null && data.getMap_image().length() > 0) {
            com.bumptech.glide.Glide.with((android.app.Activity) this).load(data.getMap_image()).into(mapImage);
        }
        // The container is cleared first so that a second load does not stack a second set of
        // buttons.
        buttonContainer.removeAllViews();
        if (data.getAction_buttons() != null) {
            for (ModelBookingDetails.DataBean.ActionButtonsBean actionButton : data.getAction_buttons()) {
                Button button = new Button(this);
                button.setText("" + actionButton.getAction_name());
                // Each listener captures its own action button and this load's data, so the phone
                // number dialed comes from the data that built the button.
                button.setOnClickListener(v -> {
                    // Only CALL_USER has its own handling; any other action string simply closes
                    // the screen.
                    if ("CALL_USER".equals(actionButton.getAction())) {
                        callToPhone("" + data.getCustomer_phone());
                    } else {
                        finish();
                    }
                });
                buttonContainer.addView(button);
            }
        }
    }

    /**
     * It is public and takes a View parameter, which is the signature an android:onClick attribute
     * in a layout needs.
     */
    public void onBackButtonClick(View view) {
        finish();
    }
}

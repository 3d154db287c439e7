/*
 * Shows the closing screen for a food or grocery order. On creation it posts the order and segment
 * ids from the intent extras to the payment-info endpoint and builds the customer, address,
 * order-item and payment sections from the reply. If the order is unpaid, the collect button posts
 * a payment status and, on success, reloads the order so the paid layout with the complete button
 * appears. Completing posts the stored rating, which FoodGroceryRatingListener sets before calling
 * fetchCompleteOrder, and on success shows a dialog whose OK button closes the screen. Network
 * errors go to handleApiErroCode with a retry listener, and an ONLINE_PAYMENT_RECEIVED
 * notification also triggers a reload.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.LoadingDialogue;
import com.ixromex.multiserviceoperator.dialogs.OrderCompletedBottomDialog;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.holders.foodgroceryfinalpayment.HolderCustomerInfoPayment;
import com.ixromex.multiserviceoperator.holders.foodgroceryfinalpayment.HolderHeaderAndtext;
import com.ixromex.multiserviceoperator.models.ModelCompleteRide;
import com.ixromex.multiserviceoperator.models.ModelFoodgroceryPaymentInfo;
import com.mindorks.placeholderview.PlaceHolderView;

import app.finalscreen.listeners.FoodGroceryCompleteOrderRetryListener;
import app.finalscreen.listeners.FoodGroceryDismissListener;
import app.finalscreen.listeners.FoodGroceryOrderRetryListener;
import app.finalscreen.listeners.FoodGroceryPaymentRetryListener;
import app.finalscreen.listeners.RatingDialogClickListener;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class FoodGroceryFinalActivity extends BaseActivity {
    /**
     * Starting value for mRating, so a completion request sent before any rating is chosen carries
     * 0.
     */
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.order_id_text)
    public TextView orderIdText;
    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.loading_text)
    public TextView loadingText;
    @BindView(R.id.loading_layout)
    public LinearLayout loadingLayout;
    @BindView(R.id.payment_layout)
    public LinearLayout paymentLayout;
    @BindView(R.id.payment_header)
    public TextView paymentHeader;
    @BindView(R.id.payment_header_icon)
    public ImageView paymentHeaderIcon;
    @BindView(R.id.payment_value)
    public TextView paymentValue;
    @BindView(R.id.payment_Type_text)
    public TextView paymentTypeText;
    @BindView(R.id.to_be_collected_text)
    public TextView toBeCollectedText;
    @BindView(R.id.collect_now)
    public Button collectNowButton;
    @BindView(R.id.complete_order)
    public TextView completeOrderButton;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    /**
     * Built once in onCreate and reused for every payment-collection attempt; only
     * fetchPaymentCollection shows or dismisses it.
     */
    public LoadingDialogue loadingDialogue;
    /**
     * Sent as the "rating" request parameter; float concatenation means a 4-star choice is posted
     * as "4.0" and the default as "0.0".
     */
    public float mRating = DEFAULT_VALUE;
    /**
     * Stays null until the first successful payment-info reply is parsed, and is replaced on every
     * reload.
     */
    public ModelFoodgroceryPaymentInfo modelFoodgroceryPaymentInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_grocery_final);
        // Binding must run before attachRootView, because rootView is only filled in by this
        // injection.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        loadingDialogue = LoadingDialogue.newInstance(getString(R.string.collecting_payment));
        mRating = DEFAULT_VALUE;
            // Any exception thrown while reading the extras or starting the request is shown as an
            // error dialog instead of ending onCreate.
            try {
                fetchOrder();
            } catch (Exception e) {
                showErrorDialoge("Intent value Error", "" + e.getMessage());
            }
        collectNowButton.setOnClickListener(view -> {
            try {
                fetchPaymentCollection();
            } catch (Exception e) {
                showErrorDialoge("fetchPaymentCollection", "" + e.getMessage());
            }
        });
        // The complete button does not call fetchCompleteOrder itself; that call comes from
        // FoodGroceryRatingListener once a rating is submitted.
        completeOrderButton.setOnClickListener(new RatingDialogClickListener(this));
    }

    public final void fetchCompleteOrder() {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string means a missing extra is sent as the text "null"
        // rather than as a null value.
        params.put("booking_order_id", "" + getIntent().getExtras().getString("ORDER_ID"));
        params.put("segment_slug", "" + getIntent().getExtras().getString("SEGMENT_SLUG"));
        params.put("rating", "" + mRating);
        // The current label and background are saved so a rejected request can put the button back
        // exactly as it was.
        final CharSequence completeText = completeOrderButton.getText();
        final android.graphics.drawable.Drawable completeBackground = completeOrderButton.getBackground();
        getApiManager().postRequest(EndPoints.CompleteOrder, new OnApiCallListeners() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgress(String taskCode, String onProgressMsg) {
                // Only the start message changes the button. It is re-enabled only in
                // onResultZero, and after success it stays disabled behind the completion dialog.
                if (ApiListenerKeys.ON_START.equals(onProgressMsg)) {
                    completeOrderButton.setText(getString(R.string.submitting_your_order));
                    completeOrderButton.setBackground(getResources().getDrawable(R.drawable.round_corner_filled_dark_navy_blue));
                    completeOrderButton.setEnabled(false);
                }
            }

            @Override
            public void onResultZero(String taskCode, String msg) {
                completeOrderButton.setText(completeText);
                completeOrderButton.setBackground(completeBackground);
                completeOrderButton.setEnabled(true);
                showSnackbarIndefinate(" " + msg);
            }

            @Override
            public void onResultOne(String taskCode, String result) {
                // The dialog is shown before parsing, and the driver's online flag from the nested
                // reply data is then saved to the session.
                showOrderCompleteDialoge();
                ModelCompleteRide modelCompleteRide = MainApplication.getgson().fromJson(result, ModelCompleteRide.class);
                getSessionmanager().setOnline(modelCompleteRide.getData().getData().isDriver_online());
            }

            @Override
            public void onError(String taskCode, com.androidnetworking.error.ANError error) {
                handleApiErroCode(error, new FoodGroceryCompleteOrderRetryListener(FoodGroceryFinalActivity.this));
            }

            @Override
            public void onApiParseException(String taskCode, String onApiParseExceptionMsg) {
                showSnackbarIndefinate("Parsing Exception: " + onApiParseExceptionMsg);
            }
        }, params);
    }

    public final void fetchOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_slug",""+getIntent().getExtras().getString("SEGMENT_SLUG"));
        params.put("booking_order_id", "" + getIntent().getExtras().getString("ORDER_ID"));
        getApiManager().postRequest(EndPoints.PaymentInfo, new OnApiCallListeners() {
            @Override
            public void onProgress(String taskCode, String onProgressMsg) {
                // This runs for every progress message, with no check for the start key. The
                // content and order id stay hidden until onResultOne shows them again.
                loadingLayout.setVisibility(View.VISIBLE);
                loadingText.setText(getResources().getString(R.string.fetching_order_details));
                orderIdText.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResultZero(String taskCode, String msg) {
                // After a zero result the content section stays hidden and only the message is
                // shown.
                loadingLayout.setVisibility(View.GONE);
                showSnackbarIndefinate(msg + "");
            }

            @Override
            public void onResultOne(String taskCode, String result) {
                try {
                    // The sections are made visible before parsing, so if showDataOnView throws,
                    // the error dialog appears over a partly filled view.
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    orderIdText.setVisibility(View.VISIBLE);
                    showDataOnView(result);
                } catch (Exception e) {
                    showErrorDialoge("showDataOnView", e.getMessage() + "");
                }
            }

            @Override
            public void onError(String taskCode, com.androidnetworking.error.ANError error) {
                loadingLayout.setVisibility(View.GONE);
                handleApiErroCode(error, new FoodGroceryOrderRetryListener(FoodGroceryFinalActivity.this));
            }

            @Override
            public void onApiParseException(String taskCode, String onApiParseExceptionMsg) {
                loadingLayout.setVisibility(View.GONE);
                showSnackbarIndefinate("Parsing Exception: " + onApiParseExceptionMsg);
            }
        }, params);
    }

    public final void fetchPaymentCollection() {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_order_id", "" + getIntent().getExtras().getString("ORDER_ID"));
        params.put("segment_slug",""+getIntent().getExtras().getString("SEGMENT_SLUG"));
        // The status is always posted as "1", whatever the current payment state.
        params.put("payment_status", "1");
        getApiManager().postRequest(EndPoints.UpdatePaymentStatus, new OnApiCallListeners() {
            @Override
            public void onProgress(String taskCode, String onProgressMsg) {
                // The start message shows the loading dialog, and any other progress message
                // dismisses it.
                if (onProgressMsg == ApiListenerKeys.ON_START) {
                    loadingDialogue.show(getSupportFragmentManager(), "loading");
                } else {
                    loadingDialogue.dismiss();
                }
            }

            @Override
            public void onResultZero(String taskCode, String msg) {
                // Returns the button to its collect label, green background and enabled state so
                // the driver can try again.
                collectNowButton.setText("" + getString(R.string.collect_now));
                collectNowButton.setBackground(getResources().getDrawable(R.drawable.green_filled_corner));
                collectNowButton.setEnabled(true);
                showSnackbarIndefinate("" + msg);
            }

            @Override
            public void onResultOne(String taskCode, String result) {
                // The button is hidden at once, and the reload rebuilds the payment section from
                // fresh server data.
                collectNowButton.setVisibility(View.GONE);
                try {
                    fetchOrder();
                } catch (Exception e) {
                    showErrorDialoge(e.getMessage() + "");
                }

            }

            @Override
            public void onError(String taskCode, com.androidnetworking.error.ANError error) {
                handleApiErroCode(error, new FoodGroceryPaymentRetryListener(FoodGroceryFinalActivity.this));
            }

            @Override
            public void onApiParseException(String taskCode, String onApiParseExceptionMsg) {
                showSnackbarIndefinate("Parsing Exception: " + onApiParseExceptionMsg);
            }
        }, params);
    }

    private void showDataOnView(String result) {
        // Clears the holders from any earlier load, so a reload after payment does not add the
        // rows a second time.
        placeholder.removeAllViews();
        modelFoodgroceryPaymentInfo = MainApplication.getgson().fromJson(result, ModelFoodgroceryPaymentInfo.class);
        orderIdText.setText(getString(R.string.order_number) + " #" + modelFoodgroceryPaymentInfo.getData().getOrder_details().getOrder_number());
        // Only the first customer entry is shown, and none is shown if the list is empty.
        if (modelFoodgroceryPaymentInfo.getData().getCustomer_details().size() > 0) {
            placeholder.s0(new HolderCustomerInfoPayment(getApplicationContext(), modelFoodgroceryPaymentInfo.getData().getCustomer_details().get(0)));
        }
        // Adds one holder per address entry, each under the same address header.
        for (int index = 0; index < modelFoodgroceryPaymentInfo.getData().getAddress_details().size(); index++) {
            placeholder.s0(new HolderHeaderAndtext(getString(R.string.address_details), modelFoodgroceryPaymentInfo.getData().getAddress_details().get(index).getValue()));
        }

        String orderDetails = "";
        // Each item value is followed by a newline, so items "A" and "B" give "A\nB\n". An empty
        // list still adds the section, with empty text.
        for (int index = 0; index < modelFoodgroceryPaymentInfo.getData().getOrder_details().getOrder_items().size(); index++) {
            orderDetails = orderDetails + modelFoodgroceryPaymentInfo.getData().getOrder_details().getOrder_items().get(index).getValue() + "\n";
        }
        placeholder.s0(new HolderHeaderAndtext(getString(R.string.order_details), orderDetails));

        // The paid flag picks the layout: when paid, the complete button is shown and the collect
        // button hidden; when unpaid, the reverse.
        if (modelFoodgroceryPaymentInfo.getData().getPayment_details().isPayment_status()) {
            paymentTypeText.setVisibility(View.VISIBLE);
            toBeCollectedText.setVisibility(View.INVISIBLE);
            collectNowButton.setVisibility(View.GONE);
            paymentHeader.setText(getString(R.string.payment_already_done));
            paymentHeaderIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tic_with_white_back_vector));
            completeOrderButton.setVisibility(View.VISIBLE);
        } else {
            paymentTypeText.setVisibility(View.GONE);
            toBeCollectedText.setVisibility(View.VISIBLE);
            collectNowButton.setVisibility(View.VISIBLE);
            paymentHeader.setText(getString(R.string.collect_cash));
            paymentHeaderIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_payment_pending_icon));
            completeOrderButton.setVisibility(View.GONE);
        }
        // The order price is shown in both branches.
        paymentValue.setText("" + modelFoodgroceryPaymentInfo.getData().getPayment_details().getOrder_price());
    }

    private void showOrderCompleteDialoge() {
        OrderCompletedBottomDialog orderCompletedBottomDialog = OrderCompletedBottomDialog.newInstance(new OrderCompletedBottomDialog.OnOrderComplteDialougeListener() {
            @Override
            public void onOkClick() {
                // Closes this screen, then lets the base activity reopen the main screen if it is
                // no longer open.
                finish();
                openMainScreenIfClosed();
            }
        });
        orderCompletedBottomDialog.show(getSupportFragmentManager(), "order-complete");
    }

    public void onBackPressed(View view) {
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificatonEvents(NotificationEvent notificationEvent) {
        // Only online-payment notifications trigger a reload; other types are ignored, and reload
        // failures are only printed.
        if (notificationEvent.NotificatioType.equals("ONLINE_PAYMENT_RECEIVED")) {
            try {
                fetchOrder();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificatonEvents(TipAddedEvent tipAddedEvent) {
        // Any tip event shows the same alert, closed through the shared FoodGroceryDismissListener
        // instance.
        showAlert(getString(R.string.tip_added), getString(R.string.custome_had_provided_some_tip), true, FoodGroceryDismissListener.instance);
    }
}

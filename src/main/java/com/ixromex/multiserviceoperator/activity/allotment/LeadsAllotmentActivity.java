/*
 * Shows one lead from the BookingOrderInfo answer. The request uses getOrderParams, the booking id
 * plus the fixed segment slug. setDataOnView then rebuilds the texts, the payment rows and one
 * button per action code. onActionClick maps each code to a fetch method. Most of these go through
 * postOrderAction, which shows the server's message and reloads the lead, so the next button set
 * comes from the server. Cancel first loads the reasons for a picker and complete first asks for a
 * rating. A payment update reloads without an alert. Each network failure gives handleApiErroCode
 * a retry listener built with the same arguments.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.dialogs.OrderRatingBottomDialog;
import com.ixromex.multiserviceoperator.models.ModelCancelReasons;
import com.ixromex.multiserviceoperator.models.ModelLeadsOrderDetails;
import com.makeramen.roundedimageview.RoundedImageView;

import app.allotment.callbacks.AcceptRejectOrderRetryListener;
import app.allotment.callbacks.CancelOrderRetryListener;
import app.allotment.callbacks.CompleteOrderRetryListener;
import app.allotment.callbacks.EndOrderRetryListener;
import app.allotment.callbacks.JobStartedDialogListener;
import app.allotment.callbacks.LeadsAllotmentAlertFinishListener;
import app.allotment.callbacks.LeadsAllotmentCloseOkListener;
import app.allotment.callbacks.LeadsAllotmentExitListener;
import app.allotment.callbacks.LeadsAllotmentOkFinishListener;
import app.allotment.callbacks.OrderDetailsRetryListener;
import app.allotment.callbacks.PaymentUpdateRetryListener;
import app.allotment.callbacks.RetryCancelReasonsListener;
import app.allotment.callbacks.SendOtpRetryListener;
import app.allotment.callbacks.StartOrderRetryListener;

import java.util.HashMap;

/**
 * One handyman lead (extra "id"): the customer, address, services and timing, and one button per
 * action the server offers now (accept/reject, cancel with a reason, send OTP, start, end, payment
 * received, complete with a rating). Each action posts its endpoint and the lead is shown again.
 */
public class LeadsAllotmentActivity extends BaseActivity {
    /**
     * Sent as segment_slug with every request of this screen, including the cancel-reason lookup.
     */
    private static final String SEGMENT_SLUG = "HANDYMAN";

    public LinearLayout rootView;
    public LinearLayout contentLayout;
    public LinearLayout loadingLayout;
    public TextView userName;
    public TextView userPhone;
    /**
     * This overlay is shown while a single action runs. A full reload instead swaps loadingLayout
     * with contentLayout.
     */
    public LinearLayout loadingLayoutloading;
    public TextView callTextBtn;
    public TextView additional_charges_text;
    public View viewAdditional;
    public TextView additionalHeading;
    public TextView addressText;
    public TextView navifgateTextBtn;
    public TextView servicesText;
    public TextView additionalText;
    public TextView timingText;
    public RoundedImageView userImage;
    public TextView orderIdText;
    public TextView expiryText;
    public TextView statusText;
    public LinearLayout buttonContainer;
    public LinearLayout payment_itemContainer;

    /**
     * Set once from the "id" extra. A missing value becomes the text "null" through the "" prefix.
     */
    private String orderId = "";
    /**
     * Holds the last parsed answer; each reload replaces it.
     */
    private ModelLeadsOrderDetails modelLeadsOrderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads_allotment);
        ButterKnife.bind(this);
        attachRootView(rootView);
        // Read before the first load because getOrderParams sends it with every call.
        orderId = "" + getIntent().getExtras().getString("id");
        fetchOrderDtails();
    }

    /**
     * Returns a new map on each call, so callers can add status, rating or cancel_reason_id
     * without affecting other requests.
     */
    private HashMap<String, String> getOrderParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_order_id", "" + orderId);
        params.put("segment_slug", SEGMENT_SLUG);
        return params;
    }

    public final void fetchOrderDtails() {
        getApiManager().postRequest(EndPoints.BookingOrderInfo, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
                // During loading the content is hidden; any other progress value shows it again.
                if (ApiListenerKeys.ON_START.equals(state)) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResultOne(String flag, String json) {
                try {
                    // A parse failure, a null data field or any exception inside setDataOnView
                    // lands in the catch. There the error dialog uses
                    // LeadsAllotmentCloseOkListener, unlike the result-zero path.
                    modelLeadsOrderDetails = MainApplication.getgson().fromJson(json, ModelLeadsOrderDetails.class);
                    setDataOnView(modelLeadsOrderDetails.getData());
                } catch (Exception e) {
                    showErrorDialoge("" + flag, "" + e.getMessage(), new LeadsAllotmentCloseOkListener(LeadsAllotmentActivity.this));
                }
            }

            @Override
            public void onResultZero(String flag, String message) {
                showErrorDialoge("" + flag, "" + message, new LeadsAllotmentOkFinishListener(LeadsAllotmentActivity.this));
            }

            @Override
            public void onApiParseException(String flag, String message) {
                showErrorDialoge("" + flag, "" + message, new LeadsAllotmentOkFinishListener(LeadsAllotmentActivity.this));
            }

            @Override
            public void onError(String flag, ANError error) {
                handleApiErroCode(error, new OrderDetailsRetryListener(LeadsAllotmentActivity.this));
            }
        }, getOrderParams());
    }

    private void setDataOnView(ModelLeadsOrderDetails.DataBean data) {
        // The merchant order id is shown when present. Otherwise the plain id is used: with a null
        // merchant id and id 42, the text is "#42".
        orderIdText.setText("#" + (data.getMerchant_order_id() == null ? data.getId() : data.getMerchant_order_id()));
        userName.setText("" + data.getUser_name());
        userPhone.setText("" + data.getUser_phone());
        addressText.setText("" + data.getAddress());
        servicesText.setText("" + data.getServices());
        timingText.setText("" + data.getTiming());
        // A null expiry, like null additional charges, becomes empty text. The other fields show
        // "null" instead.
        expiryText.setText(data.getExpiry_text() == null ? "" : data.getExpiry_text());
        statusText.setText("" + data.getStatus_text());
        // Notes count only when non-null and non-empty. Otherwise the heading, the divider and the
        // text are all hidden.
        boolean hasAdditional = data.getAdditional_notes() != null && data.getAdditional_notes().length() > 0;
        additionalHeading.setVisibility(hasAdditional ? View.VISIBLE : View.GONE);
        additionalText.setVisibility(hasAdditional ? View.VISIBLE : View.GONE);
        viewAdditional.setVisibility(hasAdditional ? View.VISIBLE : View.GONE);
        additionalText.setText(hasAdditional ? data.getAdditional_notes() : "");
        additional_charges_text.setText(data.getAdditional_charges() == null ? "" : data.getAdditional_charges());
        // The photo loads only when a non-empty URL is given; otherwise the view keeps what it
        // showed before.
        if (data.getUser_image() != null && data.getUser_image().length() > 0) {
            com.bumptech.glide.Glide.with((android.app.Activity) this).load(data.getUser_image()).into(userImage);
        }
        // The call and navigate listeners capture this load's data, so every reload replaces them
        // with the new phone number and coordinates.
        callTextBtn.setOnClickListener(v -> callToPhone("" + data.getUser_phone()));
        // The navigation URI carries the coordinates as "latitude,longitude".
        navifgateTextBtn.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + data.getLatitude() + "," + data.getLongitude()))));

        // This method runs again after each successful action, so both containers are emptied
        // first. Without that, payment rows and buttons from earlier loads would pile up.
        payment_itemContainer.removeAllViews();
        if (data.getPayment_items() != null) {
            for (ModelLeadsOrderDetails.DataBean.PaymentItemBean item : data.getPayment_items()) {
                TextView row = new TextView(this);
                // Each row reads name, two spaces, the stored currency, a space, then the amount.
                row.setText(item.getName() + "  " + getSessionmanager().getCurrency() + " " + item.getAmount());
                payment_itemContainer.addView(row);
            }
        }

        buttonContainer.removeAllViews();
        if (data.getAction_buttons() != null) {
            for (ModelLeadsOrderDetails.DataBean.ActionButtonsBean actionButton : data.getAction_buttons()) {
                Button button = new Button(this);
                button.setText("" + actionButton.getAction_name());
                // Each button captures its own code. A null code becomes "null" and reaches the
                // default branch.
                button.setOnClickListener(v -> onActionClick("" + actionButton.getAction()));
                buttonContainer.addView(button);
            }
        }
    }

    private void onActionClick(String action) {
        // ACCEPT and REJECT share one call with the code sent as status. CANCEL and COMPLETE first
        // ask for a reason or a rating. Any unknown code is only shown as a snackbar.
        switch (action) {
            case "ACCEPT":
            case "REJECT":
                fetchAcceptRejectOrder(action);
                break;
            case "CANCEL":
                fetchCancelReasons();
                break;
            case "SEND_OTP":
                fetchSendOtpToCustomer();
                break;
            case "START":
                fetchstartOrder();
                break;
            case "END":
                fetchEndOrder();
                break;
            case "PAYMENT":
                fetchPaymentUpdate();
                break;
            case "COMPLETE":
                OrderRatingBottomDialog.newInstance(false, this::fetchCompleteOrder).show(getSupportFragmentManager(), "rating");
                break;
            default:
                showSnackbar(action);
        }
    }

    /** Posts one action of the lead; on success the alert is shown and the lead is read again unless the alert's listener ends the screen. */
    private void postOrderAction(Pair<String, String> endPoint, HashMap<String, String> params, NoInternetbottomDialog.OnNoInternetConnectionListener retry, AlertBottonDialog.OnAlertDialogDismissListener onAlertOk) {
        // onAlertOk sets what follows the alert. Reject, cancel and complete pass
        // LeadsAllotmentAlertFinishListener, and start passes JobStartedDialogListener. Accept,
        // send OTP and end pass an empty lambda.
        getApiManager().postRequest(endPoint, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
                loadingLayoutloading.setVisibility(ApiListenerKeys.ON_START.equals(state) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResultOne(String flag, String json) {
                String message = "";
                try {
                    // Only the message field is read. A body that is not JSON leaves the alert
                    // text empty, but the reload still happens.
                    message = new org.json.JSONObject(json).optString("message");
                } catch (org.json.JSONException e) {
                    message = "";
                }
                showAlert("" + getString(R.string.app_name), message, false, onAlertOk);
                // The reload starts at once while the alert is still on screen, so the new buttons
                // appear behind it.
                fetchOrderDtails();
            }

            @Override
            public void onResultZero(String flag, String message) {
                showErrorDialoge("" + message);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                showErrorDialoge("" + flag, "" + message);
            }

            @Override
            public void onError(String flag, ANError error) {
                handleApiErroCode(error, retry);
            }
        }, params);
    }

    /** status: "ACCEPT" or "REJECT". */
    public final void fetchAcceptRejectOrder(String status) {
        HashMap<String, String> params = getOrderParams();
        params.put("status", "" + status);
        // Only REJECT gets the finishing listener; ACCEPT stays on the screen with the reloaded
        // lead.
        postOrderAction(EndPoints.AcceptReject, params, new AcceptRejectOrderRetryListener(this, status),
                "REJECT".equals(status) ? new LeadsAllotmentAlertFinishListener(this) : () -> { });
    }

    public final void fetchCancelReasons() {
        HashMap<String, String> params = new HashMap<>();
        // Unlike getOrderParams, no booking id is sent here; segment_id goes as an empty string
        // beside the slug.
        params.put("segment_id", "");
        params.put("segment_slug", SEGMENT_SLUG);
        getApiManager().postRequest(EndPoints.CancelReasons, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
                loadingLayoutloading.setVisibility(ApiListenerKeys.ON_START.equals(state) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResultOne(String flag, String json) {
                ModelCancelReasons modelCancelReasons = MainApplication.getgson().fromJson(json, ModelCancelReasons.class);
                // The reasons keep the server's order, so the picked position indexes the same
                // entry of getData() in onItemSelect.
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
                        // The chosen reason's id is sent, not its text.
                        fetchCancelOrder("" + modelCancelReasons.getData().get(position).getId());
                    }
                }).show(getSupportFragmentManager(), "cancel_reasons");
            }

            @Override
            public void onResultZero(String flag, String message) {
                showSnackbar("" + message);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                showSnackbar("" + message);
            }

            @Override
            public void onError(String flag, ANError error) {
                handleApiErroCode(error, new RetryCancelReasonsListener(LeadsAllotmentActivity.this));
            }
        }, params);
    }

    public final void fetchCancelOrder(String cancelReasonId) {
        HashMap<String, String> params = getOrderParams();
        params.put("cancel_reason_id", "" + cancelReasonId);
        // The retry listener is built with the reason id, and the alert uses the same finishing
        // listener as reject and complete.
        postOrderAction(EndPoints.CancelOrder, params, new CancelOrderRetryListener(this, cancelReasonId), new LeadsAllotmentAlertFinishListener(this));
    }

    public final void fetchSendOtpToCustomer() {
        postOrderAction(EndPoints.BookingOtpVerify, getOrderParams(), new SendOtpRetryListener(this), () -> { });
    }

    public final void fetchstartOrder() {
        postOrderAction(EndPoints.PickOrder, getOrderParams(), new StartOrderRetryListener(this), new JobStartedDialogListener(this));
    }

    public final void fetchEndOrder() {
        postOrderAction(EndPoints.EndTaxiRide, getOrderParams(), new EndOrderRetryListener(this), () -> { });
    }

    public final void fetchPaymentUpdate() {
        // This call does not use postOrderAction. Success reloads the lead without an alert, and
        // both a zero result and a parse error use LeadsAllotmentExitListener.
        getApiManager().postRequest(EndPoints.UpdatePaymentStatus, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
                loadingLayoutloading.setVisibility(ApiListenerKeys.ON_START.equals(state) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResultOne(String flag, String json) {
                fetchOrderDtails();
            }

            @Override
            public void onResultZero(String flag, String message) {
                showErrorDialoge("" + flag, "" + message, new LeadsAllotmentExitListener(LeadsAllotmentActivity.this));
            }

            @Override
            public void onApiParseException(String flag, String message) {
                showErrorDialoge("" + flag, "" + message, new LeadsAllotmentExitListener(LeadsAllotmentActivity.this));
            }

            @Override
            public void onError(String flag, ANError error) {
                handleApiErroCode(error, new PaymentUpdateRetryListener(LeadsAllotmentActivity.this));
            }
        }, getOrderParams());
    }

    /**
     * The rating comes from OrderRatingBottomDialog through onActionClick.
     */
    public final void fetchCompleteOrder(float rating) {
        HashMap<String, String> params = getOrderParams();
        // The float goes as text; for example 4.0f is sent as "4.0".
        params.put("rating", "" + rating);
        postOrderAction(EndPoints.CompleteOrder, params, new CompleteOrderRetryListener(this, rating), new LeadsAllotmentAlertFinishListener(this));
    }

    public void onBackButtonClick(View view) {
        finish();
    }
}

/*
 * Asks in a bottom dialog whether the cash payment for a booking was received. On Yes it posts the
 * booking, the segment slug and the current location to the payment-status endpoint. The listener
 * and the booking data live only in fields set by the constructor. While the request runs, all
 * buttons are hidden. Failures bring them back through restoreControls, success parses the
 * receipt, hands the raw response to the listener and closes the dialog, and a zero result leaves
 * only close visible together with the server's text.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelFinalTaxiReceipt;

import app.common.text.helpers.TextBuilderHelper;
import com.androidnetworking.error.ANError;
import app.core.location.LocationHelper;
import app.core.ui.dialogs.BottomCashCloseListener;
import app.core.ui.dialogs.BottomCashNoListener;

import java.util.HashMap;

public class BottomReceivedCashDialog extends BaseBottomDialouge {

    @BindView(R.id.loading_text)
    public TextView loadingText;
    @BindView(R.id.yes)
    public Button yes;
    @BindView(R.id.no)
    public Button no;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.close)
    public ImageView close;
    /**
     * Null only when the empty constructor was used, and onCreateView checks for that.
     */
    private OnBottomCashCalListener OnBottomCashCalListener;
    private String BOOKING_ID;
    private String SEGMENT_SLUG;

    public BottomReceivedCashDialog() {
    }

    public BottomReceivedCashDialog(BottomReceivedCashDialog.OnBottomCashCalListener OnBottomCashCalListener, String bookingId, String segmentSlug) {
        this.OnBottomCashCalListener = OnBottomCashCalListener;
        BOOKING_ID = bookingId;
        SEGMENT_SLUG = segmentSlug;
    }

    public static BottomReceivedCashDialog newInstance(BottomReceivedCashDialog.OnBottomCashCalListener OnBottomCashCalListener, String bookingId, String segmentSlug) {
        return new BottomReceivedCashDialog(OnBottomCashCalListener, bookingId, segmentSlug);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_received_cash, container, false);
        ButterKnife.bind(this, view);
        // Re-created by the framework without its booking and listener.
        if (OnBottomCashCalListener == null) {
            dismiss();
            return view;
        }
        close.setOnClickListener(new BottomCashCloseListener(this));
        yes.setOnClickListener(view1 -> fetchCashDetails());
        no.setOnClickListener(new BottomCashNoListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog can be closed only by its buttons or a successful result, not by Back or an
        // outside tap.
        setCancelable(false);
    }

    private void fetchCashDetails() {
        HashMap<String, String> map = new HashMap<>();
        // Puts booking_order_id, latitude and segment_slug, then builds the longitude value
        map.put("longitude", TextBuilderHelper.appendAndPut(TextBuilderHelper.putAndContinue(TextBuilderHelper.appendAndPut(TextBuilderHelper.newBuilder(""), BOOKING_ID, map, "booking_order_id", ""), map, "latitude", ""), SEGMENT_SLUG, map, "segment_slug", "").append(LocationHelper.getLocation().getLongitude()).toString());
        // Overwrites the "" placeholder that the chained call stored under latitude. The final map
        // holds booking_order_id, segment_slug, latitude, longitude and accuracy.
        map.put("latitude", "" + LocationHelper.getLocation().getLatitude());
        map.put("accuracy", "" + LocationHelper.getLocation().getAccuracy());
        getApiManager().postRequest(EndPoints.RidePaymentStatus, new OnApiCallListeners() {


            @Override
            public void onApiParseException(String tag, String exception) {
                TextBuilderHelper.showToast("", exception, context, 0);
                restoreControls();
            }

            @Override
            public void onError(String tag, final ANError apiErrorInfo) {
                Toast.makeText(context, "Error Code " + apiErrorInfo, Toast.LENGTH_SHORT).show();
                restoreControls();

            }

            @Override
            public void onProgress(String tag, String msg) {
                // == compares references, so this matches only when msg is the same String object
                // as ApiListenerKeys.ON_START.
                if (msg == ApiListenerKeys.ON_START) {
                    progressBar.setVisibility(View.VISIBLE);
                    yes.setVisibility(View.GONE);
                    no.setVisibility(View.GONE);
                    close.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultOne(String tag, String data) {

                // The data is parsed with the application's Gson, and its message is shown just
                // before the dialog closes.
                ModelFinalTaxiReceipt receipt = (ModelFinalTaxiReceipt) TextBuilderHelper.parseJson("", data, MainApplication.getgson(), ModelFinalTaxiReceipt.class);
                progressBar.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                loadingText.setText(TextBuilderHelper.newBuilder("").append(receipt.getMessage()).toString());
                // The listener gets the raw response string, not the parsed receipt.
                OnBottomCashCalListener.onOkClick(data);
                dismiss();

            }

            @Override
            public void onResultZero(String tag, String data) {
                // Yes and No stay hidden, so after this result the dialog can only be closed with
                // the close button.
                loadingText.setText("" + data);
                progressBar.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
            }
        }, map);
    }

    /**
     * Returns the controls to their state before the request. Both failure callbacks use it, so
     * the user can try again or close.
     */
    private void restoreControls() {
        progressBar.setVisibility(View.GONE);
        yes.setVisibility(View.VISIBLE);
        no.setVisibility(View.VISIBLE);
        close.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the raw response string after a successful payment-status call.
     */
    public interface OnBottomCashCalListener {
        void onOkClick(String response);
    }


}

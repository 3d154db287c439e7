/*
 * Shows the end-of-ride receipt to the driver and lets them act on it: confirm cash, rate the
 * rider, or raise an SOS. The receipt JSON comes either from the SCRIPT intent extra or from the
 * TaxiReceipt request. setdataOnView parses it, stores the booking id and segment slug, fills the
 * views, and rebuilds the action buttons from the receipt. The cash-confirm, completion and
 * refresh paths all re-render through setdataOnView, so BOOKING_ID, SEGMENT_SLUG, ACTIONS and
 * modelFinalTaxiReceipt always describe the receipt drawn last. Rating calls CompleteOrder, which
 * updates the driver's online flag and closes the screen.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.activity.SosRequestActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.BottomReceivedCashDialog;
import com.ixromex.multiserviceoperator.dialogs.LoadingDialogue;
import com.ixromex.multiserviceoperator.dialogs.OrderRatingBottomDialog;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.events.TipAddedEvent;
import com.ixromex.multiserviceoperator.holders.HolderAddress;
import com.ixromex.multiserviceoperator.holders.HolderBillDetails;
import com.ixromex.multiserviceoperator.models.ModelCompleteRide;
import com.ixromex.multiserviceoperator.models.ModelFinalTaxiReceipt;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.PlaceHolderView;

import location.tracking.provider.LocationProvider;
import com.androidnetworking.error.ANError;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaxiFinalActivity extends BaseActivity {


    @BindView(R.id.order_id_text)
    public TextView orderIdText;

    @BindView(R.id.loading_text)
    public TextView loadingText;

    @BindView(R.id.loading_layout)
    public LinearLayout loadingLayout;

    @BindView(R.id.payment_header_text)
    public TextView paymentHeaderText;

    @BindView(R.id.payment_value)
    public TextView paymentValue;

    @BindView(R.id.payment_type_text)
    public TextView paymentTypeText;

    @BindView(R.id.payment_layout)
    public LinearLayout paymentLayout;

    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;

    @BindView(R.id.action_button_container)
    public LinearLayout actionButtonContainer;

    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    @BindView(R.id.root_view)
    public LinearLayout rootView;

   // Loading Dialogue

    public LoadingDialogue loadingDialogue;

    @BindView(R.id.spinkit)public SpinKitView spinkit;


    // variables
    private String BOOKING_ID = "NA" , SEGMENT_SLUG = "NA";
    /**
     * Holds CASH_CONFIRM while any button built by setButtons has that action, otherwise the
     * action of the last button. RATE_USER checks it to choose
     * between the rating dialog and the payment-pending alert.
     */
    private String ACTIONS    = "";

    /**
     * The last parsed receipt. It is null until setdataOnView first runs, and button clicks read
     * it again at click time.
     */
    public ModelFinalTaxiReceipt modelFinalTaxiReceipt=null;
    /**
     * Kept in a field so the OK listener can dismiss the instance it belongs to. It is replaced
     * each time the payment-pending alert is shown.
     */
    public AlertBottonDialog alertBottonDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_final) ;

        // Views must be bound before attachRootView and the text and colour setup below use them.
        ButterKnife.bind(this);
        attachRootView(rootView);


        loadingText.setText(new StringBuilder().append(getString(R.string.fethicg_ride_details)).toString());
        loadingText.setTextColor(Color.parseColor("#ffffff"));
        // Created once and reused by fetchRideCompleteApi, which shows it when a request starts
        // and dismisses it on the other progress events.
        loadingDialogue = LoadingDialogue.newInstance(new StringBuilder().append(getString(R.string.submiting_feedback)).toString());
        spinkit.setColor(Color.parseColor("#ffffff"));


        // Any exception while reading extras or rendering shows an error whose dismissal closes
        // the screen, since there is no receipt to show.
        try {
            getDataForPreviouslogic();
        }catch (Exception e ){showErrorDialoge("getDataForPreviouslogic",new StringBuilder().append(e.getMessage()).toString(),this::finish);}

    }

    /**
     * Sends the rating with the current BOOKING_ID and SEGMENT_SLUG to CompleteOrder. The success
     * body is used twice: once as a receipt to redraw the screen, and once as a ModelCompleteRide
     * to update the stored online flag.
     */
    public final void fetchRideCompleteApi(final float rating){
        // Create Parameters
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rating",""+new StringBuilder().append(rating).toString());
        params.put("booking_order_id",""+new StringBuilder().append(BOOKING_ID).toString());
        params.put("segment_slug",""+new StringBuilder().append(SEGMENT_SLUG).toString());

        getApiManager().postRequest(EndPoints.CompleteOrder, new OnApiCallListeners() {

            @Override public void onResultOne(String errorcode, String response) {
                try{
                    // Cleared first because setdataOnView appends its holders rather than
                    // replacing them.
                    placeholder.removeAllViews();
                    setdataOnView(response);
                    // The alert closes the activity when dismissed, so the driver leaves this
                    // screen after a successful completion.
                    showAlert(getString(R.string.ride_completed), ""+getString(R.string.you_are_available_to_get_new_ride), false, () -> finish());
                    // Change Status of Driver
                    ModelCompleteRide modelCompleteRide = MainApplication.getgson().fromJson(""+response ,ModelCompleteRide.class);
                    // If this parse fails after the alert has been shown, the catch below still
                    // shows an error that finishes the screen.
                    getSessionmanager().setOnline(modelCompleteRide.getData().getData().isDriver_online());


                }catch (Exception e ){showErrorDialoge("setdataOnView",new StringBuilder().append(e.getMessage()).toString(),() -> finish());}
            }
            @Override public void onResultZero(String errorcode, String response) {
                try{
                    showErrorDialoge(""+new StringBuilder().append(errorcode).toString(),""+response,() -> {});}
                catch (Exception ex ){}
            }
            // Error
            @Override public void onError(String errorcode, ANError errorInfo) {
                // The retry callback repeats the request with the same rating, so the driver is
                // not asked to rate again.
                handleApiErroCode(errorInfo, () -> fetchRideCompleteApi(rating));
            }



            @Override
            public void onProgress(String errorCode, String progress) {
                // The ON_START key shows the loading dialog, and every other progress value
                // dismisses it.
                try{if(progress==ApiListenerKeys.ON_START){loadingDialogue.show(getSupportFragmentManager(),"loading");}
                else {loadingDialogue.dismiss();}}
                catch (Exception ex ){}

            }

            @Override
            public void onApiParseException(String errorcode, String parseerror) {
                try{
                    showErrorDialoge("" + errorcode, "" + parseerror, () -> {});
                }catch (Exception ex ){}

            }

        },params);
    }

    /**
     * Loads the receipt for BOOKING_ID. The result reaches the screen through setLoading, and a
     * server or parse failure closes the screen after its error dialog.
     */
    public final void fetchRideDetails() {
        // Create Parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_id", new StringBuilder().append(BOOKING_ID).toString());

        getApiManager().postRequest(EndPoints.TaxiReceipt, new OnApiCallListeners() {
            @Override public void onProgress(String errorCode, String progress) {
                // Every progress event switches to the loading layout. The finished state is set
                // only by the result handler.
                try{ setLoading(true,""); }
                catch (Exception ex ){showErrorDialoge("setLoading",""+ex.getMessage());}
            }
            // Result One
            @Override public void onResultOne(String errorcode, String response) {

                try{
                    // Passing false hides the loading layout and renders the response as the
                    // receipt.
                    setLoading(false,"" + response );
                }catch (Exception ex ){showErrorDialoge("setLoading",""+ex.getMessage());}
            }
            // Result Zero
            @Override public void onResultZero(String errorcode, String response) {
                showErrorDialoge("" + errorcode, "" + response, () -> finish());
            }
            // Error
            @Override public void onError(String errorcode, ANError errorInfo) {
                handleApiErroCode(errorInfo , () -> fetchRideDetails());
            }
            // Exception
            @Override public void onApiParseException(String errorcode, String parseerror) {
                showErrorDialoge("" + errorcode, "" + parseerror, () -> finish());
            }
        }, params);
    }

    /**
     * Each extra is read in its own try, so missing extras leave SCRIPT null and BOOKING_ID at
     * "NA" instead of aborting. When the ORDER_ID key alone is absent, getString returns null for
     * it.
     */
    private void getDataForPreviouslogic(){
        // Set Data For Previous Logic
        String orderScript = null;
        try{ orderScript = getIntent().getExtras().getString("SCRIPT"); }catch(Exception ex ){}
        try{ BOOKING_ID    = getIntent().getExtras().getString("ORDER_ID"); }catch(Exception ex ){}

        // With no SCRIPT, the receipt is fetched over the network. Otherwise the passed JSON is
        // drawn directly and no request is made.
        if(orderScript   == null ){ fetchRideDetails(); }
        else{
            placeholder.removeAllViews();
            setdataOnView(""+orderScript);
        }
    }

    /**
     * Dispatches the action string stored on a receipt button. Unknown actions only show a
     * snackbar with the action name.
     */
    private void performAction(String action){
        switch (action){

            case "RATE_USER":
                // ACTIONS is CASH_CONFIRM while a cash-confirm button is still
                // listed, so rating is held back behind the payment-pending alert.
                if(ACTIONS.equals("CASH_CONFIRM")){
                    alertBottonDialog = AlertBottonDialog.newInstance(new StringBuilder().append(getString(R.string.payment_pending)).toString(), new StringBuilder().append(getString(R.string.payment_pending_end)).toString(), new AlertBottonDialog.OnAlertDialogDismissListener() {
                        @Override
                        public void onOkClick() {
                            alertBottonDialog.dismiss();
                                  }
                    });
                    alertBottonDialog.setCancelable(false);
                    alertBottonDialog.show(getSupportFragmentManager(),"alert");

            } else{ showRatingDialog();
                   }
                break;
            case "CASH_CONFIRM":showCashDialog();
                               break;

            // putExtra returns the same intent, so the chained variables all point to one intent
            // carrying the ids and the last known coordinates.
            case "SOS_REQUEST":
                Intent sosIntent = new Intent( this , SosRequestActivity.class);
                Intent npin      = sosIntent.putExtra("booking_order_id",""+new StringBuilder().append(BOOKING_ID).toString());
                Intent psin      = npin.putExtra("segment_slug",""+new StringBuilder().append(SEGMENT_SLUG).toString());
                Intent qsin = psin.putExtra("latitude",""+new StringBuilder().append(LocationProvider.getLastLocation().getLatitude()).toString());
                Intent msin      = qsin.putExtra("longitude",""+new StringBuilder().append(LocationProvider.getLastLocation().getLongitude()).toString());
                startActivity(msin);

                break;
            default:showSnackbar("Action is not implemented.--> "+action);
                    break;

        }
    }

    /**
     * Rebuilds the action row from the current receipt, one full-width button per entry, with
     * 20-pixel margins and a rounded background in the entry's colour. With an empty list, ACTIONS
     * keeps its previous value.
     */
    private void setButtons() {
        actionButtonContainer.removeAllViews();
        for (int i = 0; i < modelFinalTaxiReceipt.getData().getAction_buttons().size(); i++) {

            Button button = new Button(TaxiFinalActivity.this);
            LinearLayout.LayoutParams  layoutParams  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(20, 20, 20, 20);
            button.setLayoutParams(layoutParams);
            button.setText("" + modelFinalTaxiReceipt.getData().getAction_buttons().get(i).getAction_name());
            button.setTextColor(getResources().getColor(R.color.white));
            button.setBackground(StatusUtil.getRoundCornerBackground(modelFinalTaxiReceipt.getData().getAction_buttons().get(i).getColor()));
            final int index = i;
            // The index is resolved against modelFinalTaxiReceipt at click time, so the click
            // always reads the receipt currently held.
            button.setOnClickListener(view -> {performAction(new StringBuilder().append(modelFinalTaxiReceipt.getData().getAction_buttons().get(index).getAction()).toString());});

            // Checking i == 0 resets ACTIONS on each rebuild, so a stale CASH_CONFIRM from an
            // earlier receipt does not persist. Once CASH_CONFIRM is taken it sticks: for
            // [CASH_CONFIRM, RATE_USER], ACTIONS ends as CASH_CONFIRM, while for [RATE_USER,
            // SOS_REQUEST] it ends as SOS_REQUEST.
            if (i == 0 || !"CASH_CONFIRM".equals(ACTIONS)) {
                ACTIONS = modelFinalTaxiReceipt.getData().getAction_buttons().get(i).getAction();
            }

            // Add button to layout
            actionButtonContainer.addView(button);

        }
    }

    /**
     * When loading is true, data is ignored. When it is false, data must be receipt JSON, because
     * it is rendered straight away.
     */
    private void setLoading(boolean loading,String data) {
        if (loading) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // Cleared before rendering, since setdataOnView adds holders without removing the old
            // ones.
            placeholder.removeAllViews();
            setdataOnView(""+data);
        }
    }

    /**
     * Callers must empty the placeholder first, or each call stacks another address and bill
     * holder. Any parse failure or missing section throws to the caller, which is why every call
     * site is wrapped in a try.
     */
    private void setdataOnView(String response){
        modelFinalTaxiReceipt = MainApplication.getgson().fromJson("" + response , ModelFinalTaxiReceipt.class);
        // Set Data

        BOOKING_ID = new StringBuilder().append(modelFinalTaxiReceipt.getData().getHighlights().getId()).toString();
        // BOOKING_ID and SEGMENT_SLUG are overwritten from the receipt, so later completion, cash
        // and SOS calls use the server's values rather than the intent extra.
        SEGMENT_SLUG = new StringBuilder().append(modelFinalTaxiReceipt.getData().getHighlights().getSegment_slug()).toString();

        orderIdText.setText(new StringBuilder().append(getString(R.string.order_number)).append(" # ").append(modelFinalTaxiReceipt.getData().getHighlights().getNumber()).toString());
        paymentHeaderText.setText(new StringBuilder().append(modelFinalTaxiReceipt.getData().getPayment_info().getPayment_text()).toString());
        // Currency and amount are joined with a space, e.g. currency "USD" and amount 12.5 give
        // "USD 12.5".
        paymentValue.setText(modelFinalTaxiReceipt.getData().getPayment_info().getCurrency() + " " + modelFinalTaxiReceipt.getData().getPayment_info().getAmount());
        paymentTypeText.setText(new StringBuilder().append(modelFinalTaxiReceipt.getData().getPayment_info().getPayment_method()).toString());

        placeholder.addView(new HolderAddress(this, modelFinalTaxiReceipt.getData().getAddress_details()));

        placeholder.addView(new HolderBillDetails(this, modelFinalTaxiReceipt.getData().getBill_details()));

        // Runs last because it reads the receipt just stored and sets ACTIONS from its buttons.
        setButtons();
    }


    /**
     * Full-screen translucent dialog that the user cannot cancel. Its confirm area applies the
     * same cash-confirm gate as RATE_USER before offering the rating, and the cross only closes
     * it.
     */
    private void showDailog() {

        final Dialog dialog = new Dialog(TaxiFinalActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.warning_dialog);


        LinearLayout submit = (LinearLayout) dialog.findViewById(R.id.cancle_request);
        ImageView cancelTxt = (ImageView) dialog.findViewById(R.id.cross);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                if(ACTIONS.equals("CASH_CONFIRM")){

                    alertBottonDialog = AlertBottonDialog.newInstance(new StringBuilder().append(getString(R.string.payment_pending)).toString(), new StringBuilder().append(getString(R.string.payment_pending_end)).toString(), new AlertBottonDialog.OnAlertDialogDismissListener(){
                        @Override
                        public void onOkClick() {
                            alertBottonDialog.dismiss();
                        }
                    });
                    alertBottonDialog.setCancelable(false);
                    alertBottonDialog.show(getSupportFragmentManager(),"alert");
                }else
                {
                    showRatingDialog();
                }
                // Dismissed after either branch, so the warning never stays under the alert or the
                // rating sheet.
                dialog.dismiss();
            }

        });


        cancelTxt.setOnClickListener(new View.OnClickListener()

            {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }

            }

        );

        dialog.show();

    }

    /**
     * Opens the cash-received sheet for the current booking. The receipt it returns is redrawn,
     * which rebuilds the buttons and recomputes ACTIONS. If that receipt no longer lists
     * CASH_CONFIRM, RATE_USER goes straight to the rating sheet.
     */
    private void showCashDialog() {

        BottomReceivedCashDialog bottomReceivedCashDialog = BottomReceivedCashDialog.newInstance(response -> {
                try{
                    placeholder.removeAllViews();
                    setdataOnView(""+response);
                }catch(Exception ex ){}
        },new StringBuilder().append(BOOKING_ID).toString(),SEGMENT_SLUG);

        bottomReceivedCashDialog.show(getSupportFragmentManager(),"cashconfirm");
    }

    /**
     * The chosen rating is passed straight to fetchRideCompleteApi.
     */
    private void showRatingDialog() {
        OrderRatingBottomDialog orderRatingBottomDialog = OrderRatingBottomDialog.newInstance(false, rating -> fetchRideCompleteApi(rating));
        orderRatingBottomDialog.show(getSupportFragmentManager(),"rating");
    }

    /**
     * Closes the screen with no further request.
     */
    public void onBackPressed(View view){
        finish();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificatonEvents(NotificationEvent notificationEvent) {
        // Only the ONLINE_PAYMENT_RECEIVED type reloads the receipt, so an online payment updates
        // the amount and buttons. Other notification types are ignored here.
        if(notificationEvent.NotificatioType.equals("ONLINE_PAYMENT_RECEIVED")){
            try{
               fetchRideDetails();
            }catch(Exception e){e.printStackTrace();}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificatonEvents(TipAddedEvent notificationEvent) {
       // The receipt is re-fetched only after the alert is dismissed, so the tip then shows in the
       // bill details.
       showAlert(getString(R.string.tip_added), getString(R.string.custome_had_provided_some_tip), true, () -> fetchRideDetails());
    }

}

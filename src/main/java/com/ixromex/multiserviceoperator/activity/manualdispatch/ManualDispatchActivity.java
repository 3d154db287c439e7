/*
 * Lets an operator book a trip for a customer by hand. On create it fills the pickup with the
 * device location's address from a reverse-geocode request. The pickup and drop-off buttons both
 * open the Places autocomplete overlay with one request code, and a shared mode field decides
 * which slot the returned place fills. The estimate button checks that a drop place, pickup, name
 * and phone exist, posts them to the checkout endpoint, and shows the checkout bottom sheet on
 * success. The pickup strings, drop place and reverse-geocode model are the state these callbacks
 * share.
 */
package com.ixromex.multiserviceoperator.activity.manualdispatch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.AppUitls;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.CheckoutBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.LoadingDialogue;
import com.ixromex.multiserviceoperator.models.ModelCheckout;
import com.ixromex.multiserviceoperator.models.ModelReverseGeoCode;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.hbb20.CountryCodePicker;

import core.location.tracking.LocationHelper;

import dispatch.listeners.ManualDispatchCheckoutListener;
import dispatch.listeners.ManualDispatchRetryListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ManualDispatchActivity extends BaseActivity {
    /**
     * One request code serves both pickers, so onActivityResult cannot tell pickup from drop-off
     * by it; SELECTED_LOCATION_TYPE carries that instead.
     */
    public int AUTOCOMPLETE_REQUEST_CODE = 1;
    @BindView(R.id.pick_location_text)
    public TextView pickLocationText;
    @BindView(R.id.drop_location_text)
    public TextView dropLocationText;
    /**
     * Holds "PICK" or "DROP" and is read by setLocationonview when the autocomplete result comes
     * back.
     */
    public String SELECTED_LOCATION_TYPE = "PICK";
    /**
     * Null until the reverse-geocode call succeeds; when the picker is restricted, its country
     * code limits the autocomplete search.
     */
    public ModelReverseGeoCode modelReverseGeoCode;
    public LoadingDialogue loadingDialogue ;

    /**
     * Stays null until a drop-off is chosen, and while null fetchTripStatusApi refuses to send.
     */
    public Place place_drop = null ;
    /**
     * An empty string means no pickup yet; fetchTripStatusApi tests pick_lat for this, and
     * pick_lng and pick_name are always set together with it.
     */
    public String pick_lat = "" ;
    public String pick_lng = "" ;
    public String pick_name = "" ;

    @BindView(R.id.phone_edt)
    public EditText phoneEdt;

    @BindView(R.id.customer_name_edt)
    public EditText customerNameEdt;

    @BindView(R.id.countryCodepicker)
    public CountryCodePicker countryCodepicker;

    @BindView(R.id.root_view)
    public LinearLayout rootView;

    @BindView(R.id.pick_progress)
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_dispatch);
        // Binding has to run before attachRootView and the picker setup below, which use the bound
        // views.
        ButterKnife.bind(this, getWindow().getDecorView());
        attachRootView(rootView);
        loadingDialogue = LoadingDialogue.newInstance(""+getString(R.string.loading));
        // Not cancelable, so the spinner stays up while checkout is in flight and goes away only
        // through onProgress.
        loadingDialogue.setCancelable(false);
        // Places has to be initialized before the click handlers build any Autocomplete intent.
        Places.initialize(getApplicationContext(), AppUitls.getEncodedApiKey(getApplicationContext()));
        // The picker is limited to the configured countries and then preset to the session's
        // country code.
        countryCodepicker.setCustomMasterCountries(getConfigurationManager().getCountriesAsString());
        countryCodepicker.setCountryForNameCode(""+getSessionmanager().getCountrycode());
        countryCodepicker.changeDefaultLanguage(getConfigurationManager().getCcpLocale());
        // Starts the pickup prefill; the pickup text stays empty until the response arrives.
        fetchReverseGeoCode();
    }

    private void fetchReverseGeoCode() {
        HashMap<String,String> param = new HashMap<>();
        // The coordinates are read from LocationHelper here and read again in the success handler,
        // so the stored pickup can come from a newer fix than the one geocoded.
        param.put("latitude",""+LocationHelper.getLocation().getLatitude());
        param.put("longitude",""+LocationHelper.getLocation().getLongitude());
        getApiManager().postRequest(EndPoints.ReverseGeoCode, new OnApiCallListeners() {
            @Override
            public void onResultZero(String Tag, String Response) {
            }

            @Override
            public void onResultOne(String Tag, String Response) {
                try {
                    // A parse failure or a null data object throws here and is shown in a
                    // snackbar; the pick_* fields are written only after the address is read.
                    modelReverseGeoCode = MainApplication.getgson().fromJson(""+Response,ModelReverseGeoCode.class);
                    pickLocationText.setText(""+modelReverseGeoCode.getData().getAddress());
                    pick_lat = ""+LocationHelper.getLocation().getLatitude();
                    pick_lng = ""+LocationHelper.getLocation().getLongitude();
                    pick_name = ""+modelReverseGeoCode.getData().getAddress();
                } catch (Exception e) {
                    showSnackbar(""+e.getMessage());
                }
            }

            @Override
            public void onError(String Tag, com.androidnetworking.error.ANError apiErrorInfo) {
            }

            @Override
            public void onProgress(String Tag, String Type) {
                // Shows the small inline bar for the pickup lookup, unlike the blocking dialog
                // used for checkout; any type other than ON_START hides it.
                if (ApiListenerKeys.ON_START.equals(Type)) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onApiParseException(String Tag, String message) {
                showSnackbar(""+message);
            }
        }, param);
    }

    public void onBackButtonClick(View view) {
      finish();
    }

    public void onPickupLocationClick(View view) {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
        // With restriction on, the country code comes from the reverse-geocode model, so without
        // that model the tap only re-requests the lookup and the user has to tap again.
        if (getConfigurationManager().isPlacePickerRestricted() && (modelReverseGeoCode == null || modelReverseGeoCode.getData() == null)) {
            fetchReverseGeoCode();
            return;
        }
        // Start the autocomplete intent.
        Intent intent = (getConfigurationManager().isPlacePickerRestricted()) ? new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry(modelReverseGeoCode.getData().getCountry_code()).build(ManualDispatchActivity.this) : new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(ManualDispatchActivity.this) ;
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
        // This is set after launch, but the result is delivered later through onActivityResult, so
        // the mode is already in place when it is read.
        SELECTED_LOCATION_TYPE = "PICK";
    }

    public void onDropOffLocationClick(View view) {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
        if (getConfigurationManager().isPlacePickerRestricted() && (modelReverseGeoCode == null || modelReverseGeoCode.getData() == null)) {
            fetchReverseGeoCode();
            return;
        }
        // Start the autocomplete intent.
        Intent intent = (getConfigurationManager().isPlacePickerRestricted()) ? new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry(modelReverseGeoCode.getData().getCountry_code()).build(ManualDispatchActivity.this) : new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(ManualDispatchActivity.this) ;
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
        // Same flow as the pickup handler; only the recorded mode differs.
        SELECTED_LOCATION_TYPE = "DROP";
    }

    public void onEstimateClick(View view) {
        try {
            // Any exception while building or sending the request is shown as a snackbar instead
            // of crashing the screen.
            fetchTripStatusApi();
        } catch (Exception e) {
            showSnackbar(""+e.getMessage());
        }
    }

    public final void fetchTripStatusApi() {

        // Only lengths are checked, so a name or phone made of spaces passes.
        if (place_drop  == null || pick_lat.equals("") || customerNameEdt.getText().toString().length() == 0 ||phoneEdt.getText().toString().length() == 0) {
            showSnackbar(getString(R.string.required_params_missing));
        } else {
            HashMap<String, String> manualDispatchParams = new HashMap<>();
            // Single drop stop sent as a JSON array
            u.b.a list = new u.b.a();
            u.b.c drop_location_details = new u.b.c();
            drop_location_details.v("stop", "1");
            drop_location_details.v("status", "1");
            drop_location_details.v("drop_latitude", ""+place_drop.getLatLng().latitude);
            drop_location_details.v("drop_longitude", ""+place_drop.getLatLng().longitude);
            drop_location_details.v("drop_location", ""+place_drop.getName());
            list.a_4.add(drop_location_details);
            manualDispatchParams.put("pickup_location", ""+pick_name);
            manualDispatchParams.put("pickup_latitude", ""+pick_lat);
            manualDispatchParams.put("pickup_longitude", ""+pick_lng);
            // The server receives the list's string form as drop_location.
            manualDispatchParams.put("drop_location", ""+list.toString());
            // The country id is looked up from the picker's name code, e.g. "IN", through the
            // configuration manager.
            manualDispatchParams.put("country_id", ""+getConfigurationManager().getCountryIdFromCountryCode(""+countryCodepicker.getSelectedCountryNameCode()));
            manualDispatchParams.put("first_name", ""+customerNameEdt.getText());
            // The whole typed name goes in first_name, and last_name is fixed to ".".
            manualDispatchParams.put("last_name", ".");
            // The phone is the dial code followed by the typed text, e.g. "+91" and "9876543210"
            // give "+919876543210"; the typed text is not trimmed.
            manualDispatchParams.put("phone", ""+countryCodepicker.getSelectedCountryCodeWithPlus()+phoneEdt.getText());
            manualDispatchParams.put("accuracy", "1.5");
            getApiManager().postRequest(EndPoints.Checkout, new OnApiCallListeners() {
                @Override
                public void onResultZero(String Tag, String Response) {
                    // A result-zero reply shows Tag and Response as the dialog's two arguments.
                    showErrorDialoge(""+Tag,""+Response);
                }

                @Override
                public void onResultOne(String Tag, String Response) {
                    try {
                        ModelCheckout modelCheckout = MainApplication.getgson().fromJson(""+Response,ModelCheckout.class);
                        showCheckoutDialog(modelCheckout);
                    } catch (Exception e) {
                        showErrorDialoge(""+e.getMessage());
                    }
                }

                @Override
                public void onError(String Tag, com.androidnetworking.error.ANError apiErrorInfo) {
                    // Network errors go to the base class handler, with a retry listener bound to
                    // this activity.
                    handleApiErroCode(apiErrorInfo, new ManualDispatchRetryListener(ManualDispatchActivity.this));
                }

                @Override
                public void onProgress(String Tag, String Type) {
                    if (ApiListenerKeys.ON_START.equals(Type)) {
                        // The same dialog instance is shown on start and dismissed on any other
                        // progress type.
                        loadingDialogue.show(getSupportFragmentManager(),"loading");
                    } else {
                        loadingDialogue.dismiss();
                    }
                }

                @Override
                public void onApiParseException(String Tag, String message) {
                    showErrorDialoge(""+Tag,""+message);
                }
            },manualDispatchParams);
        }
    }

    private void showCheckoutDialog(ModelCheckout modelCheckout) {
        // The listener is given this activity so actions on the sheet can call back into it.
        CheckoutBottomDialog.getinstance(modelCheckout, new ManualDispatchCheckoutListener(this)).show(getSupportFragmentManager(),"checkout");
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and a cancelled picker changes nothing because neither
        // branch matches.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    setLocationonview(place);
                } catch (Exception e) {
                    showErrorDialoge(""+e.getMessage());
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                showErrorDialoge("Error",""+status.getStatusMessage());
            }
        }
    }

    private void setLocationonview(Place place) {
        // The mode recorded at launch decides the slot, and the LAT_LNG field requested at launch
        // is what fills getLatLng here.
        if (SELECTED_LOCATION_TYPE.equals("PICK")) {
            pickLocationText.setText(""+place.getName());
            pick_lat = ""+place.getLatLng().latitude;
            pick_lng = ""+place.getLatLng().longitude;
            pick_name = ""+place.getName();
        }

        if (SELECTED_LOCATION_TYPE.equals("DROP")) {
            // The drop-off keeps the whole Place; its coordinates and name are read only at
            // checkout.
            place_drop = place;
            dropLocationText.setText(""+place.getName());
        }

    }
}

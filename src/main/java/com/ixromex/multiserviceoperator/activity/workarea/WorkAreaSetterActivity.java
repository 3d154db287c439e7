/*
 * Lets the user set, and save to the server, either a work area (a centre plus a radius in
 * kilometres) or, in DRIVE work mode, a home address with the radius controls hidden. The centre,
 * defaultLatLong, starts from the tracked location. It is replaced by a place picked in the
 * autocomplete box, by a dragged marker, or, once the map is ready, by the work area already saved
 * in the session. defaultRadius follows the seek bar, and each change redraws the marker and
 * circle through setRadiusonMap. Saving is validated first; it then posts the centre, radius,
 * address text and stored area id, and a successful reply is written back to the session before a
 * confirmation alert is shown.
 */
package com.ixromex.multiserviceoperator.activity.workarea;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;
import com.ixromex.multiserviceoperator.dialogs.LoadingDialogue;
import com.ixromex.multiserviceoperator.models.ModelSaveWorkArea;
import com.ixromex.multiserviceoperator.models.WorkArea;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import app.listeners.workarea.WorkAreaSetterDismissOkListener;
import shared.location.tracking.LocationTracker;
import com.androidnetworking.error.ANError;

import java.util.Arrays;
import java.util.HashMap;

public class WorkAreaSetterActivity extends BaseActivity {

    private static final String TAG = WorkAreaSetterActivity.class.getSimpleName();
    /**
     * Each instance of this activity owns its own dialog, created in onCreate.
     */
    private LoadingDialogue loadingDialogue;

    @BindView(R.id.tittleText)
    public TextView tittleText;

    @BindView(R.id.saveTextButton)
    public TextView saveTextButton;


    @BindView(R.id.radiusText)
    public TextView radiusText;

    @BindView(R.id.seek_bar)
    public SeekBar seek_bar;

    @BindView(R.id.addressEdt)
    public EditText addressEdt;

    @BindView(R.id.multimapView)
    public MultiMapView multimapView;

    @BindView(R.id.root_view)
    public LinearLayout rootView;

    @BindView(R.id.radiusSetterLayout)
    public LinearLayout radiusSetterLayout;

    /**
     * Centre of the area. It stays null if the tracked location could not be read and nothing has
     * been picked yet, and validateAddressField reports that case before any save.
     */
    private LatLng defaultLatLong = null;
    /**
     * Radius in kilometres sent with the save; it stays 8 until the bar is released or a saved
     * area is loaded.
     */
    private int defaultRadius = 8;
    private AutocompleteSupportFragment autocompleteFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_area_setter);
        ButterKnife.bind(this);
        attachRootView(rootView);

        loadingDialogue = new LoadingDialogue("" + getResources().getString(R.string.loading));
        loadingDialogue.setCancelable(false);

        // placesInitialise sets up Places and the autocomplete fragment before anything else in
        // onCreate uses them.
        placesInitialise();
        try {
            // Any failure reading the tracked location is caught and only shown as a snackbar,
            // which leaves defaultLatLong null.
            defaultLatLong = new LatLng(LocationTracker.getLocation().getLatitude(),LocationTracker.getLocation().getLongitude());
        } catch (Exception e) {
            showSnackbar("" + getString(R.string.please_check_location_settings));
        }
        // In DRIVE mode the radius row is hidden and the title asks for a home address; the bar
        // still takes the default value, and the save still sends that radius.
        if (getSessionmanager().getWorkMode().equals("DRIVE")){

            radiusSetterLayout.setVisibility(View.GONE);
            tittleText.setText("" + getString(R.string.set_your_home_address));
        }else {
            tittleText.setText("" + getString(R.string.set_your_work_area));
        }




        // Example: with defaultRadius at 8, the bar shows progress 8 and the label reads 8 KM.
        seek_bar.setProgress(defaultRadius);
        radiusText.setText("" + defaultRadius + " KM");

        // The listener's onMapReady loads the saved area, so the circle is first drawn only after
        // the map exists.
        multimapView.setupMultiMapView(getSupportFragmentManager(),false,onMultiMapViewListeners);

        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only releasing the bar updates the radius and the circle; progress changes made
                // while dragging are ignored.
                defaultRadius = seekBar.getProgress();
                radiusText.setText("" + seekBar.getProgress() + " KM");
                setRadiusonMap(defaultLatLong, R.layout.destination_marker,seek_bar.getProgress());
            }
        });

    }


    /**
     * Builds the save request from the current centre, radius and address field. Expects
     * defaultLatLong to be set, which validateAddressField checks before onSaveButtonClick calls
     * this method. A saved area in the session supplies driver_address_id; without one, that id is
     * sent empty.
     */
    public final void fetchSaveWorkArea(){
        String workAreaId="";
        WorkArea workArea = getSessionmanager().getWorkArea();

        if (workArea != null) {
            workAreaId = workArea.id;
        }

        HashMap<String, String> fetchSaveWorkAreaMap = new HashMap<>();
        fetchSaveWorkAreaMap.put("segment_id", "");
        fetchSaveWorkAreaMap.put("address_name", "Workshop");

        fetchSaveWorkAreaMap.put("location", "" + addressEdt.getText().toString());
        fetchSaveWorkAreaMap.put("latitude",""+defaultLatLong.latitude);
        fetchSaveWorkAreaMap.put("longitude",""+defaultLatLong.longitude);
        fetchSaveWorkAreaMap.put("driver_address_id", ""+workAreaId);
        fetchSaveWorkAreaMap.put("radius",""+defaultRadius);
        // Example: work mode DRIVE sends address_type 2; any other mode sends 1.
        fetchSaveWorkAreaMap.put("address_type", getSessionmanager().getWorkMode().equals("DRIVE") ? "2" :"1");

        getApiManager().postRequest(EndPoints.SaveDriverAddress, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String message) {
                // One callback signals both start and end: a message equal to
                // ApiListenerKeys.ON_START shows the loading dialog, and any other message
                // dismisses it.
                if (("" + ApiListenerKeys.ON_START).equals(message)) {
                    loadingDialogue.show(getSupportFragmentManager(), "loading");
                } else {
                    loadingDialogue.dismiss();
                }
            }

            @Override
            public void onResultOne(String tag, String responseBody) {


                ModelSaveWorkArea modelSaveWorkArea = MainApplication.getgson().fromJson("" + responseBody, ModelSaveWorkArea.class);

                // The server's copy of the saved area replaces the one in the session, so its id
                // is sent as driver_address_id on the next save.
                getSessionmanager().setWorArea(new WorkArea("" + modelSaveWorkArea.getData().getId(),
                        "" + modelSaveWorkArea.getData().getLatitude(),
                        "" + modelSaveWorkArea.getData().getLongitude(),
                        modelSaveWorkArea.getData().getRadius(),
                        "" + modelSaveWorkArea.getData().getLocation()
                ));

                showAlert("" + getString(R.string.address_saved) ,"" + getString(R.string.address_update_successfully)  , false, new WorkAreaSetterDismissOkListener(WorkAreaSetterActivity.this));

            }

            @Override
            public void onResultZero(String tag, String message) {
                // Rejected and unparsable replies are handled the same way: an error dialog shows
                // the request tag and the message.
                showErrorDialoge("" + tag, ""+message);
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showErrorDialoge("" + tag, ""+message);
            }

            @Override
            public void onError(String tag, ANError error) {
                // retry the save once the error has been handled
                handleApiErroCode(error , () -> fetchSaveWorkArea() );
            }
        }, fetchSaveWorkAreaMap);
    }



    private void placesInitialise(){
        // The key comes from AppUitls.getEncodedApiKey. The fragment is then found by id in this
        // layout and asked for the id, name, coordinates and address of the picked place.
        Places.initialize(getApplicationContext(), AppUitls.getEncodedApiKey(getApplicationContext()));
        autocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // A picked place becomes the new centre, the circle is redrawn with the bar's
                // current radius, and the place's address fills the field that the save sends.
                defaultLatLong = place.getLatLng();
                setRadiusonMap(place.getLatLng(), R.layout.destination_marker,seek_bar.getProgress());
                addressEdt.setText("" + place.getAddress());

            }

            @Override
            public void onError(Status status) {

            }
        });
        autocompleteFragment.setHint("" + getString(R.string.search_you_area_here));
    }

    /**
     * Any exception from drawing becomes an error dialog that names this method, instead of
     * propagating to the caller.
     */
    private void setRadiusonMap(LatLng center, int markerDrawable, int redius){
        try {
            multimapView.setMarkerWithCircle(center, markerDrawable, redius);
        } catch (Exception e) {
            showErrorDialoge("setRadiusonMap", "" + e.getMessage());
        }
    }

    private MultiMapView.OnMultiMapViewListeners onMultiMapViewListeners = new MultiMapView.OnMultiMapViewListeners() {
        @Override
        public void onMapReady() {
            try {
                // Any exception from loading the saved area, including a coordinate that fails to
                // parse, is shown in an error dialog instead of stopping map setup.
                setsavedWorkArea();

            } catch (Exception e) {
                showErrorDialoge("" + e.getMessage() );
            }
        }

        @Override
        public void OnException(String methodName, Exception e) {
            showErrorDialoge("" + methodName, "" + e.getMessage() );
        }

        @Override
        public void OnMarkerDrag(Marker marker) {
            // Dragging the marker moves the centre and redraws the circle, but leaves the address
            // text unchanged.
            defaultLatLong = marker.getPosition();
            setRadiusonMap(marker.getPosition(), R.layout.destination_marker,seek_bar.getProgress());
        }
    };


    /**
     * Loads the session's saved area if there is one: its stored strings are parsed to coordinates
     * and a radius, the label and bar are set, the circle is drawn, and the address fills the
     * field. A radius that does not parse as an integer leaves the bar and defaultRadius unchanged
     * and skips the circle, while the label still shows the raw text. Without a saved area, the
     * circle is centred on the tracked location using the bar's radius.
     */
    private void setsavedWorkArea() {
        if (getSessionmanager().getWorkArea() != null) {
            WorkArea workArea =  getSessionmanager().getWorkArea();
            defaultLatLong = new LatLng(Double.parseDouble("" + workArea.latitude), Double.parseDouble("" + workArea.longitude));
            radiusText.setText("" + workArea.radius + " KM");
            try {
                seek_bar.setProgress(Integer.parseInt(workArea.radius));
                defaultRadius = Integer.parseInt(workArea.radius);
            } catch (Exception e) {

            }
            try {
                setRadiusonMap(defaultLatLong, R.layout.destination_marker, Integer.parseInt(workArea.radius));
            } catch (Exception e) {

            }
            addressEdt.setText("" + workArea.address);

        } else {

            setRadiusonMap(new LatLng(LocationTracker.getLocation().getLatitude(),LocationTracker.getLocation().getLongitude()), R.layout.destination_marker, seek_bar.getProgress());
        }
    }

    /**
     * Runs every check rather than stopping at the first, so each failure posts its own snackbar.
     * Example: a 3-character address with the bar at 0 posts two messages and returns false.
     */
    private boolean validateAddressField(){
        boolean valid =true;
        if (addressEdt.getText().length()<4){
            valid = false;
            showSnackbar("" + getString(R.string.please_enter_proper_address));
        }
        if (seek_bar.getProgress()==0){
            valid = false;
            showSnackbar("" + getString(R.string.please_set_radius_of_working_area));
        }
        if (defaultLatLong==null){
            valid = false;
            showSnackbar("" + getString(R.string.center_not_set));
        }

        return valid;
    }


    /**
     * Click handler that receives the clicked view; a failed validation adds one general snackbar
     * after the specific ones, and any exception thrown while saving is shown in an error dialog.
     */
    public void onSaveButtonClick(View view) {
        try {
            if(validateAddressField()){
                fetchSaveWorkArea();
            }else{
                showSnackbar(""+(getString(R.string.enter_work_area_details_properly)));
            }
        } catch (Exception e) {
            showErrorDialoge("Exception ", "" + e.getMessage());
        }
    }

    public void onBackClick(View view) {
        // Closes the screen without saving.
        finish();
    }

}

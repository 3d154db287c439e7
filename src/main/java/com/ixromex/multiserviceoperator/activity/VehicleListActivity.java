/*
 * Shows the driver's vehicles as a list fetched from the server each time the screen resumes. One
 * shared API listener drives the screen. Progress clears the list and shows the loading view, and
 * success parses the JSON and adds one row holder per vehicle. Failures hide the list and report
 * through a dialog or snackbar. onCreate binds views with ButterKnife, turns the back arrow for
 * Arabic and shows the add button when the configuration allows it.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.holders.vehiclelist.HolderVehicleListItem;
import com.ixromex.multiserviceoperator.models.ModelVehicleLlist;
import com.bvapp.arcmenulibrary.widget.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.mindorks.placeholderview.PlaceHolderView;

public class VehicleListActivity extends BaseActivity {

  /*
  ============================================================================================================================================================
  OBJECT VARIABLES
  ============================================================================================================================================================
 */
    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.root_view)
    public FrameLayout rootView;
    @BindView(R.id.loading_layout)
    public LinearLayout loadingLayout;
    @BindView(R.id.floating_action_button)
    public FloatingActionButton floatingActionButton;


    @BindView(R.id.back_arrow)
    public ImageView back_arrow;


  /*
  ============================================================================================================================================================
  CUSTOM LISTENERS
  ============================================================================================================================================================
 */

    private OnApiCallListeners onApiCallListeners = new OnApiCallListeners() {


        @Override
        public void onError(String apiError, com.androidnetworking.error.ANError errorInfo) {
            loadingLayout.setVisibility(View.GONE);
            placeholder.setVisibility(View.GONE);
            showErrorDialoge("Network Error code:" + errorInfo.g, "" + errorInfo.h);
        }

        @Override
        public void onApiParseException(String apiParseException, String message) {
            loadingLayout.setVisibility(View.GONE);
            placeholder.setVisibility(View.GONE);
            Snackbar.make(rootView, "Parsing Exception" + message, Snackbar.LENGTH_INDEFINITE).show();
        }

        @Override
        public void onProgress(String progressStatus, String message) {
            // Removing old rows here keeps rows from duplicating, since every resume re-fetches
            // and appends a full new set.
            placeholder.removeAllViews();
            loadingLayout.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
        }

        @Override
        public void onResultOne(String callSerial, String rawData) {

            loadingLayout.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
            try {
                // Calls the String overload below, which appends rows rather than replacing the
                // activity layout; a parse failure shows its message in a snackbar.
                setContentView("" + rawData);
            } catch (Exception e) {
                Snackbar.make(rootView, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onResultZero(String callSerial, String message) {
            loadingLayout.setVisibility(View.GONE);
            placeholder.setVisibility(View.GONE);
            Snackbar.make(rootView, "" + message, Snackbar.LENGTH_INDEFINITE).show();
        }

    };


  /*
  ============================================================================================================================================================
                                                            OVER RIDEN METHODS
  ============================================================================================================================================================
 */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list);
        // Binding must follow setContentView so the ids resolve, and attachRootView then receives
        // the bound rootView rather than null.
        ButterKnife.bind(this);
        attachRootView(rootView);
        // For Arabic the arrow is turned 180 degrees to point the other way in a right-to-left
        // layout.
        if (sessionManager.getLocale().equals("ar")){
            back_arrow.setRotation(180);
        }

        // The add button is made visible only when the configuration allows more vehicles;
        // otherwise it keeps its layout visibility.
        if (configurationManager.isAddMoreVehicleEnable()) {
            floatingActionButton.setVisibility(View.VISIBLE);
        }
    }

    private void fetchVehiclesList() {
        apiManager.postRequest(EndPoints.GetVehiclesList, onApiCallListeners, null);
    }

    /**
     * Parses the vehicle list and adds one HolderVehicleListItem per entry in order; an empty data
     * list adds nothing.
     */
    private void setContentView(String json) {
        ModelVehicleLlist model = MainApplication.getgson().fromJson("" + json, ModelVehicleLlist.class);
        for (int i = 0; i < model.getData().size(); i++) {
            placeholder.addView(new HolderVehicleListItem(VehicleListActivity.this, model.getData().get(i), sessionManager));
        }

    }

    /**
     * Passes the driver's country area id and driver id as string extras to the add-vehicle
     * screen.
     */
    public void onAddVehicleClick(View view) {
        startActivity(new Intent(VehicleListActivity.this, AddVehicleActivity.class)
                .putExtra("COUNTRY_AREA_ID", "" + sessionManager.getDriverDetails().getData().getDriver().getCountry_area_id())
                .putExtra("DRIVER_ID", "" + sessionManager.getDriverDetails().getData().getDriver().getId()));
    }

    public void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Fetching in onResume rather than onCreate loads the list on first show and again whenever
     * the user returns, for example after adding a vehicle.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchVehiclesList();
    }
}

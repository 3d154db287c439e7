/*
 * Lets the user pick the vehicle, segment and services to work with, then saves that choice to the
 * server. On creation it fetches the work configuration and hands the parsed model to a
 * WorkDataDifussor. When the diffuser reports ready, the activity fills a spinner with vehicles.
 * Choosing a vehicle rebuilds the segment holders, and choosing a segment rebuilds the service
 * holders. The diffuser keeps the selected positions that every rebuild reads. Saving posts the
 * selected vehicle id and the diffuser's work criteria, stores the returned work set in the
 * session, marks work config enabled and leaves the screen.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.workConfiguration.WorkConfigurationDialouge;
import com.ixromex.multiserviceoperator.dialogs.workConfiguration.WorkDataDifussor;
import com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog.HolderSegmentCircular;
import com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog.HolderServiceSelector;
import com.ixromex.multiserviceoperator.models.ModelSaveWorkConfig;
import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration;
import com.ixromex.multiserviceoperator.models.WorkConfig;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.HashMap;
import java.util.List;

public class VehicleChangeActivity extends BaseActivity {


    public RelativeLayout root;
    public LinearLayout loadingLayout;
    public LinearLayout contentLayout;
    public Spinner spinner;
    public PlaceHolderView placeholder;
    public PlaceHolderView placeHolderServices;
    public Button saveButton;
    public TextView loading_text;
    public ProgressBar progress;
    public ImageView close;
    public TextView youAreOnlineText;

    /**
     * Holds the parsed configuration and the current vehicle and segment positions; every list
     * rebuild and the save request read from it, and it is created in onCreate only after the
     * fetch has been started.
     */
    private WorkDataDifussor workDataDifussor;
    private WorkConfigurationDialouge.OnDialougeDismiss onDialougeDismiss;

    /**
     * Segment tap: the new position is recorded first because getServicesBySelectedSegment and
     * getSelectedSegment read it, and the service holders are cleared before the new segment's
     * services are added so the previous ones do not stay alongside them.
     */
    private HolderSegmentCircular.OnSegmentSelectorListener onSegmentSelectorListener = new HolderSegmentCircular.OnSegmentSelectorListener() {
        @Override
        public void onSegmentelect(int position) {
            workDataDifussor.setSegmentPosition(position);
            placeholder.J0.notifyDataSetChanged();
            placeHolderServices.removeAllViews();
            setServiceAccordinToSegmentPositon(workDataDifussor.getServicesBySelectedSegment());
        }

    };
    /**
     * Service tap only asks the segment placeholder to redraw; each service holder already
     * received the segment id and this listener when it was built.
     */
    private HolderServiceSelector.OnServiceSelectLilstener onServiceSelectLilstener = new HolderServiceSelector.OnServiceSelectLilstener() {
        @Override
        public void onServiceSelected() {
            placeholder.J0.notifyDataSetChanged();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_change);
        root = (RelativeLayout) findViewById(R.id.root);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        spinner = (Spinner) findViewById(R.id.spinner);
        placeholder = (PlaceHolderView) findViewById(R.id.placeholder);
        placeHolderServices = (PlaceHolderView) findViewById(R.id.place_holder_services);
        saveButton = (Button) findViewById(R.id.save_button);
        loading_text = (TextView) findViewById(R.id.loading_text);
        close = (ImageView) findViewById(R.id.close);
        youAreOnlineText = (TextView) findViewById(R.id.you_are_online_text);


        // Starts the config request before workDataDifussor is assigned below; onResultOne calls
        // setDiffuser on that field, so it must be set before any response is handled.
        fetchWorkConfiguration();
        // The online banner shows only when the session holds both a login and an enabled work
        // config; otherwise it is removed from the layout with GONE.
        if (getSessionmanager().isLogin() && getSessionmanager().isWorkConfigEnable()) {
            youAreOnlineText.setVisibility(View.VISIBLE);
        }else{
            youAreOnlineText.setVisibility(View.GONE);
        }
        saveButton.setOnClickListener(view -> {
            try {
                // An empty criteria string (length 0) only shows the toast and sends nothing; any
                // exception thrown while reading the criteria or starting the save is shown as its
                // message instead of escaping the click handler.
                if (workDataDifussor.getWorkCriteria().length() == 0) {
                    Toast.makeText(VehicleChangeActivity.this, ""+getString(R.string.please_select_at_least_one_segment), Toast.LENGTH_SHORT).show();
                } else {

                    saveWorkConfiguration();
                }
            } catch (Exception e) {
                Toast.makeText(VehicleChangeActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });



        close.setOnClickListener(view -> finish());
        // Runs when the diffuser has data: it builds the vehicle spinner, preselects a vehicle,
        // and only then attaches the selection listener that builds segments and services.
        workDataDifussor = new WorkDataDifussor(new WorkDataDifussor.OnWorkDifusserListeners() {
            @Override
            public void onDifusserSet() {

                spinner.setAdapter(new SpinnerAdapter(getApplicationContext(), R.layout.vehicle_layout, workDataDifussor.getvehicles()));

                // The loop does not stop at the first match, so when several vehicles are flagged
                // selected the last one wins; with flags on indices 1 and 3 the spinner ends on 3,
                // and with none flagged it keeps its default position.
                for (int i = 0; i < workDataDifussor.getvehicles().size(); i++) {
                    if (workDataDifussor.getvehicles().get(i).isSelected()) {
                        spinner.setSelection(i);
                    }
                }

                setSpinnerListeners();

                // Outside DRIVE mode the spinner is hidden with INVISIBLE, which keeps its space
                // in the layout, while the segment and service lists stay usable.
                if (!getSessionmanager().getWorkMode().equals("DRIVE")) {
                    spinner.setVisibility(View.INVISIBLE);
                }
            }

        });


        // Called last, after the listener above has been passed in.
        workDataDifussor.resetDifusser();

    }

    /**
     * Loads the work configuration. Every callback switches between the loading and content
     * layouts. Errors go to handleApiErroCode, whose retry action re-runs this whole method.
     */
    public final void fetchWorkConfiguration() {
        getApiManager().postRequest(EndPoints.GetWorkConfig, new OnApiCallListeners() {

            @Override
            public void onApiParseException(String apiParseException, String message) {
                Toast.makeText(VehicleChangeActivity.this, "Parsing Exception: " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorTime, com.androidnetworking.error.ANError apiErrorInfo) {
                // retries the fetch when asked to
                handleApiErroCode(apiErrorInfo, () -> fetchWorkConfiguration());
            }

            @Override
            public void onProgress(String progressTimes, String message) {
                // Only the ON_START message shows the loading view with the fetch text; any other
                // progress message switches back to content.
                if (("" + ApiListenerKeys.ON_START).equals(message)) {

                    loadingLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    loading_text.setText("" + getString(R.string.fetching_your_work_config));

                } else {
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResultOne(String callSerial, String response) {
                loadingLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                try {
                    // The empty-string prefix turns a null response into the text null before Gson
                    // parses it; a failure while parsing or inside setDiffuser is caught and shown
                    // as a toast.
                    ModelWorkConfiguration model = MainApplication.getgson().fromJson("" + response, ModelWorkConfiguration.class);
                    workDataDifussor.setDiffuser(model);

                } catch (Exception e) {
                    Toast.makeText(VehicleChangeActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResultZero(String callSerial, String message) {
                Toast.makeText(VehicleChangeActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }
        }, null);


    }

    /**
     * Sends the current vehicle id and the criteria string as form fields, with the same loading
     * toggle as the fetch but showing the saving text.
     */
    private void saveWorkConfiguration() {

        HashMap<String, String> serverCallMap = new HashMap<>();
        serverCallMap.put("driver_vehicle_id", "" + workDataDifussor.getSelectedVehicle().getDriver_vehicle_id());
        serverCallMap.put("arr_segment_services", "" + workDataDifussor.getWorkCriteria());


        getApiManager().postRequest(EndPoints.SaveWorkConfig, new OnApiCallListeners() {


            @Override
            public void onError(String errorTime, com.androidnetworking.error.ANError apiErrorInfo) {
                Toast.makeText(VehicleChangeActivity.this, "Error Code: " + apiErrorInfo.g, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onApiParseException(String apiParseException, String message) {
                Toast.makeText(VehicleChangeActivity.this, "Parsing Exception : " + message, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onProgress(String progressStatus, String message) {
                if (("" + ApiListenerKeys.ON_START).equals(message)) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    loading_text.setText("" + getString(R.string.saving_your_work_config));
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }

            // On success the returned work set is copied field by field into a WorkConfig, each
            // through an empty-string prefix so a null field is stored as the text null, and the
            // whole work set is also kept as JSON in the last argument.
            @Override
            public void onResultOne(String CallSerial, String response) {

                ModelSaveWorkConfig model = MainApplication.getgson().fromJson("" + response, ModelSaveWorkConfig.class);
                WorkConfig workConfig = new WorkConfig(
                        "" + model.getData().getWork_set().getImage(),
                        "" + model.getData().getWork_set().getCountry_area_id(),
                        "" + model.getData().getWork_set().getVehicle_detail(),
                        "" + model.getData().getWork_set().getDriver_vehicle_id(),
                        "" + model.getData().getWork_set().getVehicle_type_id(),
                        "" + model.getData().getWork_set().getSegment_name(),
                        "" + model.getData().getWork_set().getService_type(),
                        "" + model.getData().getWork_set().getSlider_type(),
                        "" + model.getData().getWork_set().getSegment_slug(),
                        "" + MainApplication.getgson().toJson(model.getData().getWork_set())


                );
                // The highlights are stored and work config is marked enabled before onBackPressed
                // closes the screen.
                getSessionmanager().saveWorkConfigHighlights(workConfig);
                getSessionmanager().setWorkConfigEnable(true);
                onBackPressed();

            }

            @Override
            public void onResultZero(String CallSerial, String message) {
                Toast.makeText(VehicleChangeActivity.this, "" + message, Toast.LENGTH_LONG).show();
            }
        }, serverCallMap);
    }

    /**
     * Adds one circular segment holder per segment of the current vehicle, then fills the services
     * of the diffuser's selected segment; callers clear both holder views first, otherwise rows
     * would accumulate. A null list adds nothing and only shows a toast.
     */
    private void setSegemntAccordingToVehiclePos(List<ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean> segments) {
        if (segments != null) {
            for (int i = 0; i < segments.size(); i++) {
                placeholder.addView(new HolderSegmentCircular(this, placeholder, segments.get(i), onSegmentSelectorListener));
            }
            setServiceAccordinToSegmentPositon(workDataDifussor.getServicesBySelectedSegment());
        } else Toast.makeText(this, "Some Problem With Data", Toast.LENGTH_SHORT).show();

    }

    /**
     * Adds one service holder per service, each tagged with the selected segment's id; a null list
     * adds nothing and shows a toast.
     */
    private void setServiceAccordinToSegmentPositon(List<ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean.ArrServiceBean> services) {
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                placeHolderServices.addView(new HolderServiceSelector(services.get(i), workDataDifussor.getSelectedSegment().getSegment_id(), onServiceSelectLilstener));
            }
        } else Toast.makeText(this, "Some Problem With Data", Toast.LENGTH_SHORT).show();
    }


    /**
     * Spinner adapter over the vehicle configs that keeps the typed list in mData, so rows can
     * read vehicle fields directly.
     */
    public class SpinnerAdapter extends ArrayAdapter {

        public List<ModelWorkConfiguration.DataBean.OnlineConfigBean> mData;


        public SpinnerAdapter(Context context, int v, List<ModelWorkConfiguration.DataBean.OnlineConfigBean> data) {
            super(context, v, data);
            this.mData = data;
        }


        /**
         * Inflates a new row on every call and does not reuse convertView. The name is type and
         * model joined by a space, e.g. type Car and model Sedan shows as Car Sedan, and the
         * vehicle number goes in its own view.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            View customview = getLayoutInflater().inflate(R.layout.vehicle_layout, parent, false);
            TextView vehicleName = (TextView) customview.findViewById(R.id.vehicle_name);
            TextView vehicleNumber = (TextView) customview.findViewById(R.id.vehicle_number);
            vehicleName.setText("" + mData.get(position).getVehicle_type() + " " + mData.get(position).getVehicle_model());
            vehicleNumber.setText("" + mData.get(position).getVehicle_number());

            return customview;
        }

        // It gets a View that displays in the drop down popup the data at the specified position
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        // It gets a View that displays the data at the specified position
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

    }

    /**
     * Each vehicle choice stores the new position, clears both the segment and service holders,
     * and rebuilds the segments, which in turn rebuilds the services for that vehicle's selected
     * segment.
     */
    private void setSpinnerListeners() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                workDataDifussor.setvehiclePosition(i);
                placeholder.removeAllViews();
                placeHolderServices.removeAllViews();
                setSegemntAccordingToVehiclePos(workDataDifussor.getSegmentByVehiclePOS());

            }

            // Nothing happens when the selection is cleared; the last built lists stay on screen.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


}

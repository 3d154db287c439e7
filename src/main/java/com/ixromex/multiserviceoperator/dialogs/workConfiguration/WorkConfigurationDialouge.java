/*
 * Shows a loading panel while GetWorkConfig runs, then passes the parsed answer to
 * WorkDataDifussor, whose onDifusserSet callback fills the vehicle spinner. Choosing a vehicle
 * rebuilds the segment rows, and choosing a segment rebuilds the service rows; WorkDataDifussor
 * holds all of that selection state. Saving needs the criteria's a_4 list to be non-empty. It
 * posts the selected vehicle and the criteria to SaveWorkConfig, stores the returned work set in
 * the session, enables it and dismisses. Failed requests go to handleApiErroCode with a retry of
 * the same call.
 */
package com.ixromex.multiserviceoperator.dialogs.workConfiguration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.BaseDialoge;
import com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog.HolderSegmentCircular;
import com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog.HolderServiceSelector;
import com.ixromex.multiserviceoperator.models.ModelSaveWorkConfig;
import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration;
import com.ixromex.multiserviceoperator.models.WorkConfig;
import com.mindorks.placeholderview.PlaceHolderView;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Work configuration picked on the main screen: the vehicle, its segments and their services,
 * saved as the driver's work set. Whatever way it closes, the listener hears onDismiss.
 */
public class WorkConfigurationDialouge extends BaseDialoge {

    public LinearLayout loadingLayout;
    public LinearLayout contentLayout;
    public TextView loadingText;
    public Spinner spinner;
    public PlaceHolderView placeholder;
    public PlaceHolderView placeHolderServices;
    public Button saveButton;
    public ImageView close;

    /**
     * Created in onCreateView, so every click handler and request callback that uses it depends on
     * the view having been created first.
     */
    private WorkDataDifussor workDataDifussor;
    /**
     * Set only by newInstance; without it, onDismiss skips the call.
     */
    private OnDialougeDismiss onDialougeDismiss;

    public static WorkConfigurationDialouge newInstance(OnDialougeDismiss onDialougeDismiss) {
        WorkConfigurationDialouge dialouge = new WorkConfigurationDialouge();
        dialouge.onDialougeDismiss = onDialougeDismiss;
        return dialouge;
    }

    /**
     * A segment tap records its position, refreshes the segment rows through placeholder.J0 so the
     * new selection is drawn, and replaces the service rows. The old service rows are removed
     * first, so rows from two segments never mix.
     */
    private HolderSegmentCircular.OnSegmentSelectorListener onSegmentSelectorListener = new HolderSegmentCircular.OnSegmentSelectorListener() {
        @Override
        public void onSegmentelect(int position) {
            workDataDifussor.setSegmentPosition(position);
            placeholder.J0.notifyDataSetChanged();
            placeHolderServices.removeAllViews();
            setServices(workDataDifussor.getServicesBySelectedSegment());
        }
    };

    /**
     * A service toggle only refreshes the segment rows; the service rows are left untouched.
     */
    private HolderServiceSelector.OnServiceSelectLilstener onServiceSelectLilstener = new HolderServiceSelector.OnServiceSelectLilstener() {
        @Override
        public void onServiceSelected() {
            placeholder.J0.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_work_configuration, container, false);
        attachRootView(view);
        loadingLayout = view.findViewById(R.id.loading_layout);
        contentLayout = view.findViewById(R.id.content_layout);
        loadingText = view.findViewById(R.id.loading_text);
        spinner = view.findViewById(R.id.spinner);
        placeholder = view.findViewById(R.id.placeholder);
        placeHolderServices = view.findViewById(R.id.place_holder_services);
        saveButton = view.findViewById(R.id.save_button);
        close = view.findViewById(R.id.close);

        // Closing also goes through onDismiss, so the listener is told even when nothing was
        // saved.
        close.setOnClickListener(v -> dismiss());
        saveButton.setOnClickListener(v -> {
            // The request is sent only when a_4 holds at least one entry.
            if (workDataDifussor.getWorkCriteria().a_4.size() == 0) {
                Toast.makeText(getContext(), "" + getString(R.string.please_select_at_least_one_segment), Toast.LENGTH_SHORT).show();
            } else {
                saveWorkConfiguration();
            }
        });

        workDataDifussor = new WorkDataDifussor(new WorkDataDifussor.OnWorkDifusserListeners() {
            @Override
            public void onDifusserSet() {
                List<String> names = new ArrayList<>();
                // Each vehicle is labelled as type, model and number, for example "Sedan Corolla
                // (AB123)", in getvehicles order, so a spinner position is also that vehicle's
                // index.
                for (ModelWorkConfiguration.DataBean.OnlineConfigBean vehicle : workDataDifussor.getvehicles()) {
                    names.add("" + vehicle.getVehicle_type() + " " + vehicle.getVehicle_model() + " (" + vehicle.getVehicle_number() + ")");
                }
                spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
                spinner.setSelection(WorkDataDifussor.POS_SELECTED_VEHICLE);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // The new vehicle position is stored first, then both row lists are
                        // cleared, and setSegments refills the segments and the services of the
                        // selected segment.
                        workDataDifussor.setvehiclePosition(position);
                        placeholder.removeAllViews();
                        placeHolderServices.removeAllViews();
                        setSegments(workDataDifussor.getSegmentByVehiclePOS());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // Outside DRIVE mode the vehicle is not chosen by the driver.
                if (!getSessionmanager().getWorkMode().equals("DRIVE")) {
                    // Hidden rather than removed, so the adapter and listener set above stay in
                    // place.
                    spinner.setVisibility(View.GONE);
                }
            }
        });
        // resetDifusser runs before the request is sent, so it always comes before any setDiffuser
        // call made from the answer.
        workDataDifussor.resetDifusser();
        fetchWorkConfiguration();
        return view;
    }

    private void setSegments(List<ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean> segments) {
        // A null list leaves both lists empty, because setServices is only called at the end of
        // this method.
        if (segments == null) {
            return;
        }
        for (int i = 0; i < segments.size(); i++) {
            placeholder.addView(new HolderSegmentCircular(getContext(), placeholder, segments.get(i), onSegmentSelectorListener));
        }
        // The services shown are those of whichever segment WorkDataDifussor has selected after
        // the rows were added.
        setServices(workDataDifussor.getServicesBySelectedSegment());
    }

    private void setServices(List<ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean.ArrServiceBean> services) {
        if (services == null) {
            return;
        }
        for (int i = 0; i < services.size(); i++) {
            // Every service row is tied to the selected segment's id, so its toggle applies to
            // that segment.
            placeHolderServices.addView(new HolderServiceSelector(services.get(i), workDataDifussor.getSelectedSegment().getSegment_id(), onServiceSelectLilstener));
        }
    }

    /**
     * The two panels are always shown one at a time. text is a string resource id read only while
     * loading, which is why callers pass 0 when hiding the panel.
     */
    private void showLoading(boolean loading, int text) {
        loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (loading) {
            loadingText.setText(text);
        }
    }

    public final void fetchWorkConfiguration() {
        getApiManager().postRequest(EndPoints.GetWorkConfig, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
                // The loading panel shows only in the ON_START state; every other progress state
                // shows the content.
                showLoading(("" + ApiListenerKeys.ON_START).equals(state), R.string.fetching_your_work_config);
            }

            @Override
            public void onResultOne(String flag, String response) {
                showLoading(false, 0);
                try {
                    // Any exception from parsing or from setDiffuser is caught and shown as a
                    // toast, and the dialog stays open.
                    workDataDifussor.setDiffuser(MainApplication.getgson().fromJson("" + response, ModelWorkConfiguration.class));
                } catch (Exception e) {
                    Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResultZero(String flag, String message) {
                // A refusal only shows the message; switching the panels is left to the progress
                // callback.
                Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiParseException(String flag, String message) {
                Toast.makeText(getContext(), "Parsing Exception: " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String flag, ANError error) {
                handleApiErroCode(error, () -> fetchWorkConfiguration());
            }
        }, null);
    }

    private void saveWorkConfiguration() {
        HashMap<String, String> params = new HashMap<>();
        // Both values are read from WorkDataDifussor when the request is built, and the criteria
        // are sent as their toString text. A retry calls this method again, so it sends whatever
        // is selected at that moment.
        params.put("driver_vehicle_id", "" + workDataDifussor.getSelectedVehicle().getDriver_vehicle_id());
        params.put("arr_segment_services", "" + workDataDifussor.getWorkCriteria());
        getApiManager().postRequest(EndPoints.SaveWorkConfig, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
                showLoading(("" + ApiListenerKeys.ON_START).equals(state), R.string.saving_your_work_config);
            }

            @Override
            public void onResultOne(String flag, String response) {
                // Each work-set field is stored as text, so a null field becomes "null". The whole
                // work set is also kept as JSON in the last argument.
                ModelSaveWorkConfig model = MainApplication.getgson().fromJson("" + response, ModelSaveWorkConfig.class);
                getSessionmanager().saveWorkConfigHighlights(new WorkConfig(
                        "" + model.getData().getWork_set().getImage(),
                        "" + model.getData().getWork_set().getCountry_area_id(),
                        "" + model.getData().getWork_set().getVehicle_detail(),
                        "" + model.getData().getWork_set().getDriver_vehicle_id(),
                        "" + model.getData().getWork_set().getVehicle_type_id(),
                        "" + model.getData().getWork_set().getSegment_name(),
                        "" + model.getData().getWork_set().getService_type(),
                        "" + model.getData().getWork_set().getSlider_type(),
                        "" + model.getData().getWork_set().getSegment_slug(),
                        "" + MainApplication.getgson().toJson(model.getData().getWork_set())));
                // Work config is enabled only after its highlights are stored. dismiss then
                // notifies the listener through onDismiss.
                getSessionmanager().setWorkConfigEnable(true);
                dismiss();
            }

            @Override
            public void onResultZero(String flag, String message) {
                // A refusal keeps the dialog open, so the driver can change the selection and save
                // again.
                Toast.makeText(getContext(), "" + message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onApiParseException(String flag, String message) {
                Toast.makeText(getContext(), "Parsing Exception : " + message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String flag, ANError error) {
                handleApiErroCode(error, () -> saveWorkConfiguration());
            }
        }, params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every way the dialog closes, whether through the close button, a successful
        // save or dismissal by the system.
        if (onDialougeDismiss != null) {
            onDialougeDismiss.onDismiss();
        }
    }

    public interface OnDialougeDismiss {
        void onDismiss();
    }
}

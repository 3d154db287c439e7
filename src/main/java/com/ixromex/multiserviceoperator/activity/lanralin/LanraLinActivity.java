/*
 * onCreate reads the vehicle id, wires the charge-type toggle, the hourly text and the save
 * button, then calls fetchSegmentList. That request fills the horizontal selector and loads the
 * first segment through fetchSegments, which stores the answer and the segment id and calls
 * setDataOnViews; that method resets the price state from the server and rebuilds the price texts
 * (setPriceViews) and the service rows (setServices). The static SELECTED_SERVICES map is what
 * fetchSaveServices sends; this class only clears and reads it, clearing it on create and on each
 * segment load.
 */
package com.ixromex.multiserviceoperator.activity.lanralin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;
import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;
import com.ixromex.multiserviceoperator.holders.documents.HolderDocument;
import com.ixromex.multiserviceoperator.holders.segment.HolderServiceWithCheckBox;
import com.ixromex.multiserviceoperator.models.ModelSegments;
import com.ixromex.multiserviceoperator.models.ModelSpcificSegments;
import com.mindorks.placeholderview.PlaceHolderView;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.lanralin.listeners.ContinueSetupFinishListener;
import app.lanralin.listeners.LanraLinOkFinishListener;
import app.lanralin.listeners.LanraLinRetryFinishListener;
import app.lanralin.listeners.RetryFetchSegmentsListener;
import info.hoang8f.android.segmented.SegmentedGroup;
import kotlin.Triple;

/**
 * Set-up step "segment services": for one vehicle (extra DRIVER_VEHICLE_ID) the driver picks a segment,
 * ticks the services offered in it and, where the driver owns the pricing, chooses a fixed price per
 * service or an hourly charge with a minimum number of hours. The segment's documents are listed
 * below. Saving offers to continue with another segment or to finish.
 */
public class LanraLinActivity extends BaseActivity {

    /** Ticked services of the shown segment: service id → (amount, price type, minimum hours). */
    public static HashMap<String, Triple<String, String, String>> SELECTED_SERVICES = new HashMap<>();

    /**
     * Price type codes as compared with the server's value and sent back on save; fixed is the
     * default.
     */
    public static final String PRICE_TYPE_FIXED = "1";
    public static final String PRICE_TYPE_HOURLY = "2";
    /**
     * Owner code meaning the driver sets the prices; it shares the value "2" with
     * PRICE_TYPE_HOURLY but is only compared with priceOwnerType.
     */
    public static final String PRICE_OWNER_DRIVER = "2";

    @BindView(R.id.documents_placeholder)
    public PlaceHolderView documentsPlaceholder;
    @BindView(R.id.services_placeholder)
    public PlaceHolderView servicesPlaceholder;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.loading_layout)
    public LinearLayout loadingLayout;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.save_button)
    public Button saveButton;
    @BindView(R.id.document_setup_text)
    public TextView documentSetupText;
    @BindView(R.id.minimum_bill_amount)
    public TextView minimumBillAmount;
    @BindView(R.id.horizontal_selector_view)
    public HorizontalSelectorView horizontalSelectorView;
    @BindView(R.id.vehicle_umber_text)
    public TextView vehicleUmberText;
    @BindView(R.id.hourly_amount_text)
    public TextView hourlyAmountText;
    @BindView(R.id.pricing_description_text)
    public TextView pricingDescriptionText;
    @BindView(R.id.minimum_bill_heading)
    public TextView minimumBillHeading;
    @BindView(R.id.hourly_charges_heading)
    public TextView hourlyChargesHeading;
    @BindView(R.id.charges_type_heading)
    public TextView chargesTypeHeading;
    @BindView(R.id.segment)
    public SegmentedGroup segment;
    @BindView(R.id.minimum_bill_layout)
    public LinearLayout minimumBillLayout;
    @BindView(R.id.hourly_charges_layout)
    public LinearLayout hourlyChargesLayout;
    @BindView(R.id.toggle_button_layout)
    public LinearLayout toggleButtonLayout;
    @BindView(R.id.root_price_editor_layout)
    public LinearLayout rootPriceEditorLayout;
    @BindView(R.id.hourly_radio_button)
    public RadioButton hourlyRadioButton;
    @BindView(R.id.fixed_radio_button)
    public RadioButton fixedRadioButton;

    /**
     * Stays empty when the intent has no extras, and is then sent as an empty string with every
     * request.
     */
    private String driverVehicleId = "";
    /**
     * Set when a segment's answer arrives, not on the selector tap, and sent as segment_id on
     * save.
     */
    private String selectedSegmentId = "";
    /**
     * Last parsed segment answer; null until the first one arrives, which setServices checks.
     */
    private ModelSpcificSegments modelSpcificSegments;
    /**
     * Working price settings of the shown segment, reset from the server on each segment load; the
     * hourly pair are kept as text so they can be shown and sent as they are, and setPriceViews
     * parses them.
     */
    private String priceType = PRICE_TYPE_FIXED;
    private String priceOwnerType = "";
    /**
     * The defaults 0 and 1 give a minimum bill of 0.0 until the server or the driver sets other
     * values.
     */
    private String hourlyAmount = "0";
    private String minHours = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanra_lin);
        ButterKnife.bind(this);
        attachRootView(rootView);
        if (getIntent().getExtras() != null) {
            driverVehicleId = "" + getIntent().getExtras().getString("DRIVER_VEHICLE_ID", "");
        }
        // The map is static, so ticks from an earlier visit to this screen would otherwise still
        // be sent.
        SELECTED_SERVICES.clear();
        segment.setOnCheckedChangeListener((group, checkedId) -> {
            // The hourly button maps to the hourly code; any other checked id, including the fixed
            // button, maps to fixed.
            String type = checkedId == R.id.hourly_radio_button ? PRICE_TYPE_HOURLY : PRICE_TYPE_FIXED;
            // The listener also fires when setDataOnViews checks a button; since priceType is
            // already set there, this test stops a second rebuild.
            if (!type.equals(priceType)) {
                priceType = type;
                setPriceViews();
                // Each service row is built with the price type, so a switch rebuilds all of them.
                setServices();
            }
        });
        hourlyAmountText.setOnClickListener(v -> onHourlyAmountClick());
        saveButton.setOnClickListener(v -> fetchSaveServices());
        fetchSegmentList();
    }

    /** The segments of this vehicle; the first one is shown at once. */
    private void fetchSegmentList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_vehicle_id", "" + driverVehicleId);
        params.put("calling_for", "SEGMENT");
        getApiManager().postRequest(EndPoints.GetSegmentsList, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String progress) {
                // Any progress value other than ON_START hides the loader and shows the content.
                showLoading(("" + ApiListenerKeys.ON_START).equals(progress));
            }

            @Override
            public void onResultOne(String tag, String response) {
                ModelSegments modelSegments = MainApplication.getgson().fromJson("" + response, ModelSegments.class);
                List<HorizontalSelectorView.ModelSelcterItem> items = new ArrayList<>();
                for (ModelSegments.DataBean.ArrSegmentBean segmentBean : modelSegments.getData().getArr_segment()) {
                    items.add(new HorizontalSelectorView.ModelSelcterItem("" + segmentBean.getId(), "" + segmentBean.getSegment_name(), "" + segmentBean.getSegment_slug(), false));
                }
                // A vehicle with no segments can't be set up here, so the error's OK closes the
                // screen.
                if (items.size() == 0) {
                    showErrorDialoge("" + getString(R.string.no_segment_for_vehicle), "", () -> finish());
                    return;
                }
                // Index 0 is marked as chosen and loaded by the next line; later picks load their
                // segment through the callback.
                horizontalSelectorView.setData(items, item -> fetchSegments(item.id), 0, false);
                fetchSegments(items.get(0).id);
            }

            @Override
            public void onResultZero(String tag, String message) {
                // The server's refusal message closes the screen when dismissed.
                showErrorDialoge("" + message, "", () -> finish());
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showSnackbarIndefinate("Parsing Exception: " + message);
            }

            @Override
            public void onError(String tag, ANError error) {
                // The retry repeats this whole request with the same vehicle id.
                handleApiErroCode(error, () -> fetchSegmentList());
            }
        }, params);
    }

    /** The services, prices and documents of one segment for this vehicle. */
    public final void fetchSegments(final String segmentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", "" + segmentId);
        params.put("driver_vehicle_id", "" + driverVehicleId);
        getApiManager().postRequest(EndPoints.SpecificSegment, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String progress) {
                showLoading(("" + ApiListenerKeys.ON_START).equals(progress));
            }

            @Override
            public void onResultOne(String tag, String response) {
                try {
                    // The id is stored with the answer so a save names the segment whose services
                    // are on screen.
                    selectedSegmentId = segmentId;
                    modelSpcificSegments = MainApplication.getgson().fromJson("" + response, ModelSpcificSegments.class);
                    setDataOnViews();
                } catch (Exception e) {
                    // A failure while parsing or filling the views shows in an indefinite
                    // snackbar; views changed before the failure keep their new state.
                    showSnackbarIndefinate("" + e.getMessage());
                }
            }

            @Override
            public void onResultZero(String tag, String message) {
                showErrorDialoge("" + message, "", new LanraLinOkFinishListener(LanraLinActivity.this));
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showSnackbarIndefinate("Parsing Exception: " + message);
            }

            @Override
            public void onError(String tag, ANError error) {
                handleApiErroCode(error, new RetryFetchSegmentsListener(LanraLinActivity.this, segmentId));
            }
        }, params);
    }

    /**
     * Loader and content are shown as alternatives, never both at once.
     */
    private void showLoading(boolean loading) {
        loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    private void setDataOnViews() {
        ModelSpcificSegments.DataBean data = modelSpcificSegments.getData();
        // Ticks belong to the previous segment's services, so the map is emptied before the new
        // rows are built.
        SELECTED_SERVICES.clear();
        // Any value other than the hourly code, null included, falls back to fixed.
        priceType = PRICE_TYPE_HOURLY.equals(data.getPrice_type()) ? PRICE_TYPE_HOURLY : PRICE_TYPE_FIXED;
        // A null owner becomes the text "null", which matches no code, so the toggle stays hidden
        // and the hourly charge can't be edited.
        priceOwnerType = "" + data.getPrice_owner_type();
        // A missing hourly amount becomes 0 and missing minimum hours 1, so the minimum bill then
        // shows 0.0.
        hourlyAmount = data.getHourly_amount() == null ? "0" : data.getHourly_amount();
        minHours = data.getMin_hours_to_be_charged() == null ? "1" : data.getMin_hours_to_be_charged();
        vehicleUmberText.setText(new StringBuilder("").append(data.getVehicle_number()).toString());
        pricingDescriptionText.setText(new StringBuilder("").append(data.getPricing_description()).toString());

        // The driver sees prices unless he works in drive mode; he chooses the charge type only when
        // the pricing is his.
        rootPriceEditorLayout.setVisibility(sessionManager.getWorkMode().equals("DRIVE") ? View.GONE : View.VISIBLE);
        toggleButtonLayout.setVisibility(PRICE_OWNER_DRIVER.equals(priceOwnerType) ? View.VISIBLE : View.GONE);
        // When this changes the checked button, the toggle listener finds the type already set and
        // does nothing, so the rows are built once, by the calls below.
        segment.check(PRICE_TYPE_HOURLY.equals(priceType) ? R.id.hourly_radio_button : R.id.fixed_radio_button);
        setPriceViews();
        setServices();

        documentsPlaceholder.removeAllViews();
        // A null document list counts as no documents and gives the no-documents text.
        int documents = data.getArr_documents() == null ? 0 : data.getArr_documents().size();
        for (int i = 0; i < documents; i++) {
            documentsPlaceholder.addView(new HolderDocument(data.getArr_documents().get(i)));
        }
        documentSetupText.setText(documents == 0 ? getString(R.string.no_documents_needed) : getString(R.string.documents_for_segment));
    }

    /** Hourly charge and minimum bill are shown for hourly pricing only. */
    private void setPriceViews() {
        boolean hourly = PRICE_TYPE_HOURLY.equals(priceType);
        hourlyChargesLayout.setVisibility(hourly ? View.VISIBLE : View.GONE);
        minimumBillLayout.setVisibility(hourly ? View.VISIBLE : View.GONE);
        String currency = "" + sessionManager.getCurrency();
        // With currency USD, amount 10 and hours 2, the text reads "USD 10 x 2" followed by the
        // hour word.
        hourlyAmountText.setText(new StringBuilder("").append(currency).append(" ").append(hourlyAmount)
                .append(" x ").append(minHours).append(" ").append(getString(R.string.hour)).toString());
        double minimumBill;
        try {
            // The minimum bill is amount times hours, so 10 and 2 give 20.0; text that isn't a
            // number, such as an empty string, gives 0.
            minimumBill = Double.parseDouble(hourlyAmount) * Double.parseDouble(minHours);
        } catch (NumberFormatException e) {
            minimumBill = 0;
        }
        // The double prints in Java's default form, so 20 shows as 20.0 and 0 as 0.0.
        minimumBillAmount.setText(new StringBuilder("").append(currency).append(" ").append(minimumBill).toString());
    }

    private void setServices() {
        servicesPlaceholder.removeAllViews();
        // A toggle before the first segment arrives leaves nothing to list, but the old rows are
        // still cleared.
        if (modelSpcificSegments == null || modelSpcificSegments.getData().getArr_services() == null) {
            return;
        }
        for (ModelSpcificSegments.DataBean.ArrServicesBean service : modelSpcificSegments.getData().getArr_services()) {
            // Each row gets the current price type and owner, which is why a type switch rebuilds
            // them all.
            servicesPlaceholder.addView(new HolderServiceWithCheckBox(this, sessionManager, service, "" + sessionManager.getCurrency(),
                    getSupportFragmentManager(), priceType, priceOwnerType));
        }
    }

    /** A driver who owns the pricing sets the hourly charge and the hours always billed. */
    private void onHourlyAmountClick() {
        // Only a driver who owns the pricing can change the charge; otherwise the tap does
        // nothing.
        if (!PRICE_OWNER_DRIVER.equals(priceOwnerType)) {
            return;
        }
        SetAmountDialouge.newInstance(getString(R.string.set_hourly_charges), hourlyAmount, "" + sessionManager.getCurrency(),
                SetAmountDialouge.HOURLY_TYPE_DIALOG, (amount, hours) -> {
                    // The new values stay on this screen until a save sends them, and the next
                    // segment load overwrites them from the server; setPriceViews refreshes the
                    // text and the bill.
                    hourlyAmount = "" + amount;
                    minHours = "" + hours;
                    setPriceViews();
                }).show(getSupportFragmentManager(), "SET-HOURLY-AMOUNT");
    }

    /** Sends the ticked services (and the hourly charge) of the shown segment. */
    private void fetchSaveServices() {
        // At least one ticked service is needed before anything is sent.
        if (SELECTED_SERVICES.isEmpty()) {
            showSnackbar(getString(R.string.select_at_least_one_service));
            return;
        }
        List<Map<String, String>> services = new ArrayList<>();
        // Each ticked service becomes one object, so entry 7 with ("50", "1", "1") becomes id 7,
        // amount 50, price_type 1, min_hours 1; HashMap order means the list order isn't fixed.
        for (Map.Entry<String, Triple<String, String, String>> entry : SELECTED_SERVICES.entrySet()) {
            Map<String, String> service = new HashMap<>();
            service.put("id", entry.getKey());
            // Prefixing with "" turns a null part of the triple into the text "null".
            service.put("amount", "" + entry.getValue().getFirst());
            service.put("price_type", "" + entry.getValue().getSecond());
            service.put("min_hours", "" + entry.getValue().getThird());
            services.add(service);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_vehicle_id", "" + driverVehicleId);
        params.put("segment_id", "" + selectedSegmentId);
        params.put("price_type", priceType);
        // The segment-wide hourly charge and minimum hours go only with hourly pricing; fixed
        // pricing sends empty strings for both.
        params.put("hourly_amount", PRICE_TYPE_HOURLY.equals(priceType) ? hourlyAmount : "");
        params.put("min_hours", PRICE_TYPE_HOURLY.equals(priceType) ? minHours : "");
        // The services travel as one JSON array text in a single parameter.
        params.put("arr_services", MainApplication.getgson().toJson(services));
        getApiManager().postRequest(EndPoints.SaveSegmentServices, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String progress) {
                // A loading sheet covers the save; any other progress value dismisses it.
                if (("" + ApiListenerKeys.ON_START).equals(progress)) {
                    getLoadingBottomDialogue().show(getSupportFragmentManager(), "loading");
                } else {
                    getLoadingBottomDialogue().dismiss();
                }
            }

            @Override
            public void onResultOne(String tag, String response) {
                ContinueSetupDialog dialog = ContinueSetupDialog.newInstance(new ContinueSetupFinishListener(LanraLinActivity.this));
                // The dialog can't be cancelled, so the driver must choose in it to go on.
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), "continue-setup");
            }

            @Override
            public void onResultZero(String tag, String message) {
                // A refusal keeps the screen and its ticks, so the driver can change them and save
                // again.
                showSnackbarWithokButton("" + message);
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showSnackbarWithokButton("Parsing Exception: " + message);
            }

            @Override
            public void onError(String tag, ANError error) {
                handleApiErroCode(error, new LanraLinRetryFinishListener(LanraLinActivity.this));
            }
        }, params);
    }
}

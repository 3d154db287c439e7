/*
 * Reads its four request values from the extras once in onCreate and posts them to the
 * document-list endpoint from onResume. Returning from a document's screen therefore refreshes the
 * rows. On start, the progress callback clears the old rows and shows the loading layout; any
 * other progress only hides the loader. A good answer makes the list visible and adds one
 * HolderDocument per returned item. Server messages, parse failures and exceptions while building
 * rows appear in an indefinite snackbar. Network errors retry fetchDocuments through
 * handleApiErroCode.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.holders.documents.HolderDocument;
import com.ixromex.multiserviceoperator.models.ModelDocumentList;
import com.mindorks.placeholderview.PlaceHolderView;

import com.androidnetworking.error.ANError;

import java.util.HashMap;

/**
 * The documents a driver must hold for one purpose, with their review state. Extras: DRIVER_ID,
 * DRIVER_VEHICLE_ID ("" when the vehicle is not chosen yet), DOCUMENT_FOR and SELECTOR_TYPE ("PERSONAL"
 * or "VEHICLE"). The list is fetched again on every resume.
 */
public class DocumentListActivity extends BaseActivity {

    public LinearLayout rootView;
    public PlaceHolderView placeholder;
    public LinearLayout loadingLayout;
    public TextView titleText;
    public ImageView back;

    /**
     * These start as "", so a start with no extras bundle still sends four empty parameters.
     */
    private String driverId = "";
    private String driverVehicleId = "";
    private String documentFor = "";
    private String selectorType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        rootView = findViewById(R.id.root_view);
        placeholder = findViewById(R.id.placeholder);
        loadingLayout = findViewById(R.id.loading_layout);
        titleText = findViewById(R.id.title);
        back = findViewById(R.id.back);
        attachRootView(rootView);
        if (getIntent().getExtras() != null) {
            // Absent keys fall back to the "" default given to getString.
            driverId = "" + getIntent().getExtras().getString("DRIVER_ID", "");
            driverVehicleId = "" + getIntent().getExtras().getString("DRIVER_VEHICLE_ID", "");
            documentFor = "" + getIntent().getExtras().getString("DOCUMENT_FOR", "");
            selectorType = "" + getIntent().getExtras().getString("SELECTOR_TYPE", "");
        }
        // Only DOCUMENT_FOR equal to "VEHICLE" picks the vehicle title; any other value, including
        // "", shows the personal title.
        titleText.setText("VEHICLE".equals(documentFor) ? R.string.vehicle_documents : R.string.personal_documents);
        // For the "ar" locale the back arrow is turned 180 degrees to point the right-to-left way.
        if (sessionManager.getLocale().equals("ar")) {
            back.setRotation(180);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means every return to this screen reloads the list
        // from the server.
        fetchDocuments();
    }

    public final void fetchDocuments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", driverId);
        params.put("driver_vehicle_id", driverVehicleId);
        params.put("document_for", documentFor);
        params.put("selector_type", selectorType);
        getApiManager().postRequest(EndPoints.DocumentList, new OnApiCallListeners() {
            @Override
            public void onProgress(String tag, String progress) {
                // The progress value is compared as text with ON_START. The list is made visible
                // again only in onResultOne, after the loader has been hidden.
                if (("" + ApiListenerKeys.ON_START).equals(progress)) {
                    placeholder.removeAllViews();
                    loadingLayout.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultOne(String tag, String response) {
                placeholder.setVisibility(View.VISIBLE);
                try {
                    // Rows are added in the server's order, and an empty data list leaves the view
                    // shown but empty. An exception while parsing or adding rows, such as a null
                    // data list, is caught and its message shown.
                    ModelDocumentList model = MainApplication.getgson().fromJson("" + response, ModelDocumentList.class);
                    for (int i = 0; i < model.getData().size(); i++) {
                        placeholder.addView(new HolderDocument(model.getData().get(i)));
                    }
                } catch (Exception e) {
                    showSnackbarIndefinate("" + e.getMessage());
                }
            }

            @Override
            public void onResultZero(String tag, String message) {
                showSnackbarIndefinate("" + message);
            }

            @Override
            public void onApiParseException(String tag, String message) {
                showSnackbarIndefinate("Parsing Exception" + message);
            }

            @Override
            public void onError(String tag, ANError error) {
                // The retry re-sends the same four values, since they are kept in fields rather
                // than rebuilt from the intent.
                handleApiErroCode(error, () -> fetchDocuments());
            }
        }, params);
    }

    /**
     * Handler for the layout's back button; it only closes this screen.
     */
    public void onBackButtonClick(View view) {
        finish();
    }
}

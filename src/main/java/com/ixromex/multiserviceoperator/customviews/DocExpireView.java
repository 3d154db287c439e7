/*
 * Shows a red tappable banner built in code, with a title and a description. setUp posts the
 * main-screen request and keeps the first personal or vehicle document step whose status is not 4.
 * The banner shows only while such a step exists. A tap opens DocumentListActivity for that step's
 * kind, using the driver id from the session, so setUp must run before any tap can do anything.
 */
package com.ixromex.multiserviceoperator.customviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.DocumentListActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelMainScreen;

import com.androidnetworking.error.ANError;

/**
 * Banner on the main screen of an approved driver whose personal or vehicle documents need to be
 * uploaded again (expiring or expired): the main screen answer lists such a document step as not
 * done. A tap opens the document list. Hidden otherwise, and on any failure.
 */
public class DocExpireView extends LinearLayout {

    private TextView title;
    private TextView description;
    private SessionManager sessionManager;
    /**
     * The step chosen from the latest main-screen answer; null keeps the banner hidden and makes a
     * tap do nothing.
     */
    private ModelMainScreen.DataBean.ConfigurationBean documentStep;

    public DocExpireView(Context context) {
        super(context);
        initializeViews(context);
    }

    public DocExpireView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public DocExpireView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12 dp to pixels, e.g. density 2.0 gives 24 px at the sides and 12 px at the top
        // and bottom.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setBackgroundColor(getResources().getColor(R.color.muted_red));
        title = new TextView(context);
        title.setTextColor(getResources().getColor(R.color.white));
        description = new TextView(context);
        description.setTextColor(getResources().getColor(R.color.white));
        addView(title);
        addView(description);
        // Starts hidden, so nothing shows until setUp's request answers with a matching step.
        setVisibility(GONE);
        setOnClickListener(view -> openDocuments());
    }

    /**
     * Keeps the session for openDocuments and sends the request with no parameters; each answer
     * overwrites the previous outcome.
     */
    public void setUp(ApiManager apiManager, SessionManager sessionManager) {
        this.sessionManager = sessionManager;
        apiManager.postRequest(EndPoints.MainScreen, new OnApiCallListeners() {
            @Override
            public void onProgress(String flag, String state) {
            }

            @Override
            public void onResultOne(String flag, String response) {
                ModelMainScreen modelMainScreen = MainApplication.getgson().fromJson("" + response, ModelMainScreen.class);
                // Cleared first, so a step found in an earlier answer cannot outlive a newer
                // answer that has none.
                documentStep = null;
                // A driver still signing up sees the steps in the checklist instead.
                if (modelMainScreen.getData().isOnline_enable() && modelMainScreen.getData().getConfiguration() != null) {
                    for (ModelMainScreen.DataBean.ConfigurationBean step : modelMainScreen.getData().getConfiguration()) {
                        // The null check keeps the first match in list order; later matching steps
                        // are skipped, and a step with status 4 never matches.
                        if (documentStep == null && step.getStep_status() != 4
                                && ("MANAGE_PERSONAL_DOCUMENT".equals(step.getStep_type()) || "MANAGE_VEHICLE_DOCUMENT".equals(step.getStep_type()))) {
                            documentStep = step;
                        }
                    }
                }
                // The title and description come from the chosen step; a null name or description
                // shows as "null" because of the string join.
                if (documentStep == null) {
                    setVisibility(GONE);
                } else {
                    title.setText("" + documentStep.getStep_name());
                    description.setText("" + documentStep.getStep_description());
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onResultZero(String flag, String message) {
                // A result other than "1", an unreadable answer and a failed request all hide the
                // banner in the same way.
                setVisibility(GONE);
            }

            @Override
            public void onApiParseException(String flag, String message) {
                setVisibility(GONE);
            }

            @Override
            public void onError(String flag, ANError error) {
                setVisibility(GONE);
            }
        }, null);
    }

    private void openDocuments() {
        // Guards against taps before an answer has picked a step.
        if (documentStep == null) {
            return;
        }
        // Only a vehicle document step maps to "VEHICLE"; the personal step maps to "PERSONAL".
        // The same value goes into both DOCUMENT_FOR and SELECTOR_TYPE.
        String documentFor = "MANAGE_VEHICLE_DOCUMENT".equals(documentStep.getStep_type()) ? "VEHICLE" : "PERSONAL";
        getContext().startActivity(new Intent(getContext(), DocumentListActivity.class)
                .putExtra("DRIVER_ID", sessionManager.getDriverDetails().getData().getDriver().getId() + "")
                .putExtra("DRIVER_VEHICLE_ID", "")
                .putExtra("DOCUMENT_FOR", documentFor)
                .putExtra("SELECTOR_TYPE", documentFor));
    }
}

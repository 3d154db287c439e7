/*
 * Final registration step that lets the user pick a work mode from the configured segment groups
 * and sends the choice to the server. onCreate binds the views and fills the placeholder list with
 * one HolderWorkMode per segment, preselecting the first; tapping a holder overwrites the static
 * selected_work_mode. Proceeding posts the selected id with the driver id from the launching
 * intent. While the request runs, the button is swapped for a spinner, and success shows an alert
 * that leads to the login screen. Segment setup errors are shown in a dialog that finishes the
 * activity.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.holders.HolderWorkMode;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.mindorks.placeholderview.PlaceHolderView;

import java.util.HashMap;
import java.util.List;

public class RegisterActivityPhaseThree extends BaseActivity {

    /**
     * Static, so the chosen id is shared by all instances and outlives this activity; it holds 1
     * until setViewAccordingly replaces it with the first segment's id.
     */
    public static int selected_work_mode = 1;
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.placeholder)
    public PlaceHolderView placeholder;
    @BindView(R.id.proceed_button)
    public Button proceedButton;
    @BindView(R.id.spin_kit)
    public SpinKitView spinKitView;
    /**
     * The listener flips spinner and button visibility: onProgress hides the button, while the
     * zero and parse results restore it and show the message, the zero result in a snackbar that
     * stays until dismissed.
     */
    private OnApiCallListeners onApiCallListeners = new OnApiCallListeners() {
        @Override
        public void onResultZero(String tag, String response) {
            spinKitView.setVisibility(View.GONE);
            proceedButton.setVisibility(View.VISIBLE);
            Snackbar.make(rootView, "" + response, Snackbar.LENGTH_INDEFINITE).show();

        }

        @Override
        public void onError(String tag, com.androidnetworking.error.ANError errorInfo) {
            // Retry the request from the error handler
            handleApiErroCode(errorInfo, () -> fetchWorkModeSetterApi());
        }

        @Override
        public void onProgress(String tag, String message) {
            spinKitView.setVisibility(View.VISIBLE);
            proceedButton.setVisibility(View.GONE);
        }

        @Override
        public void onApiParseException(String tag, String message) {
            spinKitView.setVisibility(View.GONE);
            proceedButton.setVisibility(View.VISIBLE);
            Snackbar.make(rootView, "" + message, Snackbar.LENGTH_SHORT).show();

        }

        @Override
        public void onResultOne(String tag, String response) {
            showAlert();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_phase_three);
        ButterKnife.bind(this, getWindow().getDecorView());

        attachRootView(rootView);
        try {
            setViewAccordingly();
        } catch (Exception e) {
            showErrorDialoge("Segment not setup", "" + e.getMessage(), this::finish);
        }
    }

    /**
     * Example: after tapping a group with id 3 in an activity launched with DRIVER_ID "17", the
     * body is segment_group_id "3" and driver_id "17".
     */
    public final void fetchWorkModeSetterApi() {
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_group_id", "" + selected_work_mode);
        params.put("driver_id", "" + getIntent().getExtras().getString("DRIVER_ID"));

        apiManager.postRequest(EndPoints.SetMode, onApiCallListeners, params);
    }

    /**
     * Returns early when the placeholder already has items, so repeated calls from
     * onDriverLayoutClick add no duplicate holders; an empty segment list makes list.get(0) throw,
     * and both callers turn that into an error dialog.
     */
    private void setViewAccordingly() {

        if (placeholder.getAdapter() != null && placeholder.getAdapter().getItemCount() > 0) return;
        List<ModelConfiguration.DataBean.SegmentGroupBean> list = configurationManager.getSegments();
        selected_work_mode = list.get(0).getId();
        for (int i = 0; i < list.size(); i++) {

            placeholder.addView(new HolderWorkMode(this, placeholder, list.get(i), group -> selected_work_mode = group.getId()));
        }
    }

    public void onBackPressClicked(View view) {
        finish();
    }

    public void onProceedbuttonClick(View view) {
        fetchWorkModeSetterApi();
    }

    /**
     * OK in the dialog opens the login screen and finishes this one, ending the registration flow.
     */
    private void showAlert() {
        AlertBottonDialog.newInstance("" + getString(R.string.sign_up_successsfull), "" + getString(R.string.your_account_is_created), new AlertBottonDialog.OnAlertDialogDismissListener() {
            @Override
            public void onOkClick() {
                startActivity(new Intent(RegisterActivityPhaseThree.this, LoginActivity.class));
                finish();
            }
        }).show(getSupportFragmentManager(), "alert");
    }

    public void onDriverLayoutClick(View view) {
        try {
            setViewAccordingly();
        } catch (Exception e) {
            showErrorDialoge("Segment not setup", "" + e.getMessage(), this::finish);
        }
    }
}

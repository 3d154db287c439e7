/*
 * Taxi ride allotment screen. It sets its layout, binds the root view and the accept button, hands
 * the root to BaseActivity through attachRootView, and shows the launching intent's "id" extra in
 * a short toast. The accept button gets a TaxiRideAcceptClickListener built around this activity.
 * fetchAcceptApi posts an empty parameter map to EndPoints.TestAllLeads and shows the returned
 * message in a toast when the reply is a result-one.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.ApiManager;

import app.allotment.callbacks.TaxiRideAcceptClickListener;

import java.util.HashMap;

public class TaxiRideAllotmentActivity extends BaseActivity {
    @BindView(R.id.root_view)
    public RelativeLayout rootView;
    @BindView(R.id.accept_ride_btn)
    public LinearLayout acceptRideBtn;

    public ApiManager apiManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_ride_allotment);
        // Binding must follow setContentView, since the views are looked up in the decor view that
        // the layout has just filled; a missing id throws here.
        ButterKnife.bind(this, getWindow().getDecorView());

        attachRootView(rootView);


        // Prefixing with "" turns a missing "id" string into the text "null" rather than passing
        // null to the toast.
        Toast.makeText(this, "" + getIntent().getExtras().getString("id"), Toast.LENGTH_SHORT).show();

        acceptRideBtn.setOnClickListener(new TaxiRideAcceptClickListener(this));

    }


    private void fetchAcceptApi() {

        final HashMap<String, String> map = new HashMap<>();

        apiManager.postRequest(EndPoints.TestAllLeads, new OnApiCallListeners() {
            @Override
            public void onProgress(String requestNo, String start_stop) {

            }

            @Override
            public void onResultOne(String requestNo, String message) {
                Toast.makeText(TaxiRideAllotmentActivity.this, "" + message, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResultZero(String requestNo, String message) {

            }

            @Override
            public void onError(String requestNo, com.androidnetworking.error.ANError error) {

            }

            @Override
            public void onApiParseException(String requestNo, String exception) {

            }

        }, map);
    }
}

/*
 * Shows the SOS screen for a booking, taking the booking id, segment slug and coordinates from the
 * launching intent. It then offers two routes for help. The emergency button forwards those four
 * values to CallPressTimer. The support row posts to the SOS endpoint, parses the reply into
 * ModelSos and lists its entries in a bottom dialog, where picking an entry dials that entry's
 * number. The how-it-works link and the back button only navigate.
 */
package com.ixromex.multiserviceoperator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.BottomListDialog;
import com.ixromex.multiserviceoperator.models.ModelSos;

public class SosRequestActivity extends BaseActivity {
    @BindView(R.id.emergency_button)
    public CardView emergency_button;
    @BindView(R.id.how_it_work)
    public TextView how_it_work;
    @BindView(R.id.back_button)
    public ImageView back_button;
    @BindView(R.id.call_support)
    public LinearLayout call_support;


    /**
     * These start empty, but onCreate overwrites them. Because of the string concatenation there,
     * a missing extra becomes the literal text "null" rather than a null reference.
     */
    public String booking_order_id = "", segment_slug = "", latitude = "", longitude = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_request);
        // Binding must follow setContentView, because the views are looked up in the decor view
        // that the layout fills.
        ButterKnife.bind(this, getWindow().getDecorView());
        booking_order_id = "" + getIntent().getStringExtra("booking_order_id");
        segment_slug = "" + getIntent().getStringExtra("segment_slug");
        latitude = "" + getIntent().getStringExtra("latitude");
        longitude = "" + getIntent().getStringExtra("longitude");

        call_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string passed here becomes the title of the bottom list dialog built in
                // showBottomListForSos.
                fetchSosDetails("SOS");
            }
        });

        emergency_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the four intent values on as strings, so the timer screen receives the
                // same booking context this screen was opened with.
                startActivity(new Intent(SosRequestActivity.this, CallPressTimer.class)
                        .putExtra("booking_order_id", "" + booking_order_id)
                        .putExtra("segment_slug", "" + segment_slug)
                        .putExtra("latitude", "" + latitude)
                        .putExtra("longitude", "" + longitude));
            }
        });

        how_it_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SosRequestActivity.this, SosHowitsWorkActivity.class));
            }
        });

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void fetchSosDetails(final String action_heading) {
        getApiManager().postRequestAsObject(EndPoints.SOS, new
                        OnApiCallListeners() {
                            @Override
                            public void onResultOne(String nameOfUrl, String json_responce) {
                                // Parses the reply with the application's shared Gson instance and
                                // hands the result, with the heading from the click, to the dialog
                                // builder.
                                final ModelSos modelSos = MainApplication.getgson().fromJson("" + json_responce, ModelSos.class);
                                showBottomListForSos("" + action_heading, modelSos);
                            }

                            @Override
                            public void onProgress(String val, String status) {
                                // Any status other than ON_START dismisses the loading dialog, so
                                // the dialog shown at the start is closed by whichever later
                                // progress status arrives.
                                if (("" + ApiListenerKeys.ON_START).equals(status)) {
                                    getLoadingBottomDialogue().show(getSupportFragmentManager(), "show_loading");
                                } else {
                                    getLoadingBottomDialogue().dismiss();
                                }
                            }

                            @Override
                            public void onApiParseException(String s, String s1) {
                                // Parse failures, network errors and zero results each end in a
                                // short toast; no retry is attempted and no dialog is shown.
                                Toast.makeText(SosRequestActivity.this, "" + s1, Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onError(String val, com.androidnetworking.error.ANError errorInfo) {
                                Toast.makeText(SosRequestActivity.this, "" + errorInfo.h, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResultZero(String nameOfUrl, String json_responce) {
                                Toast.makeText(SosRequestActivity.this, "" + json_responce, Toast.LENGTH_SHORT).show();

                            }
                        }, null
        );

    }

    private void showBottomListForSos(String title, final ModelSos modelSos) {

        // Builds the dialog labels in the same order as getData(), so the position picked in the
        // dialog indexes straight back into that list. For example, choosing the second label
        // dials getData().get(1).getNumber(). An empty data list gives an empty label array.
        String[] array = new String[modelSos.getData().size()];
        for (int i = 0; i < modelSos.getData().size(); i++) {
            array[i] = modelSos.getData().get(i).getName();
        }
        BottomListDialog.newInstance(array, title + "", getString(R.string.please_pselect_one_no), new BottomListDialog.OnBottonDialogListener() {
            @Override
            public void onItemSelect(int pos) {
                // The number is read at selection time from the same list that produced the
                // labels.
                callToPhone("" + modelSos.getData().get(pos).getNumber());
            }

            @Override
            public void OnCancel() {
            }
        }).show(getSupportFragmentManager(), "sos");
    }


}

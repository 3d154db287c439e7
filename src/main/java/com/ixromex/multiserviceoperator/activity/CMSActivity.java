/*
 * Shows one content page fetched from the server, chosen by the "CMS_KEY" extra and titled by the
 * "TITLE" extra. onCreate first works out the country id, then posts the slug and the country to
 * the CMS endpoint. The description in the response is rendered as HTML into a text view, and a
 * network error goes to handleApiErroCode with a retry that repeats the same request.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelCMS;

import java.util.HashMap;

public class CMSActivity extends BaseActivity {
    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.tc)
    public TextView tc;
    public String countryID = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms);
        ButterKnife.bind(this);
        attachRootView(root);
        // Prefers the country stored in the session. An empty value falls back to the country in
        // the stored driver details, and this must run before fetchCms, which reads countryID.
        if (sessionManager.getCountryID().equals("")) {
            countryID = getSessionmanager().getDriverDetails().getData().getDriver().getCountry_id();
        } else {
            countryID = getSessionmanager().getCountryID();
        }
        // If the extras are missing, the exception thrown here is reported in a snackbar instead
        // of ending onCreate abruptly.
        try {
            fetchCms(getIntent().getExtras().getString("CMS_KEY"));
            title.setText("" + getIntent().getExtras().getString("TITLE"));

        } catch (Exception e) {
            showSnackbarWithokButton(e.getMessage() + "");
        }
        // Arabic is written right to left, so the back arrow is turned to point the other way.
        if (getSessionmanager().getLocale().equals("ar")) {
            back.setRotation(180);
        }
    }

    public final void fetchCms(final String key) {
        HashMap<String, String> map = new HashMap<>();
        map.put("slug", "" + key);
        map.put("country_id", "" + countryID);
        getApiManager().postRequest(EndPoints.CMSPages, new OnApiCallListeners() {
            @Override
            public void onApiParseException(String tag, String errorMessage) {
                showSnackbarWithokButton("" + errorMessage);
            }

            @Override
            public void onError(String tag, com.androidnetworking.error.ANError apiErrorInfo) {
                // The retry lambda captures the same key, so a retry from the error handler
                // repeats the original request unchanged.
                handleApiErroCode(apiErrorInfo, () -> fetchCms(key));
            }

            @Override
            public void onProgress(String tag, String progressMessage) {
                // Only the ON_START message shows the spinner; any other progress message hides
                // it.
                if (("" + ApiListenerKeys.ON_START).equals(progressMessage)) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResultOne(String tag, String message) {
                ModelCMS model = MainApplication.getgson().fromJson("" + message, ModelCMS.class);
                // The description is parsed as HTML, so markup in the page text appears formatted
                // in the tc view.
                tc.setText(Html.fromHtml(""+model.getData().getDescription()));

            }

            @Override
            public void onResultZero(String tag, String errorMessage) {
                showSnackbarWithokButton("" + errorMessage);
            }
        }, map);

    }

    public void onBackButtonClick(View view) {
        finish();
    }

}

/*
 * Shows the stored app configuration as a browsable JSON tree, with the configuration version in
 * the title. The screen reads from the configuration manager once, in onCreate, and offers only a
 * back action.
 */
package com.ixromex.multiserviceoperator.activity.debuggingscreens;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.yuyh.jsonviewer.library.JsonRecyclerView;

public class ConfigurationActivity extends BaseActivity {


    @BindView(R.id.tittle)
    public TextView tittle;
    @BindView(R.id.rv_json)
    public JsonRecyclerView rvJson;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Only the first configuration entry is read, and it must be an MCnfiguration or the cast
        // throws and the screen fails to open.
        String config = ((ConfigurationManager.MCnfiguration) getConfigurationManager().getConfiguration().get(0)).configuration;

        // Appending through a StringBuilder turns a null configuration into the text "null" before
        // it is bound.
        rvJson.bindJson(new StringBuilder("")
                .append(config)
                .toString());

        rvJson.setTextSize(18);



        // The version comes from a second getter, separate from the JSON shown above.
        tittle.setText(new StringBuilder("App Configuration version: ")
                .append(getConfigurationManager().getCongigurationversion())
                .toString());


    }



    public void onBackButtonClick(View view) {
        finish();
    }
}

/*
 * Shows the test layout, calls setConfigUptable(false) on the session manager and toasts the
 * current work mode. Any exception from those session calls is caught, and its message is shown in
 * an error dialog.
 */
package com.ixromex.multiserviceoperator.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;

public class TestActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        try {
            getSessionmanager().setConfigUptable(false);
            Toast.makeText(this, "" + getSessionmanager().getWorkMode(), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            showErrorDialoge(e.getMessage() + "");
        }
    }
}

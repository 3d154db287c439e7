/*
 * Bottom sheet with two buttons that sends nothing back to whoever showed it. Cancel only
 * dismisses it. Allow launches the system notification settings page for this app's package and
 * then dismisses. Because there is no callback, whether access was actually granted has to be read
 * elsewhere once the driver returns.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

/**
 * Asks the driver to let the app post notifications (new rides and orders arrive as notifications): "allow" opens
 * the app's notification settings, "cancel" closes the sheet.
 */
public class NotificationAccessBotomDialog extends BaseBottomDialouge {
    @BindView(R.id.cancel_btn)
    public Button cancelBtn;
    @BindView(R.id.allow_btn)
    public Button allowBtn;

    public static NotificationAccessBotomDialog newInstance() {
        return new NotificationAccessBotomDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_access_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        allowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_APP_NOTIFICATION_SETTINGS, available from API 26, opens the per-app page
                // named by EXTRA_APP_PACKAGE. requireContext throws IllegalStateException if the
                // fragment is no longer attached.
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName()));
                dismiss();
            }
        });
    }
}

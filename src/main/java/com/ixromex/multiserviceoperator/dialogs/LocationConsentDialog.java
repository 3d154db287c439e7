/*
 * Bottom sheet shown before the location permission request. It cannot be closed by the back
 * button or an outside tap, so the allow button is the driver's only way out. That button
 * dismisses the sheet and then calls the OnOkListener given at creation. The listener is kept only
 * in a field, so an instance rebuilt through the empty constructor has none, and the button then
 * only closes the sheet.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Tells the driver why the app uses the location while working (also in the background) before the permission is
 * asked; "allow" hands over to the caller, which asks for it.
 */
public class LocationConsentDialog extends BaseBottomDialouge {
    @BindView(R.id.root_view)
    public LinearLayout rootView;
    @BindView(R.id.allow_location_Access_btn)
    public Button allowLocationAccessBtn;

    public OnOkListener onOkListener = null;

    public LocationConsentDialog() {
    }

    public LocationConsentDialog(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public static LocationConsentDialog newInstance(OnOkListener onOkListener) {
        return new LocationConsentDialog(onOkListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_consent_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set once the view exists. From then on, back presses and outside taps are ignored for
        // the rest of the sheet's life.
        setCancelable(false);
        allowLocationAccessBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the sheet is already closing when the
                // caller's handler runs.
                dismiss();
                if (onOkListener != null) {
                    onOkListener.onOkClick();
                }
            }
        });
    }
}

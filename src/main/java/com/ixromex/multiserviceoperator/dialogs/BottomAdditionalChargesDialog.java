package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

/**
 * Bottom dialog telling the driver that additional charges apply to the order. Continue closes
 * it.
 */
public class BottomAdditionalChargesDialog extends BaseBottomDialouge {

    public Button continueBtn;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.additional_charges_dialog, viewGroup, false);
        ButterKnife.bind(this, view);
        continueBtn.setOnClickListener(v -> dismiss());
        return view;
    }
}

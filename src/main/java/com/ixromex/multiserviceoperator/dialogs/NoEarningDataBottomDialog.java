/*
 * Bottom sheet shown when there is no earning data. It offers three exits, each of which reports a
 * numeric choice to a caller-supplied listener and then dismisses. The listener arrives only
 * through the one-argument constructor or getInstance; without it the sheet closes as soon as its
 * view is made.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

public class NoEarningDataBottomDialog extends BaseBottomDialouge {

    private OnNoDataListener onNoDataListener;

    public interface OnNoDataListener{
        void onOkClick(int param);
    }

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.select_date)
    public Button selectDate;
    @BindView(R.id.select_service)
    public Button selectService;

    public NoEarningDataBottomDialog() {
    }

    /**
     * The listener is kept only in this field, not in the fragment's arguments Bundle.
     */
    public NoEarningDataBottomDialog(OnNoDataListener onNoDataListener) {
        this.onNoDataListener=onNoDataListener;
    }

    public static NoEarningDataBottomDialog getInstance(OnNoDataListener onNoDataListener)
    {
        return new NoEarningDataBottomDialog(onNoDataListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.no_earning_data_dialog, container, false);
        ButterKnife.bind(this, view);
        // Re-created by the framework without its listener.
        if (onNoDataListener == null) {
            // The inflated view is still returned because onCreateView must hand back a view even
            // while the dismiss takes effect.
            dismiss();
            return view;
        }

        // Choice codes are 0 for close, 1 for select date and 2 for select service; the listener
        // is always called before the dismiss.
        close.setOnClickListener(v -> {
            onNoDataListener.onOkClick(0);
            dismiss();

        });

        selectDate.setOnClickListener(v -> {
            onNoDataListener.onOkClick(1);
            dismiss();
        });

        selectService.setOnClickListener(v -> {
            onNoDataListener.onOkClick(2);
            dismiss();
        });

        return view;

    }
}

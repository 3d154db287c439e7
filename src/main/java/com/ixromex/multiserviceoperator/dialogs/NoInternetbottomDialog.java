/*
 * Bottom sheet with a single retry action. newInstance attaches the listener after the empty
 * construction rather than through a constructor argument. The try-again handler dismisses the
 * sheet first and only then calls onRetry, so the caller's retry runs with the sheet already
 * closing.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixromex.multiserviceoperator.R;

/**
 * The retry sheet shown when a request got no answer: "Try again" closes it and runs the retry.
 */
public class NoInternetbottomDialog extends BaseBottomDialouge {

    @BindView(R.id.try_again_button)
    public Button tryAgainButton;

    private OnNoInternetConnectionListener onNoInternetConnectionListener;

    public static NoInternetbottomDialog newInstance(OnNoInternetConnectionListener onNoInternetConnectionListener) {
        NoInternetbottomDialog dialog = new NoInternetbottomDialog();
        dialog.onNoInternetConnectionListener = onNoInternetConnectionListener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_internet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryAgainButton.setOnClickListener(v -> {
            dismiss();
            // With no listener, for example when the framework rebuilds the sheet without going
            // through newInstance, the button simply closes it.
            if (onNoInternetConnectionListener != null) {
                onNoInternetConnectionListener.onRetry();
            }
        });
    }

    public interface OnNoInternetConnectionListener {
        void onRetry();
    }
}

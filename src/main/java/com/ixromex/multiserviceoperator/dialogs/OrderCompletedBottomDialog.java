/*
 * Non-cancellable bottom sheet whose only button reports to the listener and then closes it. The
 * listener's onOkClick runs while the sheet is still shown, and dismiss follows.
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
 * Bottom dialog telling the driver that the order is completed. OK tells the listener, then the
 * dialog closes; it cannot be dismissed any other way.
 */
public class OrderCompletedBottomDialog extends BaseBottomDialouge {

    @BindView(R.id.ok_button)
    public Button okButton;

    private OnOrderComplteDialougeListener onOrderComplteDialougeListener;

    public OrderCompletedBottomDialog() {
    }

    public OrderCompletedBottomDialog(OnOrderComplteDialougeListener onOrderComplteDialougeListener) {
        this.onOrderComplteDialougeListener = onOrderComplteDialougeListener;
    }

    public static OrderCompletedBottomDialog newInstance(OnOrderComplteDialougeListener onOrderComplteDialougeListener) {
        return new OrderCompletedBottomDialog(onOrderComplteDialougeListener);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.order_completed_dialog, viewGroup, false);
        ButterKnife.bind(this, view);
        // Set inside onCreateView, before the sheet becomes visible, so back presses and outside
        // taps never close it.
        setCancelable(false);
        okButton.setOnClickListener(v -> {
            // Only the one-argument constructor stores a listener. An instance built with the
            // empty constructor, as the framework does when restoring, has none, so OK just closes
            // the sheet.
            if (onOrderComplteDialougeListener != null) {
                onOrderComplteDialougeListener.onOkClick();
            }
            dismiss();
        });
        return view;
    }

    public interface OnOrderComplteDialougeListener {
        void onOkClick();
    }
}

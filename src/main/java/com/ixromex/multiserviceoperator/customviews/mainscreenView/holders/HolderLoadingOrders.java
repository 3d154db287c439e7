/*
 * Shows one of three list states (loading, failed, no live orders) in a progress bar and a text
 * line. The constructor fixes the state and an optional text, and setDataAccordingly then applies
 * them to the two views.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;

/**
 * The state of the live orders list in the bottom sheet: 1 loading, 2 failed (with the reason),
 * 3 no live order.
 */
@Layout(R.layout.holder_loading_orders)
public class HolderLoadingOrders {

    /**
     * Shown only in state 1.
     */
    public ProgressBar progress;
    public TextView text;

    private int state;
    private String loadingText;

    public HolderLoadingOrders(int state, String loadingText) {
        this.state = state;
        this.loadingText = loadingText;
    }

    /**
     * A non-empty loadingText always wins over the state's default text. So state 2 with the text
     * "Timeout" shows "Timeout", not the generic failure string. Any state other than 1 or 2, such
     * as 0 or 3, falls through to the no-live-orders text. The progress bar is visible only for
     * state 1.
     */
    public void setDataAccordingly() {
        progress.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        if (loadingText != null && loadingText.length() > 0) {
            text.setText(loadingText);
        } else if (state == 1) {
            text.setText(R.string.loading);
        } else if (state == 2) {
            text.setText(R.string.something_went_wrong);
        } else {
            text.setText(R.string.no_live_orders);
        }
    }
}

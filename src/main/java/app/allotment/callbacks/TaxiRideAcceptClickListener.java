/*
 * Click handler for the taxi ride allotment screen that sends an accept broadcast through that
 * activity; the clicked view is ignored.
 */
package app.allotment.callbacks;

import android.content.Intent;
import android.view.View;

import com.ixromex.multiserviceoperator.activity.allotment.TaxiRideAllotmentActivity;
import com.ixromex.multiserviceoperator.utils.BraodcastUtils;

/**
 * OnClickListener for TaxiRideAllotmentActivity — sends ACCEPT broadcast.
 */
public final class TaxiRideAcceptClickListener implements View.OnClickListener {

    public final TaxiRideAllotmentActivity activity;

    public TaxiRideAcceptClickListener(TaxiRideAllotmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ACCEPT constant is converted to text to form the Intent action; the broadcast
        // carries no extras.
        activity.sendBroadcast(new Intent(BraodcastUtils.ACCEPT + ""));
    }
}

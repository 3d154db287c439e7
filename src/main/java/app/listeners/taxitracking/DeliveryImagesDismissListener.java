/*
 * Takes the image list that the delivery package dialog hands back when it is dismissed and stores
 * it on the taxi tracking activity, replacing the earlier value.
 */
package app.listeners.taxitracking;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;

import java.util.List;

public final class DeliveryImagesDismissListener implements DeliveryPackageInfoDialog.onDismissListener {

    public final TaxiTrackingActivity activity;

    public DeliveryImagesDismissListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(List images) {
        // Only the reference is assigned, so a null list is stored as null and later changes to
        // the list show through this field.
        activity.images_uploaded_by_driver = images;
    }
}

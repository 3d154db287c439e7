/*
 * One row for a live order in the bottom sheet. Its binder fills the segment, status, customer and
 * pickup address views and loads the segment image with Glide. A tap routes by segment: sub group
 * "3", or slug "DELIVERY" or "TAXI", opens TaxiTrackingActivity with the sub group. Any other
 * segment opens DriveModeTrackingActivity. Both screens receive the order id and slug as strings.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.models.ModelSliderData;
import com.mindorks.placeholderview.annotations.Layout;

/**
 * One live order of the driver in the bottom sheet; a tap opens its tracking screen (taxi and
 * delivery orders the taxi/delivery one, the others the drive-mode one).
 */
@Layout(R.layout.holder_live_ongoing_orders)
public class HolderLiveOngoingOrders {

    public LinearLayout root;
    public ImageView segmentImage;
    public TextView segmentName;
    public TextView statusText;
    public TextView userName;
    public TextView address;

    /**
     * The single order this row shows; it is set once in the constructor and never replaced.
     */
    private ModelSliderData.DataBean.DriverModeBean mData;

    public HolderLiveOngoingOrders(ModelSliderData.DataBean.DriverModeBean driverModeBean) {
        this.mData = driverModeBean;
    }

    public void setDataAccordingly() {
        // The Context comes from the bound root view, so this must run after bindViews.
        Context context = root.getContext();
        segmentName.setText(new StringBuilder("").append(mData.getSegment_name()).toString());
        statusText.setText(new StringBuilder("").append(mData.getStatus_text()).toString());
        userName.setText(new StringBuilder("").append(mData.getUser_name()).toString());
        address.setText(new StringBuilder("").append(mData.getPick_up_address()).toString());
        com.bumptech.glide.Glide.with(context).load(new StringBuilder("").append(mData.getSegment_image()).toString()).into(segmentImage);
    }

    public void openTrackingScreen() {
        Context context = root.getContext();
        String slug = "" + mData.getSegment_slug();
        String subGroup = "" + mData.getSegment_sub_group();
        // A missing slug or sub group becomes the text "null" and matches none of the tests. For
        // example, slug "TAXI" goes to taxi tracking whatever its sub group, and sub group "3"
        // goes there whatever its slug.
        if (subGroup.equals("3") || slug.equals("DELIVERY") || slug.equals("TAXI")) {
            context.startActivity(new Intent(context, TaxiTrackingActivity.class)
                    .putExtra("ORDER_ID", "" + mData.getId())
                    .putExtra("SEGMENT_SLUG", slug)
                    .putExtra("SEGMENT_SUB_GROUP", subGroup));
        } else {
            // The drive-mode screen is given no sub group extra.
            context.startActivity(new Intent(context, DriveModeTrackingActivity.class)
                    .putExtra("ORDER_ID", "" + mData.getId())
                    .putExtra("SEGMENT_SLUG", slug));
        }
    }
}

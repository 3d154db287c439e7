/*
 * Binds one running order from ModelLiveOrders into the shared order-history row layout, and a tap
 * opens the tracking screen that fits the order's segment. The placeholder view library fills the
 * @View fields from the layout, then calls setData through @Resolve, and sends clicks on the root
 * view to onOrderClick. The activity held from the constructor is what starts the next screen.
 */
package com.ixromex.multiserviceoperator.holders.history;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.models.ModelLiveOrders;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One running order. A tap resumes it on its tracking screen.
 */
@Layout(R.layout.holder_order_history_item)
public class HolderDriverModeLiveOrder {

    @View(R.id.root)
    public LinearLayout root;
    @View(R.id.order_number_text)
    public TextView orderNumberText;
    @View(R.id.segment_name_text)
    public TextView segmentNameText;
    @View(R.id.status_text)
    public TextView statusText;
    @View(R.id.pickup_text)
    public TextView pickupText;
    @View(R.id.drop_text)
    public TextView dropText;
    @View(R.id.date_text)
    public TextView dateText;
    @View(R.id.amount_text)
    public TextView amountText;

    public Activity activity;
    /**
     * The order shown. It is read again on every bind and every tap, so it must not be null when
     * either runs.
     */
    public ModelLiveOrders.DataBean mData;

    public HolderDriverModeLiveOrder(Activity activity, ModelLiveOrders.DataBean mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Resolve
    public void setData() {
        // Each value goes through StringBuilder.append, so a null field shows as the text "null"
        // instead of throwing. The number gets a "#" prefix, so 1042 becomes "#1042".
        orderNumberText.setText(new StringBuilder("#").append(mData.getNumber()).toString());
        segmentNameText.setText(new StringBuilder("").append(mData.getSegment_name()).toString());
        statusText.setText(new StringBuilder("").append(mData.getStatus_text()).toString());
        pickupText.setText(new StringBuilder("").append(mData.getPickup_location()).toString());
        dropText.setText(new StringBuilder("").append(mData.getDrop_location()).toString());
        dateText.setText(new StringBuilder("").append(mData.getDate()).toString());
        // The shared layout has an amount line, and running orders keep it hidden.
        amountText.setVisibility(android.view.View.GONE);
    }

    /**
     * Same choice of screen as the app's OPEN_TRACKING_SCREEN broadcast: sub group "3", DELIVERY and
     * TAXI orders are tracked on the taxi/delivery screen, every other order on the drive-mode one.
     */
    @Click(R.id.root)
    public void onOrderClick() {
        // String concatenation turns a null slug or sub group into "null", so the equals checks
        // below cannot throw. Such an order goes to the drive-mode screen.
        String slug = "" + mData.getSegment_slug();
        String subGroup = "" + mData.getSegment_sub_group();
        if (subGroup.equals("3") || slug.equals("DELIVERY") || slug.equals("TAXI")) {
            // Only this screen also receives the sub group. For example, sub group "3" with slug
            // "FOOD" lands here.
            activity.startActivity(new Intent(activity, TaxiTrackingActivity.class)
                    .putExtra("ORDER_ID", "" + mData.getId())
                    .putExtra("SEGMENT_SLUG", slug)
                    .putExtra("SEGMENT_SUB_GROUP", subGroup));
        } else {
            activity.startActivity(new Intent(activity, DriveModeTrackingActivity.class)
                    .putExtra("ORDER_ID", "" + mData.getId())
                    .putExtra("SEGMENT_SLUG", slug));
        }
    }
}

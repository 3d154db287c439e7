/*
 * Binds one past order from ModelPastOrders into the shared order-history row, and a tap opens
 * FoodGroceryZenviRioActivity for it. The library fills the @View fields, calls setData, and sends
 * root clicks to onOrderClick. The row data and the activity come in through the constructor and
 * are kept for both steps.
 */
package com.ixromex.multiserviceoperator.holders.history;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.zenvirio.FoodGroceryZenviRioActivity;
import com.ixromex.multiserviceoperator.models.ModelPastOrders;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One finished or cancelled order with its route, date, status and amount.
 */
@Layout(R.layout.holder_order_history_item)
public class HolderDrivermodePastOrder {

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
    public ModelPastOrders.DataBean.ResponseDataBean mData;

    public HolderDrivermodePastOrder(Activity activity, ModelPastOrders.DataBean.ResponseDataBean mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Resolve
    public void setData() {
        // A null value appears as "null" through StringBuilder.append. The order number is
        // prefixed with "#".
        orderNumberText.setText(new StringBuilder("#").append(mData.getNumber()).toString());
        segmentNameText.setText(new StringBuilder("").append(mData.getSegment_name()).toString());
        statusText.setText(new StringBuilder("").append(mData.getStatus_text()).toString());
        pickupText.setText(new StringBuilder("").append(mData.getPickup_location()).toString());
        dropText.setText(new StringBuilder("").append(mData.getDrop_location()).toString());
        dateText.setText(new StringBuilder("").append(mData.getDate()).toString());
        // Unlike the live-order row, this row fills in the amount and does not touch the line's
        // visibility.
        amountText.setText(new StringBuilder("").append(mData.getAmount()).toString());
    }

    /** A tap opens the booking's detail screen. */
    @Click(R.id.root)
    public void onOrderClick() {
        // Every past order opens the same screen, whatever its segment. The id and slug are sent
        // as strings, so a null one becomes "null".
        activity.startActivity(new Intent(activity, FoodGroceryZenviRioActivity.class)
                .putExtra("ORDER_ID", "" + mData.getId())
                .putExtra("SEGMENT_SLUG", "" + mData.getSegment_slug()));
    }
}

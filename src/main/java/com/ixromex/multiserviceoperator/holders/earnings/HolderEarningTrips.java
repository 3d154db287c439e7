/*
 * Shows one trip in the earnings list: its order number, clock time, payment method and the amount
 * earned, each read from the trip record.
 */
package com.ixromex.multiserviceoperator.holders.earnings;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.earnings.EarningsActivity;
import com.ixromex.multiserviceoperator.models.ModelEarnings;
import com.ixromex.multiserviceoperator.utils.TimeUtils;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * One trip of a day: its number, time, how it was paid and what the driver earned.
 */
@Layout(R.layout.holder_earning_trips)
public class HolderEarningTrips {

    @View(R.id.order_number_text)
    public TextView orderNumberText;
    @View(R.id.time_text)
    public TextView timeText;
    @View(R.id.payment_method_text)
    public TextView paymentMethodText;
    @View(R.id.amount_text)
    public TextView amountText;

    public ModelEarnings.DataBean.TripsDetailsBean.TripsDataBean.TripsBean mData;
    public EarningsActivity activity;

    public HolderEarningTrips(ModelEarnings.DataBean.TripsDetailsBean.TripsDataBean.TripsBean mData, EarningsActivity activity) {
        this.mData = mData;
        this.activity = activity;
    }

    @Resolve
    public void setData() {
        // The order number gets a "#" prefix, so 1042 shows as "#1042".
        orderNumberText.setText(new StringBuilder("#").append(mData.getOrder_number()).toString());
        // The timestamp becomes a string whatever its type, and is shown as twelve-hour time with
        // AM or PM, so a quarter past two in the afternoon reads "02:15 PM".
        timeText.setText(TimeUtils.getString("" + mData.getTimestamp(), "hh:mm a"));
        paymentMethodText.setText(new StringBuilder("").append(mData.getPayment_method()).toString());
        // The amount is shown as the record holds it, with no currency sign or rounding added
        // here.
        amountText.setText(new StringBuilder("").append(mData.getAmount()).toString());
    }
}

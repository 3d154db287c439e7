/*
 * Holds distance, price and payment type strings and writes each one into one of three text views
 * of the holder_delivery_price layout when setDataAccordingly runs. The views are assigned from
 * outside through public fields, so they must be set before that call.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.content.Context;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.holder_delivery_price)
public class HolderDeliveryPrice {
    @View(R.id.estimated_distance)
    public TextView estimated_distance;

    @View(R.id.payment_price)
    public TextView payment_price;

    @View(R.id.payment_details)
    public TextView payment_details;

    public Context context;
    public String distance;
    public String price;
    public String payment_type;

    public HolderDeliveryPrice(Context context, String distance, String price, String payment_type) {
        this.context = context;
        this.distance = distance;
        this.price = price;
        this.payment_type = payment_type;
    }

    @Resolve
    public void setDataAccordingly()
    {
        // Local aliases of the three fields; if any field is unset, the matching setText below
        // throws.
        TextView distnce = estimated_distance;
        TextView payment = payment_price;
        TextView paymenttype = payment_details;
        // Concatenating with "" shows a null string as "null" instead of throwing, and a price of
        // "120" appears exactly as "120", with no unit or formatting added.
        distnce.setText("" + distance);
        payment.setText("" + price);
        paymenttype.setText("" + payment_type);
    }
}

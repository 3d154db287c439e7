/*
 * Builds a receipt card with one header-and-text row per address. The rows are inflated by hand
 * into a container rather than through a nested list. The activity supplies the inflater, and the
 * list given to the constructor is read on each bind, so the card shows whatever entries the list
 * holds at that moment.
 */
package com.ixromex.multiserviceoperator.holders;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.models.ModelFinalTaxiReceipt;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.List;

/**
 * Receipt card listing the ride's addresses, each under its header (pickup, drop ...).
 */
@Layout(R.layout.holder_address)
public class HolderAddress {
    @View(R.id.address_container)
    public LinearLayout addressContainer;

    public Activity activity;
    public List<ModelFinalTaxiReceipt.DataBean.AddressDetailsBean> address_details;

    public HolderAddress(Activity activity, List<ModelFinalTaxiReceipt.DataBean.AddressDetailsBean> address_details) {
        this.activity = activity;
        this.address_details = address_details;
    }

    @Resolve
    public void setDataOnView() {
        // Emptied first, so a re-bound row does not stack the addresses twice.
        addressContainer.removeAllViews();
        // Rows follow the list's order, and an empty list leaves the container empty. The "" +
        // prefix on both texts turns a null header or address into the text "null".
        for (int i = 0; i < address_details.size(); i++) {
            // With attachToRoot false the row takes the container's layout params without being
            // added, so the addView below is what adds each row once.
            android.view.View row = activity.getLayoutInflater().inflate(R.layout.holder_heaader_and_text, addressContainer, false);
            ((TextView) row.findViewById(R.id.highlighted_text)).setText("" + address_details.get(i).getHeader());
            ((TextView) row.findViewById(R.id.descriptive_text)).setText("" + address_details.get(i).getAddress());
            addressContainer.addView(row);
        }
    }
}

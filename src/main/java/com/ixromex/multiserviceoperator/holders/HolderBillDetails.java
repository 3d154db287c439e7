/*
 * Builds a receipt card of bill lines, one inflated name-and-amount row per charge, placed into a
 * container in list order. The rows are rebuilt from the list every time the card is bound.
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
 * Receipt card listing the bill, one line per charge: its name on the left, its amount on the
 * right.
 */
@Layout(R.layout.holder_bill_details)
public class HolderBillDetails {
    @View(R.id.bill_container)
    public LinearLayout billContainer;

    public Activity activity;
    public List<ModelFinalTaxiReceipt.DataBean.BillDetailsBean> bill_details;

    public HolderBillDetails(Activity activity, List<ModelFinalTaxiReceipt.DataBean.BillDetailsBean> bill_details) {
        this.activity = activity;
        this.bill_details = bill_details;
    }

    @Resolve
    public void setDataOnView() {
        // The container is cleared first so that a re-bound card does not show each charge twice.
        billContainer.removeAllViews();
        for (int i = 0; i < bill_details.size(); i++) {
            // The row is inflated detached and added below. The "" + prefix on both texts turns a
            // null name or value into the text "null" instead of failing.
            android.view.View row = activity.getLayoutInflater().inflate(R.layout.holder_bill_line, billContainer, false);
            ((TextView) row.findViewById(R.id.bill_name)).setText("" + bill_details.get(i).getName());
            ((TextView) row.findViewById(R.id.bill_value)).setText("" + bill_details.get(i).getValue());
            billContainer.addView(row);
        }
    }
}

/*
 * Builds a multi-line item list from a package's details and shows it in itemsText. Each item
 * becomes its quantity, "x ", its weight unit, a space and its product name, with one item per
 * line. The constructor stores the screen as context and keeps the details. itemsText must be
 * bound before setDataOnView runs.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.allotment.DeliveryAllotmentScreen;
import com.ixromex.multiserviceoperator.models.ModelDeliveryAllotment;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.holder_delivery_package_details)
public class HolderDeliveryPackageDetails
{

    @View(R.id.items_text)
    public TextView itemsText;

    @View(R.id.container)
    public LinearLayout container;

    public Context mContext;

    public Context context;

    public ModelDeliveryAllotment.PackageDetailsBean package_details;

    public HolderDeliveryPackageDetails(DeliveryAllotmentScreen context, ModelDeliveryAllotment.PackageDetailsBean package_details) {
        this.context = context;
        this.package_details = package_details;
    }

    @Resolve
    public void setDataOnView()
    {

        // Starts empty, so a package with no items never calls setText, and itemsText keeps
        // whatever text it already had.
        String  items_string= "";

        for (int i = 0; i <package_details.getItems().size(); i++) {


            // Index of the last item. For three items, i runs from 0 to 2 and only i == 2 leaves
            // out the line break, giving "2x kg Rice\n1x pcs Oil\n3x kg Sugar".
            int package_size = package_details.getItems().size()-1;

            // the last item gets no trailing line break
            if (i==package_size)
            {
                items_string = new StringBuilder(items_string).append(
                        "").append(package_details.getItems().get(i).getQuantity()).append("x ").
                        append(package_details.getItems().get(i).getWeight_unit()).append(" ").
                        append(package_details.getItems().get(i).getProduct_name()).
                        toString();
            }
            else
                {
                items_string = new StringBuilder(items_string).append(
                        "").append(package_details.getItems().get(i).getQuantity()).append("x ").
                        append(package_details.getItems().get(i).getWeight_unit()).append(" ").
                        append(package_details.getItems().get(i).getProduct_name()).append("\n").
                        toString();
            }

            // Sits inside the loop, so the text is reset after every item; only the final pass
            // shows the complete list.
            itemsText.setText(""+items_string);

        }

    }

}

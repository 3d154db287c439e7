package com.ixromex.multiserviceoperator.holders.delivery;

import android.content.Context;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.List;

/**
 * Row listing the pickup and drop addresses of a delivery, one line each ("Pick: ...",
 * "Drop: ...").
 */
@Layout(R.layout.holder_delivery_address)
public class HolderDeliveryAddress {
    @View(R.id.address_text)
    public TextView addressText;

    public Context context;
    public List<String> address;

    public HolderDeliveryAddress(Context context, List<String> address) {
        this.context = context;
        this.address = address;
    }

    @Resolve
    public void setDataOnView() {
        // One line per address, in the order given, with no break after the last.
        StringBuilder text = new StringBuilder("");
        for (int i = 0; i < address.size(); i++) {
            text.append(address.get(i));
            if (i < address.size() - 1) {
                text.append("\n");
            }
        }
        addressText.setText(text.toString());
    }
}

/*
 * Holds a header and value string pair along with the two TextViews that the binders assign, and
 * writes the strings into those views when asked.
 */
package com.ixromex.multiserviceoperator.holders.foodgroceryfinalpayment;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.holder_heaader_and_text)
public class HolderHeaderAndtext {

    public TextView highlightedText ;

    public TextView descriptiveText ;

    public String header ,value ;


    public HolderHeaderAndtext(String header, String value) {
        this.header = header;
        this.value = value;
    }


    public void setdataOnView() {

        // Concatenating with "" makes a null header or value show as the text "null" instead of
        // passing null to setText.
        highlightedText.setText("" + this.header);

        descriptiveText.setText("" + this.value);
    }

}

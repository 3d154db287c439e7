/*
 * Shows a message in a TextView and paints it with a hex text colour chosen by the caller.
 */
package com.ixromex.multiserviceoperator.holders.handymanleads;

import android.graphics.Color;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;

import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.holder_no_data_found)
public class HolderNoDataFound {

   /**
    * Both defaults are overwritten by the only constructor, so they never reach the view.
    */
   public String data ="" ;
   public String color = "ffffff" ;

    public TextView text ;


    public HolderNoDataFound(String data, String color) {
        this.data = data;
        this.color = color;
    }

    /**
     * text must be assigned before this call. Color.parseColor throws IllegalArgumentException if
     * color is not a valid code such as "ff0000", and a null data value is displayed as "null".
     */
    public void setdataAccordingly(){

        text.setText("" + this.data);
        // color is a hex value without the leading '#'
        text.setTextColor(Color.parseColor("#" + this.color));

    }


}

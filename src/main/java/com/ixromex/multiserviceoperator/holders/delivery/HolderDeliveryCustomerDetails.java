/*
 * Holds one customer's details from a ModelDeliveryAllotment.CustomerDetailsBean and writes them
 * into the views a binder assigns. setDataOnView makes a SessionManager from the stored context,
 * loads the customer image with Glide, sets the name, and formats the phone according to the
 * session locale.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.content.Context;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelDeliveryAllotment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Layout;

import app.common.text.helpers.TextBuilderHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

@Layout(R.layout.holder_deliver_customer_detail)
public class HolderDeliveryCustomerDetails {

    public Context context;
    public SessionManager sessionManager;
    public ModelDeliveryAllotment.CustomerDetailsBean mData;

    /**
     * These views are assigned by the binders' bindViews and nulled by their unbind; setDataOnView
     * dereferences them directly, so it may only run between those two calls.
     */
    public RoundedImageView roundedImageView;
    public TextView userName, userPhoneNulmber;

    public HolderDeliveryCustomerDetails(Context context,ModelDeliveryAllotment.CustomerDetailsBean mData){
        this.context = context;
        this.mData = mData;
    }

    public void setDataOnView(){

        // A new SessionManager is created on every call, so context must be set; Glide takes its
        // context from the image view instead, and it shows R.drawable.logo until the image
        // arrives.
        sessionManager = new SessionManager(context);
        ((RequestBuilder) Glide.with(roundedImageView.getContext())
                .load(TextBuilderHelper.newBuilder("").append(mData.getImage()).toString())
                .placeholder(R.drawable.logo))
                .into(roundedImageView);

        userName.setText(TextBuilderHelper.newBuilder("")
                .append(mData.getName())
                .toString());
        // Arabic locale: the plus sign is moved to the end of the number
        if(sessionManager.getLocale().equals("ar")){
            // replace removes every plus sign, not only a leading one, and one is then appended:
            // "+123" becomes "123+", "1+2" becomes "12+", and "123" with no plus also becomes
            // "123+".
            String mNumber = mData.getPhone().replace("+","");
            userPhoneNulmber.setText(mNumber+"+");
        }else {
            // Other locales show the phone exactly as stored, with any plus sign left in place.
            userPhoneNulmber.setText(TextBuilderHelper.newBuilder("")
                    .append(mData.getPhone())
                    .toString());
        }

    }
}

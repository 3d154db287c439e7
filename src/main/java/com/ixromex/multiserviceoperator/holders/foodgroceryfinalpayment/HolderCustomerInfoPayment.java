/*
 * Shows the customer's picture, name and phone on the food and grocery payment screen. The picture
 * is loaded from its address with Glide into a rounded image view.
 */
package com.ixromex.multiserviceoperator.holders.foodgroceryfinalpayment;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.models.ModelFoodgroceryPaymentInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * Customer card on the food and grocery payment screen: picture, name and phone.
 */
@Layout(R.layout.holder_customer_info_payment)
public class HolderCustomerInfoPayment {
    @View(R.id.customer_image)
    public RoundedImageView customerImage;

    @View(R.id.customer_name)
    public TextView customerName;

    @View(R.id.customer_phone)
    public TextView customerPhone;

    public Context context;
    public ModelFoodgroceryPaymentInfo.DataBean.CustomerDetailsBean mData;

    public HolderCustomerInfoPayment(Context context, ModelFoodgroceryPaymentInfo.DataBean.CustomerDetailsBean mData) {
        this.context = context;
        this.mData = mData;
    }

    @Resolve
    public void setDataOnView() {
        // The "" + prefix gives Glide a string even when the address is null, where it becomes
        // "null". The app logo is shown while the picture loads.
        Glide.with(context).load("" + mData.getCustomer_image()).placeholder(R.drawable.logo).into(customerImage);
        customerName.setText("" + mData.getCustomer_name());
        // The phone number is shown as stored, with no formatting.
        customerPhone.setText("" + mData.getCustomer_phone());
    }
}

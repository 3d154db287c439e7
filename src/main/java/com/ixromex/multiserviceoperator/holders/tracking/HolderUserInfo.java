/*
 * Holds one customer's details and the callback for a tracking screen's user row, and shows them
 * in holder_user_info_layout. The binders fill its public view fields. setDataonView then loads
 * the image with Glide and sets the name and phone text. A tap on the call row reports CALL_USER
 * to the callback.
 */
package com.ixromex.multiserviceoperator.holders.tracking;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.tracking.OnBottomSheetAction;
import com.ixromex.multiserviceoperator.models.ModelFoodGroceryRideInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Layout;

import com.bumptech.glide.Glide;

@Layout(R.layout.holder_user_info_layout)
public class HolderUserInfo {

    public RoundedImageView userImage;

    public TextView userName;

    public TextView userPhone;

    public LinearLayout callLayout;

    public Context context;

    public ModelFoodGroceryRideInfo.DataBean.CustomerDetailsBean mData;

    public OnBottomSheetAction onBottomSheetAction;

    /**
     * The views stay null until a binder's bindViews runs, so setDataonView cannot be called
     * straight after construction.
     */
    public HolderUserInfo(Context context, ModelFoodGroceryRideInfo.DataBean.CustomerDetailsBean mData, OnBottomSheetAction onBottomSheetAction) {
        this.context = context;
        this.mData = mData;
        this.onBottomSheetAction = onBottomSheetAction;
    }

    /**
     * Needs mData and the view fields to be non-null. A null phone is shown as empty text,
     * and the call row is hidden when the phone is empty.
     */
    public void setDataonView(){
        Glide.with(context)
                .load(""+mData.getCustomer_image())
                .into(userImage);

        // String concatenation makes a null name show as the text null, whereas the phone is
        // checked for null first.
        userName.setText("" + mData.getCustomer_name());
        userPhone.setText(mData.getCustomer_phone() == null ? "" : "" + mData.getCustomer_phone());

        if (userPhone.length() == 0){
            callLayout.setVisibility(android.view.View.GONE);
        }
    }

    public void onCallButtonClick(){
        // Needs onBottomSheetAction to be non-null, and a binder's unbind can clear it.
        onBottomSheetAction.onActionPerformClick("CALL_USER");
    }

}

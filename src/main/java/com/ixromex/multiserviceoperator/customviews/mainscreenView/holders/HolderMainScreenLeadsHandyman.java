/*
 * Holds one lead's data and the views of one main_screen_lead_holder row. A binder fills the
 * public view fields and mPosition. setDataOnView then copies the lead's name, address, expiry
 * text, date, time, status text and segment into those views, and sets the status background and
 * visibility. A click handled by the binder calls goToLeadAcceptRejectActivity, which starts
 * LeadsAllotmentActivity with the lead's id. The Context given to the constructor serves string
 * lookup, Glide loading and starting the activity.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.allotment.LeadsAllotmentActivity;
import com.ixromex.multiserviceoperator.models.ModelLeads;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.main_screen_lead_holder)
public class HolderMainScreenLeadsHandyman {
    public TextView statusText;
    public TextView userName;
    public TextView userAddress;
    public TextView xpiringText;
    public TextView dateText;
    public TextView timeText;
    public ImageView segmentImage;
    public TextView segmentName;

    private Context mContext;
    private PlaceHolderView placeHolderView;
    private ModelLeads.DataBean mData;

    public int mPosition;

    private OnLeadsHolderListener onLeadsHolderListener;

    /**
     * Only stores references; the view fields stay null until a binder's bindViews assigns them.
     */
    public HolderMainScreenLeadsHandyman(ModelLeads.DataBean ModelLeads, Context mContext, PlaceHolderView placeHolderView, OnLeadsHolderListener onLeadsHolderListener) {
        this.mData = ModelLeads;
        this.mContext = mContext;
        this.placeHolderView = placeHolderView;
        this.onLeadsHolderListener = onLeadsHolderListener;
    }


    /**
     * An empty expiry text hides the view and any other text shows it. A null
     * expiry text throws NullPointerException here.
     */
    private void setExpiryDateTextVisibility() {
        if (mData.getExpiry_time_text().length() == 0)
            xpiringText.setVisibility(android.view.View.GONE);
        else
            xpiringText.setVisibility(android.view.View.VISIBLE);
    }

    private void setStatusTextVisibillity() {
        // A status of exactly 1 hides the status label; every other value, including 0 and
        // negatives, shows it.
        if (mData.getStatus() == 1)
            statusText.setVisibility(android.view.View.GONE);
        else
            statusText.setVisibility(android.view.View.VISIBLE);
    }


    public void setDataOnView() {
        // Each value goes through StringBuilder.append, so a null field is shown as the text
        // "null" instead of throwing. The user_name string resource is put in front of the name.
        userName.setText(new StringBuilder("").append(mContext.getString(R.string.user_name)).append(mData.getUser_name()).toString());
        userAddress.setText(new StringBuilder("").append(mData.getUser_address()).toString());
        xpiringText.setText(new StringBuilder("").append(mData.getExpiry_time_text()).toString());
        dateText.setText(new StringBuilder("").append(mData.getDate()).toString());
        timeText.setText(new StringBuilder("").append(mData.getTime()).toString());
        statusText.setText(new StringBuilder("").append(mData.getStatus_text()).toString());
        // The background is set before visibility, so a hidden label still carries the background
        // matching its status.
        statusText.setBackground(StatusUtil.getHandymanModeStatusBackround(mData.getStatus()));
        setStatusTextVisibillity();
        setExpiryDateTextVisibility();
        com.bumptech.glide.Glide.with(mContext).load(new StringBuilder("").append(mData.getSegment_image()).toString()).into(segmentImage);
        segmentName.setText(new StringBuilder("").append(mData.getSegment_name()).toString());
    }



    public void goToLeadAcceptRejectActivity() {
        // The lead id is sent as a string extra under the key "id", whatever its type in the data
        // bean; an id of 42 is sent as "42".
        mContext.startActivity(new Intent(mContext, LeadsAllotmentActivity.class).
                putExtra("id", new StringBuilder("").append(mData.getId()).toString()));
    }


    public interface OnLeadsHolderListener {
        void onLastElementLoaded();
    }


}

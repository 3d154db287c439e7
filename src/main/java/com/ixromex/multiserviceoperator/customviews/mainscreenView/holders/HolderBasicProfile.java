/*
 * Fills the profile row from the driver details stored in the session: the full name, the phone
 * number, and the profile picture loaded by Glide. It works only after the binder has set the
 * three public view fields.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelLogin;
import com.mindorks.placeholderview.annotations.Layout;

/**
 * The driver's picture, name and phone, at the top of the sign-up checklist.
 */
@Layout(R.layout.holder_basic_profile)
public class HolderBasicProfile {

    /**
     * Public so the binder can assign them; they are null until bindViews runs and after unbind
     * clears them.
     */
    public ImageView profileImage;
    public TextView driverName;
    public TextView driverPhone;

    private Context context;
    private SessionManager sessionManager;

    public HolderBasicProfile(Context context, SessionManager sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
    }

    public void setDataAccordingly() {
        ModelLogin modelLogin = sessionManager.getDriverDetails();
        // With no stored login the views are left untouched instead of being cleared.
        if (modelLogin == null) {
            return;
        }
        ModelLogin.DataBean.DriverBean driver = modelLogin.getData().getDriver();
        // First and last name joined by a space; StringBuilder writes a null part as "null", e.g.
        // first name "Ana" with no last name shows "Ana null".
        driverName.setText(new StringBuilder("").append(driver.getFirst_name()).append(" ").append(driver.getLast_name()).toString());
        driverPhone.setText(new StringBuilder("").append(driver.getPhone_number()).toString());
        // The image path is turned into a string before loading, so a null path is passed to Glide
        // as "null".
        com.bumptech.glide.Glide.with(context).load(new StringBuilder("").append(driver.getProfile_image()).toString()).into(profileImage);
    }
}

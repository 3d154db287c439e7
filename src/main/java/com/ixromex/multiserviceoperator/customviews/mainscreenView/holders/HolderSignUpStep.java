/*
 * Models one row of a sign-up step list. A binder sets mPosition and the view fields, then
 * setdataAccordingly fills the row from a configuration bean: the step number, name, description,
 * an optional button, and a green tick in place of the number when the step status is 4. The
 * button leads to goToActivity, which picks a screen from the step type and attaches ids read from
 * the session manager.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.AddVehicleActivity;
import com.ixromex.multiserviceoperator.activity.AvailabilityActivity;
import com.ixromex.multiserviceoperator.activity.DocumentListActivity;
import com.ixromex.multiserviceoperator.activity.lanralin.LanraLinActivity;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.models.ModelMainScreen;
import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.holder_signup_step)
public class HolderSignUpStep {

    /**
     * Written by the binder. Position 1 hides line, and the value is printed as the step number.
     */
    public int mPosition;
    public RelativeLayout line;
    public TextView number;
    public TextView  stage_text;
    public TextView stage_description;
    public TextView text_button;
    public ImageView green_tick;
    private ModelMainScreen.DataBean.ConfigurationBean mConfigurationBean;
    private Context context;
    private boolean lastHolder;
    private SessionManager sessionManager;
    private ConfigurationManager configurationManager;

    public HolderSignUpStep(Context context, ModelMainScreen.DataBean.ConfigurationBean configurationBean, SessionManager sessionManager, ConfigurationManager configurationManager){
        this.mConfigurationBean = configurationBean;
        this.context = context;
        this.configurationManager =  configurationManager;
        this.sessionManager = sessionManager;
    }

    public void setdataAccordingly(){

        // Any position other than 1, including 0, shows the line.
        if (mPosition==1){
           line.setVisibility(View.GONE);
        } else {
           line.setVisibility(View.VISIBLE);
        }

        // Concatenating with "" turns the value into text: position 3 shows "3", and a getter that
        // returns null shows "null".
        number.setText(mPosition+"");
        stage_text.setText(mConfigurationBean.getStep_name()+"");
        stage_description.setText(mConfigurationBean.getStep_description()+"");
        text_button.setText(mConfigurationBean.getButton_text()+"");

        // The button shows only when the step asks for it.
        if (!mConfigurationBean.isButton_display()){
            text_button.setVisibility(View.GONE);
        } else {
            text_button.setVisibility(View.VISIBLE);
        }



        // A status of 4 swaps number for green_tick and hides the description. Any other value
        // shows the number and description and hides the tick. getLocale() must be non-null here.
        if ( sessionManager.getLocale().equals("ar") ? mConfigurationBean.getStep_status() == 4 : mConfigurationBean.getStep_status() == 4) {
            number.setVisibility(View.GONE);
            green_tick.setVisibility(View.VISIBLE);
            stage_description.setVisibility(View.GONE);
        } else {
            number.setVisibility(View.VISIBLE);
            green_tick.setVisibility(View.GONE);
            stage_description.setVisibility(View.VISIBLE);
        }

    }

    public void goToActivity(){

        // A switch on a String throws NullPointerException when the step type is null, and does
        // nothing for types not listed below.
        switch (mConfigurationBean.getStep_type()){

            case  "MANAGE_SEGMENT_SERVICES":
                // The vehicle id is sent as text, so a null id arrives as "null".
                context.startActivity(new Intent(context,LanraLinActivity.class).putExtra("DRIVER_VEHICLE_ID",sessionManager.getVehicleId()+""));

                break;

            case  "MANAGE_VEHICLE_DOCUMENT" :

                // Both document screens get the driver id from the session's driver details and an
                // empty DRIVER_VEHICLE_ID. They differ only in DOCUMENT_FOR and SELECTOR_TYPE.
                context.startActivity(new Intent(context,DocumentListActivity.class).putExtra("DRIVER_ID",sessionManager.getDriverDetails().getData().getDriver().getId()+"").putExtra("DRIVER_VEHICLE_ID","").putExtra("DOCUMENT_FOR","VEHICLE").putExtra("SELECTOR_TYPE","VEHICLE"));

                break;

            case  "MANAGE_PERSONAL_DOCUMENT":

                context.startActivity(new Intent(context,DocumentListActivity.class).putExtra("DRIVER_ID",sessionManager.getDriverDetails().getData().getDriver().getId()+"").putExtra("DOCUMENT_FOR","PERSONAL").putExtra("DRIVER_VEHICLE_ID","").putExtra("SELECTOR_TYPE","PERSONAL"));

                break;

            case  "MANAGE_VEHICLE":

                // Every getter in the driver details chain must return non-null, or this throws
                // before the activity starts.
                context.startActivity(new Intent(context,AddVehicleActivity.class).putExtra("COUNTRY_AREA_ID",sessionManager.getDriverDetails().getData().getDriver().getCountry_area_id()+"").putExtra("DRIVER_ID",sessionManager.getDriverDetails().getData().getDriver().getId()+""));
                break;

            case  "MANAGE_AVAILABILITY_SLOT":

                context.startActivity(new Intent(context,AvailabilityActivity.class));
                break;
        }

    }
}

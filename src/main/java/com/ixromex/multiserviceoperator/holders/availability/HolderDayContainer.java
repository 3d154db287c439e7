/*
 * Represents one day of availability: a day title above a three-column grid of time-slot items.
 * The constructor keeps the context and the day's data. A binder then assigns dayName and
 * placeholder, and setDataAccordingly fills them. Filling also copies every slot marked selected
 * into the activity's shared static selection list.
 */
package com.ixromex.multiserviceoperator.holders.availability;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.AvailabilityActivity;
import com.ixromex.multiserviceoperator.models.ModelTimeSlots;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.holder_day_container)
public class HolderDayContainer {

    public Context context;
    public TextView dayName;
    public PlaceHolderView placeholder;

    public ModelTimeSlots.DataBean.TimeSlotsBean mData;

    public HolderDayContainer(Context context,ModelTimeSlots.DataBean.TimeSlotsBean data){
        mData = data;
        this.context = context;
    }


    /**
     * this function set data according to data model class modelTimeSlots
     */
    public void setDataAccordingly(){

        // Three columns, so for example seven slots are laid out in rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        placeholder.setLayoutManager(layoutManager);
        // Clears any items from an earlier bind, so showing the same day again does not stack a
        // second set of slots.
        placeholder.removeAllViews();
        // String concatenation turns a null title into the text null instead of throwing.
        dayName.setText("" + mData.getDay_title());

        for (int i=0; i<mData.getService_time_slot().size();i++){
            // Slots already flagged selected in the data go into the activity-wide list, so that
            // list starts out matching the data before any tap.
            if (mData.getService_time_slot().get(i).isSelected()) {
                AvailabilityActivity.SELECTED_TIME_SLOT.add(mData.getService_time_slot().get(i).getId());
            }

            // Each slot gets its own HolderTimeSlots, sharing this day's context.
            placeholder.addView(new HolderTimeSlots(context,mData.getService_time_slot().get(i)));
        }

    }
}

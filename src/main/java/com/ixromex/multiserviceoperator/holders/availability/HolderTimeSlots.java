/*
 * Represents one bookable time slot shown as a tappable text item. Its selection state is not
 * stored on the item. It is kept only in the static AvailabilityActivity.SELECTED_TIME_SLOT list,
 * which ontextClick edits and setBackgroundAccordingToSelection reads to choose a filled or
 * outlined style. The textview field is set by a binder before setdataAccordingly or a click uses
 * it.
 */
package com.ixromex.multiserviceoperator.holders.availability;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.AvailabilityActivity;
import com.ixromex.multiserviceoperator.models.ModelTimeSlots;
import com.ixromex.multiserviceoperator.utils.StatusUtil;
import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.holder_time_slot)
public class HolderTimeSlots {

    public TextView textview;
    public Context context;
    public ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean mData;

    public HolderTimeSlots(Context context, ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean serviceTimeSlotBean){
        this.context = context;
        mData = serviceTimeSlotBean;

    }

    /**
     * Toggles this slot's id in the shared selection list, then redraws. For example, an id not in
     * the list is added and the item turns filled, and a second tap removes it and restores the
     * outline.
     */
    public void ontextClick(){

        if (!mData.isBooked()) {
            if (AvailabilityActivity.SELECTED_TIME_SLOT.contains(mData.getId())) {
                // Removes at the position found by indexOf, so only the first matching entry is
                // dropped.
                AvailabilityActivity.SELECTED_TIME_SLOT.remove(AvailabilityActivity.SELECTED_TIME_SLOT.indexOf(mData.getId()));
            } else {
                AvailabilityActivity.SELECTED_TIME_SLOT.add(mData.getId());
            }

            setBackgroundAccordingToSelection();
        }else{
            // Booked slots never change the list. The user only gets a long toast.
            Toast.makeText(context, "" + context.getString(R.string.you_cannot_uncheck), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reads membership in the shared list, not a local flag, so the look always follows the list's
     * current contents.
     */
    private void setBackgroundAccordingToSelection(){

        if (AvailabilityActivity.SELECTED_TIME_SLOT.contains(mData.getId())){

            // Filled background with white text marks a selected slot.
            textview.setBackgroundDrawable(StatusUtil.getRoundCornerBackground("761827"));
            textview.setTextColor(context.getResources().getColor(R.color.white));

        }else{
            // The outlined style uses the same hex value for the text color as for the outline.
            textview.setBackgroundDrawable(StatusUtil.getRoundCornerOutline("761827"));
            textview.setTextColor(Color.parseColor("#761827"));
        }
    }


    public void setdataAccordingly(){

        // A null slot text shows as the word null because of the string concatenation.
        textview.setText("" + mData.getSlot_time_text());
        setBackgroundAccordingToSelection();
    }
}

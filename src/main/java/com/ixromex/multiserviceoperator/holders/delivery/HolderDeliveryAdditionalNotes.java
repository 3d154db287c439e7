package com.ixromex.multiserviceoperator.holders.delivery;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Layout;

import app.common.text.helpers.TextBuilderHelper;

import java.util.List;

/**
 * In this class, we have used the {@link com.mindorks.placeholderview.annotations.Layout} annotation from the
 * placeholderview library.
 * This is used to bind the {@link R.layout#holder_additional_notes} xml with its corresponding model class {@link HolderDeliveryAdditionalNotes}.
 */
@Layout(R.layout.holder_additional_notes)
public class HolderDeliveryAdditionalNotes {


    public List<String> additional_notes;
    public TextView notes;


    public HolderDeliveryAdditionalNotes(List<String> additional_notes) {
        this.additional_notes = additional_notes;
    }


    /**
     * Joins every note in list order into one string and shows it in notes. Needs notes bound
     * first; a null list throws, and an empty list shows empty text.
     */
    public void setDataOnView() {

        String mData = "";
        for (int i = 0; i <additional_notes.size(); i++) {
            mData = TextBuilderHelper.builderOf(mData , "").append(additional_notes.get(i))
                    .toString();
        }

        notes.setText(""+mData);

    }
}

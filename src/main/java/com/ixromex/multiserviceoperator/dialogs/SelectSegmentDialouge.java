/*
 * Bottom sheet listing segments for the user to pick, with one row holder per entry added to a
 * PlaceHolderView. It can be built from one of three sources: a configuration segment group, a
 * segment list, or time-slot segments. Each source has its own constructor and newInstance
 * overload, which also take the selection listener. onViewCreated picks the source, walks its list
 * in order, and hands each entry, the listener and the current dialog to a HolderSegment.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.holders.segment.HolderSegment;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.ixromex.multiserviceoperator.models.ModelSegmentList;
import com.ixromex.multiserviceoperator.models.ModelTimeSlotSegments;
import com.mindorks.placeholderview.PlaceHolderView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SelectSegmentDialouge extends BottomSheetDialogFragment {



    /*****************************************************
     *
     * Views
     *
     ****************************************************/

    private PlaceHolderView placeHolderView;


    /*****************************************************
     *
     * Variables
     *
     ****************************************************/

    private ModelSegmentList modelSegmentList = null;

    /**
     * Each non-default constructor sets just one of the three source fields and leaves the other
     * two null, which is how onViewCreated tells the sources apart.
     */
    private ModelTimeSlotSegments modelTimeSlotSegments = null;

    private ModelConfiguration.DataBean.SegmentGroupBean segment;



    /***************************************************
     *
     * Constructor
     *
     *************************************************/

    public interface OnSelectSegmentListener {

        void onSegmentSelected(String id,String name,String image);
    }




    /**
     * Every row holder receives this same listener instance.
     */
    private OnSelectSegmentListener onSelectSegmentListener;


    /**
     * Used when the framework re-creates the fragment; it leaves every source and the listener
     * null.
     */
    public SelectSegmentDialouge() {
    }


    public SelectSegmentDialouge(ModelConfiguration.DataBean.SegmentGroupBean segment, OnSelectSegmentListener onSelectSegmentListener) {
        this.segment = segment;
        this.onSelectSegmentListener = onSelectSegmentListener;
    }


    public SelectSegmentDialouge(ModelSegmentList modelSegmentList, OnSelectSegmentListener onSelectSegmentListener) {
        this.modelSegmentList = modelSegmentList;
        this.onSelectSegmentListener = onSelectSegmentListener;
    }


    public SelectSegmentDialouge(ModelTimeSlotSegments modelTimeSlotSegments, OnSelectSegmentListener onSelectSegmentListener) {
        this.modelTimeSlotSegments = modelTimeSlotSegments;
        this.onSelectSegmentListener = onSelectSegmentListener;
    }


    /**************************************************
     *
     * Methods
     *
     *************************************************/

    public static SelectSegmentDialouge newInstance(ModelConfiguration.DataBean.SegmentGroupBean segment, OnSelectSegmentListener onSelectSegmentListener) {

        // Each factory just forwards to the matching constructor, so the source and listener live
        // only in fields and not in the fragment arguments.
        return new SelectSegmentDialouge(segment, onSelectSegmentListener);
    }

    public static SelectSegmentDialouge newInstance(ModelSegmentList modelSegmentList, OnSelectSegmentListener onSelectSegmentListener) {

        return new SelectSegmentDialouge(modelSegmentList, onSelectSegmentListener);
    }


    public static SelectSegmentDialouge newInstance(ModelTimeSlotSegments modelTimeSlotSegments, OnSelectSegmentListener onSelectSegmentListener) {

        return new SelectSegmentDialouge(modelTimeSlotSegments, onSelectSegmentListener);
    }


    /*************************************************
     *
     * Override / Implemented Methods
     *
     ************************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_segment_dialouge, container, false);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Re-created by the framework without its segments and listener.
        if (onSelectSegmentListener == null) {
            dismiss();
            return;
        }

        placeHolderView = view.findViewById(R.id.place_holder_view);

        // Fill the list from whichever source this dialog was created with
        if(modelTimeSlotSegments == null) {
            // Time-slot segments take precedence, then the segment group; the plain segment list
            // is used only when both are null, so it must be non-null in that case or getData
            // throws.
            if (segment == null) {
                // Rows are added in list order, so the sheet shows entries in the order the model
                // returns them; an empty list leaves the view with no rows.
                for (int i = 0; i < modelSegmentList.getData().size(); i++) {

                    ModelSegmentList.DataBean data = modelSegmentList.getData().get(i);

                    // getDialog is the dialog currently hosting this fragment, passed so each row
                    // has a handle to it.
                    placeHolderView.addView(new HolderSegment(data, onSelectSegmentListener, getDialog()));
                }
            } else {

                // Same loop over the segments of the configuration group; each SegmentBean goes to
                // the HolderSegment constructor for that type.
                for (int i = 0; i < segment.getSegment().size(); i++) {

                    ModelConfiguration.DataBean.SegmentGroupBean.SegmentBean data = segment.getSegment().get(i);

                    placeHolderView.addView(new HolderSegment(data, onSelectSegmentListener, getDialog()));
                }

            }
        }else{
            // The time-slot source nests its list under getData().getArr_segment(), so getData
            // must be non-null here.
            for (int i = 0; i < modelTimeSlotSegments.getData().getArr_segment().size(); i++) {

                ModelTimeSlotSegments.DataBean.ArrSegmentBean data = modelTimeSlotSegments.getData().getArr_segment().get(i);

                placeHolderView.addView(new HolderSegment(data, onSelectSegmentListener, getDialog()));
            }
        }



    }

}

/*
 * Draws one segment row in a list and shows its selection and service state from static fields in
 * WorkDataDifussor. On resolve, the row colours itself as selected when its position equals
 * POS_SELECTED_SEGMENT. It tints its tick by whether SELECTED_SERVICE_IDS has an entry for the
 * segment id, then loads the icon with Glide and sets the name. A tap on the root forwards the
 * row's position to OnSegmentSelectorListener, which decides what selection means.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.dialogs.workConfiguration.WorkDataDifussor;
import com.ixromex.multiserviceoperator.models.ModelWorkConfiguration;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import com.bumptech.glide.Glide;

@Layout(R.layout.holder_segment_circular)
public class HolderSegmentCircular {
    public Context context;

    @View(R.id.segment_image)
    public ImageView segment_image;

    @View(R.id.right_icon)
    public ImageView right_icon;

    @View(R.id.root)
    public LinearLayout root;

    @View(R.id.segment_name)
    public TextView segment_name;

    @View(R.id.tick_image)
    public ImageView tick_image;


    private OnSegmentSelectorListener onSegmentSelectorListener;

    @Click(R.id.root)
    public void onItemClick()
    {
        // The listener must be set in the constructor; a null listener would make this tap throw.
        onSegmentSelectorListener.onSegmentelect(mPosition);
    }

    private ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean mData;
    @Position
    public int mPosition;

    private PlaceHolderView placeHolderView;


    public HolderSegmentCircular(Context context, PlaceHolderView placeHolderView, ModelWorkConfiguration.DataBean.OnlineConfigBean.ArrSegmentBean segment_data, OnSegmentSelectorListener onSegmentSelectorListener) {
        this.context=context;
        this.mData=segment_data;
        this.placeHolderView=placeHolderView;
        this.onSegmentSelectorListener=onSegmentSelectorListener;
    }


    public void selectSegment()
    {
        // For the selected row the background is white and the right icon is tinted muted_black.
        // For any other row the icon gets the same very_light_sky_blue as its background, so the
        // icon does not stand out.
        if (WorkDataDifussor.POS_SELECTED_SEGMENT==mPosition)
        {
            this.root.setBackgroundColor(context.getResources().getColor(R.color.white));
            right_icon.setColorFilter(context.getResources().getColor(R.color.muted_black));
        }
        else
        {
            this.root.setBackgroundColor(context.getResources().getColor(R.color.very_light_sky_blue));
            right_icon.setColorFilter(context.getResources().getColor(R.color.very_light_sky_blue));
        }
    }




    public void setTickColour()
    {
        // HolderServiceSelector removes a segment's key when its last service is unchecked, so
        // here a present key means at least one service is checked. For example, key 3 holding
        // [15] gives a muted_green tick, and no key 3 gives muted_grey.
        if (WorkDataDifussor.SELECTED_SERVICE_IDS.containsKey(mData.getSegment_id()))
        {
            tick_image.setColorFilter(context.getResources().getColor(R.color.muted_green));
        }
        else
        {
            tick_image.setColorFilter(context.getResources().getColor(R.color.muted_grey));
        }
    }



    @Resolve
    public void setdataAccordingly()
    {
        selectSegment();
        setTickColour();
        // A null icon becomes the string "null" through StringBuilder, and Glide is given that
        // string as the address to load.
        Glide.with(context).load(new StringBuilder("").append(mData.getIcon()).toString()).into(segment_image);
        segment_name.setText(new StringBuilder("").append(mData.getName()).toString());
    }




    public interface OnSegmentSelectorListener
    {
       void onSegmentelect(int position);
    }

}

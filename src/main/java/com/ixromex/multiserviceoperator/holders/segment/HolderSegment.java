/*
 * Shows one segment, with its name and icon, in SelectSegmentDialouge's list and reports it
 * through OnSelectSegmentListener when tapped. Three public constructors take the three segment
 * models the dialog can list and pass them to one private constructor as plain strings.
 * setDataOnView shows the name and loads the icon with Glide. onSegmentClick passes on the id,
 * name and third value, then dismisses the dialog.
 */
package com.ixromex.multiserviceoperator.holders.segment;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.dialogs.SelectSegmentDialouge;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.ixromex.multiserviceoperator.models.ModelSegmentList;
import com.ixromex.multiserviceoperator.models.ModelTimeSlotSegments;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import com.bumptech.glide.Glide;

/**
 * One segment of SelectSegmentDialouge. A tap reports the segment and closes the dialog. The third
 * value reported is the slug for a driver's segment list and the icon otherwise.
 */
@Layout(R.layout.holder_segment)
public class HolderSegment {

    @View(R.id.segment_name)
    public TextView segmentName;

    @View(R.id.segment_image)
    public ImageView segmentImage;

    public String id;
    public String name;
    public String image;
    public String third;
    public SelectSegmentDialouge.OnSelectSegmentListener onSelectSegmentListener;
    public Dialog dialog;

    public HolderSegment(ModelSegmentList.DataBean data, SelectSegmentDialouge.OnSelectSegmentListener onSelectSegmentListener, Dialog dialog) {
        // Each value is concatenated with "", so a null id, name, icon or slug becomes the text
        // "null" instead of null.
        this("" + data.getId(), "" + data.getSegment_name(), "" + data.getIcon(), "" + data.getSegment_slug(), onSelectSegmentListener, dialog);
    }

    public HolderSegment(ModelConfiguration.DataBean.SegmentGroupBean.SegmentBean data, SelectSegmentDialouge.OnSelectSegmentListener onSelectSegmentListener, Dialog dialog) {
        // For configuration segments, the icon address is passed as the third value.
        this("" + data.getId(), "" + data.getSegment_name(), "" + data.getIcon(), "" + data.getIcon(), onSelectSegmentListener, dialog);
    }

    public HolderSegment(ModelTimeSlotSegments.DataBean.ArrSegmentBean data, SelectSegmentDialouge.OnSelectSegmentListener onSelectSegmentListener, Dialog dialog) {
        this("" + data.getId(), "" + data.getSegment_name(), "" + data.getIcon(), "" + data.getIcon(), onSelectSegmentListener, dialog);
    }

    private HolderSegment(String id, String name, String image, String third, SelectSegmentDialouge.OnSelectSegmentListener onSelectSegmentListener, Dialog dialog) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.third = third;
        this.onSelectSegmentListener = onSelectSegmentListener;
        this.dialog = dialog;
    }

    @Resolve
    public void setDataOnView() {
        segmentName.setText(name);
        // Glide loads the icon asynchronously. A missing icon reaches it as the address "null".
        Glide.with(segmentImage.getContext()).load(image).into(segmentImage);
    }

    @Click(R.id.root)
    public void onSegmentClick() {
        // The listener is called before the dialog closes. Both must be non-null, or the tap
        // throws.
        onSelectSegmentListener.onSegmentSelected(id, name, third);
        dialog.dismiss();
    }
}

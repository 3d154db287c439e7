/*
 * Represents one work-mode group row. It is built with a segment group, a selection callback and
 * the hosting PlaceHolderView, and a binder fills list, modeText and tickImage before
 * setDataOnView renders them. Rendering shows the group name and tints the tick green when the
 * group's id matches the static selection in RegisterActivityPhaseThree, grey otherwise. It then
 * rebuilds one inflated row per segment. performClick reports the group and asks the adapter to
 * redraw, so every row recomputes its tint.
 */
package com.ixromex.multiserviceoperator.holders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.RegisterActivityPhaseThree;
import com.ixromex.multiserviceoperator.models.ModelConfiguration;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;

import com.bumptech.glide.Glide;

@Layout(R.layout.holder_work_mode)
public class HolderWorkMode {
    public Context context;
    public LayoutInflater layoutInflater;
    public OnClick onClick;
    public PlaceHolderView placeHolderView;
    public ModelConfiguration.DataBean.SegmentGroupBean mData;

    /**
     * context must not be null, because getSystemService is called on it immediately.
     */
    public HolderWorkMode(Context context, PlaceHolderView placeHolderView, ModelConfiguration.DataBean.SegmentGroupBean mData, OnClick onClick) {
        this.mData = mData;
        this.context = context;
        this.onClick = onClick;
        this.placeHolderView = placeHolderView;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public LinearLayout list;

    public TextView modeText;

    public ImageView tickImage;

    public void setDataOnView() {
        modeText.setText(new StringBuilder("")
                .append(mData.getGroup_name()).toString());

        // Selection comes from a static field rather than this holder, so the tint reflects
        // whatever value that field holds when the row binds.
        if (RegisterActivityPhaseThree.selected_work_mode == mData.getId()) {
            tickImage.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.muted_green), PorterDuff.Mode.SRC_IN);
        } else {
            tickImage.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.muted_grey), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // Rows can be bound again on the same views, so the list is cleared first. With 3
        // segments, two binds would otherwise leave 6 rows.
        list.removeAllViews();
        for (int i = 0; i < mData.getSegment().size(); i++) {

            // With a null parent, the layout params on the item's XML root are dropped, and
            // addView gives the row LinearLayout's default params.
            View mView = layoutInflater.inflate(R.layout.layout_service_mode_item, null);
            TextView item = (TextView) mView.findViewById(R.id.item);
            ImageView dotImage = (ImageView) mView.findViewById(R.id.dotImg);

            // Appending through StringBuilder turns a null segment name into the text "null"
            // instead of throwing.
            item.setText(new StringBuilder("").append(mData.getSegment().get(i).getSegment_name()).toString());

            // load the segment icon into the dot image
            Glide.with(context).load(new StringBuilder("").append(mData.getSegment().get(i).getIcon()).toString()).into(dotImage);

            list.addView(mView);
        }
    }


    public void performClick() {
        // This method does not change the selection itself. For the redraw to move the green tick,
        // the callback must update the value that setDataOnView compares against.
        onClick.onClick(mData);
        // refresh every item so the tick colours follow the new selection
        placeHolderView.J0.notifyDataSetChanged();
    }

    /**
     * Receives the segment group whose row was tapped.
     */
    public interface OnClick {
        void onClick(ModelConfiguration.DataBean.SegmentGroupBean data);
    }
}

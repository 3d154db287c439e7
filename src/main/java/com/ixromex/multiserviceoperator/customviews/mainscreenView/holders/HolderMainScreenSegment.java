/*
 * Shows one segment from the segment configuration in a row: its name, a comma-separated list of
 * its service names, and its icon loaded by Glide. The three view fields are public and must be
 * set before setdataAccordingly runs, since it writes to all of them.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.customviews.mainscreenView.MainScreenActionbar;
import com.ixromex.multiserviceoperator.models.ModelSegmentConfiguration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Layout;

import com.bumptech.glide.Glide;

@Layout
public class HolderMainScreenSegment {

    public ModelSegmentConfiguration.DataBean dataBean;
    public MainScreenActionbar.OnMainScreenActionListeners onMainScreenActionListeners;

    public RoundedImageView image;

    public TextView segment_name;

    public TextView segment_services;

    public HolderMainScreenSegment(ModelSegmentConfiguration.DataBean dataBean, MainScreenActionbar.OnMainScreenActionListeners onMainScreenActionListeners) {
        this.dataBean = dataBean;
        this.onMainScreenActionListeners = onMainScreenActionListeners;
    }


    public void setdataAccordingly() {
        segment_name.setText(new StringBuilder("").append(dataBean.getName()).toString());
        // comma-separated list of the segment's service names
        String services_names = "";
        // For services A, B and C the loop builds "A," then "A,B," then "A,B,C", adding a comma
        // after every name but the last. An empty list leaves the text empty, and a null list
        // throws NullPointerException.
        for (int s = 0; s < dataBean.getArr_services().size(); s++) {
            int last_prosition = dataBean.getArr_services().size() - 1;
            StringBuilder stringBuilder = new StringBuilder(services_names);
            if (s == last_prosition) {
                // The cast requires every element to be an ArrServicesBean; any other element
                // throws ClassCastException.
                stringBuilder.append(((ModelSegmentConfiguration.DataBean.ArrServicesBean) dataBean.getArr_services().get(s)).getServiceName());

            } else {
                stringBuilder.append(((ModelSegmentConfiguration.DataBean.ArrServicesBean) dataBean.getArr_services().get(s)).getServiceName()).append(",");
            }

            services_names = stringBuilder.toString();


        }
        segment_services.setText("" + services_names);

        Glide.with(image.getContext()).load(new StringBuilder("").append(dataBean.getSegment_icon()).toString()).into(image);
    }

}

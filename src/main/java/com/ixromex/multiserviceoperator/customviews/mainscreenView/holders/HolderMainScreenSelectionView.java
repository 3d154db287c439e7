/*
 * Shows a segment configuration as a nested list: for each entry of the configuration's data it
 * adds a HolderMainScreenSegment to placeHolderView, and every segment gets the same action
 * listener that was given at construction.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.content.Context;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.mainscreenView.MainScreenActionbar;
import com.ixromex.multiserviceoperator.models.ModelSegmentConfiguration;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.holder_mainscreen_selectionview)
public class HolderMainScreenSelectionView {

    public Context context;
    public ModelSegmentConfiguration modelSegmentConfiguration;
    public MainScreenActionbar.OnMainScreenActionListeners onMainScreenActionListeners;

    /**
     * The constructor does not set this field. It must be assigned before setDataAccordingly runs
     * on non-empty data, or the first addView throws.
     */
    public PlaceHolderView placeHolderView;

    public HolderMainScreenSelectionView(Context context, ModelSegmentConfiguration modelSegmentConfiguration, MainScreenActionbar.OnMainScreenActionListeners onMainScreenActionListeners) {
        this.context = context;
        this.modelSegmentConfiguration = modelSegmentConfiguration;
        this.onMainScreenActionListeners = onMainScreenActionListeners;
    }

    /**
     * Adds holders in list order, so each holder's place in the nested view matches its data
     * index. Empty data adds nothing.
     */
    public void setDataAccordingly(){

        for (int i = 0 ; i < modelSegmentConfiguration.getData().size() ; i++){
            placeHolderView.addView(new HolderMainScreenSegment(modelSegmentConfiguration.getData().get(i),onMainScreenActionListeners));
        }
    }

}

/*
 * Binds the twelve views of AvailabilityActivity's layout into its public fields by id, and clears
 * them again on unbind. All lookups happen during construction, so it must run after the layout
 * has been set; unbind may succeed only once.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

public class AvailabilityActivity_ViewBinding implements Unbinder {
  private AvailabilityActivity target;

  public AvailabilityActivity_ViewBinding(AvailabilityActivity target) {
    // Looks the views up under the window's decor view, which contains the whole layout set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AvailabilityActivity_ViewBinding(AvailabilityActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type. If it does not, the
    // quoted field name appears in the error.
    target.timeSlotPlaceHolder = Utils.findRequiredViewAsType(source, R.id.time_slot_place_holder, "field 'timeSlotPlaceHolder'", PlaceHolderView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.segmentText = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'segmentText'", TextView.class);
    target.segmentTextTwo = Utils.findRequiredViewAsType(source, R.id.segment_text_two, "field 'segmentTextTwo'", TextView.class);
    target.explanationText = Utils.findRequiredViewAsType(source, R.id.explanation_text, "field 'explanationText'", TextView.class);
    target.selectTimeSlotText = Utils.findRequiredViewAsType(source, R.id.select_time_slot_text, "field 'selectTimeSlotText'", TextView.class);
    target.segmentorSelectorButton = Utils.findRequiredViewAsType(source, R.id.segmentor_selector_button, "field 'segmentorSelectorButton'", LinearLayout.class);
    target.segmentorSelectorButtonTwo = Utils.findRequiredViewAsType(source, R.id.segmentor_selector_button_two, "field 'segmentorSelectorButtonTwo'", LinearLayout.class);
    target.explanationContainer = Utils.findRequiredViewAsType(source, R.id.explanation_container, "field 'explanationContainer'", LinearLayout.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    AvailabilityActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no references to its views after unbinding.
    target.timeSlotPlaceHolder = null;
    target.loadingLayout = null;
    target.contentLayout = null;
    target.rootView = null;
    target.segmentText = null;
    target.segmentTextTwo = null;
    target.explanationText = null;
    target.selectTimeSlotText = null;
    target.segmentorSelectorButton = null;
    target.segmentorSelectorButtonTwo = null;
    target.explanationContainer = null;
    target.saveButton = null;
  }
}

/*
 * Looks up each view that LanraLinActivity's fields need, by resource id, and stores it in that
 * field; unbind() sets the same fields back to null. The one-argument constructor passes the
 * window's decor view to the two-argument one as the search root, so it must run after the
 * activity has set its content view. The target reference is the only state kept, and unbind()
 * uses it as a once-only flag, so a binding can be cleared exactly once.
 */
package com.ixromex.multiserviceoperator.activity.lanralin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.HorizontalSelectorView;
import com.mindorks.placeholderview.PlaceHolderView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Binds LanraLinActivity fields to views in its layout and clears them again in unbind().
 * Every id used here must exist in the layout the activity inflates.
 */
public class LanraLinActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind(), which is how a second
   * unbind() is detected.
   */
  private LanraLinActivity target;

  /**
   * Searching from the decor view covers the whole window, so any view inflated into the
   * activity's content is found.
   */
  public LanraLinActivity_ViewBinding(LanraLinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any view that contains all the listed ids, so the binding can also be made
   * against a root other than the window.
   */
  public LanraLinActivity_ViewBinding(LanraLinActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted description names the field in that error. The first failing lookup ends the
    // constructor, leaving earlier fields set and later ones untouched.
    target.documentsPlaceholder = Utils.findRequiredViewAsType(source, R.id.documents_placeholder, "field 'documentsPlaceholder'", PlaceHolderView.class);
    target.servicesPlaceholder = Utils.findRequiredViewAsType(source, R.id.services_placeholder, "field 'servicesPlaceholder'", PlaceHolderView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", Button.class);
    target.documentSetupText = Utils.findRequiredViewAsType(source, R.id.document_setup_text, "field 'documentSetupText'", TextView.class);
    target.minimumBillAmount = Utils.findRequiredViewAsType(source, R.id.minimum_bill_amount, "field 'minimumBillAmount'", TextView.class);
    target.horizontalSelectorView = Utils.findRequiredViewAsType(source, R.id.horizontal_selector_view, "field 'horizontalSelectorView'", HorizontalSelectorView.class);
    target.vehicleUmberText = Utils.findRequiredViewAsType(source, R.id.vehicle_umber_text, "field 'vehicleUmberText'", TextView.class);
    target.hourlyAmountText = Utils.findRequiredViewAsType(source, R.id.hourly_amount_text, "field 'hourlyAmountText'", TextView.class);
    target.pricingDescriptionText = Utils.findRequiredViewAsType(source, R.id.pricing_description_text, "field 'pricingDescriptionText'", TextView.class);
    target.minimumBillHeading = Utils.findRequiredViewAsType(source, R.id.minimum_bill_heading, "field 'minimumBillHeading'", TextView.class);
    target.hourlyChargesHeading = Utils.findRequiredViewAsType(source, R.id.hourly_charges_heading, "field 'hourlyChargesHeading'", TextView.class);
    target.chargesTypeHeading = Utils.findRequiredViewAsType(source, R.id.charges_type_heading, "field 'chargesTypeHeading'", TextView.class);
    target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", SegmentedGroup.class);
    target.minimumBillLayout = Utils.findRequiredViewAsType(source, R.id.minimum_bill_layout, "field 'minimumBillLayout'", LinearLayout.class);
    target.hourlyChargesLayout = Utils.findRequiredViewAsType(source, R.id.hourly_charges_layout, "field 'hourlyChargesLayout'", LinearLayout.class);
    target.toggleButtonLayout = Utils.findRequiredViewAsType(source, R.id.toggle_button_layout, "field 'toggleButtonLayout'", LinearLayout.class);
    target.rootPriceEditorLayout = Utils.findRequiredViewAsType(source, R.id.root_price_editor_layout, "field 'rootPriceEditorLayout'", LinearLayout.class);
    // Both radio buttons are bound only as views; no listener or checked state is set here.
    target.hourlyRadioButton = Utils.findRequiredViewAsType(source, R.id.hourly_radio_button, "field 'hourlyRadioButton'", RadioButton.class);
    target.fixedRadioButton = Utils.findRequiredViewAsType(source, R.id.fixed_radio_button, "field 'fixedRadioButton'", RadioButton.class);
  }

  @Override public void unbind() {
    // The field is copied to a local so the activity's fields can still be cleared after
    // this.target is nulled.
    LanraLinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind() hits the check above and throws instead
    // of repeating the work.
    this.target = null;

    // Every field set in the constructor is reset here. A field added to one list must be added to
    // the other, or the activity keeps a reference to that view after unbinding.
    target.documentsPlaceholder = null;
    target.servicesPlaceholder = null;
    target.rootView = null;
    target.loadingLayout = null;
    target.contentLayout = null;
    target.saveButton = null;
    target.documentSetupText = null;
    target.minimumBillAmount = null;
    target.horizontalSelectorView = null;
    target.vehicleUmberText = null;
    target.hourlyAmountText = null;
    target.pricingDescriptionText = null;
    target.minimumBillHeading = null;
    target.hourlyChargesHeading = null;
    target.chargesTypeHeading = null;
    target.segment = null;
    target.minimumBillLayout = null;
    target.hourlyChargesLayout = null;
    target.toggleButtonLayout = null;
    target.rootPriceEditorLayout = null;
    target.hourlyRadioButton = null;
    target.fixedRadioButton = null;
  }
}

/*
 * Connects LeadsAllotmentActivity's view fields to the views in its layout and releases them
 * again. The constructor looks up each id under the source view with ButterKnife's Utils and
 * assigns each result straight into a field of the activity, so those fields must be reachable
 * from this package. unbind() clears every one of them along with the binder's own reference. The
 * one-argument constructor searches the window's decor view, so it only finds these views once the
 * activity's content view has been set.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class LeadsAllotmentActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled in; unbind() sets this to null, and that null is how a second
   * unbind() is detected.
   */
  private LeadsAllotmentActivity target;

  public LeadsAllotmentActivity_ViewBinding(LeadsAllotmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field from its description string, when
   * the id is absent under source or the view is not of the requested class, so a layout missing
   * any of these ids stops binding part-way through.
   */
  public LeadsAllotmentActivity_ViewBinding(LeadsAllotmentActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.loadingLayoutloading = Utils.findRequiredViewAsType(source, R.id.loading_layout_loading, "field 'loadingLayoutloading'", LinearLayout.class);
    target.callTextBtn = Utils.findRequiredViewAsType(source, R.id._call_text_btn, "field 'callTextBtn'", TextView.class);
    target.additional_charges_text = Utils.findRequiredViewAsType(source, R.id.additional_charges_text, "field 'additional_charges_text'", TextView.class);
    // viewAdditional is bound as a plain View, so unlike the other fields no class check is made
    // for it.
    target.viewAdditional = Utils.findRequiredView(source, R.id.view_additional, "field 'viewAdditional'");
    target.additionalHeading = Utils.findRequiredViewAsType(source, R.id.additional_heading, "field 'additionalHeading'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.navifgateTextBtn = Utils.findRequiredViewAsType(source, R.id.navifgate_text_btn, "field 'navifgateTextBtn'", TextView.class);
    target.servicesText = Utils.findRequiredViewAsType(source, R.id.services_text, "field 'servicesText'", TextView.class);
    target.additionalText = Utils.findRequiredViewAsType(source, R.id.additional_text, "field 'additionalText'", TextView.class);
    target.timingText = Utils.findRequiredViewAsType(source, R.id.timing_text, "field 'timingText'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", RoundedImageView.class);
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
    target.expiryText = Utils.findRequiredViewAsType(source, R.id.expiry_text, "field 'expiryText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    target.payment_itemContainer = Utils.findRequiredViewAsType(source, R.id.payment_item_container, "field 'payment_itemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields makes a repeated call
    // throw instead of touching the activity again.
    LeadsAllotmentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears each reference this binder set, so code that uses these fields after unbind() gets
    // null.
    target.rootView = null;
    target.contentLayout = null;
    target.loadingLayout = null;
    target.userName = null;
    target.userPhone = null;
    target.loadingLayoutloading = null;
    target.callTextBtn = null;
    target.additional_charges_text = null;
    target.viewAdditional = null;
    target.additionalHeading = null;
    target.addressText = null;
    target.navifgateTextBtn = null;
    target.servicesText = null;
    target.additionalText = null;
    target.timingText = null;
    target.userImage = null;
    target.orderIdText = null;
    target.expiryText = null;
    target.statusText = null;
    target.buttonContainer = null;
    target.payment_itemContainer = null;
  }
}

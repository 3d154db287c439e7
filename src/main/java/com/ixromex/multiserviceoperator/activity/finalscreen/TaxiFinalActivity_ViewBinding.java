/*
 * Connects the taxi final screen's fields to the views in its layout, and later releases them. The
 * constructor finds each view by id under a source view and assigns it to the matching field.
 * unbind clears those same fields. The layout must already be inflated, and unbind can succeed
 * only once.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.mindorks.placeholderview.PlaceHolderView;

public class TaxiFinalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind nulls it, and a later unbind uses that to detect a repeat.
   */
  private TaxiFinalActivity target;

  /**
   * The decor view is the search root, so setContentView must have run before this constructor.
   */
  public TaxiFinalActivity_ViewBinding(TaxiFinalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view must exist and match the stated class. Otherwise an error naming the quoted field is
   * raised, and the fields assigned before it stay set.
   */
  public TaxiFinalActivity_ViewBinding(TaxiFinalActivity target, View source) {
    this.target = target;

    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.paymentHeaderText = Utils.findRequiredViewAsType(source, R.id.payment_header_text, "field 'paymentHeaderText'", TextView.class);
    target.paymentValue = Utils.findRequiredViewAsType(source, R.id.payment_value, "field 'paymentValue'", TextView.class);
    target.paymentTypeText = Utils.findRequiredViewAsType(source, R.id.payment_type_text, "field 'paymentTypeText'", TextView.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.actionButtonContainer = Utils.findRequiredViewAsType(source, R.id.action_button_container, "field 'actionButtonContainer'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.spinkit = Utils.findRequiredViewAsType(source, R.id.spinkit, "field 'spinkit'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    // The target reference is dropped first, so a repeated call throws before touching any field.
    TaxiFinalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIdText = null;
    target.loadingText = null;
    target.loadingLayout = null;
    target.paymentHeaderText = null;
    target.paymentValue = null;
    target.paymentTypeText = null;
    target.paymentLayout = null;
    target.placeholder = null;
    target.actionButtonContainer = null;
    target.contentLayout = null;
    target.rootView = null;
    target.spinkit = null;
  }
}

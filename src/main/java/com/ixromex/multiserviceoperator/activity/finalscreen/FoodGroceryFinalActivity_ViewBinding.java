/*
 * Connects the food-grocery final screen's fields to the views in its layout, and later releases
 * them. The constructor looks up each view by id under a source view and stores it in the matching
 * field of the activity. unbind clears those same fields. The lookups need the layout to be
 * inflated first, and unbind may run only once per binding, because a second call finds no target
 * and throws.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

public class FoodGroceryFinalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private FoodGroceryFinalActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public FoodGroceryFinalActivity_ViewBinding(FoodGroceryFinalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist and to be of the given class. The quoted field name is
   * used in the error raised when it is missing or has the wrong type. A failure part-way leaves
   * the earlier fields assigned.
   */
  public FoodGroceryFinalActivity_ViewBinding(FoodGroceryFinalActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.paymentHeaderIcon = Utils.findRequiredViewAsType(source, R.id.payment_header_icon, "field 'paymentHeaderIcon'", ImageView.class);
    target.paymentHeader = Utils.findRequiredViewAsType(source, R.id.payment_header, "field 'paymentHeader'", TextView.class);
    target.paymentValue = Utils.findRequiredViewAsType(source, R.id.payment_value, "field 'paymentValue'", TextView.class);
    target.toBeCollectedText = Utils.findRequiredViewAsType(source, R.id.to_be_collected_text, "field 'toBeCollectedText'", TextView.class);
    target.paymentTypeText = Utils.findRequiredViewAsType(source, R.id.payment_type_text, "field 'paymentTypeText'", TextView.class);
    target.collectNowButton = Utils.findRequiredViewAsType(source, R.id.collect_now_button, "field 'collectNowButton'", Button.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
    target.completeOrderButton = Utils.findRequiredViewAsType(source, R.id.complete_order_button, "field 'completeOrderButton'", TextView.class);
    target.orderIdText = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'orderIdText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second call reaches the exception instead of
    // clearing again.
    FoodGroceryFinalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.placeholder = null;
    target.paymentHeaderIcon = null;
    target.paymentHeader = null;
    target.paymentValue = null;
    target.toBeCollectedText = null;
    target.paymentTypeText = null;
    target.collectNowButton = null;
    target.paymentLayout = null;
    target.completeOrderButton = null;
    target.orderIdText = null;
    target.loadingLayout = null;
    target.contentLayout = null;
    target.loadingText = null;
  }
}

/*
 * ButterKnife view binding for WalletActivity. The constructor looks up each bound id in the given
 * view and writes the view into the activity's public fields, and unbind clears those fields
 * again. Binding must happen after the layout is set, so that every id can be found.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, the same root the activity passes to
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when an id is missing or the
    // view has another type.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", PlaceHolderView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.walletAmountText = Utils.findRequiredViewAsType(source, R.id.allet_amount_text, "field 'walletAmountText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.addMoneyBtn = Utils.findRequiredViewAsType(source, R.id.add_money_btn, "field 'addMoneyBtn'", TextView.class);
    target.add_money_Transfer_btn = Utils.findRequiredViewAsType(source, R.id.add_money_Transfer_btn, "field 'add_money_Transfer_btn'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.placeholder = null;
    target.swipeRefreshLayout = null;
    target.walletAmountText = null;
    target.durationText = null;
    target.nestedScrollView = null;
    target.rootView = null;
    target.addMoneyBtn = null;
    target.add_money_Transfer_btn = null;
    target.back = null;
  }
}

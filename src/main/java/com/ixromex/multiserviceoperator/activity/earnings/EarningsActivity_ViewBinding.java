/*
 * Wires the annotated view fields of EarningsActivity by looking up each id in a source view and
 * checking its type, and clears those fields again on unbind.
 */
package com.ixromex.multiserviceoperator.activity.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.PlaceHolderView;

import butterknife.internal.Utils;

public class EarningsActivity_ViewBinding implements Unbinder {
  private EarningsActivity target;

  /**
   * With no source given, the window's decor view is used, so every view in the activity is
   * searched.
   */
  public EarningsActivity_ViewBinding(EarningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EarningsActivity_ViewBinding(EarningsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.date_tx, "field 'dateTxt'", TextView.class);
    target.placeholderOne = Utils.findRequiredViewAsType(source, R.id.placeholder_one, "field 'placeholderOne'", PlaceHolderView.class);
    target.placeholderTwo = Utils.findRequiredViewAsType(source, R.id.placeholder_two, "field 'placeholderTwo'", PlaceHolderView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", NestedScrollView.class);
    target.totalEarning = Utils.findRequiredViewAsType(source, R.id.total_earning, "field 'totalEarning'", TextView.class);
    target.totalCashCollected = Utils.findRequiredViewAsType(source, R.id.total_cash_collected, "field 'totalCashCollected'", TextView.class);
    target.totalWalletCollected = Utils.findRequiredViewAsType(source, R.id.total_wallet_collected, "field 'totalWalletCollected'", TextView.class);
    target.segmentText = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'segmentText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    EarningsActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the view fields are set to null, so this object no
    // longer holds the activity.
    this.target = null;

    target.dateTxt = null;
    target.placeholderOne = null;
    target.placeholderTwo = null;
    target.swipeRefreshLayout = null;
    target.contentView = null;
    target.totalEarning = null;
    target.totalCashCollected = null;
    target.totalWalletCollected = null;
    target.segmentText = null;
    target.back = null;
  }
}

/*
 * Connects HolderLoadingOrders to the holder_loading_orders layout: bindViews stores the progress
 * bar and text views in the holder, resolveView then calls the holder's setDataAccordingly, and
 * unbind clears both fields and the resolver only when the binder is nullable. The position,
 * click, long-click and recycle hooks do nothing.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderLoadingOrders$ViewBinder extends l_2<HolderLoadingOrders, View> {

  public HolderLoadingOrders$ViewBinder(HolderLoadingOrders resolver) {
    super(resolver, R.layout.holder_loading_orders, false);
  }

  @Override
  public void bindViewPosition(HolderLoadingOrders resolver, int pos) {
  }

  @Override
  public void bindViews(HolderLoadingOrders resolver, View view) {
    // Assigned by id before resolveView runs, so the holder's setDataAccordingly can use both
    // views.
    resolver.progress = (ProgressBar) view.findViewById(R.id.progress);
    resolver.text = (TextView) view.findViewById(R.id.text);
  }

  @Override
  public void resolveView(HolderLoadingOrders resolver) {
    resolver.setDataAccordingly();
  }

  @Override
  public void bindClick(HolderLoadingOrders resolver, View view) {
  }

  @Override
  public void recycleView() {
  }

  @Override
  public void bindLongClick(HolderLoadingOrders resolver, View view) {
  }

  @Override
  public void unbind() {
    HolderLoadingOrders resolver1 = (HolderLoadingOrders) getResolver();
    boolean nullable = isNullable();
    // When the binder is not nullable, the holder keeps its references to both views.
    if (resolver1 != null && nullable) {
      resolver1.progress = null;
      resolver1.text = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }
}

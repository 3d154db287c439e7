/*
 * Binds a HolderDeliveryPrice to the holder_delivery_price layout. bindViews looks up the
 * distance, price and payment text views and stores them on the holder. resolveView calls
 * setDataAccordingly to write the strings into them, and unbind clears the views, context and
 * strings. The click, long-click, position and recycle hooks do nothing.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderDeliveryPrice$ViewBinder
        extends l_2<HolderDeliveryPrice, View> {
  public HolderDeliveryPrice$ViewBinder(HolderDeliveryPrice resolver) {
    super(resolver, R.layout.holder_delivery_price, false);
  }

  @Override
  public void bindViews(HolderDeliveryPrice resolver, View view) {
    // View.findViewById returns null for an id that is not in this view, which leaves the field
    // null when setDataAccordingly runs.
    resolver.estimated_distance = (android.widget.TextView)view.findViewById(R.id.estimated_distance);
    resolver.payment_price = (android.widget.TextView)view.findViewById(R.id.payment_price);
    resolver.payment_details = (android.widget.TextView)view.findViewById(R.id.payment_details);
  }

  @Override
  public void bindClick(HolderDeliveryPrice resolver, View view) {
  }

  @Override
  public void bindLongClick(HolderDeliveryPrice resolver, View view) {
  }

  @Override
  public void bindViewPosition(HolderDeliveryPrice resolver, int position) {
  }

  @Override
  public void resolveView(HolderDeliveryPrice resolver) {
    // Must follow bindViews, because the holder's text fields are otherwise unset.
    resolver.setDataAccordingly();
  }

  @Override
  public void recycleView() {
    final HolderDeliveryPrice resolver = getResolver();
  }

  @Override
  public void unbind() {
    final HolderDeliveryPrice resolver = getResolver();
    final boolean hasResolver = isNullable();
    // Clearing is skipped unless a holder is present and isNullable also returns true.
    if (resolver != null && hasResolver) {
      resolver.estimated_distance = null;
      resolver.payment_price = null;
      resolver.payment_details = null;
      resolver.context = null;
      resolver.distance = null;
      resolver.price = null;
      resolver.payment_type = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }
}

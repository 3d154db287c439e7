/*
 * Binds a HolderDeliveryPrice to the holder_delivery_price layout. bindViews copies the distance,
 * price and payment text views from the given view into the holder's fields. resolveView writes
 * the holder's strings into them through setDataAccordingly, and unbind clears the views, context
 * and strings. bindViews has to come before resolveView, because setDataAccordingly uses those
 * fields without null checks. The swipe, click and position hooks are all empty.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderDeliveryPrice$SwipeViewBinder
        extends j_2<HolderDeliveryPrice, h_2, i_2, d_2> {
  public HolderDeliveryPrice$SwipeViewBinder(HolderDeliveryPrice resolver) {
    super(resolver, R.layout.holder_delivery_price, false);
  }

  @Override
  public void bindViews(HolderDeliveryPrice resolver, h_2 view) {
    // A widget that is not a TextView under any of these ids throws ClassCastException here,
    // during binding.
    resolver.estimated_distance = (android.widget.TextView)view.findViewById(R.id.estimated_distance);
    resolver.payment_price = (android.widget.TextView)view.findViewById(R.id.payment_price);
    resolver.payment_details = (android.widget.TextView)view.findViewById(R.id.payment_details);
  }

  @Override
  public void bindClick(HolderDeliveryPrice resolver, h_2 view) {
  }

  @Override
  public void bindLongClick(HolderDeliveryPrice resolver, h_2 view) {
  }

  @Override
  public void bindViewPosition(HolderDeliveryPrice resolver, int position) {
  }

  @Override
  public void resolveView(HolderDeliveryPrice resolver) {
    // Any text view left null by bindViews fails here at its setText.
    resolver.setDataAccordingly();
  }

  @Override
  public void bindSwipeHead(HolderDeliveryPrice resolver) {
  }

  @Override
  public void bindSwipeIn(HolderDeliveryPrice resolver) {
  }

  @Override
  public void bindSwipeOut(HolderDeliveryPrice resolver) {
  }

  @Override
  public void recycleView() {
    final HolderDeliveryPrice resolver = getResolver();
  }

  @Override
  public void unbind() {
    final HolderDeliveryPrice resolver = getResolver();
    final boolean hasResolver = isNullable();
    // Both conditions must hold; if isNullable returns false, the holder survives unbind with all
    // its references.
    if (resolver != null && hasResolver) {
      resolver.estimated_distance = null;
      resolver.payment_price = null;
      resolver.payment_details = null;
      // After this, a repeat resolve would throw at the first setText, because the view fields are
      // already null.
      resolver.context = null;
      resolver.distance = null;
      resolver.price = null;
      resolver.payment_type = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }

  @Override
  public void bindSwipeView(h_2 swipeView) {
  }

  @Override
  public void bindSwipeInState() {
  }

  @Override
  public void bindSwipeOutState() {
  }

  @Override
  public void bindSwipeCancelState() {
  }
}

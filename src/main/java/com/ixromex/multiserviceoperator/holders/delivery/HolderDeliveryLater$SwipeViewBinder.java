/*
 * Binds a HolderDeliveryLater to the holder_delivery_later layout. bindViews copies the time text,
 * the date text and the details layout from the given view into the holder's fields. resolveView
 * fills them through setDataAccordingly, and unbind clears the holder's views, context and
 * strings. bindViews has to come before resolveView, because setDataAccordingly uses those fields
 * without null checks. The swipe, click and position hooks are all empty.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderDeliveryLater$SwipeViewBinder
        extends j_2<HolderDeliveryLater, h_2, i_2, d_2> {
  public HolderDeliveryLater$SwipeViewBinder(HolderDeliveryLater resolver) {
    super(resolver, R.layout.holder_delivery_later, false);
  }

  @Override
  public void bindViews(HolderDeliveryLater resolver, h_2 view) {
    // A mismatch between a layout widget and its cast type throws ClassCastException here, during
    // binding.
    resolver.ride_later_time = (android.widget.TextView)view.findViewById(R.id.ride_later_time);
    resolver.ride_later_date = (android.widget.TextView)view.findViewById(R.id.ride_later_date);
    resolver.layput_ride_details = (android.widget.LinearLayout)view.findViewById(R.id.layput_ride_details);
  }

  @Override
  public void bindClick(HolderDeliveryLater resolver, h_2 view) {
  }

  @Override
  public void bindLongClick(HolderDeliveryLater resolver, h_2 view) {
  }

  @Override
  public void bindViewPosition(HolderDeliveryLater resolver, int position) {
  }

  @Override
  public void resolveView(HolderDeliveryLater resolver) {
    // type is read first, so a holder whose type is null fails here before any view changes.
    resolver.setDataAccordingly();
  }

  @Override
  public void bindSwipeHead(HolderDeliveryLater resolver) {
  }

  @Override
  public void bindSwipeIn(HolderDeliveryLater resolver) {
  }

  @Override
  public void bindSwipeOut(HolderDeliveryLater resolver) {
  }

  @Override
  public void recycleView() {
    final HolderDeliveryLater resolver = getResolver();
  }

  @Override
  public void unbind() {
    final HolderDeliveryLater resolver = getResolver();
    final boolean hasResolver = isNullable();
    // Both conditions must hold; if isNullable returns false, the holder survives unbind with all
    // its references.
    if (resolver != null && hasResolver) {
      resolver.ride_later_time = null;
      resolver.ride_later_date = null;
      resolver.layput_ride_details = null;
      // After this, the holder cannot be resolved again, because setDataAccordingly calls
      // type.equals on a null.
      resolver.context = null;
      resolver.date = null;
      resolver.time = null;
      resolver.type = null;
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

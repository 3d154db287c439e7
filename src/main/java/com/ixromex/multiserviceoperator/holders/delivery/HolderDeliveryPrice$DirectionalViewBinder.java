/*
 * Connects a HolderDeliveryPrice to the holder_delivery_price layout. bindViews finds the
 * distance, price and payment text views by id and stores them in the holder's public fields.
 * resolveView then calls setDataAccordingly to write the holder's strings into them, and unbind
 * clears the views, context and strings. bindViews must run before resolveView, because
 * setDataAccordingly calls setText on those fields directly. The click, position and swipe hooks
 * are all empty.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderDeliveryPrice$DirectionalViewBinder
        extends g_2<HolderDeliveryPrice, h_2, f_2, d_2> {
  public HolderDeliveryPrice$DirectionalViewBinder(HolderDeliveryPrice resolver) {
    super(resolver, R.layout.holder_delivery_price, false);
  }

  @Override
  public void bindViews(HolderDeliveryPrice resolver, h_2 view) {
    // Each cast assumes the layout declares the id as a TextView; any other widget type throws
    // ClassCastException.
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
    // Needs all three text fields from bindViews; a null field fails at its setText.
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
    // Only reads the holder; the views stay attached to it until unbind.
    final HolderDeliveryPrice resolver = getResolver();
  }

  @Override
  public void unbind() {
    final HolderDeliveryPrice resolver = getResolver();
    final boolean hasResolver = isNullable();
    // Runs only when getResolver yields a holder and isNullable returns true; otherwise nothing is
    // released.
    if (resolver != null && hasResolver) {
      resolver.estimated_distance = null;
      resolver.payment_price = null;
      resolver.payment_details = null;
      // With its views nulled, resolving this holder again would throw at the first setText.
      resolver.context = null;
      resolver.distance = null;
      resolver.price = null;
      resolver.payment_type = null;
      setResolver(null);
      // Runs last, after the holder's fields have been cleared through the local reference.
      setAnimationResolver(null);
    }
  }

  @Override
  public void bindSwipeInDirectional(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeOutDirectional(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeTouch(float xStart, float yStart, float xDistance,
                                float yDistance) {
  }

  @Override
  public void bindSwipingDirection(e_2 swipeDirection) {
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

  @Override
  public void bindSwipeView(h_2 swipeView) {
  }
}

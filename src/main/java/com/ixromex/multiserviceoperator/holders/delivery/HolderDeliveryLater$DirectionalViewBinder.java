/*
 * Connects a HolderDeliveryLater to the views of the holder_delivery_later layout. bindViews finds
 * the time text, the date text and the details layout by id and stores them in the holder's public
 * fields. resolveView then calls the holder's setDataAccordingly to fill them, and unbind clears
 * those fields along with the holder's context and strings. bindViews must run before resolveView,
 * because setDataAccordingly reads the fields that bindViews assigns. The click, position and
 * swipe hooks are all empty, so this binder only fills and clears the holder.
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
public class HolderDeliveryLater$DirectionalViewBinder
        extends g_2<HolderDeliveryLater, h_2, f_2, d_2> {
  public HolderDeliveryLater$DirectionalViewBinder(HolderDeliveryLater resolver) {
    super(resolver, R.layout.holder_delivery_later, false);
  }

  @Override
  public void bindViews(HolderDeliveryLater resolver, h_2 view) {
    // Each cast assumes the layout declares this id with this widget type; a different widget type
    // makes the cast throw ClassCastException.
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
    // Depends on bindViews having filled the three view fields first, because setDataAccordingly
    // touches layput_ride_details on both of its branches.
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
    // Only reads the holder; nothing is released here, so the view fields stay set until unbind.
    final HolderDeliveryLater resolver = getResolver();
  }

  @Override
  public void unbind() {
    final HolderDeliveryLater resolver = getResolver();
    final boolean hasResolver = isNullable();
    // Clearing runs only when getResolver returns a holder and isNullable returns true; otherwise
    // the holder keeps its views, context and strings.
    if (resolver != null && hasResolver) {
      resolver.ride_later_time = null;
      resolver.ride_later_date = null;
      resolver.layput_ride_details = null;
      // Once type is null, resolving this holder again would throw at type.equals before any view
      // is touched.
      resolver.context = null;
      resolver.date = null;
      resolver.time = null;
      resolver.type = null;
      // Runs last, after the holder's own fields have been cleared through the local reference.
      setResolver(null);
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

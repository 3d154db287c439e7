/*
 * Binds a HolderDeliveryLater to the holder_delivery_later layout. bindViews looks up the time
 * text, the date text and the details layout and stores them on the holder. resolveView calls
 * setDataAccordingly to show or hide the schedule, and unbind clears the views, context and
 * strings. The click, long-click, position and recycle hooks do nothing.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderDeliveryLater$ViewBinder
        extends l_2<HolderDeliveryLater, View> {
  public HolderDeliveryLater$ViewBinder(HolderDeliveryLater resolver) {
    super(resolver, R.layout.holder_delivery_later, false);
  }

  @Override
  public void bindViews(HolderDeliveryLater resolver, View view) {
    // View.findViewById returns null for an id that is not in this view, which leaves the field
    // null when setDataAccordingly runs.
    resolver.ride_later_time = (android.widget.TextView)view.findViewById(R.id.ride_later_time);
    resolver.ride_later_date = (android.widget.TextView)view.findViewById(R.id.ride_later_date);
    resolver.layput_ride_details = (android.widget.LinearLayout)view.findViewById(R.id.layput_ride_details);
  }

  @Override
  public void bindClick(HolderDeliveryLater resolver, View view) {
  }

  @Override
  public void bindLongClick(HolderDeliveryLater resolver, View view) {
  }

  @Override
  public void bindViewPosition(HolderDeliveryLater resolver, int position) {
  }

  @Override
  public void resolveView(HolderDeliveryLater resolver) {
    // Must follow bindViews, because the holder's view fields are otherwise unset.
    resolver.setDataAccordingly();
  }

  @Override
  public void recycleView() {
    final HolderDeliveryLater resolver = getResolver();
  }

  @Override
  public void unbind() {
    final HolderDeliveryLater resolver = getResolver();
    final boolean hasResolver = isNullable();
    // Clearing is skipped unless a holder is present and isNullable also returns true.
    if (resolver != null && hasResolver) {
      resolver.ride_later_time = null;
      resolver.ride_later_date = null;
      resolver.layput_ride_details = null;
      resolver.context = null;
      resolver.date = null;
      resolver.time = null;
      resolver.type = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }
}

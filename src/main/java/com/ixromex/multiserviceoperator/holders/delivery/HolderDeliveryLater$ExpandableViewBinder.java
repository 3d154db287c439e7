/*
 * Ties a HolderDeliveryLater to the holder_delivery_later layout in an expandable form. bindViews
 * stores the time text, the date text and the details layout found by id into the holder, and
 * resolveView calls setDataAccordingly to fill them. bindToggle makes a click on the given view
 * switch between expand and collapse. Unlike the other binders for this holder, unbind here is
 * empty, so the holder keeps its views and context.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep
public class HolderDeliveryLater$ExpandableViewBinder
        extends b<HolderDeliveryLater, View> {
  public HolderDeliveryLater$ExpandableViewBinder(HolderDeliveryLater resolver) {
    super(resolver, R.layout.holder_delivery_later, false, false, false);
  }

  @Override
  public void bindViews(HolderDeliveryLater resolver, View view) {
    // View.findViewById returns null when the id is not in this view, which would surface later as
    // a NullPointerException in setDataAccordingly.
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
  public void bindToggle(HolderDeliveryLater resolver, View view) {
    // Replaces any click listener already on the view. The listener checks isExpanded at click
    // time, so each click flips the current state.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isExpanded()) {
          collapse();
        } else {
          expand();
        }
      }
    });
  }

  @Override
  @Deprecated
  public void bindAnimation(int duration, int distance, View view) {
  }

  @Override
  public void bindChildPosition(int position) {
  }

  @Override
  public void bindParentPosition(int position) {
  }

  @Override
  public void bindViewPosition(HolderDeliveryLater resolver, int position) {
  }

  @Override
  public void bindExpand(HolderDeliveryLater resolver) {
  }

  @Override
  public void bindCollapse(HolderDeliveryLater resolver) {
  }

  @Override
  public void resolveView(HolderDeliveryLater resolver) {
    // Needs the fields from bindViews and a non-null type, since type.equals is called first.
    resolver.setDataAccordingly();
  }

  @Override
  public void recycleView() {
    final HolderDeliveryLater resolver = getResolver();
  }

  @Override
  @Deprecated
  public void unbind() {
  }
}

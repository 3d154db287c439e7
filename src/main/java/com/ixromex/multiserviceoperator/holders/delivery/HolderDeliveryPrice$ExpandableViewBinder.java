/*
 * Ties a HolderDeliveryPrice to the holder_delivery_price layout in an expandable form. bindViews
 * stores the distance, price and payment text views found by id into the holder, and resolveView
 * calls setDataAccordingly to write the strings into them. bindToggle makes a click on the given
 * view switch between expand and collapse. Unlike the other binders for this holder, unbind here
 * is empty, so the holder keeps its views and context.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.view.View;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep
public class HolderDeliveryPrice$ExpandableViewBinder
        extends b<HolderDeliveryPrice, View> {
  public HolderDeliveryPrice$ExpandableViewBinder(HolderDeliveryPrice resolver) {
    super(resolver, R.layout.holder_delivery_price, false, false, false);
  }

  @Override
  public void bindViews(HolderDeliveryPrice resolver, View view) {
    // View.findViewById returns null when the id is missing, which would surface later as a
    // NullPointerException in setDataAccordingly.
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
  public void bindToggle(HolderDeliveryPrice resolver, View view) {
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
  public void bindViewPosition(HolderDeliveryPrice resolver, int position) {
  }

  @Override
  public void bindExpand(HolderDeliveryPrice resolver) {
  }

  @Override
  public void bindCollapse(HolderDeliveryPrice resolver) {
  }

  @Override
  public void resolveView(HolderDeliveryPrice resolver) {
    // Requires bindViews to have run, because each field is dereferenced without a check.
    resolver.setDataAccordingly();
  }

  @Override
  public void recycleView() {
    final HolderDeliveryPrice resolver = getResolver();
  }

  @Override
  @Deprecated
  public void unbind() {
  }
}

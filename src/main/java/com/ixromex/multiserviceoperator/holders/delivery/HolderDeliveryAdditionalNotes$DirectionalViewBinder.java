/*
 * Connects a HolderDeliveryAdditionalNotes instance to the holder_additional_notes layout for the
 * directional swipe mode of the placeholder view library. Only three callbacks do any work.
 * bindViews looks up the notes TextView and stores it on the resolver. resolveView then has the
 * resolver fill that view through setDataOnView. unbind drops the references. The order matters
 * because setDataOnView writes into notes, which stays null until bindViews has assigned it. Every
 * swipe, click, direction, state and position callback is an empty override, so this binder adds
 * no behaviour on those events.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

/**
 * THis is a directional view binder of the placeholder view library
 */
@Keep public class HolderDeliveryAdditionalNotes$DirectionalViewBinder extends g_2<HolderDeliveryAdditionalNotes, h_2, f_2, d_2> {

  public HolderDeliveryAdditionalNotes$DirectionalViewBinder(final HolderDeliveryAdditionalNotes resolver) {
    super(resolver, R.layout.holder_additional_notes, false);
  }

  @Override
  public void bindSwipeIn(HolderDeliveryAdditionalNotes resolver) {
  }

  @Override
  public void bindSwipeOut(HolderDeliveryAdditionalNotes resolver) {
  }

  @Override
  public void bindClick(HolderDeliveryAdditionalNotes resolver, h_2 holderView) {
  }

  @Override
  public void bindSwipeTouch(float v, float v1, float v2, float v3) {
  }

  @Override
  public void bindSwipingDirection(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeInDirectional(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeOutDirectional(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeHead(HolderDeliveryAdditionalNotes resolver) {
  }

  @Override
  public void bindLongClick(HolderDeliveryAdditionalNotes resolver, h_2 holderView) {
  }

  @Override
  public void bindSwipeOutState() {
  }

  @Override
  public void bindSwipeInState() {
  }

  @Override
  public void bindSwipeCancelState() {
  }

  @Override
  public void bindViews(HolderDeliveryAdditionalNotes resolver, h_2 holderView) {
    // The cast assumes the R.id.notes widget in holder_additional_notes is a TextView; any other
    // widget type there throws ClassCastException during binding.
    resolver.notes = (TextView) holderView.findViewById(R.id.notes);
  }

  @Override
  public void bindViewPosition(HolderDeliveryAdditionalNotes resolver, int viewPosition) {
  }

  @Override
  public void bindSwipeView(h_2 holderView) {
  }

  @Override
  public void resolveView(HolderDeliveryAdditionalNotes resolver) {
    resolver.setDataOnView();
  }

  @Override
  public void recycleView() {
    HolderDeliveryAdditionalNotes resolver = getResolver();
  }

  @Override
  public void unbind() {
      HolderDeliveryAdditionalNotes resolver = getResolver();
      boolean nullable = isNullable();
      // Both conditions must hold; with no resolver attached, or when isNullable() is false, the
      // resolver keeps its view and list references.
      if (resolver != null && nullable) {
          resolver.notes = null;
          // The notes list is cleared as well, and setDataOnView reads its size with no null
          // check, so this resolver cannot be rendered again until a new list is assigned.
          resolver.additional_notes = null;
          setResolver(null);
          setAnimationResolver(null);
      }
  }
}

/*
 * Binds a HolderDeliveryAdditionalNotes resolver to the holder_additional_notes layout for the
 * swipe mode of the placeholder view library. The work happens in three callbacks. bindViews
 * caches the notes TextView on the resolver. resolveView renders the notes list into it through
 * setDataOnView. unbind releases the resolver's view and list together with the binder's own
 * resolver links. Every swipe, click, head, state and position callback is an empty override.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

/**
 * THis is a swipe view binder view of the placeholder view library
 */
@Keep public class HolderDeliveryAdditionalNotes$SwipeViewBinder extends j_2<HolderDeliveryAdditionalNotes, h_2, i_2, d_2> {

  public HolderDeliveryAdditionalNotes$SwipeViewBinder(final HolderDeliveryAdditionalNotes resolver) {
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
    // This must run before resolveView, because setDataOnView calls setText on this field without
    // a null check.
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
      // Cleanup happens only when a resolver is attached and isNullable() returns true; otherwise
      // every reference is left in place.
      if (resolver != null && nullable) {
          resolver.notes = null;
          // After this, setDataOnView would throw on the null list, so the resolver needs a new
          // list before it is shown again.
          resolver.additional_notes = null;
          setResolver(null);
          setAnimationResolver(null);
      }
  }
}

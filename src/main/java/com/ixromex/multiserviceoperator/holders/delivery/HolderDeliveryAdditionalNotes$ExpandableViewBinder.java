/*
 * Binds a HolderDeliveryAdditionalNotes resolver to the holder_additional_notes layout for the
 * expandable mode of the placeholder view library. bindViews stores the notes TextView on the
 * resolver. resolveView then calls setDataOnView, which needs that field to be set first.
 * bindToggle is the only callback that attaches behaviour: it makes the given view flip the
 * expanded state on each click. The expand, collapse, position, animation and unbind overrides are
 * empty, so this binder never clears the resolver's references itself.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

/**
 * THis is a Expandable view binder of the placeholder view library
 */
@Keep public class HolderDeliveryAdditionalNotes$ExpandableViewBinder extends b<HolderDeliveryAdditionalNotes, View> {

  public HolderDeliveryAdditionalNotes$ExpandableViewBinder(final HolderDeliveryAdditionalNotes resolver) {
    super(resolver, R.layout.holder_additional_notes, false, false, false);
  }

  @Override
  public void bindClick(HolderDeliveryAdditionalNotes resolver, View view) {
  }

  @Override
  public void bindLongClick(HolderDeliveryAdditionalNotes resolver, View view) {
  }

  @Override
  public void bindExpand(HolderDeliveryAdditionalNotes resolver) {
  }

  @Override
  public void bindCollapse(HolderDeliveryAdditionalNotes resolver) {
  }

  @Override
  public void bindToggle(HolderDeliveryAdditionalNotes resolver, View view) {
      // isExpanded() is checked at click time rather than at bind time, so taps alternate: an
      // expanded item collapses and a collapsed one expands.
      view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
              if (isExpanded()) {
                  collapse();
              } else {
                  expand();
              }
          }
      });
  }

  @Override
  public void bindViews(HolderDeliveryAdditionalNotes resolver, View view) {
    // The cast requires R.id.notes to be a TextView in the layout; otherwise binding throws
    // ClassCastException.
    resolver.notes = (TextView) view.findViewById(R.id.notes);
  }

  @Override
  public void bindViewPosition(HolderDeliveryAdditionalNotes resolver, int viewPosition) {
  }

  @Override
  public void bindChildPosition(int childViewPosition) {
  }

  @Override
  public void bindParentPosition(int parentViewPosition) {
  }

  @Override
  public void resolveView(HolderDeliveryAdditionalNotes resolver) {
      resolver.setDataOnView();
  }

  @Deprecated
  @Override
  public void bindAnimation(int savedValue, int end, View handler) {
  }

  @Override
  public void recycleView() {
    HolderDeliveryAdditionalNotes resolver = getResolver();

  }

  @Deprecated
  @Override
  public void unbind() {
  }
}

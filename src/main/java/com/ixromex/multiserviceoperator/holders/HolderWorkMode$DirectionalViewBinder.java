/*
 * Wires the holder_work_mode layout to a HolderWorkMode instance. bindViews stores the list, label
 * and tick views in the holder's public fields, resolveView then fills them through setDataOnView,
 * and bindClick sends taps on driver_mode_layout to performClick. setDataOnView reads those
 * fields, so bindViews has to run before resolveView. None of the swipe, position or long-click
 * hooks do anything, so swiping leaves the holder unchanged. When isNullable() allows it, unbind
 * clears all eight holder fields and the binder's own resolvers.
 */
package com.ixromex.multiserviceoperator.holders;

import android.view.View;

import com.ixromex.multiserviceoperator.R;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@com.mindorks.placeholderview.annotations.Keep
public class HolderWorkMode$DirectionalViewBinder extends g_2<HolderWorkMode, h_2, f_2, d_2> {
  public HolderWorkMode$DirectionalViewBinder(HolderWorkMode resolver) {
    super(resolver, R.layout.holder_work_mode, false);
  }

  @Override
  public void bindViews(HolderWorkMode resolver, final h_2 directionalViewHolder) {
    // Each cast assumes that id is that widget type in the layout, and a mismatch throws
    // ClassCastException during binding.
    resolver.list = (android.widget.LinearLayout)directionalViewHolder.findViewById(R.id.drive_list);
    resolver.modeText = (android.widget.TextView)directionalViewHolder.findViewById(R.id.mode_text);
    resolver.tickImage = (android.widget.ImageView)directionalViewHolder.findViewById(R.id.tick_image);
  }

  @Override
  public void resolveView(HolderWorkMode resolver) {
    resolver.setDataOnView();
  }

  @Override
  public void bindClick(final HolderWorkMode resolver, h_2 directionalViewHolder) {
    // The result is used without a null check, so the layout must contain driver_mode_layout.
    View clickableView = directionalViewHolder.findViewById(R.id.driver_mode_layout);
    clickableView.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View v) {
        resolver.performClick();
      }
    });
  }

  @Override
  public void bindLongClick(HolderWorkMode resolver, h_2 directionalViewHolder) {
  }


  @Override
  public void bindSwipeCancelState() {
  }

  @Override
  public void bindSwipeIn(HolderWorkMode resolver) {
  }

  @Override
  public void bindSwipeInDirectional(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeInState() {
  }

  @Override
  public void bindSwipeOut(HolderWorkMode resolver) {
  }


  @Override
  public void bindSwipeOutDirectional(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeOutState() {
  }


  @Override
  public void bindSwipeHead(HolderWorkMode resolver) {
  }

  @Override
  public void bindViewPosition(HolderWorkMode resolver, int position) {
  }


  @Override
  public void recycleView() {
    HolderWorkMode resolver = getResolver();

  }

  @Override
  public void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
  }

  @Override
  public void bindSwipeView(h_2 swipeViewHolder) {
  }


  @Override
  public void bindSwipingDirection(e_2 swipeDirection) {
  }


  @Override
  public void unbind() {
    HolderWorkMode resolver = getResolver();
    boolean isNullable = isNullable();
    // Clearing happens only when a holder is attached and isNullable() reports true; otherwise the
    // holder keeps its context, callback and views.
    if(resolver != null && isNullable) {
      resolver.mData = null;
      resolver.context = null;
      resolver.layoutInflater = null;
      resolver.onClick = null;
      resolver.list = null;
      resolver.modeText = null;
      resolver.tickImage = null;
      resolver.placeHolderView = null;
      // The holder was read into a local first, so its fields are cleared before the binder lets
      // go of it.
      setResolver(null);
      setAnimationResolver(null);

    }
  }
}

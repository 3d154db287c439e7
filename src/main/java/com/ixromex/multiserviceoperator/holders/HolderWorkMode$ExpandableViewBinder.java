/*
 * Binds the holder_work_mode layout to a HolderWorkMode for an expandable list. Views go into the
 * holder's fields, setDataOnView fills them, and taps on driver_mode_layout go to performClick. A
 * tap elsewhere on the item view flips it between expanded and collapsed. Unlike the other
 * binders, unbind here clears nothing, so the holder keeps its context, views and callback.
 */
package com.ixromex.multiserviceoperator.holders;

import android.view.View;

import com.ixromex.multiserviceoperator.R;

import j.q.a.b;

@com.mindorks.placeholderview.annotations.Keep
public class HolderWorkMode$ExpandableViewBinder extends b<HolderWorkMode, View> {
  public HolderWorkMode$ExpandableViewBinder(HolderWorkMode resolver) {
    super(resolver, R.layout.holder_work_mode, false, false, false);
  }

  @Override
  public void bindViews(HolderWorkMode resolver, final View expandableView) {
    resolver.list = (android.widget.LinearLayout)expandableView.findViewById(R.id.drive_list);
    resolver.modeText = (android.widget.TextView)expandableView.findViewById(R.id.mode_text);
    // These fields must be set before resolveView, because setDataOnView dereferences all three.
    resolver.tickImage = (android.widget.ImageView)expandableView.findViewById(R.id.tick_image);
  }

  @Override
  public void resolveView(HolderWorkMode resolver) {
    resolver.setDataOnView();
  }

  @Override
  public void bindClick(final HolderWorkMode resolver, View expandableView) {
    View clickableView = expandableView.findViewById(R.id.driver_mode_layout);
    clickableView.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View v) {
        resolver.performClick();
      }
    });
  }

  /**
   * This listener sits on the root view and bindClick's sits on a child. A tap on
   * driver_mode_layout is consumed by that clickable child and does not toggle.
   */
  @Override
  public void  bindToggle(HolderWorkMode resolver, View expandableView) {
    expandableView.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View v) {
        // The state is read when the tap happens, so each tap reverses it: an expanded item
        // collapses and a collapsed one expands.
        if(isExpanded()) {
          collapse();
        } else {
          expand();
        }
      }
    });
  }

  @Override
  public void bindViewPosition(HolderWorkMode resolver, int position) {
  }


  @Override
  public void bindLongClick(HolderWorkMode resolver, View expandableView) {
  }

  @Override
  public void bindCollapse(HolderWorkMode resolver) {
  }

  @Override
  public void bindExpand(HolderWorkMode resolver) {
  }

  @Override
  public void bindParentPosition(int position) {
  }

  @Override
  public void bindChildPosition(int position) {
  }

  @Override
  @Deprecated
  public void bindAnimation(int start, int end, View expandableView) {
  }


  @Override
  public void recycleView() {
    HolderWorkMode resolver = getResolver();

  }
  @Override
  @Deprecated
  public void unbind() {
  }
}

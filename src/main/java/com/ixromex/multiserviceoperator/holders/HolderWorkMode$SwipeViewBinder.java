/*
 * Connects a HolderWorkMode to the holder_work_mode layout inside a swipeable list. bindViews
 * captures the list, label and tick views into the holder, resolveView renders them through
 * setDataOnView, and bindClick routes taps on driver_mode_layout to performClick. bindViews must
 * come before resolveView because rendering reads those fields. No swipe callback does anything,
 * so swipes change neither the holder nor its display. When isNullable() permits, unbind nulls the
 * holder's fields and the binder's resolvers.
 */
package com.ixromex.multiserviceoperator.holders;

import android.view.View;

import com.ixromex.multiserviceoperator.R;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@com.mindorks.placeholderview.annotations.Keep
public class HolderWorkMode$SwipeViewBinder extends j_2<HolderWorkMode, h_2, i_2, d_2> {
  public HolderWorkMode$SwipeViewBinder(HolderWorkMode resolver) {
    super(resolver, R.layout.holder_work_mode, false);
  }

  @Override
  public void bindViews(HolderWorkMode resolver, final h_2 swipeableView) {
    resolver.list = (android.widget.LinearLayout)swipeableView.findViewById(R.id.drive_list);
    resolver.modeText = (android.widget.TextView)swipeableView.findViewById(R.id.mode_text);
    // A wrong widget type under any of these ids fails here with ClassCastException.
    resolver.tickImage = (android.widget.ImageView)swipeableView.findViewById(R.id.tick_image);
  }

  @Override
  public void resolveView(HolderWorkMode resolver) {
    resolver.setDataOnView();
  }

  @Override
  public void bindClick(final HolderWorkMode resolver, h_2 swipeableView) {
    // The layout must contain driver_mode_layout, since the found view is used without a null
    // check.
    View clickableView = swipeableView.findViewById(R.id.driver_mode_layout);
    clickableView.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View v) {
        resolver.performClick();
      }
    });
  }

  @Override
  public void bindViewPosition(HolderWorkMode resolver, int position) {
  }


  @Override
  public void bindLongClick(HolderWorkMode resolver, h_2 swipeableView) {
  }

  @Override
  public void bindSwipeCancelState() {
  }

  @Override
  public void bindSwipeIn(HolderWorkMode resolver) {
  }


  @Override
  public void bindSwipeInState() {
  }

  @Override
  public void bindSwipeOutState() {
  }

  @Override
  public void bindSwipeHead(HolderWorkMode resolver) {

  }

  @Override
  public void bindSwipeView(h_2 swipeableView) {
  }


  @Override
  public void bindSwipeOut(HolderWorkMode resolver) {
  }



  @Override
  public void recycleView() {
    HolderWorkMode resolver = getResolver();

  }

  @Override
  public void unbind() {
    HolderWorkMode resolver = getResolver();
    boolean isNullable = isNullable();
    // Without both a holder and isNullable() being true, the holder keeps its references after
    // unbind.
    if(resolver != null && isNullable) {
      resolver.mData = null;
      resolver.context = null;
      resolver.layoutInflater = null;
      resolver.onClick = null;
      resolver.list = null;
      resolver.modeText = null;
      resolver.tickImage = null;
      resolver.placeHolderView = null;
      setResolver(null);
      setAnimationResolver(null);

    }
  }
}

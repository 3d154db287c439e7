/*
 * Binds a HolderWorkMode to the holder_work_mode layout in a plain list. bindViews stores the
 * three views in the holder, resolveView renders them via setDataOnView, and bindClick forwards
 * taps on driver_mode_layout to performClick. That order matters because rendering dereferences
 * the stored views. unbind can release the holder's context, views and callback.
 */
package com.ixromex.multiserviceoperator.holders;

import android.view.View;

import com.ixromex.multiserviceoperator.R;

import j.q.a.l_2;

@com.mindorks.placeholderview.annotations.Keep
public class HolderWorkMode$ViewBinder extends l_2<HolderWorkMode, View> {
  public HolderWorkMode$ViewBinder(HolderWorkMode resolver) {
    super(resolver, R.layout.holder_work_mode, false);
  }

  @Override
  public void bindViews(HolderWorkMode resolver, final View simpleView) {
    resolver.list = (android.widget.LinearLayout)simpleView.findViewById(R.id.drive_list);
    resolver.modeText = (android.widget.TextView)simpleView.findViewById(R.id.mode_text);
    // Casting fails with ClassCastException if an id is a different widget type in the layout.
    resolver.tickImage = (android.widget.ImageView)simpleView.findViewById(R.id.tick_image);
  }

  @Override
  public void resolveView(HolderWorkMode resolver) {
    resolver.setDataOnView();
  }

  @Override
  public void bindClick(final HolderWorkMode resolver, View simpleView) {
    View clickableView = simpleView.findViewById(R.id.driver_mode_layout);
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
  public void bindLongClick(HolderWorkMode resolver, View simpleView) {
  }


  @Override
  public void recycleView() {
    HolderWorkMode resolver = getResolver();

  }

  @Override
  public void unbind() {
    HolderWorkMode resolver = getResolver();
    boolean isNullable = isNullable();
    // Fields are cleared only when a holder is present and isNullable() is true.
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

/*
 * Wires a HolderSegmentCircular to the holder_segment_circular row. It writes the row position
 * onto the holder, looks up five views by id, calls setdataAccordingly to fill them, and sends
 * taps on the root view to onItemClick. The unbind method later drops those view references again.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

/**
 * Plain binder for the segment row: binds its views and position, and the row click.
 */
@Keep
public class HolderSegmentCircular$ViewBinder extends l_2<HolderSegmentCircular, View> {

  public HolderSegmentCircular$ViewBinder(HolderSegmentCircular resolver) {
    super(resolver, R.layout.holder_segment_circular, false);
  }

  @Override
  public void bindViewPosition(HolderSegmentCircular resolver, int pos) {
    // Stored on the holder as mPosition, and overwritten each time the row is bound to a new
    // position.
    resolver.mPosition = pos;
  }

  @Override
  public void bindViews(HolderSegmentCircular resolver, View view) {
    resolver.segment_image = (ImageView) view.findViewById(R.id.segment_image);
    resolver.right_icon = (ImageView) view.findViewById(R.id.right_icon);
    resolver.root = (LinearLayout) view.findViewById(R.id.root);
    resolver.segment_name = (TextView) view.findViewById(R.id.segment_name);
    resolver.tick_image = (ImageView) view.findViewById(R.id.tick_image);
  }

  @Override
  public void resolveView(HolderSegmentCircular resolver) {
    resolver.setdataAccordingly();
  }

  @Override
  public void bindClick(final HolderSegmentCircular resolver, View view) {
    // The listener is set on the root found inside the inflated view. If the layout has no
    // R.id.root, findViewById returns null and this throws.
    view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        resolver.onItemClick();
      }
    });
  }

  @Override
  public void recycleView() {
  }

  @Override
  public void bindLongClick(HolderSegmentCircular resolver, View view) {
  }

  @Override
  public void unbind() {
    HolderSegmentCircular resolver1 = (HolderSegmentCircular) getResolver();
    boolean nullable = isNullable();
    // The view fields are cleared only when a holder is still attached and isNullable reports
    // true. Otherwise unbind leaves everything as it is.
    if (resolver1 != null && nullable) {
      resolver1.segment_image = null;
      resolver1.right_icon = null;
      resolver1.root = null;
      resolver1.segment_name = null;
      resolver1.tick_image = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }
}

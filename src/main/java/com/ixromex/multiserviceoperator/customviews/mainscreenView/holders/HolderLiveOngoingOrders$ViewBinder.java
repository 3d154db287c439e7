/*
 * Connects HolderLiveOngoingOrders to the holder_live_ongoing_orders layout. bindViews copies six
 * views into the holder's fields, and resolveView fills them from the order. bindClick makes a tap
 * on the root view open the tracking screen. unbind clears every field and the resolver, but only
 * for a nullable binder. The position, long-click and recycle hooks do nothing.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderLiveOngoingOrders$ViewBinder extends l_2<HolderLiveOngoingOrders, View> {

  public HolderLiveOngoingOrders$ViewBinder(HolderLiveOngoingOrders resolver) {
    super(resolver, R.layout.holder_live_ongoing_orders, false);
  }

  @Override
  public void bindViewPosition(HolderLiveOngoingOrders resolver, int pos) {
  }

  @Override
  public void bindViews(HolderLiveOngoingOrders resolver, View view) {
    // root must be found, because the holder takes its Context from root when it fills the views
    // and when it opens a screen.
    resolver.root = (LinearLayout) view.findViewById(R.id.root);
    resolver.segmentImage = (ImageView) view.findViewById(R.id.segment_image);
    resolver.segmentName = (TextView) view.findViewById(R.id.segment_name);
    resolver.statusText = (TextView) view.findViewById(R.id.status_text);
    resolver.userName = (TextView) view.findViewById(R.id.user_name);
    resolver.address = (TextView) view.findViewById(R.id.address);
  }

  @Override
  public void resolveView(HolderLiveOngoingOrders resolver) {
    // Runs after bindViews, since setDataAccordingly writes into the fields set there.
    resolver.setDataAccordingly();
  }

  @Override
  public void bindClick(final HolderLiveOngoingOrders resolver, View view) {
    // Looks up root again in the inflated view, so the listener is attached to the same view that
    // was stored in resolver.root.
    view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        resolver.openTrackingScreen();
      }
    });
  }

  @Override
  public void recycleView() {
  }

  @Override
  public void bindLongClick(HolderLiveOngoingOrders resolver, View view) {
  }

  @Override
  public void unbind() {
    HolderLiveOngoingOrders resolver1 = (HolderLiveOngoingOrders) getResolver();
    boolean nullable = isNullable();
    // A non-nullable binder leaves the holder's view fields in place.
    if (resolver1 != null && nullable) {
      resolver1.root = null;
      resolver1.segmentImage = null;
      resolver1.segmentName = null;
      resolver1.statusText = null;
      resolver1.userName = null;
      resolver1.address = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }
}

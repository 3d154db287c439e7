/*
 * Connects HolderBasicProfile to the holder_basic_profile layout. bindViews copies the picture,
 * name and phone views into the holder's public fields, and resolveView then fills them through
 * setDataAccordingly, so binding must come first. unbind clears those fields and its own resolver
 * only when the binder is nullable. The position, click, long-click and recycle hooks do nothing.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderBasicProfile$ViewBinder extends l_2<HolderBasicProfile, View> {

  public HolderBasicProfile$ViewBinder(HolderBasicProfile resolver) {
    super(resolver, R.layout.holder_basic_profile, false);
  }

  @Override
  public void bindViewPosition(HolderBasicProfile resolver, int pos) {
  }

  @Override
  public void bindViews(HolderBasicProfile resolver, View view) {
    // The lookups go by id in the inflated view; a missing id leaves the matching field null,
    // which setDataAccordingly would then dereference.
    resolver.profileImage = (ImageView) view.findViewById(R.id.profile_image);
    resolver.driverName = (TextView) view.findViewById(R.id.driver_name);
    resolver.driverPhone = (TextView) view.findViewById(R.id.driver_phone);
  }

  @Override
  public void resolveView(HolderBasicProfile resolver) {
    resolver.setDataAccordingly();
  }

  @Override
  public void bindClick(HolderBasicProfile resolver, View view) {
  }

  @Override
  public void recycleView() {
  }

  @Override
  public void bindLongClick(HolderBasicProfile resolver, View view) {
  }

  @Override
  public void unbind() {
    HolderBasicProfile resolver1 = (HolderBasicProfile) getResolver();
    boolean nullable = isNullable();
    // When the binder is not nullable, the holder keeps its view references after unbind.
    if (resolver1 != null && nullable) {
      resolver1.profileImage = null;
      resolver1.driverName = null;
      resolver1.driverPhone = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }
}

/*
 * Connects a HolderDeliveryCustomerDetails resolver to the holder_deliver_customer_detail layout
 * for the directional swipe mode of the placeholder view library. bindViews looks up the user
 * image, name and phone views and stores them on the resolver. resolveView then calls
 * setDataOnView, which loads the image and writes the name and phone into those views, so it
 * depends on bindViews having run first. unbind releases the three views, the customer bean, the
 * session manager and the context. All swipe, click, direction, state and position callbacks are
 * empty overrides.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep public class HolderDeliveryCustomerDetails$DirectionalViewBinder extends g_2<HolderDeliveryCustomerDetails, h_2, f_2, d_2> {

  public HolderDeliveryCustomerDetails$DirectionalViewBinder(final HolderDeliveryCustomerDetails resolver) {
    super(resolver, R.layout.holder_deliver_customer_detail, false);
  }

  @Override
  public void bindSwipeIn(HolderDeliveryCustomerDetails resolver) {
  }

  @Override
  public void bindSwipeOut(HolderDeliveryCustomerDetails resolver) {
  }

  @Override
  public void bindClick(HolderDeliveryCustomerDetails resolver, h_2 holderView) {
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
  public void bindSwipeHead(HolderDeliveryCustomerDetails resolver) {
  }

  @Override
  public void bindLongClick(HolderDeliveryCustomerDetails resolver, h_2 holderView) {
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
  public void bindViews(HolderDeliveryCustomerDetails resolver, h_2 holderView) {
    // Each cast assumes the widget type in the layout: user_image must be a RoundedImageView, and
    // user_name and user_phone must be TextViews, or binding throws ClassCastException.
    resolver.roundedImageView = (RoundedImageView) holderView.findViewById(R.id.user_image);
    resolver.userName = (TextView) holderView.findViewById(R.id.user_name);
    resolver.userPhoneNulmber = (TextView) holderView.findViewById(R.id.user_phone);
  }

  @Override
  public void bindViewPosition(HolderDeliveryCustomerDetails resolver, int viewPosition) {
  }

  @Override
  public void bindSwipeView(h_2 holderView) {
  }

  @Override
  public void resolveView(HolderDeliveryCustomerDetails resolver) {
            resolver.setDataOnView();
  }

  @Override
  public void recycleView() {
    HolderDeliveryCustomerDetails resolver = getResolver();
  }

  @Override
  public void unbind() {
      HolderDeliveryCustomerDetails resolver = getResolver();
      boolean nullable = isNullable();
      // Nothing is released unless a resolver is attached and isNullable() returns true.
      if (resolver != null && nullable) {
          resolver.roundedImageView = null;
          resolver.userName = null;
          resolver.userPhoneNulmber = null;
          // setDataOnView reads mData with no null check, so once the bean is cleared here the
          // resolver cannot be rendered again without new data.
          resolver.mData = null;
          resolver.sessionManager = null;
          resolver.context = null;
          setResolver(null);
          setAnimationResolver(null);
      }
  }
}

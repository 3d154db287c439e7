/*
 * Binds a HolderDeliveryCustomerDetails resolver to the holder_deliver_customer_detail layout for
 * the swipe mode of the placeholder view library. bindViews stores the user image, name and phone
 * views on the resolver. resolveView has the resolver fill them through setDataOnView, which
 * dereferences all three, so it needs bindViews first. unbind, when the binder is nullable, clears
 * those views along with the customer bean, session manager and context, then detaches the
 * resolver. Swipe, click, head, state and position callbacks are empty.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep public class HolderDeliveryCustomerDetails$SwipeViewBinder extends j_2<HolderDeliveryCustomerDetails, h_2, i_2, d_2> {

  public HolderDeliveryCustomerDetails$SwipeViewBinder(final HolderDeliveryCustomerDetails resolver) {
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
    // user_image must be a RoundedImageView and user_name and user_phone must be TextViews, or
    // these casts throw.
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
      // Cleanup requires both an attached resolver and isNullable() returning true; in any other
      // case the resolver's references survive.
      if (resolver != null && nullable) {
          resolver.roundedImageView = null;
          resolver.userName = null;
          resolver.userPhoneNulmber = null;
          // Clearing the bean means a later setDataOnView on this resolver would throw when it
          // reads mData, so new data is needed before reuse.
          resolver.mData = null;
          resolver.sessionManager = null;
          resolver.context = null;
          setResolver(null);
          setAnimationResolver(null);
      }
  }
}

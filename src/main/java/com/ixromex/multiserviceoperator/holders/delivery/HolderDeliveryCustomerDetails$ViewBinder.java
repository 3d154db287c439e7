/*
 * A plain binder linking a HolderDeliveryCustomerDetails resolver to the
 * holder_deliver_customer_detail layout in the placeholder view library. bindViews caches the
 * image, name and phone views, and resolveView then calls setDataOnView to fill them. unbind
 * releases the views, the customer bean, the session manager and the context when the binder is
 * nullable. The click and position callbacks do nothing.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep public class HolderDeliveryCustomerDetails$ViewBinder extends l_2<HolderDeliveryCustomerDetails, View> {

  public HolderDeliveryCustomerDetails$ViewBinder(final HolderDeliveryCustomerDetails resolver) {
    super(resolver, R.layout.holder_deliver_customer_detail, false);
  }

  @Override
  public void bindClick(HolderDeliveryCustomerDetails resolver, View view) {
  }

  @Override
  public void bindLongClick(HolderDeliveryCustomerDetails resolver, View view) {
  }

  @Override
  public void bindViews(HolderDeliveryCustomerDetails resolver, View view) {
    // These assignments must precede resolveView, since setDataOnView uses all three fields
    // without null checks.
    resolver.roundedImageView = (RoundedImageView) view.findViewById(R.id.user_image);
    resolver.userName = (TextView) view.findViewById(R.id.user_name);
    resolver.userPhoneNulmber = (TextView) view.findViewById(R.id.user_phone);
  }

  @Override
  public void bindViewPosition(HolderDeliveryCustomerDetails resolver, int viewPosition) {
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
      // When there is no resolver or isNullable() is false, the block is skipped and nothing is
      // released.
      if (resolver != null && nullable) {
          resolver.roundedImageView = null;
          resolver.userName = null;
          resolver.userPhoneNulmber = null;
          resolver.mData = null;
          resolver.sessionManager = null;
          resolver.context = null;
          setResolver(null);
          setAnimationResolver(null);

      }
  }
}

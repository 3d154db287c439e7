/*
 * Binds a HolderDeliveryCustomerDetails resolver to the holder_deliver_customer_detail layout for
 * the expandable mode of the placeholder view library. bindViews caches the image, name and phone
 * views on the resolver. resolveView then calls setDataOnView, which fills them and so requires
 * bindViews to have run. bindToggle makes the given view switch between expanded and collapsed on
 * each click. The expand, collapse, position, animation and unbind overrides are empty, so this
 * binder never releases the resolver's views, bean or context.
 */
package com.ixromex.multiserviceoperator.holders.delivery;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.b;

@Keep public class HolderDeliveryCustomerDetails$ExpandableViewBinder extends b<HolderDeliveryCustomerDetails, View> {

  public HolderDeliveryCustomerDetails$ExpandableViewBinder(final HolderDeliveryCustomerDetails resolver) {
    super(resolver, R.layout.holder_deliver_customer_detail, false, false, false);
  }

  @Override
  public void bindClick(HolderDeliveryCustomerDetails resolver, View view) {
  }

  @Override
  public void bindLongClick(HolderDeliveryCustomerDetails resolver, View view) {
  }

  @Override
  public void bindExpand(HolderDeliveryCustomerDetails resolver) {
  }

  @Override
  public void bindCollapse(HolderDeliveryCustomerDetails resolver) {
  }

  @Override
  public void bindToggle(HolderDeliveryCustomerDetails resolver, View view) {
      // The state is read at click time, so each tap reverses the previous one: expanded collapses
      // and collapsed expands.
      view.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
              if (isExpanded()) {
                  collapse();
              } else {
                  expand();
              }
          }
      });
  }

  @Override
  public void bindViews(HolderDeliveryCustomerDetails resolver, View view) {
    // The casts rely on the layout's widget types; a mismatch throws ClassCastException here,
    // before any data is shown.
    resolver.roundedImageView = (RoundedImageView) view.findViewById(R.id.user_image);
    resolver.userName = (TextView) view.findViewById(R.id.user_name);
    resolver.userPhoneNulmber = (TextView) view.findViewById(R.id.user_phone);
  }

  @Override
  public void bindViewPosition(HolderDeliveryCustomerDetails resolver, int viewPosition) {
  }

  @Override
  public void bindChildPosition(int childViewPosition) {
  }

  @Override
  public void bindParentPosition(int parentViewPosition) {
  }

  @Override
  public void resolveView(HolderDeliveryCustomerDetails resolver) {
      resolver.setDataOnView();
  }

  @Deprecated
  @Override
  public void bindAnimation(int savedValue, int end, View handler) {
  }

  @Override
  public void recycleView() {
    HolderDeliveryCustomerDetails resolver = getResolver();

  }

  @Deprecated
  @Override
  public void unbind() {
  }
}

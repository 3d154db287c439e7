/*
 * Binds a HolderServiceSelector to the holder_servic_selector_layout layout through the j_2 base
 * class. bindViews fills checkbox and resolveView calls setDataAccordingly, which uses that
 * checkbox, so views must be bound first. The click, position and swipe hooks are empty, and
 * unbind clears the item's checkbox and mData.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.widget.CheckBox;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderServiceSelector$SwipeViewBinder extends j_2<HolderServiceSelector, h_2, i_2, d_2> {

   public HolderServiceSelector$SwipeViewBinder(HolderServiceSelector resolver) {
      super(resolver, R.layout.holder_servic_selector_layout, false);
   }

   public void bindClick(HolderServiceSelector resolver, h_2 viewProvider) {
   }

   public void bindLongClick(HolderServiceSelector resolver, h_2 viewProvider) {
   }

   public void bindSwipeCancelState() {
   }

   public void bindSwipeHead(HolderServiceSelector resolver) {
   }

   public void bindSwipeIn(HolderServiceSelector resolver) {
   }

   public void bindSwipeInState() {
   }

   public void bindSwipeOut(HolderServiceSelector resolver) {
   }

   public void bindSwipeOutState() {
   }

   public void bindSwipeView(h_2 viewProvider) {
   }

   /**
    * Empty because the item keeps no position; its state is keyed by segment id and service id
    * instead.
    */
   public void bindViewPosition(HolderServiceSelector resolver, int pos) {
   }

   public void bindViews(HolderServiceSelector resolver, h_2 viewProvider) {
      resolver.checkbox = (CheckBox)viewProvider.findViewById(R.id.checkbox);
   }

   public void recycleView() {
      HolderServiceSelector resolver = this.getResolver();
   }

   public void resolveView(HolderServiceSelector resolver) {
      resolver.setDataAccordingly();
   }

   /**
    * Once cleared, mData is null, so resolving the same item again would fail when it reads the
    * service name.
    */
   public void unbind() {
      HolderServiceSelector resolver = this.getResolver();
      boolean nullable = this.isNullable();
      if(resolver != null && nullable) {
         resolver.checkbox = null;
         resolver.mData = null;
         this.setResolver(null);
         this.setAnimationResolver(null);
      }

   }
}

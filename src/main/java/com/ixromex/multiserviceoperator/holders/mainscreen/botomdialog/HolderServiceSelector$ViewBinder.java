/*
 * Binds a HolderServiceSelector to the holder_servic_selector_layout layout through the l_2 base
 * class, using a plain View. It finds the checkbox, runs setDataAccordingly to resolve the row,
 * and clears the item in unbind; the click and position hooks do nothing.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.view.View;
import android.widget.CheckBox;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderServiceSelector$ViewBinder extends l_2<HolderServiceSelector, View> {

   public HolderServiceSelector$ViewBinder(HolderServiceSelector resolver) {
      super(resolver, R.layout.holder_servic_selector_layout, false);
   }

   public void bindClick(HolderServiceSelector resolver, View viewProvider) {
   }

   public void bindLongClick(HolderServiceSelector resolver, View viewProvider) {
   }

   public void bindViewPosition(HolderServiceSelector resolver, int pos) {
   }

   public void bindViews(HolderServiceSelector resolver, View viewProvider) {
      resolver.checkbox = (CheckBox)viewProvider.findViewById(R.id.checkbox);
   }

   public void recycleView() {
      HolderServiceSelector resolver = this.getResolver();
   }

   public void resolveView(HolderServiceSelector resolver) {
      resolver.setDataAccordingly();
   }

   /**
    * Cleanup needs both an attached resolver and isNullable true; otherwise the item keeps its
    * references.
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

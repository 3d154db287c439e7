/*
 * Binds a HolderServiceSelector to the holder_servic_selector_layout layout through the g_2 base
 * class. Only three hooks do work: bindViews puts the CheckBox into checkbox, resolveView calls
 * setDataAccordingly, and unbind clears references. Click, position and every swipe or directional
 * hook are empty, because the item handles checks through its own checkbox listener and has no
 * position field.
 */
package com.ixromex.multiserviceoperator.holders.mainscreen.botomdialog;

import android.widget.CheckBox;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderServiceSelector$DirectionalViewBinder extends g_2<HolderServiceSelector, h_2, f_2, d_2> {

   public HolderServiceSelector$DirectionalViewBinder(HolderServiceSelector resolver) {
      super(resolver, R.layout.holder_servic_selector_layout, false);
   }

   /**
    * There is no click binding; check changes are handled by the listener that setDataAccordingly
    * puts on the checkbox.
    */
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

   public void bindSwipeInDirectional(e_2 directional) {
   }

   public void bindSwipeInState() {
   }

   public void bindSwipeOut(HolderServiceSelector resolver) {
   }

   public void bindSwipeOutDirectional(e_2 directional) {
   }

   public void bindSwipeOutState() {
   }

   public void bindSwipeTouch(float x, float y, float offsetX, float offsetY) {
   }

   public void bindSwipeView(h_2 viewProvider) {
   }

   public void bindSwipingDirection(e_2 directional) {
   }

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
    * Only checkbox and mData are cleared; segmentid and the listener stay on the item, and the
    * binder is detached only if isNullable returns true.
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

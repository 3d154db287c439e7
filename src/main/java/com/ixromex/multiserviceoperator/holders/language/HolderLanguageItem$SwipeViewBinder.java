/*
 * Binds a HolderLanguageItem to the holder_language_item layout through the j_2 base class. It has
 * the same wiring as the directional binder but without its directional hooks. bindViews fills
 * text, bindViewPosition sets mPosition, bindClick routes taps to onitemClick, and resolveView
 * calls setdata, which needs the first two already done. The swipe hooks are empty, so swiping
 * changes nothing on the item.
 */
package com.ixromex.multiserviceoperator.holders.language;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderLanguageItem$SwipeViewBinder extends j_2<HolderLanguageItem, h_2, i_2, d_2> {

   public HolderLanguageItem$SwipeViewBinder(HolderLanguageItem resolver) {
      super(resolver, R.layout.holder_language_item, false);
   }

   public void bindClick(HolderLanguageItem resolver, h_2 viewProvider) {
      viewProvider.findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            resolver.onitemClick();
         }
      });
   }

   public void bindLongClick(HolderLanguageItem resolver, h_2 viewProvider) {
   }

   public void bindSwipeCancelState() {
   }

   public void bindSwipeHead(HolderLanguageItem resolver) {
   }

   public void bindSwipeIn(HolderLanguageItem resolver) {
   }

   public void bindSwipeInState() {
   }

   public void bindSwipeOut(HolderLanguageItem resolver) {
   }

   public void bindSwipeOutState() {
   }

   public void bindSwipeView(h_2 viewProvider) {
   }

   public void bindViewPosition(HolderLanguageItem resolver, int pos) {
      resolver.mPosition = pos;
   }

   public void bindViews(HolderLanguageItem resolver, h_2 viewProvider) {
      resolver.text = (TextView)viewProvider.findViewById(R.id.text);
   }

   /**
    * The resolver is read but not used, so recycling leaves the item's fields and listeners as
    * they were.
    */
   public void recycleView() {
      HolderLanguageItem resolver = this.getResolver();
   }

   public void resolveView(HolderLanguageItem resolver) {
      resolver.setdata();
   }

   /**
    * Cleanup runs only with an attached resolver and isNullable true; it drops the item's
    * language, list, locale manager and text, so the item cannot be resolved again.
    */
   public void unbind() {
      HolderLanguageItem resolver = this.getResolver();
      boolean nullable = this.isNullable();
      if(resolver != null && nullable) {
         resolver.language = null;
         resolver.placeHolderView = null;
         resolver.localeManager = null;
         resolver.text = null;
         this.setResolver(null);
         this.setAnimationResolver(null);
      }

   }
}

/*
 * Connects a HolderLanguageItem to the holder_language_item layout through the g_2 base class,
 * with one hook per binding step. bindViews puts the TextView into the item's text field,
 * bindViewPosition writes mPosition, and bindClick sends taps on that view to onitemClick.
 * resolveView calls setdata, which reads text, language and mPosition, so views and position must
 * be bound before it runs. unbind clears the item's references, and every swipe and directional
 * hook is empty.
 */
package com.ixromex.multiserviceoperator.holders.language;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderLanguageItem$DirectionalViewBinder extends g_2<HolderLanguageItem, h_2, f_2, d_2> {

   public HolderLanguageItem$DirectionalViewBinder(HolderLanguageItem resolver) {
      super(resolver, R.layout.holder_language_item, false);
   }

   /**
    * The listener captures the resolver passed in here, not the binder's current one, so a tap
    * after unbind still reaches that item.
    */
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

   public void bindSwipeInDirectional(e_2 directional) {
   }

   public void bindSwipeInState() {
   }

   public void bindSwipeOut(HolderLanguageItem resolver) {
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

   public void bindViewPosition(HolderLanguageItem resolver, int pos) {
      resolver.mPosition = pos;
   }

   public void bindViews(HolderLanguageItem resolver, h_2 viewProvider) {
      resolver.text = (TextView)viewProvider.findViewById(R.id.text);
   }

   public void recycleView() {
      HolderLanguageItem resolver = this.getResolver();
   }

   public void resolveView(HolderLanguageItem resolver) {
      resolver.setdata();
   }

   /**
    * Fields are cleared and the binder detached only when a resolver is attached and isNullable
    * returns true; after that, setdata on the same item would fail on its null text and language.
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

/*
 * Binds a HolderLanguageItem to the holder_language_item layout through the l_2 base class, with a
 * plain View as the view provider and no swipe hooks. The steps match the other binders: look up
 * the text view, record the position, wire the click to onitemClick, then call setdata, which
 * needs the view and position already set.
 */
package com.ixromex.multiserviceoperator.holders.language;

import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderLanguageItem$ViewBinder extends l_2<HolderLanguageItem, View> {

   public HolderLanguageItem$ViewBinder(HolderLanguageItem resolver) {
      super(resolver, R.layout.holder_language_item, false);
   }

   public void bindClick(HolderLanguageItem resolver, View viewProvider) {
      viewProvider.findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            resolver.onitemClick();
         }
      });
   }

   public void bindLongClick(HolderLanguageItem resolver, View viewProvider) {
   }

   public void bindViewPosition(HolderLanguageItem resolver, int pos) {
      resolver.mPosition = pos;
   }

   public void bindViews(HolderLanguageItem resolver, View viewProvider) {
      resolver.text = (TextView)viewProvider.findViewById(R.id.text);
   }

   public void recycleView() {
      HolderLanguageItem resolver = this.getResolver();
   }

   public void resolveView(HolderLanguageItem resolver) {
      resolver.setdata();
   }

   /**
    * When a resolver is attached and isNullable is true, the item's references are nulled and the
    * binder lets go of it.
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

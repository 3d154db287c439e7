/*
 * Binds the header-and-text holder to a plain list that uses an ordinary View. bindViews looks up
 * the two TextViews by id and stores them on the holder. resolveView copies the header and value
 * strings into them, and unbind clears the holder's fields. The position and click hooks are
 * empty.
 */
package com.ixromex.multiserviceoperator.holders.foodgroceryfinalpayment;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

/** Binds the views of HolderHeaderAndtext for plain lists. */
@Keep
public class HolderHeaderAndtext$ViewBinder extends l_2<HolderHeaderAndtext, android.view.View> {

  public HolderHeaderAndtext$ViewBinder(HolderHeaderAndtext resolver) {
    super(resolver, R.layout.holder_heaader_and_text, false);
  }

  @Override
  public void bindViews(HolderHeaderAndtext resolver, android.view.View view) {
    resolver.highlightedText = (android.widget.TextView) view.findViewById(R.id.highlighted_text);
    resolver.descriptiveText = (android.widget.TextView) view.findViewById(R.id.descriptive_text);
  }

  @Override
  public void resolveView(HolderHeaderAndtext resolver) {
    // Relies on bindViews having filled highlightedText and descriptiveText; otherwise
    // setdataOnView fails with NullPointerException.
    resolver.setdataOnView();
  }

  @Override
  public void bindViewPosition(HolderHeaderAndtext resolver, int position) {
  }

  @Override
  public void bindLongClick(HolderHeaderAndtext resolver, android.view.View view) {
  }

  @Override
  public void bindClick(HolderHeaderAndtext resolver, android.view.View view) {
  }

  @Override
  public void unbind() {
    HolderHeaderAndtext resolver = getResolver();
    boolean nullable = isNullable();
    // References are released only when a holder is attached and isNullable allows it, and the
    // holder is then detached from the binder.
    if (resolver != null && nullable) {
      resolver.highlightedText = null;
      resolver.descriptiveText = null;
      resolver.header = null;
      resolver.value = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }

  @Override
  public void recycleView() {
    HolderHeaderAndtext resolver = getResolver();
  }
}

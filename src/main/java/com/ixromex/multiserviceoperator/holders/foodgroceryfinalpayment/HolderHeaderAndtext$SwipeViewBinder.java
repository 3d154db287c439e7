/*
 * Connects the header-and-text holder to a swipe list in the same way as the directional binder,
 * but without the direction and touch callbacks. bindViews finds the highlighted and descriptive
 * TextViews and stores them on the holder. resolveView writes the header and value into them, and
 * unbind releases all four holder fields. The click, position and swipe hooks are empty.
 */
package com.ixromex.multiserviceoperator.holders.foodgroceryfinalpayment;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

/** Binds the views of HolderHeaderAndtext for swipe lists. */
@Keep
public class HolderHeaderAndtext$SwipeViewBinder extends j_2<
    HolderHeaderAndtext,
    h_2,
    i_2,
    d_2> {

  public HolderHeaderAndtext$SwipeViewBinder(HolderHeaderAndtext resolver) {
    super(resolver, R.layout.holder_heaader_and_text, false);
  }

  @Override
  public void bindViews(HolderHeaderAndtext resolver, h_2 view) {
    resolver.highlightedText = (android.widget.TextView) view.findViewById(R.id.highlighted_text);
    resolver.descriptiveText = (android.widget.TextView) view.findViewById(R.id.descriptive_text);
  }

  @Override
  public void resolveView(HolderHeaderAndtext resolver) {
    // Must run after bindViews, because setdataOnView dereferences the TextViews that bindViews
    // stores.
    resolver.setdataOnView();
  }

  @Override
  public void bindViewPosition(HolderHeaderAndtext resolver, int position) {
  }

  @Override
  public void bindLongClick(HolderHeaderAndtext resolver, h_2 view) {
  }

  @Override
  public void bindClick(HolderHeaderAndtext resolver, h_2 view) {
  }

  /**
   * The swipe hooks through bindSwipeHead are empty, so swiping never updates the holder.
   */
  @Override
  public void bindSwipeIn(HolderHeaderAndtext resolver) {
  }

  @Override
  public void bindSwipeInState() {
  }

  @Override
  public void bindSwipeOut(HolderHeaderAndtext resolver) {
  }

  @Override
  public void bindSwipeOutState() {
  }

  @Override
  public void bindSwipeCancelState() {
  }

  @Override
  public void bindSwipeView(h_2 view) {
  }

  @Override
  public void bindSwipeHead(HolderHeaderAndtext resolver) {
  }

  @Override
  public void unbind() {
    HolderHeaderAndtext resolver = getResolver();
    boolean nullable = isNullable();
    // If no holder is attached or isNullable is false, nothing is cleared and the binder keeps its
    // resolver.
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

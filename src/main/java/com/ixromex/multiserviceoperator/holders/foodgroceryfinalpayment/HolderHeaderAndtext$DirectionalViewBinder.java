/*
 * Wires the header-and-text holder into a directional swipe list. The constructor passes the
 * holder and its layout up to the parent class. bindViews finds the two TextViews in the inflated
 * view and stores them on the holder, and resolveView then fills them from the holder's strings.
 * The click, position, touch and swipe callbacks do nothing. unbind drops the holder's view and
 * string references and detaches the holder from this binder.
 */
package com.ixromex.multiserviceoperator.holders.foodgroceryfinalpayment;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

/** Binds the views of HolderHeaderAndtext for directional swipe lists. */
@Keep
public class HolderHeaderAndtext$DirectionalViewBinder extends g_2<
    HolderHeaderAndtext,
    h_2,
    f_2,
    d_2> {

  public HolderHeaderAndtext$DirectionalViewBinder(HolderHeaderAndtext resolver) {
    super(resolver, R.layout.holder_heaader_and_text, false);
  }

  @Override
  public void bindViews(HolderHeaderAndtext resolver, h_2 directionalView) {
    resolver.highlightedText = (android.widget.TextView) directionalView.findViewById(R.id.highlighted_text);
    resolver.descriptiveText = (android.widget.TextView) directionalView.findViewById(R.id.descriptive_text);
  }

  @Override
  public void resolveView(HolderHeaderAndtext resolver) {
    // setdataOnView calls setText on both TextViews, so bindViews must have stored them first;
    // while they are still null it throws NullPointerException.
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
   * Every swipe hook from here through bindSwipeHead is empty, so swipe gestures leave the
   * holder's fields and views untouched.
   */
  @Override
  public void bindSwipeIn(HolderHeaderAndtext resolver) {
  }

  @Override
  public void bindSwipeInDirectional(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeInState() {
  }

  @Override
  public void bindSwipeOut(HolderHeaderAndtext resolver) {
  }

  @Override
  public void bindSwipeOutDirectional(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeOutState() {
  }

  @Override
  public void bindSwipeCancelState() {
  }

  @Override
  public void bindSwipingDirection(e_2 swipeDirection) {
  }

  @Override
  public void bindSwipeTouch(float xStart, float yStart, float xCurrent,
      float yCurrent) {
  }

  @Override
  public void bindSwipeView(h_2 directionalView) {
  }

  @Override
  public void bindSwipeHead(HolderHeaderAndtext resolver) {
  }

  @Override
  public void unbind() {
    HolderHeaderAndtext resolver = getResolver();
    boolean nullable = isNullable();
    // Fields are cleared only when a holder is attached and isNullable returns true; otherwise the
    // holder keeps its views and strings and stays attached.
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

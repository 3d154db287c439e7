/*
 * Binds a HolderSignUpStep to holder_signup_step for the swipe kind of placeholder view, the same
 * as the directional binder but without its direction hooks. It records the item position and
 * looks up the line, number, stage text, description, button and tick views into the holder. It
 * then calls setdataAccordingly, which needs all of them set. A click on text_button runs
 * goToActivity, and the swipe and long-click hooks do nothing.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.h_2;
import j.q.a.i_2;
import j.q.a.j_2;

@Keep
public class HolderSignUpStep$SwipeViewBinder
    extends j_2<HolderSignUpStep, h_2, i_2, d_2> {

  public HolderSignUpStep$SwipeViewBinder(HolderSignUpStep resolver) {
    super(resolver, R.layout.holder_signup_step, false);
  }

  @Override
  public void bindViewPosition(HolderSignUpStep resolver, int pos) {
    // setdataAccordingly turns this value into the step number shown on screen.
    resolver.mPosition = pos;
  }

  @Override
  public void bindViews(HolderSignUpStep resolver, h_2 view) {
    // The lookups use the view passed in, so they bind to this item's own inflated layout.
    resolver.line = (RelativeLayout) view.findViewById(R.id.line);
    resolver.number = (TextView) view.findViewById(R.id.number);
    resolver.stage_text = (TextView) view.findViewById(R.id.stage_text);
    resolver.stage_description = (TextView) view.findViewById(R.id.stage_description);
    resolver.text_button = (TextView) view.findViewById(R.id.text_button);
    resolver.green_tick = (ImageView) view.findViewById(R.id.green_tick);
  }

  @Override
  public void resolveView(HolderSignUpStep resolver) {
    resolver.setdataAccordingly();
  }

  @Override
  public void bindClick(final HolderSignUpStep resolver, h_2 view) {
    // Each bind attaches a new listener, which replaces any earlier one on the same button view.
    view.findViewById(R.id.text_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        resolver.goToActivity();
      }
    });
  }

  @Override
  public void recycleView() {
    HolderSignUpStep resolver1 = (HolderSignUpStep) getResolver();
  }

  @Override
  public void bindSwipeView(h_2 view) {
  }

  @Override
  public void bindSwipeCancelState() {
  }

  @Override
  public void bindSwipeInState() {
  }

  @Override
  public void bindSwipeOutState() {
  }

  @Override
  public void bindLongClick(HolderSignUpStep resolver, h_2 view) {
  }

  @Override
  public void bindSwipeOut(HolderSignUpStep resolver) {
  }

  @Override
  public void bindSwipeIn(HolderSignUpStep resolver) {
  }

  @Override
  public void bindSwipeHead(HolderSignUpStep resolver) {
  }

  @Override
  public void unbind() {
    HolderSignUpStep resolver1 = (HolderSignUpStep) getResolver();
    boolean nullable = isNullable();
    // Nulling the six fields and the resolver drops this binder's references to the holder and its
    // views. Nothing is cleared when the binder is not nullable.
    if (resolver1 != null && nullable) {
      resolver1.line = null;
      resolver1.number = null;
      resolver1.stage_text = null;
      resolver1.stage_description = null;
      resolver1.text_button = null;
      resolver1.green_tick = null;
      setResolver(null);
      setAnimationResolver(null);
    }
  }
}

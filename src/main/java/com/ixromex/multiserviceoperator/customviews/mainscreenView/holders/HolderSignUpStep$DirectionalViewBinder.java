/*
 * Binds a HolderSignUpStep to the holder_signup_step layout for the directional-swipe kind of
 * placeholder view. The item position and six child views are copied into the holder's public
 * fields. Then resolveView lets the holder fill them, because setdataAccordingly reads both. A
 * click on the text button goes to goToActivity. Every swipe, direction, touch and long-click hook
 * is empty, so swipe gestures change nothing on the holder.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.d_2;
import j.q.a.e_2;
import j.q.a.f_2;
import j.q.a.g_2;
import j.q.a.h_2;

@Keep
public class HolderSignUpStep$DirectionalViewBinder
    extends g_2<HolderSignUpStep, h_2, f_2, d_2> {

  public HolderSignUpStep$DirectionalViewBinder(HolderSignUpStep resolver) {
    super(resolver, R.layout.holder_signup_step, false);
  }

  @Override
  public void bindViewPosition(HolderSignUpStep resolver, int pos) {
    // Stored before filling so that setdataAccordingly can number the step and hide the line at
    // position 1.
    resolver.mPosition = pos;
  }

  @Override
  public void bindSwipeOut(HolderSignUpStep resolver) {
  }

  @Override
  public void bindSwipeIn(HolderSignUpStep resolver) {
  }

  @Override
  public void bindViews(HolderSignUpStep resolver, h_2 view) {
    // Each cast fixes the widget type expected for that id in the layout. A mismatch throws
    // ClassCastException during binding.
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
    // The anonymous listener keeps the final resolver, so each click opens the screen for that
    // holder's own step.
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
  public void bindSwipeOutDirectional(e_2 to) {
  }

  @Override
  public void bindSwipeInDirectional(e_2 to) {
  }

  @Override
  public void bindSwipingDirection(e_2 direction) {
  }

  @Override
  public void bindLongClick(HolderSignUpStep resolver, h_2 view) {
  }

  @Override
  public void bindSwipeHead(HolderSignUpStep resolver) {
  }

  @Override
  public void bindSwipeTouch(float touchX, float touchY, float coordX, float coordY) {
  }

  @Override
  public void unbind() {
    HolderSignUpStep resolver1 = (HolderSignUpStep) getResolver();
    boolean nullable = isNullable();
    // Clears the view references and detaches the holder only when the binder is nullable and a
    // holder is still set. Otherwise the fields keep their views.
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

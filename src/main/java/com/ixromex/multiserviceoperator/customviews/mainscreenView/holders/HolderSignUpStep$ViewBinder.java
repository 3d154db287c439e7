/*
 * Binds a HolderSignUpStep to holder_signup_step for a plain, non-swiping placeholder view,
 * working on an ordinary View. The position and six child views go into the holder's fields before
 * setdataAccordingly fills them, and the text button is routed to goToActivity.
 */
package com.ixromex.multiserviceoperator.customviews.mainscreenView.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.mindorks.placeholderview.annotations.Keep;

import j.q.a.l_2;

@Keep
public class HolderSignUpStep$ViewBinder
    extends l_2<HolderSignUpStep, View> {

  public HolderSignUpStep$ViewBinder(HolderSignUpStep resolver) {
    super(resolver, R.layout.holder_signup_step, false);
  }

  @Override
  public void bindViewPosition(HolderSignUpStep resolver, int pos) {
    // Must come before resolveView, because the holder hides its line only when this value is 1.
    resolver.mPosition = pos;
  }

  @Override
  public void bindViews(HolderSignUpStep resolver, View view) {
    // An id missing from the layout leaves its field null, and setdataAccordingly would then throw
    // the first time it uses that field.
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
  public void bindClick(final HolderSignUpStep resolver, View view) {
    // A click calls goToActivity on the captured holder. Nothing happens for step types that
    // goToActivity does not list.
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
  public void bindLongClick(HolderSignUpStep resolver, View view) {
  }

  @Override
  public void unbind() {
    HolderSignUpStep resolver1 = (HolderSignUpStep) getResolver();
    boolean nullable = isNullable();
    // Clears out only a binder that is nullable and still attached. Afterwards the holder keeps no
    // view references.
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

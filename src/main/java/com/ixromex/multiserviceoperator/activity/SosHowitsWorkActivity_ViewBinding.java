/*
 * Binds SosHowitsWorkActivity's back_button ImageView and take_me_button CardView by id, and nulls
 * both in unbind. A missing id, or a widget of another type, makes the constructor throw. The
 * one-argument form searches the whole window, so the content view must be set first, and unbind
 * may run only once.
 */
package com.ixromex.multiserviceoperator.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.ixromex.multiserviceoperator.R;

import butterknife.internal.Utils;

public class SosHowitsWorkActivity_ViewBinding implements Unbinder {
  private SosHowitsWorkActivity target;

  public SosHowitsWorkActivity_ViewBinding(SosHowitsWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SosHowitsWorkActivity_ViewBinding(SosHowitsWorkActivity target, View source) {
    this.target = target;

    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
    target.take_me_button = Utils.findRequiredViewAsType(source, R.id.take_me_button, "field 'take_me_button'", CardView.class);
  }

  @Override
  public void unbind() {
    SosHowitsWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_button = null;
    target.take_me_button = null;
  }
}
